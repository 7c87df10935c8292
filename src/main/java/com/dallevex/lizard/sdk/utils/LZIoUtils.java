/*
 * Static file and stream helpers for closing, copying, existence checks, deletion and MD5 hex
 * digests. getMD5(File) opens a stream, delegates to getMD5(InputStream) and closes the stream
 * afterwards, while getMD5(String) hashes the string's bytes directly. Each MD5 method returns
 * null instead of throwing when input is empty or hashing fails.
 */
package com.dallevex.lizard.sdk.utils;

import android.text.TextUtils;

import com.dallevex.lizard.sdk.log.LizardLog;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

import app.core.ArrayUtils2;

public final class LZIoUtils {

    public static final String TAG = "LZIoUtils";

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same channel copy as in LZFileUtils: a missing target is created, an existing one is
     * truncated, and the result is true only when all bytes moved.
     */
    public static boolean copy(String srcFilePath, String targetFilePath) {
        if (TextUtils.isEmpty(srcFilePath)
                || TextUtils.isEmpty(targetFilePath)) {
            return false;
        }
        boolean result = false;
        FileChannel in = null;
        FileChannel out = null;
        File targetFile = new File(targetFilePath);
        File srcFile = new File(srcFilePath);

        try {

            if (!targetFile.exists()) {
                boolean isSuccess = targetFile.createNewFile();
                if (isSuccess) {
                    LizardLog.debug(TAG, "create file success");
                }
            }

            in = new FileInputStream(srcFile).getChannel();//得到对应的文件通道
            out = new FileOutputStream(targetFile).getChannel();//得到对应的文件通道
            long size = in.size();
            long pos = 0;
            long n;
            // For a 10-byte source, transfers of 6 and then 4 bytes end with pos 10 and a true
            // result.
            while (pos < size && (n = in.transferTo(pos, size - pos, out)) > 0) {//连接两个通道，并且从in通道读取，然后写入out通道
                pos += n;
            }
            result = pos == size;

        } catch (IOException e) {
            LizardLog.error(TAG, "copy file failed");
        } finally {
            close(in);
            close(out);
        }

        return result;
    }

    public static boolean exists(String filePath) {
        return new File(filePath).exists();
    }

    /**
     * Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
     * characters, or null for null or empty content.
     */
    public static String getMD5(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(content.getBytes());
            byte[] bytes = instance.digest();
            StringBuilder builder = new StringBuilder(32);
            for (int i = 0; i < bytes.length; i++) {
                // Adding 256 forces three hex digits, so substring(1) keeps a zero-padded pair:
                // byte 0x0a gives 266, then "10a", then "0a".
                builder.append(Integer.toString((ArrayUtils2.getByte(bytes, i, (byte) 0) & 0xff) + 256, 16).substring(1));
            }
            return builder.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Deletes children before the directory itself and stops at the first child that fails,
     * returning false and leaving the remaining entries in place.
     */
    public static boolean removeFileOrDir(File fileOrDir) {
        if (fileOrDir == null) {
            return false;
        }
        if (fileOrDir.isDirectory()) {
            String[] children = fileOrDir.list();
            if (children != null && children.length != 0) {
                for (String child : fileOrDir.list()) {
                    boolean success = removeFileOrDir(new File(fileOrDir, child));
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        return fileOrDir.delete();
    }

    /**
     * False both for a missing file and for a failed delete.
     */
    public static boolean delete(String filePath) {
        File file = new File(filePath);
        return file.exists() && file.delete();
    }

    /**
     * Read buffer size for stream hashing, 100 KiB.
     */
    public static final int MD5_FILE_BUF_LENGTH = 102400;

    public static String getMD5(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // The stream is closed in finally whether or not hashing succeeded.
            return getMD5(in);
        } catch (Exception e) {
            return null;
        } finally {
            LZIoUtils.close(in);
        }
    }

    /**
     * Reads the stream to its end in buffer-sized chunks and feeds each chunk to the digest; the
     * stream is left open for the caller to close.
     */
    public static String getMD5(InputStream is) {
        if (is == null) {
            return null;
        }

        try {
            BufferedInputStream bufferedInputStream = new BufferedInputStream(is);

            MessageDigest digest = MessageDigest.getInstance("MD5");
            StringBuilder builder = new StringBuilder(32);

            byte[] buffer = new byte[MD5_FILE_BUF_LENGTH];
            int len;
            while ((len = bufferedInputStream.read(buffer)) != -1) {
                // Only the len bytes actually read are hashed, so a short final read adds no
                // leftover bytes from the previous chunk.
                digest.update(buffer, 0, len);
            }

            byte[] output = digest.digest();
            for (int i = 0; i < output.length; i++) {
                builder.append(Integer.toString((ArrayUtils2.getByte(output, i, (byte) 0) & 0xff) + 256, 16).substring(1));
            }

            return builder.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
