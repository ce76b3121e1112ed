package com.solmevo.r01j.ejb.services.loaders;

import com.solmevo.r01j.publisher.R01JPublisherConfig;
import com.solmevo.r01m.config.objects.publisher.R01MPublisherSystem;
import com.solmevo.r01m.exceptions.R01MConfigLoadException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Stateless session bean of the configuration loader: the configuration of the publisher's source systems
 * (R01JPublisherConfig.PUBLISHER_SOURCE_SYSTEMS) and destination systems (PUBLISHER_DESTINATION_SYSTEMS).
 */
public class R01JLoaderServicesSLBean implements SessionBean {

	private SessionContext _sessionContext = null;

	public void ejbCreate() throws CreateException {
	}

	public void ejbActivate() throws EJBException {
	}

	public void ejbPassivate() throws EJBException {
	}

	public void ejbRemove() throws EJBException {
	}

	public void setSessionContext(SessionContext sessionContext) throws EJBException {
		_sessionContext = sessionContext;
	}

	public void unsetSessionContext() {
		_sessionContext = null;
	}

	/**
	 * @param type tipo de configuración
	 * @param sysId oid del sistema
	 * @return la configuración del sistema
	 * @throws R01MConfigLoadException Si el tipo o el sistema no existen
	 */
	public Object loadSystemConfig(int type, String sysId) throws R01MConfigLoadException {
		Object system = _systems(type).get(sysId);
		if (system==null) throw new R01MConfigLoadException(new StringBuffer().append("NO existe el sistema ").append(sysId).append(" en la configuraci\ufffdn de tipo ").append(type).toString());
		return system;
	}

	/**
	 * @param type tipo de configuración
	 * @return nombre de cada sistema de ese tipo -> su configuración
	 * @throws R01MConfigLoadException Si el tipo no existe
	 */
	public Map loadSystemsConfigs(int type) throws R01MConfigLoadException {
		Map systemsByName = new HashMap();
		for (Iterator it = _systems(type).values().iterator(); it.hasNext();) {
			R01MPublisherSystem system = (R01MPublisherSystem)it.next();
			systemsByName.put(system.getName(),system);
		}
		return systemsByName;
	}

	/**
	 * La siguiente carga vuelve a leer la configuración
	 */
	public void reset() {
		R01JPublisherConfig.reset();
	}

	private Map _systems(int type) throws R01MConfigLoadException {
		Map systems = R01JPublisherConfig.getSystems(type);
		if (systems==null) throw new R01MConfigLoadException(new StringBuffer().append("Tipo de configuraci\ufffdn desconocido: ").append(type).toString());
		return systems;
	}
}
