/*
 * InputStream helpers that close a stream quietly, read a whole stream into a byte array, or read
 * it into a String.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {
    /**
     * Accepts null and swallows any IOException thrown by close.
     */
    public static void closeQuietly(InputStream input) {
        if (null != input) {
            try {
                input.close();
            } catch (IOException e) {
            }
        }
    }
    /**
     * Copies in 8192-byte chunks until read returns -1, then closes the stream. Any IOException
     * makes the result null.
     */
    public static byte[] readBytes(InputStream inputStream) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int len = 0;
            while ((len = inputStream.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
            inputStream.close();
            return bos.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    public static String readString(InputStream input) {
        byte[] bytes = readBytes(input);
        // new String(bytes) decodes with the platform default charset. A failed read yields null,
        // not an empty string.
        return null == bytes ? null : new String(bytes);
    }
}
