package com.gm.androidlibraries;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Clase para el manejo de archivos en el dispositivo
 */
public class FileAndroid 
{
	// Modos de almacenamiento
	public final static int MODE_DEFAULT = 0;
	/**
	 * Only MODE_DEFAULT differs. READ, WRITE and READ_AND_WRITE all open a private output stream
	 * that truncates the file.
	 */
	public final static int MODE_READ = 1;
	public final static int MODE_WRITE = 2;
	public final static int MODE_READ_AND_WRITE = 3;
	
	// Clases de archivos a abrir
	public final static int TYPE_FILE_OUT = 0;
	/**
	 * TYPE_FILE_IN opens the file for reading and ignores the mode.
	 */
	public final static int TYPE_FILE_IN = 1;
			
	// Variable con el nombre del archivo
	private String nameFile;
		
	// Variable con el archivo a manejar
	private FileOutputStream fileOut;
	private FileInputStream fileInput;
	
	// Variable que define si se abrio para leer el archivo
	private boolean isFileRead;
	
	//Contexto donde se invoco el evento
	private Context context;

	/**
	 * Constructor de este objeto sin archivo
	 * @param context Contexto donde se tomo para poder acceder a los archivos
	 */
	public FileAndroid(Context context) 
	{
		this.context = context;
	}

	/**
	 * Constructor de este objeto
	 * @param context Contexto donde se tomo para poder acceder al archivo
	 */
	public FileAndroid(Context context, String nameFile) throws FileNotFoundException 
	{
		// This constructor opens the file for reading, so the file must already exist or
		// FileNotFoundException is thrown.
		this.context = context;
		this.nameFile = nameFile;
		
		// Por defecto se abre para leer el archivo
		createFile(this.nameFile, 
				   TYPE_FILE_IN,
				   MODE_DEFAULT);
		
	}
	
	/**
	 * Constructor de este objeto
	 * @param contextThe contexto donde se tomo para poder acceder al archivo
	 * @param modeWrite el modo como se abrira en archivo
	 * MODE_DEFAULT - El contenido se escribe al final del fichero ya creado
	 * MODE_READ
	 * MODE_WRITE - El fichero se abre para escritura
	 * MODE_READ_AND_WRITE - El fichero se abre para escritura y lectura
	 * @throws FileNotFoundException
	 */
	public FileAndroid(Context context, String nameFile, int typeFile, int modeToWrite) throws FileNotFoundException
	{
		this.context = context;	
		this.nameFile = nameFile;
				
		createFile(nameFile,
				   typeFile,
				   modeToWrite);
	}
	
	/**
	 * Crear el manejador de archivo de escritura
	 * @param nameFile Nombre del archivo
	 * @param modeWrite el modo como se abrira en archivo
	 * MODE_DEFAULT - El contenido se escribe al final del fichero ya creado
	 * MODE_READ
	 * MODE_WRITE - El fichero se abre para escritura
	 * MODE_READ_AND_WRITE - El fichero se abre para escritura y lectura
	 * @throws FileNotFoundException 
	 */
	private void createFile(String nameFile, int typeFile, int modeWrite) throws FileNotFoundException
	{		
		if(typeFile == TYPE_FILE_IN)
		{
			fileInput = this.context.openFileInput(nameFile);
			isFileRead = true;
		}
		else
		{
			// Abrir el manejador de archivos segun el modo de escritura
			switch(modeWrite)
			{
				// A mode outside 0 to 3 matches no case and leaves fileOut null.
				case MODE_DEFAULT:
					// Appends to an existing file instead of replacing its contents.
					fileOut = this.context.openFileOutput(nameFile, Context.MODE_APPEND | Context.MODE_PRIVATE);
				break;
				case MODE_READ:
					fileOut = this.context.openFileOutput(nameFile, Context.MODE_PRIVATE);
				break;
				case MODE_WRITE:
					fileOut = this.context.openFileOutput(nameFile, Context.MODE_PRIVATE);				
				break;
				case MODE_READ_AND_WRITE:
					fileOut = this.context.openFileOutput(nameFile, Context.MODE_PRIVATE);
				break;
			}		
			isFileRead = false;
		}
	}
	
	/**
	 * Borrar el archivo actual
	 */
	public void deleteFile()
	{
		// Deletes by name from the app's private files directory only.
		context.deleteFile(nameFile);
	}
	
	/**
	 * Obtener el contexto donde se esta manejando el archivo
	 * @return Contexto del archivo
	 */
	public Context getContext() 
	{
		return context;
	}
	
	/**
	 * Obtener la lista de archivos
	 * @return Lista de archivos
	 */
	public List getListFile() throws FileNotFoundException
	{
		List listFile = new ArrayList();
		String files[]= context.fileList(); 
		
		for(int i=0; i < files.length; i++) 
		{
			String nameFile = files[i];						
			// Opens an input stream on every file listed.
			FileAndroid fileAndroid = new FileAndroid(this.context, nameFile);
			listFile.add(fileAndroid);			
		}	
		return listFile;
	}
	
	/**
	 * Obtener el path del archivo
	 * @return Path real del archivo
	 */
	public String getPathFile()
	{
		String pathFile = context.getFilesDir().getAbsolutePath();
		
		// Without a name, the path is the files directory itself; with "a.3gp" it is "<files
		// dir>/a.3gp".
		if(nameFile != null)
			pathFile += "/" + nameFile;		
		
		return pathFile ;
	}
	
	/**
	 * Set el contexto del archivo (context)
	 * @param contexto Nuevo contexto del archivo (context)
	 **/
	public void setContext(Context context) 
	{
		this.context = context;
	}
}
