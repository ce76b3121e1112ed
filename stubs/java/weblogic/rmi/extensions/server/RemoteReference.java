/* Stand-in for the WebLogic 8.1 host: the reference through which a client stub calls its remote object. */
package weblogic.rmi.extensions.server;

import java.lang.reflect.Method;
import java.rmi.Remote;

public interface RemoteReference
{
	public Object invoke(Remote stub, RuntimeMethodDescriptor md, Object[] args, Method method)
	throws Throwable;
}
