/*
 * Applies a fetched update response on the UI thread by handing it, with the original refresh
 * mode, to the presenter's refreshUpgradeList.
 */
package com.duowan.kiwi.gamecenter.impl.downloadmgr;

import com.duowan.GameCenter.GetGameUpdateAllRsp;

/**
 * @see UpdateAllCallback#onResponse(GetGameUpdateAllRsp, boolean)
 */
public class UpdateResponseRunnable implements Runnable {

    public final UpdateAllCallback callback;
    public final GetGameUpdateAllRsp rsp;

    public UpdateResponseRunnable(UpdateAllCallback callback, GetGameUpdateAllRsp rsp) {
        this.callback = callback;
        this.rsp = rsp;
    }

    @Override
    public void run() {
        // A null response is passed on unchanged; refreshUpgradeList treats it as the no-data
        // case.
        DownloadManagerUpgradeTabPresenter.handleUpgradeResponse(callback.listener.presenter, rsp, callback.listener.refreshMode);
    }
}
