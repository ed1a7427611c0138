/*
 * Reads a whole CSV from a URL into memory in the constructor, then closes the reader. An optional
 * header row goes into head and a name-to-index map, and each record goes into data as a String
 * array. The getters then index rows and columns; without a header, headMap stays null and name
 * lookups fail.
 */
package com.gm.androidlibraries;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

public class CsvData 
{
	private String [] head;
	private HashMap headMap;
	private ArrayList data;
	
	/*
	 * CONSTRUCTOR
	 */
	public CsvData(URL url, boolean haveHead) throws IOException
	{
		// A null delimiter selects CsvReader's one-argument constructor.
		this(url, haveHead, null);				
	}
	
	public CsvData(URL url, boolean haveHead, Character charDelimiter) throws IOException
	{
		head = null;
		headMap = null;
		data = null;		
			
		CsvReader csv = null;
		if(charDelimiter == null)
			csv = new CsvReader(url);
		else
			csv = new CsvReader(url, charDelimiter);
		
		if (haveHead && csv.readHeaders()) 
		{
		    head = csv.getHeaders();
		    
		    loadHeadMap();			
		}
		
		data = new ArrayList();
		while (csv.readRecord())
		{
			data.add(csv.getValues());
		}
		
		csv.close();		
	}
	
	/*
	 * METHODS
	 */
	private void loadHeadMap()
	{
		headMap = new HashMap();		
		// A repeated column name keeps the index of its last occurrence.
		for(int i=0; i < head.length; i++)
			headMap.put(head[i], i);	
	}
	
	/*
	 * GETS
	 */
	public String [] getHead()
	{
		return head;
	}
	
	public int getIndexColumn(String head)
	{
		// An unknown name gets null from the map, and the unboxing throws NullPointerException.
		return ((Integer)headMap.get(head)).intValue();
	}
	
	public int getNumColumns()
	{
		// The column count comes from the first row only; it is -1 when there are no rows.
		if(data != null && data.size() > 0)
			return ((String [])data.get(0)).length;
		else
			return -1;
	}
	
	public int getNumRows()
	{
		return (data != null ? data.size() : -1);
	}
	
	public String [] getRow(int index)
	{
		return (String [])data.get(index);
	}
	
	public String getValue(int index, int indexHead)
	{
		return getRow(index)[indexHead];
	}
	
	public String getValue(int index, String head)
	{
		return getRow(index)[getIndexColumn(head)];
	}
}
