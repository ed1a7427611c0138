package com.gm.androidlibraries;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.gm.androidlibraries.readermine.CsvRow;
import com.gm.androidlibraries.utility.UrlPlus;
import com.sun.net.httpserver.HttpServer;

import org.codehaus.jackson.JsonNode;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.zip.GZIPOutputStream;

/**
 * CSV and JSON read from files, streams, and a server on 127.0.0.1.
 */
public class UrlReadersTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private HttpServer server;
	private String base;

	@Before
	public void startServer() throws Exception
	{
		// Port 0 lets the system pick a free port; the base URL is then built from the port
		// actually bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		serve("/plain.json", "{\"name\": \"Ana\", \"points\": [30, 75]}", false);
		serve("/gzip.json", "{\"name\": \"Luis\"}", true);
		// The CSV answer is gzip-compressed and holds an empty line between its two rows.
		serve("/rows.csv", "a,b\n\nc,d\n", true);
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer()
	{
		server.stop(0);
	}

	@Test
	public void csvDataReadsQuotedFieldsCommentsAndEmptyLinesByIndexAndHeader() throws Exception
	{
		// The comment line and the empty line are skipped, leaving two rows; " 1.5 " is trimmed,
		// the quoted comma stays in the cell, doubled quotes become one and a quoted line break
		// stays in the value.
		CsvData csv = new CsvData(file("name,price,note\n# a comment\n\napple, 1.5 ,\"red, sweet\"\r\n"
				+ "\"pear \"\"green\"\"\",2,\"two\nlines\"\n"), true);
		assertArrayEquals(new String[] {"name", "price", "note"}, csv.getHead());
		assertEquals(2, csv.getNumRows());
		assertEquals(3, csv.getNumColumns());
		assertEquals("1.5", csv.getValue(0, "price"));
		assertEquals("red, sweet", csv.getValue(0, 2));
		assertEquals("pear \"green\"", csv.getValue(1, "name"));
		assertEquals("two\nlines", csv.getValue(1, 2));

		// With a semicolon delimiter and no header row, getHead is null and the first line is row
		// 0.
		csv = new CsvData(file("a;b\nc;\"d;e\""), false, ';');
		assertNull(csv.getHead());
		assertArrayEquals(new String[] {"a", "b"}, csv.getRow(0));
		assertEquals("d;e", csv.getValue(1, 1));

		// Cells and records longer than their buffers, over more than one read
		String cell = new String(new char[600]).replace('\0', 'x');
		// Each record is k, a comma and 600 x characters, and the last record has no final line
		// break.
		csv = new CsvData(file("k," + cell + "\nk," + cell + "\nk," + cell), false);
		assertEquals(3, csv.getNumRows());
		assertEquals(cell, csv.getValue(2, 1));
	}

	@Test
	public void readermineSplitsStreamsAndGzipAnswersIntoRows() throws Exception
	{
		// The line of spaces is dropped and " c;d " is trimmed, so the second row's second value
		// is d.
		com.gm.androidlibraries.readermine.CsvReader stream = new com.gm.androidlibraries.readermine.CsvReader(
				new ByteArrayInputStream("a;b\n   \n c;d \n".getBytes("UTF-8")), ";");
		assertEquals(2, stream.getListCsvRows().size());
		assertEquals("d", ((CsvRow) stream.getListCsvRows().get(1)).getValueColumn(1));

		com.gm.androidlibraries.readermine.CsvReader gzip = new com.gm.androidlibraries.readermine.CsvReader(
				new URL(base + "/rows.csv"), ",");
		// The gzip answer is decoded and its empty line dropped, leaving two rows.
		assertEquals(2, gzip.getListCsvRows().size());
		assertEquals("c", ((CsvRow) gzip.getListCsvRows().get(1)).getValueColumn(0));

		// A URL that doesn't answer gives its own error
		try
		{
			// The server has no context for this path, so the request fails and the reader throws
			// a RuntimeException whose cause is the IOException.
			new com.gm.androidlibraries.readermine.CsvReader(new URL(base + "/missing.csv"), ",");
			fail();
		}
		catch (RuntimeException expected)
		{
			assertTrue(expected.getCause() instanceof IOException);
		}
	}

	@Test
	public void urlPlusTellsWhetherAUrlAnswersAndReadsPlainOrGzipJson() throws Exception
	{
		assertTrue(UrlPlus.existsUrl(new URL(base + "/plain.json")));
		assertFalse(UrlPlus.existsUrl(new URL(base + "/missing.json")));

		JsonNode plain = (JsonNode) UrlPlus.readUrlInJson(base + "/plain.json", UrlPlus.ENCODING_UTF8, false);
		assertEquals("Ana", plain.get("name").getTextValue());
		assertEquals(75, plain.get("points").get(1).getIntValue());
		// The two-argument call reads the gzip answer and, on the next line, also a plain answer.
		JsonNode gzip = (JsonNode) UrlPlus.readUrlInJson(base + "/gzip.json", UrlPlus.ENCODING_UTF8);
		assertEquals("Luis", gzip.get("name").getTextValue());
		JsonNode plainTriedAsGzip = (JsonNode) UrlPlus.readUrlInJson(base + "/plain.json", UrlPlus.ENCODING_UTF8);
		assertEquals("Ana", plainTriedAsGzip.get("name").getTextValue());
	}

	@Test
	public void urlPlusDecodesGzipInTheEncodingAskedForAndLeavesNoFileOpen() throws Exception
	{
		// This gzip file is encoded in ISO-8859-1, so the accented letter decodes correctly only
		// with the encoding asked for.
		File latin = folder.newFile();
		OutputStream out = new GZIPOutputStream(new FileOutputStream(latin));
		out.write("{\"name\": \"Jos\u00e9\"}".getBytes("ISO-8859-1"));
		out.close();
		String gzip = latin.toURI().toURL().toString();
		assertEquals("Jos\u00e9", ((JsonNode) UrlPlus.readUrlInJson(gzip, "ISO-8859-1")).get("name").getTextValue());

		String plain = file("{\"name\": \"Ana\"}").toString();
		// Counts this process's open file descriptors through /proc/self/fd; after five rounds of
		// checks and reads the count must be the same.
		int open = new File("/proc/self/fd").list().length;
		for (int i = 0; i < 5; i++)
		{
			assertTrue(UrlPlus.existsUrl(new URL(plain)));
			UrlPlus.readUrlInJson(plain, UrlPlus.ENCODING_UTF8, false);
			UrlPlus.readUrlInJson(gzip, "ISO-8859-1");
		}
		assertEquals(open, new File("/proc/self/fd").list().length);
	}

	/**
	 * Writes the text as UTF-8 into a new temporary file and returns its file URL.
	 */
	private URL file(String text) throws Exception
	{
		File csv = folder.newFile();
		Files.write(csv.toPath(), text.getBytes("UTF-8"));
		return csv.toURI().toURL();
	}

	/**
	 * Compresses the body once when gzip is asked for, then answers every request with status 200,
	 * the body's length and, when compressed, a gzip Content-Encoding header.
	 */
	private void serve(String path, String text, boolean gzip) throws Exception
	{
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		OutputStream out = gzip ? new GZIPOutputStream(body) : body;
		out.write(text.getBytes("UTF-8"));
		out.close();
		server.createContext(path, exchange -> {
			if (gzip)
				exchange.getResponseHeaders().add("Content-Encoding", "gzip");
			exchange.sendResponseHeaders(200, body.size());
			exchange.getResponseBody().write(body.toByteArray());
			exchange.close();
		});
	}
}
