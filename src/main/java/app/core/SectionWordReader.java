/*
 * Reads one 4-byte word from a section header table entry and stores it in the inherited timestamp
 * field.
 */
package app.core;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SectionWordReader extends BaseTimestamp {
    public SectionWordReader(ElfReader elfReader, FileHeader fileHeader, int position) throws IOException {
        ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        // Byte order follows the file header, so the word decodes correctly for both big- and
        // little-endian files.
        byteBuffer.order(fileHeader.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // The entry starts at the table offset plus position times the entry size, and the word
        // sits 28 bytes in; for example, offset 1000, size 40 and position 2 read at 1108.
        this.timestamp = elfReader.readWord(byteBuffer, fileHeader.sectionHeaderOffset + (position * fileHeader.sectionHeaderEntrySize) + 28L);
    }
}
