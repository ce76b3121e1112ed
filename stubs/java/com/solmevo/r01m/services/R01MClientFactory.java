/* Stand-in for the r01m model: factory of repository clients. */
package com.solmevo.r01m.services;

import com.solmevo.r01m.context.R01MUserContext;

public class R01MClientFactory
{
	public static R01MRawDataAPI getRawDataAPI(R01MUserContext ctx)
	{
		return new R01MRawDataAPI(ctx);
	}
}
