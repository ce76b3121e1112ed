package com.solmevo.r01j;

import com.solmevo.r01f.xml.marshalling.XOManager;
import com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSLLocal;
import com.solmevo.r01j.ejb.services.publish.R01JPublishServicesSLLocalHome;
import com.solmevo.r01j.example.R01JPublisherExample;
import com.solmevo.r01m.objects.publisher.R01MPublish;
import com.solmevo.r01m.utils.R01MConstants;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.naming.InitialContext;

/**
 * What the tests share: settings in a folder of their own (a copy of the shipped ones, with changes), the beans
 * deployed as the example deploys them, and publications made from the example's.
 */
public abstract class R01JTestSupport {

	private static int counter = 0;
	protected static File workDir;

	/**
	 * Writes the shipped settings with each (text, replacement) pair applied and the folder outbox in a new folder,
	 * points XMLProperties at them and deploys the beans.
	 */
	protected static void setUp(String[] replacements) throws Exception {
		workDir = Files.createTempDirectory("r01j-test").toFile();
		String settings = read("src/main/resources/r01j/r01j.properties.xml");
		for (int i=0; i<replacements.length; i+=2) settings = settings.replace(replacements[i],replacements[i+1]);
		writeSettings(settings.replace("<basePath>target/r01j/</basePath>","<basePath>"+workDir.getPath()+"/</basePath>"));
		System.setProperty("r01f.config.dir",workDir.getPath());
		System.setProperty("r01m.repository.dir",new File(workDir,"repository").getPath());
		R01JPublisherExample.deploy();
	}

	protected static void writeSettings(String settings) throws Exception {
		File file = new File(workDir,"r01j/r01j.properties.xml");
		file.getParentFile().mkdirs();
		Files.write(file.toPath(),settings.getBytes(StandardCharsets.UTF_8));
	}

	protected static String read(String path) throws Exception {
		return new String(Files.readAllBytes(new File(path).toPath()),StandardCharsets.UTF_8);
	}

	protected static Object lookup(String jndiName) throws Exception {
		InitialContext ctx = new InitialContext();
		try {
			return ctx.lookup(jndiName);
		} finally {
			ctx.close();
		}
	}

	protected static R01JPublishServicesSLLocal localPublisher() throws Exception {
		return ((R01JPublishServicesSLLocalHome)lookup(R01JPublishServicesSLLocalHome.JNDI_NAME)).create();
	}

	protected static String newOid() {
		return "t"+System.currentTimeMillis()+"x"+(counter++);
	}

	/**
	 * The XML of the example publication with another oid, and each further (text, replacement) pair applied
	 */
	protected static String publicationXml(String oid, String[] replacements) throws Exception {
		String xml = read("example/publication.xml").replace("<oid>example0001</oid>","<oid>"+oid+"</oid>");
		for (int i=0; i<replacements.length; i+=2) xml = xml.replace(replacements[i],replacements[i+1]);
		return xml;
	}

	protected static R01MPublish publication(String oid, String[] replacements) throws Exception {
		return (R01MPublish)XOManager.getObject(R01MConstants.PUBLISHERMODEL_MAPFILE,publicationXml(oid,replacements));
	}

	protected static R01MPublish publication(String oid) throws Exception {
		return publication(oid,new String[0]);
	}

	protected static List oids(Collection publications) {
		List oids = new ArrayList();
		for (Iterator it = publications.iterator(); it.hasNext();) oids.add(((R01MPublish)it.next()).getOid());
		return oids;
	}

	/**
	 * The name that an unpublish programmed at the date ("dd/MM/yyyy HH:mm:ss") gives the index files
	 */
	protected static String expirationName(String codApp, String oid, String date) throws Exception {
		return codApp+"-n0001-["+oid+"]-"+new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(date).getTime()+".exp";
	}

	/**
	 * The names of the files below the folder whose path holds [oid]
	 */
	protected static List filesOf(File folder, String oid) {
		List names = new ArrayList();
		File[] files = folder.listFiles();
		if (files==null) return names;
		Arrays.sort(files);
		for (int i=0; i<files.length; i++) {
			if (files[i].isDirectory()) names.addAll(filesOf(files[i],oid));
			else if (files[i].getPath().indexOf("["+oid+"]")>0) names.add(files[i].getParentFile().getName()+"/"+files[i].getName());
		}
		return names;
	}
}
