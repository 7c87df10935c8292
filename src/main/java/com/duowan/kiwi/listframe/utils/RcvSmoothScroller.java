/*
 * Smooth scroller that lines the target item's leading edge up with the start of the RecyclerView
 * on both axes.
 */
package com.duowan.kiwi.listframe.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class RcvSmoothScroller extends LinearSmoothScroller {
    public RcvSmoothScroller(Context context){
        super(context);
    }

    @Override
    public int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    public int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
