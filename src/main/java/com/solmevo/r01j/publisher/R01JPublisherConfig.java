package com.solmevo.r01j.publisher;

import com.solmevo.r01f.log.R01FLog;
import com.solmevo.r01f.xmlproperties.XMLProperties;
import com.solmevo.r01j.objects.R01MInvocationType;
import com.solmevo.r01m.config.objects.publisher.R01MPublisherDestinationSystem;
import com.solmevo.r01m.config.objects.publisher.R01MPublisherSourceSystem;
import com.solmevo.r01m.config.objects.publisher.R01MPublisherSystem;

import java.util.HashMap;
import java.util.Map;

/**
 * Configuración del publicador: sistemas origen y destino de r01j.properties.xml (publisher/sourceSystems y
 * publisher/destinationSystems). Se lee la primera vez que se pide y se guarda hasta reset().
 */
public class R01JPublisherConfig {

	// Tipos de configuración que sirve el servicio de carga
	public static final int PUBLISHER_SOURCE_SYSTEMS = 1;
	public static final int PUBLISHER_DESTINATION_SYSTEMS = 2;

	// Tipo de invocación seleccionado para el sistema origen (atributo invocationType del sistema)
	public static final String INVOCATION_TYPE_SELECTED = "selected";

	private static Map _sourceSystems = null;		// oid -> R01MPublisherSourceSystem
	private static Map _destinationSystems = null;	// oid -> R01MPublisherDestinationSystem

	/**
	 * @param type PUBLISHER_SOURCE_SYSTEMS o PUBLISHER_DESTINATION_SYSTEMS
	 * @return oid -> configuración de cada sistema de ese tipo; null si el tipo es desconocido
	 */
	public static synchronized Map getSystems(int type) {
		if (_sourceSystems==null) {
			_sourceSystems = _loadSystems("publisher/sourceSystems/system",true);
			_destinationSystems = _loadSystems("publisher/destinationSystems/system",false);
		}
		if (type==PUBLISHER_SOURCE_SYSTEMS) return _sourceSystems;
		if (type==PUBLISHER_DESTINATION_SYSTEMS) return _destinationSystems;
		return null;
	}

	public static R01MPublisherSourceSystem getSourceSystemObject(String oid) {
		return (R01MPublisherSourceSystem)getSystems(PUBLISHER_SOURCE_SYSTEMS).get(oid);
	}

	public static R01MPublisherDestinationSystem getDestinationSystemObject(String oid) {
		return (R01MPublisherDestinationSystem)getSystems(PUBLISHER_DESTINATION_SYSTEMS).get(oid);
	}

	/**
	 * @param sourceOid oid del sistema origen
	 * @param invocationTypeName nombre del tipo de invocación, o INVOCATION_TYPE_SELECTED para el seleccionado
	 * @return el tipo de invocación; null si el sistema origen o el tipo no existen
	 */
	public static R01MInvocationType getInvocationType(String sourceOid, String invocationTypeName) {
		R01MPublisherSourceSystem srcSystem = getSourceSystemObject(sourceOid);
		if (srcSystem==null) return null;
		String name = INVOCATION_TYPE_SELECTED.equals(invocationTypeName) ? srcSystem.getSelectedInvocationType() : invocationTypeName;
		return (R01MInvocationType)srcSystem.getInvocationTypes().get(name);
	}

	/**
	 * Olvida la configuración leída: la siguiente consulta vuelve a leer r01j.properties.xml
	 */
	public static synchronized void reset() {
		R01FLog.to("r01j.class").info("R01JPublisherConfig: se descarta la configuraci\ufffdn de los sistemas del publicador");
		_sourceSystems = null;
		_destinationSystems = null;
	}

	private static Map _loadSystems(String systemsPath, boolean sourceSystems) {
		Map systems = new HashMap();
		for (int i=1; ; i++) {
			String sysPath = new StringBuffer().append(systemsPath).append("[").append(i).append("]").toString();
			String oid = XMLProperties.getProperty("r01j",sysPath+"/@oid");
			if (oid==null) break;

			R01MPublisherSystem system = null;
			if (sourceSystems) {
				R01MPublisherSourceSystem srcSystem = new R01MPublisherSourceSystem();
				srcSystem.setSelectedInvocationType(XMLProperties.getProperty("r01j",sysPath+"/@invocationType"));
				for (int j=1; ; j++) {
					String typePath = new StringBuffer().append(sysPath).append("/invocationType[").append(j).append("]").toString();
					String typeName = XMLProperties.getProperty("r01j",typePath+"/@name");
					if (typeName==null) break;
					R01MInvocationType invocationType = new R01MInvocationType();
					invocationType.setName(typeName);
					invocationType.setCommand(XMLProperties.getProperty("r01j",typePath+"/command"));
					srcSystem.getInvocationTypes().put(typeName,invocationType);
				}
				system = srcSystem;
			} else {
				system = new R01MPublisherDestinationSystem();
			}
			system.setOid(oid);
			system.setName(XMLProperties.getProperty("r01j",sysPath+"/@name"));
			systems.put(oid,system);
		}
		return systems;
	}
}
