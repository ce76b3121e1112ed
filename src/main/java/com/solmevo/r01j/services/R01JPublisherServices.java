package com.solmevo.r01j.services;

import com.solmevo.r01f.log.R01FLog;
import com.solmevo.r01f.reflection.ReflectionException;
import com.solmevo.r01f.reflection.ReflectionUtils;
import com.solmevo.r01f.util.DateUtils;
import com.solmevo.r01f.util.StringUtils;
import com.solmevo.r01f.xml.marshalling.XOManager;
import com.solmevo.r01f.xml.marshalling.XOMarshallerException;
import com.solmevo.r01f.xmlproperties.XMLProperties;
import com.solmevo.r01j.ejb.entity.publication.R01JPublicationCMPLocal;
import com.solmevo.r01j.ejb.entity.publication.R01JPublicationCMPPK;
import com.solmevo.r01j.ejb.entity.publication.R01JPublicationCMPUtil;
import com.solmevo.r01j.ejb.entity.publication.R01JPublicationCMPValue;
import com.solmevo.r01j.ejb.entity.request.R01JRequestCMPLocal;
import com.solmevo.r01j.ejb.entity.request.R01JRequestCMPPK;
import com.solmevo.r01j.ejb.entity.request.R01JRequestCMPUtil;
import com.solmevo.r01j.ejb.entity.request.R01JRequestCMPValue;
import com.solmevo.r01j.objects.R01MInvocationType;
import com.solmevo.r01j.publisher.R01JPublisherConfig;
import com.solmevo.r01j.publisher.R01JPublisherInvoker;
import com.solmevo.r01m.config.objects.publisher.R01MPublicationResponse;
import com.solmevo.r01m.config.objects.publisher.R01MPublisherDestinationSystem;
import com.solmevo.r01m.config.objects.publisher.R01MPublisherSourceSystem;
import com.solmevo.r01m.exceptions.R01MPublisherException;
import com.solmevo.r01m.objects.publisher.R01MPublicationDestination;
import com.solmevo.r01m.objects.publisher.R01MPublicationResourceItem;
import com.solmevo.r01m.objects.publisher.R01MPublish;
import com.solmevo.r01m.services.bzd.R01MPublisherBzd;
import com.solmevo.r01m.utils.R01MConstants;
import com.solmevo.r01m.utils.R01MDateUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.naming.NamingException;

public class R01JPublisherServices implements R01MPublisherBzd {

	// Objetos de log
	static final boolean DEBUG =
		R01FLog.getLogLevel("r01j.class").intValue() != Level.OFF.intValue();

	public static final String EXPIRATION = "expiration";
	
	// Prefijos de aplicación y patrones de nombre de los ficheros índice de despublicación
	public static final String UNPUB_CONTENT = XMLProperties.getProperty("r01j", "unpublish/prefix/content");
	public static final String UNPUB_PORTAL = XMLProperties.getProperty("r01j", "unpublish/prefix/portal");
	public static final String UNPUB_FILENAME_PATTERN = XMLProperties.getProperty("r01j", "unpublish/filenamePattern");
	public static final String UNPUB_EXPIRATIONFILENAME_PATTERN = XMLProperties.getProperty("r01j", "unpublish/expirationfilenamePattern");
    
	//Booleana que simula la publicación
	private static final boolean SIMULATE = XMLProperties.getBoolean("r01j", "simulationOnly");
	
	// Nombre de la clase que implementa la interfaz R01JUnPublisherOutBoxAccessor para acceder al sistema de ficheros
	// en el que se almacenan los ficheros que verifican la despublicación
	private static final String OUTBOX_ACCESSOR_CLASS_NAME = XMLProperties.getProperty("r01j","unpublish/indexFilesAccessorClassName");
	
	
	/**
	 * Método a través del cual se invoca al Publisher para que publique un contenido.
	 * @param pubInfo informacion de la publicacion
	 * @throws R01MPublisherException Error al realizar la publicación
 	 */
	@Override
	public void newPublishTask(R01MPublish pubInfo)
	throws R01MPublisherException {
		if (DEBUG) R01FLog.to("r01j.class").info(new StringBuffer().append("R01JPublisher: M\ufffdtodo a trav\ufffds del cual se invoca al Publisher para que publique un contenido.").append(pubInfo.getOid()).toString());
		_newPublishTask(pubInfo);
	}

	/**
	 * Método a través del cual se invoca al Publisher para que despublique inmediatamente los recursos publicados.
	 * @param publicationOID identificador de la publicación
	 * @throws R01MPublisherException Si no existe la publicación o no se puede despublicar
 	 */
	@Override
	public void newUnPublishTask(String publicationOID)
	throws R01MPublisherException {
		if (DEBUG) R01FLog.to("r01j.class").info(new StringBuffer().append("R01JPublisher: Despublicaci\ufffdn inmediata (borrado f\ufffdsico en los servidores en los que se encuentra) de los recursos publicados en la publicaci\ufffdn de oid ").append(publicationOID).toString());
		
		R01MPublish pubInfo = _queryPublishTaskByOID(publicationOID);
		if (pubInfo == null)
		{
			R01FLog.to("r01j.class").severe(new StringBuffer().append("R01JPublisher: No se puede realizar la despublicaci\ufffdn. No existe ninguna publicaci\ufffdn en el sistema con el oid ").append(publicationOID).toString());
			throw new R01MPublisherException(new StringBuffer().append("No se puede realizar la despublicaci\ufffdn. No existe ninguna publicaci\ufffdn en el sistema con el oid ").append(publicationOID).toString());
		}
		_newUnPublishTask(pubInfo);
	}

