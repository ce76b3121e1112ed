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
 * Client-side proxy for the remote interface. Every call goes through ror with a descriptor and a
 * method chosen by index, so methodDescriptorN and methods[N] must always name the same method.
 */
public final class R01JLoaderServicesSL_xsbxim_EOImpl_813_WLStub extends Stub implements StubInfoIntf, com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL, EJBObject, BaseEJBObjectIntf {
    private final RemoteReference ror;
    /**
     * Descriptors are static, shared by all instances and filled once by ensureInitialized.
     */
    private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor methodDescriptor4;
    private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor methodDescriptor0;
    private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor methodDescriptor5;
    private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor methodDescriptor6;
    private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor methodDescriptor2;
    private static java.lang.reflect.Method[] methods;
    private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor methodDescriptor1;
    private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor methodDescriptor3;
    private static boolean initialized;
    private final StubInfo stubinfo;
    private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor methodDescriptor7;
    private static Class r01JLoaderServicesSLClass;

    /**
     * The static table is filled before ror is read, so no call can run against missing
     * descriptors. Later instances skip the work.
     */
    public R01JLoaderServicesSL_xsbxim_EOImpl_813_WLStub(StubInfo stubinfo) { 
        super(stubinfo);
        this.stubinfo = stubinfo;
        this.ensureInitialized(this.stubinfo);
        this.ror = this.stubinfo.getRemoteRef();
    }

    public StubInfo getStubInfo() { 
        return this.stubinfo;
    }

    /**
     * Static and synchronized so that concurrent first constructions fill the table only once.
     */
    private static synchronized void ensureInitialized(StubInfo stubinfo) { 
        if (initialized) {
            return  ;
        }

        // Each method below uses a fixed index into this array: 0 getEJBHome, 1 getHandle, 2
        // getPrimaryKey, 3 isIdentical, 4 loadSystemConfig, 5 loadSystemsConfigs, 6 remove, 7
        // reset. Adding or removing an interface method shifts these positions.
        methods = Utilities.getRemoteRMIMethods(stubinfo.getInterfaces(stubinfo.getClassLoader()));
        // The interface class is loaded on first use and cached in a static field; all eight
        // descriptors are built against it.
        methodDescriptor0 = new MethodDescriptor(methods[0], r01JLoaderServicesSLClass == null ? (r01JLoaderServicesSLClass = loadClass("com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL")) : r01JLoaderServicesSLClass, false, true, false, false, 0);
        methodDescriptor1 = new MethodDescriptor(methods[1], r01JLoaderServicesSLClass == null ? (r01JLoaderServicesSLClass = loadClass("com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL")) : r01JLoaderServicesSLClass, false, true, false, false, 0);
        methodDescriptor2 = new MethodDescriptor(methods[2], r01JLoaderServicesSLClass == null ? (r01JLoaderServicesSLClass = loadClass("com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL")) : r01JLoaderServicesSLClass, false, true, false, false, 0);
        methodDescriptor3 = new MethodDescriptor(methods[3], r01JLoaderServicesSLClass == null ? (r01JLoaderServicesSLClass = loadClass("com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL")) : r01JLoaderServicesSLClass, false, true, false, false, 0);
        methodDescriptor4 = new MethodDescriptor(methods[4], r01JLoaderServicesSLClass == null ? (r01JLoaderServicesSLClass = loadClass("com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL")) : r01JLoaderServicesSLClass, false, true, false, false, 0);
        methodDescriptor5 = new MethodDescriptor(methods[5], r01JLoaderServicesSLClass == null ? (r01JLoaderServicesSLClass = loadClass("com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL")) : r01JLoaderServicesSLClass, false, true, false, false, 0);
        methodDescriptor6 = new MethodDescriptor(methods[6], r01JLoaderServicesSLClass == null ? (r01JLoaderServicesSLClass = loadClass("com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL")) : r01JLoaderServicesSLClass, false, true, false, false, 0);
        methodDescriptor7 = new MethodDescriptor(methods[7], r01JLoaderServicesSLClass == null ? (r01JLoaderServicesSLClass = loadClass("com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL")) : r01JLoaderServicesSLClass, false, true, false, false, 0);
        // The flag is set last, so a failure part-way leaves it false and the next construction
        // starts again.
        initialized = true;
    }

    /**
     * A missing class becomes NoClassDefFoundError, an Error, so callers need no checked handling.
     * Only the message of the original exception is kept.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public EJBHome getEJBHome() throws RemoteException {
        Object returnObj = null;

        try {
            Object[] arguments = new Object[0];
            // Catch order matters: Errors, runtime exceptions and RemoteException are rethrown as
            // they are. Any other Throwable is undeclared and is wrapped in the unchecked
            // RemoteRuntimeException.
            returnObj = this.ror.invoke(null, methodDescriptor0, arguments, methods[0]);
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
            returnObj = this.ror.invoke(null, methodDescriptor1, arguments, methods[1]);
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
            returnObj = this.ror.invoke(null, methodDescriptor2, arguments, methods[2]);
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

    public boolean isIdentical(EJBObject object) throws RemoteException {
        Object returnObj = null;

        try {
            Object[] arguments = new Object[]{object};
            returnObj = this.ror.invoke(null, methodDescriptor3, arguments, methods[3]);
            // A null reply would throw NullPointerException on unboxing. It leaves through the
            // RuntimeException branch.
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

    public Object loadSystemConfig(int type, String sysId) throws R01MConfigLoadException, RemoteException {
        Object returnObj = null;

        try {
            // type is boxed; sysId is sent as given, null included.
            Object[] arguments = new Object[]{new Integer(type), sysId};
            returnObj = this.ror.invoke(null, methodDescriptor4, arguments, methods[4]);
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

    public Map loadSystemsConfigs(int type) throws R01MConfigLoadException, RemoteException {
        Object returnObj = null;

        try {
            Object[] arguments = new Object[]{new Integer(type)};
            returnObj = this.ror.invoke(null, methodDescriptor5, arguments, methods[5]);
            // A reply that is not a Map raises ClassCastException, which passes through as a
            // runtime exception.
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

    public void remove() throws RemoteException, RemoveException {
        try {
            Object[] arguments = new Object[0];
            // remove returns nothing. RemoveException is declared, so it is rethrown unchanged.
            this.ror.invoke(null, methodDescriptor6, arguments, methods[6]);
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

    public void reset() throws RemoteException {
        try {
            Object[] arguments = new Object[0];
            // reset sends no arguments and ignores the reply.
            this.ror.invoke(null, methodDescriptor7, arguments, methods[7]);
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
     * The text comes from stubinfo, not from the remote object.
     */
    public String toString() { 
        return this.stubinfo.toString();
    }
}
