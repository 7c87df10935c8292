/*
 * Converts between non-negative BigIntegers and unsigned big-endian byte arrays.
 */
package app.core;

import java.math.BigInteger;
import java.util.Arrays;

public class BigIntegerUtil {
    public static BigInteger fromUnsignedBytes(byte[] bytes) {
        return new BigInteger(1, bytes);
    }

    public static byte[] toUnsignedBytes(BigInteger bigInteger) {
        byte[] bytes = bigInteger.toByteArray();
        // A leading zero sign byte is dropped: 255 gives 00 FF, returned as FF.
        if (bytes[0] == 0) {
            return Arrays.copyOfRange(bytes, 1, bytes.length);
        }
        return bytes;
    }

}
