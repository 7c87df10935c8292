package com.duowan.kiwi.gamecenter.impl.downloadmgr;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.BaseListPresenter;

import app.core.ApkManagerView;
import app.core.RedDotCountEvent;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * Presenter of the download-manager page: the tab presenters send their list sizes as
 * RedDotCountEvent, and this hands them to the tab strip.
 */
public class DownloadManagerApkPresenter extends BaseListPresenter<ApkManagerView> {
    public static final String TAG = "DownloadManagerApkPresenter";

    public DownloadManagerApkPresenter(ApkManagerView view) {
        super(view);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRedDotCountEvent(RedDotCountEvent event) {
        if (mIBaseListView != null) {
            mIBaseListView.updateRedDotCount(event.index, event.count);
        }
    }

    /**
     * Called on every tab switch; the appointment tab keeps no red dot of its own here (its badge
     * is its list size), so there is nothing stored to clear.
     */
    public void onRealClearReserveTabRedDot() {
        KLog.debug(TAG, "onRealClearReserveTabRedDot");
    }
}
