/*
 * Serializable holder of a publication's oid and its XML text, passed to create and to the local
 * interface's value accessors.
 */
package com.solmevo.r01j.ejb.entity.publication;

/**
 * Value object for R01JPublicationCMP: one row of its table.
 */
public class R01JPublicationCMPValue implements java.io.Serializable
{
	private String publicationOid;
	private String publicationXml;

	/**
	 * Copies only the oid from the key; pk must not be null.
	 */
	public void setPrimaryKey(R01JPublicationCMPPK pk)
	{
		this.publicationOid = pk.publicationOid;
	}

	public String getPublicationOid()
	{
		return publicationOid;
	}

	public void setPublicationOid(String publicationOid)
	{
		this.publicationOid = publicationOid;
	}

	public String getPublicationXml()
	{
		return publicationXml;
	}

	public void setPublicationXml(String publicationXml)
	{
		this.publicationXml = publicationXml;
	}
}
