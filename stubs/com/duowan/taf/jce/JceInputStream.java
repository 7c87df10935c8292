// Replacement for the maker's in-house JCE library (com.duowan.taf.jce), written for this project.
package com.duowan.taf.jce;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the fields that {@link JceOutputStream} writes. Reading tag N looks forward from the
 * current position, skipping fields of other tags (of any type, nested ones included), and stops
 * at the first larger tag or at the end of the current struct; if that finds nothing, the whole
 * current struct is searched once more, so fields read out of tag order are found too.
 *
 * <p>An absent optional field gives back the default the caller passes for numbers, booleans and
 * strings passed to read, null from readString, and null for arrays, lists, maps and structs
 * (whose argument is only a prototype that tells the types). An absent required field, a type
 * that can't be converted and data that ends early throw {@link JceDecodeException}. Integers
 * read into any integer type that holds the value; floats read into float or double.
 */
public class JceInputStream {
    /** The bytes being read; its position is the read position. */
    private ByteBuffer bs = ByteBuffer.allocate(0);
    /** Where the fields of the struct being read begin (0 at top level). */
    private int structStart;

    // The header read last.
    private int headTag;
    private int headType;

    public JceInputStream() {
    }

    public JceInputStream(byte[] data) {
        warp(data);
    }

    /** Starts reading the given bytes from the beginning. */
    public void warp(byte[] data) {
        bs = ByteBuffer.wrap(data == null ? new byte[0] : data);
        structStart = 0;
    }

    /**
     * The underlying buffer; its position is the read position and its limit the end of the
     * data, and moving either (reading the rest of the bytes, clearing it) moves this stream too.
     */
    public ByteBuffer getBs() {
        return bs;
    }

    // ---- numbers -------------------------------------------------------------------------

    public boolean read(boolean v, int tag, boolean isRequire) {
        return read((byte) (v ? 1 : 0), tag, isRequire) != 0;
    }

    public byte read(byte v, int tag, boolean isRequire) {
        return find(tag, isRequire) ? (byte) integer(Byte.MIN_VALUE, Byte.MAX_VALUE, tag) : v;
    }

    public short read(short v, int tag, boolean isRequire) {
        return find(tag, isRequire) ? (short) integer(Short.MIN_VALUE, Short.MAX_VALUE, tag) : v;
    }

    public int read(int v, int tag, boolean isRequire) {
        return find(tag, isRequire) ? (int) integer(Integer.MIN_VALUE, Integer.MAX_VALUE, tag) : v;
    }

    public long read(long v, int tag, boolean isRequire) {
        return find(tag, isRequire) ? integer(Long.MIN_VALUE, Long.MAX_VALUE, tag) : v;
    }

    public float read(float v, int tag, boolean isRequire) {
        if (!find(tag, isRequire)) {
            return v;
        }
        if (headType == JceStruct.ZERO) {
            return 0f;
        }
        if (headType == JceStruct.FLOAT) {
            return Float.intBitsToFloat(take4());
        }
        throw mismatch("float", tag);
    }

    public double read(double v, int tag, boolean isRequire) {
        if (!find(tag, isRequire)) {
            return v;
        }
        switch (headType) {
            case JceStruct.ZERO:
                return 0d;
            case JceStruct.FLOAT:
                return Float.intBitsToFloat(take4());
            case JceStruct.DOUBLE:
                return Double.longBitsToDouble(take8());
            default:
                throw mismatch("double", tag);
        }
    }

    /** The string at tag, or null when an optional tag is absent. */
    public String readString(int tag, boolean isRequire) {
        return find(tag, isRequire) ? string(tag) : null;
    }

    /**
     * Reads a value shaped like proto. For a String or a boxed number or Boolean, proto is also
     * the default returned when an optional tag is absent. For a byte array, another array, a
     * List (holding one prototype element), a Map (holding one prototype entry) or a struct, proto
     * only tells the types, a new object is returned, and an absent optional tag gives null.
     */
    @SuppressWarnings("unchecked")
    public <T> T read(T proto, int tag, boolean isRequire) {
        if (!find(tag, isRequire)) {
            return isScalar(proto) ? proto : null;
        }
        return (T) value(proto, tag);
    }

