/* Stand-in for the r01m model: a publication task. */
package com.solmevo.r01m.objects.publisher;

import java.io.Serializable;
import java.util.List;

public class R01MPublish
implements Serializable
{
	public static final String PROGRAMMED_YES = "1";
	public static final String PROGRAMMED_NO = "0";
	public static final String DEPLOYMENTPUBLISHNAMEPREFIX_CONTENT = "content";
	public static final String DEPLOYMENTPUBLISHNAMEPREFIX_PORTAL = "portal";

	public String user;
	public String source;
	public String requestdate;
	public String enddate;
	public String status;
	public String programmed;
	public String programmeddate;
	public String expiration;
	public String expirationdate;
	public List destinations;
	public List resourcesList;

	private String oid;
	private String deploymentNamePrefix;
	private String logicalPublicationOid;

	public String getOid()
	{
		return oid;
	}

	public String getDeploymentNamePrefix()
	{
		return deploymentNamePrefix;
	}

	public String getLogicalPublicationOid()
	{
		return logicalPublicationOid;
	}

	public String getProgrammed()
	{
		return programmed;
	}

	public void setProgrammed(String programmed)
	{
		this.programmed = programmed;
	}

	public void setProgrammeddate(String programmeddate)
	{
		this.programmeddate = programmeddate;
	}
}
