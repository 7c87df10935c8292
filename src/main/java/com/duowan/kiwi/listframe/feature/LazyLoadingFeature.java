/*
 * Gates delivery of refresh results to LazyLoadingListener.realEndRefresh on list visibility.
 * endRefresh either forwards a result at once or stores it as the single pending result.
 * onVisibleToUser and checkFlushData release the stored result. When nothing is stored, they arm
 * mNeedRefreshForce so that the next endRefresh forwards immediately even while the list is
 * hidden.
 */
package com.duowan.kiwi.listframe.feature;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.annotation.Feature;

import java.util.List;

import app.core.CustomFeature;

// 列表不可见时先缓存刷新结果，等到可见或强制刷新时再交给监听者
@Feature
public class LazyLoadingFeature extends CustomFeature {
    public static final String TAG = "LazyLoadingFeature";

    /**
     * Armed by checkFlushData when nothing is cached, and cleared when endRefresh forwards
     * directly.
     */
    public boolean mNeedRefreshForce;
    public boolean mHasDataUpdated;
    /**
     * Holds only the latest result: a second endRefresh while hidden replaces the first, along
     * with its refresh mode.
     */
    public List mCachedData;
    public RefreshListener.RefreshMode mRefreshType;

    public LazyLoadingFeature(LazyLoadingListener lazyLoadingListener) {
        mLazyLoadingListener = lazyLoadingListener;
    }

    public final LazyLoadingListener mLazyLoadingListener;

    public interface LazyLoadingListener {
        void realEndRefresh(List data, RefreshListener.RefreshMode refreshMode);
    }

    @Override
    public int getMessageLifeCycle() {
        return 1000;
    }

    public void endRefresh(List data, RefreshListener.RefreshMode refreshMode) {
        if (needFlushDataImmediately()) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "needFlushDataImmediately = true");
            }
            mNeedRefreshForce = false;
            if (mLazyLoadingListener != null) {
                mLazyLoadingListener.realEndRefresh(data, refreshMode);
            }
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "needFlushDataImmediately = false");
            }
            mHasDataUpdated = true;
            mRefreshType = refreshMode;
            mCachedData = data;
        }
    }

    @Override
    public void onVisibleToUser() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onVisibleToUser hasDataUpdated = " + mHasDataUpdated + " needRefreshForce = " + mNeedRefreshForce + this);
        }
        // Flushing happens before the base visibility handling runs.
        checkFlushData();
        super.onVisibleToUser();
    }

    private boolean needFlushDataImmediately() {
        return getIListViewListener().isVisibleToUser() || mNeedRefreshForce;
    }

    public void checkFlushData() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "checkFlushData hasDataUpdated = " + mHasDataUpdated + " needRefreshForce = " + mNeedRefreshForce + this);
        }
        if (mHasDataUpdated) {
            if (mLazyLoadingListener != null) {
                mLazyLoadingListener.realEndRefresh(mCachedData, mRefreshType);
            }
            // Cleared after delivery; mCachedData is kept but is not delivered again until a new
            // endRefresh sets the flag.
            mHasDataUpdated = false;
        } else {
            mNeedRefreshForce = true;
        }
    }

    public void tryCheckFlushData() {
        checkFlushData();
    }
}
