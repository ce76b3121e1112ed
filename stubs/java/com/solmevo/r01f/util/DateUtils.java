/* Stand-in for the r01f framework: strict date parsing and formatting. */
package com.solmevo.r01f.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date helpers.
 */
public class DateUtils
{
	/**
	 * Parses a date strictly: the whole text must match the format.
	 *
	 * @param text the date text
	 * @param format a SimpleDateFormat pattern, e.g. "dd/MM/yyyy HH:mm:ss"
	 * @return the date, or null when text is null or doesn't fully match
	 */
	public static Date getDateFromFormatedString(String text, String format)
	{
		if (text == null)
		{
			return null;
		}
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		sdf.setLenient(false);
		ParsePosition pos = new ParsePosition(0);
		Date date = sdf.parse(text, pos);
		if (date == null || pos.getErrorIndex() >= 0 || pos.getIndex() != text.length())
		{
			return null;
		}
		return date;
	}

	/**
	 * @param date the date to format
	 * @param format a SimpleDateFormat pattern
	 * @return the formatted date, or null for a null date
	 */
	public static String getDateFormated(Date date, String format)
	{
		if (date == null)
		{
			return null;
		}
		return new SimpleDateFormat(format).format(date);
	}
}
