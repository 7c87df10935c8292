/*
 * Wraps a ByteBuffer of pixel data together with a validity flag. Position changes are skipped
 * while no buffer is set.
 */
package app.core;

import java.nio.ByteBuffer;

public class PixelsBuffer{
    public ByteBuffer buffer;
    public boolean invalid;

    /**
     * Rewinds the position to 0 before returning, so each caller reads from the start. With no
     * buffer set it returns null.
     */
    public ByteBuffer getBuffer() {
        setPosition(0);
        return buffer;
    }

    public void setBuffer(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public boolean isInvalid() {
        return invalid;
    }

    /**
     * Setting the limit to 0 leaves no readable bytes until the buffer is refilled, and the holder
     * is marked valid again.
     */
    public void reset() {
        if (buffer == null) {
            return;
        }
        buffer.position(0);
        buffer.limit(0);
        markValid();
    }

    public void markInvalid() {
        setInvalid(true);
    }

    public void markValid() {
        setInvalid(false);
    }

    public final void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    public void setPosition(int position) {
        if (buffer == null) {
            return;
        }
        buffer.position(position);
    }

    @Override
    public String toString() {
        return "PixelsBuffer{" +
                "buffer=" + buffer +
                ", invalid=" + invalid +
                '}';
    }
}
