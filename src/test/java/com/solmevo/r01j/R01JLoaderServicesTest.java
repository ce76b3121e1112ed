/*
 * Checks the loader bean's configuration lookups against the shipped settings, which setUp copies
 * with no replacements. The local view reads single systems and is used to test reset. The remote
 * view lists the destination systems and refuses a destination oid asked for as a source.
 */
package com.solmevo.r01j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL;
import com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSLHome;
import com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSLLocal;
import com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSLLocalHome;
import com.solmevo.r01j.objects.R01MInvocationType;
import com.solmevo.r01j.publisher.R01JPublisherConfig;
import com.solmevo.r01m.config.objects.publisher.R01MPublisherDestinationSystem;
import com.solmevo.r01m.config.objects.publisher.R01MPublisherSourceSystem;
import com.solmevo.r01m.exceptions.R01MConfigLoadException;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Loader jobs with the shipped settings, through the local view and, for the lists and an unknown system, the remote view
 */
public class R01JLoaderServicesTest extends R01JTestSupport {

	private static R01JLoaderServicesSLLocal loader;
	private static R01JLoaderServicesSL remoteLoader;

	@BeforeClass
	public static void deployBeans() throws Exception {
		setUp(new String[0]);
		// Both views are created once for the whole class and read the same copied settings file.
		loader = ((R01JLoaderServicesSLLocalHome)lookup(R01JLoaderServicesSLLocalHome.JNDI_NAME)).create();
		remoteLoader = ((R01JLoaderServicesSLHome)lookup(R01JLoaderServicesSLHome.JNDI_NAME)).create();
	}

	@Test
	public void loadSystemConfigGivesTheSourceSystem() throws Exception {
		R01MPublisherSourceSystem source = (R01MPublisherSourceSystem)loader.loadSystemConfig(R01JPublisherConfig.PUBLISHER_SOURCE_SYSTEMS,"r01web");
		assertEquals("WEB",source.getName());
		assertEquals("Command",source.getSelectedInvocationType());
		// The shipped WEB source selects the Command invocation type. Its command carries the
		// $deployment variable that the command invoker fills in.
		assertTrue(((R01MInvocationType)source.getInvocationTypes().get("Command")).getCommand().startsWith("bash stubs/opendeploy/iwodcmd start $deployment"));
	}

	@Test
	public void loadSystemsConfigsGivesEverySystemByName() throws Exception {
		Map destinations = remoteLoader.loadSystemsConfigs(R01JPublisherConfig.PUBLISHER_DESTINATION_SYSTEMS);
		// Both sides are put into TreeSets, so the order of the map's keys does not matter.
		assertEquals(new TreeSet(Arrays.asList(new String[]{"INTERNET","INTRANET"})),new TreeSet(destinations.keySet()));
		assertEquals("r01intranet",((R01MPublisherDestinationSystem)destinations.get("INTRANET")).getOid());
	}

	@Test
	public void resetReadsTheConfigurationAgain() throws Exception {
		// The settings file gets an extra EXTRANET destination. Before reset the count is still 2,
		// so loaded configurations are kept between calls. After reset the new system is found by
		// its oid.
		assertEquals(2,loader.loadSystemsConfigs(R01JPublisherConfig.PUBLISHER_DESTINATION_SYSTEMS).size());
		String settings = read(workDir+"/r01j/r01j.properties.xml");
		writeSettings(settings.replace("</destinationSystems>","<system oid=\"r01extranet\" name=\"EXTRANET\"/></destinationSystems>"));
		try {
			assertEquals(2,loader.loadSystemsConfigs(R01JPublisherConfig.PUBLISHER_DESTINATION_SYSTEMS).size());
			loader.reset();
			assertEquals("EXTRANET",((R01MPublisherDestinationSystem)loader.loadSystemConfig(R01JPublisherConfig.PUBLISHER_DESTINATION_SYSTEMS,"r01extranet")).getName());
		} finally {
			// The original file is restored and reset again, so the other tests in the class still
			// see the two shipped destinations.
			writeSettings(settings);
			loader.reset();
		}
	}

	@Test
	public void unknownTypeOrSystemIsRefused() throws Exception {
		try {
			// A type value that matches none of the configuration types must raise
			// R01MConfigLoadException.
			loader.loadSystemsConfigs(99);
			fail("type 99 was loaded");
		} catch (R01MConfigLoadException expected) {
		}
		try {
			// r01internet is looked up among the source systems, where it does not belong, so the
			// lookup must fail.
			remoteLoader.loadSystemConfig(R01JPublisherConfig.PUBLISHER_SOURCE_SYSTEMS,"r01internet");
			fail("a destination system was loaded as a source system");
		} catch (R01MConfigLoadException expected) {
		}
	}
}
