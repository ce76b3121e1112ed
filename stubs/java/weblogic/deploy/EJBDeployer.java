/* Stand-in for the WebLogic 8.1 host: the deploy step. It does what the server does when it loads the EJB jar:
 * makes each session home, fills its method descriptors and binds it in JNDI, and binds the entity beans'
 * container-managed homes. */
package weblogic.deploy;

import java.lang.reflect.Field;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import weblogic.ejb20.cmp.rdbms.RDBMSEntityHome;
import weblogic.ejb20.internal.MethodDescriptor;

public final class EJBDeployer
{
	/**
	 * Makes the home (a <name>_HomeImpl or <name>_LocalHomeImpl), fills its public MethodDescriptor fields and binds
	 * it under the JNDI_NAME of the home interface it implements.
	 */
	public static void deploySession(Class homeImplClass)
	throws Exception
	{
		Object home = homeImplClass.newInstance();
		Field[] fields = homeImplClass.getFields();
		for (int i=0; i<fields.length; i++)
		{
			if (fields[i].getType()==MethodDescriptor.class) fields[i].set(home,new MethodDescriptor(fields[i].getName()));
		}
		_bind((String)homeImplClass.getField("JNDI_NAME").get(null),home);
	}

	/**
	 * Binds the container-managed home of an entity bean under the JNDI_NAME of its local home interface.
	 */
	public static void deployEntity(Class localHomeIntf)
	throws Exception
	{
		_bind((String)localHomeIntf.getField("JNDI_NAME").get(null),RDBMSEntityHome.newLocalHome(localHomeIntf));
	}

	private static void _bind(String jndiName, Object home)
	throws NamingException
	{
		InitialContext ctx = new InitialContext();
		ctx.rebind(jndiName,home);
		ctx.close();
	}
}
