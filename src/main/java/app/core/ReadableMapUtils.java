/*
 * Reads a required key from a React Native ReadableMap. If the key is missing, it throws
 * JSApplicationCausedNativeException with the caller's message instead of NoSuchKeyException.
 * Other failures, such as a value of the wrong type, propagate unchanged, and getString may still
 * return null for a present key.
 */
package app.core;

import com.facebook.react.bridge.JSApplicationCausedNativeException;
import com.facebook.react.bridge.NoSuchKeyException;
import com.facebook.react.bridge.ReadableMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ReadableMapUtils {
    public static int getInt(ReadableMap map, @Nonnull String key, String exceptMessage) {
        try{
            return map.getInt(key);
        }catch (NoSuchKeyException noSuchKeyException){
            throw new JSApplicationCausedNativeException(exceptMessage);
        }
    }

    @Nullable
    public static String getString(ReadableMap map, @Nonnull String key, String exceptMessage) {
        try{
            return map.getString(key);
        }catch (NoSuchKeyException noSuchKeyException){
            throw new JSApplicationCausedNativeException(exceptMessage);
        }
    }
}
