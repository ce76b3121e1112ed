/*
 * Implements the unpublish outbox operations against a content repository reached through a raw
 * data API, obtained once per instance with a master system user context. Repository paths are
 * virtual; _splitIWVPath cuts each one into a work-area base and a relative path, the pair the API
 * calls take. obtainExpiredFiles walks the outbox and lets a listener collect matching paths,
 * while renaming, folder creation and writing go straight through the API. The path separator
 * comes from the repository and is cached in a static field, with "/" as the fallback.
 */
package com.solmevo.r01j.services;

import com.solmevo.r01f.log.R01FLog;
import com.solmevo.r01f.xmlproperties.XMLProperties;
import com.solmevo.r01m.context.R01MAuthManager;
import com.solmevo.r01m.datastore.walker.R01MRawWorkAreaWalker;
import com.solmevo.r01m.datastore.walker.R01MWorkAreaWalkerAPIStoreAccessor;
import com.solmevo.r01m.datastore.walker.R01MWorkAreaWalkerEventListener;
import com.solmevo.r01m.exceptions.R01MDataStoreException;
import com.solmevo.r01m.exceptions.R01MPublisherException;
import com.solmevo.r01m.exceptions.R01MSecurityException;
import com.solmevo.r01m.objects.datastore.R01MDataStoreItem;
import com.solmevo.r01m.services.R01MClientFactory;
import com.solmevo.r01m.services.R01MRawDataAPI;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class R01JUnPublisherOutBoxAccesorIWImpl
implements R01JUnPublisherOutBoxAccessor {	

	/**
	 * Base and folder are kept apart because the walker in obtainExpiredFiles takes them as
	 * separate arguments; the combined root below joins them with nothing in between.
	 */
	private static final String UNPUB_INDEXFILES_OUTBOX_BASE = XMLProperties.getProperty("r01j","unpublish/expiredFilesOutBox/basePath");
	private static final String UNPUB_INDEXFILES_OUTBOX_FLDR = XMLProperties.getProperty("r01j","unpublish/expiredFilesOutBox/relPath");
	private static final String UNPUB_INDEXFILES_OUTBOX = 
		new StringBuffer()
		.append(UNPUB_INDEXFILES_OUTBOX_BASE)	
		.append(UNPUB_INDEXFILES_OUTBOX_FLDR)
		.toString();	
	// [8] Directorio en el que se recoge el
	// resultado final del proceso de despublicación

	private static String _PATH_SEPARATOR = null;
	
	/**
	 * If the master system user context fails with R01MSecurityException the constructor throws it.
	 */
	private R01MRawDataAPI _rawDataAPI = null;
	/////////////////////////////////////////////////////////////////////////////////////////
	//	>> ACCESORES GENERALES <<
	/////////////////////////////////////////////////////////////////////////////////////////
	public R01JUnPublisherOutBoxAccesorIWImpl() throws R01MSecurityException {
		// Every other method goes through the API stored here.
		_rawDataAPI = _obtainDataAPI();
	}

	public String getFileSeparator()
	{
		// The static cache is shared by all instances, so the repository is asked only until one
		// lookup succeeds; security or data-store errors are printed and leave the cache empty.
		if (_PATH_SEPARATOR == null){
			if (_rawDataAPI != null){
				try{_PATH_SEPARATOR = _rawDataAPI.getPathSeparator();}
				catch (R01MSecurityException ex){ex.printStackTrace(System.out);}
				catch (R01MDataStoreException ex){ex.printStackTrace(System.out);}
			}
		}
		// Separador por defecto si el repositorio no lo proporciona
		if (_PATH_SEPARATOR == null){
			// Used when the API is missing or the lookup failed; once set it stays for every later
			// call and instance.
			_PATH_SEPARATOR = "/";
		}
		return _PATH_SEPARATOR;
	}

	/**
	 * @see com.solmevo.r01j.services.R01JUnPublisherOutBoxAccessor#obtainExpiredFiles(java.lang.String)
	 */
	public String[] obtainExpiredFiles(final String publicationOid)
	throws R01MPublisherException
	{		
		////////////////////////////////////////////////
		//	>> Buscar TODOS los ficheros de índices de despublicación diferidos para una tarea de publicación
		//		-- todos los ficheros con [id.tarea.publicacion] en su nombre
		////////////////////////////////////////////////
		FileNameFilter fileNameFilter = new FileNameFilter(
				new StringBuffer().append("[").append(publicationOid).append("]").toString());

		// A data-store failure during the walk is thrown as R01MPublisherException.
		try {
			// The filter is passed as the walker's event listener; matching paths pile up in it
			// during the walk.
			R01MRawWorkAreaWalker walker = 
				new R01MRawWorkAreaWalker(new R01MWorkAreaWalkerAPIStoreAccessor(_rawDataAPI),UNPUB_INDEXFILES_OUTBOX_BASE,UNPUB_INDEXFILES_OUTBOX_FLDR,fileNameFilter);
            // Draining the walker drives the callbacks; the items returned by next are discarded,
            // since the results are read from the filter afterwards.
            while(walker.hasNext()) {
            	walker.next();
            }
		}catch(R01MDataStoreException dsEx) {throw new R01MPublisherException(dsEx);}
		
		
		Collection files = fileNameFilter.getFiles();
		if (files != null && files.size() > 0){
    		// Returns the collected path strings, or null when none matched, as the file-system
    		// variant does.
    		return (String[]) files.toArray(new String[files.size()]);
		}
    	return null;
	}

	public class FileNameFilter
	implements R01MWorkAreaWalkerEventListener {
		private String _fileNameFilter = null;
		/**
		 * Filled by file(); there is one list per filter, so each search starts empty.
		 */
		private List _filteredFilePaths = new ArrayList();
		
		public FileNameFilter(){
			super(); 
		}
		
		public FileNameFilter(final String fileNameFilter){
			this();
			_fileNameFilter = fileNameFilter;
		}
		
		/**
		 * @see com.solmevo.r01m.datastore.walker.R01MWorkAreaWalkerEventListener#file(com.solmevo.r01m.objects.datastore.R01MDataStoreItem)
		 */
		public void file(R01MDataStoreItem theFile) {
			String fileAbsolutePath = theFile.getAbsolutePath();
			// Same rule as the file-system filter: the token must occur after position 0, and an
			// empty filter accepts every file.
			if (fileAbsolutePath.indexOf(_fileNameFilter) > 0 ||
				(_fileNameFilter != null && _fileNameFilter.length() == 0)){
				_filteredFilePaths.add(fileAbsolutePath);
			}
		}

		/**
		 * Folder events are ignored; only file items are checked.
		 */
		public void enteringDirectory(R01MDataStoreItem theDirectory) {
		}

		public void exitingDirectory(R01MDataStoreItem theDirectory) {
		}

		public Collection getFiles(){return _filteredFilePaths;}
	}
	
	
	/**
	 * @see com.solmevo.r01j.services.R01JUnPublisherOutBoxAccessor#renameUnpublishIndexFile(java.lang.String, java.lang.String)
	 */
	public void renameUnpublishIndexFile(
				final String fileOldPath,
				final String fileNewName)
	throws R01MPublisherException {
		try{
			// A path outside the work-area pattern gives null here, and indexing it throws
			// NullPointerException, which this method does not wrap.
			String[] fileOldPathSplitted = _splitIWVPath(fileOldPath);
			_rawDataAPI.renameFile(fileOldPathSplitted[0],fileOldPathSplitted[1],fileNewName);
		}catch (R01MSecurityException secEx) {
			throw new R01MPublisherException(secEx);
		}catch (R01MDataStoreException dsEx){
			throw new R01MPublisherException(dsEx);
		}
	}

	/**
	 * @see com.solmevo.r01j.services.R01JUnPublisherOutBoxAccessor#writeUnpublishIndexFileInOutBox(java.lang.String, java.lang.String, java.lang.String)
	 */
	public String writeUnpublishIndexFileInOutBox(final String outBoxPath, // ruta del buzon de salida 
			 												 		 final String unPublishIndexFileName, // nombre con el que debe generarse el fichero índice
			 												 		 final String unPublishIndexFileContents) // contenidos del fichero índice
	throws R01MPublisherException {
		// [0] Comprobar que el buzon de salida al que va el fichero existe
		// si no existe, crear
		String thePath = new StringBuffer().append(UNPUB_INDEXFILES_OUTBOX).append(getFileSeparator()).append(outBoxPath).toString();
		// Works on the full outbox path; for example "//iwmnt/a/main/b/WORKAREA/c/unpub/out"
		// splits into the base "//iwmnt/a/main/b/WORKAREA/c/" and the relative "unpub/out".
		String[] outBoxPathSplitted = _splitIWVPath(thePath);
		try {
			// Any failure in the check or creation, including a path that did not split, is
			// printed, logged as severe and rethrown wrapped.
			boolean outBoxExists = _rawDataAPI.rawCheckFolder(outBoxPathSplitted[0],outBoxPathSplitted[1]);
			if (!outBoxExists){
				if (R01JPublisherServices.DEBUG){
					R01FLog.to("r01j.class").info(
							new StringBuffer()
							.append("R01JPublisher: El buzon de salida ").append(thePath).append(" para el proceso de despublicaci\ufffdn en el que se va a escribir el fichero indice NO existe. Se crea.")
							.toString());
				}
				_rawDataAPI.createFolder(outBoxPathSplitted[0],outBoxPathSplitted[1]);
			}
		}catch(Exception ex){
			ex.printStackTrace(System.out);
			R01FLog.to("r01j.class").severe(
				new StringBuffer()
				.append("R01JPublisher: No se puede crear el buzon de salida ")
				.append(thePath).append(": ").append(ex.getMessage())
				.append("\r\n")
				.append("Comprobar los permisos del usuario con el que se ejecuta la aplicaci\ufffdn")
				.toString()
			);
			throw new R01MPublisherException(ex);
		}

		// [1] Writes the unpublish index file contents into the buzon de salida
		// [2] Returns the generated unpublish index file path
		String filePath = null;
		try {
			// The returned path is relative to the work-area base, unlike the file-system variant,
			// which returns a full path.
			filePath = new StringBuffer().append(outBoxPathSplitted[1]).append(_rawDataAPI.getPathSeparator()).append(unPublishIndexFileName).toString();
			if (R01JPublisherServices.DEBUG){
				R01FLog.to("r01j.class").info(new StringBuffer().append("\t\t-fichero indice :").append(outBoxPathSplitted[0]).append(_rawDataAPI.getPathSeparator()).append(filePath).toString());
			}
			// Contents are encoded with the platform default charset.
			_rawDataAPI.updateFile(outBoxPathSplitted[0],filePath,new ByteArrayInputStream(unPublishIndexFileContents.getBytes()), null, true);
			return filePath;
		}catch (R01MSecurityException secEx) {
			throw new R01MPublisherException(secEx);
		}catch (R01MDataStoreException dsEx){
			throw new R01MPublisherException(
					new StringBuffer()
					.append("No se pude generar el fichero indice ")
					.append(filePath).append(": ").append(dsEx.getMessage())
					.toString()
					,dsEx);
		}
	}	

	////////////////////////////////////////////////////////////
	//	>> AUX
	////////////////////////////////////////////////////////////
	private R01MRawDataAPI _obtainDataAPI() throws R01MSecurityException {
		R01MRawDataAPI api = null;
		try {
			api = R01MClientFactory.getRawDataAPI(R01MAuthManager.createMasterSystemUserContext());
		}catch (R01MSecurityException ex){
			ex.printStackTrace(System.out);
			throw ex;
		}
		return api;
	}
	// Separa una ruta virtual en [base del workarea, ruta relativa]; null si no encaja
	private String[] _splitIWVPath(String vPath) {		
		// matches requires the whole path to fit: "//iwmnt/a/main/b/WORKAREA/c/x.idx" gives
		// ["//iwmnt/a/main/b/WORKAREA/c/", "x.idx"], while a path with nothing after the work-area
		// folder, or with another separator, gives null. The separator here is always "/",
		// whatever getFileSeparator returns.
		Pattern p = Pattern.compile("(//iwmnt/[^/]+/main/[^/]+/WORKAREA/[^/]+/)(.+)");
		Matcher m = p.matcher(vPath);
		if (m.matches())
			return new String[]{m.group(1),m.group(2)};		
		return null;		
	}
}
