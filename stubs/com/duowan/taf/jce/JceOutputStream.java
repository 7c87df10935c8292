// Replacement for the maker's in-house JCE library (com.duowan.taf.jce), written for this project.
package com.duowan.taf.jce;

import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

/**
 * Writes tagged, typed fields. Every field starts with a header: one byte holding the tag in the
 * high four bits and the wire type (JceStruct's type codes) in the low four; a tag of 15 or more
 * puts 0xF in the high bits and the tag in a second byte. All numbers are big-endian, and
 * integers take the smallest of 0, 1, 2, 4 or 8 bytes that holds them. Strings are UTF-8.
 */
public class JceOutputStream {
    private byte[] buf;
    private int len;

    public JceOutputStream() {
        buf = new byte[128];
    }

    /** A copy of the bytes written so far. */
    public byte[] toByteArray() {
        return Arrays.copyOf(buf, len);
    }

    private void reserve(int n) {
        if (len + n > buf.length) {
            buf = Arrays.copyOf(buf, Math.max(buf.length * 2, len + n));
        }
    }

    private void put1(int v) {
        reserve(1);
        buf[len++] = (byte) v;
    }

    private void put2(int v) {
        reserve(2);
        buf[len++] = (byte) (v >> 8);
        buf[len++] = (byte) v;
    }

    private void put4(int v) {
        reserve(4);
        for (int shift = 24; shift >= 0; shift -= 8) {
            buf[len++] = (byte) (v >> shift);
        }
    }

    private void put8(long v) {
        reserve(8);
        for (int shift = 56; shift >= 0; shift -= 8) {
            buf[len++] = (byte) (v >> shift);
        }
    }

    private void head(int type, int tag) {
        if (tag < 0 || tag > 255) {
            throw new JceEncodeException("tag out of range: " + tag);
        }
        if (tag < 15) {
            put1((tag << 4) | type);
        } else {
            put1(0xF0 | type);
            put1(tag);
        }
    }

    public void write(boolean v, int tag) {
        write((byte) (v ? 1 : 0), tag);
    }

    public void write(byte v, int tag) {
        if (v == 0) {
            head(JceStruct.ZERO, tag);
        } else {
            head(JceStruct.INT1, tag);
            put1(v);
        }
    }

    public void write(short v, int tag) {
        if (v >= Byte.MIN_VALUE && v <= Byte.MAX_VALUE) {
            write((byte) v, tag);
        } else {
            head(JceStruct.INT2, tag);
            put2(v);
        }
    }

    public void write(int v, int tag) {
        if (v >= Short.MIN_VALUE && v <= Short.MAX_VALUE) {
            write((short) v, tag);
        } else {
            head(JceStruct.INT4, tag);
            put4(v);
        }
    }

    public void write(long v, int tag) {
        if (v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE) {
            write((int) v, tag);
        } else {
            head(JceStruct.INT8, tag);
            put8(v);
        }
    }

    public void write(float v, int tag) {
        int bits = Float.floatToRawIntBits(v);
        if (bits == 0) {
            head(JceStruct.ZERO, tag);
        } else {
            head(JceStruct.FLOAT, tag);
            put4(bits);
        }
    }

    public void write(double v, int tag) {
        long bits = Double.doubleToRawLongBits(v);
        if (bits == 0L) {
            head(JceStruct.ZERO, tag);
        } else {
            head(JceStruct.DOUBLE, tag);
            put8(bits);
        }
    }

    /** A null string is written as the empty string. */
    public void write(String v, int tag) {
        byte[] bytes = v == null ? new byte[0] : v.getBytes(StandardCharsets.UTF_8);
        if (bytes.length <= 255) {
            head(JceStruct.STRING1, tag);
            put1(bytes.length);
        } else {
            head(JceStruct.STRING4, tag);
            put4(bytes.length);
        }
        reserve(bytes.length);
        System.arraycopy(bytes, 0, buf, len, bytes.length);
        len += bytes.length;
    }

    /** A null byte array, collection or map is written as an empty one. */
    public void write(byte[] v, int tag) {
        if (v == null) {
            v = new byte[0];
        }
        head(JceStruct.SIMPLE_LIST, tag);
        head(JceStruct.INT1, 0);
        write(v.length, 0);
        reserve(v.length);
        System.arraycopy(v, 0, buf, len, v.length);
        len += v.length;
    }

    public <T> void write(Collection<T> v, int tag) {
        if (listHead(v == null ? 0 : v.size(), tag)) {
            for (T e : v) {
                write(e, 0);
            }
        }
    }

    /** A null map is written as an empty one; a null key or value throws. */
    public <K, V> void write(Map<K, V> v, int tag) {
        head(JceStruct.MAP, tag);
        write(v == null ? 0 : v.size(), 0);
        if (v != null) {
            for (Map.Entry<K, V> e : v.entrySet()) {
                write(e.getKey(), 0);
                write(e.getValue(), 1);
            }
        }
    }

    public void write(JceStruct v, int tag) {
        checkNotNull(v, tag);
        head(JceStruct.STRUCT_BEGIN, tag);
        v.writeTo(this);
        head(JceStruct.STRUCT_END, 0);
    }

    /** Writes a value of any supported type: boxed numbers, strings, arrays, collections, maps, structs. */
    public void write(Object v, int tag) {
        checkNotNull(v, tag);
        if (v instanceof Byte) {
            write(((Byte) v).byteValue(), tag);
        } else if (v instanceof Boolean) {
            write(((Boolean) v).booleanValue(), tag);
        } else if (v instanceof Short) {
            write(((Short) v).shortValue(), tag);
        } else if (v instanceof Integer) {
            write(((Integer) v).intValue(), tag);
        } else if (v instanceof Long) {
            write(((Long) v).longValue(), tag);
        } else if (v instanceof Float) {
            write(((Float) v).floatValue(), tag);
        } else if (v instanceof Double) {
            write(((Double) v).doubleValue(), tag);
        } else if (v instanceof String) {
            write((String) v, tag);
        } else if (v instanceof JceStruct) {
            write((JceStruct) v, tag);
        } else if (v instanceof Map) {
            write((Map<?, ?>) v, tag);
        } else if (v instanceof Collection) {
            write((Collection<?>) v, tag);
        } else if (v instanceof byte[]) {
            write((byte[]) v, tag);
        } else if (v.getClass().isArray()) {
            int n = Array.getLength(v);
            if (listHead(n, tag)) {
                for (int i = 0; i < n; i++) {
                    write(Array.get(v, i), 0);
                }
            }
        } else {
            throw new JceEncodeException("can't encode " + v.getClass().getName() + " at tag " + tag);
        }
    }

    /** Writes a list header and its size; true when there are elements to follow. */
    private boolean listHead(int size, int tag) {
        head(JceStruct.LIST, tag);
        write(size, 0);
        return size > 0;
    }

    private static void checkNotNull(Object v, int tag) {
        if (v == null) {
            throw new JceEncodeException("null value at tag " + tag);
        }
    }
}
