/*
 * Fills four inherited values from one fixed-size table entry, reading word values through elf
 * with a single reused 4-byte buffer.
 */
package app.core;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SectionHeader2 extends AbstractTimingRecord {
    public SectionHeader2(ElfReader elf, SectionHeader header, long index) throws IOException {
        final ByteBuffer off = ByteBuffer.allocate(4);
        off.order(header.is64Bit ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // The entry starts at offset plus index times entry size, e.g. 64 + 2 * 56 = 176, giving
        // reads at 176, 180, 184 and 196.
        final long sectOff = header.programHeaderOffset + (index * header.programHeaderEntrySize);
        firstValue = elf.readWord(off, sectOff);
        secondValue = elf.readWord(off, sectOff + 4);
        thirdValue = elf.readWord(off, sectOff + 8);
        fourthValue = elf.readWord(off, sectOff + 20);
    }
}
