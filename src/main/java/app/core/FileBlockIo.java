/*
 * Static pass-through for reading and writing id-keyed blocks of a file. Reads go to
 * ApkSignatureReader and writes to BlockWriter, each in a byte array and a ByteBuffer variant.
 * Nothing is checked or cached here, so results and IOExceptions come straight from those classes.
 */
package app.core;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Convenience methods for reading and writing files on disk.
 */
public class FileBlockIo {
    public static byte[] readBytes(File file, int id) throws IOException {
        return ApkSignatureReader.readBytes(file, id);
    }

    public static ByteBuffer readBlock(File file, int id) throws IOException {
        return ApkSignatureReader.readBlock(file, id);
    }

    public static void writeBlock(File file, int id, byte[] data) throws IOException {
        BlockWriter.writeBlock(file, id, data);
    }

    public static void writeBlock(File file, int id, ByteBuffer buffer) throws IOException {
        BlockWriter.writeBlock(file, id, buffer);
    }
}
