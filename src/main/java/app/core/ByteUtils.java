/*
 * Converts byte arrays to little-endian floats and to and from two-digit hex text; the helpers
 * share no state.
 */
package app.core;

public class ByteUtils {

    public static float readFloat(byte[] data, int start) {
        // Masking with 0xff avoids sign extension, so bytes 00 00 80 3F give 0x3F800000, which is
        // 1.0f.
        return Float.intBitsToFloat((data[start] & 0xff)
                | ((data[start + 1] & 0xff) << 8)
                | ((data[start + 2] & 0xff) << 16)
                | ((data[start + 3] & 0xff) << 24));
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            String hexString = Integer.toHexString(b & 0xFF);
            // Pads a single digit so every byte yields two characters, e.g. 0x0A becomes "0a".
            if (hexString.length() < 2) {
                sb.append(0);
            }
            sb.append(hexString);
        }
        return sb.toString();
    }

    public static byte[] hexToBytes(String hex) {
        if (hex == null || hex.trim().equals("")) {
            return new byte[0];
        }
        // An odd-length string drops its final character.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < hex.length() / 2; i++) {
            String subStr = hex.substring(i * 2, i * 2 + 2);
            bytes[i] = (byte) Integer.parseInt(subStr, 16);
        }
        return bytes;
    }
}
