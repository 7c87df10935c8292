package com.duowan.kiwi.gamecenter.impl.downloadmgr;

import android.os.Bundle;

import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.adapter.ListLineRecyclerViewAdapter;
import com.duowan.kiwi.listframe.scheme.viewpager.PagerChildListFragment;

/**
 * 下载管理: the games being downloaded or downloaded, then guess-you-like when there are none.
 */
public class DownloadManagerDownloadTabFragment extends PagerChildListFragment<DownloadManagerDownloadTabPresenter, ListLineRecyclerViewAdapter>
        implements IDownloadMgrListView {

    @Override
    public DownloadManagerDownloadTabPresenter createPresenter() {
        // The arguments are the ones DownloadManagerApkAdapter gives every tab.
        Bundle args = getArguments();
        int from = args != null ? args.getInt(DownloadManagerApkFragment.FROM_KEY, DownloadManagerApkFragment.FROM_GAMECENTER) : DownloadManagerApkFragment.FROM_GAMECENTER;
        String initFrom = args != null ? args.getString(DownloadManagerApkFragment.FROM_INIT_KEY, "") : "";
        return new DownloadManagerDownloadTabPresenter(this, from, DownloadManagerApkFragment.INDEX_DOWNLOAD, initFrom);
    }

    @Override
    public void refresh(RefreshListener.RefreshMode mode) {
        mPresenter.request(mode);
    }
}
