package com.gm.androidlibraries;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Records microphone audio as 3GP/AMR-NB, either under external storage or in the app's private
 * files directory.
 */
public class AudioRecorder
{		
	// Valores para el tipo de almacenamiento
	public static final int TYPE_STORAGE_SDCARD = 1;
	public static final int TYPE_STORAGE_DISPOSITIVE = 2;
	
	// Path donde se guardara el audio.
	private String pathRecord;
	
	// Indica si se esta grabando o no
	private boolean isRecording = false;
	
    // Objeto encargado de la grabacion del audio
    private MediaRecorder recorder;	
	
	// Tipo de almacenamiento
	private int typeStorage;
	
	// Contexto donde se iniciara la grabacion
	private Context context;
	
	/**
	 * Constructor del objeto por defecto el tipo de 
	 * almacenamiento es TYPE_STORAGE_DISPOSITIVE
	 */
	public AudioRecorder(Context context, String pathRecord)
	{
		// An IOException is printed and thrown again, so no recorder is built without a path.
		try 
		{
			this.context = context;
			this.typeStorage = TYPE_STORAGE_DISPOSITIVE;
			this.pathRecord = getCorrectPath(pathRecord);
		}
		catch (IOException e) 
		{
			e.printStackTrace();
			throw new IllegalStateException(e);
		}
	}
	
	/**
	 * Constructor del objeto
	 * @param context Contexto donde se iniciara la grabacion
	 * @param pathRecord Path del record
	 * @param typeStorage Tipo de almacemiento (TYPE_STORAGE_SDCARD - TYPE_STORAGE_DISPOSITIVE
	 */
	public AudioRecorder(Context context, String pathRecord, int typeStorage) 
	{		
		try 
		{
			this.context = context;
			this.typeStorage = typeStorage;
			this.pathRecord = getCorrectPath(pathRecord);
		}
		catch (IOException e) 
		{
			e.printStackTrace();
			throw new IllegalStateException(e);
		}
	}
	
	/**
	 * Obtener el getPath del archivo donde se guardara el audio
	 * @param pathRecord
	 * @return El path correcto
	 * @throws IOException Esto puede ocurrir en dos casos. Primero cuando la tarjeta SD no esta montada.
	 * Segundo, cuando no se puede crear un archivo en la SD. Para mas detalle veasse su log. 
	 */
	private String getCorrectPath(String pathRecord) throws IOException 
    {
        String path = null;
        
        if( pathRecord != null )
        {	
            switch( typeStorage )
            {            	
            	case TYPE_STORAGE_SDCARD:
                    // The leading slash makes the join with the external directory work:
                    // "rec/a.3gp" becomes "/rec/a.3gp", then "<external dir>/rec/a.3gp".
                    if( !pathRecord.startsWith("/") )
                        pathRecord = "/" + pathRecord;
                    File file = new File(Environment.getExternalStorageDirectory(), pathRecord);
                    File parent = file.getParentFile();
                    // The parent folder is made under external storage. The exists check runs
                    // first so an existing parent is accepted. mkdirs returning false is treated
                    // as failure.
                    if (!parent.exists() && !parent.mkdirs())
                            throw new IOException("Path del archivo no puede ser creado");
                    String sdCardStatus = Environment.getExternalStorageState();
                    if (!sdCardStatus.equals(Environment.MEDIA_MOUNTED))
                            throw new IOException("No esta montada la SD Card.  Esta " + sdCardStatus + ".");
                    else 
                    	path = Environment.getExternalStorageDirectory().getAbsolutePath() + pathRecord;
                
                    break;
                           
            	case TYPE_STORAGE_DISPOSITIVE:
            		// Directories are dropped: "music/a.3gp" is stored as "a.3gp" in the private
            		// files directory.
            		String nameFile = pathRecord;
            		
            		// Obtener el nombre del archivo unicamente sin directorios
            		if( pathRecord.contains("/") )
            			nameFile = pathRecord.substring(pathRecord.lastIndexOf("/") + 1);
            		
            		// Obtener el path del archivo
            		FileAndroid fileAndroid = new FileAndroid(context, 
            											      nameFile, 
            											      FileAndroid.TYPE_FILE_OUT, 
            											      FileAndroid.MODE_READ_AND_WRITE);
            		// TYPE_FILE_OUT opens the file for writing, which creates or truncates it.
            		// FileNotFoundException is an IOException, so the constructors report it.
            		path = fileAndroid.getPathFile();
            		break;

            	default:
            		break;
            }            
        }
        // Returns null when pathRecord is null or when typeStorage is neither of the two
        // constants.
        return path;
    }
	
	public String getPathRecord()
	{
		return pathRecord;
	}
	
	public MediaRecorder getRecorder()
	{
		return this.recorder;
	}
	
	public boolean isRecording()
	{
	    return isRecording;		
	}
	
	public void setPathRecord(String pathRecord)
	{
		this.pathRecord = pathRecord;
	}
	
	public void setRecorder(MediaRecorder recorder)
	{
		this.recorder = recorder;
	}
	
	public void setRecording(boolean isRecording)
	{
		this.isRecording = isRecording;
	}	
	
	/**
	 * Iniciar la grabacion
	 */
	public void start() throws IOException
	{		                
        // MediaRecorder needs this order: audio source, then output format, then encoder and
        // output file, all before prepare.
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(this.pathRecord);
        
        // A failed prepare or start is logged and thrown as an IOException, and isRecording stays
        // false.
        try 
        { 
        	recorder.prepare(); 
        }
        catch (Exception e) 
        {
        	Log.e("AudioRecorder", "Prepare failed!");
        	throw new IOException("Prepare failed!", e);
        }
        
        try 
        { 
        	recorder.start(); 
        	isRecording=true;
        }
        catch (Exception e) 
        {
        	Log.e("AudioRecorder", "Start failed!");
        	throw new IOException("Start failed!", e);
        }
	}
	
	/**
	 * @throws FileNotFoundException 
	 */
	public void stop() throws FileNotFoundException
	{
		this.stop(false);
	}
	
	/**
	 * Indicar si el record que se genero se elimina
	 * @param delete Si TRUE se eliminara el record
	 * @throws FileNotFoundException Error cuando se toma el archivo de audio al eliminar el mismo
	 */
	public void stop(boolean delete) throws FileNotFoundException
	{
		// Valid only after a successful start; before the first start, recorder is null. A stop
		// that fails, as right after start, still releases the recorder.
		try
		{
			recorder.stop();
		}
		finally
		{
			recorder.release();
			isRecording=false;
		}
		
		if(delete)
		{
			switch( typeStorage )
            {            	
            	case TYPE_STORAGE_SDCARD:
            		// For SD storage, pathRecord is the full absolute path built by
            		// getCorrectPath.
            		File file = new File(this.pathRecord);
            		file.delete();
                    break;                           
            	
            	case TYPE_STORAGE_DISPOSITIVE:
            		// Only the name after the last "/" is used, matching what getCorrectPath
            		// stored in the files directory.
            		String nameFile = this.pathRecord.substring(this.pathRecord.lastIndexOf("/") + 1);
            		// The two-argument FileAndroid opens the file for reading, so a missing file
            		// throws FileNotFoundException here.
            		FileAndroid fileAndroid = new FileAndroid(context, nameFile);
            		fileAndroid.deleteFile();
            		break;

            	default:
            		break;
            }            
		}
	}	

}
