/*
 * Relays pushed messages to JS. registerSubUri subscribes this module to a uri with
 * TransmitService, and onCastPush base64-encodes each payload and emits it with its uri as a
 * BroadCast device event. unregisterSubUri, or teardown of the catalyst instance, drops the
 * subscriptions. mSubUriSet records which uris are registered so that teardown can release every
 * one.
 */
package com.dallevex.live.rn.modules.rnmodule;

import android.util.SparseIntArray;

import com.duowan.networkmars.push.IPushWatcher;
import com.duowan.networkmars.push.TransmitService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.mtp.utils.Base64;

public final class HYRNBroadCast extends ReactContextBaseJavaModule implements IPushWatcher {

    public static final String TAG = "HYRNBroadCast";
    public static final String BROADCAST_EVENT = "BroadCast";

    /**
     * Used as a set of uris; the stored value 1 carries no meaning.
     */
    public SparseIntArray mSubUriSet = new SparseIntArray();

    public HYRNBroadCast(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public void onCastPush(int uri, byte[] data) {
        // The bridge carries strings, not byte arrays, so the payload reaches JS as base64 text.
        String base64Data = Base64.encodeToString(data);
        WritableMap map = Arguments.createMap();
        map.putInt("uri", uri);
        map.putString("data", base64Data);
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(BROADCAST_EVENT, map);
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        int size = mSubUriSet.size();
        for (int index = 0; index < size; index++) {
            int uri = mSubUriSet.keyAt(index);
            TransmitService.getInstance().unregisterWatcher(this, uri);
        }
        mSubUriSet.clear();
    }

    @ReactMethod
    public void registerSubUri(int uri) {
        int keyIndex = mSubUriSet.indexOfKey(uri);
        // A negative index means the uri is not yet registered, so a repeated call neither adds a
        // second watcher nor changes the set.
        if (keyIndex < 0) {
            TransmitService.getInstance().registerWatcher(this, uri);
            mSubUriSet.put(uri, 1);
        }
    }

    @ReactMethod
    public void unregisterSubUri(int uri) {
        TransmitService.getInstance().unregisterWatcher(this, uri);
        mSubUriSet.delete(uri);
    }
}
