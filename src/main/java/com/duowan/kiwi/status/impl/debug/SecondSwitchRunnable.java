/*
 * Third step of the room-switch chain: switches to another fixed room id and schedules
 * ThirdSwitchRunnable on the main thread 15 seconds later, holding the FirstSwitchRunnable that
 * created it.
 */
package com.duowan.kiwi.status.impl.debug;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;

import app.core.ServiceCenter2;

public class SecondSwitchRunnable implements Runnable {
    public final FirstSwitchRunnable firstRunnable;

    public SecondSwitchRunnable(FirstSwitchRunnable firstRunnable) {
        this.firstRunnable = firstRunnable;
    }

    public void run() {
        ILiveInfoModule liveInfoModule = ServiceCenter2.getService(ILiveInfoModule.class);
        liveInfoModule.switchLiveInfo(968300317L, null);
        BaseApp.runOnMainThreadDelayed(new ThirdSwitchRunnable(this), 15000L);
    }
}