	/**
	 * Método a través del cual se invoca al Publisher para que despublique los recursos publicados en la fecha indicada.
	 * @param publicationOID identificador de la publicación
	 * @param programmedUnpublishDate fecha de despublicación (dd/MM/yyyy HH:mm:ss)
	 * @throws R01MPublisherException Si no existe la publicación, la fecha no es válida o no se puede despublicar
 	 */
	@Override
	public void newUnPublishTask(String publicationOID,
			String programmedUnpublishDate)
	throws R01MPublisherException {
		if (DEBUG) R01FLog.to("r01j.class").info(new StringBuffer().append("R01JPublisher: Despublicaci\ufffdn programada a ").append(programmedUnpublishDate).append(" (borrado f\ufffdsico en los servidores destino) de los recursos publicados en la publicaci\ufffdn de oid  ").append(publicationOID).toString());
		
		R01MPublish pubInfo = _queryPublishTaskByOID(publicationOID);
		if (pubInfo == null)
		{
			R01FLog.to("r01j.class").severe(new StringBuffer().append("R01JPublisher: No se puede realizar la despublicaci\ufffdn. No existe ninguna publicaci\ufffdn en el sistema con el oid ").append(publicationOID).toString());
			throw new R01MPublisherException(new StringBuffer().append("No se puede realizar la despublicaci\ufffdn. No existe ninguna publicaci\ufffdn en el sistema con el oid ").append(publicationOID).toString());
		}
		
		// pubInfo is a local copy read from the database and is not persisted by this method.
		// Setting the flag before the date checks leaves no stored state changed when the date is
		// rejected.
		pubInfo.setProgrammed(R01MPublish.PROGRAMMED_YES);
		if ((programmedUnpublishDate==null) || (programmedUnpublishDate.length()==0)) throw new R01MPublisherException("No se puede realizar la despublicaci\ufffdn programada porque el valor pasado para la fecha de despublicaci\ufffdn es nulo o vac\ufffdo");
		
		// Intentar componer un Date con la fecha pasada como parámetro (el formato es siempre "dd/MM/yyyy HH:mm:ss")
		Date programmedDate = DateUtils.getDateFromFormatedString(programmedUnpublishDate,"dd/MM/yyyy HH:mm:ss");
		if (programmedDate==null) throw new R01MPublisherException(new StringBuffer().append("La fecha de despublicaci\ufffdn solicitada ").append(programmedUnpublishDate).append(" NO tiene el formato correcto (dd/MM/yyyy HH:mm:ss)").toString());
 
		// The string is stored exactly as passed. It is parsed again with the same format when the
		// expiration file name is composed.
		pubInfo.setProgrammeddate(programmedUnpublishDate);
		
		_newUnPublishTask(pubInfo);
	}

	/**
	 * Renombra los ficheros índice de la publicación con el nombre de fichero de expiración.
	 * Si no existen, se regeneran a partir de la información de base de datos.
	 *
	 * @param pubInfo informacion de la publicacion
	 * @throws R01MPublisherException Error al acceder a los ficheros índice
 	 */
	private void _newUnPublishTask(R01MPublish pubInfo)
	throws R01MPublisherException {
		R01JUnPublisherOutBoxAccessor indexFilesAccessor = _instanceIndexFilesAccessorClass();
		
		// Looks up the existing index files for this publication. If none are found, they are
		// regenerated from the stored publication data and the lookup is repeated. The
		// regeneration must run before the second lookup.
		String[] indexFiles = indexFilesAccessor.obtainExpiredFiles(pubInfo.getOid());
		
		if ((indexFiles==null) || (indexFiles.length==0))
		{
			_generatePublishedResourcesIndexFiles(pubInfo);
			
			indexFiles = indexFilesAccessor.obtainExpiredFiles(pubInfo.getOid());
		}
		
		// When no index files exist even after regeneration, this only logs. No exception is
		// thrown, so the caller returns normally without anything being renamed.
		if ((indexFiles==null) ||(indexFiles.length==0))
			R01FLog.to("r01j.class").severe(new StringBuffer().append("R01JPublisher: NO se ha podido componer la lista con los ficheros que contienen los recuros publicados para la publicaci\ufffdn de oid ").append(pubInfo.getOid()).append(". Los ficheros no estaban en los directorios y tampoco han podido ser regenerados a partir de la informaci\ufffdn de base de datos!!!").toString());
		else
		{
			
			// The expiration name is computed once per call and used as the rename target for
			// every index file. It embeds the unpublish time in milliseconds, so an immediate
			// unpublish takes the time of this call.
			String newFileName = _composeRealFileName(pubInfo, true);
			
			for (int i=0; i<indexFiles.length; i++)
			{
				String currFilePath = indexFiles[i];
				
				if (DEBUG) R01FLog.to("r01j.class").info(new StringBuffer().append("R01JPublisher: Se renombra el fichero indice ").append(currFilePath).append(" a ").append(newFileName).toString());
				indexFilesAccessor.renameUnpublishIndexFile(currFilePath, newFileName);
			}
		}
	}
	
	/**
	 * Consulta de publicaciones por usuario
	 * 
	 * @param user usuario asociado a la publicación
	 * @return R01MPublish de las publicaciones que ha solicitado el usuario (vacía si no hay ninguna)
	 * @throws R01MPublisherException Error al obtener las publicaciones
 	 */
	@Override
	public Collection queryPublishTaskByUser(String user)
	throws R01MPublisherException {
		if (DEBUG) R01FLog.to("r01j.class").info(new StringBuffer().append("R01JPublisher: M\ufffdtodo a trav\ufffds del cual se invoca al Publisher para realizar una consulta del estado de un contenido que ha sido previamente publicado.").append(user).toString());
		
		try
		{
			return _queryPublishTasks(R01JRequestCMPUtil.getLocalHome().findByPublicationUser(user));
		}
		catch (FinderException findEx)
		{
			throw new R01MPublisherException(new StringBuffer().append("NO se han podido buscar las publicaciones del usuario ").append(user).append(": ").append(findEx.getMessage()).toString(),findEx);
		}
		catch (NamingException namEx)
		{
			throw new R01MPublisherException(new StringBuffer().append("NO se puede encontrar el ejb de la tabla de peticiones de publicaci\ufffdn: ").append(namEx.getMessage()).toString(),namEx);
		}
	}
	
