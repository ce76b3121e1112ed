/* Stand-in for the WebLogic 8.1 host: the platform constants that the generated EJB glue reads. */
package weblogic.utils;

public interface PlatformConstants
{
	public static final String EOL = System.getProperty("line.separator");
}
