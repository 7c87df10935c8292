/*
 * Spaces list items apart by a fixed size: every item gets dividerSize below it, and only adapter
 * position 0 also gets it above, giving equal gaps between items and at both ends.
 */
package com.duowan.kiwi.ui.widget.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ListItemDivider extends RecyclerView.ItemDecoration {
    public int dividerSize;

    public ListItemDivider(int dividerSize) {
        this.dividerSize = dividerSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = dividerSize;
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = dividerSize;
        }
    }
}
