/* Stand-in for the WebLogic 8.1 host: the remote EJB object of a stateless session bean, on the server side of its stub. */
package weblogic.ejb20.internal;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

public abstract class StatelessEJBObject extends BaseStatelessObject
{
	public EJBHome getEJBHome()
	{
		return (EJBHome)home;
	}

	public Handle getHandle()
	throws RemoteException
	{
		throw new RemoteException("This container hands out no handles");
	}

	public Object getPrimaryKey()
	throws RemoteException
	{
		throw new RemoteException("A session bean has no primary key");
	}

	public boolean isIdentical(EJBObject other)
	throws RemoteException
	{
		return other==this;
	}

	/**
	 * A stateless object holds no state of its own: removing it leaves nothing to do.
	 */
	protected void remove(MethodDescriptor md)
	throws RemoveException, RemoteException
	{
	}
}
