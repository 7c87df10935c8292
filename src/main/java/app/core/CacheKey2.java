/*
 * Value key made of a name, a timestamp and a version; it feeds all three into a MessageDigest and
 * defines equality and hashing over the same three fields.
 */
package app.core;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class CacheKey2 implements CacheKey3 {
    public final String name;
    public final long timestamp;
    public final int version;

    public CacheKey2(String name, long timestamp, int version) {
        this.name = name;
        this.timestamp = timestamp;
        this.version = version;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) throws UnsupportedEncodingException {
        // Writes 12 bytes, the 8-byte timestamp then the 4-byte version, in ByteBuffer's default
        // big-endian order, then the name as UTF-8; the name must be non-null here, unlike in
        // equals and hashCode.
        messageDigest.update(ByteBuffer.allocate(12).putLong(this.timestamp).putInt(this.version).array());
        messageDigest.update(this.name.getBytes("UTF-8"));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class comparison means an instance of a subclass never equals a CacheKey2.
        if (obj == null || CacheKey2.class != obj.getClass()) {
            return false;
        }
        CacheKey2 other = (CacheKey2) obj;
        if (this.timestamp != other.timestamp) {
            return false;
        }
        if (this.version != other.version) {
            return false;
        }
        String str = this.name;
        return str != null ? str.equals(other.name) : other.name == null;
    }

    @Override
    public int hashCode() {
        String str = this.name;
        // The timestamp is folded by XOR of its high and low halves; e.g. a null name, timestamp 1
        // and version 2 give (0*31+1)*31+2 = 33.
        int hashCode = ((str != null ? str.hashCode() : 0) * 31) + ((int) (this.timestamp ^ (this.timestamp >>> 32)));
        return (hashCode * 31) + this.version;
    }
}
