/*
 * Serves remote-client calls for the three service operations and for remove on the server side,
 * running each through preInvoke, the bean call and postInvoke against a bean taken from the
 * wrapper. The sequence matches the local object's, but descriptors come from the remote home and
 * failures are reported the RMI way. RemoteException and the declared R01MConfigLoadException pass
 * through unchanged. Any other Exception from postInvoke becomes java.rmi.UnexpectedException,
 * itself a RemoteException, carrying the stack trace text in its message.
 */
package com.solmevo.r01j.ejb.services.loaders;

public final class R01JLoaderServicesSL_xsbxim_EOImpl extends weblogic.ejb20.internal.StatelessEJBObject implements com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL, weblogic.utils.PlatformConstants {

    /**
     * The descriptor comes from the remote home class, whose field has the same name as the one
     * the local object reads from its own home.
     */
    public java.util.Map loadSystemsConfigs(int type)
         throws com.solmevo.r01m.exceptions.R01MConfigLoadException, java.rmi.RemoteException
    {
        com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL_xsbxim_HomeImpl wlhome = (com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL_xsbxim_HomeImpl) getEJBHome();
        weblogic.ejb20.internal.MethodDescriptor md = wlhome.md_eo_loadSystemsConfigs_i;
        weblogic.ejb20.internal.InvocationWrapper wrapper = null;
        // Uses the placeholder context handler unless the container demands a real one. Only then
        // is type boxed into an EJBContextHandler and preInvoke repeated.
        try {
            wrapper = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
            weblogic.ejb20.internal.EJBContextHandler ch = new weblogic.ejb20.internal.EJBContextHandler(md,  new Object[] { new Integer(type)});
            wrapper = super.preInvoke(md, ch);
        }
        com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL_xsbxim_Intf bean = (com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL_xsbxim_Intf) wrapper.getBean();
        java.util.Map returnValue = null;
        Throwable postInvokeTxRetval = null;
        // Saves the bean's current method state so the finally block restores it after the call,
        // even when the bean throws.
        int oldMethodState = bean.__WL_getMethodState();
        try {
            // set method state
            bean.__WL_setMethodState(128);
            returnValue = bean.loadSystemsConfigs( type );
        } catch (Throwable th) {
            // The bean's failure is kept rather than thrown, so postInvoke always runs and can
            // turn it into the exception the client sees.
            postInvokeTxRetval = th;
        } finally {
            bean.__WL_setMethodState(oldMethodState);
        }
        try {
            super.postInvoke(wrapper, postInvokeTxRetval);
            return returnValue;
        } catch (Exception e) {
            // An Error from postInvoke is not caught. Only Exception values are sorted into
            // RemoteException, the declared checked exception, or UnexpectedException.
            if (e instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) e;
            else if (e instanceof com.solmevo.r01m.exceptions.R01MConfigLoadException)
                throw (com.solmevo.r01m.exceptions.R01MConfigLoadException) e;
            else throw new java.rmi.UnexpectedException("Unexpected exception in "
				+ "com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSLBean.loadSystemsConfigs():"
				+ EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
        }
    }

    /**
     * Same flow as loadSystemsConfigs, except that sysId travels with type both to the bean and
     * into the real context handler when one is needed.
     */
    public Object loadSystemConfig(int type, String sysId)
         throws com.solmevo.r01m.exceptions.R01MConfigLoadException, java.rmi.RemoteException
    {
        com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL_xsbxim_HomeImpl wlhome = (com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL_xsbxim_HomeImpl) getEJBHome();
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
            if (e instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) e;
            else if (e instanceof com.solmevo.r01m.exceptions.R01MConfigLoadException)
                throw (com.solmevo.r01m.exceptions.R01MConfigLoadException) e;
            else throw new java.rmi.UnexpectedException("Unexpected exception in "
				+ "com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSLBean.loadSystemConfig():"
				+ EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
        }
    }

    /**
     * With no application exception declared, any exception other than RemoteException,
     * R01MConfigLoadException included, turns into UnexpectedException.
     */
    public void reset()
         throws java.rmi.RemoteException
    {
        com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL_xsbxim_HomeImpl wlhome = (com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL_xsbxim_HomeImpl) getEJBHome();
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
            if (e instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) e;
            else throw new java.rmi.UnexpectedException("Unexpected exception in "
				+ "com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSLBean.reset():"
				+ EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
        }
    }

    /**
     * remove bypasses the bean call sequence and passes the remove descriptor to the superclass.
     */
    public void remove()
         throws javax.ejb.RemoveException, java.rmi.RemoteException
    {
        com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL_xsbxim_HomeImpl wlhome = (com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL_xsbxim_HomeImpl) getEJBHome();
        weblogic.ejb20.internal.MethodDescriptor md = wlhome.md_eo_remove;
        super.remove(md);
    }

}
