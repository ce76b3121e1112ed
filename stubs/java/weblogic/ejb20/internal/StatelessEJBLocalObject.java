/* Stand-in for the WebLogic 8.1 host: the local EJB object of a stateless session bean. */
package weblogic.ejb20.internal;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

public abstract class StatelessEJBLocalObject extends BaseStatelessObject
{
	public EJBLocalHome getEJBLocalHome()
	{
		return (EJBLocalHome)home;
	}

	public Object getPrimaryKey()
	{
		throw new EJBException("A session bean has no primary key");
	}

	public boolean isIdentical(EJBLocalObject other)
	{
		return other==this;
	}

	/**
	 * A stateless object holds no state of its own: removing it leaves nothing to do.
	 */
	protected void remove(MethodDescriptor md)
	throws RemoveException
	{
	}
}
