package com.duowan.persistent.Bundle;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import com.duowan.ark.util.KLog;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.BaseBundle;
import app.core.ListUtils;
import app.core.MapUtils;

/**
 * A key-value bundle held in a ConcurrentHashMap, or as raw parcelled data until the first
 * unparcel(). Bits 8 to 10 of mFlags track file descriptors: whether the bundle holds any, whether
 * that answer is known, and whether writing them is allowed. The lowest bit holds the defusable
 * mark.
 */
public class KBundle extends BaseBundle implements Cloneable, Parcelable {
    public static final String TAG = "KBundle";
    /**
     * A shared empty instance. Its map is created with capacity 0, so callers that hold it should
     * not put into it.
     */
    public static final KBundle EMPTY;

    static {
        EMPTY = new KBundle();
        EMPTY.mMap = new ConcurrentHashMap<>(0);
    }

    /**
     * A shared marker instance told apart by its single "STRIPPED" int entry.
     */
    public static final KBundle STRIPPED;

    static {
        STRIPPED = new KBundle();
        STRIPPED.putInt("STRIPPED", 1);
    }

    /**
     * The flag values are 256, 512 and 1024. A fresh bundle starts at 512 | 1024 = 1536: known to
     * hold no file descriptors, and allowed to write them.
     */
    public static final int FLAG_HAS_FDS = 1 << 8;
    public static final int FLAG_HAS_FDS_KNOWN = 1 << 9;
    public static final int FLAG_ALLOW_FDS = 1 << 10;
    public static final Parcelable.Creator<KBundle> CREATOR = new Parcelable.Creator<KBundle>() {
        public final KBundle readBundle(ClassLoader loader, Parcel in) {
            // The length prefix is read first. A negative length is how a null bundle is written,
            // so null is returned and nothing more is read from the parcel.
            int length = in.readInt();
            if (length < 0) {
                return null;
            }

            KBundle bundle = new KBundle(in, length);
            // A null loader keeps whatever ClassLoader the parcel constructor set.
            if (loader != null) {
                bundle.setClassLoader(loader);
            }
            return bundle;
        }

        @Override
        public KBundle createFromParcel(Parcel in) {
            // Reading always uses this class's own loader. To unpack app-specific Parcelables,
            // call setClassLoader on the result.
            return readBundle(KBundle.class.getClassLoader(), in);
        }

        @Override
        public KBundle[] newArray(int size) {
            return new KBundle[size];
        }
    };

    public KBundle() {
        super();
        // An empty bundle cannot hold file descriptors, so the answer is marked known from the
        // start.
        mFlags = FLAG_HAS_FDS_KNOWN | FLAG_ALLOW_FDS;
    }

    public KBundle(Parcel parcelledData) {
        super(parcelledData);
        // The flags are reset before maybePrefillHasFds, so the only facts kept are the ones that
        // method learns from the parcel itself.
        mFlags = FLAG_ALLOW_FDS;
        maybePrefillHasFds();
    }

    /**
     * Constructs a KBundle whose data will be read from the given Parcel,
     * using the given length.
     *
     * @param parcelledData a Parcel containing a KBundle
     */
    public KBundle(Parcel parcelledData, int length) {
        super(parcelledData, length);
        mFlags = FLAG_ALLOW_FDS;
        maybePrefillHasFds();
    }

    /**
     * Constructs a KBundle without setting its flags.
     */
    public KBundle(boolean doInit) {
        // The flags are left as the superclass leaves them. Callers such as deepCopy fill in the
        // contents and flags themselves.
        super(doInit);
    }

    /**
     * Constructs a KBundle with the given ClassLoader.
     *
     * @param loader An explicit ClassLoader to use when instantiating objects
     *               inside of the KBundle.
     */
    public KBundle(ClassLoader loader) {
        super(loader);
        mFlags = FLAG_HAS_FDS_KNOWN | FLAG_ALLOW_FDS;
    }

    /**
     * Constructs a KBundle with enough space to hold up to
     * <code>capacity</code> entries.
     *
     * @param capacity the initial capacity of the KBundle
     */
    public KBundle(int capacity) {
        super(capacity);
        mFlags = FLAG_HAS_FDS_KNOWN | FLAG_ALLOW_FDS;
    }

    /**
     * Constructs a KBundle containing a copy of the mappings from the given
     * KBundle.
     *
     * @param b a KBundle to be copied.
     */
    public KBundle(KBundle b) {
        super(b);
        // The copy takes over the source's flags as they stand, including the cached FD answer and
        // the defusable bit.
        mFlags = b.mFlags;
    }

    public static KBundle forPair(String key, String value) {
        // A capacity of 1 is enough for the single pair stored.
        KBundle b = new KBundle(1);
        b.putString(key, value);
        return b;
    }

    /**
     * Marks the given KBundle as defusable or not, if it is not null.
     *
     * @param b a KBundle to be defusable
     * @return the given KBundle
     */
    public static KBundle setDefusable(KBundle b, boolean defusable) {
        // A null bundle passes through unchanged, so this can be chained on a possibly-null
        // result.
        if (b != null) {
            b.setDefusable(defusable);
        }
        return b;

    }

