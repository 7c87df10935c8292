/*
 * Ad-task award request whose network callbacks move to the main thread: onResponse posts an
 * AdBoxAwardResponseRunnable and onError posts an AdBoxAwardErrorRunnable. Each runnable holds
 * this task, so it can reach the module and the AdBoxPrizeRequest that started the award.
 */
package com.duowan.kiwi.treasurebox.impl;

import com.duowan.HUYA.AwardADTaskReq;
import com.duowan.HUYA.AwardADTaskRsp;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.biz.videoad.api.wupfunction.AdWupFunction;
import com.duowan.kiwi.treasurebox.api.event.GameLiveTreasureCallback;
import com.dallevex.mtp.data.exception.DataException;
import com.duowan.ark.util.thread.ThreadUtils;

public class AwardAdTask extends AdWupFunction.AwardADTask {
    public final TreasureBoxModule module;
    public final GameLiveTreasureCallback.AdBoxPrizeRequest request;

    public AwardAdTask(TreasureBoxModule module, AwardADTaskReq awardADTaskReq, GameLiveTreasureCallback.AdBoxPrizeRequest request) {
        super(awardADTaskReq);
        this.module = module;
        this.request = request;
    }

    @Override
    public void onResponse(AwardADTaskRsp response, boolean fromCache) {
        // The superclass callback runs first, on the thread that delivered the callback, and all
        // module and UI work is deferred to the main thread.
        super.onResponse(response, fromCache);
        ThreadUtils.runOnMainThread(new AdBoxAwardResponseRunnable(this, response));
    }

    @Override
    public void onError(DataException error, Transporter<?, ?> transporter) {
        super.onError(error, transporter);
        ThreadUtils.runOnMainThread(new AdBoxAwardErrorRunnable(this, error));
    }

}
