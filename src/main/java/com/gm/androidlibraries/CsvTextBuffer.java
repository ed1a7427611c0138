/*
 * Pairs a public 500-char array with a public position starting at 0, bound to one CsvReader.
 */
package com.gm.androidlibraries;

final class CsvTextBuffer 
{
	public char [] chars;
	public int position;
	
	private CsvReader reader;
	
	/*
	 * CONSTRUCTOR
	 */
	public CsvTextBuffer(CsvReader reader)
	{
		this.reader = reader;
				
		chars = new char[500];
		position = 0;
	}

}
