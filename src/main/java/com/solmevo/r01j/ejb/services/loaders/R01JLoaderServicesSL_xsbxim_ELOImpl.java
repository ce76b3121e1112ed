/*
 * Routes local, same-JVM calls for the three service operations, and for remove, to a bean
 * obtained through the container's invocation hooks. Each operation runs the same sequence: read
 * its method descriptor from the local home, call preInvoke to get a wrapper holding the bean, set
 * the bean's method state for the call and restore it in finally, then call postInvoke with
 * whatever the bean threw. Exceptions leaving postInvoke reach the caller unchanged when they are
 * EJBException or the declared R01MConfigLoadException. Any other exception is wrapped in
 * EJBException. Serializing this reference is refused.
 */
package com.solmevo.r01j.ejb.services.loaders;

public final class R01JLoaderServicesSL_xsbxim_ELOImpl extends weblogic.ejb20.internal.StatelessEJBLocalObject implements com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSLLocal, java.io.Serializable, weblogic.utils.PlatformConstants {

    public java.util.Map loadSystemsConfigs(int type)
         throws com.solmevo.r01m.exceptions.R01MConfigLoadException
    {
        com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL_xsbxim_LocalHomeImpl wlhome = (com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL_xsbxim_LocalHomeImpl) getEJBLocalHome();
        weblogic.ejb20.internal.MethodDescriptor md = wlhome.md_eo_loadSystemsConfigs_i;
        weblogic.ejb20.internal.InvocationWrapper wrapper = null;
        // First tries the shared placeholder context handler. Only if the container signals it
        // needs a real one does it build an EJBContextHandler holding type, boxed as an Integer,
        // and call preInvoke again.
        try {
            wrapper = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
            weblogic.ejb20.internal.EJBContextHandler ch = new weblogic.ejb20.internal.EJBContextHandler(md,  new Object[] { new Integer(type)});
            wrapper = super.preInvoke(md, ch);
        }
        com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL_xsbxim_Intf bean = (com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL_xsbxim_Intf) wrapper.getBean();
        java.util.Map returnValue = null;
        Throwable postInvokeTxRetval = null;
        // The previous method state is saved so the finally block can put it back whether or not
        // the bean call throws.
        int oldMethodState = bean.__WL_getMethodState();
        try {
            // set method state
            bean.__WL_setMethodState(128);
            returnValue = bean.loadSystemsConfigs( type );
        } catch (Throwable th) {
            // Any Throwable from the bean, checked or not, is held rather than thrown, so
            // postInvoke always runs and receives the failure.
            postInvokeTxRetval = th;
        } finally {
            bean.__WL_setMethodState(oldMethodState);
        }
        // If the bean threw but postInvoke returns normally, returnValue is still null and null is
        // returned to the caller.
        try {
            super.postInvoke(wrapper, postInvokeTxRetval);
            return returnValue;
        } catch (Exception e) {
            // Only Exception is caught, so an Error from postInvoke passes straight through. An
            // undeclared checked exception such as an IOException becomes an EJBException whose
            // message holds the bean method name and the full stack trace.
            if (e instanceof javax.ejb.EJBException)
                throw (javax.ejb.EJBException) e;
            else if (e instanceof com.solmevo.r01m.exceptions.R01MConfigLoadException)
                throw (com.solmevo.r01m.exceptions.R01MConfigLoadException) e;
            else throw new javax.ejb.EJBException("Unexpected exception in "
				+ "com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSLBean.loadSystemsConfigs():"
				+ EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
        }
    }

    /**
     * Runs the same sequence as loadSystemsConfigs, with both type and sysId handed to the bean
     * and, when a real context handler is needed, stored in it. sysId is passed on as given, null
     * included.
     */
    public Object loadSystemConfig(int type, String sysId)
         throws com.solmevo.r01m.exceptions.R01MConfigLoadException
    {
        com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL_xsbxim_LocalHomeImpl wlhome = (com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL_xsbxim_LocalHomeImpl) getEJBLocalHome();
        weblogic.ejb20.internal.MethodDescriptor md = wlhome.md_eo_loadSystemConfig_iS;
        weblogic.ejb20.internal.InvocationWrapper wrapper = null;
        try {
            wrapper = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
            weblogic.ejb20.internal.EJBContextHandler ch = new weblogic.ejb20.internal.EJBContextHandler(md,  new Object[] { new Integer(type), sysId});
            wrapper = super.preInvoke(md, ch);
        }
        com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL_xsbxim_Intf bean = (com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL_xsbxim_Intf) wrapper.getBean();
        Object returnValue = null;
        Throwable postInvokeTxRetval = null;
        int oldMethodState = bean.__WL_getMethodState();
        try {
            // set method state
            bean.__WL_setMethodState(128);
            returnValue = bean.loadSystemConfig( type, sysId );
        } catch (Throwable th) {
            postInvokeTxRetval = th;
        } finally {
            bean.__WL_setMethodState(oldMethodState);
        }
        try {
            super.postInvoke(wrapper, postInvokeTxRetval);
            return returnValue;
        } catch (Exception e) {
            if (e instanceof javax.ejb.EJBException)
                throw (javax.ejb.EJBException) e;
            else if (e instanceof com.solmevo.r01m.exceptions.R01MConfigLoadException)
                throw (com.solmevo.r01m.exceptions.R01MConfigLoadException) e;
            else throw new javax.ejb.EJBException("Unexpected exception in "
				+ "com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSLBean.loadSystemConfig():"
				+ EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
        }
    }

    /**
     * reset declares no checked exception, so anything other than EJBException that leaves
     * postInvoke is wrapped in EJBException, R01MConfigLoadException included.
     */
    public void reset()
    {
        com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL_xsbxim_LocalHomeImpl wlhome = (com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL_xsbxim_LocalHomeImpl) getEJBLocalHome();
        weblogic.ejb20.internal.MethodDescriptor md = wlhome.md_eo_reset;
        weblogic.ejb20.internal.InvocationWrapper wrapper = null;
        try {
            wrapper = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
            weblogic.ejb20.internal.EJBContextHandler ch = new weblogic.ejb20.internal.EJBContextHandler(md,  new Object[] { });
            wrapper = super.preInvoke(md, ch);
        }
        com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL_xsbxim_Intf bean = (com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL_xsbxim_Intf) wrapper.getBean();
        Throwable postInvokeTxRetval = null;
        int oldMethodState = bean.__WL_getMethodState();
        try {
            // set method state
            bean.__WL_setMethodState(128);
            bean.reset();
        } catch (Throwable th) {
            postInvokeTxRetval = th;
        } finally {
            bean.__WL_setMethodState(oldMethodState);
        }
        try {
            super.postInvoke(wrapper, postInvokeTxRetval);
        } catch (Exception e) {
            if (e instanceof javax.ejb.EJBException)
                throw (javax.ejb.EJBException) e;
            else throw new javax.ejb.EJBException("Unexpected exception in "
				+ "com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSLBean.reset():"
				+ EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
        }
    }

    /**
     * remove skips the bean call sequence and hands the remove descriptor to the superclass.
     */
    public void remove()
         throws javax.ejb.RemoveException
    {
        com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL_xsbxim_LocalHomeImpl wlhome = (com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL_xsbxim_LocalHomeImpl) getEJBLocalHome();
        weblogic.ejb20.internal.MethodDescriptor md = wlhome.md_eo_remove;
        super.remove(md);
    }

    /**
     * Serializing this local reference always fails with EJBException, even though the class is
     * Serializable, so it cannot be written out for a remote client. readObject below rejects
     * reading one back in the same way.
     */
    private void writeObject(java.io.ObjectOutputStream os)
         throws java.io.IOException
    {
        throw new javax.ejb.EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client."
		 + "  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
    }

    private void readObject(java.io.ObjectInputStream is)
         throws java.io.IOException, java.lang.ClassNotFoundException
    {
        throw new javax.ejb.EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client."
		 + "  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
    }

}