    // ---- field lookup --------------------------------------------------------------------

    /** Reads the header at the read position into headTag/headType and returns its length. */
    private int peekHead() {
        int at = bs.position();
        if (at >= bs.limit()) {
            throw new JceDecodeException("data ends inside a field header");
        }
        int b = bs.get(at) & 0xFF;
        headType = b & 0x0F;
        headTag = b >> 4;
        if (headTag == 15) {
            if (at + 1 >= bs.limit()) {
                throw new JceDecodeException("data ends inside a field header");
            }
            headTag = bs.get(at + 1) & 0xFF;
            return 2;
        }
        return 1;
    }

    private void takeHead() {
        advance(peekHead());
    }

    /**
     * Moves to the payload of the field with the given tag and leaves its type in headType.
     * Returns false when the field is absent and not required; throws when it is required.
     */
    private boolean find(int tag, boolean isRequire) {
        // Forward scan: fields come in ascending tag order, so a larger tag ends the search.
        while (bs.hasRemaining()) {
            int n = peekHead();
            if (headType == JceStruct.STRUCT_END || headTag > tag) {
                break;
            }
            advance(n);
            if (headTag == tag) {
                return true;
            }
            skipPayload(headType);
        }
        // Fallback: search the whole current struct, for fields written or read out of order.
        int resume = bs.position();
        bs.position(Math.min(structStart, bs.limit()));
        while (bs.hasRemaining()) {
            int n = peekHead();
            if (headType == JceStruct.STRUCT_END) {
                break;
            }
            advance(n);
            if (headTag == tag) {
                return true;
            }
            skipPayload(headType);
        }
        bs.position(resume);
        if (isRequire) {
            throw new JceDecodeException("required tag " + tag + " is absent");
        }
        return false;
    }

    /** Skips the payload of a field whose header has just been read. */
    private void skipPayload(int type) {
        switch (type) {
            case JceStruct.ZERO:
            case JceStruct.STRUCT_END:
                break;
            case JceStruct.INT1:
                advance(1);
                break;
            case JceStruct.INT2:
                advance(2);
                break;
            case JceStruct.INT4:
            case JceStruct.FLOAT:
                advance(4);
                break;
            case JceStruct.INT8:
            case JceStruct.DOUBLE:
                advance(8);
                break;
            case JceStruct.STRING1:
                advance(take1() & 0xFF);
                break;
            case JceStruct.STRING4:
                advance(take4());
                break;
            case JceStruct.LIST: {
                int n = size();
                for (int i = 0; i < n; i++) {
                    skipField();
                }
                break;
            }
            case JceStruct.MAP: {
                int n = size();
                for (int i = 0; i < 2 * n; i++) {
                    skipField();
                }
                break;
            }
            case JceStruct.SIMPLE_LIST:
                takeHead();
                advance(size());
                break;
            case JceStruct.STRUCT_BEGIN:
                skipToStructEnd();
                break;
            default:
                throw new JceDecodeException("unknown wire type " + type);
        }
    }

    private void skipField() {
        takeHead();
        skipPayload(headType);
    }

    /** Skips the rest of a nested struct, its closing header included. */
    private void skipToStructEnd() {
        while (true) {
            takeHead();
            if (headType == JceStruct.STRUCT_END) {
                return;
            }
            skipPayload(headType);
        }
    }

    // ---- payloads ------------------------------------------------------------------------

    private void need(int n) {
        if (n < 0 || n > bs.remaining()) {
            throw new JceDecodeException("data ends early (need " + n + " bytes at " + bs.position() + ")");
        }
    }

    private void advance(int n) {
        need(n);
        bs.position(bs.position() + n);
    }

    private int take1() {
        need(1);
        return bs.get();
    }

    private int take2() {
        need(2);
        return bs.getShort();
    }

    private int take4() {
        need(4);
        return bs.getInt();
    }

    private long take8() {
        need(8);
        return bs.getLong();
    }

    private byte[] takeBytes(int n) {
        need(n);
        byte[] out = new byte[n];
        bs.get(out);
        return out;
    }

