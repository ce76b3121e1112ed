/* Stand-in for the WebLogic 8.1 host: the container's descriptor of one bean method, filled in by the deploy step. */
package weblogic.ejb20.internal;

public final class MethodDescriptor
{
	private final String name;

	public MethodDescriptor(String name)
	{
		this.name = name;
	}

	public String toString()
	{
		return name;
	}
}
