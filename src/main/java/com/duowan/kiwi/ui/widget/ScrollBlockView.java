/*
 * A blank View that reports it can scroll on both axes in every direction. Parents that ask their
 * children canScrollHorizontally or canScrollVertically before claiming a drag will always treat
 * it as scrollable.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class ScrollBlockView extends View {

    public ScrollBlockView(Context context) {
        super(context);
    }

    public ScrollBlockView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollBlockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return true;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return true;
    }
}
