/*
 * Reads the APK signing block of a file on disk and exposes its ID-keyed entries, either as the
 * whole map, as one entry's buffer, or as one entry's bytes. Each narrower call builds on the
 * wider one, so every call re-opens and re-parses the file.
 */
package app.core;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Map;

public final class ApkSignatureReader {
    public static Map<Integer, ByteBuffer> readAllBlocks(File file) throws IOException {
        RandomAccessFile r = null;
        FileChannel fc = null;

        Map<Integer, ByteBuffer> blocks;
        try {
            r = new RandomAccessFile(file, "r");
            fc = r.getChannel();
            blocks = ApkSigningBlockParser.findIdValues((ByteBuffer) ApkSigningBlockParser.findApkSigningBlock(fc).getFirst());
        } finally {
            // The channel and the file are closed even when parsing throws; the exception still
            // reaches the caller.
            IoUtils.closeQuietly(fc);
            IoUtils.closeQuietly(r);
        }

        return blocks;
    }

    public static ByteBuffer readBlock(File file, int blockId) throws IOException {
        Map<Integer, ByteBuffer> allBlocks = readAllBlocks(file);
        return allBlocks == null ? null : allBlocks.get(blockId);
    }

    public static byte[] readBytes(File file, int blockId) throws IOException {
        ByteBuffer buffer = readBlock(file, blockId);
        return buffer == null ? null : IoUtils.getBytes(buffer);
    }
}
