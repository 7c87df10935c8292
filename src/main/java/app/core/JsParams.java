/*
 * Reads typed values from an object expected to be a Map, falling back to false or null instead of
 * throwing.
 */
package app.core;

import android.annotation.SuppressLint;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

import java.util.Map;

public class JsParams {

    /**
     * A Boolean value is returned as is and any String is parsed, so only a true Boolean or a
     * case-insensitive "true" yields true. A non-Map input, a missing key, or a non-String value
     * whose cast fails and is caught yields false.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public static Boolean parseBoolean(Object jsValue, String key){
        try {
            if(!(jsValue instanceof Map)){
                return false;
            }
            Map mapObject = (Map) jsValue;
            if(MapUtils.containsKey(mapObject, key,false)){
                Object obj = MapUtils.get(mapObject,key,null);
                if (obj instanceof Boolean){
                    return (Boolean) obj;
                }
                return Boolean.parseBoolean((String) obj);
            }
        }catch (Exception e){
            if(ArkValue.debuggable()) {
                KLog.debug("JsParamsHelper", "parseBoolean %s", e);
            }
        }
        return Boolean.FALSE;
    }

    /**
     * Non-Map input or a missing key gives null; a value that is not a String fails the cast, is
     * caught, and also gives null.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public static String parseString(Object jsValue, String key){
        try {
            if(!(jsValue instanceof Map)){
                return null;
            }
            Map mapObject = (Map) jsValue;
            if(MapUtils.containsKey(mapObject, key,false)){
                return (String) MapUtils.get(mapObject,key,null);
            }
        }catch (Exception e){
            if (ArkValue.debuggable()){
                KLog.debug("JsParamsHelper","parseString %s",e);
            }

        }
        return null;
    }
}
