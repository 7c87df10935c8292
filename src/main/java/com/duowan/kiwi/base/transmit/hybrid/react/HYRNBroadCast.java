/*
 * React Native bridge module that lets JS subscribe to numeric uris and receive their binary
 * payloads as Base64 events. JS calls registerSubUri and unregisterSubUri to edit mSubUriSet. The
 * first uri added subscribes this object with HybridSubscriberRegistry, and emptying the set
 * unsubscribes it. Incoming data goes from onReceivedWupData to sendBroadCast, which filters it
 * against the set before emitting the "BroadCast" device event. registerGroup and unRegisterGroup
 * pass group id lists to the NS register API and settle the JS promise on the first callback.
 */
package com.duowan.kiwi.base.transmit.hybrid.react;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.report.monitor.api.HybridWupError;
import com.duowan.kiwi.base.transmit.hybrid.common.IHybridTransmitSubscriber;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.core.ReactBridgeBaseJavaModule;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.utils.Base64;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.core.HybridSubscriberRegistry;
import app.core.ServiceCenter2;
import app.core.ListUtils;
import app.core.CollectionUtils;

/**
 * Acts both as a bridge module exposed to JS under TAG and as a hybrid transmit subscriber whose
 * busi type is "RN".
 */
@SuppressWarnings("unused")
public final class HYRNBroadCast extends ReactBridgeBaseJavaModule implements IHybridTransmitSubscriber {

    /**
     * Also returned by getName, so JS finds the module by this string; renaming it breaks JS
     * lookups.
     */
    public final static String TAG = "HYRNBroadCast";
    /**
     * Event name JS must listen for on the device event emitter to get broadcasts.
     */
    public final static String BROADCAST_EVENT =  "BroadCast";

    /**
     * Uris JS has subscribed to. Whether it is empty decides when this object joins or leaves the
     * registry.
     */
    public final Set<Integer> mSubUriSet = new HashSet<>();

    public HYRNBroadCast(ReactApplicationContext context, ReactInstanceManager manager) {
        super(context, manager);
    }

    @Override
    public String getName() {
        return TAG;
    }


    @Override
    public String getBusiType() {
        return "RN";
    }

    @Override
    public Set<Integer> getSubscribedUris() {
        // Returns the live set, not a copy, so callers see later registrations and removals.
        return mSubUriSet;
    }

    @Override
    public int getDispatchInterval() {
        // Read from dynamic config on every call, falling back to 5 when the key is unset.
        return ServiceCenter2.getService(IDynamicConfigModule.class).getInt("hyadr_hybrid_transmit_dispatch_interval_rn",
                5);
    }

    @Override
    public HybridWupError getReportError() {
        // Builds a new error on each call, with busi set to the module name, and never returns
        // null, so reporting is always requested.
        HybridWupError error = new HybridWupError();
        error.setBusi(getModuleNameSafely());
        return error;
    }

    @Override
    public void onReceivedWupData(final int uri, final byte[] data) {
        // All filtering happens in sendBroadCast.
        sendBroadCast(uri, data);
    }


    private void registerDispatcher() {
        HybridSubscriberRegistry.getInstance().subscribe2(this);
    }

    private void unregisterDispatcher() {
        HybridSubscriberRegistry.getInstance().unSubscribe(this);
    }

    @Override
    public void onCatalystInstanceDestroy() {
        // Super teardown runs first. The set is then cleared and the registry is left, even if the
        // set was already empty.
        super.onCatalystInstanceDestroy();
        if (!FP.empty(mSubUriSet)) {
            CollectionUtils.clear(mSubUriSet);
        }
        unregisterDispatcher();
    }

    /**
     * Checks the size before adding, so the registry subscription happens only on the empty-to-one
     * change. For example, registering 7 and then 9 subscribes once.
     */
    @SuppressWarnings("unused")
    @ReactMethod
    public void registerSubUri(int uri) {
        if (mSubUriSet.size() == 0) {
            registerDispatcher();
        }

        // A repeated uri is not added twice.
        if (!CollectionUtils.contains(mSubUriSet, uri, false)) {
            CollectionUtils.add(mSubUriSet, uri);
        }
    }

    /**
     * The set is tested after the removal step, so calling this with an unknown uri on an empty
     * set still unsubscribes.
     */
    @SuppressWarnings("unused")
    @ReactMethod
    public void unregisterSubUri(int uri) {
        if (CollectionUtils.contains(mSubUriSet, uri, false)) {
            CollectionUtils.remove(mSubUriSet, uri);
        }
        if (mSubUriSet.isEmpty()) {
            unregisterDispatcher();
        }
    }

