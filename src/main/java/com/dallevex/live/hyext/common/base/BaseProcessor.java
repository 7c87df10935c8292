/*
 * Base for React Native bridge processors that send events to JavaScript and read extension
 * identity from an IProcessorInfoProvider. When built with a LifecycleOwner it observes that
 * lifecycle, registering with ArkUtils on create and unregistering on destroy. Without a provider,
 * its identity getters fall back to an empty string or null.
 */
package com.dallevex.live.hyext.common.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.ArkUtils;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import app.core.LogUtil3;

public class BaseProcessor implements LifecycleEventObserver {

    public static final String TAG = "RNExtProcess";
    public ReactApplicationContext mContext;
    public IProcessorInfoProvider mIProcessorInfoProvider;
    public boolean isEnable = false;


    public BaseProcessor(ReactApplicationContext context, LifecycleOwner lifecycleOwner, @NonNull IProcessorInfoProvider provider) {
        mContext = context;
        mIProcessorInfoProvider = provider;
        // A null owner is allowed; the processor then gets no lifecycle events, so onCreate and
        // onDestroy run only if called directly.
        if (null != lifecycleOwner) {
            lifecycleOwner.getLifecycle().addObserver(this);
        }
    }

    /**
     * Leaves the provider null, so getExtAppId and getProcessSubExtUUID return "" and
     * getProcessExtInfo returns null.
     */
    public BaseProcessor(ReactApplicationContext context) {
        mContext = context;
    }

    /**
     * Empty hook that subclasses may override; it does nothing here.
     */
    public void postEventFilter(ReadableMap data) {
    }

    public void dispatchJSEvent(String key, WritableMap params) {
        // Events are emitted only while the bridge has a Catalyst instance; before that, or after
        // teardown, the event is dropped and only logged.
        if (mContext.hasCatalystInstance()) {
            mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(key, params);
        } else {
            LogUtil3.error(TAG, "mCatalystInstance null");
        }
    }
    public void dispatchJSEvent(String key, Object params) {
        if (mContext.hasCatalystInstance()) {
            mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(key, params);
        } else {
            LogUtil3.error(TAG, "mCatalystInstance null");
        }
    }

    public String getExtAppId() {
        return mIProcessorInfoProvider != null ?
                mIProcessorInfoProvider.getExtAppId() : "";
    }

    public String getProcessSubExtUUID() {
        return mIProcessorInfoProvider != null ?
                mIProcessorInfoProvider.getProcessSubExtUUID() : "";
    }

    public ExtMain getProcessExtInfo() {
        return mIProcessorInfoProvider != null ?
                mIProcessorInfoProvider.getProcessExtInfo() : null;
    }


    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                onCreate();
                break;
            case ON_DESTROY:
                // The observer is removed before onDestroy runs, so the lifecycle stops notifying
                // this processor.
                source.getLifecycle().removeObserver(this);
                onDestroy();
            default:
                break;
        }
    }

    public void onCreate() {
        ArkUtils.register(this);
    }

    public void onDestroy() {
        ArkUtils.unregister(this);
    }

    /**
     * Only stores the flag; nothing in this class reads isEnable.
     */
    public void setEnable(boolean enable) {
        isEnable = enable;
    }

}
