/* Stand-in for the r01m model: listener of a workarea walk. */
package com.solmevo.r01m.datastore.walker;

import com.solmevo.r01m.objects.datastore.R01MDataStoreItem;

public interface R01MWorkAreaWalkerEventListener
{
	public void file(R01MDataStoreItem theFile);

	public void enteringDirectory(R01MDataStoreItem theDirectory);

	public void exitingDirectory(R01MDataStoreItem theDirectory);
}
