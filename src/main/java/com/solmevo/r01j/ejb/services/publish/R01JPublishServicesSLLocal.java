/*
 * Local view of the publish-task service, through which callers in the same application add
 * publish and unpublish tasks, look tasks up by oid, status or user, and update a task's XML or
 * programmed status. Unlike the remote interface, calls pass arguments by reference and report
 * container faults as EJBException rather than RemoteException.
 */
package com.solmevo.r01j.ejb.services.publish;

import com.solmevo.r01m.exceptions.R01MPublisherException;
import com.solmevo.r01m.objects.publisher.R01MPublish;

import java.util.Collection;

import javax.ejb.EJBException;

public interface R01JPublishServicesSLLocal extends javax.ejb.EJBLocalObject {
	public void newPublishTask(R01MPublish task) throws EJBException, R01MPublisherException;

	public void newUnPublishTask(String oid) throws EJBException, R01MPublisherException;
	public void newUnPublishTask(String oid,String programmedUnpublishDate) throws EJBException, R01MPublisherException;
	public R01MPublish queryPublishTaskByOID(String oid)throws EJBException, R01MPublisherException;
	public Collection queryPublishTaskByPublicationStatus(String publicationStatus) throws EJBException, R01MPublisherException;
	public void updatePublicationXML(String oid,String publicationXML) throws EJBException, R01MPublisherException;
	public void updateProgrammedPublicationStatus(String oid,String publicationStatus) throws EJBException, R01MPublisherException;

	public Collection queryPublishTaskByUser (String user) throws EJBException, R01MPublisherException;
}
