/*
 * Converts Android Bundles, arrays and Lists into React Native WritableMap and WritableArray
 * values, recursing into nested containers. toWritableMap, toWritableArray and listToWritableArray
 * call one another for nested values. toLoadedBundle turns a Bundle into a WritableMap and back
 * into a Bundle, but only when RN dynamic resources report as loaded. Values whose type matches no
 * branch are dropped without error.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcelable;

import com.duowan.kiwi.api.DynamicResModuleTag;
import com.duowan.kiwi.api.IDynamicResInterceptor;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import java.util.Iterator;
import java.util.List;

public class RnBundleUtil {
    /**
     * Chooses a branch by the runtime array type. Any other array type, such as long[] or
     * Object[], gives an empty array. Floats are widened to double, e.g. 0.5f becomes 0.5.
     */
    public static WritableArray toWritableArray(Object objects) {
        WritableArray array = new WritableNativeArray();
        int i;
        if(objects instanceof String[]) {
            String[] strings = (String[])objects;
            int length = strings.length;

            for(i = 0; i < length; ++i) {
                String item = strings[i];
                array.pushString(item);
            }
        } else if(objects instanceof Bundle[]) {
            Bundle[] bundles = (Bundle[])objects;
            int length = bundles.length;

            for(i = 0; i < length; ++i) {
                Bundle item = bundles[i];
                array.pushMap(toWritableMap(item));
            }
        } else if(objects instanceof int[]) {
            int[] ints = (int[])objects;
            int length = ints.length;

            for(i = 0; i < length; ++i) {
                int item = ints[i];
                array.pushInt(item);
            }
        } else if(objects instanceof float[]) {
            float[] floats = (float[])objects;
            int length = floats.length;

            for(i = 0; i < length; ++i) {
                float item = floats[i];
                array.pushDouble((double)item);
            }
        } else if(objects instanceof double[]) {
            double[] doubles = (double[])objects;
            int length = doubles.length;

            for(i = 0; i < length; ++i) {
                double item = doubles[i];
                array.pushDouble(item);
            }
        } else if(objects instanceof boolean[]) {
            boolean[] booleans = (boolean[])objects;
            int length = booleans.length;

            for(i = 0; i < length; ++i) {
                boolean item = booleans[i];
                array.pushBoolean(item);
            }
        } else if(objects instanceof Parcelable[]) {
            Parcelable[] parcelables = (Parcelable[])objects;
            int length = parcelables.length;

            for(i = 0; i < length; ++i) {
                Parcelable item = parcelables[i];
                if(item instanceof Bundle) {
                    array.pushMap(toWritableMap((Bundle)item));
                }
            }
        }

        return array;
    }

    /**
     * Maps each key by its value's type. Null stays null, and arrays, Bundles and Lists recurse.
     * An Integer stays an int, while any other Number, such as a Long 5, becomes the double 5.0.
     * Unmatched types, such as Character, are left out of the map.
     */
    public static WritableMap toWritableMap(Bundle bundle) {
        WritableMap map = new WritableNativeMap();
        Iterator iterator = bundle.keySet().iterator();

        // The outer loop runs only once, because the return after the inner loop ends it.
        while(true) {
            while(iterator.hasNext()) {
                String list = (String)iterator.next();
                Object value = bundle.get(list);
                if(value == null) {
                    map.putNull(list);
                } else if(value.getClass().isArray()) {
                    map.putArray(list, toWritableArray(value));
                } else if(value instanceof String) {
                    map.putString(list, (String)value);
                } else if(value instanceof Number) {
                    if(value instanceof Integer) {
                        map.putInt(list, ((Integer)value).intValue());
                    } else {
                        map.putDouble(list, ((Number)value).doubleValue());
                    }
                } else if(value instanceof Boolean) {
                    map.putBoolean(list, ((Boolean)value).booleanValue());
                } else if(value instanceof Bundle) {
                    map.putMap(list, toWritableMap((Bundle)value));
                } else if(value instanceof List) {
                    List valueList = (List)value;
                    map.putArray(list, listToWritableArray(valueList));
                }
            }

            return map;
        }
    }

    /**
     * Uses the same per-element rules as toWritableMap. Null elements are pushed as null so
     * positions are kept, but unmatched elements are skipped, which moves later elements down.
     */
    public static WritableArray listToWritableArray(List list) {
        WritableArray array = new WritableNativeArray();
        Iterator iterator = list.iterator();

        while(true) {
            while(true) {
                while(iterator.hasNext()) {
                    Object value = iterator.next();
                    if(value == null) {
                        array.pushNull();
                    } else if(value.getClass().isArray()) {
                        array.pushArray(toWritableArray(value));
                    } else if(value instanceof Bundle) {
                        array.pushMap(toWritableMap((Bundle)value));
                    } else if(value instanceof List) {
                        List nestedList = (List)value;
                        array.pushArray(listToWritableArray(nestedList));
                    } else if(value instanceof String) {
                        array.pushString((String)value);
                    } else if(value instanceof Integer) {
                        array.pushInt(((Integer)value).intValue());
                    } else if(value instanceof Number) {
                        array.pushDouble(((Number)value).doubleValue());
                    } else if(value instanceof Boolean) {
                        array.pushBoolean(((Boolean)value).booleanValue());
                    }
                }

                return array;
            }
        }
    }

    /**
     * @param data 待转换Bundle
     */
    public static Bundle toLoadedBundle(Bundle data) {
        // Returns null both when RN resources are not loaded and when the lookup or conversion
        // throws, so callers cannot tell these cases apart.
        try {
            //仅在RN动态资源加载成功时进行转换
            if (ServiceCenter2.getService(IDynamicResInterceptor.class).isModuleDynamicResLoadedSuccess(DynamicResModuleTag.RN)) {
                return Arguments.toBundle(toWritableMap(data));
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
