/*
 * Reads one 16-byte entry as two 8-byte values, using the byte order from the section header.
 */
package app.core;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class OffsetEntry extends EntryBase {
    public OffsetEntry(ElfReader reader, SectionHeader sh, long offset, int index)
            throws IOException {
        ByteBuffer longBuf = ByteBuffer.allocate(8);
        longBuf.order(sh.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Entries are 16 bytes apart, for example offset 100 and index 2 give the tag at 132 and
        // the value at 140.
        tag = reader.readLong(longBuf, offset + index * 16);
        value = reader.readLong(longBuf, offset + index * 16 + 8);
    }
}
