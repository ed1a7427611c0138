/*
 * Holds the parsing options for a CsvReader. The constructor sets the defaults: comma delimiter,
 * double-quote quoting, hash comments, one header line, whitespace trimming, and skipping of empty
 * lines.
 */
package com.gm.androidlibraries;

final class CsvConfig
{
	private CsvReader reader;
	
	public boolean allowMultiline;
	public boolean allowQuotedFields;
	public boolean strictQuotes;
	public boolean trimWhitespace;
	public boolean ignoreEmptyLines;
	public char quoteChar;
	public char escapeChar;
	public char delimiter;
	public char commentChar;
	public int headerLines;
	public boolean skipBlankRows;
	private boolean enabled;
	
	public CsvConfig(CsvReader csvReader)
	{
		reader = csvReader;
        enabled = true;
        quoteChar = '"';
        trimWhitespace = true;
        ignoreEmptyLines = true;
        delimiter = ',';
        // The escape character starts as the NUL character, not a printable one.
        escapeChar = '\0';
        commentChar = '#';
        strictQuotes = false;
        headerLines = 1;
        allowQuotedFields = true;
        allowMultiline = true;
        skipBlankRows = true;
	}
}
