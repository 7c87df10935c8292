/*
 * Computes the MD5 of a file's contents and renders byte arrays as lowercase hexadecimal. fileMd5
 * streams the file through a MessageDigest in 8 KB reads and then formats the 16-byte digest with
 * toHex into 32 characters.
 */
package app.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileHasher {

    public static String toHex(byte bytes[]) {
        if (bytes == null) {
            return "";
        }
        StringBuffer buf = new StringBuffer();
        for (int index = 0, length = bytes.length; index < length; index++) {
            // Masking with 0xFF turns the signed byte into 0 to 255, and values below 0x10 get a
            // leading zero so each byte gives two characters: 0x0A becomes "0a", and -1 becomes
            // "ff".
            int b = SafeArrays.getByte(bytes, index, (byte) 0x0) & 0xFF;

            if (b < 0x10)
                buf.append('0');

            buf.append(Integer.toHexString(b));
        }

        return buf.toString();
    }

    /**
     * 文件MD5
     */
    public static String fileMd5(File file) {
        if (file == null)
            return null;
        int BUFFER = 8192;
        FileInputStream in = null;
        // A null file gives null, and a failure to open, read or create the digest gives an empty
        // string, because text is appended only after the digest is done; the stream is closed on
        // every path.
        StringBuffer md5 = new StringBuffer();
        try {
            in = new FileInputStream(file);
            byte[] buffer = new byte[BUFFER];
            int read = 0;
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            while ((read = in.read(buffer)) != -1) {
                messagedigest.update(buffer, 0, read);
            }
            byte bytes[] = messagedigest.digest();
            md5.append(toHex(bytes));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }

        return md5.toString();
    }

}
