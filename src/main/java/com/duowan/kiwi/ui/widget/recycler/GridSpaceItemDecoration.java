/*
 * Computes per-item spacing for a grid RecyclerView, splitting the horizontal gap among columns by
 * each item's column index and adding a fixed vertical gap between rows.
 */
package com.duowan.kiwi.ui.widget.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.MathUtils2;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;
    public int topBottomSpacing;
    /**
     * When true, the outer edges of the grid also get spacing; when false, gaps appear only
     * between cells.
     */
    public boolean includeEdge;
    public int spanCount;

    public GridSpaceItemDecoration(int spanCount, int spacing, int topBottomSpacing, boolean includeEdge) {
        this.spacing = spacing;
        this.topBottomSpacing = topBottomSpacing;
        this.includeEdge = includeEdge;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // The divisor goes through MathUtils2.max(spanCount, 1) here and below, so a span count of
        // 0 or less is treated as 1 instead of dividing by zero.
        int column = position % MathUtils2.max(spanCount, 1); // item column
        if (includeEdge) {
            // With spanCount 3 and spacing 30, the columns get left/right offsets of 30/10, 20/20
            // and 10/30, so each item gives up the same 40 and every inner gap adds up to 30
            // (10+20).
            outRect.left = spacing - column * spacing / MathUtils2.max(spanCount, 1); // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / MathUtils2.max(spanCount, 1); // (column + 1) * ((1f / spanCount) * spacing)
            if (position < spanCount) { // top edge
                outRect.top = topBottomSpacing;
            }
            outRect.bottom = topBottomSpacing; // item bottom
        } else {
            // With the same 3 columns and spacing 30, left/right are 0/20, 10/10 and 20/0, so the
            // outer edges get nothing and each inner gap is still 30.
            outRect.left = column * spacing / MathUtils2.max(spanCount, 1); // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / MathUtils2.max(spanCount, 1); // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            // Rows after the first get topBottomSpacing above them; this branch sets no bottom
            // offset.
            if (position >= spanCount) {
                outRect.top = topBottomSpacing; // item top
            }
        }
    }
}
