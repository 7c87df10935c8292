/*
 * Converts byte arrays to uppercase two-digit hex strings and back, using a character's position
 * in a fixed table as its nibble value.
 */
package app.core;

public class HexUtils {
    private static final String hexPins = "0123456789ABCDEF";

    public static byte hexCharToNibble(char c) {
        // Any character not in the table, including lowercase a-f, gives -1.
        return (byte)hexPins.indexOf(c);
    }


    public static final String bytesToHex(byte[] bArr) {
        if (bArr == null || bArr.length <= 0) {
            return "";
        }
        StringBuffer sb = new StringBuffer(bArr.length);
        for (int i = 0; i < bArr.length; i++) {
            // Masking with 0xFF makes a negative byte such as -1 print as ff rather than ffffffff,
            // and a single digit such as 5 gets a leading 0.
            String temp = Integer.toHexString(bArr[i] & 0xFF);
            if (temp.length() < 2) {
                sb.append(0);
            }
            sb.append(temp.toUpperCase());
        }
        return sb.toString();
    }

    public static byte[] hexToBytes(String hexStr){
        if (hexStr == null || hexStr.trim().length() <= 0) {
            return new byte[0];
        }

        // An odd-length string drops its final character, so "0A1" yields the single byte 0x0A.
        byte[] result = new byte[hexStr.length()/2];
        char[] hexChars = hexStr.toCharArray();

        for (int i = 0; i < result.length; i++) {
            int index = i*2;

            int hbNibble = hexCharToNibble(hexChars[index]) << 4;
            result[i] = (byte)(hbNibble | hexCharToNibble(hexChars[index + 1]));
        }

        return result;
    }
}
