/*
 * Repeats the unpublish with a different outbox accessor class and with basePath and relPath
 * changed, so the index files are written below workDir/repository (setUp points
 * r01m.repository.dir there). A second unpublish at a later date must find the same files and
 * rename them to the new expiration name.
 */
package com.solmevo.r01j;

import static org.junit.Assert.assertEquals;

import com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSLLocal;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

/**
 * Unpublish through the content repository's outbox (R01JUnPublisherOutBoxAccesorIWImpl)
 */
public class R01JRepositoryOutBoxTest extends R01JTestSupport {

	@Test
	public void unpublishWritesAndRenamesTheIndexFilesInTheRepository() throws Exception {
		// These pairs are applied first. The original basePath is already gone when setUp rewrites
		// basePath to workDir, so that rewrite does not happen.
		setUp(new String[]{"R01JUnPublisherOutBoxAccesorFileSystemImpl","R01JUnPublisherOutBoxAccesorIWImpl",
						   "<basePath>target/r01j/</basePath>","<basePath>//iwmnt/default/main/r01/WORKAREA/outbox/</basePath>",
						   "<relPath>outbox</relPath>","<relPath>unpublish</relPath>"});
		R01JPublishServicesSLLocal publisher = localPublisher();
		String oid = newOid();
		publisher.newPublishTask(publication(oid));
		publisher.newUnPublishTask(oid,"25/12/2030 10:00:00");

		String name = expirationName("r01c",oid,"25/12/2030 10:00:00");
		// There is one index file per destination folder, WEB_INTERNET and WEB_INTRANET, and both
		// have the expiration name for 25/12/2030.
		assertEquals(Arrays.asList(new String[]{"WEB_INTERNET/"+name,"WEB_INTRANET/"+name}),
					 filesOf(new File(workDir,"repository/default/main/r01/WORKAREA/outbox/unpublish"),oid));

		// a second unpublish finds the files by walking the repository and renames them again
		publisher.newUnPublishTask(oid,"26/12/2030 10:00:00");
		name = expirationName("r01c",oid,"26/12/2030 10:00:00");
		assertEquals(Arrays.asList(new String[]{"WEB_INTERNET/"+name,"WEB_INTRANET/"+name}),
					 filesOf(new File(workDir,"repository/default/main/r01/WORKAREA/outbox/unpublish"),oid));
	}
}
