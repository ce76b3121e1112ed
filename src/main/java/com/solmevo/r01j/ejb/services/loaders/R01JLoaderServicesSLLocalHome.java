/*
 * Local home of the loader bean for callers in the same server; its create throws no
 * RemoteException.
 */
package com.solmevo.r01j.ejb.services.loaders;

public interface R01JLoaderServicesSLLocalHome extends javax.ejb.EJBLocalHome {
	public static final String COMP_NAME="java:comp/env/ejb/R01JLoaderServicesSLLocal";
	public static final String JNDI_NAME="ejb/R01JLoaderServicesSLLocal";

    public R01JLoaderServicesSLLocal create() throws javax.ejb.CreateException;

}
