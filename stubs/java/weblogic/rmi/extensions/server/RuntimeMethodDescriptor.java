/* Stand-in for the WebLogic 8.1 host: a remote method as the RMI runtime describes it to a stub. */
package weblogic.rmi.extensions.server;

import java.lang.reflect.Method;

public interface RuntimeMethodDescriptor
{
	public Method getMethod();
}
