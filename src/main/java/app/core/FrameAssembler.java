/*
 * Reassembles one frame from byte chunks into a fixed 128-byte buffer. The four header bytes come
 * first, and byte 3 gives the payload length. Callers feed chunks to appendBytes and treat its
 * return value as the number of trailing input bytes that belong to the next frame. They then
 * check isComplete, take toByteArray and call reset.
 */
package app.core;

import java.util.Arrays;

public class FrameAssembler {

    public byte[] buffer = new byte[128];
    public int length = 0;

    /**
     * @return remaining bytes
     */
    public int appendBytes(byte[] buff, int start, int count) {
        int i;
        // the first 4 bytes form the header; byte 3 holds the payload length
        for (i = 0; length < 4 && i < count; i++) {
            buffer[length++] = buff[start + i];
        }

        if (length < 4) {
            return 0;
        }

        // The byte is signed, so a length above 127 reads negative and the frame is dropped. A
        // length above 124 overflows the 128-byte buffer and is dropped too.
        int payloadLength = buffer[3];
        if (payloadLength < 0 || 4 + payloadLength > buffer.length) {
            // the header announces a payload that cannot fit: drop this frame
            int unread = count - i;
            reset();
            return unread > 0 ? unread : 0;
        }

        int remaining = payloadLength - (length - 4);
        int offset = start + i;
        int available = count - i;
        if (available < 0) {
            return 0;
        }

        // Example: payload 10 with 2 bytes already held and 20 available copies 8 and returns 12.
        if (remaining >= available) {
            System.arraycopy(buff, offset, buffer, length, available);
            length += available;
            return 0;
        } else {
            System.arraycopy(buff, offset, buffer, length, remaining);
            length += remaining;
            return available - remaining;
        }
    }

    public byte[] toByteArray() {
        return Arrays.copyOf(buffer, length);
    }

    public boolean isComplete() {
        if (length < 4) {
            return false;
        }
        return (buffer[3] == (length - 4));
    }

    public void reset() {
        Arrays.fill(buffer, (byte) 0);
        length = 0;
    }
}