    /**
     * Checks whether a value is of a basic type that {@link #filterValues()} keeps:
     * boxed primitives, strings, their arrays, null, or objects implementing
     * {@link android.os.Parcelable} or {@link java.io.Serializable}.
     *
     * @param value the value to check
     * @return <code>true</code> if the value is of such a type,
     * <code>false</code> otherwise.
     */
    public static boolean isValidType(Object value) {
        // Serializable and Parcelable make this test wide: any object implementing either
        // interface passes, whatever its class. A null value also counts as valid.
        return ((value instanceof Integer)
                || (value instanceof Long)
                || (value instanceof Double)
                || (value instanceof String)
                || (value instanceof int[])
                || (value instanceof long[])
                || (value instanceof double[])
                || (value instanceof String[])
                || (value == null)
                || (value instanceof Boolean)
                || (value instanceof boolean[])
                || (value instanceof Serializable)
                || (value instanceof Parcelable));
    }

    /**
     * This only has an answer while the data is still parcelled. For an unparcelled bundle the
     * known bit stays clear, and hasFileDescriptors walks the map later.
     */
    private void maybePrefillHasFds() {
        if (mParcelledData != null) {
            if (mParcelledData.hasFileDescriptors()) {
                mFlags |= FLAG_HAS_FDS | FLAG_HAS_FDS_KNOWN;
            } else {
                mFlags |= FLAG_HAS_FDS_KNOWN;
            }
        }
    }

    /**
     * Empties the KBundle, removing all mappings.
     */
    @Override
    public void clear() {
        super.clear();
        // After clearing, the bundle is empty again, so the flags return to those of a new bundle.
        // This also drops the defusable bit.
        mFlags = FLAG_HAS_FDS_KNOWN | FLAG_ALLOW_FDS;
    }

    /**
     * Clones the current KBundle. The internal map is cloned, but the keys and
     * values to which it refers are copied by reference.
     */
    @Override
    public Object clone() {
        // The copy constructor is shallow, so changing a nested value is seen through both
        // bundles.
        return new KBundle(this);
    }

    /**
     * Makes a deep copy of this KBundle.
     *
     * @return KBundle A deep copy of the KBundle.
     */
    public KBundle deepCopy() {
        // The flags are not set up here. copyInternal with deep = true is relied on to fill in
        // both the contents and the flags.
        KBundle ret = new KBundle(false);
        ret.copyInternal(this, true);
        return ret;
    }

    @Override
    public int describeContents() {
        // Reporting CONTENTS_FILE_DESCRIPTOR lets the platform treat a parcel that carries
        // descriptors properly. This may trigger a full map walk in hasFileDescriptors.
        return hasFileDescriptors() ? CONTENTS_FILE_DESCRIPTOR : 0;
    }

    /**
     * Filter values in KBundle to only basic types.
     */
    public KBundle filterValues() {
        // This works copy-on-write. The first entry that must change makes a shallow copy, and
        // every later change goes to the copy. If nothing changes, this same instance is returned,
        // which is why callers compare the result by identity.
        unparcel();
        ConcurrentHashMap<String, Object> map = mMap;
        KBundle bundle = this;
        if (map != null) {
            // The keys are taken from the original map. Removing keys from the copy therefore does
            // not disturb this iteration.
            final Set<String> keys = MapUtils.keySet(map);
            if (null != keys) {
                for (String key : keys) {
                    Object obj = MapUtils.get(map, key, null);
                    if (!(obj instanceof KBundle) && KBundle.isValidType(obj)) {
                        continue;
                    } else if (obj instanceof KBundle) {
                        // Nested bundles are kept out of the general test. A KBundle is itself
                        // Parcelable, so isValidType would accept it and its values would never
                        // be filtered.
                        KBundle filtered = ((KBundle) obj).filterValues();
                        // A nested bundle that returns itself needed no change, so no copy is made
                        // for it.
                        if (filtered != obj) {
                            // The map is still this bundle's own map, so a copy is made before the
                            // first change. This keeps the caller's bundle untouched.
                            if (map == mMap) {
                                bundle = new KBundle(this);
                                map = bundle.mMap;
                            }
                            MapUtils.put(map, key, filtered);
                        }
                    } else {
                        // Values of platform classes are kept even when they fail the type test.
                        if (obj.getClass().getName().startsWith("android.")) {
                            continue;
                        }
                        if (map == mMap) {
                            bundle = new KBundle(this);
                            map = bundle.mMap;
                        }
                        MapUtils.remove(map, key);
                    }
                }
            }
        }
        // This flag change is applied to this instance, not to the copy that may be returned.
        mFlags &= ~FLAG_HAS_FDS_KNOWN;
        return bundle;
    }

