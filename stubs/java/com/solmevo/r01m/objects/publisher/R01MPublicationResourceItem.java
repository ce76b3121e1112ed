/* Stand-in for the r01m model: a published resource (its path in description). */
package com.solmevo.r01m.objects.publisher;

import java.io.Serializable;

public class R01MPublicationResourceItem
implements Serializable
{
	public String description;
}
