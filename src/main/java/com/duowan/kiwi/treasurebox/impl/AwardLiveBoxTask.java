/*
 * Custom-box award request tied to a module, the caller's AwardCustomBoxPrizeRequest and the
 * LiveBoxInfo of the box being claimed. Both outcomes are logged only in debuggable builds and are
 * then handed to the main thread: a response as a CustomBoxAwardResponseRunnable and an error as a
 * CustomBoxAwardErrorRunnable. As a result, the module and the request's callback are touched only
 * on the main thread.
 */
package com.duowan.kiwi.treasurebox.impl;

import com.duowan.HUYA.AwardLiveBoxReq;
import com.duowan.HUYA.AwardLiveBoxRsp;
import com.duowan.HUYA.LiveBoxInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.treasurebox.api.event.GameLiveTreasureCallback;
import com.duowan.kiwi.treasurebox.impl.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;
import com.duowan.ark.util.thread.ThreadUtils;

public class AwardLiveBoxTask extends WupFunction.TreasureBoxUiWupFunction.AwardLiveBox {
    public final TreasureBoxModule module;
    public final GameLiveTreasureCallback.AwardCustomBoxPrizeRequest request;
    /**
     * The box info is kept so that the response runnable can pass it to
     * handleAwardCustomBoxPrizeResponse.
     */
    public final LiveBoxInfo info;

    public AwardLiveBoxTask(TreasureBoxModule module, AwardLiveBoxReq awardLiveBoxReq, GameLiveTreasureCallback.AwardCustomBoxPrizeRequest request, LiveBoxInfo liveBoxInfo) {
        super(awardLiveBoxReq);
        this.module = module;
        this.request = request;
        this.info = liveBoxInfo;
    }

    @Override
    public void onResponse(AwardLiveBoxRsp response, boolean fromCache) {
        super.onResponse(response, fromCache);
        // Building the full response string for the log is skipped outside debuggable builds.
        if (ArkValue.debuggable()) {
            KLog.debug("TreasureBoxModule", "AwardLiveBox onResponse:" + response);
        }
        ThreadUtils.runOnMainThread(new CustomBoxAwardResponseRunnable(this, response));
    }

    @Override
    public void onError(DataException error, boolean fromCache) {
        super.onError(error, fromCache);
        if (ArkValue.debuggable()) {
            KLog.debug("TreasureBoxModule", "AwardLiveBox onError:" + error);
        }
        ThreadUtils.runOnMainThread(new CustomBoxAwardErrorRunnable(this, error));
    }

}
