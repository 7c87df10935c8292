/*
 * A LinearLayout that, after every layout pass in horizontal orientation, hides each child
 * TextView whose last line is cut off with an ellipsis. This only happens when there is more than
 * one child. Hidden children are set to GONE and nothing here makes them visible again.
 */
package com.duowan.kiwi.ui;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class TextLinearLayout extends LinearLayout {

    public TextLinearLayout(Context context) {
        super(context);
    }

    public TextLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TextLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // 仅在横向排列时处理
        if (getOrientation() == HORIZONTAL) {
            hideEllipsizedLines();
        }

    }

    // 子View多于一个时，隐藏最后一行显示了省略号的子TextView
    public final void hideEllipsizedLines() {
        // With zero or one child nothing is hidden, so a lone truncated TextView stays visible.
        if (getChildCount() <= 1) {
            return;
        }
        // Children are checked from last to first, and any number of them can be hidden in one
        // pass.
        for (int index = getChildCount() - 1; index >= 0; index--) {
            View childAt = getChildAt(index);
            if (childAt instanceof TextView) {
                TextView textView = (TextView) childAt;
                int lines = textView.getLineCount();
                // The layout can be null before the text is laid out, in which case the child is
                // skipped. Only the last line is checked, and an ellipsis count above 0 means that
                // line was truncated.
                Layout layout = textView.getLayout();
                // 如果此子View有省略号需要显示，那么隐藏。
                if (layout != null && layout.getEllipsisCount(lines - 1) > 0) {
                    childAt.setVisibility(GONE);
                }
            }
        }
    }
}
