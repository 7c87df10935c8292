/*
 * Reads one 8-byte index record from an ELF file as two 4-byte words.
 */
package app.core;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IndexEntry extends EntryBase {
    public IndexEntry(ElfReader elfReader, SectionHeader sh, long newOffset, int id) throws IOException {
        super();
        ByteBuffer b = ByteBuffer.allocate(4);
        b.order( sh.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Records are 8 bytes each, so id 3 starts at newOffset + 24 and its second word is at
        // newOffset + 28. The section header decides the byte order.
        long startAddr = newOffset + 8 * id;
        this.firstWord = elfReader.readWord(b, startAddr);
        this.secondWord = elfReader.readWord(b, startAddr + 4);
    }
}