    /**
     * Returns the value associated with the given key, or null if no mapping of
     * the desired type exists for the given key or if a null value is explicitly
     * associated with the key.
     *
     * @param key a String, or null
     * @return an IBinder value, or null
     */
    @Nullable
    public IBinder getBinder( @NotNull String key) {
        unparcel();
        // mMap.get with a null key throws on a ConcurrentHashMap, so the key must be non-null
        // here.
        Object o = mMap.get(key);
        if (o == null) {
            return null;
        }
        try {
            // A value of another type is logged through typeWarning and read as null, instead of
            // throwing at the caller.
            return (IBinder) o;
        } catch (ClassCastException e) {
            typeWarning(key, o, "IBinder", e);
            return null;
        }
    }

    /**
     * Returns the value associated with the given key, or (KBundle)null if no
     * mapping of the desired type exists for the given key or a null value is
     * explicitly associated with the key.
     *
     * @param key a String, or null
     * @return a KBundle value, or null
     */
    @Nullable
    public KBundle getBundle( @NotNull String key) {
        unparcel();
        Object o = mMap.get(key);
        if (o == null) {
            return null;
        }
        try {
            // A plain platform Bundle stored under this key is not a KBundle. It is reported as a
            // type mismatch and null is returned.
            return (KBundle) o;
        } catch (ClassCastException e) {
            typeWarning(key, o, "KBundle", e);
            return null;
        }
    }

    @Override
    public byte getByte(String key) {
        return super.getByte(key);
    }

    @Override
    @Nullable
    public byte[] getByteArray( @NotNull String key) {
        return super.getByteArray(key);
    }

    @Override
    public char getChar(String key) {
        return super.getChar(key);
    }

    @Override
    @Nullable
    public char[] getCharArray( @NotNull String key) {
        return super.getCharArray(key);
    }

    /**
     * Returns the value associated with the given key, or null if no mapping of
     * the desired type exists for the given key or if <code>null</code> is
     * explicitly stored as the value associated with the given key.
     *
     * @param key a String, or null
     * @return a CharSequence value, or null
     * @see #containsKey
     * @see #putCharSequence(String, CharSequence)
     */
    @Override
    @Nullable
    public CharSequence getCharSequence( @NotNull String key) {
        return super.getCharSequence(key);
    }

    /**
     * Returns the value associated with the given key, or null if no mapping of
     * the desired type exists for the given key or if <code>null</code> is
     * explicitly stored as the value associated with the given key.
     *
     * @param key a String, or null
     * @return a CharSequence[] value, or null
     * @see #containsKey
     * @see #putCharSequenceArray(String, CharSequence[])
     */
    @Override
    @Nullable
    public CharSequence[] getCharSequenceArray( @NotNull String key) {
        return super.getCharSequenceArray(key);
    }

    /**
     * Returns the value associated with the given key, or null if no mapping of
     * the desired type exists for the given key or if <code>null</code> is
     * explicitly stored as the value associated with the given key.
     *
     * @param key a String, or null
     * @return an ArrayList<CharSequence> value, or null
     * @see #containsKey
     * @see #putCharSequenceArrayList(String, ArrayList)
     */
    @Override
    @Nullable
    public ArrayList<CharSequence> getCharSequenceArrayList( @NotNull String key) {
        return super.getCharSequenceArrayList(key);
    }

    @Override
    public ClassLoader getClassLoader() {
        return super.getClassLoader();
    }

    @Override
    public float getFloat(String key) {
        return super.getFloat(key);
    }

    @Override
    @Nullable
    public float[] getFloatArray( @NotNull String key) {
        return super.getFloatArray(key);
    }

    /**
     * This does the same as getBinder and is kept under its old name.
     */
    @Deprecated
    @Nullable
    public IBinder getIBinder( @NotNull String key) {
        unparcel();
        Object o = mMap.get(key);
        if (o == null) {
            return null;
        }
        try {
            return (IBinder) o;
        } catch (ClassCastException e) {
            typeWarning(key, o, "IBinder", e);
            return null;
        }
    }

    /**
     * Returns the value associated with the given key, or null if no mapping of
     * the desired type exists for the given key or if <code>null</code> is
     * explicitly stored as the value associated with the given key.
     *
     * @param key a String, or null
     * @return an ArrayList<Integer> value, or null
     * @see #containsKey
     * @see #putIntegerArrayList(String, ArrayList)
     */
    @Override
    @Nullable
    public ArrayList<Integer> getIntegerArrayList( @NotNull String key) {
        return super.getIntegerArrayList(key);
    }

    /**
     * Returns the value associated with the given key, or null if no mapping of
     * the desired type exists for the given key or a null value is explicitly
     * associated with the key.
     *
     * @param key a String, or null
     * @return a Parcelable value, or null
     */
    @Nullable
    public <T extends Parcelable> T getParcelable( @NotNull String key) {
        unparcel();
        Object o = mMap.get(key);
        if (o == null) {
            return null;
        }
        try {
            // Because of erasure this cast is unchecked, so it never throws here. A value of the
            // wrong Parcelable type fails later, where the caller uses it as T. The catch only
            // covers other cases.
            @SuppressWarnings("unchecked")
            T t = (T) o;
            return t;
        } catch (ClassCastException e) {
            typeWarning(key, o, "Parcelable", e);
            return null;
        }
    }

