/*
 * Declares the bean-class contract of the stateless publish-services EJB as a WebLogic enterprise
 * bean: the EJB lifecycle callbacks that the container drives, and the business operations that
 * create publish and unpublish tasks, look tasks up by OID, status or user, and change a task's
 * programmed status or XML.
 */
package com.solmevo.r01j.ejb.services.publish;

import com.solmevo.r01m.exceptions.R01MPublisherException;
import com.solmevo.r01m.objects.publisher.R01MPublish;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public interface R01JPublishServicesSL_lhos0g_Intf extends WLEnterpriseBean {

	void ejbActivate() throws EJBException, RemoteException;

	void ejbCreate() throws CreateException;

	void ejbPassivate() throws EJBException, RemoteException;

	void ejbRemove() throws EJBException, RemoteException;

	void newPublishTask(R01MPublish pubInfo)
			throws EJBException, R01MPublisherException;

	/**
	 * Overloaded with the method below, which also takes a programmed unpublish date, passed as a
	 * String rather than as a date type.
	 */
	void newUnPublishTask(String publicationOID)
			throws EJBException, R01MPublisherException;

	void newUnPublishTask(String publicationOID,
			String programmedUnpublishDate)
			throws EJBException, R01MPublisherException;

	R01MPublish queryPublishTaskByOID(String publicationOID)
			throws EJBException, R01MPublisherException;

	Collection queryPublishTaskByPublicationStatus(
			String publicationStatus)
			throws EJBException, R01MPublisherException;

	Collection queryPublishTaskByUser(String publicationUser)
			throws EJBException, R01MPublisherException;

	/**
	 * In the EJB session-bean lifecycle the container calls this before ejbCreate.
	 */
	void setSessionContext(SessionContext sessionContext)
			throws EJBException;

	void unsetSessionContext();

	void updateProgrammedPublicationStatus(
			String publicationOID, String publicationStatus)
			throws EJBException, R01MPublisherException;

	void updatePublicationXML(String publicationOID,
			String publicationXML)
			throws EJBException, R01MPublisherException;

}
