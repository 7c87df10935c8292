/*
 * Adapts a RecyclerView to the pull-to-refresh base class. The base is told that pulls run
 * vertically and receives the list built here as its refreshable child. It then calls the two
 * readiness checks to decide whether a pull from the top or the bottom may start. Each check
 * allows a pull only when the list cannot scroll any further in that direction.
 */
package com.duowan.biz.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PullToRefreshRecyclerView extends
        PullToRefreshBase<RecyclerView> {
    public static final String TAG = "PullToRefreshRecyclerView";

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshRecyclerView(Context context, Mode mode) {
        super(context, mode);
    }

    public PullToRefreshRecyclerView(Context context, Mode mode, AnimationStyle animStyle) {
        super(context, mode, animStyle);
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    /**
     * The AttributeSet is not applied to the new RecyclerView, which always fills its parent in
     * both dimensions.
     */
    @Override
    public RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        RecyclerView scrollView;
        scrollView = new RecyclerView(context);
        scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        return scrollView;
    }

    @Override
    public boolean isReadyForPullEnd() {
        if (ArkValue.debuggable()) {
            // The logged value is computed by a separate call to the same check, and only in
            // debuggable builds.
            KLog.debug(TAG, "isReadyForPullEnd :%b", !getRefreshableView().canScrollVertically(1));
        }
        // A positive direction asks about scrolling down, so false means the last content is fully
        // shown and a pull from the end may begin.
        return !getRefreshableView().canScrollVertically(1);
    }


    @Override
    public boolean isReadyForPullStart() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "isReadyForPullStart :%b", !getRefreshableView().canScrollVertically(-1));
        }
        // A negative direction asks about scrolling up, so false means the list is at its top.
        return !getRefreshableView().canScrollVertically(-1);

    }


}
