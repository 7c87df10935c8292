/*
 * Reads a 32-bit ELF file header through an ElfReader. Each field comes from its fixed header
 * offset in the chosen byte order. The resulting header is then handed, with the reader, to entry
 * objects for dynamic, program-header and section-header records.
 */
package app.core;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfFile32 extends FileHeader {
    /**
     * Kept so that entries built later read from the same source.
     */
    public final ElfReader reader;

    public ElfFile32(boolean bigEndian, ElfReader elfReader) throws IOException {
        this.bigEndian = bigEndian;
        reader = elfReader;
        // Four bytes fit the widest field read here, a 32-bit word, and the buffer is reused for
        // every read.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        reader.readHalf(buffer, 16L);
        // In the ELF32 header, offset 28 holds the program header table offset and offset 32 holds
        // the section header table offset.
        this.phoff = elfReader.readWord(buffer, 28L);
        this.shoff = elfReader.readWord(buffer, 32L);
        // Offsets 42, 44 and 46 hold the program header entry size, the program header count and
        // the section header entry size.
        this.phentsize = elfReader.readHalf(buffer, 42L);
        this.phnum = elfReader.readHalf(buffer, 44L);
        this.shentsize = elfReader.readHalf(buffer, 46L);
        elfReader.readHalf(buffer, 48L);
        elfReader.readHalf(buffer, 50L);
    }

    @Override
    public EntryBase getDynamicStructure(long baseOffset, int index) throws IOException {
        return new IndexEntry(reader, this, baseOffset, index);
    }

    @Override
    public AbstractTimingRecord getProgramHeader(long index) throws IOException {
        return new ProgramHeaderEntry(reader, this, index);
    }

    @Override
    public BaseTimestamp getSectionHeader(int index) throws IOException {
        return new SectionHeaderEntry(reader, this, index);
    }
}
