/* Stand-in for the WebLogic 8.1 host: the local home of a stateless session bean. create gives a new local EJB object. */
package weblogic.ejb20.internal;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

public abstract class StatelessEJBLocalHome extends BaseStatelessHome
{
	public StatelessEJBLocalHome(Class eloImplClass)
	{
		super(eloImplClass);
	}

	public EJBLocalObject create(MethodDescriptor md)
	throws CreateException
	{
		return (EJBLocalObject)newObject(md);
	}

	public void remove(MethodDescriptor md, Object primaryKey)
	throws RemoveException
	{
		throw new RemoveException("A session bean has no primary key");
	}
}
