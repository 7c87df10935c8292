/*
 * Converts whole byte arrays to and from the GZIP format in memory. Each method copies the input
 * through a 4096-byte buffer into a ByteArrayOutputStream and returns its contents. Every stream
 * is closed in a finally block with close errors swallowed, so only I/O failures during the copy
 * reach the caller.
 */
package app.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtil {
    public static byte[] compress(byte[] data) throws IOException {
        byte[] compressedData = null;
        ByteArrayInputStream bais = null;
        ByteArrayOutputStream baos = null;
        GZIPOutputStream gzip = null;
        try {
            bais = new ByteArrayInputStream(data);
            baos = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(baos);
            byte[] buf = new byte[4096];
            int ret = 0;
            while ((ret = bais.read(buf)) != -1) {
                gzip.write(buf, 0, ret);
            }
            gzip.flush();
            // finish() must run before toByteArray(), since it writes the remaining deflated data
            // and the GZIP trailer; reading baos earlier would give a truncated stream.
            gzip.finish();
            compressedData = baos.toByteArray();
            return compressedData;
        } finally {
            if (bais != null) {
                try {
                    bais.close();
                } catch (Exception e) {
                }
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (Exception e) {
                }
            }
            if (gzip != null) {
                try {
                    gzip.close();
                } catch (Exception e) {
                }
            }
        }
    }

    public static byte[] decompress(byte[] data) throws IOException {
        byte[] decompressedData = null;
        ByteArrayInputStream bais = null;
        ByteArrayOutputStream baos = null;
        GZIPInputStream ungzip = null;
        try {
            bais = new ByteArrayInputStream(data);
            // The GZIPInputStream constructor reads the header at once, so input that is not GZIP
            // data throws an IOException here, before the copy loop starts.
            ungzip = new GZIPInputStream(bais);
            byte[] buf = new byte[4096];
            int ret = 0;
            baos = new ByteArrayOutputStream();
            // Reads until end of stream, so the full decompressed size is held in memory at once.
            while ((ret = ungzip.read(buf, 0, buf.length)) != -1) {
                baos.write(buf, 0, ret);
            }
            baos.flush();
            decompressedData = baos.toByteArray();
            return decompressedData;
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (Exception e) {
                }
            }
            if (ungzip != null) {
                try {
                    ungzip.close();
                } catch (Exception e) {
                }
            }
            if (bais != null) {
                try {
                    bais.close();
                } catch (Exception e) {
                }
            }
        }

    }
}
