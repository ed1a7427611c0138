/*
 * Checks the library classes that need Android under Robolectric: AudioRecorder with
 * ShadowMicrophone, FileAndroid, the two SQLite helpers and PreferencesGeneric. FileAndroid's
 * private streams are reached by reflection to write and read bytes. Each test stands alone, using
 * the application context and its private folders.
 */
package com.gm.androidlibraries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.gi.skirtup.devices.ShadowMicrophone;
import com.gm.androidlibraries.utility.PreferencesGeneric;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * The library's parts that need Android: the recorder, files, databases and preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidLibraryTest
{
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	@Config(shadows = ShadowMicrophone.class)
	public void audioRecorderRecordsIntoAPrivateFileOrUnderExternalStorage() throws Exception
	{
		// With the default storage only the file name is kept and it goes in the app's files
		// folder, so music/a.3gp becomes files/a.3gp.
		AudioRecorder recorder = new AudioRecorder(context, "music/a.3gp");
		File file = new File(context.getFilesDir(), "a.3gp");
		assertEquals(file.getAbsolutePath(), recorder.getPathRecord());
		recorder.start();
		assertTrue(recorder.isRecording());
		// stop(true) also deletes the recorded file.
		recorder.stop(true);
		assertFalse(recorder.isRecording());
		assertFalse(file.exists());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// On the external card the whole relative path is kept, and its parent folder is created
		// by the constructor.
		recorder = new AudioRecorder(context, "rec/a.3gp", AudioRecorder.TYPE_STORAGE_SDCARD);
		File external = new File(Environment.getExternalStorageDirectory(), "rec/a.3gp");
		assertEquals(external.getAbsolutePath(), recorder.getPathRecord());
		assertTrue(external.getParentFile().isDirectory());
		recorder.start();
		recorder.stop();
		assertFalse(recorder.isRecording());

		// A recorder that can't record says so: no card, or a file that can't be made
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		try
		{
			new AudioRecorder(context, "rec/b.3gp", AudioRecorder.TYPE_STORAGE_SDCARD);
			fail();
		}
		catch (IllegalStateException expected) { }
		// A file inside a folder that doesn't exist can't be created, so start throws IOException
		// and leaves the recorder idle.
		recorder.setPathRecord(new File(context.getFilesDir(), "missing/a.3gp").getPath());
		try
		{
			recorder.start();
			fail();
		}
		catch (IOException expected) { }
		assertFalse(recorder.isRecording());
	}

	@Test
	public void fileAndroidWritesAppendsReadsListsAndDeletes() throws Exception
	{
		// MODE_WRITE writes ab and MODE_DEFAULT then appends cd, giving abcd.
		write(new FileAndroid(context, "notes.txt", FileAndroid.TYPE_FILE_OUT, FileAndroid.MODE_WRITE), "ab");
		write(new FileAndroid(context, "notes.txt", FileAndroid.TYPE_FILE_OUT, FileAndroid.MODE_DEFAULT), "cd");
		FileAndroid notes = new FileAndroid(context, "notes.txt");
		assertEquals("abcd", read(notes));
		assertEquals(new File(context.getFilesDir(), "notes.txt").getAbsolutePath(), notes.getPathFile());

		// MODE_READ_AND_WRITE replaces the content instead of appending, so only e remains.
		write(new FileAndroid(context, "notes.txt", FileAndroid.TYPE_FILE_OUT, FileAndroid.MODE_READ_AND_WRITE), "e");
		assertEquals("e", read(new FileAndroid(context, "notes.txt")));
		// With only a context the listing covers the files folder, which now holds just notes.txt.
		List files = new FileAndroid(context).getListFile();
		assertEquals(1, files.size());
		assertEquals(notes.getPathFile(), ((FileAndroid) files.get(0)).getPathFile());

		notes.deleteFile();
		assertFalse(new File(notes.getPathFile()).exists());
		try
		{
			// Given only a name the file is opened for reading, so once deleted the constructor
			// throws FileNotFoundException.
			new FileAndroid(context, "notes.txt");
			fail();
		}
		catch (FileNotFoundException expected) { }
	}

	@Test
	public void databaseHelperCreatesTheSchemaAndRebuildsItOnUpgrade()
	{
		List tables = Arrays.asList("people");
		List commands = Arrays.asList("CREATE TABLE people (name TEXT)");
		// The table names and create commands build the schema; the row inserted here is gone
		// after the helper is reopened with version 2, because the upgrade rebuilds the tables.
		DatabaseHelper helper = new DatabaseHelper(context, "app.db", 1, tables, commands);
		helper.getWritableDatabase().execSQL("INSERT INTO people VALUES ('Ana')");
		assertEquals(1, DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "people"));
		helper.close();

		helper = new DatabaseHelper(context, "app.db", 2, tables, commands);
		assertEquals(0, DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "people"));
		helper.close();
	}

	@Test
	public void assetDatabaseIsCopiedOnFirstUseAndOpenedReadOnly()
	{
		// The test makes the app's databases folder before the helper copies the people.db asset
		// into it, and the finally block removes the copy and both folders.
		File device = new File("/data/data/" + context.getPackageName());
		File copy = new File(device, "databases/people.db");
		copy.getParentFile().mkdirs();
		try
		{
			DataBaseHelperInAsset helper = new DataBaseHelperInAsset(context, "people.db", 1, context.getPackageName(), "people.db");
			assertTrue(copy.exists());
			helper.openDataBase();
			// The opened database is held in the helper's private myDataBase field.
			SQLiteDatabase database = ReflectionHelpers.getField(helper, "myDataBase");
			assertTrue(database.isReadOnly());
			// Sorting by age gives Ana then Luis from the bundled database.
			Cursor cursor = database.rawQuery("SELECT name FROM people ORDER BY age", null);
			assertTrue(cursor.moveToNext());
			assertEquals("Ana", cursor.getString(0));
			assertTrue(cursor.moveToNext());
			assertEquals("Luis", cursor.getString(0));
			cursor.close();
			helper.close();
			assertFalse(database.isOpen());

			// A later version of the app opens it through the helper too
			new DataBaseHelperInAsset(context, "people.db", 2, context.getPackageName(), "people.db").getReadableDatabase().close();
			assertTrue(copy.exists());
		}
		finally
		{
			copy.delete();
			copy.getParentFile().delete();
			device.delete();
		}
	}

	@Test
	public void preferencesGenericKeepsEachTypeAndGivesDefaultsForMissingKeys()
	{
		// Missing keys give false, 0, 0 and an empty string.
		assertFalse(PreferencesGeneric.getPreferenceBoolean(context, "game", "sound"));
		assertEquals(0, PreferencesGeneric.getPreferenceInt(context, "game", "level"));
		assertEquals(0L, PreferencesGeneric.getPreferenceLong(context, "game", "best"));
		assertEquals("", PreferencesGeneric.getPreferenceString(context, "game", "player"));

		PreferencesGeneric.setPreferenceBoolean(context, "game", "sound", true);
		PreferencesGeneric.setPreferenceInt(context, "game", "level", 3);
		PreferencesGeneric.setPreferenceLong(context, "game", "best", 1234567890123L);
		PreferencesGeneric.setPreferenceString(context, "game", "player", "Ana");
		assertTrue(PreferencesGeneric.getPreferenceBoolean(context, "game", "sound"));
		assertEquals(3, PreferencesGeneric.getPreferenceInt(context, "game", "level"));
		assertEquals(1234567890123L, PreferencesGeneric.getPreferenceLong(context, "game", "best"));
		assertEquals("Ana", PreferencesGeneric.getPreferenceString(context, "game", "player"));
		// All four keys are stored in the game preferences, one for each type.
		assertEquals(4, PreferencesGeneric.getAllPreferences(context, "game").size());

		PreferencesGeneric.deletePreference(context, "game", "player");
		assertEquals("", PreferencesGeneric.getPreferenceString(context, "game", "player"));
		// Deleting the player key removes only that entry, so the string falls back to empty and
		// three keys remain.
		assertEquals(3, PreferencesGeneric.getAllPreferences(context, "game").size());
	}

	/**
	 * Writes through the file's private output stream, then closes it so the bytes are stored.
	 */
	private static void write(FileAndroid file, String text) throws Exception
	{
		FileOutputStream out = ReflectionHelpers.getField(file, "fileOut");
		out.write(text.getBytes("UTF-8"));
		out.close();
	}

	/**
	 * Reads every byte from the file's private input stream and decodes them as UTF-8.
	 */
	private static String read(FileAndroid file) throws Exception
	{
		FileInputStream in = ReflectionHelpers.getField(file, "fileInput");
		byte[] bytes = in.readAllBytes();
		in.close();
		return new String(bytes, "UTF-8");
	}
}
