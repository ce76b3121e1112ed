/* Stand-in for the r01m model: business delegate of the publisher. */
package com.solmevo.r01m.services.bzd;

import com.solmevo.r01m.exceptions.R01MPublisherException;
import com.solmevo.r01m.objects.publisher.R01MPublish;

import java.util.Collection;

public interface R01MPublisherBzd
{
	public void newPublishTask(R01MPublish pubInfo) throws R01MPublisherException;

	public void newUnPublishTask(String publicationOID) throws R01MPublisherException;

	public void newUnPublishTask(String publicationOID, String programmedUnpublishDate) throws R01MPublisherException;

	public Collection queryPublishTaskByUser(String user) throws R01MPublisherException;

	public Collection queryPublishTaskByPublicationStatus(String status) throws R01MPublisherException;

	public R01MPublish queryPublishTaskByOID(String publicationOid) throws R01MPublisherException;

	public void updateProgrammedPublicationStatus(String publicationOid, String status) throws R01MPublisherException;

	public void updatePublicationXML(String publicationOid, String xmlDescriptor) throws R01MPublisherException;
}
