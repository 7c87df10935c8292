/*
 * Last step of the room-switch chain: switches the live info module to a final fixed room id and
 * schedules nothing further, so the chain ends here.
 */
package com.duowan.kiwi.status.impl.debug;

import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;

import app.core.ServiceCenter2;

public class ThirdSwitchRunnable implements Runnable {
    public final SecondSwitchRunnable secondRunnable;

    public ThirdSwitchRunnable(SecondSwitchRunnable secondRunnable) {
        this.secondRunnable = secondRunnable;
    }

    public void run() {
        ILiveInfoModule liveInfoModule = ServiceCenter2.getService(ILiveInfoModule.class);
        liveInfoModule.switchLiveInfo(12305782L, null);
    }
}