    /** The integer payload of the current field, which must fit between min and max. */
    private long integer(long min, long max, int tag) {
        long v;
        switch (headType) {
            case JceStruct.ZERO:
                v = 0;
                break;
            case JceStruct.INT1:
                v = take1();
                break;
            case JceStruct.INT2:
                v = take2();
                break;
            case JceStruct.INT4:
                v = take4();
                break;
            case JceStruct.INT8:
                v = take8();
                break;
            default:
                throw mismatch("an integer", tag);
        }
        if (v < min || v > max) {
            throw new JceDecodeException("value " + v + " at tag " + tag + " is out of range");
        }
        return v;
    }

    private String string(int tag) {
        int n;
        if (headType == JceStruct.STRING1) {
            n = take1() & 0xFF;
        } else if (headType == JceStruct.STRING4) {
            n = take4();
        } else {
            throw mismatch("a string", tag);
        }
        return new String(takeBytes(n), StandardCharsets.UTF_8);
    }

    /** The element count of a list, map or byte array: an int field with tag 0. */
    private int size() {
        takeHead();
        if (headTag != 0) {
            throw new JceDecodeException("size field has tag " + headTag);
        }
        int n = (int) integer(0, Integer.MAX_VALUE, 0);
        if (n > bs.remaining()) {
            throw new JceDecodeException("size " + n + " exceeds the data");
        }
        return n;
    }

    /** Reads the next element or map key (tag 0) or map value (tag 1) shaped like proto. */
    private Object element(Object proto, int tag) {
        takeHead();
        if (headTag != tag) {
            throw new JceDecodeException("element has tag " + headTag + ", expected " + tag);
        }
        return value(proto, tag);
    }

    /** Decodes the payload of the current field (header already read) in the shape of proto. */
    private Object value(Object proto, int tag) {
        if (proto == null) {
            throw new JceDecodeException("no prototype to decode tag " + tag);
        }
        if (proto instanceof Integer) {
            return (int) integer(Integer.MIN_VALUE, Integer.MAX_VALUE, tag);
        } else if (proto instanceof Long) {
            return integer(Long.MIN_VALUE, Long.MAX_VALUE, tag);
        } else if (proto instanceof String) {
            return string(tag);
        } else if (proto instanceof Byte) {
            return (byte) integer(Byte.MIN_VALUE, Byte.MAX_VALUE, tag);
        } else if (proto instanceof Boolean) {
            return integer(Byte.MIN_VALUE, Byte.MAX_VALUE, tag) != 0;
        } else if (proto instanceof Short) {
            return (short) integer(Short.MIN_VALUE, Short.MAX_VALUE, tag);
        } else if (proto instanceof Float || proto instanceof Double) {
            if (headType == JceStruct.ZERO) {
                return proto instanceof Float ? (Object) 0f : (Object) 0d;
            } else if (headType == JceStruct.FLOAT) {
                float f = Float.intBitsToFloat(take4());
                return proto instanceof Float ? (Object) f : (Object) (double) f;
            } else if (headType == JceStruct.DOUBLE && proto instanceof Double) {
                return Double.longBitsToDouble(take8());
            }
            throw mismatch(proto.getClass().getSimpleName(), tag);
        } else if (proto instanceof JceStruct) {
            return struct((JceStruct) proto, tag);
        } else if (proto instanceof Map) {
            if (headType != JceStruct.MAP) {
                throw mismatch("a map", tag);
            }
            @SuppressWarnings("unchecked")
            Map<Object, Object> out = (Map<Object, Object>) newLike(proto, HashMap.class);
            fillMap(out, (Map<?, ?>) proto, tag);
            return out;
        } else if (proto instanceof Collection) {
            if (headType != JceStruct.LIST) {
                throw mismatch("a list", tag);
            }
            Iterator<?> it = ((Collection<?>) proto).iterator();
            Object elemProto = it.hasNext() ? it.next() : null;
            @SuppressWarnings("unchecked")
            Collection<Object> out = (Collection<Object>) newLike(proto, ArrayList.class);
            int n = size();
            for (int i = 0; i < n; i++) {
                out.add(element(elemProto, 0));
            }
            return out;
        } else if (proto instanceof byte[]) {
            return bytes(tag);
        } else if (proto.getClass().isArray()) {
            if (headType != JceStruct.LIST) {
                throw mismatch("a list", tag);
            }
            Class<?> type = proto.getClass().getComponentType();
            Object elemProto = Array.getLength(proto) > 0 ? Array.get(proto, 0) : defaultOf(type);
            int n = size();
            Object out = Array.newInstance(type, n);
            for (int i = 0; i < n; i++) {
                Array.set(out, i, element(elemProto, 0));
            }
            return out;
        }
        throw new JceDecodeException("can't decode into " + proto.getClass().getName());
    }

