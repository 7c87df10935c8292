/*
 * Grid layout manager that hands every smooth scroll to its own CenterHelper, so the target item
 * normally ends centred in the list, while a position first passed to setCenterPosition is
 * start-aligned on its next scroll instead.
 */
package com.duowan.live.beauty.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class CenterGridManager extends GridLayoutManager implements CenterHelper.ICenterManager {
    /**
     * Each manager owns its own helper, so a position marked on one list never affects another.
     */
    public CenterHelper helper = new CenterHelper();

    public CenterGridManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CenterGridManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public CenterGridManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void setCenterPosition(int position) {
        helper.setPosition(position);
    }

    @Override
    public void smoothScrollToPosition(@NotNull RecyclerView recyclerView, RecyclerView.State state, int position) {
        helper.smoothScrollToPosition(recyclerView,  state,  position, this);
    }
}
