/*
 * Local counterpart of the remote loader home: create and remove pass their method descriptor to
 * StatelessEJBLocalHome. The constructor loads the ELOImpl class by name and caches it, and class
 * initialisation resolves ejbCreate on the Intf interface.
 */
package com.solmevo.r01j.ejb.services.loaders;

import java.lang.reflect.Method;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBLocalHome;
import weblogic.utils.PlatformConstants;

/**
 * Local home of the loader's stateless bean. The deploy step fills the descriptors.
 */
public final class R01JLoaderServicesSL_xsbxim_LocalHomeImpl
	extends StatelessEJBLocalHome
	implements R01JLoaderServicesSLLocalHome, PlatformConstants
{
	/**
	 * Public and null until set from outside; create uses md_ejbCreate and remove uses
	 * md_ejbRemove_O.
	 */
	public MethodDescriptor md_eo_loadSystemsConfigs_i;

	public MethodDescriptor md_eo_loadSystemConfig_iS;

	public MethodDescriptor md_eo_reset;

	public MethodDescriptor md_ejbCreate;

	private static Method ejbCreateMethod;

	public MethodDescriptor md_eo_remove;

	public MethodDescriptor md_ejbRemove_O;

	static Class intfClass;
	static Class eloImplClass;

	/**
	 * Class initialisation fails with AssertionError if the interface lacks ejbCreate; a missing
	 * interface class surfaces as NoClassDefFoundError instead.
	 */
	static
	{
		try
		{
			ejbCreateMethod = (intfClass == null ? (intfClass = loadClass("com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL_xsbxim_Intf"))
					: intfClass).getMethod("ejbCreate", new Class[0]);
		}
		catch (Exception ex)
		{
			throw new AssertionError(
				"Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
		}
	}

	public R01JLoaderServicesSL_xsbxim_LocalHomeImpl()
	{
		super(eloImplClass == null ? (eloImplClass = loadClass("com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL_xsbxim_ELOImpl"))
				: eloImplClass);
	}

	public R01JLoaderServicesSLLocal create() throws CreateException
	{
		try
		{
			return (R01JLoaderServicesSLLocal) super.create(md_ejbCreate);
		}
		catch (Exception ex)
		{
			// EJBException is unchecked and passes through, as does CreateException; any other
			// exception becomes a CreateException built from its toString, since a local create
			// cannot declare RemoteException.
			if (ex instanceof EJBException)
			{
				throw (EJBException) ex;
			}
			else if (ex instanceof CreateException)
			{
				throw (CreateException) ex;
			}
			else
			{
				throw new CreateException(new StringBuffer().append("Error while creating bean: ").append(ex.toString()).toString());
			}
		}
	}

	/**
	 * Only removal by primary key exists here; the local home has no removal by handle.
	 */
	public void remove(Object pk) throws RemoveException
	{
		super.remove(md_ejbRemove_O, pk);
	}

	static Class loadClass(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
