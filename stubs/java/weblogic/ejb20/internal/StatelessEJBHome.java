/* Stand-in for the WebLogic 8.1 host: the remote home of a stateless session bean. create gives the client stub of a new EJB object. */
package weblogic.ejb20.internal;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

import weblogic.rmi.internal.BasicRemoteRef;
import weblogic.rmi.internal.StubInfo;

public abstract class StatelessEJBHome extends BaseStatelessHome
{
	public StatelessEJBHome(Class eoImplClass)
	{
		super(eoImplClass);
	}

	/**
	 * A new EJB object, as a remote client gets it: its <EOImpl>_813_WLStub, whose calls reach the object in this VM.
	 */
	public EJBObject create(MethodDescriptor md)
	throws CreateException, RemoteException
	{
		BaseStatelessObject eo = newObject(md);
		Class[] intfs = eo.getClass().getInterfaces();
		Class remoteIntf = null;
		for (int i=0; i<intfs.length; i++)
		{
			if (EJBObject.class.isAssignableFrom(intfs[i])) remoteIntf = intfs[i];
		}
		try
		{
			StubInfo stubInfo = new StubInfo(new BasicRemoteRef(eo),new Class[]{remoteIntf},eo.getClass().getClassLoader());
			return (EJBObject)Class.forName(eo.getClass().getName()+"_813_WLStub")
								   .getConstructor(new Class[]{StubInfo.class})
								   .newInstance(new Object[]{stubInfo});
		}
		catch (Exception ex)
		{
			throw new RemoteException("Unable to create the stub of "+eo.getClass().getName(),ex);
		}
	}

	public void remove(MethodDescriptor md, Object primaryKey)
	throws RemoteException, RemoveException
	{
		throw new RemoveException("A session bean has no primary key");
	}

	public void remove(MethodDescriptor md, Handle handle)
	throws RemoteException, RemoveException
	{
		throw new RemoveException("This container hands out no handles");
	}

	public EJBMetaData getEJBMetaData()
	throws RemoteException
	{
		throw new RemoteException("This container has no EJB metadata");
	}

	public HomeHandle getHomeHandle()
	throws RemoteException
	{
		throw new RemoteException("This container hands out no handles");
	}
}
