/*
 * Adds a fixed gap after every RecyclerView item except the last and paints it in one color. The
 * orientation is read once from a LinearLayoutManager in getItemOffsets and cached there. onDraw
 * only uses the cached value and draws nothing while it is unknown. A fully transparent color
 * keeps the gaps but turns drawing off.
 */
package com.duowan.kiwi.ui.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap thickness in pixels, measured along the list's direction.
     */
    public final int mDividerSize;
    /**
     * Extra length added to the left and right ends of each bar in a vertical list; horizontal
     * lists do not use these.
     */
    public int mLeftOffset;
    public int mRightOffset;
    public boolean mDrawEnabled;
    /**
     * -110 marks the orientation as not yet known.
     */
    public int mOrientation = -110;
    public Paint mPaint;

    public LinearDividerDecoration(int color, int size) {
        this(color, size, 0, 0);
    }

    public LinearDividerDecoration(int color, int size, int leftOffset, int rightOffset) {
        mDividerSize = size;
        mLeftOffset = leftOffset;
        mRightOffset = rightOffset;
        mPaint = new Paint();
        mPaint.setColor(color);
        mDrawEnabled = Color.alpha(color) != 0;
    }

    public final boolean checkOrientation(RecyclerView parent) {
        // Any other layout manager leaves it unknown, which means no offsets and no drawing.
        if (mOrientation == -110 && parent.getLayoutManager() instanceof LinearLayoutManager) {
            mOrientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
        }
        return mOrientation != -110;
    }

    public final boolean isLastItem(View view, RecyclerView parent) {
        // Compares the view's adapter position with the last adapter index.
        return parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example: a size of 4 in a vertical list gives every item but the last a 4 px bottom
        // offset.
        if (isLastItem(view, parent) || !checkOrientation(parent)) {
            super.getItemOffsets(outRect, view, parent, state);
        } else {
            if (mOrientation == RecyclerView.HORIZONTAL) {
                outRect.set(0, 0, mDividerSize, 0);
            } else {
                outRect.set(0, 0, 0, mDividerSize);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == -110 || !mDrawEnabled) {
            super.onDraw(canvas, parent, state);
        } else if (mOrientation == RecyclerView.HORIZONTAL) {
            drawVertical(canvas, parent);
        } else {
            drawHorizontal(canvas, parent);
        }
    }

    public final void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (isLastItem(child, parent)) {
                continue;
            }
            // The left edge moves out past the left margin, then shifts by mLeftOffset.
            final int l = child.getLeft() - params.leftMargin + mLeftOffset;
            // Draws a bar of mDividerSize below the child, extended by the side offsets. It starts
            // below the bottom margin.
            final int t = child.getBottom() + params.bottomMargin;
            final int r = child.getRight() + params.rightMargin + mRightOffset;
            final int b = t + mDividerSize;
            canvas.drawRect(l, t, r, b, mPaint);
        }
    }

    public final void drawVertical(Canvas canvas, RecyclerView parent) {
        final int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (isLastItem(child, parent)) {
                continue;
            }
            // The bar starts after the right margin, spans the child's height including vertical
            // margins, and is mDividerSize wide.
            final int l = child.getRight() + params.rightMargin;
            final int t = child.getTop() - params.topMargin;
            final int r = l + mDividerSize;
            final int b = child.getBottom() + params.bottomMargin;
            canvas.drawRect(l, t, r, b, mPaint);
        }
    }
}
