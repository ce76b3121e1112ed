/*
 * Caches the request local home after the first successful lookup; a failed lookup leaves the
 * cache null so the next call retries.
 */
package com.solmevo.r01j.ejb.entity.request;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Utility class for R01JRequestCMP: the local home, looked up once.
 */
public class R01JRequestCMPUtil
{
	private static R01JRequestCMPLocalHome cachedLocalHome = null;

	public static R01JRequestCMPLocalHome getLocalHome()
	throws NamingException
	{
		if (cachedLocalHome==null)
		{
			InitialContext initialContext = new InitialContext();
			try
			{
				cachedLocalHome = (R01JRequestCMPLocalHome)initialContext.lookup(R01JRequestCMPLocalHome.JNDI_NAME);
			}
			finally
			{
				initialContext.close();
			}
		}
		return cachedLocalHome;
	}
}
