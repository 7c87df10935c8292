/*
 * Linear layout manager whose scrolling can be switched off at runtime through a flag, without
 * changing orientation or layout.
 */
package com.duowan.kiwi.ui.widget.recycler.layoutmanager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class KiwiLinearLayoutManager extends LinearLayoutManager {
    /**
     * Read each time RecyclerView asks whether it can scroll, so setting it false blocks scrolling
     * in both orientations from the next query; the super check still limits scrolling to the
     * configured orientation.
     */
    public boolean scrollEnabled = true;

    public KiwiLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public KiwiLinearLayoutManager(Context context) {
        super(context);
    }

    public KiwiLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollHorizontally() {
        return super.canScrollHorizontally() && scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return super.canScrollVertically() && scrollEnabled;
    }
}
