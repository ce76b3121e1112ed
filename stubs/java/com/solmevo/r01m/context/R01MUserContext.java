/* Stand-in for the r01m model: the user context carried by repository calls. */
package com.solmevo.r01m.context;

import java.io.Serializable;

public class R01MUserContext
implements Serializable
{
	private String userName;

	public R01MUserContext(String userName)
	{
		this.userName = userName;
	}

	public String getUserName()
	{
		return userName;
	}
}
