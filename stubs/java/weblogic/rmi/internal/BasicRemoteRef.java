/* Stand-in for the WebLogic 8.1 host: a remote reference to an object in this VM. Arguments and results
 * cross it by value, serialized and read back as RMI would send them; what isn't Serializable passes as it is. */
package weblogic.rmi.internal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;

import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;

public final class BasicRemoteRef implements RemoteReference
{
	private final Object target;

	public BasicRemoteRef(Object target)
	{
		this.target = target;
	}

	public Object invoke(Remote stub, RuntimeMethodDescriptor md, Object[] args, Method method)
	throws Throwable
	{
		Object[] sent = new Object[args.length];
		for (int i=0; i<args.length; i++) sent[i] = _copy(args[i]);
		try
		{
			return _copy(method.invoke(target,sent));
		}
		catch (InvocationTargetException itEx)
		{
			throw itEx.getTargetException();
		}
	}

	private static Object _copy(Object obj)
	throws MarshalException
	{
		if (!(obj instanceof Serializable)) return obj;
		try
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(obj);
			out.close();
			return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		}
		catch (IOException ioEx)
		{
			throw new MarshalException("Unable to marshal "+obj.getClass().getName(),ioEx);
		}
		catch (ClassNotFoundException cnfEx)
		{
			throw new MarshalException("Unable to unmarshal "+obj.getClass().getName(),cnfEx);
		}
	}

	public String toString()
	{
		return target.getClass().getName();
	}
}
