/*
 * Converts React Native bridge values to plain Java types: an int array from a ReadableArray and a
 * String-to-Integer HashMap from a ReadableMap.
 */
package app.core;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;

import java.util.HashMap;
import java.util.Map;

public class ReactBridgeUtils {
    public static int[] toIntArray(ReadableArray readableArray) {
        int[] lst = new int[readableArray.size()];
        // The array length is taken from the readable array's size, so every index read here lies
        // within it.
        for (int i = 0; i < lst.length; i++) {
            lst[i] = readableArray.getInt(i);
        }
        return lst;
    }

    public static Map<String, Integer> processMapping(ReadableMap map) {
        ReadableMapKeySetIterator readableMapKeySetIterator = map.keySetIterator();
        Map<String, Integer> mapResult = new HashMap<>();
        while (readableMapKeySetIterator.hasNextKey()) {
            String key = readableMapKeySetIterator.nextKey();
            // Each value is read through getInt, so every entry is taken as a number.
            mapResult.put(key, Integer.valueOf(map.getInt(key)));
        }
        return mapResult;
    }
}
