/*
 * Lets an extension register for native intercept events and take part in ending the live
 * broadcast through the IHYExtNativeInterceptor service. Each method checks that this extension's
 * uuid is in LiveProperties.interceptListenerExtUUID, then validates its arguments, then requires
 * the interceptor service. The promise is rejected at the first failing check and otherwise
 * resolved with an empty map. addEvent registers an EventCallback that forwards intercepted events
 * meant for this extension back to its JavaScript.
 */
package com.dallevex.live.hyext.nmmodule;

import android.text.TextUtils;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.live.hyext.api.IHYExtNativeInterceptor;
import com.dallevex.live.hyext.api.INMCallback;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;
import com.dallevex.liveconfig.api.LiveProperties;

import app.core.PromiseErrors;
import app.core.ReactHelper2;
import app.core.ServiceCenter;

/**
 * 扩展上下文模块
 * 通过native拦截器注册事件与结束直播操作
 */
public class NMExtContext extends BaseHyExtModule {
    public static final String TAG = "NMExtContext";

    public NMExtContext(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @Override
    public String getName() {
        return "NMExtContext";
    }

    @ReactMethod
    public void addEvent(ReadableMap data, Promise promise) {
        ReactLog.info(TAG, "addEvent");

        // The extension's uuid must be in the configured allow list before anything else is read.
        if (!LiveProperties.interceptListenerExtUUID.get().contains(getUuid())) {
            PromiseErrors.rejectUnsupportedOperationDetail(promise, "ext not allowed intercept");
            return;
        }

        // A missing name becomes "" and is rejected below; a missing priority becomes -1 and is
        // rejected too, while 0 is accepted.
        String name = ReactHelper2.getStringOr(data, "name", "");
        int priority = ReactHelper2.getNonNegativeInt(data, "priority", -1);

        if (TextUtils.equals("", name)) {
            PromiseErrors.rejectInvalidParamDetail(promise, "name invalid");
            return;
        }
        if(priority == -1) {
            PromiseErrors.rejectInvalidParamDetail(promise,"priority invalid");
            return;
        }

        IHYExtNativeInterceptor interceptor = ServiceCenter.getInstance().getService(IHYExtNativeInterceptor.class);

        // Without the interceptor service the promise is rejected.
        if(interceptor == null) {
            PromiseErrors.rejectUnsupportedOperationDetail(promise, "interceptor service unavailable");
            return;
        }

        // A new callback is registered on each call, keyed by this extension's uuid, the event
        // name and the priority.
        interceptor.addEvent(getUuid(), name, priority, new EventCallback());
        promise.resolve(Arguments.createMap());
    }

    @ReactMethod
    public void catchEndLive(ReadableMap data,Promise promise) {
        ReactLog.info(TAG, "catchEndLive");

        if (!LiveProperties.interceptListenerExtUUID.get().contains(getUuid())) {
            PromiseErrors.rejectUnsupportedOperationDetail(promise, "ext not allowed intercept");
            return;
        }

        // flag is required; a missing value falls to -1 and is rejected.
        int flag = ReactHelper2.getNonNegativeInt(data, "flag", -1);

        if(flag == -1) {
            PromiseErrors.rejectInvalidParamDetail(promise, "flag invalid");
            return;
        }

        IHYExtNativeInterceptor interceptor = ServiceCenter.getInstance().getService(IHYExtNativeInterceptor.class);

        if(interceptor == null) {
            PromiseErrors.rejectUnsupportedOperationDetail(promise, "interceptor service unavailable");
            return;
        }

        // The flag is reported for the fixed event name "event_end_live" on behalf of this
        // extension.
        interceptor.onCatchInterceptFlag(flag, "event_end_live", getUuid());

        promise.resolve(Arguments.createMap());
    }

    @ReactMethod
    public void endLive(ReadableMap data, Promise promise) {
        ReactLog.info(TAG, "endLive");

        if (!LiveProperties.interceptListenerExtUUID.get().contains(getUuid())) {
            PromiseErrors.rejectUnsupportedOperationDetail(promise, "ext not allowed intercept");
            return;
        }

        int flag = ReactHelper2.getNonNegativeInt(data, "flag", -1);

        if(flag == -1) {
            PromiseErrors.rejectInvalidParamDetail(promise, "flag invalid");
            return;
        }

        IHYExtNativeInterceptor interceptor = ServiceCenter.getInstance().getService(IHYExtNativeInterceptor.class);

        if(interceptor == null) {
            PromiseErrors.rejectUnsupportedOperationDetail(promise, "interceptor service unavailable");
            return;
        }

        // Passes this extension's uuid and its flag to the interceptor's end-live operation.
        interceptor.endLiveOperation(getUuid(), flag);

        promise.resolve(Arguments.createMap());
    }

    @ReactMethod
    public void removeEvent(ReadableMap data, Promise promise) {
        ReactLog.info(TAG, "removeEvent");

        if (!LiveProperties.interceptListenerExtUUID.get().contains(getUuid())) {
            PromiseErrors.rejectUnsupportedOperationDetail(promise, "ext not allowed intercept");
            return;
        }

        // Only the name is needed for removal; priority is not read.
        String name = ReactHelper2.getStringOr(data, "name", "");

        if (TextUtils.equals("", name)) {
            PromiseErrors.rejectInvalidParamDetail(promise, "name invalid");
            return;
        }

        IHYExtNativeInterceptor interceptor = ServiceCenter.getInstance().getService(IHYExtNativeInterceptor.class);

        if(interceptor == null) {
            PromiseErrors.rejectUnsupportedOperationDetail(promise, "interceptor service unavailable");
            return;
        }

        // Removal is by event name and uuid, so no callback object has to be kept here.
        interceptor.removeEvent(name, getUuid());
        promise.resolve(Arguments.createMap());
    }

    /**
     * Inner class, so each invoke reads the enclosing module's current uuid.
     */
    public class EventCallback implements INMCallback {
        @Override
        public boolean invoke(String uuid, String event) {
            // Events addressed to another extension's uuid return false without any dispatch.
            if(!TextUtils.equals(uuid, getUuid())) {
                return false;
            }

            ReactLog.info(TAG, "from event: " + event + "callback to ext:" + getUuid());
            // Forwards the event name to this extension's JavaScript with an empty payload and
            // returns dispatchEvent's result.
            return dispatchEvent(event, Arguments.createMap());
        }
    }
}
