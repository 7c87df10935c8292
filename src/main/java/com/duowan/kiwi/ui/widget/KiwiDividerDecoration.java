/*
 * Reserves space below list items and paints dividers there, plus gaps between grid columns, with
 * each item's size and color supplied by a callback. getItemOffsets asks hasDivider, lets the
 * callback fill the shared DividerConfig and reserves config.height at the bottom; in a grid it
 * also splits config.spacing between the left and right sides of each cell. onDraw repeats the
 * same callback calls for each visible child and paints into the reserved space. A null callback
 * turns both methods into plain superclass calls.
 */
package com.duowan.kiwi.ui.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

import app.core.MathUtils2;

public class KiwiDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Positions come from getChildAdapterPosition and can be RecyclerView.NO_POSITION for a view
     * that is being removed.
     */
    public interface ItemDecorationCallback {
        boolean hasDivider(int itemPosition);
        boolean isSpanAdjusted(int itemPosition);
        void fillDividerConfig(int itemPosition, @NonNull DividerConfig config);
    }

    public final Paint paint = new Paint();
    public final Rect bounds = new Rect();

    /**
     * One instance is reused for every item and never reset, so fillDividerConfig must set each
     * field it depends on; otherwise values from the previous item carry over.
     */
    public final DividerConfig config = new DividerConfig();
    public final ItemDecorationCallback callback;

    public KiwiDividerDecoration(ItemDecorationCallback callback) {
        this.callback = callback;
        paint.setAntiAlias(true);
    }

    @Override
    public void getItemOffsets(Rect outRect,
            View view,
            RecyclerView parent,
            RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // isGridLayout is set before the callback runs so fillDividerConfig can read it; onDraw
        // does not update it.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            config.isGridLayout = true;
        } else {
            config.isGridLayout = false;
        }

        if (null == callback || !callback.hasDivider(position)) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }

        callback.fillDividerConfig(position, config);

        // Only the bottom edge is reserved; onDraw paints the divider inside this strip.
        outRect.bottom = config.height;

        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
            int spanIndex = gridLayoutManager.getSpanSizeLookup()
                    .getSpanIndex(position, gridLayoutManager.getSpanCount());
            if (ArkValue.debuggable()) {
                KLog.debug("spanindexx", "spanindex = " + spanIndex);
            }

            // When isSpanAdjusted is false, the cell gets no side offsets even in a grid.
            if (callback.isSpanAdjusted(position)) {
                outRect.left = computeLeftOffset(spanIndex,
                        config.spacing,
                        gridLayoutManager.getSpanCount());
                outRect.right = computeRightOffset(spanIndex,
                        config.spacing,
                        gridLayoutManager.getSpanCount());
            } else {
                outRect.left = 0;
                outRect.right = 0;
            }
        } else {
            outRect.left = 0;
            outRect.right = 0;
        }
    }

    /**
     * Splits spacing across the columns so each cell loses about the same width and each inner gap
     * equals spacing. With spacing 30 and 3 spans, indices 0, 1 and 2 get left 0, 10, 20 and right
     * 20, 10, 0, so each cell loses 20 and each right-plus-left pair is 30. Integer division can
     * leave a one-pixel difference, and the max with 1 avoids division by zero.
     */
    public static int computeLeftOffset(int spanIndex, int spacing, int spanCount) {
        return spanIndex * spacing / MathUtils2.max(spanCount, 1);
    }

    public static int computeRightOffset(int spanIndex, int spacing, int spanCount) {
        return spacing - (spanIndex + 1) * spacing / MathUtils2.max(spanCount, 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (null == callback) {
            super.onDraw(c, parent, state);
            return;
        }

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            final View child = parent.getChildAt(i);
            int itemPosition = parent.getChildAdapterPosition(child);
            if (!callback.hasDivider(itemPosition)) {
                continue;
            }

            callback.fillDividerConfig(itemPosition, config);
            parent.getDecoratedBoundsWithMargins(child, bounds);

            final int left = config.startMargin;
            // The divider spans the parent's width minus the margins rather than the child's
            // width, so in a grid each cell's divider covers the whole row.
            final int right = parent.getMeasuredWidth() - config.endMargin;
            // Adding translationY keeps the divider attached to the child while it is animating.
            final int bottom = bounds.bottom + Math.round(child.getTranslationY());
            final int top = bottom - config.height;

            paint.setColor(config.color);
            c.drawRect(left, top, right, bottom, paint);

            // The side gaps are painted in the divider color, using offsets computed again from
            // spanIndex; isSpanAdjusted is not checked here.
            if (parent.getLayoutManager() instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager =
                        (GridLayoutManager) parent.getLayoutManager();
                int spanIndex = gridLayoutManager.getSpanSizeLookup()
                        .getSpanIndex(itemPosition, gridLayoutManager.getSpanCount());
                int leftOffset = computeLeftOffset(spanIndex,
                        config.spacing,
                        gridLayoutManager.getSpanCount());
                int rightOffset = computeRightOffset(spanIndex,
                        config.spacing,
                        gridLayoutManager.getSpanCount());
                // A zero offset, such as the left side of the first column, draws nothing.
                if (leftOffset > 0) {
                    c.drawRect(child.getLeft() - leftOffset,
                            child.getTop(),
                            child.getLeft(),
                            child.getBottom(),
                            paint);
                }
                if (rightOffset > 0) {
                    c.drawRect(child.getRight(),
                            child.getTop(),
                            child.getRight() + rightOffset,
                            child.getBottom(),
                            paint);
                }
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    public static final class DividerConfig {
        /**
         * left margin of the divider
         */
        public int startMargin;
        /**
         * right margin of the divider
         */
        public int endMargin;
        /**
         * height of the divider
         */
        public int height;
        /**
         * color of the divider
         */
        @ColorInt
        public int color = Color.TRANSPARENT;

        /**
         * Total horizontal gap between adjacent grid columns, divided as computeLeftOffset shows.
         */
        public int spacing;
        public boolean isGridLayout;
    }
}
