/*
 * Writes values of many kinds into an Android Parcel and reads them back, each value tagged by a
 * leading int type code. writeValue picks a code from the runtime type and hands off to a typed
 * writer, and readValue switches on that code to the matching reader. Collection readers call
 * readValue for each element, so nested lists, maps and arrays recurse through the same pair. Read
 * failures mostly come back as an ErrorObject instead of an exception, and the fill methods then
 * empty their collection. Parcelable creators found by reflection are cached per class loader in a
 * shared, synchronized map.
 */
package com.duowan.persistent.utils;

import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.persistent.Bundle.KBundle;
import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import app.core.MapUtils;
import app.core.ListUtils;

public class ParcelUtil {
    /**
     * Creator cache, keyed first by the loader passed to readParcelableCreator (null included) and
     * then by class name; every access happens inside a block synchronized on this map.
     */
    public static final HashMap<ClassLoader,HashMap<String,Parcelable.Creator<?>>> creatorCache =
            new HashMap<ClassLoader,HashMap<String, Parcelable.Creator<?>>>();

    //写入Bundle
    public static void writeBundle(Parcel sink, KBundle bundle) {
        // -1 marks a null bundle; readBundle treats any negative leading int as null.
        if (bundle == null) {
            sink.writeInt(-1);
            return;
        }
        // The bundle is copied before it is written, so writeToParcel runs on the copy and not on
        // the caller's instance.
        KBundle bundleCopy = new KBundle(bundle);
        bundleCopy.writeToParcel(sink, 0);
    }


    /**
     * Pairs with readCharSequence, which reads through TextUtils.CHAR_SEQUENCE_CREATOR.
     */
    public static void writeCharSequence(Parcel p, CharSequence val) {
        TextUtils.writeToParcel(val, p, 0);
    }

    /**
     * Layout is the length, then one TextUtils-encoded entry for each element; a null array is
     * just -1.
     */
    public static void writeCharSequenceArray(Parcel parcel, CharSequence[] array) {
        if (array != null) {
            int length = array.length;
            parcel.writeInt(length);
            for (int i = 0; i < length; i++) {
                writeCharSequence(parcel, array[i]);
            }
        } else {
            parcel.writeInt(-1);
        }
    }

    public static void writeDoubleArray(Parcel parcel, double[] array) {
        if (array != null) {
            int length = array.length;
            parcel.writeInt(length);
            for (int i = 0; i < length; i++) {
                parcel.writeDouble(array[i]);
            }
        } else {
            parcel.writeInt(-1);
        }
    }

    public static void writeIntArray(Parcel parcel, int[] array) {
        if (array != null) {
            int length = array.length;
            parcel.writeInt(length);
            for (int i = 0; i < length; i++) {
                parcel.writeInt(array[i]);

            }
        } else {
            parcel.writeInt(-1);
        }
    }

    /**
     * Each element goes through writeValue, so it carries its own type code and the list may mix
     * types; readArrayList reads it back with fillList.
     */
    public static void writeList(Parcel parcel, List list) {
        if (list == null) {
            parcel.writeInt(-1);
        } else {
            int size = list.size();
            parcel.writeInt(size);
            for (int i = 0; i < size; i++) {
                // The index is always below size, so the null default only applies if
                // ListUtils.get itself finds no element.
                Object valueAt = ListUtils.get(list, i, null);
                writeValue(parcel, valueAt);
            }
        }
    }

    public static void writeLongArray(Parcel parcel, long[] array) {
        if (array != null) {
            int length = array.length;
            parcel.writeInt(length);
            for (int i = 0; i < length; i++) {
                parcel.writeLong(array[i]);
            }
        } else {
            parcel.writeInt(-1);
        }
    }

    /**
     * Keys and values are both written through writeValue, so keys of any supported type work
     * despite the String-keyed signature of writeMapInternal.
     */
    public static void writeMap(Parcel parcel, Map map) {
        writeMapInternal(parcel, map);
    }

