/* Stand-in for the WebLogic 8.1 host: its JNDI tree, kept in memory in this VM. Lookups, binds and unbinds
 * by name; every other naming operation is refused. */
package weblogic.jndi;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.Context;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

public final class WLInitialContextFactory implements InitialContextFactory
{
	/**
	 * One static map serves every context in this VM, ignoring the environment's provider URL,
	 * unlike WebLogic's contexts, which reach a server's JNDI tree.
	 */
	private static final Map BINDINGS = new HashMap();

	public Context getInitialContext(final Hashtable environment)
	{
		return (Context)Proxy.newProxyInstance(Context.class.getClassLoader(),new Class[]{Context.class},new InvocationHandler()
		{
			public Object invoke(Object proxy, Method m, Object[] args)
			throws Exception
			{
				String op = m.getName();
				String name = (args!=null && args.length>0 && args[0]!=null) ? args[0].toString() : null;
				synchronized (BINDINGS)
				{
					if (op.equals("lookup"))
					{
						if (!BINDINGS.containsKey(name)) throw new NameNotFoundException(name);
						return BINDINGS.get(name);
					}
					if (op.equals("bind") && BINDINGS.containsKey(name)) throw new NameAlreadyBoundException(name);
					if (op.equals("bind") || op.equals("rebind"))
					{
						BINDINGS.put(name,args[1]);
						return null;
					}
					if (op.equals("unbind"))
					{
						BINDINGS.remove(name);
						return null;
					}
				}
				if (op.equals("close")) return null;
				if (op.equals("getEnvironment")) return environment;
				if (op.equals("toString")) return "WebLogic stand-in JNDI context";
				throw new OperationNotSupportedException(op);
			}
		});
	}
}
