/*
 * Key wrapping only the request's publication oid; equals and hashCode both use it.
 */
package com.solmevo.r01j.ejb.entity.request;

/**
 * Primary key for R01JRequestCMP: the publication oid.
 */
public class R01JRequestCMPPK implements java.io.Serializable
{
	public String publicationOid;

	public R01JRequestCMPPK()
	{
	}

	public R01JRequestCMPPK(String publicationOid)
	{
		this.publicationOid = publicationOid;
	}

	public int hashCode()
	{
		// A null oid hashes to 0, matching equals, which treats two null oids as equal.
		return publicationOid==null ? 0 : publicationOid.hashCode();
	}

	public boolean equals(Object other)
	{
		if (!(other instanceof R01JRequestCMPPK)) return false;
		String otherOid = ((R01JRequestCMPPK)other).publicationOid;
		return publicationOid==null ? otherOid==null : publicationOid.equals(otherOid);
	}
}
