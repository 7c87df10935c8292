/*
 * Static helpers for files, streams, readers and writers, plus Java object serialization to and
 * from byte arrays. Most conversions funnel into two copy loops, write(InputStream, OutputStream)
 * and write(Reader, Writer), which move data in chunks of 4096; the other overloads wrap the
 * source or target in a reader, writer or buffer and then call one of these loops. Overloads
 * without an encoding use the platform default charset. closeQuietly is the shared cleanup step,
 * and serialize, deserialize and closeQuietly log failures through Logger3 instead of throwing
 * them. Of the helpers that take a stream or reader, only getStreamBytes and readFully close it.
 */
package app.core;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * closeQuietly 捕获所有异常
 */
public class IoUtils {

    /** Journal files are plain ASCII; stored strings are UTF-8. */
    public static final java.nio.charset.Charset JOURNAL_CHARSET = java.nio.charset.StandardCharsets.US_ASCII;
    public static final java.nio.charset.Charset STRING_CHARSET = java.nio.charset.StandardCharsets.UTF_8;

    /**
     * Null-safe close. Any exception, not only IOException, is logged and swallowed, so a call in
     * a finally block does not replace an earlier exception.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            Logger3.printThrowable(e);
        }
    }

    /**
     * Returns true if dir is already a directory. A plain file at that path is deleted first so
     * mkdirs can create the directory there. The result of mkdirs is returned, and it is false
     * when that delete or the creation fails.
     */
    public static boolean ensureDirectory(File dir) {
        if (dir.exists()) {
            if (dir.isDirectory()) {
                return true;
            } else {
                dir.delete();
            }
        }
        return dir.mkdirs();
    }

    /**
     * An empty or null path returns false without touching the file system.
     */
    public static boolean ensureDirectory(String path) {
        if (!TextUtils.isEmpty(path)) {
            return ensureDirectory(new File(path));
        }

        return false;
    }

    /**
     * Compares byte by byte through buffered wrappers and is true only when both streams end at
     * the same point. Example: for "ab" and "abc", both streams give a and b, then input1 ends
     * while input2 still gives c, so the result is false. Neither stream is closed.
     */
    public static boolean contentEquals(InputStream input1, InputStream input2) throws IOException {
        input1 = toInnerBufferInputStream(input1);
        input2 = toInnerBufferInputStream(input2);
        int read = input1.read();
        while (-1 != read) {
            int ch2 = input2.read();
            if (read != ch2) {
                return false;
            }
            read = input1.read();
        }
        return input2.read() == -1;
    }

    /**
     * Compares line by line with readLine, which drops line terminators, so "a\r\nb" equals
     * "a\nb". A trailing newline makes no difference either, because "a\n" and "a" both read as
     * the single line "a". After the loop, either a line differs or one side has ended; the result
     * is true only when both have ended.
     */
    public static boolean contentEqualsIgnoreEOL(Reader input1, Reader input2) throws IOException {
        BufferedReader reader1 = toInnerBufferedReader(input1);
        BufferedReader reader2 = toInnerBufferedReader(input2);
        String line1 = reader1.readLine();
        String line2 = reader2.readLine();
        while (null != line1 && null != line2 && line1.equals(line2)) {
            line1 = reader1.readLine();
            line2 = reader2.readLine();
        }
        if (null == line1) {
            return null == line2;
        } else {
            return line1.equals(line2);
        }
    }

