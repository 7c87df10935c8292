/*
 * Main-thread handler for a successful custom-box award: it resets TreasureBoxModule.sBoxCanAward,
 * then hands the response, the original request and the box info to the module.
 */
package com.duowan.kiwi.treasurebox.impl;

import com.duowan.HUYA.AwardLiveBoxRsp;

public class CustomBoxAwardResponseRunnable implements Runnable {
    public final AwardLiveBoxTask task;
    public final AwardLiveBoxRsp rsp;

    public CustomBoxAwardResponseRunnable(AwardLiveBoxTask task, AwardLiveBoxRsp rsp) {
        this.task = task;
        this.rsp = rsp;
    }

    @Override
    public void run() {
        TreasureBoxModule.sBoxCanAward.reset();
        task.module.handleAwardCustomBoxPrizeResponse(rsp, task.request, task.info);
    }
}