	/**
	 * Consulta de publicaciones por estado
	 * 
	 * @param status estado del contenido que ha sido previamente publicado
	 * @return R01MPublish de las publicaciones en ese estado (vacía si no hay ninguna)
	 * @throws R01MPublisherException Error al obtener las publicaciones
 	 */
	@Override
	public Collection queryPublishTaskByPublicationStatus(String status)
	throws R01MPublisherException {
		if (DEBUG) R01FLog.to("r01j.class").info(new StringBuffer().append("R01JPublisher: M\ufffdtodo a trav\ufffds del cual se invoca al Publisher para realizar una consulta del estado de un contenido que ha sido previamente publicado.").append(status).toString());
		
		try
		{
			return _queryPublishTasks(R01JRequestCMPUtil.getLocalHome().findByPublicationStatus(status));
		}
		catch (FinderException findEx)
		{
			throw new R01MPublisherException(new StringBuffer().append("NO se han podido buscar las publicaciones en estado ").append(status).append(": ").append(findEx.getMessage()).toString(),findEx);
		}
		catch (NamingException namEx)
		{
			throw new R01MPublisherException(new StringBuffer().append("NO se puede encontrar el ejb de la tabla de peticiones de publicaci\ufffdn: ").append(namEx.getMessage()).toString(),namEx);
		}
	}
	
	/**
	 * Método a través del cual se invoca al Publisher para realizar una consulta del estado del contenido que ha sido previamente publicado
	 * 
	 * @param publicationOid identificador de la publicación
	 * @return R01MPublish con los datos de la publicación
	 * @throws R01MPublisherException Error al obtener la publicación
 	 */
	@Override
	public R01MPublish queryPublishTaskByOID(String publicationOid)
	throws R01MPublisherException {
		if (DEBUG) R01FLog.to("r01j.class").info(new StringBuffer().append("R01JPublisher: M\ufffdtodo a trav\ufffds del cual se invoca al Publisher para realizar una consulta del estado de un contenido que ha sido previamente publicado.").append(publicationOid).toString());
		
		return _queryPublishTaskByOID(publicationOid);
	}

	/**
	 * Actualiza el estado en base de datos de una publicación programada una vez ha terminado
	 *
	 * @param publicationOid id de la publicación programada
	 * @param status estado de la publicación programada
 	 */
	@Override
	public void updateProgrammedPublicationStatus(String publicationOid, String status)
	throws R01MPublisherException {
		if (DEBUG) R01FLog.to("r01j.class").info(new StringBuffer().append("R01JPublisher: Se actualiza en base de datos el estado de una publicaci\ufffdn programada una vez ha terminado. ").append(publicationOid).append(" ").append(status).toString());
		
		_updateProgrammedPublicationStatus(publicationOid,status);
	}

	
	/**
	 * Actualiza el XML descriptor de la publicación pasada como argumento en función del xml de descripcion pasado como argumento
	 *
	 * @param publicationOid id de la publicación
	 * @param xmlDescriptor descriptor de la publicación en XML
 	 */
	@Override
	public void updatePublicationXML(String publicationOid, String xmlDescriptor)
	throws R01MPublisherException {
		// Actualizar el registro con la información de la publicación
		R01JPublicationCMPValue pubVO = new R01JPublicationCMPValue();
		// The value object carries only the oid and the new XML descriptor.
		pubVO.setPublicationOid(publicationOid);
		pubVO.setPublicationXml(xmlDescriptor);
		
		try
		{
			R01JPublicationCMPUtil.getLocalHome()
								  .findByPrimaryKey(new R01JPublicationCMPPK(publicationOid))
								  .setR01JPublicationCMPValue(pubVO);
		}
		catch (FinderException findEx)
		{
			throw new R01MPublisherException(new StringBuffer().append("NO se ha encontrado el registro para la publicacion ").append(publicationOid).append(": ").append(findEx.getMessage()).toString(),findEx);
		}
		catch (NamingException namEx)
		{
			throw new R01MPublisherException(new StringBuffer().append("NO se ha encontrado el cmp R01JPublicationCMPPK: ").append(namEx.getMessage()).toString(),namEx);
		}
		
	}


	///////////////////////////////////// Métodos privados /////////////////////////////////////////////////////////////////////

