/*
 * On click, starts a timed chain of live-room switches: switches now to a fixed room id, then
 * schedules FirstSwitchRunnable, which leads to two more switches at 15-second intervals.
 */
package com.duowan.kiwi.status.impl.debug;

import android.view.View;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;

import app.core.ServiceCenter2;

public class SwitchLiveInfoClickListener implements View.OnClickListener {
    public SwitchLiveInfoClickListener(VideoFrameInfo info) {
    }

    public void onClick(View v) {
        ILiveInfoModule liveInfoModule = ServiceCenter2.getService(ILiveInfoModule.class);

        liveInfoModule.switchLiveInfo(1199524639536L, null);
        BaseApp.runOnMainThreadDelayed(new FirstSwitchRunnable(this), 15000L);
    }
}
