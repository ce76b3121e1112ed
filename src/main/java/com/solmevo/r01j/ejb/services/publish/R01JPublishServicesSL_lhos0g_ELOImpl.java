/*
 * Local object that forwards each call on the publish-task service to a stateless bean instance
 * supplied by the container. Every business method runs the same sequence: it fetches its own
 * method descriptor from the local home, calls preInvoke to get an invocation wrapper and the
 * bean, and saves the bean's method state. It sets that state to 128 around the bean call,
 * captures any Throwable, puts the old state back, then hands the captured throwable to
 * postInvoke. The descriptor fields on the local home are the only per-method state read here.
 * References to this object cannot be serialized.
 */
package com.solmevo.r01j.ejb.services.publish;

import com.solmevo.r01m.exceptions.R01MPublisherException;
import com.solmevo.r01m.objects.publisher.R01MPublish;

import java.io.Serializable;

import javax.ejb.EJBException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBLocalObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/*
 * Implementation of ELO Local-Interface : com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSLLocal
 */
public final class R01JPublishServicesSL_lhos0g_ELOImpl extends StatelessEJBLocalObject implements R01JPublishServicesSLLocal, PlatformConstants, Serializable {
	public void newUnPublishTask(String oid) throws EJBException, R01MPublisherException {
		// Holds the bean's failure, if any, so that it can be given to postInvoke after the method
		// state is restored instead of being thrown at once.
		Throwable __ex = null;

		// The home is cast to the concrete local home class because the method descriptors are
		// fields on that class.
		final R01JPublishServicesSL_lhos0g_LocalHomeImpl __home = (R01JPublishServicesSL_lhos0g_LocalHomeImpl)getEJBLocalHome();
		// The two newUnPublishTask overloads use separate descriptors, md_eo_newUnPublishTask_S
		// here and md_eo_newUnPublishTask_SS below, so each must read its own field.
		final MethodDescriptor __md = __home.md_eo_newUnPublishTask_S;

		InvocationWrapper iw = null;

		try {
			// The shared dummy handler is tried first; it carries no arguments, so no argument
			// array is built on the common path.
			iw = super.preInvoke(__md, DummyContextHandler.THE_ONE);
			
		}
		catch(NeedRealContextHandlerError e) {
			// When preInvoke signals NeedRealContextHandlerError, it is called again with a
			// handler that holds the descriptor and the actual arguments, here just oid; each
			// method lists its parameters in declaration order.
			iw = super.preInvoke(__md, new EJBContextHandler(__md,
									new Object[]{oid}));
		}

		// The wrapper supplies the bean instance, cast to R01JPublishServicesSL_lhos0g_Intf, which
		// exposes the method-state accessors as well as the business methods.
		final R01JPublishServicesSL_lhos0g_Intf __bean = (R01JPublishServicesSL_lhos0g_Intf)iw.getBean();

		// The current state is saved so the finally block can put it back even when the bean
		// throws, leaving the instance as it was before this call.
		int methodState = __bean.__WL_getMethodState();
		try {
			__bean.__WL_setMethodState(128);

			__bean.newUnPublishTask(oid);

		} catch (Throwable e) {
			// Any Throwable, including Errors and unchecked exceptions, is caught instead of
			// propagating, so postInvoke also runs after a failed call and sees the failure.
			__ex = e;
			
		}
		finally {
			__bean.__WL_setMethodState(methodState);
		}

		try
		{
            // postInvoke finishes the invocation using __ex; the bean's exception reaches the
            // caller only through what postInvoke throws.
            super.postInvoke(iw, __ex);
			return;
		} catch (Exception e) {
			// Whatever postInvoke throws is sorted: EJBException and the declared
			// R01MPublisherException pass through unchanged, and anything else is wrapped in a new
			// EJBException whose message names the bean method and includes the stack trace of e.
			if (e instanceof EJBException)
				throw (EJBException)e;

                if (e instanceof R01MPublisherException) {
                    throw (R01MPublisherException)e;
                }
            
			throw new EJBException(
				"Unexpected exception in com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSLBean.newUnPublishTask():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e), e);
		}

	}

	/**
	 * Same sequence as newUnPublishTask(String), with oid and publicationStatus both placed in the
	 * context handler's argument array.
	 */
	public void updateProgrammedPublicationStatus(String oid,String publicationStatus) throws EJBException, R01MPublisherException {
		Throwable __ex = null;

		final R01JPublishServicesSL_lhos0g_LocalHomeImpl __home = (R01JPublishServicesSL_lhos0g_LocalHomeImpl)getEJBLocalHome();
		final MethodDescriptor __md = __home.md_eo_updateProgrammedPublicationStatus_SS;

		InvocationWrapper iw = null;

		try {
			iw = super.preInvoke(__md, DummyContextHandler.THE_ONE);
			
		}
		catch(NeedRealContextHandlerError e) {
			iw = super.preInvoke(__md, new EJBContextHandler(__md,
									new Object[]{oid,publicationStatus}));
		}

		final R01JPublishServicesSL_lhos0g_Intf __bean = (R01JPublishServicesSL_lhos0g_Intf)iw.getBean();

		int methodState = __bean.__WL_getMethodState();
		try {
			__bean.__WL_setMethodState(128);

			__bean.updateProgrammedPublicationStatus(oid,publicationStatus);

		} catch (Throwable e) {
			__ex = e;
			
		}
		finally {
			__bean.__WL_setMethodState(methodState);
		}

		try
		{
            super.postInvoke(iw, __ex);
			return;
		} catch (Exception e) {
			if (e instanceof EJBException)
				throw (EJBException)e;

                if (e instanceof R01MPublisherException) {
                    throw (R01MPublisherException)e;
                }
            
			throw new EJBException(
				"Unexpected exception in com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSLBean.updateProgrammedPublicationStatus():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e), e);
		}

	}

	/**
	 * Same sequence, but it keeps the bean's result; the collection is handed back as the bean
	 * returned it.
	 */
	public java.util.Collection queryPublishTaskByUser(String user) throws EJBException, R01MPublisherException {
		Throwable __ex = null;

		final R01JPublishServicesSL_lhos0g_LocalHomeImpl __home = (R01JPublishServicesSL_lhos0g_LocalHomeImpl)getEJBLocalHome();
		final MethodDescriptor __md = __home.md_eo_queryPublishTaskByUser_S;

		InvocationWrapper iw = null;

		try {
			iw = super.preInvoke(__md, DummyContextHandler.THE_ONE);
			
		}
		catch(NeedRealContextHandlerError e) {
			iw = super.preInvoke(__md, new EJBContextHandler(__md,
									new Object[]{user}));
		}

		final R01JPublishServicesSL_lhos0g_Intf __bean = (R01JPublishServicesSL_lhos0g_Intf)iw.getBean();

		// Starts as null and stays null if the bean throws, but it is returned only when
		// postInvoke completes without throwing.
		java.util.Collection __result = null;

		int methodState = __bean.__WL_getMethodState();
		try {
			__bean.__WL_setMethodState(128);

			__result = __bean.queryPublishTaskByUser(user);

		} catch (Throwable e) {
			__ex = e;
			
		}
		finally {
			__bean.__WL_setMethodState(methodState);
		}

		try
		{
            super.postInvoke(iw, __ex);
			return __result;
		} catch (Exception e) {
			if (e instanceof EJBException)
				throw (EJBException)e;

                if (e instanceof R01MPublisherException) {
                    throw (R01MPublisherException)e;
                }
            
			throw new EJBException(
				"Unexpected exception in com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSLBean.queryPublishTaskByUser():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e), e);
		}

	}

	/**
	 * Same sequence, forwarding oid and publicationXML; nothing is returned, so a caller learns of
	 * a failure only through an exception out of postInvoke.
	 */
	public void updatePublicationXML(String oid,String publicationXML) throws EJBException, R01MPublisherException {
		Throwable __ex = null;

		final R01JPublishServicesSL_lhos0g_LocalHomeImpl __home = (R01JPublishServicesSL_lhos0g_LocalHomeImpl)getEJBLocalHome();
		final MethodDescriptor __md = __home.md_eo_updatePublicationXML_SS;

		InvocationWrapper iw = null;

		try {
			iw = super.preInvoke(__md, DummyContextHandler.THE_ONE);
			
		}
		catch(NeedRealContextHandlerError e) {
			iw = super.preInvoke(__md, new EJBContextHandler(__md,
									new Object[]{oid,publicationXML}));
		}

		final R01JPublishServicesSL_lhos0g_Intf __bean = (R01JPublishServicesSL_lhos0g_Intf)iw.getBean();

		int methodState = __bean.__WL_getMethodState();
		try {
			__bean.__WL_setMethodState(128);

			__bean.updatePublicationXML(oid,publicationXML);

		} catch (Throwable e) {
			__ex = e;
			
		}
		finally {
			__bean.__WL_setMethodState(methodState);
		}

		try
		{
            super.postInvoke(iw, __ex);
			return;
		} catch (Exception e) {
			if (e instanceof EJBException)
				throw (EJBException)e;

                if (e instanceof R01MPublisherException) {
                    throw (R01MPublisherException)e;
                }
            
			throw new EJBException(
				"Unexpected exception in com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSLBean.updatePublicationXML():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e), e);
		}

	}

	/**
	 * The scheduled overload uses md_eo_newUnPublishTask_SS, so the container handles it as a
	 * different method from the one-argument form, although its wrapping message names the same
	 * bean method.
	 */
	public void newUnPublishTask(String oid,String programmedUnpublishDate) throws EJBException, R01MPublisherException {
		Throwable __ex = null;

		final R01JPublishServicesSL_lhos0g_LocalHomeImpl __home = (R01JPublishServicesSL_lhos0g_LocalHomeImpl)getEJBLocalHome();
		final MethodDescriptor __md = __home.md_eo_newUnPublishTask_SS;

		InvocationWrapper iw = null;

		try {
			iw = super.preInvoke(__md, DummyContextHandler.THE_ONE);
			
		}
		catch(NeedRealContextHandlerError e) {
			iw = super.preInvoke(__md, new EJBContextHandler(__md,
									new Object[]{oid,programmedUnpublishDate}));
		}

		final R01JPublishServicesSL_lhos0g_Intf __bean = (R01JPublishServicesSL_lhos0g_Intf)iw.getBean();

		int methodState = __bean.__WL_getMethodState();
		try {
			__bean.__WL_setMethodState(128);

			__bean.newUnPublishTask(oid,programmedUnpublishDate);

		} catch (Throwable e) {
			__ex = e;
			
		}
		finally {
			__bean.__WL_setMethodState(methodState);
		}

		try
		{
            super.postInvoke(iw, __ex);
			return;
		} catch (Exception e) {
			if (e instanceof EJBException)
				throw (EJBException)e;

                if (e instanceof R01MPublisherException) {
                    throw (R01MPublisherException)e;
                }
            
			throw new EJBException(
				"Unexpected exception in com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSLBean.newUnPublishTask():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e), e);
		}

	}

	/**
	 * Mirrors queryPublishTaskByUser, with publicationStatus as the single argument and its own
	 * descriptor.
	 */
	public java.util.Collection queryPublishTaskByPublicationStatus(String publicationStatus) throws EJBException, R01MPublisherException {
		Throwable __ex = null;

		final R01JPublishServicesSL_lhos0g_LocalHomeImpl __home = (R01JPublishServicesSL_lhos0g_LocalHomeImpl)getEJBLocalHome();
		final MethodDescriptor __md = __home.md_eo_queryPublishTaskByPublicationStatus_S;

		InvocationWrapper iw = null;

		try {
			iw = super.preInvoke(__md, DummyContextHandler.THE_ONE);
			
		}
		catch(NeedRealContextHandlerError e) {
			iw = super.preInvoke(__md, new EJBContextHandler(__md,
									new Object[]{publicationStatus}));
		}

		final R01JPublishServicesSL_lhos0g_Intf __bean = (R01JPublishServicesSL_lhos0g_Intf)iw.getBean();

		// Null unless the bean call returns normally.
		java.util.Collection __result = null;

		int methodState = __bean.__WL_getMethodState();
		try {
			__bean.__WL_setMethodState(128);

			__result = __bean.queryPublishTaskByPublicationStatus(publicationStatus);

		} catch (Throwable e) {
			__ex = e;
			
		}
		finally {
			__bean.__WL_setMethodState(methodState);
		}

		try
		{
            super.postInvoke(iw, __ex);
			return __result;
		} catch (Exception e) {
			if (e instanceof EJBException)
				throw (EJBException)e;

                if (e instanceof R01MPublisherException) {
                    throw (R01MPublisherException)e;
                }
            
			throw new EJBException(
				"Unexpected exception in com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSLBean.queryPublishTaskByPublicationStatus():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e), e);
		}

	}

	/**
	 * Passes the task object to the bean and, on the slow path, also places it in the handler's
	 * argument array.
	 */
	public void newPublishTask(R01MPublish task) throws EJBException, R01MPublisherException {
		Throwable __ex = null;

		final R01JPublishServicesSL_lhos0g_LocalHomeImpl __home = (R01JPublishServicesSL_lhos0g_LocalHomeImpl)getEJBLocalHome();
		final MethodDescriptor __md = __home.md_eo_newPublishTask_com_solmevo_r01m_objects_publisher_R01MPublish;

		InvocationWrapper iw = null;

		try {
			iw = super.preInvoke(__md, DummyContextHandler.THE_ONE);
			
		}
		catch(NeedRealContextHandlerError e) {
			iw = super.preInvoke(__md, new EJBContextHandler(__md,
									new Object[]{task}));
		}

		final R01JPublishServicesSL_lhos0g_Intf __bean = (R01JPublishServicesSL_lhos0g_Intf)iw.getBean();

		int methodState = __bean.__WL_getMethodState();
		try {
			__bean.__WL_setMethodState(128);

			__bean.newPublishTask(task);

		} catch (Throwable e) {
			__ex = e;
			
		}
		finally {
			__bean.__WL_setMethodState(methodState);
		}

		try
		{
            super.postInvoke(iw, __ex);
			return;
		} catch (Exception e) {
			if (e instanceof EJBException)
				throw (EJBException)e;

                if (e instanceof R01MPublisherException) {
                    throw (R01MPublisherException)e;
                }
            
			throw new EJBException(
				"Unexpected exception in com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSLBean.newPublishTask():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e), e);
		}

	}

	/**
	 * Returns the single R01MPublish produced by the bean, or null when the bean fails and
	 * postInvoke then returns without throwing.
	 */
	public com.solmevo.r01m.objects.publisher.R01MPublish queryPublishTaskByOID(String oid) throws EJBException, R01MPublisherException {
		Throwable __ex = null;

		final R01JPublishServicesSL_lhos0g_LocalHomeImpl __home = (R01JPublishServicesSL_lhos0g_LocalHomeImpl)getEJBLocalHome();
		final MethodDescriptor __md = __home.md_eo_queryPublishTaskByOID_S;

		InvocationWrapper iw = null;

		try {
			iw = super.preInvoke(__md, DummyContextHandler.THE_ONE);
			
		}
		catch(NeedRealContextHandlerError e) {
			iw = super.preInvoke(__md, new EJBContextHandler(__md,
									new Object[]{oid}));
		}

		final R01JPublishServicesSL_lhos0g_Intf __bean = (R01JPublishServicesSL_lhos0g_Intf)iw.getBean();

		com.solmevo.r01m.objects.publisher.R01MPublish __result = null;

		int methodState = __bean.__WL_getMethodState();
		try {
			__bean.__WL_setMethodState(128);

			__result = __bean.queryPublishTaskByOID(oid);

		} catch (Throwable e) {
			__ex = e;
			
		}
		finally {
			__bean.__WL_setMethodState(methodState);
		}

		try
		{
            super.postInvoke(iw, __ex);
			return __result;
		} catch (Exception e) {
			if (e instanceof EJBException)
				throw (EJBException)e;

                if (e instanceof R01MPublisherException) {
                    throw (R01MPublisherException)e;
                }
            
			throw new EJBException(
				"Unexpected exception in com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSLBean.queryPublishTaskByOID():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e), e);
		}

	}

	public void remove() throws javax.ejb.RemoveException {
		// Removal goes through the base class with the home's md_eo_remove descriptor instead of
		// the preInvoke and postInvoke sequence used by the business methods.
		super.remove(((R01JPublishServicesSL_lhos0g_LocalHomeImpl)getEJBLocalHome()).md_eo_remove);
	}

        // A local object reference may not be serialized or deserialized;
        // both methods reject the attempt.

	private void writeObject(java.io.ObjectOutputStream os) throws java.io.IOException {
		// Throwing the unchecked EJBException from this hook makes ObjectOutputStream.writeObject
		// fail for any object graph that reaches this reference.
		throw new EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
	}

	private void readObject(java.io.ObjectInputStream os) throws java.io.IOException, ClassNotFoundException {
		// Likewise, reading a stream that holds such a reference fails at this point.
		throw new EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
	}

}
