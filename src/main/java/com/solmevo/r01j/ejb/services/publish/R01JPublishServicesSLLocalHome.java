/*
 * Local home of the publish-task service: look it up by COMP_NAME or JNDI_NAME, then call create
 * to get the local interface.
 */
package com.solmevo.r01j.ejb.services.publish;

public interface R01JPublishServicesSLLocalHome extends javax.ejb.EJBLocalHome {
	public static final String COMP_NAME="java:comp/env/ejb/R01JPublishServicesSLLocal";
	public static final String JNDI_NAME="ejb/R01JPublishServicesSLLocal";

    public R01JPublishServicesSLLocal create() throws javax.ejb.CreateException;

}
