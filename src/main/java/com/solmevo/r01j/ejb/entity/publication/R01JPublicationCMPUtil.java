/*
 * Caches the publication local home after the first successful JNDI lookup so later calls skip the
 * naming service.
 */
package com.solmevo.r01j.ejb.entity.publication;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Utility class for R01JPublicationCMP: the local home, looked up once.
 */
public class R01JPublicationCMPUtil
{
	private static R01JPublicationCMPLocalHome cachedLocalHome = null;

	public static R01JPublicationCMPLocalHome getLocalHome()
	throws NamingException
	{
		// The field is set only on success; if the lookup or cast throws, it stays null and the
		// next call tries again.
		if (cachedLocalHome==null)
		{
			InitialContext initialContext = new InitialContext();
			try
			{
				cachedLocalHome = (R01JPublicationCMPLocalHome)initialContext.lookup(R01JPublicationCMPLocalHome.JNDI_NAME);
			}
			finally
			{
				initialContext.close();
			}
		}
		return cachedLocalHome;
	}
}
