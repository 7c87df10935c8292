/*
 * Normal-box award request that carries the box id, its LiveBoxInfo and a source tag used for
 * reporting. The error path is posted to the main thread as a NormalBoxAwardErrorRunnable. A
 * response, however, is handled inline on the callback's thread: sBoxCanAward is reset and the
 * module's handleAwardBoxPrizeResponse is called directly.
 */
package com.duowan.kiwi.treasurebox.impl;

import com.duowan.HUYA.AwardLiveBoxReq;
import com.duowan.HUYA.AwardLiveBoxRsp;
import com.duowan.HUYA.LiveBoxInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.treasurebox.impl.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;
import com.duowan.ark.util.thread.ThreadUtils;

public class NormalBoxAwardLiveBoxTask extends WupFunction.TreasureBoxUiWupFunction.AwardLiveBox {
    public final TreasureBoxModule module;
    public final int boxId;
    public final LiveBoxInfo info;
    public final String sourceTag;

    public NormalBoxAwardLiveBoxTask(TreasureBoxModule module, AwardLiveBoxReq awardLiveBoxReq, int boxId, LiveBoxInfo info, String sourceTag) {
        super(awardLiveBoxReq);
        this.module = module;
        this.boxId = boxId;
        // info must not be null, because both the response path and the error path read
        // info.iResourceType.
        this.info = info;
        this.sourceTag = sourceTag;
    }

    @Override
    public void onResponse(AwardLiveBoxRsp response, boolean fromCache) {
        super.onResponse(response, fromCache);
        if (ArkValue.debuggable()) {
            KLog.debug("TreasureBoxModule", "AwardLiveBox onResponse:" + response);
        }
        // The flag is reset before the module handles the response, in the same order as the
        // runnables used by the other award tasks.
        TreasureBoxModule.sBoxCanAward.reset();
        module.handleAwardBoxPrizeResponse(response, boxId, info.iResourceType, sourceTag);
    }

    @Override
    public void onError(DataException error, boolean fromCache) {
        super.onError(error, fromCache);
        if (ArkValue.debuggable()) {
            KLog.debug("TreasureBoxModule", "AwardLiveBox onError:" + error);
        }
        ThreadUtils.runOnMainThread(new NormalBoxAwardErrorRunnable(this, error));
    }

}
