/*
 * Callback invoked with each UdpPacket delivered to it.
 */
package app.core;

public interface PacketListener {
    void packetReceived(UdpPacket packet);
}
