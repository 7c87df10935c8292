/*
 * Provides an abstract pull-to-refresh wrapper around a RecyclerView subclass. Construction allows
 * scrolling during a refresh and queues pull-from-start mode. Every requestLayout also queues a
 * manual measure and layout at the view's current bounds.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.rapid;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerViewBase;

/**
 * Listview （下拉刷新 or 加载更多）
 */
public abstract class BasePtrLayout<T extends RecyclerView> extends PullToRefreshRecyclerViewBase<T> {
    public BasePtrLayout(Context context) {
        super(context);
        init(context);
    }

    public BasePtrLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Lets the list keep scrolling while a refresh is in progress.
        setScrollingWhileRefreshingEnabled(true);

        // Posted rather than applied directly, so the mode is set on a later pass of the UI
        // thread, after construction finishes.
        postMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    /**
     * Posts setMode to run later on the view's message queue, so a later postMode call overrides
     * an earlier one.
     */
    public void postMode(final PullToRefreshBase.Mode mode) {
        this.post(new Runnable() {
            @Override
            public void run() {
                setMode(mode);
            }
        });
    }

    /**
     * Each layout request also queues measureAndLayout, so children are re-measured and placed
     * even if no normal layout pass follows. The same Runnable can be queued several times.
     */
    @Override
    public void requestLayout() {
        super.requestLayout();
        post(measureAndLayout);
    }

    /**
     * Measures with EXACTLY specs equal to the current width and height and lays out at the
     * current edges. The view keeps its size and only its children are re-measured and placed.
     */
    public final Runnable measureAndLayout = new Runnable() {
        @Override
        public void run() {
            measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            layout(getLeft(), getTop(), getRight(), getBottom());
        }
    };
}
