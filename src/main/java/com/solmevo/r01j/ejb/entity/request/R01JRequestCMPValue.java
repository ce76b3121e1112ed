/*
 * Serializable holder for one request row: the oid key, user, source and target oids, four dates,
 * status, name, id, direction, uuid and two flags, each with a plain getter and setter.
 */
package com.solmevo.r01j.ejb.entity.request;

/**
 * Value object for R01JRequestCMP: one row of its table.
 */
public class R01JRequestCMPValue implements java.io.Serializable
{
	/**
	 * Key field, also set through setPrimaryKey from an R01JRequestCMPPK.
	 */
	private String publicationOid;
	/**
	 * Value matched by the findByPublicationUser finder of the local home.
	 */
	private String publicationUser;
	/**
	 * Source and target oids are plain Strings; nothing in this class checks that they name a
	 * configured system.
	 */
	private String publicationSourceOid;
	private String publicationTargetOid;
	/**
	 * The four dates are java.util.Date references: setters store and getters return the same
	 * object, so changing a returned Date changes this value too.
	 */
	private java.util.Date publicationDate;
	private java.util.Date publicationEndDate;
	private java.util.Date publicationProgrammedDate;
	private java.util.Date publicationExpirationDate;
	/**
	 * Value matched by the findByPublicationStatus finder of the local home.
	 */
	private String publicationStatus;
	private String publicationName;
	/**
	 * The id and uuid are separate fields from the oid key, and this class does not tie them to
	 * it.
	 */
	private String publicationId;
	private String publicationDirection;
	private String publicationUuid;
	/**
	 * Both flags are Strings, not booleans, so any text, including null, is stored as given.
	 */
	private String publicationProgrammedFlag;
	private String publicationExpirationFlag;

	/**
	 * Copies only the oid from the key and leaves every other field unchanged; pk must not be
	 * null.
	 */
	public void setPrimaryKey(R01JRequestCMPPK pk)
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

	public String getPublicationUser()
	{
		return publicationUser;
	}

	public void setPublicationUser(String publicationUser)
	{
		this.publicationUser = publicationUser;
	}

	public String getPublicationSourceOid()
	{
		return publicationSourceOid;
	}

	public void setPublicationSourceOid(String publicationSourceOid)
	{
		this.publicationSourceOid = publicationSourceOid;
	}

	public String getPublicationTargetOid()
	{
		return publicationTargetOid;
	}

	public void setPublicationTargetOid(String publicationTargetOid)
	{
		this.publicationTargetOid = publicationTargetOid;
	}

	public java.util.Date getPublicationDate()
	{
		return publicationDate;
	}

	public void setPublicationDate(java.util.Date publicationDate)
	{
		this.publicationDate = publicationDate;
	}

	public java.util.Date getPublicationEndDate()
	{
		return publicationEndDate;
	}

	public void setPublicationEndDate(java.util.Date publicationEndDate)
	{
		this.publicationEndDate = publicationEndDate;
	}

	public java.util.Date getPublicationProgrammedDate()
	{
		return publicationProgrammedDate;
	}

	public void setPublicationProgrammedDate(java.util.Date publicationProgrammedDate)
	{
		this.publicationProgrammedDate = publicationProgrammedDate;
	}

	public java.util.Date getPublicationExpirationDate()
	{
		return publicationExpirationDate;
	}

	public void setPublicationExpirationDate(java.util.Date publicationExpirationDate)
	{
		this.publicationExpirationDate = publicationExpirationDate;
	}

	public String getPublicationStatus()
	{
		return publicationStatus;
	}

	public void setPublicationStatus(String publicationStatus)
	{
		this.publicationStatus = publicationStatus;
	}

	public String getPublicationName()
	{
		return publicationName;
	}

	public void setPublicationName(String publicationName)
	{
		this.publicationName = publicationName;
	}

	public String getPublicationId()
	{
		return publicationId;
	}

	public void setPublicationId(String publicationId)
	{
		this.publicationId = publicationId;
	}

	public String getPublicationDirection()
	{
		return publicationDirection;
	}

	public void setPublicationDirection(String publicationDirection)
	{
		this.publicationDirection = publicationDirection;
	}

	public String getPublicationUuid()
	{
		return publicationUuid;
	}

	public void setPublicationUuid(String publicationUuid)
	{
		this.publicationUuid = publicationUuid;
	}

	public String getPublicationProgrammedFlag()
	{
		return publicationProgrammedFlag;
	}

	public void setPublicationProgrammedFlag(String publicationProgrammedFlag)
	{
		this.publicationProgrammedFlag = publicationProgrammedFlag;
	}

	public String getPublicationExpirationFlag()
	{
		return publicationExpirationFlag;
	}

	public void setPublicationExpirationFlag(String publicationExpirationFlag)
	{
		this.publicationExpirationFlag = publicationExpirationFlag;
	}
}