	/**
	 * Se genera la instancia de la clase que gestiona el acceso a los ficheros índice de despublicación
	 * La clase se define en el fichero de configuración
	 * @return instancia de R01JUnPublisherOutBoxAccessor
	 */
	private R01JUnPublisherOutBoxAccessor _instanceIndexFilesAccessorClass()
	throws R01MPublisherException
	{
		R01JUnPublisherOutBoxAccessor indexFilesAccessor = null;
		
		if (OUTBOX_ACCESSOR_CLASS_NAME!=null)
		{
			try
			{
				// The configured class must implement R01JUnPublisherOutBoxAccessor, otherwise the
				// cast fails at runtime.
				indexFilesAccessor = (R01JUnPublisherOutBoxAccessor)ReflectionUtils.getObjectInstance(OUTBOX_ACCESSOR_CLASS_NAME);
			}
			catch (ReflectionException refEx)
			{
				refEx.printStackTrace(System.out);
				throw new R01MPublisherException(new StringBuffer().append("NO se puede instanciar la clase ").append(OUTBOX_ACCESSOR_CLASS_NAME).append(" que gestiona el acceso al sistema de ficheros con los ficheros indice de despublicaci\ufffdn: ").append(refEx.getMessage()).toString(),refEx);
			}
		}
		// Reached with a null accessor only when the class name is not configured. The message
		// then shows "null" as the class name.
		if (indexFilesAccessor==null) throw new R01MPublisherException(new StringBuffer().append("NO se puede instanciar la clase ").append(OUTBOX_ACCESSOR_CLASS_NAME).append(" que gestiona el acceso al sistema de ficheros con los ficheros indice de despublicaci\ufffdn").toString());
		
		return indexFilesAccessor;
	}
	
	
	/**
	 * Regenera, con la información de base de datos, los ficheros índice de la publicación pasada como argumento
	 * (uno por cada buzón de salida origen/destino)
	 * 
	 * @param pubInfo informacion de la publicacion
	 * @return rutas de los ficheros escritos
	 */
	private Collection _generatePublishedResourcesIndexFiles(R01MPublish pubInfo)
	throws R01MPublisherException
	{
		if (DEBUG) R01FLog.to("r01j.class").info(new StringBuffer().append("R01JPublisher: Generar el fichero que contiene la relaci\ufffdn de todos los recursos a publicar/despublicar con oid=").append(pubInfo.getOid()).toString());
		R01FLog.to("r01j.class").warning(new StringBuffer().append("R01JPublisher: NO se han encontrado ficheros con los recursos a despublicar correspondiente a la publicaci\ufffdn de oid ").append(pubInfo.getOid()).append(": Se intentan generar de nuevo los ficheros!!!").toString());
		
		String fileContent = "";
		
		// The deployment prefix must be the content or the portal prefix. Anything else throws
		// below, and a null prefix fails on this equals call.
		if (pubInfo.getDeploymentNamePrefix().equals(R01MPublish.DEPLOYMENTPUBLISHNAMEPREFIX_CONTENT))
		{
			//Iterar por todas los recursos incluidos en la publicación
			R01MPublicationResourceItem currResourceItem = null;
			Iterator resIt = pubInfo.resourcesList.iterator();
			while (resIt.hasNext())
			{
				currResourceItem = (R01MPublicationResourceItem)resIt.next();
				// One resource description per line, each ending in "\n". An empty resource list
				// gives empty content, and the file is still written.
				fileContent = fileContent.concat(currResourceItem.description).concat("\n");
			}
		}
		else if (pubInfo.getDeploymentNamePrefix().equals(R01MPublish.DEPLOYMENTPUBLISHNAMEPREFIX_PORTAL))
		{
			//Iterar por todas los recursos incluidos en la publicación
			R01MPublicationResourceItem currResourceItem = null;
			//Se obtiene el codigo de portal del primer fichero shtml o VAStyles que lo contenga
			String codPortal = null;
			Iterator resIt = pubInfo.resourcesList.iterator();
			while (resIt.hasNext())
			{
				currResourceItem = (R01MPublicationResourceItem)resIt.next();
				
				//Solo se tienen en cuenta los recursos shtml y los css de VAStyles
				String[] parts = currResourceItem.description.split("/");
				// In portal publications only ".shtml" pages and VAStyles stylesheets go into the
				// index file. Every other resource is skipped.
				if (currResourceItem.description.trim().endsWith(".shtml") ||
					currResourceItem.description.matches(".*VAStyles([^.]*)" + ".css"))
				{
					//Componer el codigo de portal para componer la ruta correcta
					if (codPortal==null)
					{
						//La descripcion comienza por /styles/ o /pages/portal/ seguido del código de portal y un guion
						String patternStr = "^/(styles|pages/portal)/([a-z][^-/]+)-.*";
						Pattern p = Pattern.compile(patternStr);
						Matcher m = p.matcher(currResourceItem.description);
						if (m.matches())
						{
							codPortal = m.group(2);
						}
					}//if codPortal==null
					
					//En el caso de que no se haya podido obtener el código de portal -> ErrorException!!!!
					if (codPortal==null) throw new R01MPublisherException("R01JPublisher: Error al obtener el c\ufffddigo de portal para componer los recursos.");
					
					// Each line is "<code>/html<description>". With the example above that gives
					// "abc/html/pages/portal/abc-home/index.shtml".
					fileContent = fileContent.concat(codPortal).concat("/").concat("html").concat(currResourceItem.description).concat("\n");
					
				}//if (shtml || css del VAStyles)
				
			}//while
		}
		else
		{
			throw new R01MPublisherException(new StringBuffer().append("Tipo de deployment desconocido..., no comienza por : ").append(R01MPublish.DEPLOYMENTPUBLISHNAMEPREFIX_CONTENT).append(" ..., ni por ").append(R01MPublish.DEPLOYMENTPUBLISHNAMEPREFIX_PORTAL).append(" ...").toString());
		}
		
		String fileName = _composeRealFileName(pubInfo,false);
		if (DEBUG) R01FLog.to("r01j.class").info(new StringBuffer().append("-Fichero de recursos a publicar/despublicar ").append(fileName).append("\r\n").append(fileContent).toString());
		
		//Obtener los directorios que almacenaran los ficheros de cada publicación en función de sus sistemas origen/destino
		List unpubSrcDestFolders = _obtainUnpublishSourceFoldersByDestination(pubInfo);  
		
		R01JUnPublisherOutBoxAccessor indexFilesAccessor = _instanceIndexFilesAccessorClass();
		
		//Escribir los ficheros(uno por sistema) que verifican la publicación
		String currFolderPath = null;
		String currFilePath = null;
		if (DEBUG) R01FLog.to("r01j.class").info("R01JPublisher: Escribir los ficheros que posibilitan la despublicacion");
		List outFiles = new ArrayList();
		Iterator unpubFldrIt = unpubSrcDestFolders.iterator();
		while (unpubFldrIt.hasNext())
		{
			currFolderPath = (String)unpubFldrIt.next();
			
			// The path returned by the accessor is collected so the caller gets one written path
			// per folder.
			currFilePath = indexFilesAccessor.writeUnpublishIndexFileInOutBox(currFolderPath,fileName,fileContent);
			
			outFiles.add(currFilePath);
		}
		
		return outFiles;
	}
	
