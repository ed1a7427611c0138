/*
 * Reads a whole CSV text, either fetched from a URL or taken from a stream, into a list of CsvRow
 * objects as soon as it is constructed. Both constructors set the delimiter before calling
 * readInputStream, because every row is split with it during that read. A failure while opening
 * the URL reaches the caller as a RuntimeException.
 */
package com.gm.androidlibraries.readermine;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

public class CsvReader {

	private List listCsvRows;
	private String delimiter;
	private URL url;
	
	/**
	 * En el caso de que se produzca un timeout se indica un tiempo de espera de
	 * conexion
	 */
	public static final int TIME_OUT_CONNECTION = 4500;

	public CsvReader(URL pUrl, String pDelimiter) {
		url = pUrl;
		delimiter = pDelimiter;
		readInputStream(getBufferedReader());
	}

	public CsvReader(InputStream pInputStream, String pDelimiter) {
		url = null;
		delimiter = pDelimiter;
		readInputStream(new BufferedReader(new InputStreamReader(pInputStream)));
	}

	private BufferedReader getBufferedReader() {

		BufferedReader lBufferedReader = null;

		try {

			URLConnection lUrlConnection = url.openConnection();
			// Only connecting is bounded by TIME_OUT_CONNECTION (4500 ms); no read timeout is set.
			lUrlConnection.setConnectTimeout(TIME_OUT_CONNECTION);

			// A Content-Encoding containing gzip means the body is compressed, so it is unzipped
			// before characters are decoded.
			if (lUrlConnection.getContentEncoding() != null
					&& lUrlConnection.getContentEncoding().contains("gzip")) {

				GZIPInputStream lGzipInputStream = new GZIPInputStream(
						lUrlConnection.getInputStream());

				lBufferedReader = new BufferedReader(new InputStreamReader(
						lGzipInputStream));

			} else {
				lBufferedReader = new BufferedReader(new InputStreamReader(
						lUrlConnection.getInputStream()));
			}

		} catch (Exception e) {
			e.printStackTrace();
			// The connection error reaches the caller instead of a null reader
			throw new RuntimeException(e);
		}

		return lBufferedReader;
	}

	private void readInputStream(BufferedReader pBufferedReader) {

		listCsvRows = new ArrayList();
		String lStringLine = null;
		try {
			while ((lStringLine = pBufferedReader.readLine()) != null) {

				// Lines are trimmed and blank ones skipped, so listCsvRows holds one row per
				// non-empty line; an IOException stops reading but keeps the rows already read.
				lStringLine = lStringLine.trim();
				if (lStringLine.length() > 0) {
					listCsvRows.add(new CsvRow(lStringLine, delimiter));
				}

			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {

			try {
				pBufferedReader.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Getters y setters
	 */

	public List getListCsvRows() {
		return listCsvRows;
	}

	public void setListCsvRows(List listCsvRows) {
		this.listCsvRows = listCsvRows;
	}
}
