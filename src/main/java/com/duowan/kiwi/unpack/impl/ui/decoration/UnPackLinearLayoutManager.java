/*
 * Linear layout manager that routes smooth scrolls through a custom scroller.
 */
package com.duowan.kiwi.unpack.impl.ui.decoration;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import common.UnPackSmoothScroller;

public class UnPackLinearLayoutManager extends LinearLayoutManager {

    private RecyclerView.SmoothScroller smoothScroller = null;

    public UnPackLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // One scroller is created on first use, with the first RecyclerView's context, and then
        // reused. Each later call only retargets it and starts it again.
        if (smoothScroller == null) {
            smoothScroller = new UnPackSmoothScroller(recyclerView.getContext(), this);
        }

        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
