/*
 * Declares one callback that receives an int magic value and a packet byte array.
 */
package app.core;

public interface PacketCallback {
    void onPacket(int magic, byte[] packet);
}
