/* Stand-in for the WebLogic 8.1 host: turns a throwable's stack trace into text for the glue's messages. */
package weblogic.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class StackTraceUtils
{
	public static String throwable2StackTrace(Throwable th)
	{
		StringWriter out = new StringWriter();
		th.printStackTrace(new PrintWriter(out));
		return out.toString();
	}
}
