/*
 * Implements the floating-video module with no state. isFloatingShowing always reports false, and
 * the other methods only write an error log line under TAG.
 */
package com.duowan.kiwi.livefloatingvideo.mock;

import android.content.Intent;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.livefloatingvideo.api.IFloatingVideoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.dallevex.oak.componentkit.service.AbsMockXService;
import com.dallevex.oak.service.annotation.Service;

@Service
public class FloatingVideoMockModule extends AbsMockXService implements IFloatingVideoModule {

    public static final String TAG = "FloatingVideoMockModule";

    @Override
    public boolean isFloatingShowing() {
        KLog.error(TAG,"isFloatingShowing Mock");
        return false;
    }

    @Override
    public void startGangUpFloating(Intent intent, ILiveTicket liveTicket) {
        KLog.error(TAG,"startGangUpFloating Mock");
    }

    @Override
    public void returnLivingRoom(boolean flag, Intent intent) {
        KLog.error(TAG,"returnLivingRoom Mock");
    }

    @Override
    public void gotoFloating(Intent intent, ILiveTicket liveTicket) {
        KLog.error(TAG,"gotoFloating Mock");
    }

}
