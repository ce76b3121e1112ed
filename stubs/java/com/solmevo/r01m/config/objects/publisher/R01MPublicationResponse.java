/* Stand-in for the r01m model: the response of a deployment. */
package com.solmevo.r01m.config.objects.publisher;

import java.io.Serializable;

public class R01MPublicationResponse
implements Serializable
{
	private String deployDirection;
	private String deployID;
	private String deployName;
	private String deployState;
	private String deployUUID;

	public String getDeployDirection()
	{
		return deployDirection;
	}

	public void setDeployDirection(String deployDirection)
	{
		this.deployDirection = deployDirection;
	}

	public String getDeployID()
	{
		return deployID;
	}

	public void setDeployID(String deployID)
	{
		this.deployID = deployID;
	}

	public String getDeployName()
	{
		return deployName;
	}

	public void setDeployName(String deployName)
	{
		this.deployName = deployName;
	}

	public String getDeployState()
	{
		return deployState;
	}

	public void setDeployState(String deployState)
	{
		this.deployState = deployState;
	}

	public String getDeployUUID()
	{
		return deployUUID;
	}

	public void setDeployUUID(String deployUUID)
	{
		this.deployUUID = deployUUID;
	}
}
