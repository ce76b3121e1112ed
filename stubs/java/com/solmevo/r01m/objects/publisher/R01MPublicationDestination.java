/* Stand-in for the r01m model: a destination of a publication. */
package com.solmevo.r01m.objects.publisher;

import java.io.Serializable;

public class R01MPublicationDestination
implements Serializable
{
	public String oid;
}