    private byte[] bytes(int tag) {
        if (headType == JceStruct.SIMPLE_LIST) {
            takeHead();
            if (headType != JceStruct.INT1) {
                throw mismatch("a byte array", tag);
            }
            return takeBytes(size());
        }
        if (headType == JceStruct.LIST) {
            int n = size();
            byte[] out = new byte[n];
            for (int i = 0; i < n; i++) {
                out[i] = (Byte) element((byte) 0, 0);
            }
            return out;
        }
        throw mismatch("a byte array", tag);
    }

    @SuppressWarnings("unchecked")
    private <K, V> void fillMap(Map<K, V> out, Map<?, ?> proto, int tag) {
        if (headType != JceStruct.MAP) {
            throw mismatch("a map", tag);
        }
        Iterator<? extends Map.Entry<?, ?>> it = proto.entrySet().iterator();
        Map.Entry<?, ?> sample = it.hasNext() ? it.next() : null;
        int n = size();
        for (int i = 0; i < n; i++) {
            if (sample == null) {
                throw new JceDecodeException("map prototype at tag " + tag + " has no entry");
            }
            K k = (K) element(sample.getKey(), 0);
            V v = (V) element(sample.getValue(), 1);
            out.put(k, v);
        }
    }

    private JceStruct struct(JceStruct proto, int tag) {
        if (headType != JceStruct.STRUCT_BEGIN) {
            throw mismatch("a struct", tag);
        }
        JceStruct out = (JceStruct) newLike(proto, null);
        int outer = structStart;
        structStart = bs.position();
        try {
            out.readFrom(this);
            skipToStructEnd();
        } finally {
            structStart = outer;
        }
        return out;
    }

    /** A new instance of proto's class through its no-argument constructor, else of fallback. */
    private static Object newLike(Object proto, Class<?> fallback) {
        try {
            Constructor<?> c = proto.getClass().getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            if (fallback == null) {
                throw new JceDecodeException("can't create " + proto.getClass().getName() + ": " + e);
            }
            try {
                return fallback.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e2) {
                throw new JceDecodeException("can't create " + fallback.getName());
            }
        }
    }

    /** A prototype for an empty array's component type. */
    private static Object defaultOf(Class<?> type) {
        if (type == String.class) {
            return "";
        } else if (type == Integer.class) {
            return 0;
        } else if (type == Long.class) {
            return 0L;
        } else if (type == Short.class) {
            return (short) 0;
        } else if (type == Byte.class) {
            return (byte) 0;
        } else if (type == Boolean.class) {
            return false;
        } else if (type == Float.class) {
            return 0f;
        } else if (type == Double.class) {
            return 0d;
        } else if (type == boolean.class || type == byte.class || type == short.class || type == int.class
                || type == long.class || type == float.class || type == double.class) {
            return defaultOf(Array.get(Array.newInstance(type, 1), 0).getClass());
        } else if (JceStruct.class.isAssignableFrom(type)) {
            try {
                Constructor<?> c = type.getDeclaredConstructor();
                c.setAccessible(true);
                return c.newInstance();
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return null;
    }

    private static boolean isScalar(Object o) {
        return o instanceof Number || o instanceof Boolean || o instanceof String;
    }

    private JceDecodeException mismatch(String wanted, int tag) {
        return new JceDecodeException("tag " + tag + " has wire type " + headType + ", expected " + wanted);
    }
}
