/*
 * Static file helpers for uploads: copying a file, hashing a whole file or a byte range with MD5
 * into a 32-character lowercase hex string, and taking the name or suffix from a path. The methods
 * do not call one another and share only MAX_CHUNK_SIZE, which caps the read buffer of the ranged
 * hash.
 */
package com.dallevex.sdk.upload;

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

public class FileUtils {

    /**
     * Largest read in getFileChunkMd5 (8 KiB); longer ranges are hashed over several reads of at
     * most this size.
     */
    public static final int MAX_CHUNK_SIZE = 8 * 1024;
    public static final String TAG = "FileUtils";

    public static void copy(File src, File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        // Both streams are closed in the finally blocks below, whether or not the copy
        // succeeds.
        try {
            OutputStream out = new FileOutputStream(dst);
            try {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at end of file, which ends the loop.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    public static String getFileMD5(File file) {
        MessageDigest digest = null;
        InputStream in = null;
        byte buffer[] = new byte[8192];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer)) > 0) {
                digest.update(buffer, 0, len);
            }
            // Signum 1 makes the digest a positive number. toString drops leading zero digits, so
            // %32s pads with spaces that are then replaced by zeros, keeping the length at 32.
            BigInteger bigInt = new BigInteger(1, digest.digest());
            return String.format("%32s", bigInt.toString(16)).replace(' ', '0');
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // A missing file or missing MD5 provider yields null, while any other read error
            // escapes as a RuntimeException.
            return null;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            throw new RuntimeException("Unable to process file for MD5", e);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String getNameFromPath(String path) {
        // Example: "/sdcard/v.mp4" gives "v.mp4"; a path without '/', such as "v.mp4", gives the
        // empty string, and so does a path ending in '/'.
        int index = path.lastIndexOf("/");
        if (index != -1) {
            return path.substring(index + 1);
        }
        return "";
    }

    public static String getSuffix(String name) {
        // Only the last dot counts: "a.tar.gz" gives "gz"; a name without a dot gives the empty
        // string.
        int index = name.lastIndexOf(".");
        if (index != -1) {
            return name.substring(index + 1);
        }
        return "";
    }

    /**
     * 计算文件分段的md5
     *
     * @param file       原文件
     * @param startIndex 起始偏移
     * @param bytes      分段字节数
     * @return 分段md5值
     */
    public static String getFileChunkMd5(File file, long startIndex, int bytes) {
        MessageDigest messagedigest;
        RandomAccessFile in = null;
        try {
            messagedigest = MessageDigest.getInstance("MD5");
            if (file == null || !file.exists()) {
                return "";
            }
            in = new RandomAccessFile(file, "r");
            byte[] buffer;
            if (bytes <= MAX_CHUNK_SIZE) {
                buffer = new byte[bytes];
            } else {
                buffer = new byte[MAX_CHUNK_SIZE];
            }

            // Number of reads, rounded up. Example: bytes 20000 gives 2 full reads plus 1, so 3;
            // bytes 8192 gives exactly 1.
            int chunkLength = (bytes / MAX_CHUNK_SIZE + (bytes % MAX_CHUNK_SIZE == 0 ? 0 : 1));
            // bytes 0 gives no reads from the division, so one read into an empty buffer is forced
            // and the digest covers no data.
            if (chunkLength == 0) {
                buffer = new byte[bytes];
                chunkLength = 1;
            }
            for (int j = 0; j < chunkLength; j++) {
                if (j == chunkLength - 1) {
                    // The last read is trimmed to the remainder; for 20000 bytes the third buffer
                    // holds 20000 - 2 * 8192 = 3616 bytes.
                    buffer = new byte[bytes - j * MAX_CHUNK_SIZE];
                }
                byte[] read = buffer;
                // Each read seeks to the running offset, which grows by the buffer length after
                // every read.
                in.seek(startIndex);
                int len = in.read(read);
                // At end of file read returns -1 and nothing is added, so a range past the end
                // hashes fewer bytes.
                if (len != -1) {
                    messagedigest.update(read, 0, len);
                }
                startIndex += buffer.length;
            }
            BigInteger bigInt = new BigInteger(1, messagedigest.digest());
            StringBuilder md5 = new StringBuilder(bigInt.toString(16));
            // Same leading-zero padding as getFileMD5, done by inserting '0' until the string has
            // 32 characters.
            while (md5.length() < 32) {
                md5.insert(0, "0");
            }
            return md5.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only after a caught exception; a null or missing file has already returned the
        // empty string.
        return "";
    }
}
