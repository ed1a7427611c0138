package com.gm.androidlibraries.utility;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.zip.GZIPInputStream;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;

// <!-- CODIFICACIONES
//
//    ISO-8859-2	Latin-2
//    ISO-8859-1	Western
//    ISO-8859-15	Latin-9
//    windows-1252	Western (Windows)
//    windows-1254	Turkish (Windows)
//    UTF-8	Unicode (UTF-8)
//    UTF-16	Unicode (UTF-16)
//
//    ISO-8859-4	Latin-4
//    ISO-8859-5	Cyrillic
//    ISO-8859-6	Arabic
//    ISO-8859-7	Greek
//    ISO-8859-8	Hebrew
//    ISO-8859-10	Latin-6
//    ISO-8859-14	Latin-8
//    ISO-8859-5	Latin/Cyrillic
//    windows-1250	Central European (Windows-1250)
//    windows-1251	Cyrillic (Windows-1251)
//    windows-1253	Greek (Windows-1253)
//    windows-1255	Hebrew (Windows-1255)
//    windows-1256	Arabic (Windows-1256)
//    windows-1257	Baltic (Windows-1257)
//    windows-1258	Vietnamese (Windows-1258)
//    windows-31j	Japanese
//    x-EUC-JP	Japanese (euc-jp)
//    ELOT-928	Greek (ELOT-928)
//    GB18030	Chinese Simplified (GB18030)
//    EUC-JP	Japanese
//    TIS-620	Thai
//    UTF-32	Unicode (UTF-32)
//    GBK	Chinese Simplified
//    GB2312	Chinese Simplified
//    Big5-HKSCS	Chinese Traditional (Big5-HKSCS)
//    Big5	Chinese Traditional
//    KOI8-R	Cyrillic (KOI8-R)
//    Shift_JIS	Japanese
//    EUC-KR	Korean (EUC)
//    US-ASCII	US-ASCII
//    -->

public class UrlPlus {
    /**
     * This bounds only the connect phase. Reads have no timeout.
     */
    private static int TIME_OUT_CONNECTION = 4500;//en ms

    public static final String ENCODING_UTF8 = "UTF-8";

    public static boolean existsUrl(URL currentUrl) {
        boolean exists = false;
        try {
            URLConnection connection = currentUrl.openConnection();
            connection.setConnectTimeout(TIME_OUT_CONNECTION);
            // Any exception gives false, including HTTP error statuses, which getInputStream
            // raises as exceptions. The stream is closed at once.
            InputStreamReader isr = new InputStreamReader(connection.getInputStream());
            isr.close();
            exists = true;
        }
        catch (Exception ex) {
        }
        return exists;
    }

    private static String readContentUrl(String urlName, String enc, boolean gZipEnabled) {
        BufferedReader reader = null;
        URL url= null;
        String linea = "";
        InputStream stream = null;
        try {
            url = new URL(urlName);
            stream = url.openStream();
            if (gZipEnabled) {
                try {
                    // The constructor reads the gzip header and throws if the body is not gzip.
                    // The URL is then reopened, because the first stream has already consumed
                    // bytes; that first stream is closed.
                    GZIPInputStream gzipInputStream = new GZIPInputStream(stream);
                    // Decompressed text is decoded with enc, as on the plain path.
                    reader= new BufferedReader(new InputStreamReader(gzipInputStream,enc));
                }
                catch (Exception ex) {
                    stream.close();
                    InputStream tempStream = url.openStream();
                    reader= new BufferedReader(new InputStreamReader(tempStream,enc));
                }
            }
            else {
                reader= new BufferedReader(new InputStreamReader(stream,enc));
            }
            String line;
            while((line = reader.readLine()) != null) {
                // readLine drops line ends, so "a\nb" becomes "ab", and BAR_R removes any carriage
                // return left in a line.
                linea += StringPlus.replaceString(line, StringPlus.BAR_R, StringPlus.NOTHIN);
            }
        }
        catch(MalformedURLException e) {
            e.printStackTrace();
            // Written as throw so the compiler sees that the catch block ends here.
            throw rethrow(e);
        }
        catch(UnsupportedEncodingException e) {
            e.printStackTrace();
            throw rethrow(e);
        }
        catch(IOException e) {
            e.printStackTrace();
            throw rethrow(e);
        }
        finally {
            // Closing the reader also closes the stream under it.
            try {
                if (reader != null)
                    reader.close();
                else if (stream != null)
                    stream.close();
            }
            catch(IOException e) {
            }
        }
        return linea;
    }

    public static Object readUrlInJson(String urlName, String enc) {
        // gzip is attempted by default, and the code falls back to plain text when the header is
        // missing.
        return UrlPlus.readUrlInJson(urlName, enc, true);
    }

    public static Object readUrlInJson(String urlName, String enc, boolean gZipEnabled) {
        Object result = null;
        String urlInputText = readContentUrl(urlName, enc, gZipEnabled);

        ObjectMapper om = new ObjectMapper();
        try {
            // The result is a Jackson JsonNode returned as Object, and callers must cast it.
            result = om.readValue(urlInputText, JsonNode.class);
        }
        catch(IOException e) {
            throw rethrow(e);
        }
        return result;
    }

    // Relanza una excepcion comprobada sin tener que declararla en la firma del metodo
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites. The unchecked cast lets the
        // original checked exception escape without being declared.
        throw (T) thrown;
    }
}
