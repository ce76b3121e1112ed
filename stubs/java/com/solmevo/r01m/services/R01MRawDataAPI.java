/* Stand-in for the r01m model: raw content repository client, kept in a local folder. */
package com.solmevo.r01m.services;

import com.solmevo.r01m.context.R01MUserContext;
import com.solmevo.r01m.exceptions.R01MDataStoreException;
import com.solmevo.r01m.exceptions.R01MSecurityException;
import com.solmevo.r01m.objects.datastore.R01MDataStoreItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * The repository is the local folder given by the system property r01m.repository.dir
 * (default target/r01m-repository). The virtual path //iwmnt/<rest> is <repository dir>/<rest>.
 */
public class R01MRawDataAPI
{
	private static final String REPOSITORY_DIR_PROPERTY = "r01m.repository.dir";
	private static final String DEFAULT_REPOSITORY_DIR = "target/r01m-repository";
	private static final String VIRTUAL_ROOT = "//iwmnt/";
	private static final String SEPARATOR = "/";
	private static final Pattern WORKAREA_PATTERN = Pattern.compile("//iwmnt/[^/]+/main/[^/]+/WORKAREA/[^/]+/?");

	private R01MUserContext userContext;

	R01MRawDataAPI(R01MUserContext ctx)
	{
		this.userContext = ctx;
	}

	public String getPathSeparator()
	throws R01MSecurityException, R01MDataStoreException
	{
		_checkContext();
		return SEPARATOR;
	}

	public boolean rawCheckFolder(String workarea, String relFolder)
	throws R01MSecurityException, R01MDataStoreException
	{
		_checkContext();
		return _localFile(workarea, relFolder).isDirectory();
	}

	public void createFolder(String workarea, String relFolder)
	throws R01MSecurityException, R01MDataStoreException
	{
		_checkContext();
		File dir = _localFile(workarea, relFolder);
		if (!dir.isDirectory() && !dir.mkdirs() && !dir.isDirectory())
		{
			throw new R01MDataStoreException(new StringBuffer().append("No se puede crear la carpeta ").append(_virtualPath(workarea, relFolder)).toString());
		}
	}

	public void updateFile(String workarea, String relFilePath, InputStream contents, String comment, boolean create)
	throws R01MSecurityException, R01MDataStoreException
	{
		_checkContext();
		String vPath = _virtualPath(workarea, relFilePath);
		File file = _localFile(workarea, relFilePath);
		if (!file.exists() && !create)
		{
			throw new R01MDataStoreException(new StringBuffer().append("No existe el fichero ").append(vPath).toString());
		}
		File parent = file.getParentFile();
		if (parent != null && !parent.isDirectory() && !parent.mkdirs() && !parent.isDirectory())
		{
			throw new R01MDataStoreException(new StringBuffer().append("No se puede crear la carpeta del fichero ").append(vPath).toString());
		}
		OutputStream out = null;
		try
		{
			out = new FileOutputStream(file);
			byte[] buffer = new byte[4096];
			int read;
			while ((read = contents.read(buffer)) != -1)
			{
				out.write(buffer, 0, read);
			}
			out.close();
			out = null;
		}
		catch (IOException ioEx)
		{
			throw new R01MDataStoreException(new StringBuffer().append("No se puede escribir el fichero ").append(vPath).toString(), ioEx);
		}
		finally
		{
			if (out != null)
			{
				try
				{
					out.close();
				}
				catch (IOException ignored)
				{
				}
			}
		}
	}

	public void renameFile(String workarea, String relFilePath, String newName)
	throws R01MSecurityException, R01MDataStoreException
	{
		_checkContext();
		String vPath = _virtualPath(workarea, relFilePath);
		File file = _localFile(workarea, relFilePath);
		if (!file.isFile())
		{
			throw new R01MDataStoreException(new StringBuffer().append("No existe el fichero ").append(vPath).toString());
		}
		File target = new File(file.getParentFile(), newName);
		if (target.exists() || !file.renameTo(target))
		{
			throw new R01MDataStoreException(new StringBuffer().append("No se puede renombrar ").append(vPath).append(" a ").append(newName).toString());
		}
	}

	/**
	 * The file or folder at relPath, or null when there is none.
	 */
	public R01MDataStoreItem getItem(String workarea, String relPath)
	throws R01MSecurityException, R01MDataStoreException
	{
		_checkContext();
		File file = _localFile(workarea, relPath);
		if (!file.exists()) return null;
		return new R01MDataStoreItem(_normalizeWorkarea(workarea), _normalizeRelative(relPath), file.isDirectory());
	}

	/**
	 * Lists the files and folders directly inside relFolder, sorted by name.
	 * A folder that does not exist gives an empty array.
	 */
	public R01MDataStoreItem[] list(String workarea, String relFolder)
	throws R01MSecurityException, R01MDataStoreException
	{
		_checkContext();
		String root = _normalizeWorkarea(workarea);
		String rel = _normalizeRelative(relFolder);
		File dir = _localFile(workarea, relFolder);
		if (!dir.isDirectory()) return new R01MDataStoreItem[0];
		String[] names = dir.list();
		if (names == null)
		{
			throw new R01MDataStoreException(new StringBuffer().append("No se puede leer la carpeta ").append(root).append(rel).toString());
		}
		Arrays.sort(names);
		R01MDataStoreItem[] items = new R01MDataStoreItem[names.length];
		for (int i = 0; i < names.length; i++)
		{
			String childRel = rel.length() == 0 ? names[i] : new StringBuffer().append(rel).append(SEPARATOR).append(names[i]).toString();
			items[i] = new R01MDataStoreItem(root, childRel, new File(dir, names[i]).isDirectory());
		}
		return items;
	}

	////////////////////////////////////////////////////////////
	//	>> AUX
	////////////////////////////////////////////////////////////
	private void _checkContext()
	throws R01MSecurityException
	{
		if (userContext == null) throw new R01MSecurityException("Sin contexto de usuario");
	}

	// Virtual root of the workarea, always ending in "/"
	private static String _normalizeWorkarea(String workarea)
	throws R01MDataStoreException
	{
		if (workarea == null || !WORKAREA_PATTERN.matcher(workarea).matches())
		{
			throw new R01MDataStoreException(new StringBuffer().append("Workarea no valido: ").append(workarea).toString());
		}
		return workarea.endsWith(SEPARATOR) ? workarea : new StringBuffer().append(workarea).append(SEPARATOR).toString();
	}

	// "/"-separated relative path without empty segments
	private static String _normalizeRelative(String relPath)
	{
		if (relPath == null) return "";
		return relPath.replaceAll("/+", SEPARATOR).replaceAll("^/|/$", "");
	}

	private static String _virtualPath(String workarea, String relPath)
	throws R01MDataStoreException
	{
		return new StringBuffer().append(_normalizeWorkarea(workarea)).append(_normalizeRelative(relPath)).toString();
	}

	private static File _localFile(String workarea, String relPath)
	throws R01MDataStoreException
	{
		String vPath = _virtualPath(workarea, relPath);
		String repositoryDir = System.getProperty(REPOSITORY_DIR_PROPERTY, DEFAULT_REPOSITORY_DIR);
		return new File(repositoryDir, vPath.substring(VIRTUAL_ROOT.length()));
	}
}