    /**
     * Layout is the class name, then the object's own writeToParcel data; a null string stands for
     * null, which readParcelableCreator turns into a null result.
     */
    public static void writeParcelable(Parcel out, Parcelable value, int parcelableFlags) {
        if (value == null) {
            out.writeString(null);
        } else {
            writeParcelableClassName(out, value);
            value.writeToParcel(out, parcelableFlags);
        }
    }

    public static void writeParcelableClassName(Parcel out, Parcelable value) {
        out.writeString(value.getClass().getName());
    }

    /**
     * The class name comes first so the reader can detect null and report the name in errors; the
     * object itself follows as one Java-serialized byte array.
     */
    public static void writeSerializable(Parcel out, Serializable s) {
        if (s == null) {
            out.writeString(null);
            return;
        }

        String name = s.getClass().getName();
        out.writeString(name);

        // Any IOException, including an object graph that is not serializable, is rethrown
        // unchecked. writeValue avoids that path by first probing with canSerialize.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(s);
            oos.close();

            out.writeByteArray(baos.toByteArray());
        } catch (IOException ioe) {
            throw new RuntimeException("Parcelable encountered " +
                    "IOException writing serializable object (name = " + name +
                    ")", ioe);
        }
    }

    public static void writeStringArray(Parcel parcel, String[] array) {
        if (array != null) {
            int length = array.length;
            parcel.writeInt(length);
            for (int i = 0; i < length; i++) {
                parcel.writeString(array[i]);
            }
        } else {
            parcel.writeInt(-1);
        }
    }

    /**
     * Only the class name reaches the parcel. Code 29 is read back by readNullObject, which
     * consumes the name and returns null.
     */
    public static void writeObjectWithClassName(Parcel parcel, Object value) {
        if (value == null) {
            parcel.writeString(null);
            return;
        }
        String clasName = value.getClass().getName();
        parcel.writeString(clasName);
        Gson gson = new Gson();
    }

    /**
     * The first matching branch wins, so order matters. A String matches code 0 before the
     * CharSequence check (10), and a Map gets 2 even if it is also Parcelable. Each code written
     * here must be handled by the same number in readValue.
     */
    public static void writeValue(Parcel parcel, Object object) {
        if (object == null) {
            // A null value is just -1, with no payload after it.
            parcel.writeInt(-1);
        } else if (object instanceof String) {
            parcel.writeInt(0);
            parcel.writeString((String) object);
        } else if (object instanceof Integer) {
            parcel.writeInt(1);
            parcel.writeInt(((Integer) object).intValue());
        } else if (object instanceof Map) {
            parcel.writeInt(2);
            writeMap(parcel, (Map) object);
        } else if (object instanceof KBundle) {
            parcel.writeInt(3);
            writeBundle(parcel, (KBundle) object);
        } else if (object instanceof Parcelable) {
            parcel.writeInt(4);
            writeParcelable(parcel, (Parcelable) object, 0);
        } else if (object instanceof Short) {
            parcel.writeInt(5);
            // Shorts and bytes are widened to a full int; readValue narrows them back with a cast.
            parcel.writeInt(((Short) object).intValue());
        } else if (object instanceof Long) {
            parcel.writeInt(6);
            parcel.writeLong(((Long) object).longValue());
        } else if (object instanceof Float) {
            parcel.writeInt(7);
            parcel.writeFloat(((Float) object).floatValue());
        } else if (object instanceof Double) {
            parcel.writeInt(8);
            parcel.writeDouble(((Double) object).doubleValue());
        } else if (object instanceof Boolean) {
            parcel.writeInt(9);
            // Booleans are written as 1 or 0, and readValue accepts only 1 as true.
            parcel.writeInt(((Boolean) object).booleanValue() ? 1 : 0);
        } else if (object instanceof CharSequence) {
            parcel.writeInt(10);
            writeCharSequence(parcel, (CharSequence) object);
        } else if (object instanceof List) {
            parcel.writeInt(11);
            writeList(parcel, (List) object);
        } else if (object instanceof SparseArray) {
            parcel.writeInt(12);
            writeSparseArray(parcel, (SparseArray<Object>) object);
        } else if (object instanceof boolean[]) {
            parcel.writeInt(23);
            writeBooleanArray(parcel, (boolean[]) object);
        } else if (object instanceof byte[]) {
            parcel.writeInt(13);
            parcel.writeByteArray((byte[]) object);
        } else if (object instanceof String[]) {
            parcel.writeInt(14);
            writeStringArray(parcel, (String[]) object);
        } else if (object instanceof CharSequence[]) {
            parcel.writeInt(24);
            writeCharSequenceArray(parcel, (CharSequence[]) object);
        } else if (object instanceof IBinder) {
            parcel.writeInt(15);
            parcel.writeStrongBinder((IBinder) object);
        } else if (object instanceof Parcelable[]) {
            parcel.writeInt(16);
            writeParcelableArray(parcel, (Parcelable[]) object, 0);
        } else if (object instanceof int[]) {
            parcel.writeInt(18);
            writeIntArray(parcel, (int[]) object);
        } else if (object instanceof long[]) {
            parcel.writeInt(19);
            writeLongArray(parcel, (long[]) object);
        } else if (object instanceof Byte) {
            parcel.writeInt(20);
            parcel.writeInt(((Byte) object).byteValue());
        } else if (object instanceof double[]) {
            parcel.writeInt(28);
            writeDoubleArray(parcel, (double[]) object);
        } else {
            Class<?> clazz = object.getClass();
            // Only an exact Object[] reaches code 17. An Integer[], for example, matches none of
            // the typed array checks and goes to the Serializable branch, since arrays are
            // Serializable.
            if (clazz.isArray() && clazz.getComponentType() == Object.class) {
                parcel.writeInt(17);
                writeObjectArray(parcel, (Object[]) object);
            } else if (object instanceof Serializable) {
                Serializable serializable = (Serializable) object;
                // canSerialize serializes the whole object once as a probe, so a serializable
                // object is encoded twice: once here and again in writeSerializable.
                if (canSerialize(parcel, serializable)) {
                    parcel.writeInt(21);
                    writeSerializable(parcel, serializable);
                } else {
                    // Serializable objects whose serialization throws still get a code, but only
                    // their class name is stored and they read back as null.
                    parcel.writeInt(29);
                    writeObjectWithClassName(parcel, object);
                }
            } else {
                // Unsupported values write -1, so the reader sees null and the stream stays
                // aligned.
                ArkUtils.crashIfDebug("ParcelUtil", "Parcel: unable to marshal value " + object);
                parcel.writeInt(-1);
            }
        }
    }

    /**
     * Succeeds only if a full ObjectOutputStream write finishes. NotSerializableException is an
     * IOException, so a non-serializable field anywhere in the graph makes this false. The parcel
     * argument is not used.
     */
    public static boolean canSerialize(Parcel parcel, Serializable serializable) {
        boolean serilaizable = true;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(serializable);
            oos.close();
        } catch (IOException e) {
            serilaizable = false;
        }
        return serilaizable;
    }

    public static boolean[] readBooleanArray(Parcel parcel) {
        int length = parcel.readInt();
        boolean[] array = null;
        // Each boolean takes a 4-byte int, so the length must fit in the bytes left. With 40 bytes
        // available, up to 10 is accepted. A negative or larger length yields null after consuming
        // only the length int.
        if (length >= 0 && length <= (parcel.dataAvail() >> 2)) {
            array = new boolean[length];
            for (int i = 0; i < length; i++) {
                array[i] = parcel.readInt() != 0;
            }
        }
        return array;
    }

    public static double[] readDoubleArray(Parcel parcel) {
        int length = parcel.readInt();
        double[] array = null;
        // Doubles take 8 bytes each, hence the shift by 3: 40 available bytes allow at most 5.
        if (length >= 0 && length <= (parcel.dataAvail() >> 3)) {
            array = new double[length];
            for (int i = 0; i < length; i++) {
                array[i] = parcel.readDouble();
            }
        }
        return array;
    }

    public static int[] readIntArray(Parcel parcel) {
        int length = parcel.readInt();
        int[] array = null;
        if (length >= 0 && length <= (parcel.dataAvail() >> 2)) {
            array = new int[length];
            for (int i = 0; i < length; i++) {
                array[i] = parcel.readInt();
            }
        }
        return array;
    }

    public static long[] readLongArray(Parcel parcel) {
        int length = parcel.readInt();
        long[] array = null;
        if (length >= 0 && length <= (parcel.dataAvail() >> 3)) {
            array = new long[length];
            for (int i = 0; i < length; i++) {
                array[i] = parcel.readLong();
            }
        }
        return array;
    }

    /**
     * A negative length yields null; otherwise elements are read through readValue into an array
     * of that size.
     */
    public static Object[] readObjectArray(Parcel parcel, ClassLoader loader) {
        int length = parcel.readInt();
        Object[] target = null;
        if (length >= 0) {
            target = new Object[length];
            fillObjectArray(parcel, target, length, loader);
        }
        return target;
    }

    /**
     * On an ErrorObject it stores a new Object[length] in that slot and stops. Later slots stay
     * null and the rest of the elements are left unread.
     */
    public static void fillObjectArray(Parcel parcel, Object[] target, int length, ClassLoader loader) {
        for (int i = 0; i < length; i++) {
            Object valueAt = readValue(parcel, loader);
            if (valueAt instanceof ErrorObject) {
                target[i] = new Object[length];
                return;
            }
            target[i] = valueAt;
        }
    }

    /**
     * Walks up from subclass until a generic superclass has raw type clazz, then returns its first
     * type argument canonicalized by Gson. For class Foo extends Base<String>, passing Foo.class
     * and Base.class gives String.class. It throws if no such superclass exists.
     */
    public static <T extends Type> T getSuperclassTypeParameter(Class<?> subclass, Type clazz) {
        for (; subclass != null; subclass = subclass.getSuperclass()) {
            Type type = subclass.getGenericSuperclass();
            if (type == null || type instanceof Class) {
                // There is no useful information for us in raw types, so keep going.
                continue;
            }

            ParameterizedType parameterized = (ParameterizedType) type;
            Type rawType = parameterized.getRawType();
            if (rawType.equals(clazz)) {
                // Only the first type argument is returned, whatever the parameterized
                // superclass's arity.
                Type superclassTypeParameter = parameterized.getActualTypeArguments()[0];
                return (T) $Gson$Types.canonicalize(superclassTypeParameter);
            }
        }
        throw new RuntimeException("Missing type parameter.");
    }

    /**
     * Negative length yields null. If an element fails to read, fillList empties the list, so the
     * caller gets an empty list rather than null.
     */
    public static ArrayList readArrayList(Parcel parcel, ClassLoader loader) {
        int length = parcel.readInt();
        ArrayList list = null;
        if (length >= 0) {
            list = new ArrayList(length);
            fillList(parcel, list, length, loader);
        }
        return list;
    }

    /**
     * The leading int decides null-ness; when it is non-negative, it is passed to the KBundle
     * constructor, which reads the rest of the bundle from the parcel.
     */
    public static KBundle readBundle(Parcel parcel, ClassLoader loader) {
        int length = parcel.readInt();
        if (length < 0) {
            if (ArkValue.debuggable()) {
                KLog.debug("ParcelUtil", "null bundle: length="+length);
            }
            return null;
        }
        final KBundle bundle = new KBundle(parcel, length);

        // A null loader leaves the bundle's own class loader setting unchanged.
        if (loader != null) {
            bundle.setClassLoader(loader);
        }
        return bundle;
    }

    public static final CharSequence readCharSequence(Parcel parcel) {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    public static CharSequence[] readCharSequenceArray(Parcel parcel) {
        CharSequence[] cs = null;
        int length = parcel.readInt();
        if (length >= 0) {
            cs = new CharSequence[length];
            for (int i = 0; i < length; i++) {
                cs[i] = readCharSequence(parcel);
            }
        }
        return cs;
    }

    /**
     * The length is used both as the initial capacity and as the number of key/value pairs fillMap
     * reads.
     */
    public static HashMap readHashMap(Parcel parcel, ClassLoader loader) {
        int length = parcel.readInt();
        HashMap map = null;
        if (length >= 0) {
            map = new HashMap(length);
            fillMap(parcel, map, length, loader);
        }
        return map;
    }

    /**
     * Reads the class name written for code 29 so the parcel position advances past it; the value
     * always comes back as null.
     */
    public static Object readNullObject(Parcel parcel) {
        String name = parcel.readString();
        if (name == null) {
        }
        return null;
    }

    /**
     * Reads elements through readValue until length reaches zero or one comes back as an
     * ErrorObject. In that case the list is cleared and the remaining elements stay unread in the
     * parcel.
     */
    public static void fillList(Parcel parcel, List list, int length,ClassLoader loader) {
        while (length > 0) {
            Object valueAt = readValue(parcel, loader);
            if (valueAt instanceof ErrorObject) {
                ListUtils.clear(list);
                return;
            }
            ListUtils.add(list, valueAt);
            length--;
        }
    }
    /**
     * Reads keys and values in alternation, matching writeMapInternal. Both of a pair are read
     * before checking, and an ErrorObject in either clears the whole map.
     */
    public static void fillMap(Parcel parcel,Map map,int length,ClassLoader loader){
        while (length > 0) {
            final Object key = readValue(parcel,loader);
            final Object val = readValue(parcel,loader);
            if(key instanceof ErrorObject || val instanceof ErrorObject){
                MapUtils.clear(map);
                return;
            }
            MapUtils.put(map, key, val);
            length--;
        }
    }

    /**
     * Expects a count, then for each item a class name followed by the data that
     * Parcel.readParcelable consumes. The named class's loader is used for each item, so items
     * from different loaders can share one list.
     */
    public static void parcelMultiParcelableList(Parcel parcel,
                                                 @NotNull List<Parcelable> parcelables){
        final int count = parcel.readInt();
        for(int i = 0;i<count;i++){
            String clsName = parcel.readString();
            try{
                // Class.forName throws for an unknown name. Items added before that stay in the
                // list and later ones are not read.
                Parcelable p = parcel.readParcelable(Class.forName(clsName).getClassLoader());
                ListUtils.add(parcelables, p);
            }catch (ClassNotFoundException ex){
                ex.printStackTrace();
                ArkUtils.crashIfDebug("MultiplyVideoComponent", ex);
                return;
            }
        }
    }

    /**
     * Unlike writeParcelableArray's entries, which use writeParcelable here, each entry is read
     * with the platform Parcel.readParcelable.
     */
    public static Parcelable[] readParcelableArray(Parcel parcel, ClassLoader loader) {
        int length = parcel.readInt();
        Parcelable[] pl = null;
        if (length >= 0) {
            pl = new Parcelable[length];
            for (int i = 0; i < length; i++) {
                pl[i] = parcel.readParcelable(loader);
            }
        }
        return pl;
    }

    /**
     * The leading class name only signals null and labels errors; the object itself is rebuilt
     * from the following byte array. IO and class-lookup failures return an ErrorObject, which is
     * itself Serializable, instead of throwing.
     */
    public static final Serializable readSerializable(Parcel parcel, final ClassLoader loader) {
        String name = parcel.readString();
        if (name == null) {
            return null;
        }
        byte[] serializeData = parcel.createByteArray();
        final ByteArrayInputStream bais = new ByteArrayInputStream(serializeData);
        try {
            // resolveClass is overridden so serialized classes resolve against the supplied
            // loader, without running static initializers.
            ObjectInputStream ois = new ObjectInputStream(bais) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass classDesc) throws IOException, ClassNotFoundException {
                    Class<?> clazz = null;
                    if (loader != null) {
                        // Class.forName throws instead of returning null. So with a non-null
                        // loader a missing class leads to the ClassNotFoundException catch, and
                        // the default resolution below is reached only when loader is null.
                        clazz = Class.forName(classDesc.getName(), false, loader);
                    }
                    if (clazz != null) {
                        return clazz;
                    }
                    return super.resolveClass(classDesc);
                }
            };
            return (Serializable) ois.readObject();
        } catch (IOException ioe) {
            return new ErrorObject("Parcelable encountered IOException reading a Serializable object (name = " + name +
                    ")" +
                    ioe.getMessage()
            );
        } catch (ClassNotFoundException cnfe) {
            return new ErrorObject("Parcelable encountered ClassNotFoundException reading a Serializable object (name = " + name +
                    ")" +
                    cnfe

            );
        }
    }

    /**
     * A null class name yields null. ClassLoaderCreator instances get the loader, so nested values
     * inside the object can resolve classes through it.
     */
    public static <T extends Parcelable> T readParcelable(Parcel parcel,
                                                          ClassLoader loader) {
        Parcelable.Creator<?> creator = readParcelableCreator(parcel, loader);
        if (creator == null) {
            return null;
        }
        if (creator instanceof Parcelable.ClassLoaderCreator<?>) {
            Parcelable.ClassLoaderCreator<?> classLoaderCreator = (Parcelable.ClassLoaderCreator<?>) creator;
            return (T) classLoaderCreator.createFromParcel(parcel, loader);
        }
        return (T) creator.createFromParcel(parcel);
    }

    /**
     * Looks up a Parcelable.Creator by the class name read from the parcel. Reflection runs only
     * on a cache miss, and the lock is held throughout, so concurrent readers wait. Every failure
     * throws BadParcelableException instead of returning an ErrorObject.
     */
    public static Parcelable.Creator<?> readParcelableCreator(Parcel parcel,
                                                              ClassLoader loader) {
        String name = parcel.readString();
        if (name == null) {
            return null;
        }
        Parcelable.Creator<?> creator;
        synchronized (ParcelUtil.creatorCache) {
            // The cache is keyed by the loader as passed in, before any null fallback below, so
            // null-loader lookups share one entry.
            HashMap<String, Parcelable.Creator<?>> map = MapUtils.get(creatorCache, loader, null);
            if (map == null) {
                map = new HashMap<>();
                MapUtils.put(ParcelUtil.creatorCache, loader, map);
            }
            creator = MapUtils.get(map, name, null);
            if (creator == null) {
                try {
                    // If there is no loader, we use the loader of the Parcel class
                    if (loader == null) {
                        // Swapping the loader here does not change the cache key chosen above.
                        loader = parcel.getClass().getClassLoader();
                    }
                    Class<?> parcelableClass
                            = Class.forName(name, false /* initialize */, loader);
                    if (!Parcelable.class.isAssignableFrom(parcelableClass)) {
                        throw new BadParcelableException("Parcelable protocol requires that the "
                                + "class implements Parcelable");
                    }

                    // getField finds only public fields, so a non-public CREATOR leads to
                    // NoSuchFieldException and the error below.
                    final Field f = parcelableClass.getField("CREATOR");
                    if ((f.getModifiers() & Modifier.STATIC) == 0) {
                        throw new BadParcelableException("Parcelable protocol requires "
                                + "the CREATOR object to be static on class " + name);
                    }
                    Class<?> creatorType = f.getType();
                    if (!Parcelable.Creator.class.isAssignableFrom(creatorType)) {
                        // Fail before calling Field.get(), not after, to avoid initializing
                        // parcelableClass unnecessarily.
                        throw new BadParcelableException("Parcelable protocol requires a "
                                + "Parcelable.Creator object called "
                                + "CREATOR on class " + name);
                    }
                    // Reading the static field with a null receiver initializes the class if
                    // needed.
                    creator = (Parcelable.Creator<?>) f.get(null);
                } catch (IllegalAccessException e) {
                    Log.e("ParcelUtil", "Illegal access when unmarshalling: "
                            + name, e);
                    throw new BadParcelableException(
                            "IllegalAccessException when unmarshalling: " + name);
                } catch (ClassNotFoundException e) {
                    Log.e("ParcelUtil", "Class not found when unmarshalling: "
                            + name, e);
                    throw new BadParcelableException(
                            "ClassNotFoundException when unmarshalling: " + name);
                } catch (NoSuchFieldException e) {
                    throw new BadParcelableException("Parcelable protocol requires a "
                            + "Parcelable.Creator object called "
                            + "CREATOR on class " + name);
                }
                if (creator == null) {
                    throw new BadParcelableException("Parcelable protocol requires a "
                            + "non-null Parcelable.Creator object called " + "CREATOR on class " + name);
                }
                // Only a non-null creator that passed every check reaches the cache.
                map.put(name, creator);
            }
        }
        return creator;
    }

    /**
     * Negative length yields null; otherwise length key/value pairs are read by fillSparseArray.
     */
    public static SparseArray readSparseArray(Parcel parcel, ClassLoader loader) {
        int length = parcel.readInt();
        SparseArray sparseArray = null;
        if (length >= 0) {
            sparseArray = new SparseArray(length);
            fillSparseArray(parcel, sparseArray, length, loader);
        }
        return sparseArray;
    }

    /**
     * Each entry is a raw int key followed by a readValue-encoded value, matching
     * writeSparseArray. An ErrorObject clears the array and stops.
     */
    public static void fillSparseArray(Parcel parcel, SparseArray sparseArray,
                                        int length, ClassLoader loader) {
        while (length > 0) {
            int key = parcel.readInt();
            Object val = readValue(parcel, loader);
            if (val instanceof ErrorObject) {
                sparseArray.clear();
                return;
            }
            sparseArray.append(key, val);
            length--;
        }
    }

    public static SparseBooleanArray readSparseBooleanArray(Parcel parcel) {
        int length = parcel.readInt();
        SparseBooleanArray array = null;
        if (length >= 0) {
            array = new SparseBooleanArray(length);
            fillSparseBooleanArray(parcel, array, length);
        }
        return array;
    }

    /**
     * Each entry is an int key and a single byte; only a byte of 1 reads as true. writeValue never
     * emits code 22, so this layout is filled only by data written elsewhere.
     */
    public static void fillSparseBooleanArray(Parcel parcel, SparseBooleanArray array, int length) {
        while (length > 0) {
            int key = parcel.readInt();
            byte value = parcel.readByte();
            array.append(key, value == 1 ? true : false);
            length--;
        }
    }

    public static String[] readStringArray(Parcel parcel) {
        String[] array =null;
        int length = parcel.readInt();
        if (length >= 0) {
            array = new String[length];
            for (int i = 0; i < length; i++) {
                array[i] = parcel.readString();
            }
        }
        return array;
    }

    /**
     * Writes the entry count, then each key and value through writeValue in iteration order. A
     * null map is -1.
     */
    public static void writeMapInternal(Parcel out, Map<String, Object> val) {
        if (val == null) {
            out.writeInt(-1);
            return;
        }
        // If MapUtils.entrySet returns null, neither a count nor entries are written.
        Set<Map.Entry<String,Object>> entrys = MapUtils.entrySet(val);
        if (entrys != null) {
            out.writeInt(entrys.size());
            for (Map.Entry<String,Object> entry : entrys) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                writeValue(out,key);
                writeValue(out,value);
            }
        }
    }

    /**
     * Each element is written with writeParcelable, so a null element becomes a null class name
     * inside the array.
     */
    public static <T extends Parcelable> void writeParcelableArray(Parcel dest, T[] value, int parcelableFlags) {
        if (value != null) {
            int count = value.length;
            dest.writeInt(count);
            for (int i = 0; i < count; i++) {
                writeParcelable(dest,value[i],parcelableFlags);
            }
        } else {
            dest.writeInt(-1);
        }
    }

    /**
     * Writes keys in index order, each followed by its value through writeValue.
     */
    public static void writeSparseArray(Parcel parcel, SparseArray<Object> array) {
        if (array == null) {
            parcel.writeInt(-1);
            return;
        }
        int N = array.size();
        parcel.writeInt(N);
        for (int i = 0; i < N; i++) {
            parcel.writeInt(array.keyAt(i));
            writeValue(parcel, array.valueAt(i));
        }
    }

    /**
     * Reads the type code, then dispatches to the reader paired with the writer writeValue used
     * for it. Code 22 is accepted though writeValue never writes it, and any code without a case
     * returns an ErrorObject instead of throwing.
     */
    public static Object readValue(Parcel parcel, ClassLoader loader) {
        int type = parcel.readInt();
        switch (type) {
            case -1:
                return null;
            case 0:
                return parcel.readString();
            case 1:
                return parcel.readInt();
            case 2:
                return readHashMap(parcel, loader);
            case 3:
                return readBundle(parcel, loader);
            case 4:
                return readParcelable(parcel, loader);
            case 5:
                // The int written for a Short is narrowed back, which restores the original value.
                return (short) parcel.readInt();
            case 6:
                return parcel.readLong();
            case 7:
                return parcel.readFloat();
            case 8:
                return parcel.readDouble();
            case 9:
                int value = parcel.readInt();
                // Anything other than 1 reads as false.
                boolean isValue = value == 1;
                return isValue;
            case 10:
                return readCharSequence(parcel);
            case 11:
                return readArrayList(parcel, loader);
            case 12:
                return readSparseArray(parcel, loader);
            case 13:
                return parcel.createByteArray();
            case 14:
                return readStringArray(parcel);
            case 15:
                return parcel.readStrongBinder();
            case 16:
                return readParcelableArray(parcel, loader);
            case 17:
                return readObjectArray(parcel, loader);
            case 18:
                return readIntArray(parcel);
            case 19:
                return readLongArray(parcel);
            case 20:
                return readByte(parcel);
            case 21:
                return readSerializable(parcel, loader);
            case 22:
                return readSparseBooleanArray(parcel);
            case 23:
                return readBooleanArray(parcel);
            case 24:
                return readCharSequenceArray(parcel);
            case 28:
                return readDoubleArray(parcel);
            case 29:
                // Code 29 carries only a class name, so the value is always lost and comes back as
                // null.
                return readNullObject(parcel);
            default:
                // The type code int was just read, so stepping back 4 bytes reports the offset
                // where it started.
                final int off = parcel.dataPosition() - 4;
                return new ErrorObject("Parcel " + parcel + ": Unmarshalling unknown type code " + type + " at offset " + off);
        }
    }

    /**
     * Elements are written through writeValue, so readObjectArray can restore mixed element types.
     */
    public static void writeObjectArray(Parcel dest, Object[] value) {
        if (value == null) {
            dest.writeInt(-1);
        } else {
            final int count = value.length;
            dest.writeInt(count);
            for (int i = 0; i < count; i++) {
                writeValue(dest, value[i]);
            }
        }
    }

    /**
     * writeValue stores a Byte sign-extended in an int. For -1 the int is 0xFFFFFFFF, masking
     * gives 255, and the byte cast turns that back into -1.
     */
    public static byte readByte(Parcel parcel) {
        return (byte) (parcel.readInt() & 255);
    }

    /**
     * Writes each element as a 4-byte int, 1 or 0, after the length, which readBooleanArray's size
     * check relies on; a null array is -1.
     */
    public static void writeBooleanArray(Parcel parcel, boolean[] array) {
        if (array != null) {
            int length = array.length;
            parcel.writeInt(length);
            for (int i = 0; i < length; i++) {
                int value;
                if (array[i]) {
                    value = 1;
                } else {
                    value = 0;
                }
                parcel.writeInt(value);
            }
            return;
        }
        parcel.writeInt(-1);
    }

    /**
     * Sentinel that readers return instead of throwing; the fill methods check for it with
     * instanceof and empty their collection.
     */
    public static class ErrorObject implements Serializable, Parcelable {
        /**
         * Holds the failure text. It is not carried through a parcel, since writeToParcel writes
         * nothing and the Parcel constructor reads nothing.
         */
        public String mInfo = "";

        public ErrorObject(String info) {
            mInfo = info;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        /**
         * Creates an ErrorObject without reading from the parcel, so it pairs only with the empty
         * writeToParcel above.
         */
        public static final Parcelable.Creator<ErrorObject> CREATOR =
                new Parcelable.Creator<ErrorObject>() {
                    public ErrorObject createFromParcel(Parcel in) {
                        return new ErrorObject(in);
                    }

                    public ErrorObject[] newArray(int size) {
                        return new ErrorObject[size];
                    }
                };
        public ErrorObject(Parcel in) {
            //empty, not parcelable
        }

    }
}
