/*
 * Adds list header, footer and column details to the pull fragment for a ListView inside the
 * pull-to-refresh view.
 */
package com.duowan.kiwi.im.v4;

import android.view.View;
import android.widget.ListView;

public abstract class PullListFragmentV4<T> extends PullAbsListFragmentV4<T, ListView>
{

    public void addHeaderView(View v)
    {
        // Each method reaches the ListView through mPullView, so the pull view must already be
        // bound.
        mPullView.get().getRefreshableView().addHeaderView(v);
    }

    public void addHeaderView(View v, Object data, boolean isSelectable)
    {
        mPullView.get().getRefreshableView().addHeaderView(v, data, isSelectable);
    }

    public void removeHeaderView(View v)
    {
        mPullView.get().getRefreshableView().removeHeaderView(v);
    }

    public void addFooterView(View v)
    {
        mPullView.get().getRefreshableView().addFooterView(v);
    }

    public void removeFooterView(View v)
    {
        mPullView.get().getRefreshableView().removeFooterView(v);
    }

    public int getHeaderViewsCount()
    {
        return mPullView.get().getRefreshableView().getHeaderViewsCount();
    }

    public int getFooterViewsCount()
    {
        return mPullView.get().getRefreshableView().getFooterViewsCount();
    }

    /**
     * A plain ListView always shows a single column.
     */
    @Override
    protected int getNumColumns()
    {
        return 1;
    }
}
