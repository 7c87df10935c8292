/*
 * Floating ball delete target: a FrameLayout that inflates its delete layout into itself when it
 * is built. All three constructors pass through the three-argument one, so inflating from XML or
 * building in code gives the same children.
 */
package com.duowan.kiwi.matchcommunity.impl.view.ball.deleteview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.duowan.kiwi.matchcommunity.impl.R;

public class FloatingDeleteView extends FrameLayout {

    public FloatingDeleteView(Context context) {
        this(context, null);
    }

    public FloatingDeleteView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingDeleteView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.match_community_floating_ball_delete_layout, this);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only delegates to FrameLayout, so the children are placed exactly as FrameLayout places
        // them.
        super.onLayout(changed, left, top, right, bottom);
    }
}
