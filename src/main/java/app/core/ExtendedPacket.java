/*
 * Parses like CountedPacket, then reads two more ints into header, first and then second.
 */
package app.core;

public class ExtendedPacket
extends CountedPacket {
    public IntPair header;

    public ExtendedPacket() {
        this.header = new IntPair();
        // Holds 4 until parsePacket overwrites it.
        this.valueCount = 4;
    }

    @Override
    public void parsePacket(byte[] data) {
        super.parsePacket(data);
        this.header.first = this.readInt();
        this.header.second = this.readInt();
    }
}
