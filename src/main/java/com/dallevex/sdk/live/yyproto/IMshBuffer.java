/*
 * Declares a buffer holder that can wrap a byte array, change capacity, release its storage and
 * expose its ByteBuffer.
 */
package com.dallevex.sdk.live.yyproto;

import java.nio.ByteBuffer;

public interface IMshBuffer {
  
    public void wrap(byte[] data);
    
    public int increase_capacity(int capacity);

    public void freeBuffer();

    public ByteBuffer getByteBuffer();

}
