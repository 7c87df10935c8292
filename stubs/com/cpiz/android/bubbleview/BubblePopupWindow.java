/*
 * Stand-in for the BubbleView library's com.cpiz.android.bubbleview.BubblePopupWindow (not served
 * by a registry here): a plain PopupWindow that shows its content below the anchor when the arrow
 * points up and above it when the arrow points down. The library draws the arrow itself; here the
 * callers' own backgrounds carry it.
 */
package com.cpiz.android.bubbleview;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class BubblePopupWindow extends PopupWindow {

    public BubblePopupWindow(Context context, View contentView, BubbleStyle bubbleView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static Rect getRectInWindow(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    /** Hook for subclasses that pick the content background by arrow side; the plain window keeps it. */
    public void setContentViewBackgroundResource(BubbleStyle.ArrowDirection direction, int listSize, RelativePos pos) {
    }

    public void showArrowTo(View anchor, BubbleStyle.ArrowDirection direction, int xOffset, int yOffset) {
        Rect rect = getRectInWindow(anchor);
        View content = getContentView();
        if (content.getMeasuredWidth() == 0) {
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        }
        int x = rect.centerX() - content.getMeasuredWidth() / 2 + xOffset;
        int y = direction == BubbleStyle.ArrowDirection.Up
                ? rect.bottom + yOffset
                : rect.top - content.getMeasuredHeight() - yOffset;
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    /** margin: the gap between the bubble and the anchor. */
    public void showArrowTo(View anchor, BubbleStyle.ArrowDirection direction, int margin) {
        showArrowTo(anchor, direction, 0, margin);
    }

    public void showArrowTo(View anchor, BubbleStyle.ArrowDirection direction) {
        showArrowTo(anchor, direction, 0, 0);
    }

    /** Touching the bubble itself dismisses the window. */
    public void setCancelOnTouch(boolean cancel) {
        View content = getContentView();
        if (content != null && cancel) {
            content.setOnTouchListener((v, event) -> {
                if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                    dismiss();
                }
                return false;
            });
        }
    }

    public void setCancelOnTouchOutside(boolean cancel) {
        setOutsideTouchable(cancel);
        setFocusable(cancel);
    }
}
