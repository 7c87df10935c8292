/*
 * A pull-to-refresh container whose scrolling content is a plain RecyclerView, built by the base
 * class through createRefreshableView.
 */
package com.duowan.kiwi.unpack.impl.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.duowan.auk.NoProguard;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerViewBase;

/**
 * 开启下拉刷新的RecyclerView
 */
public class UnPackListView extends PullToRefreshRecyclerViewBase<RecyclerView> implements NoProguard {

    public UnPackListView(Context context) {
        super(context);
    }

    public UnPackListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the inner list that the base class wraps. The attrs argument is ignored, and -1 for
     * width and height is MATCH_PARENT, so the list fills the container.
     */
    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
        return recyclerView;
    }
}
