/*
 * Sets the offsets around each grid cell in a RecyclerView so columns share spacing evenly, with
 * or without the same gap at the outer edges. Offsets are computed from the adapter position
 * alone.
 */
package com.dallevex.live.share.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.FallbackValues;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;//列数
    public int spacing;//列间距
    public boolean includeEdge;//左右边缘间距是否和中间间距一样

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % FallbackValues.orDefaultInt(spanCount, 1);// item column

        if (includeEdge) {
            //这里的left跟右边的right 不是一个宽度
            outRect.left = spacing - column * spacing / FallbackValues.orDefaultInt(spanCount, 1);
            outRect.right = (column + 1) * spacing / FallbackValues.orDefaultInt(spanCount, 1);

            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // With spanCount 3 and spacing 30, columns get left 0, 10, 20 and right 20, 10, 0, so
            // inner gaps are 30 and the outer edges get none; only rows after the first get a top
            // gap.
            outRect.left = column * spacing / FallbackValues.orDefaultInt(spanCount, 1);
            outRect.right = spacing - (column + 1) * spacing / FallbackValues.orDefaultInt(spanCount, 1);
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
