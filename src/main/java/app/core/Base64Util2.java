/*
 * Converts bytes to standard Base64 text with '=' padding and back, and lays encoded text out as
 * prefixed lines. encodeBase64 turns each three-byte group into four alphabet indexes, with index
 * 64 standing for '='. decodeBase64 drops whitespace and reverses that mapping four characters at
 * a time. formatLines calls encodeBase64 first and only splits its result. All methods are static
 * and share no state.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Base64Util2 {
    /**
     * 将数据 Base64 编码后按指定长度分行，每行加上前缀
     */
    public static String formatLines(byte[] data, int lineLength, String linePrefix, boolean closeParen) {
        String formattedStr = encodeBase64(data);
        StringBuffer buffer = new StringBuffer();
        int j;
        // Each pass writes the prefix and at most lineLength characters, then i jumps to j, so
        // lineLength must be positive for the loop to advance. Only the last chunk, where j
        // reaches the length, gets no newline and may get " )". For example, 10 characters with
        // lineLength 4 give chunks 0-4, 4-8 and 8-10. Empty data yields an empty string with no
        // prefix.
        for (int i = 0; i < formattedStr.length(); i = j) {
            buffer.append(linePrefix);
            j = i + lineLength;
            if (j >= formattedStr.length()) {
                buffer.append(formattedStr.substring(i));
                if (closeParen) {
                    buffer.append(" )");
                }
            } else {
                buffer.append(formattedStr.substring(i, j));
                buffer.append('\n');
            }
        }
        return buffer.toString();
    }

    public static byte[] decodeBase64(final String source) {
        final byte[] bytes = source.getBytes();
        final ByteArrayOutputStream bytesOutputStream = new ByteArrayOutputStream();
        // Whitespace is removed byte by byte before the length check, so the newlines that
        // formatLines inserts are accepted.
        for (int i = 0; i < bytes.length; i++) {
            if (!Character.isWhitespace((char) bytes[i])) {
                bytesOutputStream.write(bytes[i]);
            }
        }
        final byte[] sourceBytes = bytesOutputStream.toByteArray();
        int sourceLength = sourceBytes.length;
        // After stripping, the length must be a multiple of four or the result is null. An empty
        // or all-whitespace string gives an empty array.
        if (sourceLength % 4 != 0) {
            return null;
        }

        bytesOutputStream.reset();
        final DataOutputStream dataOutputStream = new DataOutputStream(bytesOutputStream);
        final short[] encodeSteps = new short[4];
        final int fillPosSteps = (sourceLength + 3) / 4;
        final short[] payloadBits = new short[3];
        for (int pos = 0; pos < fillPosSteps; pos++) {
            for (int i = 0; i < 4; i++) {
                final byte sourceByte = sourceBytes[pos * 4 + i];
                final int mappedRank = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".indexOf(sourceByte);
                encodeSteps[i] = (short) mappedRank;
            }

            // For "TWE=", the indexes 19, 22, 4 and 64 give byte (19<<2)+(22>>4) = 77. Because the
            // fourth character is '=', they also give ((22<<4)+(4>>2)) & 0xFF = 97, so "Ma" is
            // written.
            payloadBits[0] = (short) ((encodeSteps[0] << 2) + (encodeSteps[1] >> 4));
            // A '=' in third place leaves only one byte, and the low four bits of the second
            // character must then be zero or the result is null. A slot set to -1 is skipped by
            // the write loop.
            if (encodeSteps[2] == 64) {
                payloadBits[2] = -1;
                payloadBits[1] = -1;
                if ((encodeSteps[1] & 0x0F) != 0) return null;
            } else if (encodeSteps[3] == 64) {
                payloadBits[1] = (short) ((((encodeSteps[1] << 4) + (encodeSteps[2] >> 2)) & 0xFF));
                payloadBits[2] = -1;
                if ((encodeSteps[2] & 0x03) != 0) return null;
            } else {
                payloadBits[1] = (short) ((((encodeSteps[1] << 4) + (encodeSteps[2] >> 2)) & 0xFF));
                payloadBits[2] = (short) ((((encodeSteps[2] << 6) + encodeSteps[3]) & 0xFF));
            }

            for (int i = 0; i < 3; i++) {
                try {
                    if (payloadBits[i] >= 0) {
                        dataOutputStream.writeByte(payloadBits[i]);
                    }
                } catch (IOException e) {
                    break;
                }
            }
        }
        return bytesOutputStream.toByteArray();
    }

    public static String encodeBase64(byte[] data) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // groupCount rounds up, so 4 input bytes give 2 groups and 8 characters.
        int groupCount = (data.length + 2) / 3;
        for (int k = 0; k < groupCount; k++) {
            short[] sourceBits = new short[3];
            short[] encodedIndexes = new short[4];
            for (int j = 0; j < 3; j++) {
                int pos = k * 3 + j;
                if (pos < data.length) {
                    sourceBits[j] = ((short) (data[pos] & 0xff));
                } else {
                    // -1 marks a position past the end. Real bytes are masked to 0-255, so they
                    // never collide with it.
                    sourceBits[j] = -1;
                }
            }
            // For "Ma" (77, 97, missing), the indexes are 77>>2 = 19, 16+(97>>4) = 22, (97&0xF)<<2
            // = 4 and 64, which gives "TWE=".
            encodedIndexes[0] = ((short) (sourceBits[0] >> 2));
            if (sourceBits[1] == -1) {
                encodedIndexes[1] = ((short) ((sourceBits[0] & 0x3) << 4));
            } else {
                encodedIndexes[1] = ((short) (((sourceBits[0] & 0x3) << 4) + (sourceBits[1] >> 4)));
            }
            // One leftover byte yields two '=' characters, and two leftover bytes yield one.
            if (sourceBits[1] == -1) {
                encodedIndexes[3] = 64;
                encodedIndexes[2] = 64;
            } else if (sourceBits[2] == -1) {
                encodedIndexes[2] = ((short) ((sourceBits[1] & 0xF) << 2));
                encodedIndexes[3] = 64;
            } else {
                encodedIndexes[2] = ((short) (((sourceBits[1] & 0xF) << 2) + (sourceBits[2] >> 6)));
                encodedIndexes[3] = ((short) (sourceBits[2] & 0x3F));
            }
            for (int j = 0; j < 4; j++) {
                outputStream.write("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".charAt(encodedIndexes[j]));
            }
        }
        return new String(outputStream.toByteArray());
    }
}
