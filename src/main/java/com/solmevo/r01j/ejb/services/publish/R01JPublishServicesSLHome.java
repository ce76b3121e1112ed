/*
 * Remote home of the publish-task service: look it up by COMP_NAME or JNDI_NAME, then call create
 * to get the remote interface.
 */
package com.solmevo.r01j.ejb.services.publish;

public interface R01JPublishServicesSLHome extends javax.ejb.EJBHome {
	public static final String COMP_NAME="java:comp/env/ejb/R01JPublishServicesSL";
	public static final String JNDI_NAME="ejb/R01JPublishServicesSL";

    public R01JPublishServicesSL create() throws javax.ejb.CreateException, java.rmi.RemoteException;

}
