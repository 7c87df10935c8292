package app.core;

import android.os.Parcel;
import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Key/value store under KBundle: values live in mMap; a bundle read from a parcel keeps the
 * parcel in mParcelledData until the first access unparcels it.
 */
public class BaseBundle {
    public static final String TAG = "BaseBundle";
    /**
     * Marks a parcel written by writeToParcelInner ('K','B','N','D').
     */
    public static final int BUNDLE_MAGIC = 0x4B424E44;

    public ConcurrentHashMap<String, Object> mMap = null;
    /**
     * Parcel the contents are still to be read from; null once unparcelled.
     */
    public Parcel mParcelledData = null;
    public ClassLoader mClassLoader;
    public int mFlags;

    public BaseBundle(ClassLoader loader, int capacity) {
        mMap = capacity > 0 ? new ConcurrentHashMap<String, Object>(capacity) : new ConcurrentHashMap<String, Object>();
        mClassLoader = loader == null ? getClass().getClassLoader() : loader;
    }

    public BaseBundle() {
        this((ClassLoader) null, 0);
    }

    public BaseBundle(Parcel parcelledData) {
        readFromParcelInner(parcelledData);
    }

    public BaseBundle(Parcel parcelledData, int length) {
        readFromParcelInner(parcelledData, length);
    }

    public BaseBundle(ClassLoader loader) {
        this(loader, 0);
    }

    public BaseBundle(int capacity) {
        this((ClassLoader) null, capacity);
    }

    public BaseBundle(BaseBundle b) {
        copyInternal(b, false);
    }

    /**
     * Leaves the bundle empty (no map) when doInit is false; the caller fills it.
     */
    public BaseBundle(boolean doInit) {
        if (doInit) {
            mMap = new ConcurrentHashMap<>();
            mClassLoader = getClass().getClassLoader();
        }
    }

    public void setClassLoader(ClassLoader loader) {
        mClassLoader = loader;
    }

    public ClassLoader getClassLoader() {
        return mClassLoader;
    }

    /**
     * Reads the parcelled contents into mMap; a bundle that holds no parcel is left as it is.
     */
    public void unparcel() {
        synchronized (this) {
            final Parcel source = mParcelledData;
            if (source == null) {
                return;
            }
            ConcurrentHashMap<String, Object> map = mMap == null ? new ConcurrentHashMap<String, Object>() : mMap;
            map.clear();
            try {
                if (source.dataSize() > 0) {
                    source.readMap(map, mClassLoader);
                }
            } catch (RuntimeException e) {
                Log.w(TAG, "Failed to unparcel bundle", e);
                map.clear();
            } finally {
                mMap = map;
                source.recycle();
                mParcelledData = null;
            }
        }
    }

    public boolean isEmptyParcel() {
        return mParcelledData != null && mParcelledData.dataSize() == 0;
    }

    public void copyInternal(BaseBundle from, boolean deep) {
        synchronized (from) {
            if (from.mParcelledData != null) {
                mParcelledData = Parcel.obtain();
                mParcelledData.appendFrom(from.mParcelledData, 0, from.mParcelledData.dataSize());
                mParcelledData.setDataPosition(0);
            } else {
                mParcelledData = null;
            }
            if (from.mMap != null) {
                mMap = new ConcurrentHashMap<>(from.mMap.size());
                for (java.util.Map.Entry<String, Object> entry : from.mMap.entrySet()) {
                    mMap.put(entry.getKey(), deep ? deepCopyValue(entry.getValue()) : entry.getValue());
                }
            } else {
                mMap = null;
            }
            mClassLoader = from.mClassLoader;
        }
    }

    private Object deepCopyValue(Object value) {
        if (value instanceof BaseBundle) {
            BaseBundle copy = new BaseBundle(false);
            copy.copyInternal((BaseBundle) value, true);
            return copy;
        } else if (value instanceof ArrayList) {
            return new ArrayList<>((ArrayList<?>) value);
        } else if (value != null && value.getClass().isArray()) {
            if (value instanceof int[]) {
                return ((int[]) value).clone();
            } else if (value instanceof long[]) {
                return ((long[]) value).clone();
            } else if (value instanceof float[]) {
                return ((float[]) value).clone();
            } else if (value instanceof double[]) {
                return ((double[]) value).clone();
            } else if (value instanceof boolean[]) {
                return ((boolean[]) value).clone();
            } else if (value instanceof byte[]) {
                return ((byte[]) value).clone();
            } else if (value instanceof short[]) {
                return ((short[]) value).clone();
            } else if (value instanceof char[]) {
                return ((char[]) value).clone();
            } else if (value instanceof Object[]) {
                return ((Object[]) value).clone();
            }
        }
        return value;
    }

