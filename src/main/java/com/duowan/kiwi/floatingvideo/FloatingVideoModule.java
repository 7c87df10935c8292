/*
 * Starts the floating video window from a live ticket, either from a list entry or as a gang-up
 * reboot, and reports whether the window is showing or hands back to the live room. Each method
 * forwards to the FloatingVideoMgr singleton. Both start paths call preStart with an intent and an
 * alert id before any start call, so the manager has the intent and the status to show first.
 */
package com.duowan.kiwi.floatingvideo;

import android.content.Intent;

import com.duowan.kiwi.floatingvideo.bean.FromType;
import com.duowan.kiwi.floatingvideo.view.FloatingVideoMgr;
import com.duowan.kiwi.livefloatingvideo.api.IFloatingVideoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.duowan.kiwi.status.api.AlertId;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.LiveRoomParam;

@Service
public class FloatingVideoModule extends AbsXService implements IFloatingVideoModule {

    @Override
    public void onStart() {
    }

    @Override
    public void gotoFloating(final Intent intent, final ILiveTicket ticket) {
        // A ticket that is not living still opens the window, but preStart gets the NotLiving
        // alert instead of the loading one.
        if (ticket.isLiving()) {
            FloatingVideoMgr.getInstance().preStart(intent, AlertId.VideoLoading);
        } else {
            FloatingVideoMgr.getInstance().preStart(intent, AlertId.NotLiving);
        }
        FloatingVideoMgr.getInstance().showLoadingDirectAccess();
        FloatingVideoMgr.getInstance().startFromList(ticket);
    }


    @Override
    public void onStop() {
    }

    @Override
    public boolean isFloatingShowing() {
        return FloatingVideoMgr.getInstance().isShown();
    }

    @Override
    public void returnLivingRoom(boolean typeClick, Intent intent) {
        FloatingVideoMgr.getInstance().returnLivingRoom(typeClick,intent);
    }

    @Override
    public void startGangUpFloating(Intent intent, ILiveTicket ticket) {
        FloatingVideoMgr.getInstance().preStart(intent, AlertId.LivingVideoLoading);
        LiveRoomParam newParams = LiveRoomParam.wrapAsGangUp(LiveRoomType.getType(ticket));
        FloatingVideoMgr.getInstance().start(newParams, false, FromType.GANG_UP_REBOOT);
    }
}
