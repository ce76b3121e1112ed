/* Stand-in for the WebLogic 8.1 host: the remote methods of a stub's interfaces, in the order the generated stubs index them. */
package weblogic.rmi.utils;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class Utilities
{
	/**
	 * The methods of the interfaces that come from remote interfaces, each once, sorted by name and then by
	 * number of parameters.
	 */
	public static Method[] getRemoteRMIMethods(Class[] interfaces)
	{
		List remoteMethods = new ArrayList();
		List signatures = new ArrayList();
		for (int i=0; i<interfaces.length; i++)
		{
			Method[] methods = interfaces[i].getMethods();
			for (int j=0; j<methods.length; j++)
			{
				String signature = methods[j].getName()+Arrays.asList(methods[j].getParameterTypes());
				if (Remote.class.isAssignableFrom(methods[j].getDeclaringClass()) && !signatures.contains(signature))
				{
					signatures.add(signature);
					remoteMethods.add(methods[j]);
				}
			}
		}
		Collections.sort(remoteMethods,new Comparator()
		{
			public int compare(Object o1, Object o2)
			{
				Method m1 = (Method)o1;
				Method m2 = (Method)o2;
				int byName = m1.getName().compareTo(m2.getName());
				return byName!=0 ? byName : m1.getParameterTypes().length-m2.getParameterTypes().length;
			}
		});
		return (Method[])remoteMethods.toArray(new Method[remoteMethods.size()]);
	}
}
