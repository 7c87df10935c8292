/*
 * Copies files through FileChannel transfers and computes MD5 digests of files or streams as
 * 32-character lowercase hex. Failures return false or null instead of throwing. Channels and file
 * streams opened here are closed through closeQuietly, which prints and swallows any close
 * failure.
 */
package app.core;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public final class FileCopyUtils2 {
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the file at path sourcePath to path targetPath, truncating any existing target; returns false on
     * an empty path or any IOException.
     */
    public static boolean copyFile(String sourcePath, String targetPath) {
        if (TextUtils.isEmpty(sourcePath) || TextUtils.isEmpty(targetPath)) {
            return false;
        }
        File targetFile = new File(targetPath);
        File sourceFile = new File(sourcePath);
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            // An existing target is truncated when FileOutputStream opens it, so after a
            // successful copy it holds only the source bytes.
            if (!targetFile.exists()) {
                targetFile.createNewFile();
            }
            inputChannel = new FileInputStream(sourceFile).getChannel();
            outputChannel = new FileOutputStream(targetFile).getChannel();
            // transferTo is repeated until the whole file has been moved.
            long size = inputChannel.size();
            long position = 0L;
            while (position < size) {
                long transferred = inputChannel.transferTo(position, size - position, outputChannel);
                // A transfer that moves no bytes ends the copy as a failure instead of looping
                // forever; the finally block still closes both channels.
                if (transferred <= 0L) {
                    return false;
                }
                position += transferred;
            }
            return true;
        } catch (IOException unused) {
            return false;
        } finally {
            closeQuietly(inputChannel);
            closeQuietly(outputChannel);
        }
    }

    /**
     * Returns null for a null or missing file and for any exception while reading. The
     * FileInputStream is closed in finally because streamMd5 leaves the stream it reads open.
     */
    public static String fileMd5(File file) {
        FileInputStream fileInputStream = null;
        if (file == null || !file.exists()) {
            return null;
        }
        try {
            fileInputStream = new FileInputStream(file);
            return streamMd5(fileInputStream);
        } catch (Exception unused) {
            return null;
        } finally {
            closeQuietly(fileInputStream);
        }
    }

    public static String streamMd5(InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        try {
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            StringBuilder sb = new StringBuilder(32);
            // Reads in 100 KB chunks and feeds only the bytes actually read into the digest.
            byte[] buffer = new byte[102400];
            while (true) {
                int read = bufferedInputStream.read(buffer);
                if (read != -1) {
                    messageDigest.update(buffer, 0, read);
                } else {
                    byte[] digest = messageDigest.digest();
                    for (byte b : digest) {
                        // Adding 256 forces three hex digits, and substring(1) drops the leading
                        // 1, leaving two zero-padded digits: byte 0x0A gives 266, "10a", "0a";
                        // byte -1 gives 511, "1ff", "ff".
                        sb.append(Integer.toString((b & 255) + 256, 16).substring(1));
                    }
                    return sb.toString();
                }
            }
        } catch (Exception unused) {
            return null;
        }
    }
}
