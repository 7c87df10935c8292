/*
 * Pairs an int index with a ByteBuffer that must be little-endian, rejecting other byte orders,
 * and can copy out the buffer's remaining bytes.
 */
package app.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class IndexedBuffer {

    public final int index;
    public final ByteBuffer buffer;

    public IndexedBuffer(int index, ByteBuffer byteBuffer) {
        this.index = index;
        if (byteBuffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
        this.buffer = byteBuffer;
    }

    /**
     * 获取[index]
     */
    public int getIndex() {
        return index;
    }

    /**
     * Copies from position to limit, shifted by arrayOffset: offset 4, position 2 and limit 10
     * copy backing indexes 6 to 13, eight bytes; a buffer with no accessible array makes array()
     * throw.
     */
    public byte[] toByteArray() {
        byte[] bytes = buffer.array();
        int offset = buffer.arrayOffset();
        int start = offset + buffer.position();
        int end = offset + buffer.limit();
        return Arrays.copyOfRange(bytes, start, end);
    }

}
