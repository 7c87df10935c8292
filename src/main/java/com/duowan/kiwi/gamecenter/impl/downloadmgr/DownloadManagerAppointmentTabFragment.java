package com.duowan.kiwi.gamecenter.impl.downloadmgr;

import android.os.Bundle;

import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.adapter.ListLineRecyclerViewAdapter;
import com.duowan.kiwi.listframe.scheme.viewpager.PagerChildListFragment;

/**
 * 预约管理: the reserved games; with the guess-you-like flag an empty list shows guess-you-like.
 */
public class DownloadManagerAppointmentTabFragment extends PagerChildListFragment<DownloadManagerAppointmentTabPresenter, ListLineRecyclerViewAdapter>
        implements IDownloadMgrListView {

    @Override
    public DownloadManagerAppointmentTabPresenter createPresenter() {
        // The arguments are the ones DownloadManagerApkAdapter gives every tab.
        Bundle args = getArguments();
        int from = args != null ? args.getInt(DownloadManagerApkFragment.FROM_KEY, DownloadManagerApkFragment.FROM_GAMECENTER) : DownloadManagerApkFragment.FROM_GAMECENTER;
        String initFrom = args != null ? args.getString(DownloadManagerApkFragment.FROM_INIT_KEY, "") : "";
        int guessYouLike = args != null ? args.getInt(DownloadManagerApkFragment.GUESS_KEY, 0) : 0;
        return new DownloadManagerAppointmentTabPresenter(this, from, guessYouLike, initFrom);
    }

    @Override
    public void refresh(RefreshListener.RefreshMode mode) {
        mPresenter.request(mode);
    }
}
