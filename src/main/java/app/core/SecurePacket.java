/*
 * Packet that runs the base parsing, then copies two values read through the base class into its
 * header.
 */
package app.core;

public class SecurePacket extends CountedPacket {
    public PacketHeader header;

    public SecurePacket() {
        header = new PacketHeader();
        // Sets the inherited valueCount to 10 at construction, before parsePacket can run.
        valueCount = 10;
    }

    @Override
    public void parsePacket(byte[] data) {
        super.parsePacket(data);
        int num1;
        int num2;
        num1 = readPrimaryValue();
        num2 = readSecondaryValue();
        header.primaryValue = num1;
        header.secondaryValue = num2;
    }
}
