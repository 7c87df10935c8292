/*
 * Immutable pairing of a boolean flag with a byte array; the array reference is kept as given.
 */
package app.core;

public final class FlaggedPayload {
    public final boolean flag;
    public final byte[] payload;

    public FlaggedPayload(boolean flag, byte[] payload) {
        super();
        this.flag = flag;
        this.payload = payload;
    }

    public boolean getFlag() {
        return flag;
    }

    public byte[] getPayload() {
        return payload;
    }
}
