/* Stand-in for the r01m model: error of loading the configuration. */
package com.solmevo.r01m.exceptions;

public class R01MConfigLoadException
extends Exception
{
	public R01MConfigLoadException(String msg)
	{
		super(msg);
	}

	public R01MConfigLoadException(String msg, Throwable cause)
	{
		super(msg, cause);
	}
}
