// Stand-in for the ark pack library's unsigned 32-bit value (in-house library, not served by a registry).
package com.duowan.ark.util.pack;

public class Uint32 {
    private final long value;

    public Uint32(long value) {
        this.value = value & 0xFFFFFFFFL;
    }

    public int toInt() {
        return (int) value;
    }
}
