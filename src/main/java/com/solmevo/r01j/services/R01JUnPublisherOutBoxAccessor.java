package com.solmevo.r01j.services;

import com.solmevo.r01m.exceptions.R01MPublisherException;

/**
 * Acceso al buzón de salida en el que se guardan los ficheros índice que posibilitan la despublicación.
 * La clase que lo implementa se indica en unpublish/indexFilesAccessorClassName del fichero r01j.properties.xml
 */
public interface R01JUnPublisherOutBoxAccessor {

	/**
	 * @return separador de las rutas de los ficheros del buzón
	 */
	public String getFileSeparator();

	/**
	 * @param publicationOid identificador de la publicación
	 * @return rutas de los ficheros índice que contienen [publicationOid] en su ruta, o null si no hay ninguno
	 * @throws R01MPublisherException Error al acceder al buzón
	 */
	public String[] obtainExpiredFiles(String publicationOid)
	throws R01MPublisherException;

	/**
	 * @param fileOldPath ruta del fichero índice
	 * @param fileNewName nuevo nombre del fichero, en su misma carpeta
	 * @throws R01MPublisherException Error al renombrar el fichero
	 */
	public void renameUnpublishIndexFile(String fileOldPath, String fileNewName)
	throws R01MPublisherException;

	/**
	 * @param outBoxPath ruta del buzón de salida, relativa al buzón de despublicación
	 * @param unPublishIndexFileName nombre del fichero índice
	 * @param unPublishIndexFileContents contenido del fichero índice
	 * @return ruta del fichero escrito
	 * @throws R01MPublisherException Error al crear el buzón o al escribir el fichero
	 */
	public String writeUnpublishIndexFileInOutBox(String outBoxPath, String unPublishIndexFileName, String unPublishIndexFileContents)
	throws R01MPublisherException;
}
