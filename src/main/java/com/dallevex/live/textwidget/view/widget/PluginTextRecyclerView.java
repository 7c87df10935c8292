/*
 * A recycler view that takes every touch event away from its items and then leaves it unhandled,
 * so the items never receive touches and the list itself does not scroll by touch.
 */
package com.dallevex.live.textwidget.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义插件列表，消化事件
 */
public class PluginTextRecyclerView extends RecyclerView {

    public PluginTextRecyclerView(Context context) {
        super(context);
    }

    public PluginTextRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PluginTextRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Returning true intercepts each event, including the first down, so no item ever sees the
        // gesture.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e){
        // Returning false marks the touch as unhandled here, which leaves it to the parent views.
        return false;
    }
}
