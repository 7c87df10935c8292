/*
 * Adds a horizontal gap before the first item of a RecyclerView and after its last item, and no
 * gap anywhere else. Both gaps use the same dimension resource.
 */
package com.duowan.biz.subscribe.impl.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 左右两端间隙/
 * 最中间间隙全为0
 */
public class MomentItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = view.getResources().getDimensionPixelSize(2131165504);
            outRect.right = 0;
        } else if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.left = 0;
            outRect.right = view.getResources().getDimensionPixelSize(2131165504);
        } else {
            outRect.left = 0;
            outRect.right = 0;
        }
    }
}
