/*
 * Turns simulationOnly on and checks that a publish still stores Completed but leaves no line for
 * its oid in the deployment record.
 */
package com.solmevo.r01j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.solmevo.r01m.objects.publisher.R01MPublish;

import java.io.File;

import org.junit.Test;

/**
 * simulationOnly true: no deployment command runs and the publication is stored as Completed
 */
public class R01JSimulationTest extends R01JTestSupport {

	@Test
	public void simulatedPublishRunsNoCommandAndStoresCompleted() throws Exception {
		setUp(new String[]{"<simulationOnly>false</simulationOnly>","<simulationOnly>true</simulationOnly>"});
		String oid = newOid();
		localPublisher().newPublishTask(publication(oid));

		R01MPublish stored = localPublisher().queryPublishTaskByOID(oid);
		assertEquals("Completed",stored.status);
		File record = new File("target/opendeploy/deployments.log");
		// The record file may not exist at all. The trailing space stops a longer oid such as
		// t…x10 from matching t…x1.
		assertFalse(record.exists() && read(record.getPath()).contains("oid="+oid+" "));
	}
}
