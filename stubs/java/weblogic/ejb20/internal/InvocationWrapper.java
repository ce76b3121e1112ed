/* Stand-in for the WebLogic 8.1 host: one call in progress and the bean instance that serves it. */
package weblogic.ejb20.internal;

public final class InvocationWrapper
{
	private final Object bean;

	InvocationWrapper(Object bean)
	{
		this.bean = bean;
	}

	public Object getBean()
	{
		return bean;
	}
}
