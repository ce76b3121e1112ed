/*
 * Stateless publish bean whose only working state is a R01JPublisherServices delegate. The
 * delegate is built in ejbCreate and dropped in ejbRemove, so every business method depends on
 * ejbCreate having run first. Arguments and results go to and from the delegate unchanged.
 */
package com.solmevo.r01j.ejb.services.publish;

import com.solmevo.r01j.services.R01JPublisherServices;
import com.solmevo.r01m.exceptions.R01MPublisherException;
import com.solmevo.r01m.objects.publisher.R01MPublish;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Stateless session bean of the publish service. Each business method hands the call on to R01JPublisherServices.
 */
public class R01JPublishServicesSLBean implements SessionBean {

	private SessionContext _sessionContext = null;
	/**
	 * One delegate per bean instance; a stateless instance serves calls from many clients, so any
	 * state the delegate keeps is shared by all of them.
	 */
	private R01JPublisherServices _publisher = null;

	public void ejbCreate() throws CreateException {
		_publisher = new R01JPublisherServices();
	}

	public void ejbActivate() throws EJBException {
	}

	public void ejbPassivate() throws EJBException {
	}

	public void ejbRemove() throws EJBException {
		// Ends the delegate's use; the container calls no business method on an instance after
		// ejbRemove.
		_publisher = null;
	}

	public void setSessionContext(SessionContext sessionContext) throws EJBException {
		_sessionContext = sessionContext;
	}

	public void unsetSessionContext() {
		_sessionContext = null;
	}

	/**
	 * Exceptions from the delegate, including R01MPublisherException, reach the caller unchanged.
	 */
	public void newPublishTask(R01MPublish pubInfo) throws EJBException, R01MPublisherException {
		_publisher.newPublishTask(pubInfo);
	}

	public void newUnPublishTask(String publicationOID) throws EJBException, R01MPublisherException {
		_publisher.newUnPublishTask(publicationOID);
	}

	/**
	 * The date stays an unparsed String here; the example's usage text gives its form as
	 * dd/MM/yyyy HH:mm:ss.
	 */
	public void newUnPublishTask(String publicationOID, String programmedUnpublishDate) throws EJBException, R01MPublisherException {
		_publisher.newUnPublishTask(publicationOID,programmedUnpublishDate);
	}

	public R01MPublish queryPublishTaskByOID(String publicationOID) throws EJBException, R01MPublisherException {
		return _publisher.queryPublishTaskByOID(publicationOID);
	}

	public Collection queryPublishTaskByPublicationStatus(String publicationStatus) throws EJBException, R01MPublisherException {
		return _publisher.queryPublishTaskByPublicationStatus(publicationStatus);
	}

	public Collection queryPublishTaskByUser(String publicationUser) throws EJBException, R01MPublisherException {
		return _publisher.queryPublishTaskByUser(publicationUser);
	}

	public void updateProgrammedPublicationStatus(String publicationOID, String publicationStatus) throws EJBException, R01MPublisherException {
		_publisher.updateProgrammedPublicationStatus(publicationOID,publicationStatus);
	}

	public void updatePublicationXML(String publicationOID, String publicationXML) throws EJBException, R01MPublisherException {
		_publisher.updatePublicationXML(publicationOID,publicationXML);
	}
}
