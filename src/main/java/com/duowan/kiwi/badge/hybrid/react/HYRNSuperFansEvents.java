/*
 * Forwards three in-app bus events to React Native JavaScript as named device events. register and
 * unregister add this object to the ArkUtils bus and remove it, so nothing reaches JS until
 * register has been called. Each @Subscribe handler runs on the main thread. It builds a
 * WritableMap payload and emits it through the context's RCTDeviceEventEmitter under one of the
 * event-name constants.
 */
package com.duowan.kiwi.badge.hybrid.react;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.BaseReactEvent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.NetworkAvailableEvent;
import app.core.OpenSuperFansPageEvent;
import app.core.RechargeResultEvent;

public class HYRNSuperFansEvents extends BaseReactEvent {

    public static final String TAG = "HYRNSuperFansEvents";
    /**
     * Event names emitted to JS. A JS listener must subscribe with exactly these strings to
     * receive the payloads.
     */
    public static final String ON_NETWORK_AVAILABLE = "OnNetworkAvailable";
    public static final String SWITCH_TO_SUPERFANS = "SwitchToSuperFansPage";
    public static final String PAY_EVENT = "SuperFansPayResult";

    /**
     * Keys of the SwitchToSuperFansPage payload, each copied from the matching
     * OpenSuperFansPageEvent field.
     */
    public static final String KEY_AUTO_PAY = "autoPay";
    public static final String KEY_PAGE_SELECT = "pageSelect";
    public static final String KEY_SOURCE_TYPE = "sourceType";
    public static final String KEY_TAB_SEL = "tabSelect";
    public static final String KEY_UID_SEL = "selectUid";
    public static final String KEY_SELECT_YEAR_PACKAGE = "selectYearPackage";
    public static final String KEY_PAY_SUCCESS = "isSuccess";

    public HYRNSuperFansEvents(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void register() {
        ArkUtils.register(this);
    }

    @Override
    public void unregister() {
        ArkUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void networkChanged(NetworkAvailableEvent networkChangedEvent) {
        // The payload is an empty map, because the JS side only needs to know that the event
        // fired.
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(ON_NETWORK_AVAILABLE, Arguments.createMap());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onOpenSuperFansPage(OpenSuperFansPageEvent events) {
        // A null event emits nothing.
        if (events == null) {
            return;
        }
        WritableMap event = Arguments.createMap();

        event.putInt(KEY_AUTO_PAY, events.autoPay);
        event.putInt(KEY_PAGE_SELECT, events.pageSelect);
        event.putInt(KEY_SOURCE_TYPE, events.sourceType);
        event.putInt(KEY_TAB_SEL, events.tabSelect);
        // The uid is sent as its decimal string, which keeps every digit. A numeric value would
        // become a double on the JS side.
        event.putString(KEY_UID_SEL, String.valueOf(events.selectUid));
        event.putBoolean(KEY_SELECT_YEAR_PACKAGE, events.selectYearPackage);
        KLog.info(TAG, "events.mTabSelect " + events.tabSelect);
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(SWITCH_TO_SUPERFANS, event);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPaySuperFansResult(RechargeResultEvent payResultEvent) {
        ReactLog.debug(TAG, "onPaySuperFansResult");
        WritableMap event = Arguments.createMap();
        // The payload carries only the recharge success flag, under isSuccess.
        event.putBoolean(KEY_PAY_SUCCESS, payResultEvent.isSuccess());
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(PAY_EVENT, event);
    }
}
