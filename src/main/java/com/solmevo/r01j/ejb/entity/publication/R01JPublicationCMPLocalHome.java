/*
 * Local home for publication entities: create from a value object and find by oid key. COMP_NAME
 * is the java:comp/env reference name, JNDI_NAME the global name.
 */
package com.solmevo.r01j.ejb.entity.publication;

/**
 * Local home interface for R01JPublicationCMP.
 */
public interface R01JPublicationCMPLocalHome extends javax.ejb.EJBLocalHome
{
	public static final String COMP_NAME="java:comp/env/ejb/R01JPublicationCMPLocal";
	public static final String JNDI_NAME="ejb/R01JPublicationCMPLocal";

	public R01JPublicationCMPLocal create(R01JPublicationCMPValue value)
	throws javax.ejb.CreateException;

	public R01JPublicationCMPLocal findByPrimaryKey(R01JPublicationCMPPK pk)
	throws javax.ejb.FinderException;
}
