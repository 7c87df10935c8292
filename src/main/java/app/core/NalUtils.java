/*
 * Works on byte streams that mark NAL units with start codes, either 00 00 00 01 or 00 00 01.
 * findNextStartCode finds each boundary. convertToLengthPrefixed uses it to copy each unit behind
 * a 4-byte big-endian size. findLastStartCode searches backwards for the last 4-byte code.
 */
package app.core;

import java.nio.ByteBuffer;

public class NalUtils {

    public static final byte[] LONG_START_CODE = { 0, 0, 0, 1 };
    public static final byte[] SHORT_START_CODE = { 0, 0, 1 };

    public static int findNextStartCode(byte[] src, int start) {
        int end = start;
        while (end < src.length) {
            // Both forms return the index of their first zero byte. If there is no code, the array
            // length is returned, and callers treat that as the end of the data.
            if (end + 3 < src.length && src[end] == LONG_START_CODE[0]
                    && src[end + 1] == LONG_START_CODE[1]
                    && src[end + 2] == LONG_START_CODE[2]
                    && src[end + 3] == LONG_START_CODE[3]) {
                return end;
            }

            if (end + 2 < src.length && src[end] == SHORT_START_CODE[0]
                    && src[end + 1] == SHORT_START_CODE[1]
                    && src[end + 2] == SHORT_START_CODE[2]) {
                return end;
            }

            end++;
        }
        return src.length;
    }

    // Rewrites start-code delimited NAL units as 4-byte big-endian length-prefixed units
    // starting at dest[destPos]; returns the number of bytes written.
    public static int convertToLengthPrefixed(byte[] dest, int destPos, byte[] src) {
        int srcPos = findNextStartCode(src, 0);
        int written = 0;
        while (srcPos < src.length) {
            // skip the zero bytes of the start code, then its trailing 0x01
            if (src[srcPos++] == 0) {
                continue;
            }
            // A start code at the very end of src has no payload, so the loop stops without
            // writing a header.
            if (srcPos == src.length) {
                break;
            }
            int nextStartCode = NalUtils.findNextStartCode(src, srcPos);
            // For example, src 00 00 00 01 AA BB 00 00 01 CC gives 00 00 00 02 AA BB and then 00
            // 00 00 01 CC, and the method returns 11.
            int nalBufferSize = nextStartCode - srcPos;

            // dest must have room for destPos plus the returned count. A 3-byte start code becomes
            // a 4-byte size, so the output can be longer than src.
            byte[] sizeBuffer = ByteBuffer.allocate(4).putInt(nalBufferSize).array();
            dest[destPos + written + 0] = sizeBuffer[0];
            dest[destPos + written + 1] = sizeBuffer[1];
            dest[destPos + written + 2] = sizeBuffer[2];
            dest[destPos + written + 3] = sizeBuffer[3];
            written += 4;

            System.arraycopy(src, srcPos, dest, destPos + written, nalBufferSize);
            written += nalBufferSize;

            srcPos = nextStartCode;
        }
        return written;
    }

    public static int findLastStartCode(byte[] src) {
        // Only 4-byte codes are found. Starting at length-4 keeps idx+3 inside the array, and an
        // array shorter than 4 bytes returns -1.
        int idx = src.length-4;
        while (idx >= 0) {
            if (src[idx] == 0
                && src[idx+1] == 0
                && src[idx+2] == 0
                && src[idx+3] == 1) {
                return idx;
            }
            idx--;
        }
        return -1;
    }
}
