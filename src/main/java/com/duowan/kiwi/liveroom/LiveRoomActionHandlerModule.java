/*
 * Handles a slide-live-room event on the main thread. It checks that the top activity is a live
 * room and that the live room module allows slide switching. When both checks pass, it broadcasts
 * a panel close event and, 100 ms later, a slide message. When either check fails, it shows one of
 * two toasts. Each check looks up ILiveRoomModule from ServiceCenter2 on every call, and the class
 * keeps no fields besides TAG.
 */
package com.duowan.kiwi.liveroom;

import android.content.Context;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.liveroom.api.ILiveRoomActionHandlerModule;
import com.duowan.kiwi.liveroom.api.ILiveRoomModule;
import com.duowan.kiwi.springboard.api.SpringBoardEvent;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.LiveRoomSlideMessage;
import app.core.CloseInteractionPanelEvent;
import app.core.ServiceCenter2;

@Service
public class LiveRoomActionHandlerModule extends AbsXService
        implements ILiveRoomActionHandlerModule {

    /**
     * Serves as the log tag and as the sender value put into CloseInteractionPanelEvent; because
     * it is public, receivers can compare against it.
     */
    public static final String TAG = "LiveRoomActionHandlerMo";

    /**
     * Returns true only when there is a current activity and the live room module says it is a
     * live room. A null activity returns false before the service is asked, and both outcomes are
     * logged.
     */
    private boolean isLivingActivityOnTop() {
        Context topActivity = BaseApp.gStack.getCurrentActivity();
        if (topActivity == null || !ServiceCenter2.getService(ILiveRoomModule.class).isLiveRoom(topActivity)) {
            KLog.info(TAG, "isLivingActivityOnTop is false");
            return false;
        } else {
            KLog.info(TAG, "isLivingActivityOnTop is true");
            return true;
        }
    }

    /**
     * MainThread delivery keeps the checks, the toasts and the first send on the main thread, the
     * same thread the delayed post below uses.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSlideLiveRoom(SpringBoardEvent.SlideLiveRoomEvent event) {
        if (isLivingActivityOnTop()) {
            // Reached only when a live room is on top, so canSlideSwitch is never asked otherwise.
            boolean canSlideSwitch = ServiceCenter2.getService(ILiveRoomModule.class).canSlideSwitch();
            if (canSlideSwitch) {
                // CloseInteractionPanelEvent is sent before the slide message so receivers learn the sender's tag
                // first.
                ArkUtils.send(new CloseInteractionPanelEvent(TAG));
                // The slide message is posted 100 ms later rather than sent at once, so it arrives
                // after the CloseInteractionPanelEvent event has been handled.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ArkUtils.send(new LiveRoomSlideMessage());
                    }
                }, 100L);
            } else {
                // A live room is on top but switching is refused; this toast uses a different
                // string resource from the one used when no live room is on top.
                ToastUtil.showLongToast(BaseApp.gContext.getString(2131825314));
            }
        } else {
            ToastUtil.showLongToast(BaseApp.gContext.getString(2131825315));
        }
    }
}
