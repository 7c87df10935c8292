/*
 * Decodes big-endian bytes from a byte array. readBigEndianLong packs the bytes of [startIndex,
 * endIndex) into a long, and readFloatingPoint reads that long as a double for 8 bytes or a float
 * for 4.
 */
package app.core;

public final class BytesDecoder {

    public static double readFloatingPoint(byte[] data, int startIndex, int endIndex) {
        if (endIndex - startIndex == 8) return Double.longBitsToDouble(readBigEndianLong(data, startIndex, endIndex));
        else if (endIndex - startIndex == 4)
            return Float.intBitsToFloat((int) readBigEndianLong(data, startIndex, endIndex));
        else
            throw new IllegalArgumentException("endIndex (" + endIndex + ") - startIndex (" + startIndex + ") != 4 or 8");
    }

    public static long readBigEndianLong(byte[] data, int startIndex, int endIndex) {
        long result = 0x0;
        while (startIndex < endIndex) {

            // Each step shifts the result left by 8 and ORs in the next byte masked to 0..255, so
            // {0x01, 0x02} gives 0x0102 = 258; over 8 bytes, the earliest bytes are shifted out.
            result = (result << 8) | ((long) (data[startIndex] & 0xff));
            startIndex++;
        }
        return result;
    }

}
