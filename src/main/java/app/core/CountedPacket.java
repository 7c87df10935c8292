/*
 * Extends SessionPacket parsing by reading one more int into valueCount after the base fields.
 */
package app.core;

public class CountedPacket
extends SessionPacket {
    public int valueCount;

    @Override
    public void parsePacket(byte[] data) {
        super.parsePacket(data);
        this.valueCount = this.readInt();
    }
}
