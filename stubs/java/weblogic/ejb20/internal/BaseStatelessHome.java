/* Stand-in for the WebLogic 8.1 host: what the remote and local homes of a stateless session bean share. */
package weblogic.ejb20.internal;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public abstract class BaseStatelessHome
{
	private final Class objectClass;
	private Object bean = null;

	protected BaseStatelessHome(Class objectClass)
	{
		this.objectClass = objectClass;
	}

	/**
	 * A new EJB object of this home, or CreateException when the home was not deployed.
	 */
	BaseStatelessObject newObject(MethodDescriptor md)
	throws CreateException
	{
		if (md==null) throw new CreateException(new StringBuffer().append(getClass().getName()).append(" is not deployed").toString());
		try
		{
			BaseStatelessObject obj = (BaseStatelessObject)objectClass.newInstance();
			obj.home = this;
			return obj;
		}
		catch (Exception ex)
		{
			throw new CreateException(ex.toString());
		}
	}

	/**
	 * The one bean instance of this home: the class <name>_Impl beside <name>_HomeImpl or <name>_LocalHomeImpl,
	 * made on the first call, given its session context, then ejbCreate.
	 */
	synchronized Object getBean()
	{
		if (bean==null)
		{
			String homeName = getClass().getName();
			String beanName = homeName.substring(0,homeName.lastIndexOf(homeName.endsWith("LocalHomeImpl") ? "LocalHomeImpl" : "HomeImpl")).concat("Impl");
			try
			{
				Object newBean = Class.forName(beanName).newInstance();
				((SessionBean)newBean).setSessionContext(_sessionContext());
				newBean.getClass().getMethod("ejbCreate",new Class[0]).invoke(newBean,new Object[0]);
				bean = newBean;
			}
			catch (Exception ex)
			{
				throw new EJBException("Unable to create the bean "+beanName,ex);
			}
		}
		return bean;
	}

	private SessionContext _sessionContext()
	{
		final Object home = this;
		return (SessionContext)Proxy.newProxyInstance(SessionContext.class.getClassLoader(),new Class[]{SessionContext.class},new InvocationHandler()
		{
			public Object invoke(Object proxy, Method m, Object[] args)
			{
				if (m.getName().equals("getEJBHome") || m.getName().equals("getEJBLocalHome")) return home;
				if (m.getName().equals("toString")) return "SessionContext of "+home;
				throw new IllegalStateException(m.getName()+" is not available in this container");
			}
		});
	}
}
