/*
 * Receives binary packets as a PacketCallback and hands each one to the subclass's handleData. The
 * boolean that handleData returns is ignored.
 */
package app.core;

/**
 * 处理二进制数据包
 */
public abstract class ByteDataHandler implements PacketCallback {

    @Override
    public void onPacket(int packetType, byte[] packetData) {
        handleData(packetType, packetData);
    }

    public abstract boolean handleData(int packetType, byte[] packetData);

}
