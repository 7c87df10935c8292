/*
 * Base list fragment for one page inside a tabbed pager; it can receive the pager's refresh
 * feature and give it up again. setRefreshFeature registers the page as the feature's listener. It
 * then passes the feature to the config control, or keeps it in mRefreshFeature until onCreate
 * does so. Losing page focus ends the refresh, detaches the listener, and clears the feature from
 * both places. A visibility subject is exposed to observers and completed in onDestroy.
 */
package com.duowan.kiwi.listframe.scheme.viewpager;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.BaseListPresenter;
import com.duowan.kiwi.listframe.BaseRecyclerViewFragment;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.adapter.ListLineRecyclerViewAdapter;
import com.duowan.kiwi.listframe.feature.AutoRefreshFeature;
import com.duowan.kiwi.listframe.feature.RefreshFeature;
import com.dallevex.mtp.utils.VersionUtil;

import io.reactivex.subjects.PublishSubject;

/**
 * IViewPagerRefreshListener
 * <p>
 * setRefreshFeature()
 * onPageFocusLose()
 */
public abstract class PagerChildListFragment<T extends BaseListPresenter, K extends ListLineRecyclerViewAdapter> extends BaseRecyclerViewFragment<T, K>
        implements AutoRefreshFeature.AutoRefreshListener, IViewPagerRefreshListener {
    public static final String TAG = PagerChildListFragment.class.getSimpleName();
    public RefreshFeature mRefreshFeature;
    /**
     * Completed in onDestroy, so subscribers get no further values after that.
     */
    public PublishSubject<Boolean> mVisibleSubject = PublishSubject.create();

    private boolean isSupportNestedFragment() {
        return VersionUtil.isSupportNestedFragment();
    }

    public FragmentManager getCompatFragmentManager() {
        // Uses the child fragment manager when the helper reports nested fragments as supported,
        // and the host's manager otherwise.
        if (isSupportNestedFragment()) {
            return getChildFragmentManager();
        }
        return getFragmentManager();
    }

    @Override
    public RefreshFeature getRefreshFeature() {
        // A feature held from an early setRefreshFeature call takes precedence over the one the
        // base class provides.
        if (mRefreshFeature != null) {
            return mRefreshFeature;
        }

        return super.getRefreshFeature();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so a feature kept by setRefreshFeature can reach the config
        // control.
        if (mFragmentConfigControl != null && mRefreshFeature != null) {
            mFragmentConfigControl.setRefreshFeature(mRefreshFeature);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mVisibleSubject.onComplete();
    }

    @Override
    public void onPageFocusAcquire() {

    }

    @Override
    public void onPageFocusLose() {
        if (mRefreshFeature != null) {
            mRefreshFeature.finishRefresh(RefreshListener.RefreshMode.REPLACE_ALL);
            // Clearing the listener stops the feature from calling back into this page after it
            // leaves focus.
            mRefreshFeature.setRefreshListener(null);
            mRefreshFeature = null;
        }
        if (mFragmentConfigControl != null) {
            mFragmentConfigControl.setRefreshFeature(null);
        }
    }

    @Override
    public void setRefreshFeature(RefreshFeature refreshFeature) {
        // A null feature is ignored, and any feature already set stays in place.
        if (refreshFeature == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "setRefreshFeature refreshFeature is null");
            }
            return;
        }
        refreshFeature.setRefreshListener(this);
        // Before onCreate the config control does not exist yet, so keep the feature until then
        if (mFragmentConfigControl != null) {
            mFragmentConfigControl.setRefreshFeature(refreshFeature);
        } else {
            mRefreshFeature = refreshFeature;
        }
    }

    public PublishSubject<Boolean> visibleSubjectListener() {
        return mVisibleSubject;
    }
}