	/**
	 * Genera una lista con los nombres de los directorios que contendrán los ficheros que verifican la publicación
	 * La nomenclatura es:
	 *   <nombre_sistema_origen>_<nombre_sistema_destino>
	 * 
	 * @param pubInfo informacion de la publicacion
	 * @return nombres de los directorios, uno por destino
	 */
	private List _obtainUnpublishSourceFoldersByDestination(R01MPublish pubInfo)
	{
		if (DEBUG) R01FLog.to("r01j.class").info(new StringBuffer().append("R01JPublisher: Obtener el/los nombre/s de  directorio/s en el/los que se almacenar\ufffdn los ficheros que contienen la relaci\ufffdn de todos los elementos a publicar en la publicaci\ufffdn de OID ").append(pubInfo.getOid()).append(" y que el proceso de despublicaci\ufffdn utiliza en el servidor de destino.").toString());
		
		//Obtener los nombres de directorio que contendrá los ficheros de despublicación
		R01MPublisherSourceSystem srcSystem = R01JPublisherConfig.getSourceSystemObject(pubInfo.source);
		
		List folderNames = new ArrayList(pubInfo.destinations.size());
		if (DEBUG) R01FLog.to("r01j.class").info("R01JPublisher: Buzones de salida para el proceso de despublicaci\ufffdn en funci\ufffdn de los sistemas origen-destino de publicaci\ufffdn son :");
		
		R01MPublicationDestination currDest = null;
		R01MPublisherDestinationSystem currDestCfg = null;
		String currFolderName = null;
		Iterator dIt = pubInfo.destinations.iterator();
		while (dIt.hasNext())
		{
			currDest = (R01MPublicationDestination)dIt.next();
			currDestCfg = R01JPublisherConfig.getDestinationSystemObject(currDest.oid);
			
			// The folder name is "<source system name>_<destination system name>". Source "S" with
			// destination "D" gives "S_D". Both systems must be known to the publisher
			// configuration.
			currFolderName = new StringBuffer().append(srcSystem.getName()).append("_").append(currDestCfg.getName()).toString();
			if (DEBUG) R01FLog.to("r01j.class").info(new StringBuffer().append("\t\t-").append(currFolderName).toString());
			
			folderNames.add(currFolderName);
		}
		
		return folderNames;
	}
	
	
    /** 
	 * Método privado a través del cual se invoca al Publisher para que publique un contenido
	 * y se registra la publicación en base de datos.
	 * 
	 * @param pubInfo informacion de la publicacion
	 * @return cadena vacía
	 * @throws R01MPublisherException Error al publicar o al registrar la publicación
 	 */
    private String _newPublishTask(R01MPublish pubInfo)
    throws R01MPublisherException
    {
		R01FLog.to("r01j.ejb").info(new StringBuffer().append("PUBLISHER-MANAGER [").append(pubInfo.getOid()).append("]>>>> Se almacena en base de datos la informaci\ufffdn de la publicaci\ufffdn solicitada y se invoca al Publisher para que publique un contenido.").toString());		
		R01FLog.to("r01j.ejb").finest(new StringBuffer().append("PUBLISHER-MANAGER [").append(pubInfo.getOid()).append("]>>>> INICIO DE LA PUBLICACI\ufffdN !!!!!").toString());
		
		R01MPublicationResponse pubResponse = null;
		//Se saca el tipo de invocación que va a utilizarse a OpenDeploy
		//Las opciones son: comandos|webservices
		R01MInvocationType invocationType = R01JPublisherConfig.getInvocationType(pubInfo.source,R01JPublisherConfig.INVOCATION_TYPE_SELECTED);
		if (invocationType==null) throw new R01MPublisherException(new StringBuffer().append("NO se ha podido obtener el tipo de invocaci\ufffdn (comandos|webServices) seleccionada para el origen ").append(pubInfo.source).append(". Revisa el fichero r01j.properties.xml").toString());
		
		// The invoker class name is built from the package of R01JPublisherInvoker, the fixed text
		// "R01JPublisherInvokerBy" and the invocation type name. For a type named "X" it resolves
		// to "<that package>.R01JPublisherInvokerByX". Any new invocation type needs a class with
		// exactly that name in the same package, and it must be castable to R01JPublisherInvoker.
		String publisherInvokerClassName = new StringBuffer().append(R01JPublisherInvoker.class.getPackage().getName()).append(".").append("R01JPublisherInvokerBy").append(invocationType.getName()).toString();
		R01FLog.to("r01j.ejb").finest(new StringBuffer().append("PUBLISHER-MANAGER  [").append(pubInfo.getOid()).append("]>>>> Invocaci\ufffdn al opendeploy mediante comandos o webservices (en funci\ufffdn del valor del par\ufffdmetro invocationtype del fichero de propiedades). La clase encargada de la invocaci\ufffdn es: ").append(publisherInvokerClassName).toString());
		
		R01JPublisherInvoker publisherInvoker;
		try
		{ 
			publisherInvoker = (R01JPublisherInvoker)ReflectionUtils.getObjectInstance(publisherInvokerClassName);
		}
		catch (ReflectionException reflectEx)
		{
			throw new R01MPublisherException(new StringBuffer().append("NO se ha podido instanciar la clase ").append(publisherInvokerClassName).append(" que se encarga de la invocaci\ufffdn al publicador: ").append(reflectEx.getMessage()).toString(),reflectEx);
		}
		// In simulation mode the external invoker is not called. A response reporting "Completed"
		// is built instead, so both database records below are still written as if the deployment
		// had run.
		if (!SIMULATE)   pubResponse = publisherInvoker.invoke(pubInfo);                                                     
		else {
			R01FLog.to("r01j.ejb").warning("SE est\ufffd simulando la publicaci\ufffdn: NO SE INVOCA A OpenDeploy!!!!!");
			                pubResponse = new R01MPublicationResponse();
			                pubResponse.setDeployDirection("SENDING");
			                pubResponse.setDeployID("simulated");
			                pubResponse.setDeployName("simulated");
			                pubResponse.setDeployState("Completed");
			                pubResponse.setDeployUUID("simulated");
		}
		
		// Status and end date are set on pubInfo before it is serialized to XML, so the stored
		// descriptor already carries them. Moving this after the XML step would store a descriptor
		// without them. The programmed flag must not be null here.
		pubInfo.status = pubResponse.getDeployState();
    	// An immediate publication ends now. A programmed one takes its programmed date as
    	// end date, as the same "dd/MM/yyyy HH:mm:ss" string.
    	if (pubInfo.programmed.equals(R01MPublish.PROGRAMMED_NO)) pubInfo.enddate = DateUtils.getDateFormated(new Date(System.currentTimeMillis()),"dd/MM/yyyy HH:mm:ss");
    	else                                pubInfo.enddate = pubInfo.programmeddate;

		/*************************************************
		 * Inserción del descriptor XML de la publicación en base de datos
		 *************************************************/
	    R01FLog.to("r01j.ejb").finest(new StringBuffer().append("PUBLISHER-MANAGER  [").append(pubInfo.getOid()).append("]>>>> Obteniendo los valores a insertar en la tabla de Peticiones de Publicaciones...").toString());
    	R01JPublicationCMPValue publicationVO = new R01JPublicationCMPValue();
	    String pubInfoXML = null;
		try
		{
			pubInfoXML = XOManager.getXML(R01MConstants.PUBLISHERMODEL_MAPFILE, pubInfo);
		}
		catch (XOMarshallerException xoEx)
		{
			throw new R01MPublisherException(new StringBuffer().append("Error al transformar a XML el objeto de publicaci\ufffdn: ").append(xoEx.getMessage()).toString(),xoEx);
		}
		// The publication record is keyed by the publication oid. The request record below uses
		// the same oid as its key.
		publicationVO.setPrimaryKey(new R01JPublicationCMPPK(pubInfo.getOid()));
		publicationVO.setPublicationXml(pubInfoXML);
		
    	try
		{
    		// The publication descriptor row is inserted before the request row. A failure in
    		// either insert is rethrown as R01MPublisherException.
    		R01JPublicationCMPUtil.getLocalHome().create(publicationVO);
		}
		catch (CreateException crtEx)
		{
			throw new R01MPublisherException(new StringBuffer().append("Error al insertar en la tabla de Publicaciones: ").append(crtEx.getMessage()).toString(),crtEx);
		}
		catch (NamingException namEx)
		{
			throw new R01MPublisherException(new StringBuffer().append("Error JNDI del EJB de Publicaciones:").append(namEx.getMessage()).toString(),namEx);
		}
	    
	    R01FLog.to("r01j.ejb").finest(new StringBuffer().append("PUBLISHER-MANAGER  [").append(pubInfo.getOid()).append("]>>>> Registro insertado en la tabla de Peticiones de Publicacion").toString());
	    R01FLog.to("r01j.ejb").finest(new StringBuffer().append("PUBLISHER-MANAGER  [").append(pubInfo.getOid()).append("]>>>> Obteniendo los valores a insertar en la tabla de publicaciones...").toString());
	    
	    R01JRequestCMPValue requestVO = new R01JRequestCMPValue();
		requestVO.setPublicationUser(pubInfo.user);
        requestVO.setPublicationSourceOid(pubInfo.source);

		
        //Componer la lista de destinos separados por "/"
        String destTargetsChained = "";
        R01MPublicationDestination currPubDest = null;
        Iterator dIt = pubInfo.destinations.iterator();
    	while (dIt.hasNext())
    	{
    		currPubDest = (R01MPublicationDestination)dIt.next();
    		
    		destTargetsChained = destTargetsChained.concat(currPubDest.oid);
    		if (dIt.hasNext()) destTargetsChained = destTargetsChained.concat("/");
    	}
		requestVO.setPublicationTargetOid(destTargetsChained);

		
        // The request, end, programmed and expiration dates all use the same "dd/MM/yyyy HH:mm:ss"
        // format as the strings held in pubInfo.
        requestVO.setPublicationDate(DateUtils.getDateFromFormatedString(pubInfo.requestdate,"dd/MM/yyyy HH:mm:ss"));
        requestVO.setPublicationEndDate(DateUtils.getDateFromFormatedString(pubInfo.enddate,"dd/MM/yyyy HH:mm:ss"));
        requestVO.setPublicationStatus(pubResponse.getDeployState());
        
        requestVO.setPublicationName(pubResponse.getDeployName());
        requestVO.setPublicationId(pubResponse.getDeployID());
        requestVO.setPublicationDirection(pubResponse.getDeployDirection());
        requestVO.setPublicationUuid(pubResponse.getDeployUUID());
	    
        requestVO.setPublicationProgrammedFlag(pubInfo.programmed);
        requestVO.setPublicationExpirationFlag(pubInfo.expiration);
        requestVO.setPublicationProgrammedDate(DateUtils.getDateFromFormatedString(pubInfo.programmeddate,"dd/MM/yyyy HH:mm:ss"));
        requestVO.setPublicationExpirationDate(DateUtils.getDateFromFormatedString(pubInfo.expirationdate,"dd/MM/yyyy HH:mm:ss"));

        requestVO.setPrimaryKey(new R01JRequestCMPPK(pubInfo.getOid()));
	    
	    try
		{
			R01JRequestCMPUtil.getLocalHome().create(requestVO);
		}
		catch (CreateException crtEx)
		{
			throw new R01MPublisherException(new StringBuffer().append("Error al insertar en la tabla de Solicitudes : ").append(crtEx.getMessage()).toString(),crtEx);
		}
		catch (NamingException namEx)
		{
			throw new R01MPublisherException("Error JNDI del EJB de Solicitudes.",namEx);
		}
		
	    R01FLog.to("r01j.ejb").finest(new StringBuffer().append("PUBLISHER-MANAGER  [").append(pubInfo.getOid()).append("]>>>> Registro insertado en la tabla de publicaciones").toString());
	    R01FLog.to("r01j.ejb").finest(new StringBuffer().append("PUBLISHER-MANAGER [").append(pubInfo.getOid()).append("]>>>> FINALIZADA LA PUBLICACI\ufffdN !!!!!").toString());
    	
		// Always returns an empty string. The public caller ignores the result.
		return "";
    }
	
