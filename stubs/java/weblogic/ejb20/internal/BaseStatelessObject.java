/* Stand-in for the WebLogic 8.1 host: what the remote and local objects of a stateless session bean share. */
package weblogic.ejb20.internal;

public abstract class BaseStatelessObject
{
	BaseStatelessHome home;

	/**
	 * Hands out the bean of this object's home.
	 */
	protected InvocationWrapper preInvoke(MethodDescriptor md, EJBContextHandler handler)
	{
		return new InvocationWrapper(home.getBean());
	}

	/**
	 * Rethrows what the bean threw, unchanged.
	 */
	protected void postInvoke(InvocationWrapper wrapper, Throwable th)
	throws Exception
	{
		if (th instanceof Exception) throw (Exception)th;
		if (th instanceof Error) throw (Error)th;
	}
}
