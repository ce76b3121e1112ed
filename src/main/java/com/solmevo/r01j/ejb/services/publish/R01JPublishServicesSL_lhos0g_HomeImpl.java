/*
 * Home for the stateless publish services bean. It hands the implementation class to
 * StatelessEJBHome and routes create and both forms of remove to the base class, each with its
 * matching method descriptor. Classes are loaded by name and cached in static fields. The static
 * block resolves ejbCreate when the class loads, so a missing method fails at that point rather
 * than on the first create.
 */
package com.solmevo.r01j.ejb.services.publish;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class R01JPublishServicesSL_lhos0g_HomeImpl extends StatelessEJBHome
  implements R01JPublishServicesSLHome, PlatformConstants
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
  private static Method mth_ejbCreate = null;
  private static Method mth_postejbCreate = null;
  public MethodDescriptor md_eo_remove;
  public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
  public MethodDescriptor md_ejbRemove_O;
  /**
   * Cached Class lookups, filled on first use by the conditional expressions in the constructor
   * and in the static block.
   */
  static Class publishServicesSLIntfClass;
  static Class publishServicesSLEOImplClass;

  public R01JPublishServicesSL_lhos0g_HomeImpl()
  {
    // The implementation class must be loaded inside the super call's argument, since that is the
    // only place code can run ahead of super.
    super((publishServicesSLEOImplClass == null ? (publishServicesSLEOImplClass = classForName("com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSL_lhos0g_EOImpl")) : publishServicesSLEOImplClass));
  }

  public R01JPublishServicesSL create()
    throws CreateException, RemoteException
  {
    try
    {
      return (R01JPublishServicesSL)super.create(this.md_ejbCreate);
    } catch (Exception e) {
      // RemoteException and CreateException pass through as they are; any other exception becomes
      // a CreateException that carries only the text of e.toString().
      if ((e instanceof RemoteException))
        throw ((RemoteException)e); if ((e instanceof CreateException)) {
        throw ((CreateException)e);
      }
      throw new CreateException("Error while creating bean: " + e.toString());
    }
  }

  public void remove(Object primaryKey)
    throws RemoteException, RemoveException
  {
    // Both remove forms pass the caller's key or handle straight to the base class, each with its
    // own descriptor.
    super.remove(this.md_ejbRemove_O, primaryKey);
  }

  public void remove(Handle handle) throws RemoteException, RemoveException {
    super.remove(this.md_ejbRemove_javax_ejb_Handle, handle);
  }

  static
  {
    try {
      Class intfClass = publishServicesSLIntfClass == null ? (publishServicesSLIntfClass = classForName("com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSL_lhos0g_Intf")) : publishServicesSLIntfClass;

      mth_ejbCreate = intfClass.getMethod("ejbCreate", new Class[0]);
    }
    catch (Exception e)
    {
      // Thrown during class initialization, so a missing ejbCreate makes loading this home fail
      // outright instead of failing later on create.
      throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
    }
  }

  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage()); }
  }
}
