/*
 * Checks unpublish against the file-system outbox, which setUp places at workDir/outbox. Index
 * files are named codApp-n0001-[oid]-millis.exp, with one file per destination folder. Each test
 * uses its own oid, and filesOf keeps only paths that contain [oid], so files left by other tests
 * in the shared outbox are ignored.
 */
package com.solmevo.r01j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSLLocal;
import com.solmevo.r01m.exceptions.R01MPublisherException;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Unpublish jobs with the shipped settings: the file-system outbox (here in a folder of the test's own).
 */
public class R01JUnPublishTest extends R01JTestSupport {

	/**
	 * The class name is used as an XML element name to add one more resource item to the
	 * publication XML.
	 */
	private static final String RESOURCE_ITEM = "com.solmevo.r01m.objects.publisher.R01MPublicationResourceItem";
	private static R01JPublishServicesSLLocal publisher;
	private static File outbox;

	@BeforeClass
	public static void deployBeans() throws Exception {
		setUp(new String[0]);
		publisher = localPublisher();
		outbox = new File(workDir,"outbox");
	}

	@Test
	public void unpublishNowRenamesTheRegeneratedIndexFilesToTheExpirationName() throws Exception {
		String oid = newOid();
		publisher.newPublishTask(publication(oid));
		// before and after bracket the unpublish call. The milliseconds between the prefix and
		// ".exp" must fall within that window.
		long before = System.currentTimeMillis();
		publisher.newUnPublishTask(oid);
		long after = System.currentTimeMillis();

		List files = filesOf(outbox,oid);
		assertEquals(2,files.size());
		String name = ((String)files.get(0)).substring("WEB_INTERNET/".length());
		assertEquals(Arrays.asList(new String[]{"WEB_INTERNET/"+name,"WEB_INTRANET/"+name}),files);
		String prefix = "r01c-n0001-["+oid+"]-";
		assertTrue(name,name.startsWith(prefix) && name.endsWith(".exp"));
		long millis = Long.parseLong(name.substring(prefix.length(),name.length()-".exp".length()));
		assertTrue(before<=millis && millis<=after);
		// Each resource description is written on its own line and ends with a newline.
		assertEquals("/contenidos/noticia/n0001/es_def/index.shtml\n/contenidos/noticia/n0001/es_def/adjuntos/informe.pdf\n",
					 read(new File(outbox,"WEB_INTRANET/"+name).getPath()));
	}

	@Test
	public void programmedUnpublishTakesTheProgrammedDateInTheExpirationName() throws Exception {
		String oid = newOid();
		publisher.newPublishTask(publication(oid));
		publisher.newUnPublishTask(oid,"25/12/2030 10:00:00");

		String name = expirationName("r01c",oid,"25/12/2030 10:00:00");
		assertEquals(Arrays.asList(new String[]{"WEB_INTERNET/"+name,"WEB_INTRANET/"+name}),filesOf(outbox,oid));
	}

	@Test
	public void programmedUnpublishRefusesEmptyAndMalformedDates() throws Exception {
		String oid = newOid();
		publisher.newPublishTask(publication(oid));
		// The dates are empty, in the wrong field order, with day 32, and without a time. Each
		// must be refused, and no index file may be left.
		String[] dates = {"","2030-12-25 10:00:00","32/12/2030 10:00:00","25/12/2030"};
		for (int i=0; i<dates.length; i++) {
			try {
				publisher.newUnPublishTask(oid,dates[i]);
				fail("the date '"+dates[i]+"' was accepted");
			} catch (R01MPublisherException expected) {
			}
		}
		assertTrue(filesOf(outbox,oid).isEmpty());
	}

	@Test
	public void unpublishOfAnUnknownOidIsRefused() throws Exception {
		try {
			publisher.newUnPublishTask(newOid());
			fail("an unknown oid was unpublished");
		} catch (R01MPublisherException expected) {
		}
	}

	@Test
	public void existingIndexFilesAreRenamedAndNoneRegenerated() throws Exception {
		String oid = newOid();
		publisher.newPublishTask(publication(oid));
		File folder = new File(outbox,"WEB_OTHER");
		folder.mkdirs();
		// An existing index file for the oid, in a folder of its own, must be renamed to the
		// expiration name. No files are generated for WEB_INTERNET or WEB_INTRANET, so exactly one
		// file results.
		new File(folder,"r01c-n0001-["+oid+"].idx").createNewFile();
		publisher.newUnPublishTask(oid,"25/12/2030 10:00:00");

		String name = expirationName("r01c",oid,"25/12/2030 10:00:00");
		assertEquals(Collections.singletonList("WEB_OTHER/"+name),filesOf(outbox,oid));
	}

	@Test
	public void portalIndexFilesHoldOnlyPagesAndVAStylesWithThePortalCode() throws Exception {
		String oid = newOid();
		// The prefix becomes portal, and the two resources become a page and a VAStyles
		// stylesheet. A logo.gif is added before </resourcesList>.
		publisher.newPublishTask(publication(oid,new String[]{
			"<deploymentNamePrefix>content</deploymentNamePrefix>","<deploymentNamePrefix>portal</deploymentNamePrefix>",
			"/contenidos/noticia/n0001/es_def/index.shtml","/pages/portal/abc-home/index.shtml",
			"/contenidos/noticia/n0001/es_def/adjuntos/informe.pdf","/styles/abc-VAStyles.css",
			"</resourcesList>","<"+RESOURCE_ITEM+"><description>/pages/portal/abc-home/logo.gif</description></"+RESOURCE_ITEM+"></resourcesList>"}));
		publisher.newUnPublishTask(oid,"25/12/2030 10:00:00");

		// Portal publications use the code r01p. The content keeps only the page and the
		// stylesheet, each prefixed with abc/html, and leaves out logo.gif.
		String name = expirationName("r01p",oid,"25/12/2030 10:00:00");
		assertEquals(Arrays.asList(new String[]{"WEB_INTERNET/"+name,"WEB_INTRANET/"+name}),filesOf(outbox,oid));
		assertEquals("abc/html/pages/portal/abc-home/index.shtml\nabc/html/styles/abc-VAStyles.css\n",
					 read(new File(outbox,"WEB_INTERNET/"+name).getPath()));
	}

	@Test
	public void unknownDeploymentPrefixIsRefused() throws Exception {
		String oid = newOid();
		// With the deployment prefix other, the unpublish must be refused and no index file
		// written.
		publisher.newPublishTask(publication(oid,new String[]{"<deploymentNamePrefix>content</deploymentNamePrefix>","<deploymentNamePrefix>other</deploymentNamePrefix>"}));
		try {
			publisher.newUnPublishTask(oid);
			fail("a publication of prefix 'other' was unpublished");
		} catch (R01MPublisherException expected) {
		}
		assertTrue(filesOf(outbox,oid).isEmpty());
	}
}
