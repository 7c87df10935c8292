/*
 * Tracks the latest live status event and emits one empty-map status-change event to JavaScript.
 * Living info dispatches always emit, while live end and leave channel events emit only when the
 * stored event is of a different type, so repeats collapse. The dispatcher is registered with
 * WorkThread.Main and both subscribers with ThreadMode.MainThread, so these handlers read and
 * write mStatus on the main thread.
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

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ServiceCenter2;

public class HYRNLiveEvent extends BaseReactEvent implements ILiveInfoModule.ILiveInfoDispatcher {

    public static final String TAG = "HYRNLiveEvent";

    public static final String EVENT_NAME_LIVE_STATUS_CHANGE = "kNotificationLiveInfoLiveStateChanged";

    /**
     * Holds the last status event of any of the three kinds; it is null until the first arrives,
     * and only its type is compared.
     */
    public Object mStatus = null;

    public HYRNLiveEvent(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void register() {
        ArkUtils.register(this);
        ServiceCenter2.getService(ILiveInfoModule.class).addLiveInfoDispatcher(this, Priority.Low, WorkThread.Main, "RN：" + TAG);
    }

    @Override
    public void unregister() {
        ArkUtils.unregister(this);
        ServiceCenter2.getService(ILiveInfoModule.class).removeLiveInfoDispatcher(this, Priority.Low);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEndLiveNotify(LiveChannelEvent.OnLiveEnd liveEnd) {
        ReactLog.debug(TAG, "OnLiveEnd");
        if (mStatus == null) {
            mStatus = liveEnd;
            onLiveStatusChanged();
        } else {
            // For example, the sequence end, end, leave, end emits on the first end, skips the
            // second, then emits for leave and again for the last end.
            if (!(mStatus instanceof LiveChannelEvent.OnLiveEnd)) {
                onLiveStatusChanged();
            }
            // Stored even when nothing is emitted, so the newest instance replaces the old one.
            mStatus = liveEnd;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel leaveChannel) {
        ReactLog.debug(TAG, "OnLeaveChannel");
        if (mStatus == null) {
            mStatus = leaveChannel;
            onLiveStatusChanged();
        } else {
            if (!(mStatus instanceof LiveChannelEvent.OnLeaveChannel)) {
                onLiveStatusChanged();
            }
            mStatus = leaveChannel;
        }
    }

    public void onLiveStatusChanged() {
        ReactLog.debug(TAG, "Send onLiveStatusChanged");

        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(EVENT_NAME_LIVE_STATUS_CHANGE, Arguments.createMap());
    }

    @Override
    public void onLivingInfoDispatched(@NonNull LiveChannelEvent.GetLivingInfoEvent event, @NonNull Priority priority) {
        ReactLog.debug(TAG, "OnGetLivingInfo");
        // No duplicate check here: every dispatch emits, and storing it makes the next end or
        // leave event emit too.
        mStatus = event;
        onLiveStatusChanged();
    }

}
