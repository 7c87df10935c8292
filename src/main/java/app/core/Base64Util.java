/*
 * Converts byte arrays to and from standard Base64 text with '=' padding, using two lookup tables
 * that the static block at the end of the class fills once. encode walks the input three bytes at
 * a time and turns each group into four characters, padding a final group of one or two bytes.
 * decode first strips whitespace in place and rejects any length that is not a multiple of four.
 * It then decodes every four-character chunk but the last strictly, so padding is only accepted in
 * the last chunk. Both methods return null for null input, and decode also returns null for
 * malformed text instead of throwing.
 */
package app.core;

public final class Base64Util {
    /**
     * Indexed by a 6-bit value from 0 to 63.
     */
    public static final char[] encodeTable = new char[64];
    /**
     * Indexed by a character code below 128, where -1 marks a character outside the alphabet;
     * isBase64Char relies on that. Both array initializers come before the static block in the
     * source, so they run first and the block finds both arrays allocated.
     */
    public static final byte[] decodeTable = new byte[128];

    public static String encode(byte[] bytes) {
        if (bytes == null) {
            return null;
        }

        // Output has four characters for each started 24-bit group: 5 bytes give 40 bits, which is
        // one full group plus 16 remainder bits, so 8 characters ending in one '='. An empty array
        // gives an empty string.
        int bitLength = bytes.length * 8;
        int remainderBits = bitLength % 24;
        int fullLoops = bitLength / 24;
        int resultLength = remainderBits == 0 ? fullLoops : fullLoops + 1;
        resultLength *= 4;
        char[] charResult = new char[resultLength];
        int charIndex = 0;
        int byteIndex = 0;

        int i;
        byte b1;
        byte b2;
        byte result2;
        byte b3;
        byte b5;
        byte b6;
        byte b7;
        byte b8;
        for(i = 0; i < fullLoops; ++i) {
            b1 = bytes[byteIndex++];
            b2 = bytes[byteIndex++];
            b3 = bytes[byteIndex++];
            byte lowNibble = (byte)(b2 & 15);
            byte lowBits = (byte)(b1 & 3);
            // Shifting a signed byte right copies its sign bit, so a negative byte gets its top
            // two bits set after the shift; the XOR clears them and keeps the index in 0–63. For
            // example, 0x80 >> 2 is 0xE0, and ^ 192 gives 0x20 = 32.
            b5 = (byte)(b1 >> 2);
            b6 = b5;
            if ((b1 & -128) != 0) {
                b6 = (byte) (b5 ^ 192);
            }

            // Same correction for the second byte: shifting by four sets four extra bits on
            // negative input, and ^ 240 clears them.
            b7 = (byte)(b2 >> 4);
            b8 = b7;
            if ((b2 & -128) != 0) {
                b8 = (byte) (b7 ^ 240);
            }

            // Only the top two bits of the third byte are kept here; ^ 252 removes the six
            // sign-extended bits.
            result2 = (byte)(b3 >> 6);
            if ((b3 & -128) != 0) {
                result2 = (byte) (result2 ^ 252);
            }

            // The four characters of a group are: the top six bits of b1; the low two bits of b1
            // with the top four of b2; the low four bits of b2 with the top two of b3; and the low
            // six bits of b3.
            int nextIndex = charIndex + 1;
            charResult[charIndex] = encodeTable[b6];
            charIndex = nextIndex + 1;
            charResult[nextIndex] = encodeTable[lowBits << 4 | b8];
            nextIndex = charIndex + 1;
            charResult[charIndex] = encodeTable[lowNibble << 2 | result2];
            charResult[nextIndex] = encodeTable[b3 & 63];
            charIndex = nextIndex + 1;
        }

        // One leftover byte yields two characters and two '=' signs; the second character carries
        // the byte's low two bits shifted into the top of a 6-bit index.
        if (remainderBits == 8) {
            b1 = bytes[byteIndex];
            b2 = (byte)(b1 & 3);
            b3 = (byte)(b1 >> 2);
            byte result1 = b3;
            if ((b1 & -128) != 0) {
                result1 = (byte) (b3 ^ 192);
            }

            i = charIndex + 1;
            charResult[charIndex] = encodeTable[result1];
            charIndex = i + 1;
            charResult[i] = encodeTable[b2 << 4];
            charResult[charIndex] = '=';
            charResult[charIndex + 1] = '=';
        } else if (remainderBits == 16) {
            b1 = bytes[byteIndex++];
            b2 = bytes[byteIndex];
            b3 = (byte)(b2 & 15);
            b6 = (byte)(b1 & 3);
            b5 = (byte)(b1 >> 2);
            b7 = b5;
            if ((b1 & -128) != 0) {
                b7 = (byte) (b5 ^ 192);
            }

            result2 = (byte)(b2 >> 4);
            b8 = result2;
            if ((b2 & -128) != 0) {
                b8 = (byte) (result2 ^ 240);
            }

            charResult[charIndex++] = encodeTable[b7];
            charResult[charIndex++] = encodeTable[b8 | b6 << 4];
            charResult[charIndex] = encodeTable[b3 << 2];
            charResult[charIndex + 1] = '=';
        }

        return new String(charResult);
    }

