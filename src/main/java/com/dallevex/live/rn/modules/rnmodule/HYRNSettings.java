/*
 * Lets JS keep simple settings in Config under the module name HYRNSettingsData. Booleans are
 * stored and read directly. Objects are stored as JSON text, which getObjectValueForKey parses
 * back into a map. Each method first checks for a React context. When it is missing, methods with
 * a promise reject with "context is null", while the setters and remove only log.
 */
package com.dallevex.live.rn.modules.rnmodule;

import android.text.TextUtils;

import com.dallevex.mtp.utils.Config;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.ReactLog;
import app.core.ReactConvertHelper2;

import org.json.JSONObject;

public class HYRNSettings extends ReactContextBaseJavaModule {

    public static final String TAG = "HYRNSettings";
    public static final String REACT_CLASS = "HYRNSettingsData";

    public HYRNSettings(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }




    @ReactMethod
    public void getBoolValueForKey(String key, Promise promise) {
        if (getReactApplicationContext() != null) {
            // A missing key reads as false, so JS cannot tell an unset key from one set to false.
            boolean value = Config.getInstance(getReactApplicationContext()).getBoolean(key, false);
            ReactLog.info(TAG, "getBoolValueForKey,%s=%b", key, value);
            promise.resolve(value);
        } else {
            ReactLog.error(TAG, "getBoolValueForKey,getReactApplicationContext=null");
            promise.reject(REACT_CLASS, "context is null");
        }

    }

    @ReactMethod
    public void getObjectValueForKey(String key, Promise promise) {
        if (getReactApplicationContext() != null) {
            String value = Config.getInstance(getReactApplicationContext()).getString(key, null);
            // A missing or empty stored value resolves an empty map rather than a rejection, so
            // callers see {} for an unset key.
            if (TextUtils.isEmpty(value) == true) {
                ReadableMap readableMap = Arguments.createMap();
                promise.resolve(readableMap);
            } else {
                WritableMap result;
                try {
                    ReactLog.info(TAG, "getObjectValueForKey=%s", value);
                    // Text such as {"a":1} parses and is handed to ReactConvertHelper2; any
                    // exception from the parse or the conversion rejects the promise instead.
                    JSONObject jsonObject = new JSONObject(value);
                    result = ReactConvertHelper2.jsonToWritableMap(jsonObject);
                    promise.resolve(result);
                } catch (Exception e) {
                    ReactLog.error(TAG, "can not parse json object");
                    promise.reject(REACT_CLASS, "can not parse json object");
                }
            }
        } else {
            ReactLog.error(TAG, "getObjectValueForKey,getReactApplicationContext=null");
            promise.reject(REACT_CLASS, "context is null");
        }

    }

    @ReactMethod
    public void removeValueForKey(String key) {
        if (getReactApplicationContext() != null) {
            ReactLog.info(TAG, "removeValueForKey=%s", key);
            // Removal returns no promise, so JS gets no confirmation or error back.
            Config.getInstance(getReactApplicationContext()).remove(key);
        } else {
            ReactLog.error(TAG, "removeValueForKey,getReactApplicationContext=null");
        }
    }

    @ReactMethod
    public void setBoolValue(String key, boolean b) {
        if (getReactApplicationContext() != null) {
            ReactLog.info(TAG, "setBoolValue,%s=%b", key, b);
            Config.getInstance(getReactApplicationContext()).setBoolean(key, b);
        } else {
            ReactLog.error(TAG, "setBoolValue,getReactApplicationContext=null");
        }
    }

    @ReactMethod
    public void setObjectValue(String key, ReadableMap value) {
        if (getReactApplicationContext() != null) {
            // The map is turned into JSON first; when that conversion yields null, nothing is
            // written and nothing is logged.
            JSONObject jsonObject = ReactConvertHelper2.readableMapToJson(value);
            if (jsonObject != null) {
                ReactLog.info(TAG, "setObjectValue=%s", jsonObject.toString());
                // Stored as JSON text so that getObjectValueForKey can read it back with new
                // JSONObject.
                Config.getInstance(getReactApplicationContext()).setString(key, jsonObject.toString());
            }
        } else {
            ReactLog.error(TAG, "setObjectValue,getReactApplicationContext=null");
        }
    }
}
