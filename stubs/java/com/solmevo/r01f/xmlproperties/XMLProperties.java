/* Stand-in for the r01f framework: reads application settings from <app>/<app>.properties.xml. */
package com.solmevo.r01f.xmlproperties;

import java.io.File;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Application settings kept in an XML file named &lt;app&gt;/&lt;app&gt;.properties.xml.
 * The file is looked up first under the folder given by the system property
 * r01f.config.dir, then on the classpath. It is read again on every call (no cache).
 */
public class XMLProperties
{
	/** System property naming the folder that holds the settings files. */
	private static final String CONFIG_DIR_PROPERTY = "r01f.config.dir";

	private static final Logger LOG = Logger.getLogger(XMLProperties.class.getName());

	/**
	 * Returns the trimmed text of the first node matched by an XPath evaluated
	 * from the root element of the application's settings file.
	 *
	 * @param app application code (names the folder and the file)
	 * @param path XPath relative to the root element, e.g. "a/b/@oid"
	 * @return the value, or null when nothing matches or the file can't be read
	 */
	public static String getProperty(String app, String path)
	{
		String resourceName = app + "/" + app + ".properties.xml";
		InputStream in = null;
		try
		{
			in = _openSettings(resourceName);
			if (in == null)
			{
				LOG.log(Level.SEVERE, "Settings file not found: " + resourceName);
				return null;
			}
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc = builder.parse(in);
			XPath xpath = XPathFactory.newInstance().newXPath();
			Node node = (Node)xpath.evaluate(path, doc.getDocumentElement(), XPathConstants.NODE);
			if (node == null)
			{
				return null;
			}
			String text = node.getTextContent();
			return text != null ? text.trim() : null;
		}
		catch (Exception ex)
		{
			LOG.log(Level.SEVERE, "Could not read property '" + path + "' from " + resourceName + ": " + ex.getMessage(), ex);
			return null;
		}
		finally
		{
			if (in != null)
			{
				try
				{
					in.close();
				}
				catch (Exception ignored)
				{
				}
			}
		}
	}

	/**
	 * Returns true only when the property's value is "true" (case ignored).
	 *
	 * @param app application code
	 * @param path XPath relative to the root element
	 * @return true for "true"; false for a missing entry or any other value
	 */
	public static boolean getBoolean(String app, String path)
	{
		String value = getProperty(app, path);
		return value != null && "true".equalsIgnoreCase(value.trim());
	}

	/**
	 * Opens the settings file: from the configured folder if it exists there,
	 * else from the classpath. Returns null when neither has it.
	 */
	private static InputStream _openSettings(String resourceName)
		throws Exception
	{
		String configDir = System.getProperty(CONFIG_DIR_PROPERTY);
		if (configDir != null && configDir.length() > 0)
		{
			File file = new File(configDir, resourceName);
			if (file.isFile())
			{
				return new java.io.FileInputStream(file);
			}
		}
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		InputStream in = null;
		if (loader != null)
		{
			in = loader.getResourceAsStream(resourceName);
		}
		if (in == null)
		{
			loader = XMLProperties.class.getClassLoader();
			if (loader != null)
			{
				in = loader.getResourceAsStream(resourceName);
			}
			else
			{
				in = ClassLoader.getSystemResourceAsStream(resourceName);
			}
		}
		return in;
	}
}