	/**
	 * Obtiene de base de datos la publicación con el identificador indicado
	 * 
	 * @param pubOid identificador único de la publicación
	 * @return R01MPublish contiene todos los datos de la publicación
	 * @throws R01MPublisherException Error al obtener la publicación
 	 */
	private R01MPublish _queryPublishTaskByOID(String pubOid)
	throws R01MPublisherException
	{
		R01FLog.to("r01j.ejb").info(new StringBuffer().append("PUBLISHER-MANAGER  >>>>  Se invoca al Publisher para realizar una consulta del estado de un contenido que ha sido previamente publicado.").append(pubOid).toString());		
		
		R01MPublish pubInfo = null;
		try
		{
			R01JPublicationCMPValue publicationVO = R01JPublicationCMPUtil.getLocalHome()
				                                                          .findByPrimaryKey(new R01JPublicationCMPPK(pubOid))
				                                                           .getR01JPublicationCMPValue();
			// A null result from unmarshalling is turned into an exception. This method therefore
			// either returns a publication or throws, and a missing row surfaces as a wrapped
			// FinderException.
			pubInfo = (R01MPublish)XOManager.getObject(R01MConstants.PUBLISHERMODEL_MAPFILE, publicationVO.getPublicationXml());
			if (pubInfo==null) throw new R01MPublisherException(new StringBuffer().append("El XML de publicaci\ufffdn correspondiente a la peticion ").append(pubOid).append(" es NULO!!!").toString());
		}
		catch (XOMarshallerException xoEx)
		{
			throw new R01MPublisherException(new StringBuffer().append("Error al pasar de XML a objetos la descripcion de la publiaci\ufffdn almacenada en BD ").append(xoEx.getMessage()).toString(),xoEx);
		}
		catch (NamingException namEx)
		{
			throw new R01MPublisherException(new StringBuffer().append("NO se puede encontrar el ejb de la tabla de peticiones de publicaci\ufffdn: ").append(namEx.getMessage()).toString(),namEx);
		}
		catch (FinderException findEx)
		{
			throw new R01MPublisherException(new StringBuffer().append("NO se encuentra un registro para la petici\ufffdn de publicaci\ufffdn ").append(pubOid).append(": ").append(findEx.getMessage()).toString(),findEx);
		}
		
		return pubInfo;
	}
	
	
	/**
	 * Obtiene de base de datos las publicaciones de las peticiones pasadas como argumento
	 * 
	 * @param requests R01JRequestCMPLocal de las peticiones de publicación
	 * @return R01MPublish de cada petición
	 * @throws R01MPublisherException Error al obtener una publicación
 	 */
	private Collection _queryPublishTasks(Collection requests)
	throws R01MPublisherException
	{
		List pubInfos = new ArrayList(requests.size());
		Iterator reqIt = requests.iterator();
		while (reqIt.hasNext())
		{
			pubInfos.add(_queryPublishTaskByOID(((R01JRequestCMPLocal)reqIt.next()).getR01JRequestCMPValue().getPublicationOid()));
		}
		return pubInfos;
	}
	
	
	/**
	 * Actualiza en base de datos el estado y la fecha de finalizacion de una publicación una vez ha terminado
	 *
	 * @param pubOid id de la publicación
	 * @param pubStatus estado de la publicación
 	 */
	private void _updateProgrammedPublicationStatus(String pubOid, String pubStatus)
	throws R01MPublisherException
	{
		R01FLog.to("r01j.ejb").info(new StringBuffer().append("PUBLISHER-MANAGER  >>>>  Actualiza en base de datos el estado y la fecha de finalizaci\ufffdn de una publicaci\ufffdn programada una vez ha terminado: pubOid=").append(pubOid).append(" status=").append(pubStatus).toString());
		
		R01FLog.to("r01j.ejb").finest(new StringBuffer().append("PUBLISHER-MANAGER [").append(pubOid).append("]>>>> Actualizar el estado en la tabla de publicaciones para la publicacion: ").append(pubOid).toString());
	    
	    R01JRequestCMPValue requestVO = null;
		try
		{
		    // The request row is updated first. The publication descriptor is updated only if this
		    // succeeds, because it reuses requestVO's end date.
		    R01JRequestCMPLocal pubReqCMPLocal = R01JRequestCMPUtil.getLocalHome()
		                                                           .findByPrimaryKey(new R01JRequestCMPPK(pubOid));
		    requestVO = pubReqCMPLocal.getR01JRequestCMPValue();
		    requestVO.setPublicationStatus(pubStatus);
	        // The end date is set to the current time. The same Date value is then formatted into
	        // the XML descriptor, so both records carry the same end time, with seconds precision
	        // in the XML.
	        requestVO.setPublicationEndDate(new Date(System.currentTimeMillis()));
	        pubReqCMPLocal.setR01JRequestCMPValue(requestVO);
		}
		catch (FinderException findEx)
		{
			throw new R01MPublisherException(new StringBuffer().append("NO se ha encontrado la publicacion ").append(pubOid).append(" en la tabla de publicaciones: ").append(findEx.getMessage()).toString(),findEx);
		}
		catch (NamingException namEx)
		{
			throw new R01MPublisherException(new StringBuffer().append("NO se ha encontrado el EJB que maneja la tabla de publicaciones: ").append(namEx.getMessage()).toString(),namEx);
		}
	    
		// Actualizar la información de la publicación en las tablas de base de datos
	    R01FLog.to("r01j.ejb").finest(new StringBuffer().append("PUBLISHER-MANAGER [").append(pubOid).append("]>>>> Actualizar el descriptor de la publicaci\ufffdn en la tabla de peticiones de publicaci\ufffdn").toString());
		try
		{
		    // Obtener el objeto con la publicación y actualizar el estado y la fecha de finalización
		    R01JPublicationCMPLocal pubCMPLocal = R01JPublicationCMPUtil.getLocalHome()
		                                                                          .findByPrimaryKey(new R01JPublicationCMPPK(pubOid));
			R01JPublicationCMPValue publicationVO = pubCMPLocal.getR01JPublicationCMPValue();
		    R01MPublish pubInfo = null;
		    // The stored XML is read back, modified and written again, so fields of the descriptor
		    // other than status and end date keep their stored values.
		    pubInfo = (R01MPublish)XOManager.getObject(R01MConstants.PUBLISHERMODEL_MAPFILE, publicationVO.getPublicationXml());
		    pubInfo.status = pubStatus;
		    pubInfo.enddate = DateUtils.getDateFormated(requestVO.getPublicationEndDate(),"dd/MM/yyyy HH:mm:ss");
		    
		    String pubInfoXML = XOManager.getXML(R01MConstants.PUBLISHERMODEL_MAPFILE, pubInfo);
		    publicationVO.setPublicationXml(pubInfoXML);
		    pubCMPLocal.setR01JPublicationCMPValue(publicationVO);
		}
		catch (FinderException findEx)
		{
			throw new R01MPublisherException(new StringBuffer().append("NO se ha encontrado el registro para la publicaci\ufffdn de oid ").append(pubOid).append(": ").append(findEx.getMessage()).toString(),findEx);
		}
		catch (NamingException namEx)
		{
			throw new R01MPublisherException(new StringBuffer().append("NO se ha encontrado el ejb que controla las publicaciones: ").append(namEx.getMessage()).toString(),namEx);
		}
		catch (XOMarshallerException xoEx)
		{
			throw new R01MPublisherException(new StringBuffer().append("NO se ha podido transformar el XML descriptor de la publicaci\ufffdn de XML a objetos o viceversa: ").append(xoEx.getMessage()).toString(),xoEx);
		}
	    
	    
	    R01FLog.to("r01j.ejb").finest(new StringBuffer().append("PUBLISHER-MANAGER [").append(pubOid).append("]>>>> ESTADO DE LA PUBLICACI\ufffdN ACTUALIZADO !!!!!").toString());
	    
	}
	

