/*
 * Linear counterpart of the grid manager: smooth scrolls go to its own CenterHelper, which centres
 * the target item unless setCenterPosition marked that position, in which case that one scroll
 * aligns the item to the start.
 */
package com.duowan.live.beauty.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class CenterLayoutManager extends LinearLayoutManager implements CenterHelper.ICenterManager {
    public CenterHelper helper = new CenterHelper();
    public CenterLayoutManager(Context context) {
        super(context);
    }

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setCenterPosition(int position) {
       helper.setPosition(position);
    }

    @Override
    public void smoothScrollToPosition(@NotNull RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Passing this lets the helper start the chosen scroller on this manager.
        helper.smoothScrollToPosition(recyclerView,  state,  position, this);
    }
}
