/*
 * Main-thread handler for a failed ad-box award request: it clears the shared
 * TreasureBoxModule.sBoxCanAward flag and maps the error to a return code through IApiStatManager.
 * It shows a network error unless that code is 929, then reloads the live box page and broadcasts
 * a failed AdBoxAwardResult built from the ids in the original request.
 */
package com.duowan.kiwi.treasurebox.impl;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.monitor.api.IApiStatManager;
import com.duowan.kiwi.treasurebox.api.event.GameLiveTreasureCallback;
import com.dallevex.mtp.data.exception.DataException;

import app.core.ServiceCenter2;

public class AdBoxAwardErrorRunnable implements Runnable {
    public final AwardAdTask task;
    public final DataException error;

    public AdBoxAwardErrorRunnable(AwardAdTask task, DataException error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public void run() {
        KLog.error("TreasureBoxModule", "awardAdBoxPrize error");
        TreasureBoxModule.sBoxCanAward.reset();
        // The DataException is converted to a Throwable first because parseRetCode takes the
        // parsed Throwable, not the raw error.
        Throwable throwable = ServiceCenter2.getService(IApiStatManager.class).parseThrowable(error);
        int retCode = ServiceCenter2.getService(IApiStatManager.class).parseRetCode(throwable);
        if (retCode != 929) {
            task.module.showNetWorkError(null);
        }
        task.module.getLiveBoxPage();
        ArkUtils.send(new GameLiveTreasureCallback.AdBoxAwardResult(task.request.sTaskId, task.request.businessId, task.request.mAdId, null, false));
    }
}
