/*
 * Pairs a public 50-char array with a public position starting at 0, bound to one CsvReader.
 */
package com.gm.androidlibraries;

final class CsvCellBuffer 
{
	public char [] chars;
	public int position;
	
	private CsvReader reader;
	
	/*
	 * CONSTRUCTOR
	 */
	public CsvCellBuffer(CsvReader reader)
	{
		this.reader = reader;
				
		chars = new char[50];
		position = 0;
	}

}
