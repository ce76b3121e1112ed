/* Stand-in for the r01m model: one file or folder of the content repository. */
package com.solmevo.r01m.objects.datastore;

import java.io.Serializable;

public class R01MDataStoreItem
implements Serializable
{
	private String workarea;		// virtual root of the workarea, ending in "/"
	private String relativePath;	// "/"-separated, below the workarea ("" for the root)
	private boolean folder;

	public R01MDataStoreItem(String workarea, String relativePath, boolean folder)
	{
		this.workarea = workarea;
		this.relativePath = relativePath;
		this.folder = folder;
	}

	/** Virtual path of the item, e.g. //iwmnt/default/main/r01/WORKAREA/outbox/unpublish/a.idx */
	public String getAbsolutePath()
	{
		return new StringBuffer().append(workarea).append(relativePath).toString();
	}

	public String getWorkarea()
	{
		return workarea;
	}

	public String getRelativePath()
	{
		return relativePath;
	}

	public boolean isFolder()
	{
		return folder;
	}
}
