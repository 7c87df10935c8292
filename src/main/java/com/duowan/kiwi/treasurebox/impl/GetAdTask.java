/*
 * Ad-task request whose response decides what the user sees next. When checkLucky is set and the
 * response is lucky and within its round limit, a ShowLuckyDialogRunnable is posted to the main
 * thread. Otherwise an in-range "adbox" task starts a video ad, and a round past the limit shows a
 * toast. The extra constructor arguments are stored only for these follow-ups, and the module
 * argument is not kept.
 */
package com.duowan.kiwi.treasurebox.impl;

import com.duowan.HUYA.GetADTaskReq;
import com.duowan.HUYA.GetADTaskRsp;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.videoad.api.IHyVideoAdModule;
import com.duowan.biz.videoad.api.wupfunction.AdWupFunction;
import com.dallevex.mtp.data.exception.DataException;
import com.duowan.ark.util.thread.ThreadUtils;

import java.util.ArrayList;

import app.core.ServiceCenter2;

public class GetAdTask extends AdWupFunction.GetADTask {
    public final boolean checkLucky;
    public final String taskType;
    public final int awardType;
    public final int taskId;
    public final String adScene;
    public final int adPosition;
    public final ArrayList luckyList;
    public final int videoAdFlag;

    public GetAdTask(TreasureBoxModule module, GetADTaskReq req, boolean checkLucky, String taskType, int awardType, int taskId, String adScene, int adPosition, ArrayList luckyList, int videoAdFlag) {
        super(req);
        this.checkLucky = checkLucky;
        this.taskType = taskType;
        this.awardType = awardType;
        this.taskId = taskId;
        this.adScene = adScene;
        this.adPosition = adPosition;
        this.luckyList = luckyList;
        this.videoAdFlag = videoAdFlag;
    }

    @Override
    public void onResponse(GetADTaskRsp response, boolean fromCache) {
        super.onResponse(response, fromCache);
        KLog.info("TreasureBoxModule", "GetADTask onResponse:" + response);
        // The lucky branch needs iLucky == 1, iRound at most iRoundMax and a nonzero iRoundMax.
        // For example, iRound 2 with iRoundMax 3 qualifies, while iRoundMax 0 falls through to the
        // else branch.
        if (checkLucky && response.iLucky == 1
                && response.iRound <= response.iRoundMax
                && response.iRoundMax != 0) {
            ThreadUtils.runOnMainThread(new ShowLuckyDialogRunnable(this, response));
        } else {
            if (response.iRound <= response.iRoundMax
                    && response.iRoundMax > 0
                    && "adbox".equals(taskType)) {
                ServiceCenter2.getService(IHyVideoAdModule.class).goVideoAd(1, adScene, taskType, adPosition, response.iRound, response, videoAdFlag);
            } else if (response.iRound > response.iRoundMax) {
                ToastUtil.showToast(BaseApp.gContext.getString(2131826311));
            }
        }
    }

    @Override
    public void onError(DataException error, boolean fromCache) {
        super.onError(error, fromCache);
        KLog.info("TreasureBoxModule", "GetADTask onError:" + error);
    }
}
