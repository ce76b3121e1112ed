/* Stand-in for the WebLogic 8.1 host: a stub that tells its StubInfo. */
package weblogic.rmi.internal;

public interface StubInfoIntf
{
	public StubInfo getStubInfo();
}
