package com.dallevex.sdk.live.yyproto;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Binary codec shared with the native media library: little-endian fixed-width numbers, strings and
 * byte arrays with a 16-bit (String16/Bytes) or 32-bit (String32/Bytes32) length prefix, and
 * collections and maps as a 32-bit count followed by their items. Pushes append at the buffer's
 * position; pops read from it, so both sides must follow the same field order.
 */
public class Marshallable implements IProtoPacket {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    protected ByteBuffer mBuffer;

    public Marshallable() {
        mBuffer = ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN);
    }

    /** Returns the bytes pushed so far. */
    @Override
    public byte[] marshall() {
        byte[] out = new byte[mBuffer.position()];
        mBuffer.flip();
        mBuffer.get(out);
        return out;
    }

    /** Pushes this packet's fields into out; subclasses call this first, then push. */
    @Override
    public void marshall(ByteBuffer out) {
        mBuffer = out;
        mBuffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    @Override
    public void unmarshall(byte[] in) {
        mBuffer = ByteBuffer.wrap(in == null ? new byte[0] : in).order(ByteOrder.LITTLE_ENDIAN);
    }

    /** Pops this packet's fields from in, starting at its position; subclasses call this first. */
    @Override
    public void unmarshall(ByteBuffer in) {
        mBuffer = in;
        mBuffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    /** Makes room for size more bytes; the pooled variant grows its shared buffer instead. */
    protected void ensureCapacity(int size) {
        if (mBuffer.remaining() >= size) {
            return;
        }
        int capacity = Math.max(mBuffer.capacity() * 2, mBuffer.position() + size);
        ByteBuffer grown = ByteBuffer.allocate(capacity).order(ByteOrder.LITTLE_ENDIAN);
        mBuffer.flip();
        grown.put(mBuffer);
        mBuffer = grown;
    }

    public void pushBool(boolean val) {
        ensureCapacity(1);
        mBuffer.put((byte) (val ? 1 : 0));
    }

    public void pushByte(byte val) {
        ensureCapacity(1);
        mBuffer.put(val);
    }

    public void pushShort(short val) {
        ensureCapacity(2);
        mBuffer.putShort(val);
    }

    public void pushInt(int val) {
        ensureCapacity(4);
        mBuffer.putInt(val);
    }

    public void pushInt(long val) {
        pushInt((int) val);
    }

    public void pushInt64(long val) {
        ensureCapacity(8);
        mBuffer.putLong(val);
    }

    public void pushFloat(float val) {
        ensureCapacity(4);
        mBuffer.putFloat(val);
    }

    public void pushBytes(byte[] val) {
        if (val == null) {
            val = new byte[0];
        }
        if (val.length > 0xFFFF) {
            throw new BufferOverflowException();
        }
        ensureCapacity(2 + val.length);
        mBuffer.putShort((short) val.length);
        mBuffer.put(val);
    }

    public void pushBytes32(byte[] val) {
        if (val == null) {
            val = new byte[0];
        }
        ensureCapacity(4 + val.length);
        mBuffer.putInt(val.length);
        mBuffer.put(val);
    }

    public void pushBytes32(byte[] val, int len) {
        ensureCapacity(4 + len);
        mBuffer.putInt(len);
        mBuffer.put(val, 0, len);
    }

    public void pushString16(String val) {
        pushBytes(val == null ? null : val.getBytes(UTF8));
    }

    public void pushString32(String val) {
        pushBytes32(val == null ? null : val.getBytes(UTF8));
    }

    public void pushIntArray(int[] vals) {
        int n = vals == null ? 0 : vals.length;
        pushInt(n);
        for (int i = 0; i < n; i++) {
            pushInt(vals[i]);
        }
    }

    public void pushIntArray(long[] vals) {
        int n = vals == null ? 0 : vals.length;
        pushInt(n);
        for (int i = 0; i < n; i++) {
            pushInt64(vals[i]);
        }
    }

    /** Pushes a nested packet into the same buffer. */
    public void pushMarshallable(Marshallable val) {
        val.marshall(mBuffer);
        mBuffer = val.mBuffer;
    }

    public <T> void pushCollection(Collection<T> data, Class<T> elemClass) {
        if (data == null) {
            pushInt(0);
            return;
        }
        pushInt(data.size());
        for (T elem : data) {
            pushElem(elem, elemClass);
        }
    }

    /** Keys are written by their own type, values as valueClass. */
    public <K, V> void pushMap(Map<K, V> data, Class<V> valueClass) {
        if (data == null) {
            pushInt(0);
            return;
        }
        pushInt(data.size());
        for (Map.Entry<K, V> entry : data.entrySet()) {
            K key = entry.getKey();
            pushElem(key, key == null ? Integer.class : key.getClass());
            pushElem(entry.getValue(), valueClass);
        }
    }

    public <K, V> void pushHashMap(Map<K, V> data, Class<V> valueClass) {
        pushMap(data, valueClass);
    }

    private void pushElem(Object elem, Class<?> type) {
        if (type == Integer.class) {
            pushInt(elem == null ? 0 : (Integer) elem);
        } else if (type == Long.class) {
            pushInt64(elem == null ? 0 : (Long) elem);
        } else if (type == Short.class) {
            pushShort(elem == null ? 0 : (Short) elem);
        } else if (type == Byte.class) {
            pushByte(elem == null ? 0 : (Byte) elem);
        } else if (type == Boolean.class) {
            pushBool(elem != null && (Boolean) elem);
        } else if (type == Float.class) {
            pushFloat(elem == null ? 0 : (Float) elem);
        } else if (type == String.class) {
            pushString16((String) elem);
        } else if (type == byte[].class) {
            pushBytes((byte[]) elem);
        } else if (Marshallable.class.isAssignableFrom(type)) {
            pushMarshallable((Marshallable) elem);
        } else {
            throw new IllegalArgumentException("unsupported type " + type);
        }
    }

    public boolean popBool() {
        return mBuffer.get() != 0;
    }

    public byte popByte() {
        return mBuffer.get();
    }

    public short popShort() {
        return mBuffer.getShort();
    }

    public int popInt() {
        return mBuffer.getInt();
    }

    public long popInt64() {
        return mBuffer.getLong();
    }

    public float popFloat() {
        return mBuffer.getFloat();
    }

    public byte[] popBytes() {
        int len = mBuffer.getShort() & 0xFFFF;
        byte[] out = new byte[len];
        mBuffer.get(out);
        return out;
    }

    public byte[] popBytes32() {
        int len = mBuffer.getInt();
        byte[] out = new byte[len];
        mBuffer.get(out);
        return out;
    }

    public String popString16() {
        return new String(popBytes(), UTF8);
    }

    public String popString16UTF8() {
        return new String(popBytes(), UTF8);
    }

    public String popString32() {
        return new String(popBytes32(), UTF8);
    }

    /** Pops a nested packet of the given class from the same buffer. */
    public Marshallable popMarshallable(Class<? extends Marshallable> type) {
        try {
            Marshallable elem = type.newInstance();
            elem.unmarshall(mBuffer);
            return elem;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("cannot create " + type, e);
        }
    }

    /** Pops a count-prefixed collection into a new instance of collectionClass. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> Collection<T> popCollection(Class<? extends Collection> collectionClass, Class<T> elemClass) {
        int count = popInt();
        Collection<T> out;
        try {
            out = collectionClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            return null;
        }
        for (int i = 0; i < count; i++) {
            out.add((T) popElem(elemClass));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    public <K, V> Map<K, V> popMap(Class<K> keyClass, Class<V> valueClass) {
        int count = popInt();
        Map<K, V> out = new HashMap<K, V>();
        for (int i = 0; i < count; i++) {
            K key = (K) popElem(keyClass);
            out.put(key, (V) popElem(valueClass));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private Object popElem(Class<?> type) {
        if (type == Integer.class) {
            return popInt();
        } else if (type == Long.class) {
            return popInt64();
        } else if (type == Short.class) {
            return popShort();
        } else if (type == Byte.class) {
            return popByte();
        } else if (type == Boolean.class) {
            return popBool();
        } else if (type == Float.class) {
            return popFloat();
        } else if (type == String.class) {
            return popString16();
        } else if (type == byte[].class) {
            return popBytes();
        } else if (Marshallable.class.isAssignableFrom(type)) {
            return popMarshallable((Class<? extends Marshallable>) type);
        }
        throw new IllegalArgumentException("unsupported type " + type);
    }
}
