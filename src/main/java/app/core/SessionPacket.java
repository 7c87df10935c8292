/*
 * Ignores payloads under 10 bytes. Otherwise it parses them, reads two ints and a value, and
 * discards all three.
 */
package app.core;

public class SessionPacket extends MarshallableBuffer {
    @Override
    public void parsePacket(byte[] bytes) {
        if (bytes.length < 10) {
            return;
        }
        super.parsePacket(bytes);
        readInt();
        readInt();
        readValue();
    }
}
