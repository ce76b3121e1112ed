/* Stand-in for the r01m model: gives a workarea walker the folder listings through the raw API. */
package com.solmevo.r01m.datastore.walker;

import com.solmevo.r01m.exceptions.R01MDataStoreException;
import com.solmevo.r01m.exceptions.R01MSecurityException;
import com.solmevo.r01m.objects.datastore.R01MDataStoreItem;
import com.solmevo.r01m.services.R01MRawDataAPI;

public class R01MWorkAreaWalkerAPIStoreAccessor
{
	private R01MRawDataAPI api;

	public R01MWorkAreaWalkerAPIStoreAccessor(R01MRawDataAPI api)
	{
		this.api = api;
	}

	R01MDataStoreItem getItem(String workarea, String relPath)
	throws R01MDataStoreException
	{
		try
		{
			return _api().getItem(workarea, relPath);
		}
		catch (R01MSecurityException secEx)
		{
			throw new R01MDataStoreException(secEx.getMessage(), secEx);
		}
	}

	R01MDataStoreItem[] list(String workarea, String relFolder)
	throws R01MDataStoreException
	{
		try
		{
			return _api().list(workarea, relFolder);
		}
		catch (R01MSecurityException secEx)
		{
			throw new R01MDataStoreException(secEx.getMessage(), secEx);
		}
	}

	private R01MRawDataAPI _api()
	throws R01MDataStoreException
	{
		if (api == null) throw new R01MDataStoreException("Sin API de acceso al repositorio");
		return api;
	}
}
