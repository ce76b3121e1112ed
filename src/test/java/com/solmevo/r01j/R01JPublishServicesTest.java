/*
 * Checks the publish bean's publish, query and update jobs from one deployment shared by the whole
 * class. Each test makes its own oid with newOid, so publications stored by earlier tests do not
 * disturb its checks. setUp adds three source systems, and tests reach them by swapping r01web for
 * another source in the publication XML.
 */
package com.solmevo.r01j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSL;
import com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSLHome;
import com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSLLocal;
import com.solmevo.r01m.exceptions.R01MPublisherException;
import com.solmevo.r01m.objects.publisher.R01MPublish;

import java.util.Arrays;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Publish, query and update jobs, with the shipped settings (the deployment command runs) and three more sources:
 * one whose command fails, one whose invocation type has no invoker class and one with no invocation type.
 */
public class R01JPublishServicesTest extends R01JTestSupport {

	private static R01JPublishServicesSLLocal publisher;

	@BeforeClass
	public static void deployBeans() throws Exception {
		// The closing tag is replaced by three new system elements followed by the tag again, so
		// the new systems join the shipped sources. r01ws selects WebServices, and r01none has no
		// invocation type.
		setUp(new String[]{"</sourceSystems>",
			"<system oid=\"r01fail\" name=\"FAIL\" invocationType=\"Command\"><invocationType name=\"Command\">"
			+ "<command>bash stubs/opendeploy/iwodcmd start $deployment -k oid</command></invocationType></system>"
			+ "<system oid=\"r01ws\" name=\"WS\" invocationType=\"WebServices\"><invocationType name=\"WebServices\"/></system>"
			+ "<system oid=\"r01none\" name=\"NONE\"/></sourceSystems>"});
		publisher = localPublisher();
	}

	@Test
	public void publishRunsTheDeploymentAndStoresThePublication() throws Exception {
		String oid = newOid();
		publisher.newPublishTask(publication(oid));

		R01MPublish stored = publisher.queryPublishTaskByOID(oid);
		assertEquals("Completed",stored.status);
		assertNotNull(stored.enddate);
		assertEquals(2,stored.resourcesList.size());
		// The record file must hold this oid's line, with resources and targets joined by commas
		// in the same way the command invoker builds $resources and $destinations.
		assertTrue(read("target/opendeploy/deployments.log").contains("start content oid="+oid
				+" resources=/contenidos/noticia/n0001/es_def/index.shtml,/contenidos/noticia/n0001/es_def/adjuntos/informe.pdf"
				+" targets=r01internet,r01intranet"));
	}

	@Test
	public void aSecondPublishOfTheSameOidIsRefused() throws Exception {
		String oid = newOid();
		publisher.newPublishTask(publication(oid));
		try {
			// The first publish of this oid succeeded, so the second one must raise
			// R01MPublisherException.
			publisher.newPublishTask(publication(oid));
			fail("a second publish of "+oid+" was accepted");
		} catch (R01MPublisherException expected) {
		}
	}

	@Test
	public void failingDeployCommandIsStoredAsFailed() throws Exception {
		String oid = newOid();
		// A failing command raises no exception. The publication is still stored, with status
		// Failed, which matches the invoker's mapping of a non-zero exit code.
		publisher.newPublishTask(publication(oid,new String[]{"<source>r01web</source>","<source>r01fail</source>"}));
		assertEquals("Failed",publisher.queryPublishTaskByOID(oid).status);
	}

	@Test
	public void sourceWithoutInvocationTypeOrInvokerClassIsRefused() throws Exception {
		String[] sources = {"r01none","r01ws"};
		for (int i=0; i<sources.length; i++) {
			String oid = newOid();
			try {
				// Each refused source must raise an exception. The query that follows must also
				// fail, which shows that nothing was stored for a refused publication.
				publisher.newPublishTask(publication(oid,new String[]{"<source>r01web</source>","<source>"+sources[i]+"</source>"}));
				fail("source "+sources[i]+" published");
			} catch (R01MPublisherException expected) {
			}
			try {
				publisher.queryPublishTaskByOID(oid);
				fail("the refused publication "+oid+" was stored");
			} catch (R01MPublisherException expected) {
			}
		}
	}

	@Test
	public void queryOfAnUnknownOidIsRefused() throws Exception {
		try {
			publisher.queryPublishTaskByOID(newOid());
			fail("an unknown oid was found");
		} catch (R01MPublisherException expected) {
		}
	}

	@Test
	public void queryByUserGivesThePublicationsTheUserRequested() throws Exception {
		// The user name is unique to this run. The third publication keeps the example's user, so
		// only first and second match, in that order.
		String user = "user-"+newOid();
		String first = newOid();
		String second = newOid();
		publisher.newPublishTask(publication(first,new String[]{"<user>jgarcia</user>","<user>"+user+"</user>"}));
		publisher.newPublishTask(publication(second,new String[]{"<user>jgarcia</user>","<user>"+user+"</user>"}));
		publisher.newPublishTask(publication(newOid()));

		assertEquals(Arrays.asList(new String[]{first,second}),oids(publisher.queryPublishTaskByUser(user)));
		assertTrue(publisher.queryPublishTaskByUser("nobody-"+user).isEmpty());
	}

	@Test
	public void queryByStatusGivesThePublicationsInThatStatus() throws Exception {
		String oid = newOid();
		publisher.newPublishTask(publication(oid));

		assertTrue(oids(publisher.queryPublishTaskByPublicationStatus("Completed")).contains(oid));
		// No publication ever gets the status "status-"+oid, so the query returns an empty
		// collection.
		assertTrue(publisher.queryPublishTaskByPublicationStatus("status-"+oid).isEmpty());
	}

	@Test
	public void updateProgrammedPublicationStatusChangesBothRows() throws Exception {
		String oid = newOid();
		publisher.newPublishTask(publication(oid));
		String status = "status-"+oid;
		// The new status must show both through the query by oid and through the query by status.
		// The status query must return this oid alone.
		publisher.updateProgrammedPublicationStatus(oid,status);

		assertEquals(status,publisher.queryPublishTaskByOID(oid).status);
		assertEquals(Collections.singletonList(oid),oids(publisher.queryPublishTaskByPublicationStatus(status)));
	}

	@Test
	public void updatePublicationXMLReplacesTheStoredDescriptor() throws Exception {
		String oid = newOid();
		publisher.newPublishTask(publication(oid));
		// The descriptor is passed as raw XML. Only the user element differs, and the stored
		// publication must then report the new user.
		publisher.updatePublicationXML(oid,publicationXml(oid,new String[]{"<user>jgarcia</user>","<user>mlopez</user>"}));

		assertEquals("mlopez",publisher.queryPublishTaskByOID(oid).user);
	}

	@Test
	public void remoteViewReachesTheBeanThroughItsStub() throws Exception {
		R01JPublishServicesSL remote = ((R01JPublishServicesSLHome)lookup(R01JPublishServicesSLHome.JNDI_NAME)).create();
		// The remote view returns a generated stub class, not the bean itself. The check pins that
		// class's name suffix.
		assertTrue(remote.getClass().getName().endsWith("_EOImpl_813_WLStub"));
		String oid = newOid();
		remote.newPublishTask(publication(oid));

		// A publish and a query go through the remote view. A query for an unknown oid must still
		// raise R01MPublisherException through it.
		assertEquals(oid,remote.queryPublishTaskByOID(oid).getOid());
		try {
			remote.queryPublishTaskByOID(newOid());
			fail("an unknown oid was found");
		} catch (R01MPublisherException expected) {
		}
	}
}
