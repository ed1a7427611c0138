/*
 * Holds constants for carriage return, newline, tab and the empty string, plus a literal,
 * non-regex replace of every occurrence.
 */
package com.gm.androidlibraries.utility;

public class StringPlus {
    // Caracteres especiales
    public static final String BAR_R = "\r";
    public static final String BAR_N = "\n";
    public static final String BAR_T = "\t";

    // Cadenas
    public static final String NOTHIN = "";

    public static String replaceString(String txt, String textToReplace, String textToReplaceWith) {
        return txt.replace(textToReplace, textToReplaceWith);
    }
}
