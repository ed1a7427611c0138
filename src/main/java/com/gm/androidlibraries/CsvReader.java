package com.gm.androidlibraries;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.Arrays;

/**
 * Lee un CSV de una URL registro a registro. CsvBuffer guarda los caracteres leidos, CsvCellBuffer
 * la celda en construccion, CsvTextBuffer el texto del registro, CsvRecord sus valores y CsvConfig
 * las reglas: delimitador, comillas (dos comillas seguidas son una), saltos de linea entre
 * comillas, recorte de espacios, y lineas de comentario y vacias saltadas.
 */
public class CsvReader
{
	private Reader input;
	private CsvConfig config;
	private CsvBuffer buffer;
	private CsvCellBuffer cell;
	private CsvTextBuffer text;
	private CsvRecord record;
	private String[] headers;

	public CsvReader(URL url) throws IOException
	{
		input = new InputStreamReader(url.openStream(), "UTF-8");
		config = new CsvConfig(this);
		buffer = new CsvBuffer(this);
		cell = new CsvCellBuffer(this);
		text = new CsvTextBuffer(this);
		record = new CsvRecord(this);
	}

	public CsvReader(URL url, char delimiter) throws IOException
	{
		this(url);
		config.delimiter = delimiter;
	}

	/**
	 * Lee el primer registro como cabecera
	 * @return false si no hay ningun registro
	 */
	public boolean readHeaders() throws IOException
	{
		boolean read = readRecord();
		headers = read ? getValues() : null;
		return read;
	}

	public String[] getHeaders()
	{
		return headers;
	}

	/**
	 * Valores del ultimo registro leido
	 */
	public String[] getValues()
	{
		return Arrays.copyOf(record.values, record.valueCount);
	}

	/**
	 * Lee el siguiente registro
	 * @return false al final de los datos
	 */
	public boolean readRecord() throws IOException
	{
		record.valueCount = 0;
		text.position = 0;
		cell.position = 0;
		// inQuotes: dentro de las comillas; quoted: la celda actual empezo con comillas
		boolean inQuotes = false;
		boolean quoted = false;

		while (true)
		{
			int c = read();
			if (c == -1)
			{
				// Fin de los datos: el registro pendiente, si lo hay, es el ultimo
				if (text.position == 0)
					return false;
				endCell(quoted);
				return true;
			}

			boolean lineBreak = (c == '\r' || c == '\n');
			if (inQuotes && (!lineBreak || config.allowMultiline))
			{
				if (c == config.quoteChar)
				{
					int next = read();
					if (next == config.quoteChar)
					{
						appendCell(config.quoteChar);
					}
					else
					{
						inQuotes = false;
						unread(next);
					}
				}
				else
				{
					appendCell((char) c);
				}
			}
			else if (lineBreak)
			{
				skipLineFeed(c);
				if (text.position == 0 && config.ignoreEmptyLines)
					continue;
				endCell(quoted);
				return true;
			}
			else if (c == config.commentChar && text.position == 0)
			{
				skipLine();
				continue;
			}
			else if (c == config.delimiter)
			{
				endCell(quoted);
				quoted = false;
			}
			else if (c == config.quoteChar && config.allowQuotedFields && cell.position == 0 && !quoted)
			{
				inQuotes = true;
				quoted = true;
			}
			// Los espacios al principio de la celda, o tras cerrar sus comillas, no cuentan
			else if (!(config.trimWhitespace && Character.isWhitespace(c) && (cell.position == 0 || quoted)))
			{
				appendCell((char) c);
			}

			text.chars = fit(text.chars, text.position);
			text.chars[text.position++] = (char) c;
		}
	}

	public void close() throws IOException
	{
		input.close();
	}

	private void appendCell(char c)
	{
		cell.chars = fit(cell.chars, cell.position);
		cell.chars[cell.position++] = c;
	}

	private void endCell(boolean quoted)
	{
		String value = new String(cell.chars, 0, cell.position);
		if (config.trimWhitespace && !quoted)
			value = value.trim();

		if (record.values == null)
			record.values = new String[10];
		else if (record.valueCount == record.values.length)
			record.values = Arrays.copyOf(record.values, record.valueCount * 2);
		record.values[record.valueCount++] = value;
		cell.position = 0;
	}

	// Siguiente caracter, o -1 al final de los datos
	private int read() throws IOException
	{
		if (buffer.position == buffer.limit)
		{
			buffer.limit = Math.max(input.read(buffer.chars, 0, buffer.chars.length), 0);
			buffer.position = 0;
			if (buffer.limit == 0)
				return -1;
			buffer.charsRead += buffer.limit;
		}
		return buffer.chars[buffer.position++];
	}

	// Devuelve al buffer el caracter recien leido
	private void unread(int c)
	{
		if (c != -1)
			buffer.position--;
	}

	private void skipLine() throws IOException
	{
		int c = read();
		while (c != -1 && c != '\r' && c != '\n')
			c = read();
		skipLineFeed(c);
	}

	// Un \r\n es un solo salto de linea
	private void skipLineFeed(int c) throws IOException
	{
		if (c == '\r')
		{
			int next = read();
			if (next != '\n')
				unread(next);
		}
	}

	// Duplica el array cuando esta lleno
	private static char[] fit(char[] chars, int position)
	{
		return position < chars.length ? chars : Arrays.copyOf(chars, chars.length * 2);
	}
}
