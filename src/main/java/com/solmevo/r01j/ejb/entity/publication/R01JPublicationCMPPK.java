/*
 * Key wrapping only the publication oid, with equals and hashCode both based on it so equal keys
 * hash alike.
 */
package com.solmevo.r01j.ejb.entity.publication;

/**
 * Primary key for R01JPublicationCMP: the publication oid.
 */
public class R01JPublicationCMPPK implements java.io.Serializable
{
	public String publicationOid;

	public R01JPublicationCMPPK()
	{
	}

	public R01JPublicationCMPPK(String publicationOid)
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
		if (!(other instanceof R01JPublicationCMPPK)) return false;
		String otherOid = ((R01JPublicationCMPPK)other).publicationOid;
		return publicationOid==null ? otherOid==null : publicationOid.equals(otherOid);
	}
}
