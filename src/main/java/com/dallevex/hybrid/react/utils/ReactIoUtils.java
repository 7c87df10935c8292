/*
 * File and stream utilities for the React layer: closing resources quietly, copying a file through
 * NIO channels, writing an asset's text to a path, existence checks, deletion including recursive
 * directory removal, and MD5 hex digests of a string, a file or a stream. The file digest opens a
 * stream, hands it to the stream digest and closes it afterwards, and copyAssetsFile uses
 * writeSDFile for its output. Most methods report failure with false or null, while writeSDFile
 * declares IOException.
 */
package com.dallevex.hybrid.react.utils;

import android.content.Context;
import android.text.TextUtils;

import app.core.ArrayUtils2;

import com.dallevex.hybrid.react.ReactLog;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class ReactIoUtils {
    public static final String TAG = "ReactIoUtils";
    /**
     * Read chunk size for the stream digest: 1024 * 100 = 102,400 bytes per read.
     */
    public static final int MD5_FILE_BUF_LENGTH = 1024 * 100;

    /**
     * Prints and swallows any IOException from close, so callers can use it in finally blocks
     * without a nested try; null is ignored.
     */
    public static void close(Closeable closeable) {
        if (null != closeable) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // 拷贝文件
    public static boolean copy(String srcFile, String destFile) {
        File srcPatchFile = null;
        File destPatchFile = null;
        // Both paths must be non-empty; otherwise false is returned and no file is touched.
        if (!TextUtils.isEmpty(srcFile) && !TextUtils.isEmpty(destFile)) {
            destPatchFile = new File(destFile);
            srcPatchFile = new File(srcFile);
            FileChannel srcChannel = null;
            FileChannel dstChannel = null;
            try {
                if (!destPatchFile.exists()) {
                    if (destPatchFile.createNewFile()) {
                        ReactLog.debug(TAG, "create file success");
                    }
                }

                srcChannel = new FileInputStream(srcPatchFile).getChannel();
                dstChannel = new FileOutputStream(destPatchFile).getChannel();
                // Copies the source from position 0 for srcChannel.size() bytes; because the
                // output stream is opened without append, any earlier content of the destination
                // is replaced.
                srcChannel.transferTo(0, srcChannel.size(), dstChannel);
            } catch (IOException e) {
                // On failure the destination is deleted, even if it existed before the call, so no
                // partial copy remains.
                if (destPatchFile.exists()) {
                    boolean deleteSuccess = destPatchFile.delete();
                    ReactLog.info(TAG, "copy_failed, delete dstFiles: %s, %s", destPatchFile.getAbsolutePath(), deleteSuccess);
                }
                ReactLog.error(TAG, "copy file failed");
                return false;
            } finally {
                // Runs on both success and failure; close ignores the null left by a channel that
                // never opened.
                close(srcChannel);
                close(dstChannel);
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads the asset into one buffer sized by available(), decodes it as UTF-8 and writes that
     * text to path; any Throwable is logged and becomes false.
     */
    public static boolean copyAssetsFile(Context context, String assetName, String path) {
        try {
            InputStream inputStream = context.getResources().getAssets()
                    .open(assetName);
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            String content = new String(buffer, StandardCharsets.UTF_8);
            writeSDFile(path, content);
            return true;
        } catch (Throwable th) {
            ReactLog.error(TAG, "copyAssetsFile error:%s", th.getMessage());
        }
        return false;
    }

    /**
     * Returns false both for a missing path and for a failed delete; File.delete does not remove a
     * non-empty directory, which removeFileOrDir handles.
     */
    public static boolean delete(String path) {
        File file = new File(path);
        return file.exists() && file.delete();
    }

    public static boolean exists(String path) {
        File file = new File(path);
        return file.exists();
    }

    /**
     * Hashes the bytes of val and hex-encodes the 16-byte digest into 32 lowercase characters;
     * empty or null input gives null.
     */
    public static String getMD5(String val) {
        if (TextUtils.isEmpty(val)) {
            return null;
        }

        String magicHash = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(val.getBytes());
            byte messageDigest[] = digest.digest();
            StringBuilder hexString = new StringBuilder(32);
            for (int i = 0; i < messageDigest.length; i++) {
                byte b = ArrayUtils2.getByte(messageDigest, i, (byte) 0);
                // Adding 0x100 forces three hex digits, so substring(1) keeps a leading zero: byte
                // 0x0A becomes 0x10A, which is "10a" and then "0a".
                final String hexStr = Integer.toString((b & 0xFF) + 0x100, 16).substring(1);
                hexString.append(hexStr);
            }
            magicHash = hexString.toString();

        } catch (Exception e) {
            magicHash = null;
        }

        return magicHash;
    }

    /** Delete a file or directory and its sub-directories */
    public static boolean removeFileOrDir(File f) {
        if (f == null) {
            return false;
        }

        // Removes depth-first, deleting children before the directory; the first child that fails
        // stops the walk with false and leaves later siblings in place.
        if (f.isDirectory()) {
            String[] list = f.list();
            if (list != null && list.length != 0) {
                for (String name : f.list()) {
                    if (!removeFileOrDir(new File(f, name))) {
                        return false;
                    }
                }
            }
        }
        return f.delete();
    }

    /**
     * Replaces the file's content with write_str encoded in the platform default charset;
     * IOException reaches the caller.
     */
    public static void writeSDFile(String fileName, String write_str) throws IOException {

        File file = new File(fileName);

        FileOutputStream fos = new FileOutputStream(file);

        byte[] bytes = write_str.getBytes();

        fos.write(bytes);

        fos.close();
    }

    /**
     * A null or missing file gives null; otherwise the stream is closed in finally whether or not
     * hashing succeeded.
     */
    public static String getMD5(File file) {
        if (null != file && file.exists()) {
            InputStream stream = null;
            try {
                stream = new FileInputStream(file);
                return getMD5(stream);
            } catch (Exception e) {
                return null;
            } finally {
                ReactIoUtils.close(stream);
            }
        } else {
            return null;
        }
    }

    /**
     * Reads the stream to its end in 102,400-byte chunks through a BufferedInputStream but never
     * closes it, leaving that to the caller. Any failure yields null.
     */
    public static String getMD5(InputStream is) {
        if (null == is) {
            return null;
        }

        String magicHash = null;
        try {
            BufferedInputStream bis = new BufferedInputStream(is);

            MessageDigest digest = MessageDigest.getInstance("MD5");
            StringBuilder hexString = new StringBuilder(32);

            int len;
            byte[] buffer = new byte[MD5_FILE_BUF_LENGTH];
            while ((len = bis.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }

            byte[] messageDigest = digest.digest();
            for (int i = 0; i < messageDigest.length; i++) {
                byte b = ArrayUtils2.getByte(messageDigest, i, (byte) 0);
                final String hexStr = Integer.toString((b & 0xFF) + 0x100, 16).substring(1);
                hexString.append(hexStr);
            }
            magicHash = hexString.toString();

        } catch (Exception e) {
            magicHash = null;
        }

        return magicHash;
    }
}
