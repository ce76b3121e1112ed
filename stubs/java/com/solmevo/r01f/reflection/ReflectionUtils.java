/* Stand-in for the r01f framework: creates objects from a class name. */
package com.solmevo.r01f.reflection;

/**
 * Reflection helpers.
 */
public class ReflectionUtils
{
	/**
	 * Loads a class by name and creates an instance with its public no-argument constructor.
	 *
	 * @param className fully qualified class name
	 * @return the new instance
	 * @throws ReflectionException when the class is missing or can't be instantiated
	 */
	public static Object getObjectInstance(String className)
		throws ReflectionException
	{
		try
		{
			Class theClass = Class.forName(className);
			return theClass.getConstructor(new Class[0]).newInstance(new Object[0]);
		}
		catch (java.lang.reflect.InvocationTargetException ex)
		{
			Throwable cause = ex.getTargetException() != null ? ex.getTargetException() : ex;
			throw new ReflectionException("Could not create an instance of " + className + ": " + cause, cause);
		}
		catch (Exception ex)
		{
			throw new ReflectionException("Could not create an instance of " + className + ": " + ex, ex);
		}
		catch (LinkageError err)
		{
			throw new ReflectionException("Could not create an instance of " + className + ": " + err, err);
		}
	}
}
