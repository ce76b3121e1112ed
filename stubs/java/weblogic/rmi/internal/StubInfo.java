/* Stand-in for the WebLogic 8.1 host: what a client stub is built on: its remote reference and remote interfaces. */
package weblogic.rmi.internal;

import weblogic.rmi.extensions.server.RemoteReference;

public final class StubInfo
{
	private final RemoteReference remoteRef;
	private final Class[] interfaces;
	private final ClassLoader classLoader;

	public StubInfo(RemoteReference remoteRef, Class[] interfaces, ClassLoader classLoader)
	{
		this.remoteRef = remoteRef;
		this.interfaces = interfaces;
		this.classLoader = classLoader;
	}

	public RemoteReference getRemoteRef()
	{
		return remoteRef;
	}

	public Class[] getInterfaces(ClassLoader loader)
	{
		return interfaces;
	}

	public ClassLoader getClassLoader()
	{
		return classLoader;
	}

	public String toString()
	{
		return new StringBuffer().append("StubInfo[").append(interfaces[0].getName()).append(" -> ").append(remoteRef).append("]").toString();
	}
}