    public int size() {
        unparcel();
        return mMap.size();
    }

    public boolean isEmpty() {
        unparcel();
        return mMap.isEmpty();
    }

    public void clear() {
        unparcel();
        mMap.clear();
    }

    public boolean containsKey(String key) {
        unparcel();
        return mMap.containsKey(key);
    }

    public Object get(String key) {
        unparcel();
        return mMap.get(key);
    }

    public void remove(String key) {
        unparcel();
        mMap.remove(key);
    }

    public void putAll(BaseBundle bundle) {
        unparcel();
        bundle.unparcel();
        mMap.putAll(bundle.mMap);
    }

    public Set<String> keySet() {
        unparcel();
        return mMap.keySet();
    }

    public void typeWarning(String key, Object value, String className, Object defaultValue, ClassCastException e) {
        Log.w(TAG, "Key " + key + " expected " + className + " but value was a "
                + value.getClass().getName() + ".  The default value " + defaultValue + " was returned.", e);
    }

    public void typeWarning(String key, Object value, String className, ClassCastException e) {
        typeWarning(key, value, className, "<null>", e);
    }

    private <V> V getTyped(String key, Class<V> type, String className, V defaultValue) {
        unparcel();
        Object o = mMap.get(key);
        if (o == null) {
            return defaultValue;
        }
        try {
            return type.cast(o);
        } catch (ClassCastException e) {
            typeWarning(key, o, className, defaultValue, e);
            return defaultValue;
        }
    }

    /**
     * The map takes no null values: putting null removes the key, so get answers null as before.
     */
    public final void putValue(String key, Object value) {
        if (value == null) {
            mMap.remove(key);
        } else {
            mMap.put(key, value);
        }
    }

    public static boolean pushAllowFds(Parcel parcel, boolean allowFds) {
        return parcel.pushAllowFds(allowFds);
    }

    public static void restoreAllowFds(Parcel parcel, boolean lastValue) {
        parcel.restoreAllowFds(lastValue);
    }

    public void putByte(String key, byte value) {
        unparcel();
        putValue(key, value);
    }

    public void putChar(String key, char value) {
        unparcel();
        putValue(key, value);
    }

    public void putShort(String key, short value) {
        unparcel();
        putValue(key, value);
    }

    public void putInt(String key, int value) {
        unparcel();
        putValue(key, value);
    }

    public void putLong(String key, long value) {
        unparcel();
        putValue(key, value);
    }

    public void putFloat(String key, float value) {
        unparcel();
        putValue(key, value);
    }

    public void putString(String key, String value) {
        unparcel();
        putValue(key, value);
    }

    public void putCharSequence(String key, CharSequence value) {
        unparcel();
        putValue(key, value);
    }

    public void putIntegerArrayList(String key, ArrayList<Integer> value) {
        unparcel();
        putValue(key, value);
    }

    public void putStringArrayList(String key, ArrayList<String> value) {
        unparcel();
        putValue(key, value);
    }

    public void putCharSequenceArrayList(String key, ArrayList<CharSequence> value) {
        unparcel();
        putValue(key, value);
    }

    public void putSerializable(String key, Serializable value) {
        unparcel();
        putValue(key, value);
    }

    public void putByteArray(String key, byte[] value) {
        unparcel();
        putValue(key, value);
    }

    public void putShortArray(String key, short[] value) {
        unparcel();
        putValue(key, value);
    }

    public void putCharArray(String key, char[] value) {
        unparcel();
        putValue(key, value);
    }

    public void putFloatArray(String key, float[] value) {
        unparcel();
        putValue(key, value);
    }

    public void putCharSequenceArray(String key, CharSequence[] value) {
        unparcel();
        putValue(key, value);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getTyped(key, Boolean.class, "Boolean", defaultValue);
    }

    public byte getByte(String key) {
        return getByte(key, (byte) 0);
    }

    public Byte getByte(String key, byte defaultValue) {
        return getTyped(key, Byte.class, "Byte", defaultValue);
    }

    public char getChar(String key) {
        return getChar(key, (char) 0);
    }

