/*
 * Routes each remote call on this stateless session object to a pooled bean instance through the
 * container's preInvoke and postInvoke steps. Every business method reads its own MethodDescriptor
 * from the home object and asks the superclass for an InvocationWrapper. It tries the shared
 * DummyContextHandler first and, when that is refused, builds an EJBContextHandler that carries
 * the call's arguments. The bean runs under a temporary method state that is put back afterwards,
 * and whatever it threw is handed to postInvoke. Only RemoteException and R01MPublisherException
 * coming out of postInvoke are rethrown as they are, while any other exception is wrapped in
 * UnexpectedException; remove goes straight to the superclass.
 */
package com.solmevo.r01j.ejb.services.publish;

import com.solmevo.r01m.exceptions.R01MPublisherException;
import com.solmevo.r01m.objects.publisher.R01MPublish;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Collection;

import javax.ejb.RemoveException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * There are no fields, so each call keeps its wrapper, bean, saved state and outcome in locals and
 * nothing is shared between concurrent calls on this object.
 */
public final class R01JPublishServicesSL_lhos0g_EOImpl extends StatelessEJBObject implements R01JPublishServicesSL, PlatformConstants {

    /**
     * newUnPublishTask
     */
    public void newUnPublishTask(String oid)
        throws R01MPublisherException, RemoteException {
        // Left unassigned here because both the try branch and the catch branch assign it before
        // the bean is fetched.
        InvocationWrapper wrapper;

        // Stays null when the bean call returns normally, so postInvoke gets null on success and
        // the caught Throwable on failure.
        Throwable throwable = null;

        // The descriptor is read from the home on every call, and the cast means getEJBHome() must
        // return the matching HomeImpl or a ClassCastException is thrown before any container work
        // starts.
        MethodDescriptor md_eo_newUnPublishTask_S = ((R01JPublishServicesSL_lhos0g_HomeImpl)this.getEJBHome()).md_eo_newUnPublishTask_S;
        try {
            // The shared handler carries no arguments. If the container needs the real arguments
            // it signals this with NeedRealContextHandlerError rather than returning.
            wrapper = super.preInvoke(md_eo_newUnPublishTask_S, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError e) {
            // The argument array mirrors the method's parameters in declared order, here just oid.
            wrapper = super.preInvoke(md_eo_newUnPublishTask_S, new EJBContextHandler(md_eo_newUnPublishTask_S, new Object[] {oid}));
        }
        // The cast to the _Intf type gives access to the __WL_ state accessors as well as the
        // business method.
        R01JPublishServicesSL_lhos0g_Intf bean = (R01JPublishServicesSL_lhos0g_Intf) wrapper.getBean();

        // Saved so the finally block can put the bean back exactly as it was found.
        int methodState = bean.__WL_getMethodState();
        try {
            // The bean holds 128 only for the length of the business call, and the finally block
            // below restores the saved value whether the call returns or throws.
            bean.__WL_setMethodState(128);
            bean.newUnPublishTask(oid);
        } catch (Throwable ex) {
            throwable = ex;
        } finally {
            bean.__WL_setMethodState(methodState);
        }
        // postInvoke runs after the method state is restored. If it returns normally, this method
        // returns normally as well.
        try {
            super.postInvoke(wrapper, throwable);
            return;
        } catch (Exception e) {
            // RemoteException is tested first, so an exception that matched both checks would
            // leave as a RemoteException.
            if (e instanceof RemoteException) {
                throw (RemoteException) e;
            }
            if (e instanceof R01MPublisherException) {
                throw (R01MPublisherException) e;
            }
            // Any other exception becomes an UnexpectedException whose message names the bean
            // method, then a line break, then the full stack trace, and the original exception is
            // kept as the cause.
            throw new UnexpectedException(new StringBuffer()
                    .append("Unexpected exception in com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSLBean.newUnPublishTask():")
                    .append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
        }
    }
    /**
     * updateProgrammedPublicationStatus
     */
    public void updateProgrammedPublicationStatus(String oid, String publicationStatus)
        throws R01MPublisherException, RemoteException {
        InvocationWrapper wrapper;

        Throwable throwable = null;

        // Follows the same steps as the one-argument newUnPublishTask and uses the descriptor with
        // the _SS suffix for this two-String method.
        MethodDescriptor md_eo_updateProgrammedPublicationStatus_SS = ((R01JPublishServicesSL_lhos0g_HomeImpl)this.getEJBHome()).md_eo_updateProgrammedPublicationStatus_SS;
        try {
            wrapper = super.preInvoke(md_eo_updateProgrammedPublicationStatus_SS, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError e) {
            // Arguments are packed as {oid, publicationStatus}, matching the parameter order.
            wrapper = super.preInvoke(md_eo_updateProgrammedPublicationStatus_SS, new EJBContextHandler(md_eo_updateProgrammedPublicationStatus_SS, new Object[] {oid, publicationStatus}));
        }
        R01JPublishServicesSL_lhos0g_Intf bean = (R01JPublishServicesSL_lhos0g_Intf) wrapper.getBean();

        int methodState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            // Both strings are passed to the bean unchanged, and no null or format check is made
            // at this layer.
            bean.updateProgrammedPublicationStatus(oid, publicationStatus);
        } catch (Throwable ex) {
            throwable = ex;
        } finally {
            bean.__WL_setMethodState(methodState);
        }
        try {
            super.postInvoke(wrapper, throwable);
            return;
        } catch (Exception e) {
            if (e instanceof RemoteException) {
                throw (RemoteException) e;
            }
            if (e instanceof R01MPublisherException) {
                throw (R01MPublisherException) e;
            }
            // The message is fixed to this method's name, so a wrapped failure can be traced to
            // updateProgrammedPublicationStatus.
            throw new UnexpectedException(new StringBuffer()
                    .append("Unexpected exception in com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSLBean.updateProgrammedPublicationStatus():")
                    .append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
        }
    }
    /**
     * queryPublishTaskByUser
     */
    public Collection queryPublishTaskByUser(String user)
        throws R01MPublisherException, RemoteException {
        InvocationWrapper wrapper;

        Throwable throwable = null;
        // Starts as null and is assigned only if the bean returns, so a bean failure that
        // postInvoke does not rethrow yields null to the caller.
        Collection retVal = null;

        MethodDescriptor md_eo_queryPublishTaskByUser_S = ((R01JPublishServicesSL_lhos0g_HomeImpl)this.getEJBHome()).md_eo_queryPublishTaskByUser_S;
        try {
            wrapper = super.preInvoke(md_eo_queryPublishTaskByUser_S, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError e) {
            // Only the user argument goes into the handler.
            wrapper = super.preInvoke(md_eo_queryPublishTaskByUser_S, new EJBContextHandler(md_eo_queryPublishTaskByUser_S, new Object[] {user}));
        }
        R01JPublishServicesSL_lhos0g_Intf bean = (R01JPublishServicesSL_lhos0g_Intf) wrapper.getBean();

        int methodState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            // The Collection from the bean is returned as is, without copying or filtering.
            retVal = bean.queryPublishTaskByUser(user);
        } catch (Throwable ex) {
            throwable = ex;
        } finally {
            bean.__WL_setMethodState(methodState);
        }
        try {
            super.postInvoke(wrapper, throwable);
            // The return happens after postInvoke, so the result reaches the caller only once the
            // container has finished its post-call work.
            return retVal;
        } catch (Exception e) {
            if (e instanceof RemoteException) {
                throw (RemoteException) e;
            }
            if (e instanceof R01MPublisherException) {
                throw (R01MPublisherException) e;
            }
            throw new UnexpectedException(new StringBuffer()
                    .append("Unexpected exception in com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSLBean.queryPublishTaskByUser():")
                    .append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
        }
    }
    /**
     * updatePublicationXML
     */
    public void updatePublicationXML(String oid, String publicationXML)
        throws R01MPublisherException, RemoteException {
        InvocationWrapper wrapper;

        Throwable throwable = null;

        // The descriptor suffix _SS reflects the two String parameters (oid, publicationXML).
        MethodDescriptor md_eo_updatePublicationXML_SS = ((R01JPublishServicesSL_lhos0g_HomeImpl)this.getEJBHome()).md_eo_updatePublicationXML_SS;
        try {
            wrapper = super.preInvoke(md_eo_updatePublicationXML_SS, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError e) {
            wrapper = super.preInvoke(md_eo_updatePublicationXML_SS, new EJBContextHandler(md_eo_updatePublicationXML_SS, new Object[] {oid, publicationXML}));
        }
        R01JPublishServicesSL_lhos0g_Intf bean = (R01JPublishServicesSL_lhos0g_Intf) wrapper.getBean();

        int methodState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            // The XML text is passed through untouched, so any parsing or validation happens in
            // the bean.
            bean.updatePublicationXML(oid, publicationXML);
        } catch (Throwable ex) {
            throwable = ex;
        } finally {
            bean.__WL_setMethodState(methodState);
        }
        try {
            super.postInvoke(wrapper, throwable);
            return;
        } catch (Exception e) {
            if (e instanceof RemoteException) {
                throw (RemoteException) e;
            }
            if (e instanceof R01MPublisherException) {
                throw (R01MPublisherException) e;
            }
            // The message names updatePublicationXML so the failing method can be identified from
            // the exception text.
            throw new UnexpectedException(new StringBuffer()
                    .append("Unexpected exception in com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSLBean.updatePublicationXML():")
                    .append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
        }
    }
    /**
     * newUnPublishTask
     */
    public void newUnPublishTask(String oid, String programmedUnpublishDate)
        throws R01MPublisherException, RemoteException {
        // This overload adds a second argument to newUnPublishTask.
        InvocationWrapper wrapper;

        Throwable throwable = null;

        // The _SS descriptor keeps this overload apart from the one-argument _S descriptor, so the
        // container treats the two as separate methods.
        MethodDescriptor md_eo_newUnPublishTask_SS = ((R01JPublishServicesSL_lhos0g_HomeImpl)this.getEJBHome()).md_eo_newUnPublishTask_SS;
        try {
            wrapper = super.preInvoke(md_eo_newUnPublishTask_SS, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError e) {
            // The handler gets both arguments {oid, programmedUnpublishDate} in parameter order.
            wrapper = super.preInvoke(md_eo_newUnPublishTask_SS, new EJBContextHandler(md_eo_newUnPublishTask_SS, new Object[] {oid, programmedUnpublishDate}));
        }
        R01JPublishServicesSL_lhos0g_Intf bean = (R01JPublishServicesSL_lhos0g_Intf) wrapper.getBean();

        int methodState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            // The date travels as a String, and no parsing or range check is done at this layer.
            bean.newUnPublishTask(oid, programmedUnpublishDate);
        } catch (Throwable ex) {
            throwable = ex;
        } finally {
            bean.__WL_setMethodState(methodState);
        }
        try {
            super.postInvoke(wrapper, throwable);
            return;
        } catch (Exception e) {
            if (e instanceof RemoteException) {
                throw (RemoteException) e;
            }
            if (e instanceof R01MPublisherException) {
                throw (R01MPublisherException) e;
            }
            // The message text is the same as in the one-argument overload, so only the embedded
            // stack trace shows which overload failed.
            throw new UnexpectedException(new StringBuffer()
                    .append("Unexpected exception in com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSLBean.newUnPublishTask():")
                    .append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
        }
    }
    /**
     * queryPublishTaskByPublicationStatus
     */
    public Collection queryPublishTaskByPublicationStatus(String publicationStatus)
        throws R01MPublisherException, RemoteException {
        InvocationWrapper wrapper;

        Throwable throwable = null;
        // Same null-on-failure rule as the other query methods: if postInvoke swallows the bean's
        // exception, null is returned.
        Collection retVal = null;

        MethodDescriptor md_eo_queryPublishTaskByPublicationStatus_S = ((R01JPublishServicesSL_lhos0g_HomeImpl)this.getEJBHome()).md_eo_queryPublishTaskByPublicationStatus_S;
        try {
            wrapper = super.preInvoke(md_eo_queryPublishTaskByPublicationStatus_S, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError e) {
            // The handler carries only publicationStatus.
            wrapper = super.preInvoke(md_eo_queryPublishTaskByPublicationStatus_S, new EJBContextHandler(md_eo_queryPublishTaskByPublicationStatus_S, new Object[] {publicationStatus}));
        }
        R01JPublishServicesSL_lhos0g_Intf bean = (R01JPublishServicesSL_lhos0g_Intf) wrapper.getBean();

        int methodState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            // The returned Collection goes back to the caller unchanged.
            retVal = bean.queryPublishTaskByPublicationStatus(publicationStatus);
        } catch (Throwable ex) {
            throwable = ex;
        } finally {
            bean.__WL_setMethodState(methodState);
        }
        try {
            super.postInvoke(wrapper, throwable);
            return retVal;
        } catch (Exception e) {
            if (e instanceof RemoteException) {
                throw (RemoteException) e;
            }
            if (e instanceof R01MPublisherException) {
                throw (R01MPublisherException) e;
            }
            throw new UnexpectedException(new StringBuffer()
                    .append("Unexpected exception in com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSLBean.queryPublishTaskByPublicationStatus():")
                    .append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
        }
    }
    /**
     * newPublishTask
     */
    public void newPublishTask(R01MPublish task)
        throws R01MPublisherException, RemoteException {
        InvocationWrapper wrapper;

        Throwable throwable = null;

        // The descriptor name encodes the full class name of the R01MPublish parameter, which
        // tells it apart from the String-based descriptors.
        MethodDescriptor md_eo_newPublishTask_com_solmevo_r01m_objects_publisher_R01MPublish = ((R01JPublishServicesSL_lhos0g_HomeImpl)this.getEJBHome()).md_eo_newPublishTask_com_solmevo_r01m_objects_publisher_R01MPublish;
        try {
            wrapper = super.preInvoke(md_eo_newPublishTask_com_solmevo_r01m_objects_publisher_R01MPublish, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError e) {
            // The task object itself is placed in the argument array, not a copy made here.
            wrapper = super.preInvoke(md_eo_newPublishTask_com_solmevo_r01m_objects_publisher_R01MPublish, new EJBContextHandler(md_eo_newPublishTask_com_solmevo_r01m_objects_publisher_R01MPublish, new Object[] {task}));
        }
        R01JPublishServicesSL_lhos0g_Intf bean = (R01JPublishServicesSL_lhos0g_Intf) wrapper.getBean();

        int methodState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            // The whole R01MPublish object is passed to the bean, and no field is checked at this
            // layer.
            bean.newPublishTask(task);
        } catch (Throwable ex) {
            throwable = ex;
        } finally {
            bean.__WL_setMethodState(methodState);
        }
        try {
            super.postInvoke(wrapper, throwable);
            return;
        } catch (Exception e) {
            if (e instanceof RemoteException) {
                throw (RemoteException) e;
            }
            if (e instanceof R01MPublisherException) {
                throw (R01MPublisherException) e;
            }
            // The message names newPublishTask so the failing method can be identified from the
            // exception text.
            throw new UnexpectedException(new StringBuffer()
                    .append("Unexpected exception in com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSLBean.newPublishTask():")
                    .append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
        }
    }
    /**
     * queryPublishTaskByOID
     */
    public R01MPublish queryPublishTaskByOID(String oid)
        throws R01MPublisherException, RemoteException {
        InvocationWrapper wrapper;

        Throwable throwable = null;
        // Typed as a single R01MPublish rather than a Collection, since this query looks up one
        // task by oid.
        R01MPublish retVal = null;

        MethodDescriptor md_eo_queryPublishTaskByOID_S = ((R01JPublishServicesSL_lhos0g_HomeImpl)this.getEJBHome()).md_eo_queryPublishTaskByOID_S;
        try {
            wrapper = super.preInvoke(md_eo_queryPublishTaskByOID_S, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError e) {
            // The handler carries only oid.
            wrapper = super.preInvoke(md_eo_queryPublishTaskByOID_S, new EJBContextHandler(md_eo_queryPublishTaskByOID_S, new Object[] {oid}));
        }
        R01JPublishServicesSL_lhos0g_Intf bean = (R01JPublishServicesSL_lhos0g_Intf) wrapper.getBean();

        int methodState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            // Whatever the bean returns, null included, is passed back to the caller.
            retVal = bean.queryPublishTaskByOID(oid);
        } catch (Throwable ex) {
            throwable = ex;
        } finally {
            bean.__WL_setMethodState(methodState);
        }
        try {
            super.postInvoke(wrapper, throwable);
            // A null result is possible here either from the bean itself or when the bean threw
            // and postInvoke returned normally.
            return retVal;
        } catch (Exception e) {
            if (e instanceof RemoteException) {
                throw (RemoteException) e;
            }
            if (e instanceof R01MPublisherException) {
                throw (R01MPublisherException) e;
            }
            throw new UnexpectedException(new StringBuffer()
                    .append("Unexpected exception in com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSLBean.queryPublishTaskByOID():")
                    .append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
        }
    }
    /**
     * remove
     */
    public void remove()
        throws RemoveException,
               RemoteException {
        // Unlike the business methods, there is no preInvoke, bean lookup or state handling here.
        // The md_eo_remove descriptor is handed to the superclass, and its RemoveException or
        // RemoteException propagates unchanged.
        super.remove(((R01JPublishServicesSL_lhos0g_HomeImpl)this.getEJBHome()).md_eo_remove);

        return;
    }
}
