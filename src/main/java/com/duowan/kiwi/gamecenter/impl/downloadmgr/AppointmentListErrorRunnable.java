/*
 * On a failed reserve-list request, shows an error state on the tab's list view in the original
 * refresh mode, then posts a red-dot event that carries only the tab index and no count.
 */
package com.duowan.kiwi.gamecenter.impl.downloadmgr;

import com.duowan.ark.ArkUtils;

import app.core.RedDotCountEvent;

class AppointmentListErrorRunnable implements Runnable {

    private final AppointmentListCallback callback;

    public AppointmentListErrorRunnable(AppointmentListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {

        ((IDownloadMgrListView) callback.owner.getBaseListView()).errorRefresh("数据获取异常，请稍后重试", callback.refreshMode);

        ArkUtils.send(new RedDotCountEvent(callback.owner.getTabIndex()));
    }
}
