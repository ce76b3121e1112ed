/*
 * Remote home of the loader bean; business calls on the stub it creates can throw RemoteException.
 */
package com.solmevo.r01j.ejb.services.loaders;

public interface R01JLoaderServicesSLHome extends javax.ejb.EJBHome {
	public static final String COMP_NAME="java:comp/env/ejb/R01JLoaderServicesSL";
	/**
	 * The global name the example looks up.
	 */
	public static final String JNDI_NAME="ejb/R01JLoaderServicesSL";

    public R01JLoaderServicesSL create() throws javax.ejb.CreateException, java.rmi.RemoteException;

}
