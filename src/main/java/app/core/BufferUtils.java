package app.core;

import java.nio.ByteBuffer;

public class BufferUtils {

    /**
     * 获取 ByteBuffer 第一个字节.
     *
     * @param buffer
     */
    public static byte firstByte(ByteBuffer buffer) {
        // Absolute read at index 0; the buffer position is not changed. An empty buffer throws.
        return buffer.get(0);
    }
}
