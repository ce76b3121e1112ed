/* Stand-in for the r01m model: a configured source publisher system. */
package com.solmevo.r01m.config.objects.publisher;

import java.util.HashMap;
import java.util.Map;

public class R01MPublisherSourceSystem
extends R01MPublisherSystem
{
	private String selectedInvocationType;
	private Map invocationTypes = new HashMap();	// invocation type name -> invocation type object

	public String getSelectedInvocationType()
	{
		return selectedInvocationType;
	}

	public void setSelectedInvocationType(String selectedInvocationType)
	{
		this.selectedInvocationType = selectedInvocationType;
	}

	public Map getInvocationTypes()
	{
		return invocationTypes;
	}
}
