/*
 * Sets grid item spacing from each item's position in a spanCount-column layout. Items in the
 * first column get a 9dp left inset and others 7dp, while items in the first row get a 9dp top
 * inset and others 6dp. Every item also gets a 7dp right and 6dp bottom inset.
 */
package com.duowan.live.aiwidget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.DensityUtil5;

public class EffectsItemDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;

    public EffectsItemDecoration(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = parent.getChildAdapterPosition(view);
        // With spanCount 3, position 4 gives column 1 and row 1, so the insets are 7dp left and
        // 6dp top. A position of -1 yields column -1 and row 0.
        int column = itemPosition % spanCount;
        int row = itemPosition / spanCount;

        if (column == 0) {
            outRect.left = DensityUtil5.dp2px(9f);
        } else {
            outRect.left = DensityUtil5.dp2px(7f);
        }

        if (row == 0) {
            outRect.top = DensityUtil5.dp2px(9f);
        } else {
            outRect.top = DensityUtil5.dp2px(6f);
        }
        outRect.right = DensityUtil5.dp2px(7f);
        outRect.bottom = DensityUtil5.dp2px(6f);
    }
}
