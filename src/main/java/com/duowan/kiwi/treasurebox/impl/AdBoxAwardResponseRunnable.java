/*
 * Main-thread handler for a successful ad-box award: it resets TreasureBoxModule.sBoxCanAward,
 * then passes the response and the original request to the module's handleAdBoxAwardResponse.
 */
package com.duowan.kiwi.treasurebox.impl;

import com.duowan.HUYA.AwardADTaskRsp;

public class AdBoxAwardResponseRunnable implements Runnable {
    public final AwardAdTask task;
    public final AwardADTaskRsp rsp;

    public AdBoxAwardResponseRunnable(AwardAdTask task, AwardADTaskRsp rsp) {
        this.task = task;
        this.rsp = rsp;
    }

    @Override
    public void run() {
        TreasureBoxModule.sBoxCanAward.reset();
        task.module.handleAdBoxAwardResponse(rsp, task.request);
    }
}
