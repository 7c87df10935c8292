/*
 * Low-level writer for binary property-list output. Objects are registered in objectTable to get
 * sequential indexes, which writeRef emits as big-endian integers objectRefSize bytes wide.
 * writeHeader encodes a type marker together with a length. Every write goes through writeByte or
 * writeBytes, so bytesWritten always equals the bytes handed to the buffered stream and can serve
 * as the current offset.
 */
package app.core;

import com.hpplay.component.protocol.plist.NSObject;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BinaryPlistWriter {

    /**
     * Insertion order matches index order: the first distinct object gets 0, the next 1, and so
     * on; an object equal to one already present keeps its first index.
     */
    public final Map<NSObject, Integer> objectTable = new LinkedHashMap<>();
    /**
     * Width used by writeRef. It starts at 0, and writeBigEndian with size 0 writes nothing, so it
     * must be set before any reference is written.
     */
    public int objectRefSize;
    public final OutputStream out;
    public long bytesWritten;

    public BinaryPlistWriter(OutputStream out) {
        this.out = new BufferedOutputStream(out);
    }

    // The second argument is ignored.
    public BinaryPlistWriter(OutputStream out, int option) {
        this.out = new BufferedOutputStream(out);
    }

    public void addObject(NSObject object) {
        if (!objectTable.containsKey(object)) {
            objectTable.put(object, objectTable.size());
        }
    }

    public int indexOf(NSObject obj) {
        // Unboxing a missing entry throws NullPointerException, so obj must have been added first.
        return objectTable.get(obj);
    }

    public void writeByte(int i) throws IOException {
        out.write(i);
        bytesWritten += 1;
    }

    public void writeBytes(byte[] b) throws IOException {
        out.write(b);
        bytesWritten += b.length;
    }

    public void writeBigEndian(long value, int intSize) throws IOException {
        for (int i = intSize - 1; i >= 0; i--) {
            // Shifts the wanted byte into the low bits; OutputStream.write keeps only those 8
            // bits. For example, 0x1234 with size 2 writes 0x12 then 0x34.
            long b = value >> i * 8;
            writeByte((int) b);
        }
    }

    public void writeDouble(double doubleValue) throws IOException {
        // Raw bits keep any NaN payload unchanged; they are written as 8 big-endian bytes.
        long bits = Double.doubleToRawLongBits(doubleValue);
        writeLong(bits);
    }

    public void writeRef(int index) throws IOException {
        writeBigEndian(index, this.objectRefSize);
    }

    /**
     * A size below 15 fits in the low nibble next to the type. Larger sizes set the nibble to 0xf
     * and follow it with an int marker of 0x10, 0x11 or 0x12 and then 1, 2 or 4 size bytes. For
     * example, type 0xA with size 300 writes 0xAF, 0x11, 0x01, 0x2C.
     */
    public void writeHeader(int type, int size) throws IOException {
        if (size < 0x0f) {
            writeByte((type << 4) + size);
        } else if (size < 0x100) {
            writeByte((type << 4) + 0xf);
            writeByte(0x10);
            writeBigEndian(size, 1);
        } else if (size < 0x10000) {
            writeByte((type << 4) + 0xf);
            writeByte(0x11);
            writeBigEndian(size, 2);
        } else {
            writeByte((type << 4) + 0xf);
            writeByte(0x12);
            writeBigEndian(size, 4);
        }
    }

    public void writeLong(long longValue) throws IOException {
        writeBigEndian(longValue, 8);
    }
}
