/*
 * Grid version of the paged pull fragment. After base view setup it applies getNumColumns to the
 * GridView. It switches the pull mode between both directions and start-only as the has-more flag
 * flips. After appending a page, it scrolls the grid by the footer loading layout's size so new
 * items come into view.
 */
package com.duowan.biz.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;

import java.util.List;

/**
 * Description :带分页刷新的GridView
 */
public abstract class PullGridFragment<T> extends PullAbsListFragment<T, GridView> {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the pull widget already exists.
        mPullView.get().getRefreshableView().setNumColumns(getNumColumns());
    }

    @Override
    public void setIncreasable(boolean hasMore) {
        // Mode changes only when the flag flips: true enables pull-up with BOTH, false leaves
        // PULL_FROM_START.
        if (getIncreasable() != hasMore) {
            setMode(hasMore ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
        }
        super.setIncreasable(hasMore);
    }

    /**
     * 加载更多，覆盖基类加载动画
     */
    @Override
    public void loadMore(List<? extends T> datas) {
        super.loadMore(datas);
        PullToRefreshBase<GridView> pullRefreshView = mPullView.get();
        if (pullRefreshView.getChildCount() != 3) { // 因为设置了mode = both，所以此处判断加载动画是否存在
            return;
        }
        // Child index 2 is treated as the footer loading layout when there are exactly three
        // children.
        LoadingLayout layout = (LoadingLayout) pullRefreshView.getChildAt(2);
        if (layout == null) {
            return;
        }
        // Scrolls by the footer's content size over 1000 ms.
        pullRefreshView.getRefreshableView().smoothScrollBy(layout.getContentSize(), 1000);
    }
}
