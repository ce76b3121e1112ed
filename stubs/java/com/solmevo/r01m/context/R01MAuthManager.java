/* Stand-in for the r01m model: sign-in of the repository users. */
package com.solmevo.r01m.context;

import com.solmevo.r01m.exceptions.R01MSecurityException;

public class R01MAuthManager
{
	private static final String MASTER_SYSTEM_USER = "master";

	/**
	 * Returns a context for the master system user. The sign-in service is not rebuilt
	 * in this stand-in: there is no check and it always succeeds.
	 */
	public static R01MUserContext createMasterSystemUserContext()
	throws R01MSecurityException
	{
		return new R01MUserContext(MASTER_SYSTEM_USER);
	}
}
