/*
 * Shows the view's error state with the original refresh mode after fetching update info fails.
 */
package com.duowan.kiwi.gamecenter.impl.downloadmgr;

/**
 * @see UpdateAllCallback#onError
 */
public class UpdateErrorRunnable implements Runnable {

    public final UpdateAllCallback callback;

    public UpdateErrorRunnable(UpdateAllCallback callback) {
        // Reaches the presenter and refresh mode through the callback's InstalledAppsCallback.
        this.callback = callback;
    }

    @Override
    public void run() {
        //获取更新信息失败
        ((IDownloadMgrListView) DownloadManagerUpgradeTabPresenter.getListViewForError(callback.listener.presenter)).errorRefresh("数据获取异常，请稍后重试", callback.listener.refreshMode);
    }
}
