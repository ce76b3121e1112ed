/* Stand-in for the r01f framework: error raised when converting objects to/from XML. */
package com.solmevo.r01f.xml.marshalling;

/**
 * Raised when an object can't be turned into XML or back.
 */
public class XOMarshallerException
	extends Exception
{
	private static final long serialVersionUID = 1L;

	public XOMarshallerException(String msg)
	{
		super(msg);
	}

	public XOMarshallerException(String msg, Throwable cause)
	{
		super(msg, cause);
	}
}
