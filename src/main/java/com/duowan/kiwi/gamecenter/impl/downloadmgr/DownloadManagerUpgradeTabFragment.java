package com.duowan.kiwi.gamecenter.impl.downloadmgr;

import android.os.Bundle;

import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.adapter.ListLineRecyclerViewAdapter;
import com.duowan.kiwi.listframe.scheme.viewpager.PagerChildListFragment;

/**
 * 更新: the installed games that have an update.
 */
public class DownloadManagerUpgradeTabFragment extends PagerChildListFragment<DownloadManagerUpgradeTabPresenter, ListLineRecyclerViewAdapter>
        implements IDownloadMgrListView {

    @Override
    public DownloadManagerUpgradeTabPresenter createPresenter() {
        // The arguments are the ones DownloadManagerApkAdapter gives every tab.
        Bundle args = getArguments();
        int from = args != null ? args.getInt(DownloadManagerApkFragment.FROM_KEY, DownloadManagerApkFragment.FROM_GAMECENTER) : DownloadManagerApkFragment.FROM_GAMECENTER;
        String initFrom = args != null ? args.getString(DownloadManagerApkFragment.FROM_INIT_KEY, "") : "";
        return new DownloadManagerUpgradeTabPresenter(this, from, DownloadManagerApkFragment.INDEX_UPGRADE, initFrom);
    }

    @Override
    public void refresh(RefreshListener.RefreshMode mode) {
        mPresenter.request(mode);
    }
}
