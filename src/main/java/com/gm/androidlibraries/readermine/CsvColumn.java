package com.gm.androidlibraries.readermine;

/**
 * One cell of a CsvRow: its zero-based position in the row and its text exactly as split, without
 * trimming.
 */
public class CsvColumn{

	/**
	 * Posicion dentro de la fila
	 */
	private int numberColumn;
	
	/**
	 * Valor de la columna
	 */
	private String value;

	
	public CsvColumn(int numberColumn, String value){
		this.numberColumn = numberColumn;
		this.value = value;
	}
	
	/**
	 * GETTERS Y SETTERS
	 */

	public int getNumberColumn() {
		return numberColumn;
	}

	public String getValue() {
		return value;
	}

	public void setNumberColumn(int numberColumn) {
		this.numberColumn = numberColumn;
	}

	public void setValue(String value) {
		this.value = value;
	}
	
}
