/*
 * A RecyclerView that ignores all touch input, so the user cannot scroll it by dragging.
 */
package com.duowan.kiwi.unpack.impl.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.duowan.auk.NoProguard;

/**
 * 无法滑动的RecyclerView
 */
public class NoSlipRecyclerView extends RecyclerView implements NoProguard {

    public NoSlipRecyclerView(Context context) {
        super(context);
    }

    public NoSlipRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoSlipRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returning false means this list never takes a touch stream away from its child views.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }
}