    /**
     * Returns the value associated with the given key, or null if no mapping of
     * the desired type exists for the given key or if <code>null</code> is
     * explicitly stored as the value associated with the given key.
     *
     * @param key a String, or null
     * @return a Parcelable[] value, or null
     */
    @Nullable
    public Parcelable[] getParcelableArray( @NotNull String key) {
        unparcel();
        Object o = mMap.get(key);
        if (o == null) {
            return null;
        }
        try {
            return (Parcelable[]) o;
        } catch (ClassCastException e) {
            typeWarning(key, o, "Parcelable[]", e);
            return null;
        }
    }

    /**
     * Returns the value associated with the given key, or null if no mapping of
     * the desired type exists for the given key or if <code>null</code> is
     * explicitly stored as the value associated with the given key.
     *
     * @param key a String, or null
     * @return an ArrayList<T> value, or null
     * @see #containsKey
     * @see #putParcelableArrayList(String, ArrayList)
     */
    @Nullable
    public <T extends Parcelable> ArrayList<T> getParcelableArrayList( @NotNull String key) {
        unparcel();
        Object o = mMap.get(key);
        if (o == null) {
            return null;
        }
        try {
            // The element type is not checked. Only the ArrayList itself is cast, so elements of
            // the wrong type surface when they are read.
            @SuppressWarnings("unchecked")
            ArrayList<T> al = (ArrayList<T>) o;
            return al;
        } catch (ClassCastException e) {
            typeWarning(key, o, "ArrayList", e);
            return null;
        }
    }

    @Override
    @Nullable
    public Serializable getSerializable( @NotNull String key) {
        return super.getSerializable(key);
    }

    @Override
    public short getShort(String key) {
        return super.getShort(key);
    }

    @Override
    @Nullable
    public short[] getShortArray( @NotNull String key) {
        return super.getShortArray(key);
    }

    /**
     * Returns the size of the parcelled data in bytes, or 0 if the KBundle
     * contents are not stored as parcelled data.
     */
    public int getSize() {
        // Once unparcel() has run this returns 0, even for a bundle that holds data.
        if (mParcelledData != null) {
            return mParcelledData.dataSize();
        }

        return 0;
    }

    public @Nullable SizeF getSizeF( @NotNull String key) {
        unparcel();
        // There is no null check here: casting null gives null, so a missing key also returns
        // null.
        Object o = mMap.get(key);
        try {
            return (SizeF) o;
        } catch (ClassCastException e) {
            typeWarning(key, o, "SizeF", e);
            return null;
        }
    }

    /**
     * Returns the value associated with the given key, or null if no mapping of
     * the desired type exists for the given key or if <code>null</code> is
     * explicitly stored as the value associated with the given key.
     *
     * @param key a String, or null
     * @return a SparseArray of T values, or null
     * @see #containsKey
     * @see #putSparseParcelableArray(String, android.util.SparseArray)
     */
    @Nullable
    public <T extends Parcelable> SparseArray<T> getSparseParcelableArray( @NotNull String key) {
        unparcel();
        Object o = mMap.get(key);
        if (o == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            SparseArray<T> array = (SparseArray<T>) o;
            return array;
        } catch (ClassCastException e) {
            typeWarning(key, o, "SparseArray", e);
            return null;
        }
    }

    /**
     * Returns the value associated with the given key, or null if no mapping of
     * the desired type exists for the given key or if <code>null</code> is
     * explicitly stored as the value associated with the given key.
     *
     * @param key a String, or null
     * @return an ArrayList<String> value, or null
     * @see #containsKey
     * @see #putStringArrayList(String, ArrayList)
     */
    @Override
    @Nullable
    public ArrayList<String> getStringArrayList( @NotNull String key) {
        return super.getStringArrayList(key);
    }

