package app.core;

import java.nio.ByteBuffer;

/**
 * A pooled byte buffer (ByteBufferPool): prepare() readies it for filling, reset() drops it when
 * the holder goes back to the pool.
 */
public class ByteBufferHolder {
    public ByteBuffer buffer;

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public void setBuffer(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public void setPosition(int position) {
        if (buffer != null) {
            buffer.position(position);
        }
    }

    public void prepare() {
        if (buffer != null) {
            buffer.clear();
        }
    }

    public void reset() {
        buffer = null;
    }
}
