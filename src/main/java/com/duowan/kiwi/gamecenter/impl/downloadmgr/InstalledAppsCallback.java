/*
 * Receives the installed-app list requested by the presenter's request and passes it to a new
 * UpdateAllCallback. That call asks for update info, carrying this object so the presenter and
 * refresh mode reach the response handling.
 */
package com.duowan.kiwi.gamecenter.impl.downloadmgr;

import com.duowan.GameCenter.UploadUserDownloadThirdGameDetailReq;
import com.duowan.kiwi.common.util.CallBack;
import com.duowan.kiwi.listframe.RefreshListener;

import java.util.ArrayList;

/**
 * @see DownloadManagerUpgradeTabPresenter#request(RefreshListener.RefreshMode)
 */
public class InstalledAppsCallback implements CallBack<ArrayList<UploadUserDownloadThirdGameDetailReq>> {

    public final DownloadManagerUpgradeTabPresenter presenter;
    public final RefreshListener.RefreshMode refreshMode;

    /**
     * Both values are read later by UpdateAllCallback and the runnables it posts.
     */
    public InstalledAppsCallback(DownloadManagerUpgradeTabPresenter presenter, RefreshListener.RefreshMode refreshMode) {
        this.presenter = presenter;
        this.refreshMode = refreshMode;
    }

    @Override
    public void onCallback(ArrayList<UploadUserDownloadThirdGameDetailReq> gameDetailReqList) {
        //获取可升级游戏包信息
        new UpdateAllCallback(this, gameDetailReqList).execute();
    }
}
