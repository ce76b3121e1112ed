/* Stand-in for the WebLogic 8.1 host: the RMI runtime's descriptor of one remote method. */
package weblogic.rmi.internal;

import java.lang.reflect.Method;

import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;

public final class MethodDescriptor implements RuntimeMethodDescriptor
{
	private final Method method;

	public MethodDescriptor(Method method, Class remoteInterface, boolean oneway, boolean transactional,
							boolean idempotent, boolean hasCallback, int timeout)
	{
		this.method = method;
	}

	public Method getMethod()
	{
		return method;
	}
}
