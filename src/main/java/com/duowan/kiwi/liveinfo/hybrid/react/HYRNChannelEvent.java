/*
 * Bridges two live channel signals to JavaScript as named device events that carry empty maps. A
 * living info dispatch from the live info module emits the join event, while a leave channel event
 * posted through ArkUtils clears the token cache and emits the quit event. register and unregister
 * must be called in pairs, since each adds or removes the object both with ArkUtils and as a
 * low-priority dispatcher.
 */
package com.duowan.kiwi.liveinfo.hybrid.react;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.BaseReactEvent;
import com.dallevex.oak.miniapp.core.JsonWebTokenManager;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ServiceCenter2;

public class HYRNChannelEvent extends BaseReactEvent implements ILiveInfoModule.ILiveInfoDispatcher {
    public static final String TAG = "HYRNChannelEvent";

    public static final String EVENT_NAME_JOIN_CHANNEL = "kNotificationJoinChannelSuccessWithDelay";
    public static final String EVENT_NAME_QUIT_CHANNEL = "kNotificationQuitChannel";

    public HYRNChannelEvent(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void register() {
        ArkUtils.register(this);
        // WorkThread.Child asks for living info dispatches to arrive off the main thread.
        ServiceCenter2.getService(ILiveInfoModule.class).addLiveInfoDispatcher(this, Priority.Low, WorkThread.Child, "RN：" + TAG);
    }

    @Override
    public void unregister() {
        ArkUtils.unregister(this);
        // Removal passes the same Priority.Low used when adding, keeping the two calls matched.
        ServiceCenter2.getService(ILiveInfoModule.class).removeLiveInfoDispatcher(this, Priority.Low);
    }

    @Override
    public void onLivingInfoDispatched(@NonNull LiveChannelEvent.GetLivingInfoEvent event, @NonNull Priority priority) {
        ReactLog.debug(TAG, "onJoinChannel");
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(EVENT_NAME_JOIN_CHANNEL, Arguments.createMap());
    }

    @Subscribe(threadMode = ThreadMode.Async)
    public void onQuitChannel(LiveChannelEvent.OnLeaveChannel event) {
        ReactLog.debug(TAG, "ChannelQuit");
        // The cache is cleared before the quit event is emitted, so JavaScript handlers reacting
        // to the event run after the clear.
        JsonWebTokenManager.getInstance().clearCache();
        // The literal has the same text as EVENT_NAME_QUIT_CHANNEL.
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("kNotificationQuitChannel", Arguments.createMap());
    }

}