    public static boolean isPadding(char octect) {
        return octect == '=';
    }

    public static boolean isBase64Char(char octect) {
        // The < 128 check keeps the table lookup inside the array for any char value.
        return octect < 128 && decodeTable[octect] != -1;
    }

    public static boolean isWhitespace(char octect) {
        return octect == ' ' || octect == '\r' || octect == '\n' || octect == '\t';
    }

    /**
     * Moves every non-whitespace character to the left and returns how many were kept. Slots past
     * that count keep stale characters, so callers must read only up to the returned length. Null
     * gives 0.
     */
    public static int removeWhitespace(char[] data) {
        if (data == null) {
            return 0;
        } else {
            int newSize = 0;
            int len = data.length;

            for(int i = 0; i < len; ++i) {
                if (!isWhitespace(data[i])) {
                    data[newSize++] = data[i];
                }
            }

            return newSize;
        }
    }

    public static byte[] decode(String base64Data) {
        if (base64Data == null) {
            return null;
        } else {
            char[] chars = base64Data.toCharArray();
            int len = removeWhitespace(chars);
            // Whitespace is not counted, so "QQ==\n" passes as four characters; any other length
            // not divisible by four returns null.
            if (len % 4 != 0) {
                return null;
            } else {
                int chunks = len / 4;
                // Empty or whitespace-only text decodes to an empty array rather than null.
                if (chunks == 0) {
                    return new byte[0];
                } else {
                    // Sized for full chunks; when the last chunk has padding, the bytes are copied
                    // into a shorter array below.
                    byte[] out = new byte[chunks * 3];
                    int outIndex = 0;
                    int charIndex = 0;

                    int i;
                    char c1;
                    char c2;
                    // Every chunk except the last must be four alphabet characters, so '='
                    // anywhere before the final chunk makes the whole decode return null.
                    for(i = 0; i < chunks - 1; ++i) {
                        c1 = chars[charIndex++];
                        c2 = chars[charIndex++];
                        char c3 = chars[charIndex++];
                        char c4 = chars[charIndex++];
                        if (!isBase64Char(c1) || !isBase64Char(c2) || !isBase64Char(c3) || !isBase64Char(c4)) {
                            return null;
                        }

                        byte b1 = decodeTable[c1];
                        byte b2 = decodeTable[c2];
                        byte b3 = decodeTable[c3];
                        byte b4 = decodeTable[c4];
                        // Recombines four 6-bit values into three bytes; the casts drop the bits
                        // that were shifted above the low eight.
                        out[outIndex++] = (byte)(b1 << 2 | b2 >> 4);
                        out[outIndex++] = (byte)((b2 & 15) << 4 | b3 >> 2 & 15);
                        out[outIndex++] = (byte)(b3 << 6 | b4);
                    }

                    c1 = chars[charIndex++];
                    c2 = chars[charIndex++];
                    if (!isBase64Char(c1) || !isBase64Char(c2)) {
                        return null;
                    }

                    char c3 = chars[charIndex++];
                    char c4 = chars[charIndex];
                    byte b1 = decodeTable[c1];
                    byte b2 = decodeTable[c2];
                    // With no padding the last chunk gives three bytes; with "==" it gives one
                    // byte; with a single trailing '=' it gives two bytes. Any other mix returns
                    // null.
                    if (isBase64Char(c3) && isBase64Char(c4)) {
                        byte b3 = decodeTable[c3];
                        byte b4 = decodeTable[c4];
                        out[outIndex++] = (byte)(b1 << 2 | b2 >> 4);
                        out[outIndex++] = (byte)((b2 & 15) << 4 | b3 >> 2 & 15);
                        out[outIndex++] = (byte)(b3 << 6 | b4);
                        return out;
                    } else if (isPadding(c3) && isPadding(c4)) {
                        // With "==", only the top two bits of the second value belong to the
                        // output byte, so non-zero low bits are rejected. For "QQ==" both values
                        // are 16, 16 & 15 is 0, and the byte is 16 << 2 | 16 >> 4 = 65.
                        if ((b2 & 15) != 0) {
                            return null;
                        } else {
                            // outIndex already equals i * 3 here, so it points just past the
                            // copied prefix in the shorter array.
                            byte[] out2 = new byte[i * 3 + 1];
                            System.arraycopy(out, 0, out2, 0, i * 3);
                            out2[outIndex++] = (byte)(b1 << 2 | b2 >> 4);
                            return out2;
                        }
                    } else if (!isPadding(c3) && isPadding(c4)) {
                        byte b3 = decodeTable[c3];
                        // With one '=', the low two bits of the third value fall outside the two
                        // output bytes and must be zero. A character that maps to -1 also fails
                        // this check, because -1 & 3 is 3.
                        if ((b3 & 3) != 0) {
                            return null;
                        } else {
                            byte[] out2 = new byte[i * 3 + 2];
                            System.arraycopy(out, 0, out2, 0, i * 3);
                            out2[outIndex++] = (byte)(b1 << 2 | b2 >> 4);
                            out2[outIndex++] = (byte)((b2 & 15) << 4 | b3 >> 2 & 15);
                            return out2;
                        }
                    } else {
                        return null;
                    }
                }
            }
        }
    }

    static {
        // Maps the standard alphabet: 'A'–'Z' (65–90) to 0–25, 'a'–'z' (97–122) to 26–51, '0'–'9'
        // (48–57) to 52–61, '+' (43) to 62 and '/' (47) to 63. Every other code below 128 stays
        // -1.
        int i;
        for(i = 0; i < 128; ++i) {
            decodeTable[i] = -1;
        }

        for(i = 90; i >= 65; --i) {
            decodeTable[i] = (byte)(i - 65);
        }

        for(i = 122; i >= 97; --i) {
            decodeTable[i] = (byte)(i - 97 + 26);
        }

        for(i = 57; i >= 48; --i) {
            decodeTable[i] = (byte)(i - 48 + 52);
        }

        decodeTable[43] = 62;
        decodeTable[47] = 63;

        // The encode table is the inverse of the decode table over the same 64 characters.
        for(i = 0; i <= 25; ++i) {
            encodeTable[i] = (char)(65 + i);
        }

        i = 0;

        for(int lowerStart = 26; i <= 25; ++i) {
            encodeTable[lowerStart + i] = (char)(97 + i);
        }

        for(i = 52; i <= 61; ++i) {
            encodeTable[i] = (char)(48 + i - 52);
        }

        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }
}
