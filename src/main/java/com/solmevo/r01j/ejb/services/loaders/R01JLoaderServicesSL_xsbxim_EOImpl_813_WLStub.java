package com.solmevo.r01j.ejb.services.loaders;

import com.solmevo.r01m.exceptions.R01MConfigLoadException;

import java.rmi.RemoteException;
import java.util.Map;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.BaseEJBObjectIntf;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

/**
 * Client-side proxy for the remote interface. Every call goes through remoteReference with a
 * descriptor and a method chosen by index, so each method's descriptor and methods[N] must always
 * name the same method.
 */
public final class R01JLoaderServicesSL_xsbxim_EOImpl_813_WLStub extends Stub implements StubInfoIntf, com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL, EJBObject, BaseEJBObjectIntf {
    /**
     * Set once from stubinfo in the constructor and used by every remote call to reach the server
     * object.
     */
    private final RemoteReference remoteReference;
    private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor loadSystemConfigDescriptor;
    private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor getEJBHomeDescriptor;
    private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor loadSystemsConfigsDescriptor;
    private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor removeDescriptor;
    private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor getPrimaryKeyDescriptor;
    /**
     * Shared by all instances and filled once in ensureInitialized. Each remote call passes its
     * own entry alongside its descriptor.
     */
    private static java.lang.reflect.Method[] methods;
    private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor getHandleDescriptor;
    private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor isIdenticalDescriptor;
    /**
     * Read and written only under the class lock of ensureInitialized. Once it is true, the static
     * descriptors and the methods array are not rebuilt.
     */
    private static boolean initialized;
    private final StubInfo stubinfo;
    private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor resetDescriptor;
    /**
     * Filled by the first descriptor built, so the remaining seven reuse it instead of calling
     * loadClass again.
     */
    private static Class r01JLoaderServicesSLClass;

    /**
     * The static table is filled before remoteReference is read, so no call can run against
     * missing descriptors. Later instances skip the work.
     */
    public R01JLoaderServicesSL_xsbxim_EOImpl_813_WLStub(StubInfo stubinfo) { 
        super(stubinfo);
        this.stubinfo = stubinfo;
        this.ensureInitialized(this.stubinfo);
        this.remoteReference = this.stubinfo.getRemoteRef();
    }

    public StubInfo getStubInfo() { 
        return this.stubinfo;
    }

    /**
     * Because it is static synchronized, concurrent first constructions queue here and one of them
     * builds the tables while the rest find initialized true. The flag is set last, so a failure
     * while building, such as a missing interface class, leaves it false and a later construction
     * tries again.
     */
    private static synchronized void ensureInitialized(StubInfo stubinfo) { 
        if (initialized) {
            return  ;
        }

        // Indices 0 to 7 below are bound to getEJBHome, getHandle, getPrimaryKey, isIdentical,
        // loadSystemConfig, loadSystemsConfigs, remove and reset, in that order. The array needs
        // at least eight entries, or building a descriptor fails with
        // ArrayIndexOutOfBoundsException.
        methods = Utilities.getRemoteRMIMethods(stubinfo.getInterfaces(stubinfo.getClassLoader()));
        getEJBHomeDescriptor = new MethodDescriptor(methods[0], r01JLoaderServicesSLClass == null ? (r01JLoaderServicesSLClass = loadClass("com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL")) : r01JLoaderServicesSLClass, false, true, false, false, 0);
        getHandleDescriptor = new MethodDescriptor(methods[1], r01JLoaderServicesSLClass == null ? (r01JLoaderServicesSLClass = loadClass("com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL")) : r01JLoaderServicesSLClass, false, true, false, false, 0);
        getPrimaryKeyDescriptor = new MethodDescriptor(methods[2], r01JLoaderServicesSLClass == null ? (r01JLoaderServicesSLClass = loadClass("com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL")) : r01JLoaderServicesSLClass, false, true, false, false, 0);
        isIdenticalDescriptor = new MethodDescriptor(methods[3], r01JLoaderServicesSLClass == null ? (r01JLoaderServicesSLClass = loadClass("com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL")) : r01JLoaderServicesSLClass, false, true, false, false, 0);
        loadSystemConfigDescriptor = new MethodDescriptor(methods[4], r01JLoaderServicesSLClass == null ? (r01JLoaderServicesSLClass = loadClass("com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL")) : r01JLoaderServicesSLClass, false, true, false, false, 0);
        loadSystemsConfigsDescriptor = new MethodDescriptor(methods[5], r01JLoaderServicesSLClass == null ? (r01JLoaderServicesSLClass = loadClass("com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL")) : r01JLoaderServicesSLClass, false, true, false, false, 0);
        removeDescriptor = new MethodDescriptor(methods[6], r01JLoaderServicesSLClass == null ? (r01JLoaderServicesSLClass = loadClass("com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL")) : r01JLoaderServicesSLClass, false, true, false, false, 0);
        resetDescriptor = new MethodDescriptor(methods[7], r01JLoaderServicesSLClass == null ? (r01JLoaderServicesSLClass = loadClass("com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL")) : r01JLoaderServicesSLClass, false, true, false, false, 0);
        initialized = true;
    }

