/*
 * Creates and removes the loader bean through the StatelessEJBHome base class by passing it method
 * descriptors. The constructor loads the EOImpl class by name and gives it to the base class, and
 * class initialisation resolves ejbCreate on the Intf interface.
 */
package com.solmevo.r01j.ejb.services.loaders;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

/**
 * Remote home of the loader's stateless bean. The deploy step fills the descriptors.
 */
public final class R01JLoaderServicesSL_xsbxim_HomeImpl extends StatelessEJBHome
  implements R01JLoaderServicesSLHome, PlatformConstants
{
  /**
   * Public and null until set from outside; create and remove pass them on, so they must be filled
   * first.
   */
  public MethodDescriptor md_eo_loadSystemsConfigs_i;
  public MethodDescriptor md_eo_loadSystemConfig_iS;
  public MethodDescriptor md_eo_reset;
  public MethodDescriptor md_ejbCreate;
  private static Method mth_ejbCreate = null;
  public MethodDescriptor md_eo_remove;
  public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
  public MethodDescriptor md_ejbRemove_O;
  static Class loaderServicesSLIntfClass;
  static Class loaderServicesSLEOImplClass;

  public R01JLoaderServicesSL_xsbxim_HomeImpl()
  {
    // Loads the EOImpl class on first construction and reuses the cached Class afterwards.
    super((loaderServicesSLEOImplClass == null ? (loaderServicesSLEOImplClass = classForName("com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL_xsbxim_EOImpl")) : loaderServicesSLEOImplClass));
  }

  public R01JLoaderServicesSL create()
    throws CreateException, RemoteException
  {
    try
    {
      return (R01JLoaderServicesSL)super.create(this.md_ejbCreate);
    } catch (Exception e) {
      // RemoteException and CreateException pass through unchanged; anything else becomes a
      // CreateException carrying only the original's toString text.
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
    super.remove(this.md_ejbRemove_O, primaryKey);
  }

  public void remove(Handle handle) throws RemoteException, RemoveException {
    super.remove(this.md_ejbRemove_javax_ejb_Handle, handle);
  }

  /**
   * A missing ejbCreate method becomes an AssertionError; a missing Intf class throws
   * NoClassDefFoundError, an Error that catch (Exception) does not catch.
   */
  static
  {
    try {
      Class intfClass = loaderServicesSLIntfClass == null ? (loaderServicesSLIntfClass = classForName("com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL_xsbxim_Intf")) : loaderServicesSLIntfClass;
      mth_ejbCreate = intfClass.getMethod("ejbCreate", new Class[0]);
    }
    catch (Exception e)
    {
      throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
    }
  }

  /**
   * Turns the checked ClassNotFoundException into an Error so it can be called inside a super
   * call.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage()); }
  }
}
