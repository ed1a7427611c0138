/*
 * Static helpers that read, write and delete single entries of a named SharedPreferences file,
 * opened in MODE_PRIVATE on every call, so callers pass the Context and file name each time.
 * Setters and the delete call use commit(), which writes to disk synchronously before returning;
 * its success flag is dropped. Getters fall back to the public default fields when a key is
 * absent.
 */
package com.gm.androidlibraries.utility;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class PreferencesGeneric {
    /*DEFAULT VALUES*/
    public static boolean DEFAULT_VALUE_BOOLEAN = false;
    /**
     * These defaults are mutable statics, so assigning one changes what every later getter returns
     * for a missing key.
     */
    public static int DEFAULT_VALUE_INT = 0;
    public static long DEFAULT_VALUE_LONG = 0L;
    public static String DEFAULT_VALUE_STRING = "";

    /*DELETE*/
    public static void deletePreference(Context context, String namePreference, String key){
        // Removing a key that is not present still commits and leaves the file unchanged.
        SharedPreferences sharedPreferences = context.getSharedPreferences(namePreference, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.commit();
    }

    /*GETTERS*/
    public static Map getAllPreferences(Context context, String namePreference){
        SharedPreferences sharedPreferences = context.getSharedPreferences(namePreference, Context.MODE_PRIVATE);
        // Returns every entry with its stored type; the platform states this map must not be
        // modified.
        return sharedPreferences.getAll();
    }

    public static boolean getPreferenceBoolean(Context context, String namePreference, String key){
        SharedPreferences sharedPreferences = context.getSharedPreferences(namePreference, Context.MODE_PRIVATE);
        // A key stored under another type makes SharedPreferences throw ClassCastException instead
        // of returning the default; the same holds for each getter.
        return sharedPreferences.getBoolean(key, DEFAULT_VALUE_BOOLEAN);
    }

    public static int getPreferenceInt(Context context, String namePreference, String key){
        SharedPreferences sharedPreferences = context.getSharedPreferences(namePreference, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, DEFAULT_VALUE_INT);
    }

    public static long getPreferenceLong(Context context, String namePreference, String key){
        SharedPreferences sharedPreferences = context.getSharedPreferences(namePreference, Context.MODE_PRIVATE);
        return sharedPreferences.getLong(key, DEFAULT_VALUE_LONG);
    }

    public static String getPreferenceString(Context context, String namePreference, String key){
        SharedPreferences sharedPreferences = context.getSharedPreferences(namePreference, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, DEFAULT_VALUE_STRING);
    }

    /*SETTERS*/
    public static void setPreferenceBoolean(Context context, String namePreference, String key, boolean val){
        SharedPreferences sharedPreferences = context.getSharedPreferences(namePreference, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, val);
        editor.commit();
    }

    public static void setPreferenceInt(Context context, String namePreference, String key, int val){
        SharedPreferences sharedPreferences = context.getSharedPreferences(namePreference, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, val);
        editor.commit();
    }

    public static void setPreferenceLong(Context context, String namePreference, String key, long val){
        SharedPreferences sharedPreferences = context.getSharedPreferences(namePreference, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, val);
        editor.commit();
    }

    public static void setPreferenceString(Context context, String namePreference, String key, String val){
        SharedPreferences sharedPreferences = context.getSharedPreferences(namePreference, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A null val is accepted and makes the platform remove the key, the same as
        // deletePreference.
        editor.putString(key, val);
        editor.commit();
    }
}
