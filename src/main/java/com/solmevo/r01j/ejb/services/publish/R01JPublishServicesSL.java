package com.solmevo.r01j.ejb.services.publish;

import com.solmevo.r01m.exceptions.R01MPublisherException;
import com.solmevo.r01m.objects.publisher.R01MPublish;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.EJBObject;

/**
 * Remote view of the publish service. Every method also declares RemoteException because callers
 * reach it through a remote stub, where transport failures surface that way.
 */
public interface R01JPublishServicesSL extends EJBObject {

	/**************************************************************************
	 * Add a new publication task
	 * @param task
	 * @throws R01MPublisherException
	 */
	public void newPublishTask(R01MPublish task) throws R01MPublisherException, RemoteException;
	/**************************************************************************
	 * Add a new unpublication task for this oid
	 * @param oid
	 * @throws R01MPublisherException
	 */
	public void newUnPublishTask(String oid) throws R01MPublisherException, RemoteException;
	/**************************************************************************
	 * Add a new unpublication task for this oid
	 * @param oid
	 * @param programmedUnpublishDate
	 * @throws R01MPublisherException
	 */
	public void newUnPublishTask(String oid,String programmedUnpublishDate) throws R01MPublisherException, RemoteException;

	/**************************************************************************
	 * Query for a task by its oid.
	 * @param oid
	 * @throws R01MPublisherException
	 */
	public R01MPublish queryPublishTaskByOID(String oid)
		throws R01MPublisherException, RemoteException;
	/**
	 * @param publicationStatus
	 * @throws R01MPublisherException
	 */
	public Collection queryPublishTaskByPublicationStatus(String publicationStatus) throws R01MPublisherException, RemoteException;
	/**
	 * @param oid
	 * @param publicationXML
	 * @throws R01MPublisherException
	 */
	public void updatePublicationXML(String oid,String publicationXML) throws R01MPublisherException, RemoteException;
	/**
	 * @param oid
	 * @param publicationStatus
	 * @throws R01MPublisherException
	 */
	public void updateProgrammedPublicationStatus(String oid,String publicationStatus) throws R01MPublisherException, RemoteException;

	/**************************************************************************
	 * Query for the tasks of a user.
	 * @param user
	 * @throws R01MPublisherException
	 */
	public Collection queryPublishTaskByUser(String user)
		throws R01MPublisherException, RemoteException;

}