    /**
     * Turns a ClassNotFoundException into a NoClassDefFoundError with the same message. Being
     * unchecked, it lets ensureInitialized and the constructor avoid a throws clause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Like every remote method here, it builds an argument array (empty for this one), invokes the
     * reference with the method's descriptor and methods entry, and casts the reply to the
     * declared type.
     */
    public EJBHome getEJBHome() throws RemoteException {
        Object returnObj = null;

        // Errors, runtime exceptions and RemoteException are rethrown unchanged. Any other
        // Throwable, which the interface does not declare, is wrapped in RemoteRuntimeException so
        // it can escape without a throws clause.
        try {
            Object[] arguments = new Object[0];
            returnObj = this.remoteReference.invoke(null, getEJBHomeDescriptor, arguments, methods[0]);
            return (EJBHome)returnObj;
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    public Handle getHandle() throws RemoteException {
        Object returnObj = null;

        try {
            Object[] arguments = new Object[0];
            returnObj = this.remoteReference.invoke(null, getHandleDescriptor, arguments, methods[1]);
            return (Handle)returnObj;
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    public Object getPrimaryKey() throws RemoteException {
        Object returnObj = null;

        try {
            Object[] arguments = new Object[0];
            returnObj = this.remoteReference.invoke(null, getPrimaryKeyDescriptor, arguments, methods[2]);
            return returnObj;
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * The given EJBObject is sent to the server for the comparison, and the Boolean that comes
     * back is unboxed into the primitive result.
     */
    public boolean isIdentical(EJBObject object) throws RemoteException {
        Object returnObj = null;

        try {
            Object[] arguments = new Object[]{object};
            returnObj = this.remoteReference.invoke(null, isIdenticalDescriptor, arguments, methods[3]);
            return ((Boolean)returnObj).booleanValue();
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * type is boxed into an Integer because invoke takes Object arguments. A thrown
     * R01MConfigLoadException is caught and rethrown as itself rather than wrapped.
     */
    public Object loadSystemConfig(int type, String sysId) throws R01MConfigLoadException, RemoteException {
        Object returnObj = null;

        try {
            Object[] arguments = new Object[]{new Integer(type), sysId};
            returnObj = this.remoteReference.invoke(null, loadSystemConfigDescriptor, arguments, methods[4]);
            return returnObj;
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (R01MConfigLoadException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * Sends one argument, type boxed as an Integer, and casts the reply to Map. A declared
     * R01MConfigLoadException passes through unwrapped.
     */
    public Map loadSystemsConfigs(int type) throws R01MConfigLoadException, RemoteException {
        Object returnObj = null;

        try {
            Object[] arguments = new Object[]{new Integer(type)};
            returnObj = this.remoteReference.invoke(null, loadSystemsConfigsDescriptor, arguments, methods[5]);
            return (Map)returnObj;
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (R01MConfigLoadException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * RemoveException from the server is passed through just like RemoteException, since remove
     * declares both.
     */
    public void remove() throws RemoteException, RemoveException {
        try {
            Object[] arguments = new Object[0];
            this.remoteReference.invoke(null, removeDescriptor, arguments, methods[6]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (RemoveException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * Sends no arguments and ignores any reply. Only RemoteException is declared, so any other
     * checked failure becomes RemoteRuntimeException.
     */
    public void reset() throws RemoteException {
        try {
            Object[] arguments = new Object[0];
            this.remoteReference.invoke(null, resetDescriptor, arguments, methods[7]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * Describes the stub through its StubInfo rather than by object identity.
     */
    public String toString() { 
        return this.stubinfo.toString();
    }
}
