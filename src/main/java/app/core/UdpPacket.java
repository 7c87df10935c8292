package app.core;

import java.net.DatagramPacket;
import java.net.InetAddress;

/**
 * UdpPacket , wrap for UDP packet
 */
public class UdpPacket {

    /**
     * Counts every construction. It is never decremented and not synchronized.
     */
    public static int instanceCount = 0;

    public final byte[] data;

    public UdpPacket(DatagramPacket udp) {
        this(udp.getAddress(), udp.getPort(), udp.getData(), udp.getOffset(), udp.getLength());
    }

    public UdpPacket(InetAddress addr, int port, byte[] data, int offset, int length) {
        ++instanceCount;

        // Copies length bytes from offset onward. For a DatagramPacket with offset 4
        // and length 10, 10 bytes are kept.
        int len = length;
        this.data = new byte[len];
        System.arraycopy(data, offset, this.data, 0, this.data.length);
    }

    public byte[] getData() {
        return data;
    }
}
