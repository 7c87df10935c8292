/*
 * Forwards network type changes to JavaScript as a device event. Calling register subscribes the
 * observer to the app-wide network type property, and each change turns the type string into a
 * numeric status and emits it under kNotificationNetworkStatusChanged. Calling unregister removes
 * the same observer instance, so the two calls should be paired.
 */
package com.duowan.kiwi.hybrid.common.biz.react.events;

import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.def.Properties;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.core.BaseReactEvent;

public class HYRNNetworkEvent extends BaseReactEvent {

    public final static String TAG = "HYRNNetworkEvent";

    public final static String EVENT_NAME_NETWORK_CHANGE = "kNotificationNetworkStatusChanged";

    public HYRNNetworkEvent(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    public DependencyProperty.Observer<String> mNetworkChangeListener = new DependencyProperty.Observer<String>() {
        @Override
        public void onPropChange(String symbol) {
            // Any symbol not matched below stays -1. JavaScript receives 1 for wifi, 2 for any of
            // the four cellular generations, 0 for none and -1 otherwise; for example "4G" gives 2
            // and "ethernet" gives -1.
            int status = -1;
            if ("2G".equals(symbol) || "3G".equals(symbol) || "4G".equals(symbol) ||
                    "5G".equals(symbol)) {
                status = 2;
            } else if ("wifi".equals(symbol)) {
                status = 1;
            } else if ("none".equals(symbol)) {
                status = 0;
            }

            WritableMap map = Arguments.createMap();
            map.putInt("kUserInfoNetworkStatus", status);
            // The event goes out through the React device event emitter, so JavaScript listeners
            // subscribe by the event name and read the status from the map under
            // kUserInfoNetworkStatus.
            getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).
                    emit(EVENT_NAME_NETWORK_CHANGE, map);
        }
    };

    @Override
    public void register() {
        Properties.networkType.getEntity().subscribe(mNetworkChangeListener);
    }

    @Override
    public void unregister() {
        Properties.networkType.getEntity().unsubscribe(mNetworkChangeListener);
    }
}
