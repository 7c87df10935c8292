package com.duowan.biz.ui.safe;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.util.KLog;

/**
 * Linear layout manager whose layout failures (such as an inconsistent adapter) are logged instead
 * of crashing the app.
 */
public class SafeLinearLayoutManager extends LinearLayoutManager {

    public static final String TAG = "SafeLinearLayoutManager";

    public SafeLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            KLog.error(TAG, "onLayoutChildren fail, just catch !!!");
            KLog.error(TAG, e);
        }
    }
}