	/**
	 * Se debe generar el nombre del fichero que contendrá la relación de los recursos/objetos publicados
	 * El patrón del nombre de fichero se establece en el fichero de propiedades 
	 */
	private String _composeRealFileName(R01MPublish pubInfo, boolean expirationFileName)
	{
		Properties vars = new Properties();
		vars.put("oidPublicacion",pubInfo.getOid());
		
		String finalPattern = UNPUB_FILENAME_PATTERN;
		if (expirationFileName)
		{
			finalPattern = UNPUB_EXPIRATIONFILENAME_PATTERN;

			// An unprogrammed publication uses the current time in milliseconds. A programmed one
			// uses its programmed date parsed with "dd/MM/yyyy HH:mm:ss". The two-argument
			// newUnPublishTask sets both the flag and that date before reaching here.
			if (pubInfo.getProgrammed().equals(R01MPublish.PROGRAMMED_NO)) vars.put("unPublishDateInMillis",String.valueOf(System.currentTimeMillis()));
			else vars.put("unPublishDateInMillis",String.valueOf(R01MDateUtils.parseDate(pubInfo.programmeddate,"dd/MM/yyyy HH:mm:ss").getTime()));
		}
		
		// Every prefix other than the content prefix gets the portal application code. This
		// differs from index file generation, which rejects unknown prefixes.
		if (pubInfo.getDeploymentNamePrefix().equals(R01MPublish.DEPLOYMENTPUBLISHNAMEPREFIX_CONTENT)) vars.put("codApp",UNPUB_CONTENT);
		else																			              vars.put("codApp",UNPUB_PORTAL);
		
		vars.put("repositoryOid",pubInfo.getLogicalPublicationOid());
		
		// Variables in the pattern marked with "$" are replaced with the values in vars. Only
		// oidPublicacion, codApp and repositoryOid are supplied, plus unPublishDateInMillis for
		// expiration names.
		return StringUtils.replaceVariableValues(finalPattern, "$", vars);
	}

}
