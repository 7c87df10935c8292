package app.core;

import java.io.IOException;

/**
 * Common base for 32 and 64 bit headers
 */
public abstract class SectionHeader {

    /**
     * Count of entries in the section header table; getSectionHeader takes indices below this
     * value.
     */
    public int sectionCount;
    /**
     * Tells which of the two header layouts these fields were read from.
     */
    public boolean is64Bit;
    /**
     * Offsets are long so that 64-bit layouts fit, while entry sizes stay int.
     */
    public long sectionHeaderOffset;
    public int sectionHeaderEntrySize;
    public long programHeaderOffset;
    public int programHeaderEntrySize;

    /**
     * Get section header at index.
     *
     * @param index section index.
     * @return header for the section at given index.
     * @throws IOException if there is an error accessing the data stream.
     */
    public abstract BaseTimestamp getSectionHeader(int index) throws IOException;

    /**
     * Get the dynamic structure.
     *
     * @param offset the offset into the file
     * @param count  the entry index
     * @return the dynamic structure
     * @throws IOException if there was an issue reading from the file stream
     */
    public abstract EntryBase getDynamicStructure(long offset, int count) throws IOException;

    /**
     * Get program header at index
     *
     * @param index program header index.
     * @return header for the program at given index.
     * @throws IOException if there is an error accessing the data stream.
     */
    public abstract AbstractTimingRecord getProgramHeader(long index) throws IOException;
}
