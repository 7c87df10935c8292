/*
 * A Marshallable whose storage grows through an attached IMshBuffer. The buffer must be set before
 * any capacity increase.
 */
package app.core;

import com.dallevex.hydt.common.IMshBuffer;
import com.dallevex.hydt.common.Marshallable;

public class MarshallableBuffer extends Marshallable {
    public IMshBuffer buffer = null;

    public MarshallableBuffer() {
        super(false);
    }

    @Override
    public void increaseCapacity(int size) {
        buffer.increase_capacity(size);
        // Re-reads the ByteBuffer so that byteBuffer refers to the buffer's storage after the
        // increase.
        byteBuffer = buffer.getByteBuffer();
    }
}
