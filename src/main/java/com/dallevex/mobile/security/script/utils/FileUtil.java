/*
 * Static helpers for local files: reading a whole file into a byte array, deleting a file,
 * emptying a directory tree, closing a stream quietly, hashing a file with MD5 into hex, and
 * copying one file to another. Methods that read or write open their own streams, and no state is
 * kept between calls. Most failures come back as a null, false or empty-string result, often with
 * a printed stack trace, rather than as a thrown exception.
 */
package com.dallevex.mobile.security.script.utils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class FileUtil {
    /**
     * 读取文件
     */
    public static byte[] readAllFromFile(String filePath) {
        File file = new File(filePath);
        return readAllFromFile(file);
    }

    /**
     * 读取文件
     */
    public static byte[] readAllFromFile(File file) {
        // result stays null unless the whole read loop and toByteArray finish, so an IOException
        // part-way through gives null rather than partial content.
        byte[] result = null;
        byte[] buffer;
        FileInputStream in = null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            buffer = new byte[256];
            in = new FileInputStream(file);
            int count;
            // Reads in 256-byte chunks until read returns -1 at end of stream. For example, a
            // 600-byte file takes reads of 256, 256 and 88 bytes, and the fourth read ends the
            // loop.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            out.flush();
            result = out.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * true means only that the path existed before delete() was called; the boolean that delete()
     * returns is not used.
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        if (!file.exists())
            return false;
        file.delete();
        return true;
    }

    /**
     * Empties a directory tree. Files are deleted, and subdirectories are emptied by a recursive
     * call, but the subdirectory entries and the top directory themselves stay. Returns false for
     * a missing or unlistable path and true otherwise, whatever the individual deletes returned.
     */
    public static boolean clearDir(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }

        // list() returns null when the path is not a directory or cannot be read; nothing is
        // cleared then.
        String[] content = file.list();
        if (content == null) {
            return false;
        }
        for (String name : content) {
            // Each child is built from the original path string plus the entry name; the recursive
            // call gets that child's absolute path.
            File temp = new File(path, name);
            if (temp.isDirectory()) {
                clearDir(temp.getAbsolutePath());
            } else {
                temp.delete();
            }
        }
        return true;
    }

    /**
     * Accepts null and swallows IOException after printing it, so it can be called from finally
     * blocks without its own try.
     */
    public static void close(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Feeds the file through an MD5 digest 1024 bytes at a time, so memory use does not grow with
     * file size. Any exception, including a missing file or an unknown algorithm, gives the empty
     * string.
     */
    public static String getFilesMd5(String filePath) {
        try {
            // 缓冲区大小（这个可以抽出一个参数）
            int bufferSize = 1024;
            File file = new File(filePath);
            // 缓冲区
            byte[] buffer = new byte[bufferSize];
            // md5
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // 读取文件的输入流
            FileInputStream fileInputStream = new FileInputStream(filePath);
            int read = 0;
            // 计算md5
            while ((read = fileInputStream.read(buffer)) != -1) {
                messageDigest.update(buffer, 0, read);
            }
            fileInputStream.close();
            // 16进制字符串
            BigInteger bigInt = new BigInteger(1, messageDigest.digest());
            return String.format("%032x", bigInt);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Copies in 1024-byte chunks. Returns false if the source is missing, if any open, read, write
     * or close throws, or if the output file does not exist afterwards.
     */
    public static boolean copyFile(String inputFilepath, String outputFilePath) {
        File file = new File(inputFilepath);
        if (!file.exists()) {
            return false;
        }
        InputStream inputStream = null;
        OutputStream outputStream = null;
        byte[] buffer;
        try {
            inputStream = new FileInputStream(inputFilepath);
            outputStream = new FileOutputStream(outputFilePath);
            buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            // The streams are closed here and again in finally; a second close on a closed file
            // stream has no effect, and the finally pass also covers the exception path.
            inputStream.close();
            outputStream.close();
        } catch (Exception e) {
            return false;
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
                if (outputStream != null)
                    outputStream.close();
            } catch (Exception e) {
                return false;
            }
        }
        // 检验一下
        file = new File(outputFilePath);
        if (!file.exists()) {
            return false;
        }
        return true;
    }
}
