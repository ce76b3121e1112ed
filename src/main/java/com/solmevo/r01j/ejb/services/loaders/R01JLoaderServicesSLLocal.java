package com.solmevo.r01j.ejb.services.loaders;

import com.solmevo.r01m.exceptions.R01MConfigLoadException;

import java.util.Map;

import javax.ejb.EJBLocalObject;

/**
 * This is the local interface for Key Distribution And Configuration Service EJB.
 * <P>
 * See <code>R01JLoaderServicesSLBean</code> class the implementation of this 
 * service.
 */
public interface R01JLoaderServicesSLLocal extends EJBLocalObject 
{

    /**
     * It return the configuration system corresponding to the specified type.
     * 
     * @param type Specify a key configuration type
     * @param sysId The system identifier
     * @return The configuration system corresponding to the specified type
     * @throws R01MConfigLoadException
     */
    public Object loadSystemConfig ( int type, String sysId ) throws R01MConfigLoadException;
 
    /**
     * It return a Map of names of systems and the owning configuration corresponding 
     * to the specified type.
     * 
     * @param type Specify a key configuration type.
     * @return Map with the name of each system and its owning configuration.
     * @throws R01MConfigLoadException
     */
    public Map loadSystemsConfigs ( int type ) throws R01MConfigLoadException;

    /**
     * Resets the service.
     */
    public void reset();

}
