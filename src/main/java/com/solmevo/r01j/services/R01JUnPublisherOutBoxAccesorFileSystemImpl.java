/*
 * Keeps the unpublish outbox on the local file system. The outbox root is read once from
 * configuration; obtainExpiredFiles lists files under it whose path holds the task OID in square
 * brackets, renameUnpublishIndexFile renames one such file within its folder, and
 * writeUnpublishIndexFileInOutBox creates a folder below the root when needed and writes an index
 * file there, returning its full path. Paths are built with the separator from getFileSeparator.
 */
package com.solmevo.r01j.services;

import com.solmevo.r01f.file.DirectoryExtractor;
import com.solmevo.r01f.file.FileUtils;
import com.solmevo.r01f.log.R01FLog;
import com.solmevo.r01f.xmlproperties.XMLProperties;
import com.solmevo.r01m.exceptions.R01MPublisherException;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.lang.StringEscapeUtils;

public class R01JUnPublisherOutBoxAccesorFileSystemImpl
implements R01JUnPublisherOutBoxAccessor {	

	/**
	 * Base path and relative path are joined with nothing in between, so the configured values
	 * must supply the separator themselves: basePath "/data/" with relPath "unpub" gives
	 * "/data/unpub".
	 */
	private static final String UNPUB_INDEXFILES_OUTBOX = 
		new StringBuffer()
		.append(XMLProperties.getProperty("r01j","unpublish/expiredFilesOutBox/basePath"))	
		.append(XMLProperties.getProperty("r01j","unpublish/expiredFilesOutBox/relPath"))
		.toString();	

	// [8] Directorio en el que se recoge el 
	// resultado final del proceso de despublicación

	
	/////////////////////////////////////////////////////////////////////////////////////////
	//	>> ACCESORES GENERALES << 
	/////////////////////////////////////////////////////////////////////////////////////////

	public String getFileSeparator()
	{
		// Backslash on Windows, forward slash elsewhere; both the split and the path building
		// below depend on it.
		return File.separator;
	}

	/**
	 * @see com.solmevo.r01j.services.R01JUnPublisherOutBoxAccessor#obtainExpiredFiles(java.lang.String)
	 */
	public String[] obtainExpiredFiles(final String publicationOid)
	throws R01MPublisherException
	{
		DirectoryExtractor dirExtractor = new DirectoryExtractor(UNPUB_INDEXFILES_OUTBOX);
				
		// For OID "123" the filter text is "[123]", so only files whose absolute path contains
		// that bracketed token are returned.
		Collection files = 
			dirExtractor.getFiles(
		    		new FileNameFilter(
		    				new StringBuffer().append("[").append(publicationOid).append("]").toString()));
		// Nothing found yields null rather than an empty array, so callers must check for null.
		if (files != null && files.size() > 0){
		    String[] outFilesPaths = new String[files.size()];
		    int i = 0;
		    File currFile = null;
		    for (Iterator it = files.iterator(); it.hasNext();) {
		    	currFile = (File) it.next();
		    	outFilesPaths[i] = currFile.getAbsolutePath();
	    		i++;	
	    	}
    		return outFilesPaths;
		}
    	return null;
	}

	/**
	 * Matches on the whole absolute path, so the OID token may sit in a folder name as well as in
	 * the file name.
	 */
	private class FileNameFilter implements FileFilter {
		private String _fileNameFilter;
		
		public FileNameFilter(){
			super(); 
		}
		
		public FileNameFilter(final String fileNameFilter){
			this();
			_fileNameFilter = fileNameFilter; 
		}
		
		/**
		 * @see java.io.FileFilter#accept(java.io.File)
		 */
		public boolean accept(File fichero) {
			String fileAbsPath = fichero.getAbsolutePath();
			// indexOf returns 0 for an empty filter, which the > 0 test rejects, hence the
			// separate empty-filter check that accepts every file.
			if (fileAbsPath.indexOf(_fileNameFilter) > 0 || 
				(_fileNameFilter != null && _fileNameFilter.length() == 0)){
				return true;
			}
			return false;
		}		
	}
	
	
	/**
	 * @see com.solmevo.r01j.services.R01JUnPublisherOutBoxAccessor#renameUnpublishIndexFile(java.lang.String, java.lang.String)
	 */
	public void renameUnpublishIndexFile(
				final String fileOldPath,
				final String fileNewName)
	throws R01MPublisherException {
		try{
			// split takes a regular expression; escapeJava turns a backslash separator into two
			// backslashes, which the regex reads as one literal backslash, while "/" passes
			// unchanged.
			String[] fileOldPathSplitted = fileOldPath.split(StringEscapeUtils.escapeJava(getFileSeparator()));
			// The base path is everything before the last segment. For "/out/a/x.idx" it is
			// "/out/a/", and the separator plus the new name are then appended.
			String basePath = fileOldPath.substring(0,fileOldPath.lastIndexOf(fileOldPathSplitted[fileOldPathSplitted.length-1]));
		    // The new name lands in the same folder as the old file; only the last path segment
		    // changes.
		    FileUtils.renameFile(fileOldPath,new StringBuffer().append(basePath).append(getFileSeparator()).append(fileNewName).toString());
		}catch(IOException ioEx){
			throw new R01MPublisherException(
					new StringBuffer()
					.append("No se puede renombrar el fichero indice ").append(fileOldPath).append(" a ").append(fileNewName)
					.append(" para posibilitar su despublicaci\ufffdn: ").append(ioEx.getMessage())
					.toString()
				,ioEx);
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
		
		File outBoxFile = new File(thePath);
		// Also taken when the path exists as a plain file; mkdirs creates any missing parent
		// folders as well.
		if (!outBoxFile.exists() || !outBoxFile.isDirectory()){
			if (R01JPublisherServices.DEBUG){
				R01FLog.to("r01j.class").info(
						new StringBuffer()
						.append("R01JPublisher: El buzon de salida ").append(thePath).append(" para el proceso de despublicaci\ufffdn en el que se va a escribir el fichero indice NO existe. Se crea.")		
						.toString());
			}
			// Only exceptions thrown by mkdirs, such as SecurityException, reach this handler;
			// they are printed, logged as severe and rethrown wrapped.
			try{outBoxFile.mkdirs();}catch (Exception ex){ex.printStackTrace(System.out);R01FLog.to("r01j.class").severe(
					new StringBuffer()
					.append("R01JPublisher: No se puede crear el buzon de salida ")
					.append(thePath).append(": ").append(ex.getMessage())
					.append("\r\n")
					.append("Comprobar los permisos del usuario con el que se ejecuta la aplicaci\ufffdn")
					.toString());
					
					throw new R01MPublisherException(ex);}			
		}

		// [1] Writes the unpublish index file contents into the buzon de salida
		String filePath = new StringBuffer().append(thePath).append(getFileSeparator()).append(unPublishIndexFileName).toString();
		// Starts null so the finally block closes the stream only if FileOutputStream opened it.
		OutputStream out = null; 
		try{
			out = new FileOutputStream(filePath);
			if (R01JPublisherServices.DEBUG){
				R01FLog.to("r01j.class").info(new StringBuffer().append("\t\t-fichero indice :").append(filePath).toString());
			}
			// getBytes encodes with the platform default charset, and an existing file at this
			// path is overwritten.
			out.write(unPublishIndexFileContents.getBytes());
			return filePath;
		}catch (FileNotFoundException fnfEx){
			throw new R01MPublisherException(
					new StringBuffer()
					.append("No se pude crear el fichero indice ")
					.append(filePath).append(": ").append(fnfEx.getMessage())
					.toString()
				,fnfEx);
		}catch (IOException ioEx){
			throw new R01MPublisherException(
					new StringBuffer()
					.append("No se pude generar el fichero indice ")
					.append(filePath).append(": ").append(ioEx.getMessage())
					.toString()
				,ioEx);
		}finally{
			// A failure on close is thrown from finally, and if the write had already thrown, this
			// exception replaces that one.
			if (out != null) try{out.close();}catch (IOException ioEx){throw new R01MPublisherException(new StringBuffer().append("No se puede cerrar el fichero indice ").append(filePath).toString(),ioEx);}
		}
	}	
}
