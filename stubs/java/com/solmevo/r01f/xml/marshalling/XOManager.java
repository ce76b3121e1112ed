/* Stand-in for the r01f framework: converts objects to XML and back (done by XStream). */
package com.solmevo.r01f.xml.marshalling;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

/**
 * Object &lt;-&gt; XML conversion. The work is handed to XStream, which allows the
 * types under com.solmevo plus its own defaults (collections, strings, dates...).
 */
public class XOManager
{
	/**
	 * Turns an object into XML.
	 *
	 * @param mapFile names the model's mapping in the original framework; XStream
	 *        needs none, so it is accepted and not used
	 * @param obj the object
	 * @return the XML text
	 * @throws XOMarshallerException when the object can't be converted
	 */
	public static String getXML(String mapFile, Object obj)
		throws XOMarshallerException
	{
		try
		{
			return _newXStream().toXML(obj);
		}
		catch (RuntimeException ex)
		{
			throw new XOMarshallerException(_messageOf(ex), ex);
		}
	}

	/**
	 * Turns XML into an object.
	 *
	 * @param mapFile names the model's mapping in the original framework; XStream
	 *        needs none, so it is accepted and not used
	 * @param xml the XML text
	 * @return the object
	 * @throws XOMarshallerException for a null or malformed XML, or an unknown or forbidden type
	 */
	public static Object getObject(String mapFile, String xml)
		throws XOMarshallerException
	{
		if (xml == null)
		{
			throw new XOMarshallerException("The XML to convert is null");
		}
		try
		{
			return _newXStream().fromXML(xml);
		}
		catch (RuntimeException ex)
		{
			throw new XOMarshallerException(_messageOf(ex), ex);
		}
	}

	/**
	 * Returns the first non-empty message along the cause chain (XStream sometimes
	 * leaves its own message empty and keeps the parser's one in the cause).
	 */
	private static String _messageOf(Throwable ex)
	{
		for (Throwable t = ex; t != null; t = t.getCause())
		{
			String msg = t.getMessage();
			if (msg != null && msg.trim().length() > 0)
			{
				return msg.trim();
			}
		}
		return ex.toString();
	}

	private static XStream _newXStream()
	{
		XStream xstream = new XStream(new DomDriver());
		xstream.allowTypesByWildcard(new String[] {"com.solmevo.**"});
		return xstream;
	}
}
