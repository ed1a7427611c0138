/*
 * Holds a 1024-char buffer and four int cursors for a CsvReader, all starting at zero.
 */
package com.gm.androidlibraries;

final class CsvBuffer
{
	private CsvReader reader;
	
	public char[] chars;
	public int position;
	public int limit;
	public int lineStart;
	public int charsRead;
	
	public CsvBuffer(CsvReader csvReader)
	{
		reader = csvReader;
		chars = new char[1024];
		position = 0;
		limit = 0;
		lineStart = 0;
		charsRead = 0;
	}
}
