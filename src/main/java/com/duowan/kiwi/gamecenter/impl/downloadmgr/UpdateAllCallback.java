/*
 * Fetches update info for the installed apps and hands the outcome to the UI thread. A response is
 * posted as UpdateResponseRunnable and reaches refreshUpgradeList. An error is logged and posted
 * as UpdateErrorRunnable, and it also sends a red dot event without a count.
 */
package com.duowan.kiwi.gamecenter.impl.downloadmgr;

import com.duowan.GameCenter.GetGameUpdateAllRsp;
import com.duowan.GameCenter.UploadUserDownloadThirdGameDetailReq;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.gamecenter.impl.wupfunction.WupFunction;
import com.facebook.react.bridge.UiThreadUtil;
import com.dallevex.mtp.data.exception.DataException;

import java.util.ArrayList;

import app.core.RedDotCountEvent;

/**
 * @see InstalledAppsCallback#onCallback(ArrayList)
 */
public class UpdateAllCallback extends WupFunction.GameCenterUiWupFunction.GetGameUpdateAll {

    public final InstalledAppsCallback listener;

    public UpdateAllCallback(InstalledAppsCallback listener, ArrayList<UploadUserDownloadThirdGameDetailReq> gameDetailReqList) {
        super(gameDetailReqList);
        this.listener = listener;
    }

    @Override
    public void onResponse(GetGameUpdateAllRsp rsp, boolean fromCache) {
        super.onResponse(rsp, fromCache);
        // The response is applied on the UI thread, since refreshing rebuilds the presenter's list
        // and touches the view.
        UiThreadUtil.runOnUiThread(new UpdateResponseRunnable(this, rsp));
    }

    @Override
    public void onError(DataException error, boolean fromCache) {
        super.onError(error, fromCache);
        if (error != null) {
            KLog.error(DownloadManagerUpgradeTabPresenter.getTag(), "GetGameUpdateAll callback : " + error.getMessage());
        } else {
            KLog.error(DownloadManagerUpgradeTabPresenter.getTag(), "GetGameUpdateAll callback : null ");
        }
        UiThreadUtil.runOnUiThread(new UpdateErrorRunnable(this));
        // Posted from the error callback's own thread, not from inside the runnable.
        ArkUtils.send(new RedDotCountEvent(listener.presenter.getTabIndex()));
    }
}
