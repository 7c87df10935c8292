/*
 * Single-column list version of the paged pull fragment. Header and footer management goes
 * straight to the underlying ListView. It can also pad the empty view so it clears an overlay.
 * None of these methods check for a missing widget, so they belong after view creation.
 */
package com.duowan.biz.ui;

import android.view.View;
import android.widget.ListView;

import app.core.DensityUtil3;

/**
 * Description :带分页刷新的ListView
 */
public abstract class PullListFragment<T> extends PullAbsListFragment<T, ListView> {


    @Override
    public int getNumColumns() {
        // A ListView always has one column.
        return 1;
    }

    /**
     * The header is added directly to the ListView inside the pull widget.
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
     * 修改空View,悬浮在listView上面时候，需要调节下边距
     */
    public void adjustEmptyViewPosition(View emptyView) {
        if (needEmptyView()) {
            // Only when needEmptyView is true, the empty view's R.id.empty_layout child gets a
            // 36dp bottom padding converted to pixels; other padding becomes 0.
            emptyView.findViewById(R.id.empty_layout).setPadding(0, 0, 0, DensityUtil3.dip2px(36.0F));
        }
    }

    /**
     * Overload that also passes the header's data object and whether it is selectable.
     */
    public void addHeaderView(View v, Object data, boolean isSelectable) {
        mPullView.get().getRefreshableView().addHeaderView(v, data, isSelectable);
    }
}
