package com.gm.androidlibraries;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

/**
 * Base de datos en SqlLite
 */
public class DataBaseHelperInAsset extends DatabaseHelper
{   
    // El Android's default system path of your application database.
    private String dbPath; 
    
    // Path de la db en assets
    private String path_dataBase_assets;
 
    // Nombre del paquete de la app
    private String application_package;
    
    // Contexto donde se instancia este objeto
    private final Context myContext;
 
    // Base de datos "HELPER" en android
    private SQLiteDatabase myDataBase; 
 
    /**
     * Constructor
     * @param context Contexto donde se obtendra la DB
     */
    public DataBaseHelperInAsset(Context context, String dataBaseName, int dataBaseVersion, String application_package, String path_dataBase_assets) 
    {
    	// The table lists are empty, so an upgrade drops no table; onCreate is overridden and keeps
    	// the copied database.
    	super(context, dataBaseName, dataBaseVersion, Collections.EMPTY_LIST, Collections.EMPTY_LIST);
        
    	this.myContext = context;
    	
    	this.application_package = application_package;
    	this.path_dataBase_assets = path_dataBase_assets;
    	// Package "a.b" with name "x.db" gives "/data/data/a.b/databases/x.db".
    	this.dbPath = "/data/data/" + application_package + "/databases/";
    	// The asset database is copied during construction, before any caller opens it.
    	onCreate(null);
    } 
    
    /**
     * Verifica si ya existe la base de datos
     * @return Si existe (TRUE - FALSE)
     */
    private boolean checkDataBase() 
    {	
    	// Obteniendo la referencia
    	SQLiteDatabase checkDB = null; 
 
    	// A failed read-only open is taken to mean the database does not exist yet.
    	try
    	{    		
    		// Ruta y nombre de la DB a cargar
    		String myPath = this.dbPath + this.dataBaseName;
    		
    		// Se intenta abrir la BD en modo solo lectura.    		
    		checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    	}
    	catch(SQLiteException e)
    	{ 
    		// No existe todavia la base de datos.
    	}
 
    	// Se cierra la base de datos abierta
    	if(checkDB != null)
    	{ 		
    		checkDB.close();
    	}
 
    	// Indica si existe la base de datos
    	return checkDB != null;
    }
 
    /**
     * Copia la base de datos desde assets al sistema android y sobreescribe el archivo
     * @throws IOException
     */
    private void copyDataBase() throws IOException 
    {    	
    	// Abrir desde folder assets el archivo
    	InputStream myInput = this.myContext.getAssets().open(this.path_dataBase_assets);
 
    	// Ruta de la DB (default)
    	String outFileName = this.dbPath + this.dataBaseName;
    	// Overwrites whatever file is already at this path.
    	OutputStream myOutput = new FileOutputStream(outFileName);
 
    	// Transferir Bytes desde el archivo entrante al archivo en el folder de android databases
    	byte[] buffer = new byte[1024];
    	int length;
    	// read returns -1 at end of stream, which ends the loop.
    	while ((length = myInput.read(buffer)) > 0)
    	{
    		myOutput.write(buffer, 0, length);
    	}
 
    	// Se cierran los archivos
    	myOutput.flush();
    	myOutput.close();
    	myInput.close();    	
    }
 
    public void openDataBase()
    {
    	//Open the database    	
    	String dbPathLocal = this.dbPath + this.dataBaseName;
    	// Opened read-only, so writes through myDataBase fail.
    	this.myDataBase = SQLiteDatabase.openDatabase(dbPathLocal, null, SQLiteDatabase.OPEN_READONLY);	    			
    }
 
    /**
     * Construir la base de datos copiandola desde assets si no existe
     */
    public void createDataBase() 
    {
    	 // Var to check the database
    	 boolean dbExist = this.checkDataBase();
    	 
    	 // Check if the database is created
    	 if(!dbExist)
    	 {
    		//By calling this method an empty database will be created into
            //the default system path of your application
            //so we are going to be able to overwrite that database with our database.
            this.getReadableDatabase().close();
        
            // The empty database opened just before creates the databases directory, so
            // FileOutputStream can write into it.
            try 
            {
            	 copyDataBase();            			
        	}
        	catch(IOException e)
        	{
        		// Error is not an Exception, so the catch in onCreate does not swallow it and
        		// construction fails.
        		throw new Error("Error copying database");
        	}
    	 }    	 
    }
    
    /* OverRides */
    public void onCreate(SQLiteDatabase db)
    {    	  
    	try
    	{
    		//Se construye la base de datos
    		createDataBase();    		
    	}
    	catch(Exception e)
    	{
    		System.out.println("error onCreate DataBaseHeplerInAsset");
    		e.printStackTrace();
    	}
    }
	
	/**
	 * Closes the handle from openDataBase before the helper's own database.
	 */
	public synchronized void close() 
	{
	    //close the database
		if(myDataBase != null)
			myDataBase.close();
 
		//call close
		super.close();
	}
}
