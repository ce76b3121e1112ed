/*
 * Client-side remote proxy for the publish services session bean. Each interface method packs its
 * arguments into an Object array in declared order and hands them to the RemoteReference taken
 * from the StubInfo, together with a per-method descriptor and the matching reflective Method. The
 * descriptors and the Method array are static and shared by every instance, and the constructor
 * fills them once through ensureInitialized before any call can use them. Results come back as
 * Object and are cast to the declared return type. Errors, runtime exceptions and each method's
 * declared checked exceptions pass through unchanged, and any other Throwable is wrapped in
 * RemoteRuntimeException.
 */
package com.solmevo.r01j.ejb.services.publish;

import com.solmevo.r01m.exceptions.R01MPublisherException;
import com.solmevo.r01m.objects.publisher.R01MPublish;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.BaseEJBObjectIntf;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

public final class R01JPublishServicesSL_lhos0g_EOImpl_813_WLStub
  extends Stub
  implements StubInfoIntf, R01JPublishServicesSL, EJBObject, BaseEJBObjectIntf
{
  /**
   * Static descriptors, one per remote method, built once in ensureInitialized and shared by all
   * stubs. At call time each is paired with the methods entry at the same index, so the index a
   * method passes must match the one its descriptor was built from.
   */
  private static RuntimeMethodDescriptor getEJBHomeDescriptor;
  private static RuntimeMethodDescriptor getHandleDescriptor;
  private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
  private static RuntimeMethodDescriptor isIdenticalDescriptor;
  private static RuntimeMethodDescriptor newPublishTaskDescriptor;
  private static RuntimeMethodDescriptor newUnPublishTaskDescriptor;
  private static RuntimeMethodDescriptor newUnPublishTaskTwoArgsDescriptor;
  private static RuntimeMethodDescriptor queryPublishTaskByOIDDescriptor;
  private static RuntimeMethodDescriptor queryPublishTaskByPublicationStatusDescriptor;
  private static RuntimeMethodDescriptor queryPublishTaskByUserDescriptor;
  private static RuntimeMethodDescriptor removeDescriptor;
  private static RuntimeMethodDescriptor updateProgrammedPublicationStatusDescriptor;
  private static RuntimeMethodDescriptor updatePublicationXMLDescriptor;
  /**
   * Kept so getStubInfo and toString can expose it; at construction it also supplies the remote
   * reference and the interfaces used for setup.
   */
  private final StubInfo stubinfo;
  /**
   * Guards ensureInitialized so the static descriptors are built only on the first construction;
   * it is read and written only inside that synchronized method.
   */
  private static boolean initialized;
  /**
   * Target of every invoke call in this class; it is read from stubinfo only after the static
   * setup has run.
   */
  private final RemoteReference remoteReference;
  /**
   * Reflective remote methods of the stub's interfaces, indexed 0 to 12 by the calls below and by
   * the descriptors built from them.
   */
  private static Method[] methods;

  public R01JPublishServicesSL_lhos0g_EOImpl_813_WLStub(StubInfo stubInfo)
  {
    super(stubInfo);
    this.stubinfo = stubInfo;
    // Runs before remoteReference is assigned, so the static descriptors exist before any method
    // on this instance can reach them.
    ensureInitialized(this.stubinfo);
    this.remoteReference = this.stubinfo.getRemoteRef();
  }

  public StubInfo getStubInfo()
  {
    return this.stubinfo;
  }

  /**
   * Synchronized on the class so two stubs built at the same time cannot both fill the static
   * fields; once the flag is set, every later call returns at once.
   */
  private static synchronized void ensureInitialized(StubInfo stubInfo)
  {
    if (initialized)
      return;
    // Interfaces are resolved through the StubInfo's own class loader, so the Method objects come
    // from the same loader as the remote types.
    Class[] interfaces = stubInfo.getInterfaces(stubInfo.getClassLoader());
    methods = Utilities.getRemoteRMIMethods(interfaces);

    // Descriptor indexes follow the order of the remote methods returned above
    getEJBHomeDescriptor = new MethodDescriptor(methods[0], classForName("com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSL"), false, true, false, false, 0);
    getHandleDescriptor = new MethodDescriptor(methods[1], classForName("com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSL"), false, true, false, false, 0);
    getPrimaryKeyDescriptor = new MethodDescriptor(methods[2], classForName("com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSL"), false, true, false, false, 0);
    isIdenticalDescriptor = new MethodDescriptor(methods[3], classForName("com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSL"), false, true, false, false, 0);
    newPublishTaskDescriptor = new MethodDescriptor(methods[4], classForName("com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSL"), false, true, false, false, 0);
    newUnPublishTaskDescriptor = new MethodDescriptor(methods[5], classForName("com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSL"), false, true, false, false, 0);
    newUnPublishTaskTwoArgsDescriptor = new MethodDescriptor(methods[6], classForName("com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSL"), false, true, false, false, 0);
    queryPublishTaskByOIDDescriptor = new MethodDescriptor(methods[7], classForName("com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSL"), false, true, false, false, 0);
    queryPublishTaskByPublicationStatusDescriptor = new MethodDescriptor(methods[8], classForName("com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSL"), false, true, false, false, 0);
    queryPublishTaskByUserDescriptor = new MethodDescriptor(methods[9], classForName("com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSL"), false, true, false, false, 0);
    removeDescriptor = new MethodDescriptor(methods[10], classForName("com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSL"), false, true, false, false, 0);
    updateProgrammedPublicationStatusDescriptor = new MethodDescriptor(methods[11], classForName("com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSL"), false, true, false, false, 0);
    updatePublicationXMLDescriptor = new MethodDescriptor(methods[12], classForName("com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSL"), false, true, false, false, 0);
    // Set last, so if a lookup above throws, the flag stays false and the next construction
    // repeats the whole setup instead of using half-filled fields.
    initialized = true;
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that keeps
   * only the message, so the static setup needs no throws clause.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage()); }
  }

  /**
   * No arguments, so an empty array is sent and the result is cast to EJBHome; the catch chain
   * below is the pattern every remote method in this class repeats.
   */
  public EJBHome getEJBHome()
    throws RemoteException
  {
    try {
      Object[] args = new Object[0];
      return (EJBHome)this.remoteReference.invoke(null, getEJBHomeDescriptor, args, methods[0]); } catch (Error e){ 
	  throw e;
	 } catch (RuntimeException e) { 
	  throw e;
	 } catch (RemoteException e) {
	  throw e;
	 } catch (Throwable e) {
	  // Only a checked throwable that this method does not declare reaches here; wrapping it lets
	  // it escape as an unchecked exception that keeps the original as its cause.
	  throw new RemoteRuntimeException("Unexpected Exception", e);
	 }
  }

  public Handle getHandle()
    throws RemoteException
  {
    try {
      Object[] args = new Object[0];
      return (Handle)this.remoteReference.invoke(null, getHandleDescriptor, args, methods[1]); } catch (Error e){ 
		  throw e;
	  } catch (RuntimeException e) { 
		  throw e;
	  } 
    catch (RemoteException e) {
	  throw e;
	 } catch (Throwable e) {
	  throw new RemoteRuntimeException("Unexpected Exception", e);
	 }
  }

  public Object getPrimaryKey()
    throws RemoteException
  {
    try {
      Object[] args = new Object[0];
      return this.remoteReference.invoke(null, getPrimaryKeyDescriptor, args, methods[2]); } catch (Error e){ 
		  throw e;
		   } catch (RuntimeException e) { 
	       throw e;
	   } catch (RemoteException e) {
	       throw e;
		   } catch (Throwable e) {
     throw new RemoteRuntimeException("Unexpected Exception", e);
	   }
  }

  public boolean isIdentical(EJBObject ejbObject)
    throws RemoteException
  {
    try {
      Object[] args = new Object[1];
      args[0] = ejbObject;
      // The remote result comes back boxed and is unboxed to the primitive return value.
      Boolean identical = (Boolean)this.remoteReference.invoke(null, isIdenticalDescriptor, args, methods[3]);
      return identical.booleanValue(); } catch (Error e) { 
		  throw e;
	  }
	  catch (RuntimeException e) { 
		  throw e;
	  } catch (RemoteException e) {
		  throw e;
	  } catch (Throwable e) {
		  throw new RemoteRuntimeException("Unexpected Exception", e);
	  }
  }

  /**
   * The catch for R01MPublisherException sits ahead of the final Throwable catch, so this declared
   * business exception reaches the caller unwrapped rather than as a RemoteRuntimeException.
   */
  public void newPublishTask(R01MPublish publish) throws R01MPublisherException, RemoteException
  {
    try {
      Object[] args = new Object[1];
      args[0] = publish;
      this.remoteReference.invoke(null, newPublishTaskDescriptor, args, methods[4]); } catch (Error e){ 
			throw e;
	  }
		catch (RuntimeException e) { 
	  throw e;
	 }
		catch (R01MPublisherException e) { 
			throw e;
	  }
	  catch (RemoteException e) {
		  throw e;
	  }
	  catch (Throwable e) {
		  throw new RemoteRuntimeException("Unexpected Exception", e);
	  }
  }

  public void newUnPublishTask(String oid)
    throws R01MPublisherException, RemoteException
  {
    try {
      Object[] args = new Object[1];
      args[0] = oid;
      this.remoteReference.invoke(null, newUnPublishTaskDescriptor, args, methods[5]); } catch (Error e) { 
		  throw e;
		  } 
    catch (RuntimeException e)
        {
		throw e;
		}
     catch (R01MPublisherException e) { 
		throw e;
     }
	 catch (RemoteException e) {
		throw e;
	 } catch (Throwable e) {
		throw new RemoteRuntimeException("Unexpected Exception", e);
	 }
  }

  /**
   * Overload with a second String. It uses its own descriptor and methods[6], distinct from the
   * one-argument form at index 5, so each form is dispatched to its own remote method.
   */
  public void newUnPublishTask(String oid, String programmedUnpublishDate) throws R01MPublisherException, RemoteException
  {
    try {
      Object[] args = new Object[2];
      args[0] = oid;
      args[1] = programmedUnpublishDate;
      this.remoteReference.invoke(null, newUnPublishTaskTwoArgsDescriptor, args, methods[6]); } catch (Error e){ 
		   throw e;
	  }
    catch (RuntimeException e)
           {
		   throw e;
		   }
	catch (R01MPublisherException e) { 
	throw e;
	}
	catch (RemoteException e) {
	throw e;
	} 
	catch (Throwable e) {
	throw new RemoteRuntimeException("Unexpected Exception", e);
	}
  }

  public R01MPublish queryPublishTaskByOID(String oid) throws R01MPublisherException, RemoteException
  {
    try {
      Object[] args = new Object[1];
      args[0] = oid;
      return (R01MPublish)this.remoteReference.invoke(null, queryPublishTaskByOIDDescriptor, args, methods[7]); } catch (Error e){ 
		  throw e;
	  }
	    catch (RuntimeException e) { 
	  throw e;
	  }catch (R01MPublisherException e) {
		throw e;
	  } 
		catch (RemoteException e) {
	  throw e;
	  } 
	  catch (Throwable e) {
	  throw new RemoteRuntimeException("Unexpected Exception", e);
	 }
  }

  public Collection queryPublishTaskByPublicationStatus(String status) throws R01MPublisherException, RemoteException
  {
    try {
      Object[] args = new Object[1];
      args[0] = status;
      // The Collection is returned exactly as the remote call sends it back, with no check on its
      // element types here.
      return (Collection)this.remoteReference.invoke(null, queryPublishTaskByPublicationStatusDescriptor, args, methods[8]); } catch (Error e) {  
		  throw e;
	  }
	  catch (RuntimeException e) { 
	 throw e;
	 }
	  catch (R01MPublisherException e) {
	 throw e;
	}
	  catch (RemoteException e) {
	 throw e;
	}
    catch (Throwable e) {
		throw new RemoteRuntimeException("Unexpected Exception", e);
	}  
  }

  public Collection queryPublishTaskByUser(String user) throws R01MPublisherException, RemoteException
  {
    try {
      Object[] args = new Object[1];
      args[0] = user;
      return (Collection)this.remoteReference.invoke(null, queryPublishTaskByUserDescriptor, args, methods[9]); } catch (Error e) {
		  throw e;
	  }
	  catch (RuntimeException e) { 
      throw e;
	}
		catch (R01MPublisherException e) {
		throw e;
	    }
	 catch (RemoteException e) {
		throw e;
	 }
     catch (Throwable e) {
		throw new RemoteRuntimeException("Unexpected Exception", e);
	}  
  }

  /**
   * Declares RemoveException in place of R01MPublisherException, so that is the checked exception
   * let through unwrapped alongside RemoteException.
   */
  public void remove()
    throws RemoteException, RemoveException
  {
    try {
      Object[] args = new Object[0];
      this.remoteReference.invoke(null, removeDescriptor, args, methods[10]); } catch (Error e) { 
		  throw e;
  }
	  catch (RuntimeException e) { 
		  throw e;
  }
	  catch (RemoteException e) {
		  throw e;
  }
	  catch (RemoveException e) {
		  throw e;
  }
	  catch (Throwable e) {
		throw new RemoteRuntimeException("Unexpected Exception", e);
	   }  
  }

  public void updateProgrammedPublicationStatus(String oid, String publicationStatus)
    throws R01MPublisherException, RemoteException
  {
    try {
      Object[] args = new Object[2];
      args[0] = oid;
      args[1] = publicationStatus;
      // Argument order matters: oid goes in slot 0 and publicationStatus in slot 1. Both are plain
      // Strings, so a swap would not be caught at compile time.
      this.remoteReference.invoke(null, updateProgrammedPublicationStatusDescriptor, args, methods[11]); } catch (Error e) { 
		  throw e;
	  }
		catch (RuntimeException e) { 
		throw e;
		}
		catch (R01MPublisherException e) {
		throw e;
 }
		catch (RemoteException e) {
		throw e;
		}
	  catch (Throwable e) {
		throw new RemoteRuntimeException("Unexpected Exception", e);
  }  
  }

  /**
   * Same two-String layout as updateProgrammedPublicationStatus: the oid goes in slot 0 and the
   * XML text in slot 1.
   */
  public void updatePublicationXML(String oid, String publicationXML)
    throws R01MPublisherException, RemoteException
  {
    try {
      Object[] args = new Object[2];
      args[0] = oid;
      args[1] = publicationXML;
      this.remoteReference.invoke(null, updatePublicationXMLDescriptor, args, methods[12]); } catch (Error e) { 
			throw e;
	}
		catch (RuntimeException e) 
{ 
	throw e;
} 
      catch (R01MPublisherException e) {
	throw e;
	  }
		catch (RemoteException e) {
	throw e;
    } catch (Throwable e) {
	throw new RemoteRuntimeException("Unexpected Exception", e);
}
  }

  /**
   * Describes the stub by its StubInfo rather than by any state of the remote object, so printing
   * a stub makes no remote call.
   */
  public String toString()
  {
    return this.stubinfo.toString();
  }
}
