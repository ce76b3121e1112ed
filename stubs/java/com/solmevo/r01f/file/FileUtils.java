/* Stand-in for the r01f framework: file helpers (renaming). */
package com.solmevo.r01f.file;

import java.io.File;
import java.io.IOException;

/**
 * File helpers.
 */
public class FileUtils
{
	/**
	 * Renames (moves) a file.
	 *
	 * @param fromPath current path
	 * @param toPath new path
	 * @throws IOException when the source doesn't exist or the rename fails
	 */
	public static void renameFile(String fromPath, String toPath)
		throws IOException
	{
		File from = new File(fromPath);
		if (!from.exists())
		{
			throw new IOException("Cannot rename " + fromPath + " to " + toPath + ": the source does not exist");
		}
		if (!from.renameTo(new File(toPath)))
		{
			throw new IOException("Cannot rename " + fromPath + " to " + toPath);
		}
	}
}
