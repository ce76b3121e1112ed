/* Stand-in for the r01m model: date helpers. */
package com.solmevo.r01m.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class R01MDateUtils
{
	/**
	 * Parses text with the given SimpleDateFormat pattern (non-lenient).
	 * @return the date, or null when text is null or does not parse
	 */
	public static Date parseDate(String text, String format)
	{
		if (text == null) return null;
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		sdf.setLenient(false);
		try
		{
			return sdf.parse(text);
		}
		catch (ParseException pEx)
		{
			return null;
		}
	}
}