    /**
     * Returns true if the KBundle contains any file descriptors.
     */
    public boolean hasFileDescriptors() {
        // The result is cached behind FLAG_HAS_FDS_KNOWN. Every put that may add a descriptor
        // clears that bit, so the next call scans again.
        if ((mFlags & FLAG_HAS_FDS_KNOWN) == 0) {
            boolean fdFound = false;    // keep going until we find one or run out of data

            // Still-parcelled data can be asked directly, with no need to unparcel it.
            if (mParcelledData != null) {
                if (mParcelledData.hasFileDescriptors()) {
                    fdFound = true;
                }
            } else {
                // It's been unparcelled, so we need to walk the map
                final Iterator<String> iterator = ((AbstractMap<String, Object>) mMap).keySet().iterator();
                while (iterator.hasNext()) {
                    String curKey = iterator.next();
                    Object value = mMap.get(curKey);
                    if (value instanceof Parcelable) {
                        if ((((Parcelable) value).describeContents()
                                & Parcelable.CONTENTS_FILE_DESCRIPTOR) != 0) {
                            fdFound = true;
                            break;  // no need to look further
                        }
                    } else if (value instanceof Parcelable[]) {
                        Parcelable[] array = (Parcelable[]) value;
                        for (Parcelable p : array) {
                            if (p != null && ((p.describeContents()
                                    & Parcelable.CONTENTS_FILE_DESCRIPTOR) != 0)) {
                                fdFound = true;
                                break;  // no need to look further
                            }
                        }
                    } else if (value instanceof SparseArray) {
                        SparseArray<? extends Parcelable> array = (SparseArray<? extends Parcelable>) value;
                        // SparseArray values are read by index from the end. Null slots are
                        // skipped.
                        for (int i = array.size() - 1; i >= 0; --i) {
                            Parcelable p = array.valueAt(i);
                            if (p != null && ((p.describeContents()
                                    & Parcelable.CONTENTS_FILE_DESCRIPTOR) != 0)) {
                                fdFound = true;
                                break;  // no need to look further
                            }
                        }
                    } else if (value instanceof List) {
                        List<?> array = (List<?>) value;
                        // A List is only scanned if its first element is Parcelable. A list
                        // whose first element is null or of another type is treated as holding no
                        // descriptors.
                        if (!array.isEmpty() && ListUtils.get(array, 0, null) instanceof Parcelable) {
                            for (int i = array.size() - 1; i >= 0; --i) {
                                Parcelable p = (Parcelable)ListUtils.get(array, i, null);
                                if (p != null && ((p.describeContents()
                                        & Parcelable.CONTENTS_FILE_DESCRIPTOR) != 0)) {
                                    fdFound = true;
                                    break;  // no need to look further
                                }
                            }
                        }
                    }
                }
            }

            // Update flags with what we found.
            if (fdFound) {
                mFlags |= FLAG_HAS_FDS;
            } else {
                mFlags &= ~FLAG_HAS_FDS;
            }
            // From here the answer is cached until a later put or remove clears the known bit.
            mFlags |= FLAG_HAS_FDS_KNOWN;
        }

        return (mFlags & FLAG_HAS_FDS) != 0;
    }

    /**
     * Inserts all mappings from the given KBundle into this KBundle.
     *
     * @param bundle a KBundle
     */
    public void putAll(KBundle bundle) {
        unparcel();
        bundle.unparcel();
        // Entries from the other bundle overwrite entries with the same key. Values are shared,
        // not copied.
        mMap.putAll(bundle.mMap);

        // FD state is now known if and only if both bundles already knew
        if ((bundle.mFlags & FLAG_HAS_FDS) != 0) {
            mFlags |= FLAG_HAS_FDS;
        }
        // If the other bundle's answer was unknown, the merged answer is unknown as well, forcing
        // a rescan.
        if ((bundle.mFlags & FLAG_HAS_FDS_KNOWN) == 0) {
            mFlags &= ~FLAG_HAS_FDS_KNOWN;
        }
    }

    /**
     * Inserts an {@link IBinder} value into the mapping of the KBundle, replacing any existing value for
     * the given key.  A null key or value is not stored; an error is logged instead.
     *
     * @param key   a String, or null
     * @param value an IBinder object, or null
     */
    public void putBinder( @NotNull String key,  @NotNull IBinder value) {
        // Null keys and values are refused because a ConcurrentHashMap cannot hold null. The call
        // is logged and then ignored.
        if (mMap == null || null == key || null==value) {

            KLog.error(TAG,"key %s,value %s",key==null,value==null);

            return;
        }
        // The map is unparcelled before the put so the new entry is not lost when the parcelled
        // data is later expanded.
        unparcel();
        mMap.put(key, value);
    }

    /**
     * Inserts a KBundle value into the mapping of the KBundle, replacing any existing value for the
     * given key. A null key or value is not stored; an error is logged instead.
     *
     * @param key   a String, or null
     * @param value a KBundle object, or null
     */
    public void putBundle( @NotNull String key,  @NotNull KBundle value) {
        if (mMap == null || null == key || null==value) {

            KLog.error(TAG,"key %s,value %s",key==null,value==null);

            return;
        }
        unparcel();
        mMap.put(key, value);
        mFlags &= ~FLAG_HAS_FDS_KNOWN;
    }

    /**
     * Inserts a byte value into the mapping of the underlying KBundle, replacing
     * any existing value for the given key.
     *
     * @param key a String, or null
     * @param value a byte
     */
    @Override
    public void putByte( @Nullable String key, byte value) {
        super.putByte(key, value);
    }

    /**
     * Inserts a byte array value into the mapping of the KBundle, replacing any
     * existing value for the given key. Either key or value may be null.
     *
     * @param key a String, or null
     * @param value a byte array object, or null
     */
    @Override
    public void putByteArray( @NotNull String key,  @NotNull byte[] value) {
        super.putByteArray(key, value);
    }

