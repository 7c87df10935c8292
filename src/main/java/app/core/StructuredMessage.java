/*
 * Parses a CountedPacket that declares seven values, then reads six more with readNext, after the
 * base parse, into the first through sixth fields of payload.
 */
package app.core;

public class StructuredMessage extends CountedPacket {
    public PacketFields payload = new PacketFields();

    public StructuredMessage() {
        this.valueCount = 7;
    }

    @Override
    public void parsePacket(byte[] data) {
        super.parsePacket(data);
        this.payload.first = this.readNext();
        this.payload.second = this.readNext();
        this.payload.third = this.readNext();
        this.payload.fourth = this.readNext();
        this.payload.fifth = this.readNext();
        this.payload.sixth = this.readNext();
    }

}
