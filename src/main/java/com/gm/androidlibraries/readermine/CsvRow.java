/*
 * Splits one line of text into CsvColumn objects numbered from 0 in order.
 */
package com.gm.androidlibraries.readermine;

import java.util.ArrayList;
import java.util.List;

public class CsvRow {

	/**
	 * Listado de columnas CsvColumn
	 */
	private List listColumns;

	public CsvRow(String pStringLine, String delimiter) {
		processLine(pStringLine, delimiter);
	}

	private void processLine(String lStringLine, String delimiter) {

		listColumns = new ArrayList();

		if (lStringLine != null && lStringLine.length() > 0) {

			lStringLine = lStringLine.trim();

			// The delimiter is a regular expression, so "|" or "." need escaping; trailing empty
			// fields are dropped, e.g. "a,b,," gives two columns.
			String[] lArrayString = lStringLine.split(delimiter);

			for (int i = 0; i < lArrayString.length; i++) {

				String lStringValue = lArrayString[i];
				listColumns.add(new CsvColumn(i, lStringValue));
			}
		}

	}
	
	public String getValueColumn(int pNumberColumn){
		// Out-of-range pNumberColumn throws IndexOutOfBoundsException.
		return ((CsvColumn)listColumns.get(pNumberColumn)).getValue();
	}

	/**
	 * Getters y setters
	 */

	public List getListColumns() {
		return listColumns;
	}

	public void setListColumns(List pListColumns) {
		this.listColumns = pListColumns;
	}

}
