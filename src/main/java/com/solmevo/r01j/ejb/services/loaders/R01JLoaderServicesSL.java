package com.solmevo.r01j.ejb.services.loaders;

import com.solmevo.r01m.exceptions.R01MConfigLoadException;

import java.rmi.RemoteException;
import java.util.Map;

import javax.ejb.EJBObject;

/**
 * This is the remote interface Key Distribution And Configuration Service EJB.
 * <P>
 * See <code>R01JLoaderServicesSLBean</code> class the implementation of this 
 * service.
 */
public interface R01JLoaderServicesSL extends EJBObject 
{

    /**
     * It returns the configuration system corresponding to the specified type.
     * 
     * @param type Specify a key configuration type
     * @param sysId The system identifier
     * @return The configuration system corresponding to the specified type
     * @throws R01MConfigLoadException
     * @throws RemoteException
     */
    public Object loadSystemConfig ( int type, String sysId ) throws R01MConfigLoadException, RemoteException;
    /**
     * It returns a Map of names of systems and the owning configuration corresponding 
     * to the specified type.
     * 
     * @param type Specify a key configuration type.
     * @return Map with the name of each system and its owning configuration.
     * @throws R01MConfigLoadException
     * @throws RemoteException
     */
    public Map loadSystemsConfigs ( int type ) throws R01MConfigLoadException, RemoteException;

    /**
     * Resets the service.
     * 
     * @throws RemoteException
     */
    public void reset() throws RemoteException;

}
