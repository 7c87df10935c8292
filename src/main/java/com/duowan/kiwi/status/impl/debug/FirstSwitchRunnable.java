/*
 * Second step of a timed room-switch chain: switches the live info module to a fixed room id, then
 * schedules SecondSwitchRunnable on the main thread 15 seconds later.
 */
package com.duowan.kiwi.status.impl.debug;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;

import app.core.ServiceCenter2;

public class FirstSwitchRunnable implements Runnable {
    public FirstSwitchRunnable(SwitchLiveInfoClickListener listener) {
    }

    public void run() {
        ILiveInfoModule liveInfoModule = ServiceCenter2.getService(ILiveInfoModule.class);
        liveInfoModule.switchLiveInfo(1462609459L, null);
        BaseApp.runOnMainThreadDelayed(new SecondSwitchRunnable(this), 15000L);
    }
}
