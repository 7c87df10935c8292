/*
 * Adds even spacing around items of a RecyclerView grid: each item's column is its adapter
 * position modulo the span count, and the horizontal gap is split between neighbours so all
 * columns keep equal width. includeEdge decides whether the outer edges and first row also get
 * spacing.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.MathUtils2;

/**
 * recyclerView 等分item之间间距调整
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int horizontalSpacing;
    public int verticalSpacing;
    public boolean includeEdge;
    public int spanCount;

    public GridSpaceItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Span count is clamped to at least 1 so a zero value cannot divide by zero.
        int column = position % MathUtils2.max(spanCount, 1); // item column
        if (includeEdge) {
            // With spacing 12 and 3 columns: column 0 gets 12 left and 4 right, column 1 gets 8
            // and 8, column 2 gets 4 and 12, so every item loses 16 and every gap is 12.
            outRect.left = horizontalSpacing - column * horizontalSpacing / MathUtils2.max(spanCount, 1);
            // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * horizontalSpacing / MathUtils2.max(spanCount, 1);
            // (column + 1) * ((1f / spanCount) * spacing)
            if (position < spanCount) { // top edge
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing; // item bottom
        } else {
            // Same numbers without edges: the columns get 0/8, 4/4 and 8/0, so only the inner gaps
            // are 12.
            outRect.left = column * horizontalSpacing / MathUtils2.max(spanCount, 1);
            // column * ((1f / spanCount) * spacing)
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / MathUtils2.max(spanCount, 1);
            // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            if (position >= spanCount) {
                outRect.top = verticalSpacing; // item top
            }
        }
    }
}
