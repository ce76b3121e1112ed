/* Stand-in for the r01m model: error of the publisher. */
package com.solmevo.r01m.exceptions;

public class R01MPublisherException
extends Exception
{
	public R01MPublisherException(String msg)
	{
		super(msg);
	}

	public R01MPublisherException(String msg, Throwable cause)
	{
		super(msg, cause);
	}

	public R01MPublisherException(Throwable cause)
	{
		super(cause);
	}
}
