/*
 * Pull-to-refresh wrapper around a RecyclerView subtype that, on construction, lets the list
 * scroll during a refresh and queues the pull-from-start mode. Each layout request also switches
 * clipping on for the parent and posts an explicit measure-and-layout pass at the view's current
 * size.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.list.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerViewBase;

public abstract class BasePtrLayout<T extends RecyclerView> extends PullToRefreshRecyclerViewBase<T> {

    /**
     * Measures with EXACTLY specs at the current width and height, then lays out at the current
     * bounds, so size and position stay put while children get a fresh pass.
     */
    public final Runnable measureAndLayout = new Runnable() {
        @Override
        public void run() {
            measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            layout(getLeft(), getTop(), getRight(), getBottom());
        }
    };

    public BasePtrLayout(Context context) {
        super(context);
        init(context);
    }

    public BasePtrLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setScrollingWhileRefreshingEnabled(true);
        postMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    public void postMode(final PullToRefreshBase.Mode mode) {
        // setMode runs on a later turn of the view's message queue, so the mode requested in init
        // takes effect only after the constructor has returned.
        this.post(new Runnable() {
            @Override
            public void run() {
                setMode(mode);
            }
        });
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        if (getParent() instanceof ViewGroup && !((ViewGroup) getParent()).getClipChildren()) {
            ((ViewGroup) getParent()).setClipChildren(true);
        }
        // Posting defers the explicit pass until the current layout request has been handled.
        post(measureAndLayout);
    }

}
