/*
 * Bean-side contract that the container's classes call: the lifecycle callbacks plus the bean's
 * three business methods, with the same signatures as R01JLoaderServicesSLBean.
 */
package com.solmevo.r01j.ejb.services.loaders;

import com.solmevo.r01m.exceptions.R01MConfigLoadException;

import java.rmi.RemoteException;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * Bean-side contract of the loader session bean.
 */
public interface R01JLoaderServicesSL_xsbxim_Intf extends WLEnterpriseBean {

	/**
	 * Declares RemoteException, but the bean's ejbActivate declares only EJBException; an
	 * implementation may throw fewer exceptions, so the bean still fits.
	 */
	void ejbActivate() throws EJBException, RemoteException;

	void ejbCreate() throws CreateException;

	void ejbPassivate() throws EJBException, RemoteException;

	void ejbRemove() throws EJBException, RemoteException;

	Object loadSystemConfig(int type, String sysId) throws R01MConfigLoadException;

	Map loadSystemsConfigs(int type) throws R01MConfigLoadException;

	void reset();

	void setSessionContext(SessionContext sessionContext) throws EJBException;

	void unsetSessionContext();
}
