/*
 * Offers the push dialog after the user leaves a live room, depending on how long they watched.
 * Live-info changes stamp startWatchLiveTime when a room turns on and endWatchLiveTime when it
 * turns off; setFloatCloseClick also stamps the end. A subscription binder keeps isSubscribe
 * current. shouldShow judges one finished session: it needs both stamps, clears all state, and
 * approves only logged-in users who watched past the threshold; show then clears the stamps and
 * opens PushDialogFragment for the live type.
 */
package com.duowan.kiwi.push.handler;

import android.app.Activity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.push.PushDialogFragment;
import com.duowan.kiwi.push.PushType;

import app.core.AbsPushDialogHandler;
import app.core.LiveInfoBridge;
import app.core.ServiceCenter2;

/**
 * 直播退出
 */
public class WatchHandler extends AbsPushDialogHandler {

    public long startWatchLiveTime = 0;
    public long endWatchLiveTime = 0;
    /**
     * Both thresholds are 6, so subscription state does not change the outcome; the unit is
     * minutes normally and seconds in the test environment.
     */
    public static final int SHOW_PUSH_DIALOG_SUBSCRIBE = 6;
    public static final int SHOW_PUSH_DIALOG_NOT_SUBSCRIBE = 6;
    public boolean isSubscribe = false;

    public WatchHandler() {
        LiveInfoBridge bridge = LiveInfoBridge.getInstance();
        if (bridge != null) {
            bridge.bindingLiveInfoChange(this, new ViewBinder<WatchHandler, Boolean>() {
                @Override
                public boolean bindView(WatchHandler viewModel, Boolean isOn) {
                    if (isOn) {
                        startWatchLiveTime = System.currentTimeMillis();
                        if (ArkValue.debuggable()) {
                            KLog.debug(WatchHandler.class.getSimpleName(), "bindingLiveInfoChange,--------start watch...");
                        }
                    } else {
                        endWatchLiveTime = System.currentTimeMillis();
                        if (ArkValue.debuggable()) {
                            KLog.debug(WatchHandler.class.getSimpleName(), "bindingLiveInfoChange,---------end watch");
                        }
                    }
                    return false;
                }
            });
        } else {
            ArkUtils.crashIfDebug("callBridgeOfLiveInfoModule is NULL!");
        }
        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().bindSubscribeStatus(this, new ViewBinder<WatchHandler, Integer>() {
            @Override
            public boolean bindView(WatchHandler viewModel, Integer value) {
                // Status values other than 1 and 0 leave isSubscribe unchanged.
                if (value == 1) {
                    isSubscribe = true;
                } else if (value == 0) {
                    isSubscribe = false;
                }
                return false;
            }
        });
    }

    private void resetValues() {
        startWatchLiveTime = 0;
        endWatchLiveTime = 0;
        isSubscribe = false;
    }

    public void setFloatCloseClick() {
        endWatchLiveTime = System.currentTimeMillis();
    }

    @Override
    public boolean shouldShow() {
        boolean shouldPush = false;
        // A zero stamp means no start or no end has been seen since the last reset, so no dialog
        // is considered.
        if (startWatchLiveTime != 0 && endWatchLiveTime != 0) {
            //直播时间/s
            long liveSecond = (endWatchLiveTime - startWatchLiveTime) / 1000;
            //直播时间/minute
            long liveMinute = liveSecond / 60;
            // Copied before resetValues clears the field, so both the log and the decision use the
            // status from before the reset.
            boolean isSubscribed = isSubscribe;
            KLog.info("AbsPushDialogHandler", "shouldShow,is subscribed: %s,watch time:%s min/ %s s",
                isSubscribed, liveMinute, liveSecond);
            // Resetting here makes each session count once: a second call without new stamps
            // returns false.
            resetValues();
            if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                // For example, 450000 ms watched gives 450 s and 7 min by integer division, and 7
                // > 6 shows the dialog; 6 min 59 s gives 6 and does not. If the end stamp predates
                // a newer start, the negative duration never passes.
                shouldPush = shouldShowWhenLogin(ArkValue.isTestEnv() ? liveSecond : liveMinute, isSubscribed);
            } else {
                shouldPush = shouldShowWhenNotLogin(ArkValue.isTestEnv() ? liveSecond : liveMinute);
            }
        }
        return shouldPush;
    }

    /**
     * Always returns false, so logged-out users never get this dialog.
     */
    private boolean shouldShowWhenNotLogin(long liveDuration) {
        boolean shouldPush = false;
        return shouldPush;
    }

    private boolean shouldShowWhenLogin(long liveDuration, boolean isSubscribed) {
        boolean shouldPush = false;
        if (isSubscribed) {
            if (liveDuration > SHOW_PUSH_DIALOG_SUBSCRIBE) {
                //推送弹窗
                shouldPush = true;
            }
        } else {
            if (liveDuration > SHOW_PUSH_DIALOG_NOT_SUBSCRIBE) {
                //推送弹窗
                shouldPush = true;
            }
        }
        return shouldPush;
    }

    @Override
    public boolean show(Activity activity) {
        KLog.info("AbsPushDialogHandler", "WatchHandler show!");
        // Only the stamps are cleared here; isSubscribe keeps its value.
        startWatchLiveTime = 0;
        endWatchLiveTime = 0;
        return PushDialogFragment.newInstance(PushType.LiveType.getCode()).show(activity);
    }
}