    /**
     * Inserts a char value into the mapping of the KBundle, replacing any
     * existing value for the given key.
     *
     * @param key a String, or null
     * @param value a char
     */
    @Override
    public void putChar( @Nullable String key, char value) {
        super.putChar(key, value);
    }

    /**
     * Inserts a char array value into the mapping of the KBundle, replacing any
     * existing value for the given key. Either key or value may be null.
     *
     * @param key a String, or null
     * @param value a char array object, or null
     */
    @Override
    public void putCharArray( @NotNull String key,  @NotNull char[] value) {
        super.putCharArray(key, value);
    }

    /**
     * Inserts a CharSequence value into the mapping of the KBundle, replacing any
     * existing value for the given key. Either key or value may be null.
     *
     * @param key a String, or null
     * @param value a CharSequence, or null
     */
    @Override
    public void putCharSequence( @Nullable String key, @Nullable CharSequence value) {
        super.putCharSequence(key, value);
    }

    /**
     * Inserts a CharSequence array value into the mapping of the KBundle, replacing
     * any existing value for the given key. Either key or value may be null.
     *
     * @param key a String, or null
     * @param value an array of CharSequence objects, or null
     */
    @Override
    public void putCharSequenceArray( @NotNull String key,  @NotNull CharSequence[] value) {
        super.putCharSequenceArray(key, value);
    }

    /**
     * Inserts an ArrayList<CharSequence> value into the mapping of the KBundle,
     * replacing any existing value for the given key. Either key or value may
     * be null.
     *
     * @param key a String, or null
     * @param value an ArrayList<CharSequence> object, or null
     */
    @Override
    public void putCharSequenceArrayList( @Nullable String key, @Nullable ArrayList<CharSequence> value) {
        super.putCharSequenceArrayList(key, value);
    }

    /**
     * Inserts a float value into the mapping of the KBundle, replacing any
     * existing value for the given key.
     *
     * @param key a String, or null
     * @param value a float
     */
    @Override
    public void putFloat( @Nullable String key, float value) {
        super.putFloat(key, value);
    }

    /**
     * Inserts a float array value into the mapping of the KBundle, replacing any
     * existing value for the given key. Either key or value may be null.
     *
     * @param key a String, or null
     * @param value a float array object, or null
     */
    @Override
    public void putFloatArray( @NotNull String key,  @NotNull float[] value) {
        super.putFloatArray(key, value);
    }

    /**
     * Inserts an IBinder value into the mapping of the underlying KBundle, replacing
     * any existing value for the given key. A null key or value is not stored;
     * an error is logged instead.
     *
     * @param key a String, or null
     * @param value an IBinder object, or null
     *
     * @deprecated This is the old name of the function.
     */
    @Deprecated
    public void putIBinder( @NotNull String key,  @NotNull IBinder value) {
        if (mMap == null || null == key || null==value) {

            KLog.error(TAG,"key %s,value %s",key==null,value==null);

            return;
        }
        unparcel();
        mMap.put(key, value);
    }

    /**
     * Inserts an ArrayList<Integer> value into the mapping of the underlying
     * KBundle, replacing any existing value for the given key. Either key or value may
     * be null.
     *
     * @param key a String, or null
     * @param value an ArrayList<Integer> object, or null
     */
    @Override
    public void putIntegerArrayList( @Nullable String key, @Nullable ArrayList<Integer> value) {
        super.putIntegerArrayList(key, value);
    }

    /**
     * Inserts a Parcelable value into the mapping of the KBundle, replacing any
     * existing value for the given key. A null key or value is not stored;
     * an error is logged instead.
     *
     * @param key a String, or null
     * @param value a Parcelable object, or null
     */
    public void putParcelable( @Nullable String key, @Nullable Parcelable value) {
        if (mMap == null || null == key || null==value) {

            KLog.error(TAG,"key %s,value %s",key==null,value==null);

            return;
        }
        unparcel();
        mMap.put(key, value);
        // A Parcelable may carry a descriptor. The cached answer is dropped so hasFileDescriptors
        // scans the map again.
        mFlags &= ~FLAG_HAS_FDS_KNOWN;
    }

    /**
     * Inserts an array of Parcelable values into the mapping of the KBundle,
     * replacing any existing value for the given key. A null key or value is
     * not stored; an error is logged instead.
     *
     * @param key a String, or null
     * @param value an array of Parcelable objects, or null
     */
    public void putParcelableArray( @Nullable String key, @Nullable Parcelable[] value) {
        if (mMap == null || null == key || null==value) {

            KLog.error(TAG,"key %s,value %s",key==null,value==null);


            return;
        }
        unparcel();
        mMap.put(key, value);
        mFlags &= ~FLAG_HAS_FDS_KNOWN;
    }

