/*
 * Byte helpers for H.264 streams; START_CODE is the four-byte Annex B start code.
 */
package app.core;

public class NalUtils2 {
    public final static byte[] START_CODE = new byte[]{0, 0, 0, 0x01};

    public static int copyInto(byte[] src, byte[] dst, int offset) {
        System.arraycopy(src, 0, dst, offset, src.length);
        return src.length;
    }

    public static byte[] concat(byte[]... byteList) {
        int length = 0;
        for (byte[] bytes : byteList) {
            length += bytes.length;
        }
        byte[] dst = new byte[length];
        int offset = 0;
        for (byte[] bytes : byteList) {
            // copyInto returns the bytes copied, which advances the write offset: START_CODE plus
            // a 5-byte payload gives 9 bytes with the payload starting at index 4.
            offset += copyInto(bytes, dst, offset);
        }
        return dst;
    }
}
