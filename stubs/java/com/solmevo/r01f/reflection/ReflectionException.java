/* Stand-in for the r01f framework: error raised by the reflection helpers. */
package com.solmevo.r01f.reflection;

/**
 * Raised when an object can't be created or handled by reflection.
 */
public class ReflectionException
	extends Exception
{
	private static final long serialVersionUID = 1L;

	public ReflectionException(String msg)
	{
		super(msg);
	}

	public ReflectionException(String msg, Throwable cause)
	{
		super(msg, cause);
	}
}