    /**
     * Inserts a List of Parcelable values into the mapping of the KBundle,
     * replacing any existing value for the given key. A null key or value is
     * not stored; an error is logged instead.
     *
     * @param key a String, or null
     * @param value an ArrayList of Parcelable objects, or null
     */
    public void putParcelableArrayList( @Nullable String key,
                                        @Nullable ArrayList<? extends Parcelable> value) {
        if (mMap == null || null == key || null==value) {

            KLog.error(TAG,"key %s,value %s",key==null,value==null);


            return;
        }
        unparcel();
        mMap.put(key, value);
        mFlags &= ~FLAG_HAS_FDS_KNOWN;
    }

    /**
     * Inserts a List of Parcelable values into the mapping of the KBundle,
     * replacing any existing value for the given key. A null key or value is
     * not stored; an error is logged instead.

     * @param key a String, or null
     * @param value a List of Parcelable objects, or null
     */
    public void putParcelableList( String key,  List<? extends Parcelable> value) {
        if (mMap == null || null == key || null==value) {

            KLog.error(TAG,"key %s,value %s",key==null,value==null);


            return;
        }
        unparcel();
        // Any List implementation is stored as given. hasFileDescriptors scans any List value.
        mMap.put(key, value);
        mFlags &= ~FLAG_HAS_FDS_KNOWN;
    }

    /**
     * Inserts a Serializable value into the mapping of the KBundle, replacing any
     * existing value for the given key. Either key or value may be null.
     *
     * @param key a String, or null
     * @param value a Serializable object, or null
     */
    @Override
    public void putSerializable( @NotNull String key,  @NotNull Serializable value) {
        super.putSerializable(key, value);
    }

    /**
     * Inserts a short value into the mapping of the KBundle, replacing any
     * existing value for the given key.
     *
     * @param key a String, or null
     * @param value a short
     */
    @Override
    public void putShort( @Nullable String key, short value) {
        super.putShort(key, value);
    }

    /**
     * Inserts a short array value into the mapping of the KBundle, replacing any
     * existing value for the given key. Either key or value may be null.
     *
     * @param key a String, or null
     * @param value a short array object, or null
     */
    @Override
    public void putShortArray( @NotNull String key,  @NotNull short[] value) {
        super.putShortArray(key, value);
    }

    /**
     * Inserts a Size value into the KBundle, replacing any existing
     * value for the given key. A null key or value is not stored; an error
     * is logged instead.
     *
     * @param key a String, or null
     * @param value a Size object, or null
     */
    public void putSize( @Nullable String key, @Nullable Size value) {
        if (mMap == null || null == key || null==value) {

            KLog.error(TAG,"key %s,value %s",key==null,value==null);


            return;
        }
        unparcel();
        mMap.put(key, value);
    }

    /**
     * Inserts a SizeF value into the KBundle, replacing any existing
     * value for the given key. A null key or value is not stored; an error
     * is logged instead.
     *
     * @param key a String, or null
     * @param value a SizeF object, or null
     */
    public void putSizeF( @Nullable String key, @Nullable SizeF value) {
        if (mMap == null || null == key || null==value) {

            KLog.error(TAG,"key %s,value %s",key==null,value==null);


            return;
        }
        unparcel();
        mMap.put(key, value);
    }

    /**
     * Inserts a SparseArray of Parcelable values into the mapping of the
     * underlying KBundle, replacing any existing value for the given key. A null
     * key or value is not stored; an error is logged instead.
     *
     * @param key a String, or null
     * @param value a SparseArray of Parcelable objects, or null
     */
    public void putSparseParcelableArray(
            @Nullable String key,  @Nullable SparseArray<? extends Parcelable> value) {
        if (mMap == null || null == key || null==value) {

            KLog.error(TAG,"key %s,value %s",key==null,value==null);


            return;
        }
        unparcel();
        mMap.put(key, value);
        mFlags &= ~FLAG_HAS_FDS_KNOWN;
    }

    /**
     * Inserts an ArrayList<String> value into the mapping of the KBundle, replacing
     * any existing value for the given key. Either key or value may be null.
     *
     * @param key a String, or null
     * @param value an ArrayList<String> object, or null
     */
    @Override
    public void putStringArrayList( @Nullable String key,  @Nullable ArrayList<String> value) {
        super.putStringArrayList(key, value);
    }

    /**
     * Reads the Parcel contents into this KBundle, typically in order for
     * it to be passed through an IBinder connection.
     * @param parcel The parcel to overwrite this bundle from.
     */
    public void readFromParcel( Parcel parcel) {
        super.readFromParcelInner(parcel);
        // The flags are reset as for a parcel-built bundle. Bits set before this call, including
        // the defusable bit, are dropped.
        mFlags = FLAG_ALLOW_FDS;
        maybePrefillHasFds();
    }

    /**
     * Removes any entry with the given key from the mapping of this KBundle.
     *
     * @param key a String key
     */
    @Override
    public void remove(String key) {
        super.remove(key);
        // Removing an entry can only remove descriptors. A bundle known to have none still has
        // none, so only a bundle with descriptors needs a rescan.
        if ((mFlags & FLAG_HAS_FDS) != 0) {
            mFlags &= ~FLAG_HAS_FDS_KNOWN;
        }
    }