    /**
     * Reads "groupIds" and "channelType" (default 5) from the JS map. A missing array rejects with
     * code -1, while an empty array goes ahead with an empty list.
     */
    @SuppressWarnings("unused")
    @ReactMethod
    public void registerGroup(final ReadableMap map, final Promise promise) {
        ReadableArray groups = ReactHelper.safelyParseArray(map, "groupIds");
        int channelType = ReactHelper.safelyParseInt(map, "channelType", 5);
        if (groups == null) {
            ReactPromiseUtils.reject(promise, -1, "group/groupIds can not be empty");
            return;
        }

        List<String> groupList = new ArrayList<>();
        int size = groups.size();
        // Copies each array entry as a string, in order.
        for (int i = 0; i < size; i++) {
            ListUtils.add(groupList, groups.getString(i));
        }
        // The settled flag lets only the first callback decide the promise. If a success comes
        // first and a failure follows, the promise stays resolved and the failure is only logged.
        NS.get(NSRegisterApi.class).registerGroupWithChanSel(
                groupList, channelType, new NSRegisterApi.RegisterPushMsgListener() {
                    public boolean settled = false;

                    @Override
                    public void onRegisterFailed(NSRegisterApi.RegistResultInfo info) {
                        // Logs only in debuggable builds. The promise is handled either way.
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "registerGroupWithChanSel failed %s=%d", info.getGroupId(), info.getStatus());
                        }
                        if (!settled) {
                            settled = true;
                            ReactPromiseUtils.reject(promise, -2, "registerGroupWithChanSel failed " + info.getGroupId() + "=" + info.getStatus());
                        }
                    }

                    @Override
                    public void onRegisterSucceed(NSRegisterApi.RegistResultInfo info) {
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "registerGroupWithChanSel success %s=%d", info.getGroupId(), info.getStatus());
                        }
                        if (!settled) {
                            settled = true;
                            ReactPromiseUtils.resolve(promise);
                        }
                    }
                });
    }

    /**
     * Mirrors registerGroup: same map keys, the same -1 and -2 reject codes, and the same
     * first-callback settling.
     */
    @SuppressWarnings("unused")
    @ReactMethod
    public void unRegisterGroup(final ReadableMap map, final Promise promise) {
        ReadableArray groups = ReactHelper.safelyParseArray(map, "groupIds");
        int channelType = ReactHelper.safelyParseInt(map, "channelType", 5);
        if (groups == null) {
            ReactPromiseUtils.reject(promise, -1, "groupIds can not be empty");
            return;
        }
        List<String> groupList = new ArrayList<>();
        int size = groups.size();
        for (int i = 0; i < size; i++) {
            ListUtils.add(groupList, groups.getString(i));
        }

        // Later callbacks after the first are ignored through the settled flag, as in
        // registerGroup.
        NS.get(NSRegisterApi.class).unRegisterGroupWithChanSel(groupList, channelType,
                new NSRegisterApi.UnRegisterPushMsgListener() {
                    public boolean settled = false;

                    @Override
                    public void onUnRegisterFailed(NSRegisterApi.RegistResultInfo info) {
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "unRegisterGroupWithChanSel failed %s=%d", info.getGroupId(), info.getStatus());
                        }
                        if (!settled) {
                            settled = true;
                            ReactPromiseUtils.reject(promise, -2, "unRegisterGroupWithChanSel failed " + info.getGroupId() + "=" + info.getStatus());
                        }
                    }

                    @Override
                    public void onUnRegisterSucceed(NSRegisterApi.RegistResultInfo info) {
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "unRegisterGroupWithChanSel success %s=%d", info.getGroupId(), info.getStatus());
                        }
                        if (!settled) {
                            settled = true;
                            ReactPromiseUtils.resolve(promise);
                        }
                    }
                });
    }


    /**
     * 将订阅的 uri 数据以 Base64 广播给 JS
     */
    private void sendBroadCast(int uri, byte[] data) {
        // Drops any uri not currently in the set, so data for a uri JS has since unregistered is
        // never emitted.
        if (!CollectionUtils.contains(mSubUriSet, uri, false)) {
            return;
        }

        // 数据分发
        String base64Str = Base64.encodeToString(data);
        // The payload is {uri, data}, with data Base64-encoded. JS must decode it to get the
        // original bytes.
        WritableMap broadCastData = Arguments.createMap();
        broadCastData.putInt("uri", uri);
        broadCastData.putString("data", base64Str);
        // Goes out through the JS device event emitter under BROADCAST_EVENT to every JS listener
        // of that event.
        getReactApplicationContext()
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(BROADCAST_EVENT, broadCastData);
    }
}
