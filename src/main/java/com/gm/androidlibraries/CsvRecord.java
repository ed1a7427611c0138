/*
 * Holds one row's values and a column lookup map for a CsvReader. The values start as null.
 */
package com.gm.androidlibraries;

import java.util.HashMap;

final class CsvRecord
{
	private CsvReader reader;
	
	public String[] values;
	public HashMap columnIndex;
	public int valueCount;
	
	public CsvRecord(CsvReader csvReader)
	{
		reader = csvReader;
		values = null;
		valueCount = 0;
		columnIndex = new HashMap();
	}
}
