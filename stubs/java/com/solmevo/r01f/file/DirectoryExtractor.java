/* Stand-in for the r01f framework: lists the files below a folder. */
package com.solmevo.r01f.file;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Collects the files below a folder, subfolders included.
 */
public class DirectoryExtractor
{
	private String _path;

	/**
	 * @param path the folder to search
	 */
	public DirectoryExtractor(String path)
	{
		_path = path;
	}

	/**
	 * Returns all plain files below the folder (recursively) that the filter accepts.
	 * Folders are always descended into and never returned.
	 *
	 * @param filter the file filter; null accepts every file
	 * @return an ArrayList of java.io.File; empty when the path is missing or not a folder
	 */
	public Collection getFiles(FileFilter filter)
	{
		Collection result = new ArrayList();
		if (_path != null)
		{
			_collect(new File(_path), filter, result);
		}
		return result;
	}

	private static void _collect(File dir, FileFilter filter, Collection result)
	{
		if (!dir.isDirectory())
		{
			return;
		}
		File[] children = dir.listFiles();
		if (children == null)
		{
			return;
		}
		for (int i = 0; i < children.length; i++)
		{
			File child = children[i];
			if (child.isDirectory())
			{
				_collect(child, filter, result);
			}
			else if (child.isFile() && (filter == null || filter.accept(child)))
			{
				result.add(child);
			}
		}
	}
}
