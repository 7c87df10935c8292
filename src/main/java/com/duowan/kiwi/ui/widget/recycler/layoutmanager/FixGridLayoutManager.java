/*
 * Grid layout manager that guards layout and vertical scrolling: exceptions thrown by the
 * GridLayoutManager implementation are caught, logged through KLog and handed to
 * ArkUtils.crashIfDebug instead of propagating to RecyclerView.
 */
package com.duowan.kiwi.ui.widget.recycler.layoutmanager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;

public class FixGridLayoutManager extends GridLayoutManager {

    public FixGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public FixGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FixGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Returning false turns off predictive item animations, so RecyclerView skips the pre-layout
     * pass used for them.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            KLog.error("FixGridLayoutManager", "onLayoutChildren error happen!!!");
            ArkUtils.crashIfDebug(e, "onLayoutChildren error happen!!!");
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            return super.scrollVerticallyBy(dy, recycler, state);
        } catch (Exception e) {
            KLog.error("FixGridLayoutManager", "scrollVertically error happen!!!");
            ArkUtils.crashIfDebug(e, "scrollVertically error happen!!!");
        }
        // Reached only after a caught exception; returning 0 tells RecyclerView that no distance
        // was consumed, so that scroll step does nothing. Horizontal scrolling is not wrapped.
        return 0;
    }

}
