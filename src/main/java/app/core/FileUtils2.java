/*
 * File helpers: a cache directory that prefers external storage, an MD5 of a whole file or of one
 * slice, and a byte-for-byte copy. Both hashes give 32 lowercase hex digits, zero-padded, but on
 * failure the whole-file hash returns null while the slice hash returns an empty string, so
 * callers must test for the matching form.
 */
package app.core;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileUtils2
{
    /**
     * Falls back to the internal cache when getExternalCacheDir returns null, so the result can
     * differ between calls.
     */
    public static File getCacheDir() {
        File cacheDir;
        if ((cacheDir = BaseApp.gContext.getExternalCacheDir()) == null) {
            cacheDir = BaseApp.gContext.getCacheDir();
        }
        return cacheDir;
    }
    
    /**
     * Only builds the path; nothing is created on disk.
     */
    public static File getCacheFile(final String fileName) {
        return new File(getCacheDir(), fileName);
    }
    
    /**
     * Hashes at most len bytes starting at offset start. Returns "" when the file is null or missing,
     * or when an exception is caught.
     */
    public static String computePartialMd5(final File file, final long start, final int len) {
        RandomAccessFile randomAccessFile = null;
        String string = "";
        try {
            final MessageDigest instance = MessageDigest.getInstance("MD5");
            if (file == null) {
                return "";
            }
            if (!file.exists()) {
                return "";
            }
            randomAccessFile = new RandomAccessFile(file, "r");
            // The buffer takes the full len even when the file is shorter; a negative len throws
            // NegativeArraySizeException, which is not caught.
            final byte[] array = new byte[len];
            // Seeking past the end is allowed; read then returns -1 and nothing is added to the
            // digest.
            randomAccessFile.seek(start);
            // a single read of at most len bytes from the offset
            final int bytesRead = randomAccessFile.read(array);
            // A read may return fewer than len bytes; only those actually read are hashed.
            if (bytesRead != -1) {
                instance.update(array, 0, bytesRead);
            }
            String hex;
            // left-pad the hex digest to 32 characters
            for (hex = new BigInteger(1, instance.digest()).toString(16); hex.length() < 32; hex = "0" + hex) {}
            return hex;
        }
        catch (NoSuchAlgorithmException cause) {
            cause.printStackTrace();
        }
        catch (FileNotFoundException cause) {
            cause.printStackTrace();
        }
        catch (IOException cause) {
            cause.printStackTrace();
        }
        finally {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                }
                catch (IOException cause) {
                    cause.printStackTrace();
                }
            }
        }
        // Reached only after a caught exception, with string still empty.
        return string;
    }
    
    /**
     * Copies in 1 KB chunks. IOExceptions thrown while reading or writing are passed to
     * crashIfDebug and then rethrown. Failures while closing still propagate.
     */
    public static void copy(final File source, final File target) throws IOException {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            // If opening the target fails, the opened input is still closed in finally.
            inputStream = new FileInputStream(source);
            outputStream = new FileOutputStream(target);
            final byte[] buffer = new byte[1024];
            while (true) {
                final int read = inputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
        }
        catch (Exception cause) {
            // other exceptions are swallowed silently
            if (cause instanceof IOException) {
                ArkUtils.crashIfDebug("LintAutoFix", cause);
                throw (IOException) cause;
            }
        }
        finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }
    
    /**
     * Reads the whole file in 8 KB chunks. Returns null when the file cannot be opened, a read
     * fails, or MD5 is unavailable; a read failure is passed to crashIfDebug first.
     */
    public static String computeMd5(final File file) {
        final byte[] digest;
        try {
            final MessageDigest instance = MessageDigest.getInstance("MD5");
            final InputStream inputStream;
            try {
                inputStream = new FileInputStream(file);
            }
            catch (FileNotFoundException cause) {
                return null;
            }
            final byte[] buffer = new byte[8192];
            try {
                while (true) {
                    final int read = inputStream.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    instance.update(buffer, 0, read);
                }
                digest = instance.digest();
            }
            catch (IOException ex) {
                ArkUtils.crashIfDebug("LintAutoFix", new RuntimeException("Unable to process file for MD5", ex));
                return null;
            }
            finally {
                try {
                    // Close errors are ignored, so they never change the result.
                    inputStream.close();
                }
                catch (IOException ex2) {}
            }
            // %32s left-pads with spaces, which become zeros; a digest whose hex form has 30
            // digits gains two leading zeros.
            return String.format("%32s", new BigInteger(1, digest).toString(16)).replace(' ', '0');
        }
        catch (NoSuchAlgorithmException cause) {
            return null;
        }
    }
}
