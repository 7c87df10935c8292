/*
 * Computes the MD5 digest of a file's contents and returns it as lowercase hexadecimal text.
 * getFileMd5 streams the file in 8 KB chunks into a MessageDigest, then passes the 16-byte result
 * to bytesToHex, which turns each byte into two hex digits.
 */
package app.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileMd5 {
    /**
     * Returns an empty string for null input; otherwise the output is always twice as long as the
     * array.
     */
    public static String bytesToHex(byte[] buffer) {
        if (buffer == null) {
            return "";
        }
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < buffer.length; i++) {
            // Masking with 255 maps a negative byte into 0..255, so byte -1 becomes 255 and prints
            // as "ff" rather than "ffffffff".
            int value = buffer[i] & 255;
            // Pads single-digit values, so 10 prints as "0a" and every byte stays two characters.
            if (value < 16) {
                buf.append("0");
            }
            buf.append(Integer.toHexString(value));
        }
        return buf.toString();
    }

    /**
     * Returns null for a null file, the hex digest on success, and an empty string when opening,
     * reading or the MD5 lookup fails, because the digest is appended only after the whole file is
     * read; other throwables close the stream and are rethrown.
     */
    public static String getFileMd5(File file) {
        if (file != null) {
            StringBuffer result = new StringBuffer();
            FileInputStream in = null;
            try {
                in = new FileInputStream(file);
                byte[] buffer = new byte[8192];
                int len;
                MessageDigest digest = MessageDigest.getInstance("MD5");
                // read returns -1 at end of file, and only the len bytes actually read are fed to
                // the digest, so a short final chunk is hashed correctly.
                while ((len = in.read(buffer)) != -1) {
                    digest.update(buffer, 0, len);
                }
                result.append(bytesToHex(digest.digest()));
                try {
                    in.close();
                } catch (IOException e) {
                }
            } catch (FileNotFoundException e2) {
                e2.printStackTrace();
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                    }
                }
            } catch (NoSuchAlgorithmException e3) {
                e3.printStackTrace();
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                    }
                }
            } catch (IOException e4) {
                e4.printStackTrace();
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                    }
                }
            } catch (Throwable th) {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e5) {
                    }
                }
                throw th;
            }
            return result.toString();
        }
        return null;
    }
}
