/*
 * Parses a SettingsBundle from a payload. The superclass parses first, then seven fields are
 * popped in a fixed order.
 */
package app.core;

public class BinaryPayload2 extends CountedPacket {

    public SettingsBundle packet;

    public BinaryPayload2() {
        packet = new SettingsBundle();
        valueCount = 9;
    }

    @Override
    public void parsePacket(byte[] payload) {

        super.parsePacket(payload);
        // The pop order defines the wire layout, so reordering these calls breaks parsing.
        packet.type = popInt();
        packet.name = popString();
        packet.value = popString();
        packet.description = popString();
        packet.timestamp = popLong();
        packet.url = popString();
        packet.params = popMap(String.class, String.class);

    }

}
