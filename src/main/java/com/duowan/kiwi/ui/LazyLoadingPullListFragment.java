/*
 * Holds back refreshed list data until the fragment can show it. endRefresh passes data to
 * PullListFragment at once when the fragment is visible or a forced refresh is armed; otherwise it
 * caches the data and the refresh type. checkFlushData runs on onVisibleToUser and refreshForce:
 * it delivers the cached data, or, when nothing is cached, arms mNeedRefreshForce so the next
 * endRefresh goes straight through. onFlushDataToView is a hook called after each delivery.
 */
package com.duowan.kiwi.ui;

import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.PullFragment;
import com.duowan.biz.ui.PullListFragment;

import java.util.List;

public abstract class LazyLoadingPullListFragment<T> extends PullListFragment<T> {

    public boolean mHasDataUpdated = false;
    public List<? extends T> mCachedData;
    public PullFragment.RefreshType mRefreshType;
    public boolean mNeedRefreshForce = false;

    @Override
    public void endRefresh(List<? extends T> data, PullFragment.RefreshType refreshType) {
        if (needFlushDataImmediately()) {
            // The force flag is one-shot and is cleared by the delivery it allowed.
            mNeedRefreshForce = false;
            super.endRefresh(data, refreshType);
            onFlushDataToView(refreshType);
        } else {
            // Only the latest result is kept, so a second hidden refresh overwrites the first
            // cached list and its type.
            mHasDataUpdated = true;
            mRefreshType = refreshType;
            mCachedData = data;
        }
    }

    public void onFlushDataToView(PullFragment.RefreshType type){

    }

    public void checkFlushData() {
        if (mHasDataUpdated) {
            super.endRefresh(mCachedData, mRefreshType);
            mHasDataUpdated = false;
            onFlushDataToView(mRefreshType);
        } else {
            mNeedRefreshForce = true;
        }
    }

    public boolean needFlushDataImmediately() {
        KLog.debug("traceMissing", "LazyLoadingPullListFragment needFlushDataImmediately ismIsVisibleToUser = "+isVisibleToUser()+", mUserVisibleHint="+getUserVisibleHint()+", mNeedRefreshForce="+mNeedRefreshForce);
        return isVisibleToUser() || mNeedRefreshForce;
    }

    @Override
    public boolean needRefreshOnVisibleToUser() {
        // A visible-triggered reload is skipped while cached data is waiting, unless
        // isRefreshDataFromNet asks for fresh data anyway.
        return (!mHasDataUpdated || isRefreshDataFromNet()) && super.needRefreshOnVisibleToUser();
    }

    @Override
    public void onVisibleToUser() {
        // Cached data is flushed before the superclass handles becoming visible.
        checkFlushData();
        super.onVisibleToUser();
    }

    public void refreshForce() {
        checkFlushData();
    }

    public String getSectionNameForTraceMissing() {
        return "NC";
    }
}