    public char getChar(String key, char defaultValue) {
        return getTyped(key, Character.class, "Character", defaultValue);
    }

    public short getShort(String key) {
        return getShort(key, (short) 0);
    }

    public short getShort(String key, short defaultValue) {
        return getTyped(key, Short.class, "Short", defaultValue);
    }

    public float getFloat(String key) {
        return getFloat(key, 0.0f);
    }

    public float getFloat(String key, float defaultValue) {
        return getTyped(key, Float.class, "Float", defaultValue);
    }

    public String getString(String key) {
        return getTyped(key, String.class, "String", null);
    }

    public String getString(String key, String defaultValue) {
        final String s = getString(key);
        return (s == null) ? defaultValue : s;
    }

    public CharSequence getCharSequence(String key) {
        return getTyped(key, CharSequence.class, "CharSequence", null);
    }

    public CharSequence getCharSequence(String key, CharSequence defaultValue) {
        final CharSequence cs = getCharSequence(key);
        return (cs == null) ? defaultValue : cs;
    }

    public Serializable getSerializable(String key) {
        return getTyped(key, Serializable.class, "Serializable", null);
    }

    @SuppressWarnings("unchecked")
    public ArrayList<Integer> getIntegerArrayList(String key) {
        return getTyped(key, ArrayList.class, "ArrayList<Integer>", null);
    }

    @SuppressWarnings("unchecked")
    public ArrayList<String> getStringArrayList(String key) {
        return getTyped(key, ArrayList.class, "ArrayList<String>", null);
    }

    @SuppressWarnings("unchecked")
    public ArrayList<CharSequence> getCharSequenceArrayList(String key) {
        return getTyped(key, ArrayList.class, "ArrayList<CharSequence>", null);
    }

    public byte[] getByteArray(String key) {
        return getTyped(key, byte[].class, "byte[]", null);
    }

    public short[] getShortArray(String key) {
        return getTyped(key, short[].class, "short[]", null);
    }

    public char[] getCharArray(String key) {
        return getTyped(key, char[].class, "char[]", null);
    }

    public float[] getFloatArray(String key) {
        return getTyped(key, float[].class, "float[]", null);
    }

    public CharSequence[] getCharSequenceArray(String key) {
        return getTyped(key, CharSequence[].class, "CharSequence[]", null);
    }

    /**
     * Writes length, magic and the map; a bundle still holding its parcel copies those bytes as
     * they are.
     */
    public void writeToParcelInner(Parcel parcel, int flags) {
        final Parcel parcelledData;
        synchronized (this) {
            parcelledData = mParcelledData;
        }
        if (parcelledData != null) {
            parcel.writeInt(parcelledData.dataSize());
            parcel.writeInt(BUNDLE_MAGIC);
            parcel.appendFrom(parcelledData, 0, parcelledData.dataSize());
            return;
        }
        if (mMap == null || mMap.size() <= 0) {
            parcel.writeInt(0);
            return;
        }
        int lengthPos = parcel.dataPosition();
        parcel.writeInt(-1); // placeholder, replaced below
        parcel.writeInt(BUNDLE_MAGIC);
        int startPos = parcel.dataPosition();
        parcel.writeMap(mMap);
        int endPos = parcel.dataPosition();
        parcel.setDataPosition(lengthPos);
        parcel.writeInt(endPos - startPos);
        parcel.setDataPosition(endPos);
    }

    public void readFromParcelInner(Parcel parcel) {
        int length = parcel.readInt();
        readFromParcelInner(parcel, length);
    }

    /**
     * Keeps a copy of the next length bytes; they are read into the map on first access.
     */
    public void readFromParcelInner(Parcel parcel, int length) {
        if (length < 0) {
            throw new RuntimeException("Bad length in parcel: " + length);
        } else if (length == 0) {
            mParcelledData = Parcel.obtain();
            return;
        }
        final int magic = parcel.readInt();
        if (magic != BUNDLE_MAGIC) {
            throw new IllegalStateException("Bad magic number for Bundle: 0x" + Integer.toHexString(magic));
        }
        int offset = parcel.dataPosition();
        parcel.setDataPosition(offset + length);
        Parcel p = Parcel.obtain();
        p.setDataPosition(0);
        p.appendFrom(parcel, offset, length);
        p.setDataPosition(0);
        mParcelledData = p;
    }
}
