/* Stand-in for the WebLogic 8.1 host: the shared context handler that carries no arguments. */
package weblogic.ejb20.internal;

public final class DummyContextHandler extends EJBContextHandler
{
	public static final DummyContextHandler THE_ONE = new DummyContextHandler();

	private DummyContextHandler()
	{
		super(null, null);
	}
}
