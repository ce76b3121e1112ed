/*
 * Checks the arguments against fixed job lists and counts, deploys the beans, then gets the loader
 * bean for configuration jobs or the publish bean for all other jobs through JNDI. Results go to
 * standard output as XML through _print, and input files are read by _read. Exit status is 2 for
 * bad arguments and 1 when the service throws a publisher or configuration exception; any other
 * exception leaves main uncaught.
 */
package com.solmevo.r01j.example;

import com.solmevo.r01f.xml.marshalling.XOManager;
import com.solmevo.r01j.ejb.entity.publication.R01JPublicationCMPLocalHome;
import com.solmevo.r01j.ejb.entity.request.R01JRequestCMPLocalHome;
import com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL;
import com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSLHome;
import com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL_xsbxim_HomeImpl;
import com.solmevo.r01j.ejb.services.loaders.R01JLoaderServicesSL_xsbxim_LocalHomeImpl;
import com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSL;
import com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSLHome;
import com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSL_lhos0g_HomeImpl;
import com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSL_lhos0g_LocalHomeImpl;
import com.solmevo.r01m.exceptions.R01MConfigLoadException;
import com.solmevo.r01m.exceptions.R01MPublisherException;
import com.solmevo.r01m.objects.publisher.R01MPublish;
import com.solmevo.r01m.utils.R01MConstants;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import javax.naming.InitialContext;

import weblogic.deploy.EJBDeployer;

/**
 * Runs one job of the publisher services as a remote client does: JNDI lookup of the remote home, create,
 * the call through the stub. First it does the host's part: it deploys the beans and binds their homes.
 */
public class R01JPublisherExample {

	private static final String USAGE = "usage: R01JPublisherExample publish <publication.xml> | query <oid> | user <user> | status <status>"
									  + " | unpublish <oid> [dd/MM/yyyy HH:mm:ss] | update-status <oid> <status> | update-xml <oid> <file>"
									  + " | config <type> [sysId] | reset";

	/**
	 * WebLogic's part: the beans of the EJB jar, deployed and bound in JNDI
	 */
	public static void deploy() throws Exception {
		EJBDeployer.deployEntity(R01JPublicationCMPLocalHome.class);
		EJBDeployer.deployEntity(R01JRequestCMPLocalHome.class);
		EJBDeployer.deploySession(R01JPublishServicesSL_lhos0g_HomeImpl.class);
		EJBDeployer.deploySession(R01JPublishServicesSL_lhos0g_LocalHomeImpl.class);
		EJBDeployer.deploySession(R01JLoaderServicesSL_xsbxim_HomeImpl.class);
		EJBDeployer.deploySession(R01JLoaderServicesSL_xsbxim_LocalHomeImpl.class);
	}

	public static void main(String[] args) throws Exception {
		// With no arguments job is empty and params is -1, so no condition below matches and the
		// usage text is printed.
		String job = args.length>0 ? args[0] : "";
		int params = args.length-1;
		// A job is accepted only with its listed argument count: "unpublish" and "config" appear
		// in both lists because they take one or two parameters, while "reset" takes none.
		boolean valid = (params==1 && Arrays.asList(new String[]{"publish","query","user","status","unpublish","config"}).contains(job))
					 || (params==2 && Arrays.asList(new String[]{"unpublish","update-status","update-xml","config"}).contains(job))
					 || (params==0 && job.equals("reset"));
		// The config type must be an optional minus sign and digits, so "config 1" passes and
		// "config src" fails; a digit string outside the int range still passes and makes
		// Integer.parseInt throw NumberFormatException below.
		if (valid && job.equals("config") && !args[1].matches("-?[0-9]+")) valid = false;
		if (!valid) {
			System.err.println(USAGE);
			// Exit code 2 marks a usage error; nothing has been deployed or looked up yet.
			System.exit(2);
		}

		// Must run before the lookups, since the homes are found under the JNDI names of the
		// deployed beans.
		deploy();
		InitialContext ctx = new InitialContext();
		try {
			if (job.equals("config") || job.equals("reset")) {
				R01JLoaderServicesSL loader = ((R01JLoaderServicesSLHome)ctx.lookup(R01JLoaderServicesSLHome.JNDI_NAME)).create();
				if (job.equals("reset")) {
					loader.reset();
					System.out.println("OK");
				}
				else if (params==1) _print(loader.loadSystemsConfigs(Integer.parseInt(args[1])));
				else				_print(loader.loadSystemConfig(Integer.parseInt(args[1]),args[2]));
				// Skips the publisher lookup; the finally block still closes the context.
				return;
			}
			R01JPublishServicesSL publisher = ((R01JPublishServicesSLHome)ctx.lookup(R01JPublishServicesSLHome.JNDI_NAME)).create();
			if (job.equals("publish")) {
				// The file is read as UTF-8 text and unmarshalled with the publisher model map
				// file; its oid is then used to read the stored task back.
				R01MPublish pubInfo = (R01MPublish)XOManager.getObject(R01MConstants.PUBLISHERMODEL_MAPFILE,_read(args[1]));
				publisher.newPublishTask(pubInfo);
				_print(publisher.queryPublishTaskByOID(pubInfo.getOid()));
			}
			else if (job.equals("query"))		 _print(publisher.queryPublishTaskByOID(args[1]));
			else if (job.equals("user"))		 _print(publisher.queryPublishTaskByUser(args[1]));
			else if (job.equals("status"))		 _print(publisher.queryPublishTaskByPublicationStatus(args[1]));
			else {
				// Relies on the validation above: the final else is reached only for update-xml,
				// whose file path is args[2].
				if (job.equals("unpublish") && params==1) publisher.newUnPublishTask(args[1]);
				else if (job.equals("unpublish"))		   publisher.newUnPublishTask(args[1],args[2]);
				else if (job.equals("update-status"))	   publisher.updateProgrammedPublicationStatus(args[1],args[2]);
				else									   publisher.updatePublicationXML(args[1],_read(args[2]));
				System.out.println("OK");
			}
		} catch (R01MPublisherException pubEx) {
			System.out.println(pubEx.getMessage());
			// System.exit does not return, so ctx.close() in the finally block is not reached on
			// this path.
			System.exit(1);
		} catch (R01MConfigLoadException cfgEx) {
			System.out.println(cfgEx.getMessage());
			System.exit(1);
		} finally {
			ctx.close();
		}
	}

	/**
	 * A Collection prints its size and then each element through a recursive call, so "0
	 * publication(s)" is all an empty one prints; anything else, including the Map from
	 * loadSystemsConfigs, is marshalled whole.
	 */
	private static void _print(Object result) throws Exception {
		if (result instanceof Collection) {
			System.out.println(((Collection)result).size()+" publication(s)");
			for (Iterator it = ((Collection)result).iterator(); it.hasNext();) _print(it.next());
		}
		else System.out.println(XOManager.getXML(R01MConstants.PUBLISHERMODEL_MAPFILE,result));
	}

	/**
	 * Loads the whole file into memory; a missing file makes Files.readAllBytes throw, and main
	 * does not catch it.
	 */
	private static String _read(String path) throws Exception {
		return new String(Files.readAllBytes(new File(path).toPath()),StandardCharsets.UTF_8);
	}
}
