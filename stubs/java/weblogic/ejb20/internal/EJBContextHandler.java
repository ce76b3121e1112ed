/* Stand-in for the WebLogic 8.1 host: hands the call's method descriptor and arguments to the container, which needs none here. */
package weblogic.ejb20.internal;

public class EJBContextHandler
{
	public EJBContextHandler(MethodDescriptor md, Object[] args)
	{
	}
}
