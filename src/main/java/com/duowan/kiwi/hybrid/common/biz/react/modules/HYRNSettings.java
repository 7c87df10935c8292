/*
 * A native module registered as HYRNSettingsData that lets JavaScript read and write key-value
 * settings in the Config store. Booleans and strings are stored as they are. Objects are converted
 * to JSON, stored as strings and parsed back into maps on read. When there is no React application
 * context, promise-based getters reject with code -1, synchronous getters return defaults, and
 * setters and remove only log an error.
 */
package com.duowan.kiwi.hybrid.common.biz.react.modules;

import android.text.TextUtils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.ReactLog;
import app.core.ReactConvertHelper2;
import com.dallevex.mtp.utils.Config;

import org.json.JSONObject;

public class HYRNSettings extends ReactContextBaseJavaModule {

    public static final String REACT_CLASS = "HYRNSettingsData";
    public static final String TAG = REACT_CLASS;

    public HYRNSettings(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactMethod
    public void getBoolValueForKey(String key, Promise promise){
        if(getReactApplicationContext() != null) {
            // A missing key reads as false.
            boolean result = Config.getInstance(getReactApplicationContext()).getBoolean(key, false);
            ReactLog.info(TAG,"getBoolValueForKey,%s=%b", key, result);
            promise.resolve(result);
        }else{
            ReactLog.error(TAG, "getBoolValueForKey,getReactApplicationContext=null");
            promise.reject("-1", "context is null");
        }
    }

    @ReactMethod
    public void getObjectValueForKey(String key, Promise promise){
        if(getReactApplicationContext() != null) {
            // Object values are stored as JSON text, so reading one means fetching the string and
            // parsing it back.
            String result = Config.getInstance(getReactApplicationContext()).getString(key, null);
            if(TextUtils.isEmpty(result)){
                // A missing or empty stored string resolves with an empty map rather than
                // rejecting.
                promise.resolve(Arguments.createMap());
            }else{
                try {
                    ReactLog.info(TAG,"getObjectValueForKey=%s", result);
                    // Text that is not a JSON object, or that fails conversion, rejects with code
                    // -2.
                    promise.resolve(ReactConvertHelper2.jsonToWritableMap(new JSONObject(result)));
                }catch (Exception e){
                    ReactLog.error(TAG, "can not parse json object");
                    promise.reject("-2",  "can not parse json object");
                }
            }
        }else{
            ReactLog.error(TAG, "getObjectValueForKey,getReactApplicationContext=null");
            promise.reject("-1", "context is null");
        }
    }

    @ReactMethod
    public void getStringValueForKey(String key, Promise promise){
        if(getReactApplicationContext() != null) {
            String result = Config.getInstance(getReactApplicationContext()).getString(key, null);
            ReactLog.info(TAG,"getStringValueForKey,%s=%s", key, result);
            // A missing key resolves with null.
            promise.resolve(result);
        }else{
            ReactLog.error(TAG, "getStringValueForKey,getReactApplicationContext=null");
            promise.reject("-1", "context is null");
        }
    }

    @ReactMethod
    public void removeValueForKey(String key){
        if(getReactApplicationContext() != null) {
            ReactLog.info(TAG,"removeValueForKey=%s");
            // Removal happens only when a context exists; with no context, the key is left in
            // place and only an error is logged.
            Config.getInstance(getReactApplicationContext()).remove(key);
        }else{
            ReactLog.error(TAG, "removeValueForKey,getReactApplicationContext=null");
        }
    }

    @ReactMethod
    public void setBoolValue(String key, boolean value){
        if(getReactApplicationContext() != null) {
            ReactLog.info(TAG,"setBoolValue,%s=%b", key, value);
            Config.getInstance(getReactApplicationContext()).setBoolean(key, value);
        }else{
            ReactLog.error(TAG, "setBoolValue,getReactApplicationContext=null");
        }
    }

    @ReactMethod
    public void setObjectValue(String key, ReadableMap value){
        if(getReactApplicationContext() != null) {
            // The map is stored as its JSON string. When conversion yields null, nothing is
            // written and nothing is logged.
            JSONObject json = ReactConvertHelper2.readableMapToJson(value);
            if(json != null) {
                ReactLog.info(TAG,"setObjectValue=%s", json.toString());
                Config.getInstance(getReactApplicationContext()).setString(key, json.toString());
            }
        }else{
            ReactLog.error(TAG, "setObjectValue,getReactApplicationContext=null");
        }
    }

    @ReactMethod
    public void setStringValue(String key, String value){
        if(getReactApplicationContext() != null) {
            ReactLog.info(TAG,"setStringValue,%s=%s", key, value);
            Config.getInstance(getReactApplicationContext()).setString(key, value);
        }else{
            ReactLog.error(TAG, "setStringValue,getReactApplicationContext=null");
        }
    }

    /**
     * A blocking synchronous form of getBoolValueForKey. A missing key and a missing context both
     * return false, so the caller cannot tell them apart.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public boolean syncGetBoolValueForKey(String key){
        if(getReactApplicationContext() != null) {
            boolean result = Config.getInstance(getReactApplicationContext()).getBoolean(key, false);
            ReactLog.info(TAG,"getBoolValueForKey,%s=%b", key, result);
            return result;
        }else{
            ReactLog.error(TAG, "getBoolValueForKey,getReactApplicationContext=null");
            return false;
        }
    }

    /**
     * A blocking synchronous form of getObjectValueForKey. Unlike the promise form, a parse
     * failure or a missing context returns an empty map instead of an error, so callers always
     * receive a map.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public WritableMap syncGetObjectValueForKey(String key){
        if(getReactApplicationContext() != null) {
            String result = Config.getInstance(getReactApplicationContext()).getString(key, null);
            if(TextUtils.isEmpty(result)){
                return Arguments.createMap();
            }else{
                try {
                    ReactLog.info(TAG,"getObjectValueForKey=%s", result);
                    return ReactConvertHelper2.jsonToWritableMap(new JSONObject(result));
                }catch (Exception e){
                    ReactLog.error(TAG, "can not parse json object");
                    return Arguments.createMap();
                }
            }
        }else{
            ReactLog.error(TAG, "getObjectValueForKey,getReactApplicationContext=null");
            return Arguments.createMap();
        }
    }
}
