/*
 * Builds an SQLite schema from lists the caller supplies. onCreate runs each SQL string from
 * comandsCreateTable in order. onUpgrade drops every table named in tables and then rebuilds
 * through onCreate, which discards all old data. Both lists are raw Lists, cast to String or
 * concatenated when used.
 */
package com.gm.androidlibraries;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.Iterator;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper 
{
	// Tag (identificacion en el log)
	private static final String TAG = "*********** DatabaseHelper ********";

	public String dataBaseName;
	public List tables;
	public List comandsCreateTable;
	public int dataBaseVersion;
	
	public DatabaseHelper(Context context, String dataBaseName, int dataBaseVersion, List tables, List comandsCreateTable) 
	{
		// The null argument selects the default cursor factory.
		super(context, dataBaseName, null, dataBaseVersion);
		this.dataBaseName = dataBaseName;
		this.dataBaseVersion = dataBaseVersion;
		this.tables = tables;
		this.comandsCreateTable = comandsCreateTable;
	}

	@Override
	public void onCreate(SQLiteDatabase db) 
	{
		// Llamar a todos los comandos SQL para crear la base de datos.	
		Iterator iComands = comandsCreateTable.iterator();
		while(iComands.hasNext())
			db.execSQL((String)iComands.next());		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{
		Log.v(TAG, "Actualizando la version del esquema de base de datos de la version " + oldVersion 
				+ " a la version " + newVersion + ". Todos los datos de la version antigua seran destruidos");
			
		// Each name is concatenated straight into the DROP statement; IF EXISTS keeps a missing
		// table from failing the upgrade.
		Iterator iIdTable = tables.iterator();
		while(iIdTable.hasNext())
			db.execSQL("DROP TABLE IF EXISTS " + iIdTable.next());			
		
		// onCreate is virtual, so a subclass's override runs here instead.
		onCreate(db);
	}
}
