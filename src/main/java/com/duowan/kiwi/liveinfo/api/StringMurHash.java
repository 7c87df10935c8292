package com.duowan.kiwi.liveinfo.api;

import java.nio.charset.StandardCharsets;

/**
 * 32-bit MurmurHash2 of a string's UTF-8 bytes, used to turn stream names into group ids.
 */
public class StringMurHash {
    private static final int SEED = 0x9747b28c;

    public static int hash32(String text) {
        final byte[] data = text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
        final int length = data.length;
        final int m = 0x5bd1e995;
        final int r = 24;
        int h = SEED ^ length;
        int length4 = length / 4;
        for (int i = 0; i < length4; i++) {
            final int i4 = i * 4;
            int k = (data[i4] & 0xff) + ((data[i4 + 1] & 0xff) << 8)
                    + ((data[i4 + 2] & 0xff) << 16) + ((data[i4 + 3] & 0xff) << 24);
            k *= m;
            k ^= k >>> r;
            k *= m;
            h *= m;
            h ^= k;
        }
        // the last 0 to 3 bytes
        switch (length % 4) {
            case 3:
                h ^= (data[(length & ~3) + 2] & 0xff) << 16;
            case 2:
                h ^= (data[(length & ~3) + 1] & 0xff) << 8;
            case 1:
                h ^= (data[length & ~3] & 0xff);
                h *= m;
        }
        h ^= h >>> 13;
        h *= m;
        h ^= h >>> 15;
        return h;
    }
}
