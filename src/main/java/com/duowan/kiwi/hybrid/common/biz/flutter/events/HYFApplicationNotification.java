/*
 * Forwards two app events from the ArkUtils bus to Flutter, low memory and network availability,
 * each under a fixed event name with an empty map as payload. Both handlers run on the main
 * thread.
 */
package com.duowan.kiwi.hybrid.common.biz.flutter.events;

import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.common.preload.event.Event_Performance;
import com.dallevex.hybrid.flutter.event.BaseFlutterEvent;
import com.dallevex.hybrid.flutter.event.HYFlutterEventCenter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;

public class HYFApplicationNotification extends BaseFlutterEvent {

    public static final String EVENT_NETWORK_STATUS_CHANGED =
            "kNotificationNetworkStatusChanged";
    /** 内存警告 */
    public static final String EVENT_ON_LOW_MEMORY = "UIApplicationDidReceiveMemoryWarningNotification";

    public HYFApplicationNotification(HYFlutterEventCenter eventCenter) {
        super(eventCenter);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLowMemory(Event_Performance.OnLowMemory event) {
        dispatchEvent(EVENT_ON_LOW_MEMORY, new HashMap<String, Object>());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetworkAvailable(ArkProperties.NetworkAvailableSet<Boolean> event) {
        // The Boolean in event is not read, so Flutter learns only that the status changed and
        // must query it, e.g. through the Network module.
        dispatchEvent(EVENT_NETWORK_STATUS_CHANGED, new HashMap<String, Object>());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The subscription lasts only from onStart to onStop; events outside that window are not
        // forwarded.
        ArkUtils.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        ArkUtils.unregister(this);
    }
}
