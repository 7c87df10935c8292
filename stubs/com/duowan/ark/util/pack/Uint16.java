// Stand-in for the ark pack library's unsigned 16-bit value (in-house library, not served by a registry).
package com.duowan.ark.util.pack;

public class Uint16 {
    private final int value;

    public Uint16(int value) {
        this.value = value & 0xFFFF;
    }

    public int toInt() {
        return value;
    }
}
