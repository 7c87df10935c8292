/*
 * Base fragment for a list page inside a view pager that takes a RefreshFeature from the pager and
 * passes it on to the inherited mFragmentConfigControl. setRefreshFeature makes the fragment the
 * feature's refresh listener. It then either forwards the feature at once or keeps it in
 * mRefreshFeature until onCreate forwards it. When the page loses focus, the held feature is
 * finished, unhooked and dropped, and the config control's feature is cleared. Requests for more
 * items go to AutoRefreshUtil.
 */
package com.duowan.kiwi.listframe.scheme.viewpager;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.BaseListPresenter;
import com.duowan.kiwi.listframe.BaseRecyclerViewFragmentV4;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.adapter.ListLineRecyclerViewAdapter;
import com.duowan.kiwi.listframe.feature.AutoRefreshFeature;
import com.duowan.kiwi.listframe.feature.RefreshFeature;

import app.core.AutoRefreshUtil;

public abstract class PagerChildListFragmentV4<T extends BaseListPresenter, K extends ListLineRecyclerViewAdapter>
        extends BaseRecyclerViewFragmentV4<T, K> implements AutoRefreshFeature.AutoRefreshListener, IViewPagerRefreshListener {

    public static final String TAG = PagerChildListFragmentV4.class.getSimpleName();
    /**
     * Holds a feature only when setRefreshFeature ran while mFragmentConfigControl was null; it
     * stays null otherwise.
     */
    public RefreshFeature mRefreshFeature = null;

    @Override
    public RefreshFeature getRefreshFeature() {
        if (mRefreshFeature != null) {
            return mRefreshFeature;
        }
        // With no held feature, this falls back to whatever the superclass provides.
        return super.getRefreshFeature();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mFragmentConfigControl != null && mRefreshFeature != null) {
            mFragmentConfigControl.setRefreshFeature(mRefreshFeature);
        }
    }

    @Override
    public void onPageFocusLose() {
        if (mRefreshFeature != null) {
            // Ends any refresh in progress before unhooking this fragment as the feature's
            // listener and dropping the reference.
            mRefreshFeature.finishRefresh(RefreshListener.RefreshMode.REPLACE_ALL);
            mRefreshFeature.setRefreshListener(null);
            mRefreshFeature = null;
        }

        if (mFragmentConfigControl != null) {
            mFragmentConfigControl.setRefreshFeature(null);
        }
    }

    @Override
    public void onPageFocusAcquire() {

    }

    @Override
    public void requestAdditionalItems(int position, long delay) {
        AutoRefreshUtil.notifyAutoRefresh(this, position, delay);
    }

    @Override
    public abstract void changeItemAt(int position);

    @Override
    public abstract void notifyItemChanged(int position, Object payload);

    @Override
    public void setRefreshFeature(RefreshFeature refreshFeature) {
        // A null feature is ignored, so nothing already stored is cleared; clearing happens only
        // in onPageFocusLose.
        if (refreshFeature == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "setRefreshFeature refreshFeature is null");
            }
            return;
        }
        refreshFeature.setRefreshListener(this);
        if (mFragmentConfigControl != null) {
            mFragmentConfigControl.setRefreshFeature(refreshFeature);
        } else {
            this.mRefreshFeature = refreshFeature;
        }
    }
}
