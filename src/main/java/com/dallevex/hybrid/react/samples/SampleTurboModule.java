package com.dallevex.hybrid.react.samples;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;

import java.util.HashMap;
import java.util.Map;

/**
 * The sample TurboModule: each method hands its arguments back, so JS can check the bridge round trip.
 */
@ReactModule(name = SampleTurboModule.NAME)
public class SampleTurboModule extends NativeSampleTurboModuleSpec {

    public static final String NAME = "SampleTurboModule";

    public SampleTurboModule(ReactApplicationContext reactContext, ReactInstanceManager manager) {
        super(reactContext, manager);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void voidFunc() {
    }

    @Override
    public void getValueWithPromise(boolean error, Promise promise) {
        if (error) {
            promise.reject("code 1", "intentional promise rejection");
        } else {
            promise.resolve("result");
        }
    }

    @Override
    public boolean getBool(boolean arg) {
        return arg;
    }

    @Override
    public double getNumber(double arg) {
        return arg;
    }

    @Override
    public String getString(String arg) {
        return arg;
    }

    @Override
    public WritableArray getArray(ReadableArray arg) {
        return arg == null ? Arguments.createArray() : Arguments.fromList(arg.toArrayList());
    }

    @Override
    public WritableMap getObject(ReadableMap arg) {
        WritableMap map = Arguments.createMap();
        if (arg != null) {
            map.merge(arg);
        }
        return map;
    }

    @Override
    public WritableMap getValue(double x, String y, ReadableMap z) {
        WritableMap map = Arguments.createMap();
        map.putDouble("x", x);
        map.putString("y", y);
        WritableMap zMap = Arguments.createMap();
        if (z != null) {
            zMap.merge(z);
        }
        map.putMap("z", zMap);
        return map;
    }

    @Override
    public void getValueWithCallback(Callback callback) {
        if (callback != null) {
            callback.invoke("value from callback!");
        }
    }

    @Override
    public void reqValueWithPromise(byte[] data, ReadableMap map, double number, Promise promise) {
        WritableMap result = Arguments.createMap();
        result.putInt("length", data == null ? 0 : data.length);
        result.putDouble("number", number);
        WritableMap mapCopy = Arguments.createMap();
        if (map != null) {
            mapCopy.merge(map);
        }
        result.putMap("map", mapCopy);
        promise.resolve(result);
    }

    @Override
    public Map<String, Object> getTypedExportedConstants() {
        Map<String, Object> result = new HashMap<>();
        result.put("const1", true);
        result.put("const2", 375);
        result.put("const3", "something");
        return result;
    }

    @Override
    public double getRootTag(double arg) {
        return arg;
    }
}
