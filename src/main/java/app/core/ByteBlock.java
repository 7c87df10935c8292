/*
 * Bundles a byte array with an offset into it and a timestamp, all held in public mutable fields.
 */
package app.core;

public class ByteBlock {

    public byte[] data;
    public int offset;
    public long timestamp;

    /**
     * Delegates to the four-argument constructor with false.
     */
    public ByteBlock(byte[] data, int offset, long timestamp)
    {
        this(data, offset, timestamp, false);
    }

    public ByteBlock(byte[] data, int offset, long timestamp, boolean consumed)
    {
        this.data = data;
        this.offset = offset;
        this.timestamp = timestamp;
    }
}
