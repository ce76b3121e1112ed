/* Stand-in for the r01f framework: replaces marked variables in a text. */
package com.solmevo.r01f.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * String helpers.
 */
public class StringUtils
{
	/**
	 * Replaces every varMarker+name in the pattern with the value of that name.
	 * Longer names are replaced first, so a name that is a prefix of another one
	 * doesn't break it. Values are taken as literal text.
	 *
	 * @param pattern text with variables, e.g. "$codApp-[$oid]"
	 * @param varMarker text that marks a variable, e.g. "$"
	 * @param vars variable names and values
	 * @return the text with the variables replaced; null for a null pattern
	 */
	public static String replaceVariableValues(String pattern, String varMarker, Properties vars)
	{
		if (pattern == null)
		{
			return null;
		}
		String marker = varMarker;
		List names = new ArrayList(vars.stringPropertyNames());
		Collections.sort(names, new Comparator()
		{
			public int compare(Object a, Object b)
			{
				int diff = ((String)b).length() - ((String)a).length();
				return diff != 0 ? diff : ((String)a).compareTo((String)b);
			}
		});
		String result = pattern;
		for (Iterator it = names.iterator(); it.hasNext(); )
		{
			String name = (String)it.next();
			String value = vars.getProperty(name);
			result = result.replace(marker + name, value != null ? value : "");
		}
		return result;
	}
}
