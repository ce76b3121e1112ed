/* Stand-in for the r01m model: base class of a configured publisher system. */
package com.solmevo.r01m.config.objects.publisher;

import java.io.Serializable;

public class R01MPublisherSystem
implements Serializable
{
	private String oid;
	private String name;

	public String getOid()
	{
		return oid;
	}

	public void setOid(String oid)
	{
		this.oid = oid;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
