/*
 * Pairs an integer code with a byte array set once at construction; getData hands back the same
 * array.
 */
package app.core;

public class BinaryPayload {
    public final int code;
    public final byte[] data;

    public BinaryPayload(int code, byte[] data) {
        this.code = code;
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public int getCode() {
        return code;
    }
}
