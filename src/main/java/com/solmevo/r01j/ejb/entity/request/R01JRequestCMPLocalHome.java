/*
 * Local home for request entities: create from a value object, find by oid key, and two finders
 * for all rows with a given user or status.
 */
package com.solmevo.r01j.ejb.entity.request;

/**
 * Local home interface for R01JRequestCMP.
 */
public interface R01JRequestCMPLocalHome extends javax.ejb.EJBLocalHome
{
	public static final String COMP_NAME="java:comp/env/ejb/R01JRequestCMPLocal";
	public static final String JNDI_NAME="ejb/R01JRequestCMPLocal";

	public R01JRequestCMPLocal create(R01JRequestCMPValue value)
	throws javax.ejb.CreateException;

	public R01JRequestCMPLocal findByPrimaryKey(R01JRequestCMPPK pk)
	throws javax.ejb.FinderException;

	/**
	 * Returns a Collection because several requests can share a user.
	 */
	public java.util.Collection findByPublicationUser(String publicationUser)
	throws javax.ejb.FinderException;

	public java.util.Collection findByPublicationStatus(String publicationStatus)
	throws javax.ejb.FinderException;
}
