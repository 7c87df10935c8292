/*
 * Reads the fixed part of a 64-bit ELF header through an ElfReader and keeps the program and
 * section header offsets, sizes and count. Each factory method then hands the same reader and this
 * header object to the dynamic, program or section entry it builds. The constructor therefore has
 * to finish before those entries are created.
 */
package app.core;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfFile extends ElfHeader {

    public final ElfReader reader;

    public ElfFile(boolean bigEndian, ElfReader reader) throws IOException {
        this.bigEndian = bigEndian;
        this.reader = reader;
        // Eight bytes cover the widest field read here, the 8-byte offsets at 0x20 and 0x28, and
        // this one buffer is reused for every read.
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // 64-bit ELF header field offsets
        reader.readHalf(buffer, 0x10);
        programHeaderOffset = reader.readLong(buffer, 0x20);
        sectionHeaderOffset = reader.readLong(buffer, 0x28);
        programHeaderEntrySize = reader.readHalf(buffer, 0x36);
        programHeaderCount = reader.readHalf(buffer, 0x38);
        sectionHeaderEntrySize = reader.readHalf(buffer, 0x3A);
        reader.readHalf(buffer, 0x3C);
        reader.readHalf(buffer, 0x3E);
    }

    @Override
    public EntryBase getDynamicStructure(long offset, int sz) throws IOException {
        return new ElfDynamicStructure(reader, this, offset, sz);
    }

    @Override
    public AbstractTimingRecord getProgramHeader(long offset) throws IOException {
        return new ElfProgramHeader(reader, this, offset);
    }

    @Override
    public BaseTimestamp getSectionHeader(int offset) throws IOException {
        return new ElfSectionHeader(reader, this, offset);
    }

}