    /**
     * Deletes depth-first, removing children before the directory itself. Returns true for null,
     * for a missing path and for any existing path, even when a delete fails, so failures are not
     * reported.
     */
    public static boolean deleteRecursively(File dir) {
        if (null == dir || !dir.exists()) {
            return true;
        }
        if (dir.isFile()) {
            dir.delete();
            return true;
        } else if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    deleteRecursively(file);
                }
            }
            dir.delete();
            return true;
        }
        return true;
    }

    /**
     * Only an empty or null path returns false.
     */
    public static boolean deleteRecursively(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return deleteRecursively(new File(path));
    }

    /**
     * Reuses a stream that is already buffered instead of wrapping it again; the result reads from
     * the same source, so reading it advances the original.
     */
    public static BufferedInputStream toInnerBufferInputStream(InputStream input) {
        return input instanceof BufferedInputStream ? (BufferedInputStream) input : new BufferedInputStream(input);
    }

    public static BufferedReader toInnerBufferedReader(Reader reader) {
        return reader instanceof BufferedReader ? (BufferedReader) reader : new BufferedReader(reader);
    }

    /**
     * Writes object with Java serialization, and flush pushes the buffered object data into the
     * byte array before toByteArray. Returns null on IOException, which includes an object that is
     * not Serializable.
     */
    public static byte[] serialize(Object object) {
        ByteArrayOutputStream bAOutputStream = null;
        ObjectOutputStream objOutputStream = null;
        try {
            bAOutputStream = new ByteArrayOutputStream();
            objOutputStream = new ObjectOutputStream(bAOutputStream);
            objOutputStream.writeObject(object);
            objOutputStream.flush();
            return bAOutputStream.toByteArray();
        } catch (IOException iOEx) {
            Logger3.printThrowable(iOEx);
        } finally {
            closeQuietly(objOutputStream);
            closeQuietly(bAOutputStream);
        }

        return null;
    }

    /**
     * Returns null for null input and for any failure, such as a corrupt stream or an unknown
     * class, so a failure looks the same as a serialized null.
     */
    public static Object deserialize(byte[] bytes) {
        if (null == bytes) {
            return null;
        }

        ByteArrayInputStream bAInputStream = null;
        ObjectInputStream objInputStream = null;
        try {
            bAInputStream = new ByteArrayInputStream(bytes);
            objInputStream = new ObjectInputStream(bAInputStream);
            return objInputStream.readObject();
        } catch (Exception ex) {
            Logger3.printThrowable(ex);
        } finally {
            closeQuietly(objInputStream);
            closeQuietly(bAInputStream);
        }

        return null;
    }

    /**
     * Get the contents of an <code>InputStream</code> as a list of Strings,
     * one entry per line, using the specified character encoding.
     * <p/>
     * This method buffers the input internally, so there is no need to use a
     * <code>BufferedInputStream</code>.
     *
     * @param input    the <code>InputStream</code> to read from, not null
     * @param encoding the encoding to use
     * @return the list of Strings, never null
     * @throws NullPointerException if the input is null
     * @throws java.io.IOException       if an I/O error occurs
     */
    public static List<String> readLines(InputStream input, String encoding)
            throws IOException {
        return readLines(new InputStreamReader(input, encoding));
    }

    /**
     * Null data gives an empty array, not null.
     */
    public static byte[] toByteArray(CharSequence data, String encoding) throws UnsupportedEncodingException {
        if (null == data) {
            return new byte[0];
        }
        return data.toString().getBytes(encoding);
    }

    public static char[] toCharArray(CharSequence data) throws IOException {
        CharArrayWriter caw = new CharArrayWriter();
        write(data, caw);
        return caw.toCharArray();
    }

    /**
     * Convert the CharSequence to an <code>InputStream</code>.
     *
     * @param data     the CharSequence to be converted
     * @param encoding the encoding to use
     * @return an <code>InputStream</code>
     * @throws UnsupportedEncodingException In case of an unsupported encoding
     */
    public static InputStream toInputStream(CharSequence data, String encoding) throws UnsupportedEncodingException {
        byte[] bytes = data.toString().getBytes(encoding);
        return new ByteArrayInputStream(bytes);
    }

    /**
     * Decodes the bytes with the platform default charset.
     */
    public static String toString(InputStream input) throws IOException {
        return new String(toByteArray(input));
    }

    public static void write(byte[] data, OutputStream output) throws IOException {
        if (null != data) {
            output.write(data);
        }
    }

    /**
     * Reads input to its end into memory; closing a ByteArrayOutputStream has no effect, so its
     * bytes stay readable. input is not closed.
     */
    public static byte[] toByteArray(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        write(input, output);
        output.close();
        return output.toByteArray();
    }

    public static String toString(InputStream input, String encoding) throws IOException {
        return new String(toByteArray(input), encoding);
    }

    /**
     * The bytes are decoded with the platform default charset before writing.
     */
    public static void write(byte[] data, Writer output) throws IOException {
        if (null != data) {
            output.write(new String(data));
        }
    }

    public static List<String> readLines(InputStream input) throws IOException {
        return readLines(new InputStreamReader(input));
    }

    public static String toString(Reader input) throws IOException {
        return new String(toByteArray(input));
    }

    public static void write(byte[] data, Writer output, String encoding) throws IOException {
        if (null != data) {
            output.write(new String(data, encoding));
        }
    }

    public static char[] toCharArray(InputStream input) throws IOException {
        CharArrayWriter caw = new CharArrayWriter();
        write(input, caw);
        return caw.toCharArray();
    }

    /**
     * Encodes the reader's characters with encoding and decodes them back with the same encoding,
     * so characters that encoding cannot represent are replaced.
     */
    public static String toString(Reader input, String encoding) throws IOException {
        return new String(toByteArray(input, encoding), encoding);
    }

    public static void write(char[] data, Writer output) throws IOException {
        if (null != data) {
            output.write(data);
        }
    }

    public static List<String> readLines(Reader input) throws IOException {
        BufferedReader reader = toInnerBufferedReader(input);
        List<String> list = new ArrayList<String>();
        String line = reader.readLine();
        while (line != null) {
            list.add(line);
            line = reader.readLine();
        }
        return list;
    }

    /**
     * Encodes with the platform default charset.
     */
    public static void write(char[] data, OutputStream output) throws IOException {
        if (null != data) {
            output.write((new String(data)).getBytes());
        }
    }

    public static byte[] toByteArray(Reader input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        write(input, output);
        output.close();
        return output.toByteArray();
    }

    public static void write(char[] data, OutputStream output, String encoding) throws IOException {
        if (null != data) {
            output.write((new String(data)).getBytes(encoding));
        }
    }

    /**
     * Character-level version of the stream comparison; unlike contentEqualsIgnoreEOL, line
     * endings count.
     */
    public static boolean contentEquals(Reader input1, Reader input2) throws IOException {
        input1 = toInnerBufferedReader(input1);
        input2 = toInnerBufferedReader(input2);

        int ch = input1.read();
        while (-1 != ch) {
            int ch2 = input2.read();
            if (ch != ch2) {
                return false;
            }
            ch = input1.read();
        }
        return input2.read() == -1;
    }

    public static char[] toCharArray(InputStream input, String encoding) throws IOException {
        CharArrayWriter caw = new CharArrayWriter();
        write(input, caw, encoding);
        return caw.toCharArray();
    }

    public static void write(CharSequence data, Writer output) throws IOException {
        if (null != data) {
            output.write(data.toString());
        }
    }

    public static void write(CharSequence data, OutputStream output) throws IOException {
        if (null != data) {
            output.write(data.toString().getBytes());
        }
    }

    public static void write(CharSequence data, OutputStream output, String encoding) throws IOException {
        if (null != data) {
            output.write(data.toString().getBytes(encoding));
        }
    }

    public static byte[] toByteArray(Reader input, String encoding) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        write(input, output, encoding);
        output.close();
        return output.toByteArray();
    }

    public static char[] toCharArray(Reader input) throws IOException {
        CharArrayWriter caw = new CharArrayWriter();
        write(input, caw);
        return caw.toCharArray();
    }

    /**
     * Core byte copy loop: it reads up to 4096 bytes at a time and writes only the n bytes read,
     * until read returns -1. Neither stream is flushed or closed.
     */
    public static void write(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[4096];
        int n;
        while ((n = input.read(buffer)) != -1) {
            output.write(buffer, 0, n);
        }
    }

    /**
     * The OutputStreamWriter buffers the encoded bytes, so flush is needed to push them to output.
     * The writer is not closed, which leaves output open for the caller.
     */
    public static void write(Reader input, OutputStream output) throws IOException {
        Writer out = new OutputStreamWriter(output);
        write(input, out);
        out.flush();
    }

    public static void write(InputStream input, Writer output) throws IOException {
        write(new InputStreamReader(input), output);
    }

    public static void write(Reader input, OutputStream output, String encoding) throws IOException {
        Writer out = new OutputStreamWriter(output, encoding);
        write(input, out);
        out.flush();
    }

    public static void write(InputStream input, OutputStream output, String encoding) throws IOException {
        write(new InputStreamReader(input, encoding), output);
    }

    public static void write(InputStream input, Writer output, String encoding) throws IOException {
        write(new InputStreamReader(input, encoding), output);
    }

    /**
     * Core character copy loop, with the same shape as the byte version.
     */
    public static void write(Reader input, Writer output) throws IOException {
        char[] buffer = new char[4096];
        int n;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
        }
    }

    /**
     * Deletes the files and folders inside dir (not dir itself); a failed delete throws.
     */
    public static void deleteContents(File dir) throws IOException {
        // listFiles returns null when dir is not a directory or cannot be read. Subdirectories are
        // emptied first because File.delete fails on a non-empty directory. The first failed
        // delete stops the walk with an exception, and later entries stay in place.
        File[] files = dir.listFiles();
        if (files == null) {
            throw new IOException("not a readable directory: " + dir);
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            if (!file.delete()) {
                throw new IOException("failed to delete file: " + file);
            }
        }
    }

    /**
     * Reads the stream to its end and closes it.
     */
    public static byte[] getStreamBytes(InputStream input) throws IOException {
        // finally closes input even when reading throws.
        try {
            return toByteArray(input);
        } finally {
            closeQuietly(input);
        }
    }

    /**
     * Reads the reader to its end and closes it.
     */
    public static String readFully(Reader reader) throws IOException {
        try {
            CharArrayWriter writer = new CharArrayWriter();
            write(reader, writer);
            return writer.toString();
        } finally {
            closeQuietly(reader);
        }
    }
}
