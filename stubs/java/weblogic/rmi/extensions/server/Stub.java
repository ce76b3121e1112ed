/* Stand-in for the WebLogic 8.1 host: base class of the generated client stubs. */
package weblogic.rmi.extensions.server;

import java.rmi.Remote;

import weblogic.rmi.internal.StubInfo;

public abstract class Stub implements Remote
{
	protected Stub(StubInfo stubInfo)
	{
	}
}
