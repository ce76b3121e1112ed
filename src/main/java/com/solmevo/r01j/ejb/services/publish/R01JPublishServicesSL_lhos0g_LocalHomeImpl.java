/*
 * Local home for the stateless publish-services bean on WebLogic. Class loading prepares a
 * reflective handle to the bean's no-argument ejbCreate, and the constructor hands the
 * local-object implementation class to StatelessEJBLocalHome. create and remove delegate to the
 * superclass with the descriptors md_ejbCreate and md_ejbRemove_O.
 */
package com.solmevo.r01j.ejb.services.publish;

import java.lang.reflect.Method;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBLocalHome;
import weblogic.utils.PlatformConstants;

public final class R01JPublishServicesSL_lhos0g_LocalHomeImpl
	extends StatelessEJBLocalHome
	implements R01JPublishServicesSLLocalHome, PlatformConstants
{
	public MethodDescriptor md_eo_newUnPublishTask_S;

	public MethodDescriptor md_eo_updateProgrammedPublicationStatus_SS;

	public MethodDescriptor md_eo_queryPublishTaskByUser_S;

	public MethodDescriptor md_eo_updatePublicationXML_SS;

	public MethodDescriptor md_eo_newUnPublishTask_SS;

	public MethodDescriptor md_eo_queryPublishTaskByPublicationStatus_S;

	public MethodDescriptor md_eo_newPublishTask_com_solmevo_r01m_objects_publisher_R01MPublish;

	public MethodDescriptor md_eo_queryPublishTaskByOID_S;

	public MethodDescriptor md_ejbCreate;

	private static Method ejbCreateMethod;

	private static Method postEjbCreateMethod;

	public MethodDescriptor md_eo_remove;

	public MethodDescriptor md_ejbRemove_O;

	static Class intfClass;
	static Class eloImplClass;

	/**
	 * Runs once at class initialization, loading and caching intfClass on first use; if the
	 * interface or its ejbCreate cannot be found, the AssertionError makes initialization fail, so
	 * the home is unusable.
	 */
	static
	{
		try
		{
			ejbCreateMethod = (intfClass == null ? (intfClass = loadClass("com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSL_lhos0g_Intf"))
					: intfClass).getMethod("ejbCreate", new Class[0]);
			
        }
		catch (Exception ex)
		{
			throw new AssertionError(
				"Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }

	public R01JPublishServicesSL_lhos0g_LocalHomeImpl()
	{
		super(eloImplClass == null ? (eloImplClass = loadClass("com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSL_lhos0g_ELOImpl"))
				: eloImplClass);
	}

	/**
	 * EJBException and CreateException pass through unchanged; any other exception becomes a
	 * CreateException carrying its text, keeping callers to the declared throws clause.
	 */
	public R01JPublishServicesSLLocal create() throws CreateException
	{
		try
		{
			return (R01JPublishServicesSLLocal) super.create(md_ejbCreate);
		}
		catch (Exception ex)
		{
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

	public void remove(Object pk) throws RemoveException
	{
		super.remove(md_ejbRemove_O, pk);
    }

	/**
	 * Turns the checked ClassNotFoundException into an unchecked error, so the static initializer
	 * can call it.
	 */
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
