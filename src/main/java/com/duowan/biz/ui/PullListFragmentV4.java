/*
 * Single-column list version built on PullAbsListFragmentV4. It forwards header and footer
 * operations to the ListView inside the pull widget. Like the other list variant, these calls need
 * the widget to exist first.
 */
package com.duowan.biz.ui;

import android.view.View;
import android.widget.ListView;

/**
 * Description :带分页刷新的ListView
 */
public abstract class PullListFragmentV4<T> extends PullAbsListFragmentV4<T, ListView> {


    @Override
    public int getNumColumns() {
        // Fixed at one column for a ListView.
        return 1;
    }

    /**
     * No null check, so call only after the view is created.
     */
    public void addHeaderView(View headerView) {
        mPullView.get().getRefreshableView().addHeaderView(headerView);
    }

    public void removeHeaderView(View headView) {
        mPullView.get().getRefreshableView().removeHeaderView(headView);
    }

    public void addFooterView(View footerView) {
        mPullView.get().getRefreshableView().addFooterView(footerView);
    }

    public void removeFooterView(View footerView) {
        mPullView.get().getRefreshableView().removeFooterView(footerView);
    }

    public int getHeaderViewsCount() {
        return mPullView.get().getRefreshableView().getHeaderViewsCount();
    }

    public int getFooterViewsCount() {
        return mPullView.get().getRefreshableView().getFooterViewsCount();
    }

    /**
     * Overload forwarding the data object and selectability to the ListView.
     */
    public void addHeaderView(View v, Object data, boolean isSelectable) {
        mPullView.get().getRefreshableView().addHeaderView(v, data, isSelectable);
    }
}
