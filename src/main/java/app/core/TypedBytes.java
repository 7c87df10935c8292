/*
 * Passes the constant 3 to TypedBytesBase from both constructors, with or without raw bytes.
 */
package app.core;

public class TypedBytes extends TypedBytesBase {
    public TypedBytes() {
        super(3);
    }

    /**
     * @param bytes
     *            raw bytes
     */
    public TypedBytes(byte[] bytes) {
        super(3, bytes);
    }
}