    /**
     * Saves whether we're currently allowing FDs in this KBundle.  If set
     * to false, we won't allow FDs in subsequent writes to KBundle objects.
     * Returns the previous value, so you can later call {@link #setAllowFds(boolean)} to
     * restore whatever you had.
     */
    public boolean setAllowFds(boolean allowFds) {
        // The old setting is returned so a caller can put it back later, as writeToParcel does.
        boolean orig = (mFlags & FLAG_ALLOW_FDS) != 0;
        if (allowFds) {
            mFlags |= FLAG_ALLOW_FDS;
        } else {
            mFlags &= ~FLAG_ALLOW_FDS;
        }
        return orig;
    }

    /**
     * Changes the ClassLoader this KBundle uses when instantiating objects.
     *
     * @param loader An explicit ClassLoader to use when instantiating objects
     *               inside of the KBundle.
     */
    @Override
    public void setClassLoader(ClassLoader loader) {
        super.setClassLoader(loader);
    }

    /**
     * Marks if the content of this bundle is "defusable".
     */
    public void setDefusable(boolean defusable) {
        if (defusable) {
            // Bit 0 is kept apart from the FD bits 8 to 10, so toggling it leaves them untouched.
            mFlags |= 1;
        } else {
            mFlags &= ~1;
        }
    }

    public synchronized String toShortString() {
        // Parcelled data is described by its size only. Printing it would force unparcelling.
        if (mParcelledData != null) {
            if (isEmptyParcel()) {
                return "EMPTY_PARCEL";
            } else {
                return "mParcelledData.dataSize=" + mParcelledData.dataSize();
            }
        }
        return mMap.toString();
    }

    @Override
    public synchronized String toString() {
        if (mParcelledData != null) {
            if (isEmptyParcel()) {
                return "KBundle[EMPTY_PARCEL]";
            } else {
                return "KBundle[mParcelledData.dataSize=" +
                        mParcelledData.dataSize() + "]";
            }
        }
        return "KBundle[" + mMap.toString() + "]";
    }

    /**
     * Writes the KBundle contents to a Parcel, typically in order for
     * it to be passed through an IBinder connection.
     * @param parcel The parcel to copy this bundle to.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel's allow-FDs setting is changed only for this write. The finally block
        // restores it even when writing throws, so the parcel's later writes are not affected.
        final boolean oldAllowFds = pushAllowFds(parcel, (mFlags & FLAG_ALLOW_FDS) != 0);
        try {
            super.writeToParcelInner(parcel, flags);
        } finally {
            restoreAllowFds(parcel, oldAllowFds);
        }
    }

    /**
     * Returns the value associated with the given key, or defaultValue if no
     * mapping of the desired type exists for the given key or if a null
     * value is explicitly associated with the key.
     *
     * @param key a String, or null
     * @param defaultValue the Byte default value.
     * @return the Byte value if it exists, or defaultValue.
     */
    @Override
    public Byte getByte( String key, byte defaultValue) {
        return super.getByte(key, defaultValue);
    }

    /**
     * Returns the value associated with the given key, or defaultValue if no
     * mapping of the desired type exists for the given key or if a null
     * value is explicitly associated with the key.
     *
     * @param key a String, or null
     * @param defaultValue the Character default value.
     * @return the Character value if it exists, or defaultValue.
     */
    @Override
    public char getChar(String key, char defaultValue) {
        return super.getChar(key, defaultValue);
    }

    /**
     * Returns the value associated with the given key, or defaultValue if
     * no mapping of the desired type exists for the given key or if a null
     * value is explicitly associated with the key.
     *
     * @param key a String, or null
     * @param defaultValue the Object default value.
     * @return the value of an item that previously added with putCharSequence
     * if one exists.
     *
     */
    @Override
    public  CharSequence getCharSequence(@NotNull String key, CharSequence defaultValue) {
        return super.getCharSequence(key, defaultValue);
    }

    /**
     * Returns the value associated with the given key, or defaultValue if no
     * mapping of the desired type exists for the given key or if a null
     * value is explicitly associated with the key.
     *
     * @param key a String, or null
     * @param defaultValue the Float default value.
     * @return the Float value if it exists, or defaultValue.
     */
    @Override
    public float getFloat(String key, float defaultValue) {
        return super.getFloat(key, defaultValue);
    }

    /**
     * Returns the value associated with the given key, or defaultValue if no
     * mapping of the desired type exists for the given key or if a null
     * value is explicitly associated with the key.
     *
     * @param key a String, or null
     * @param defaultValue the Short default value.
     * @return the Short value if it exists, or defaultValue.
     */
    @Override
    public short getShort(String key, short defaultValue) {
        return super.getShort(key, defaultValue);
    }

    public @Nullable android.util.Size getSize( @NotNull String key) {
        unparcel();
        Object o = mMap.get(key);
        try {
            return (android.util.Size)o;
        } catch (ClassCastException e) {
            typeWarning(key, o, "Size", e);
            return null;
        }
    }
}
