/*
 * Separates the items of a vertical list with colored bars: getItemOffsets reserves space around
 * each item, and onDraw paints a dividerHeight-tall bar under the visible children through
 * drawHorizontal. The first and last adapter items use their own outer offsets instead of half a
 * divider.
 */
package com.duowan.kiwi.ui.widget.recycler;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalDividerDecoration extends RecyclerView.ItemDecoration {

    public Paint dividerPaint;
    public final int dividerHeight;

    public int firstItemTopOffset;
    public int lastItemBottomOffset;

    public VerticalDividerDecoration(int dividerColor, int dividerHeight, int firstItemTopOffset, int lastItemBottomOffset) {
        this.dividerHeight = dividerHeight;
        this.firstItemTopOffset = firstItemTopOffset;
        this.lastItemBottomOffset = lastItemBottomOffset;
        dividerPaint = new Paint();
        dividerPaint.setColor(dividerColor);
    }

    /**
     * Each bar starts just below the child's bottom margin and spans the child's width; the
     * skipped child is the last visible one, which is not necessarily the adapter's last item.
     */
    public final void drawHorizontal(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        // 跳过最后一个Item
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft();
            final int top = child.getBottom() + params.bottomMargin;
            final int right = child.getRight();
            final int bottom = top + dividerHeight;

            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (isFirstItem(view, parent)) {
            // Between two items the half offsets add up: a dividerHeight of 4 gives 2 below one
            // item and 2 above the next, the 4-pixel gap the bar fills. A single-item list takes
            // this branch, so lastItemBottomOffset is not applied to it.
            outRect.set(0, firstItemTopOffset, 0, dividerHeight / 2);
        } else if (isLastItem(view, parent)) {
            outRect.set(0, dividerHeight / 2, 0, lastItemBottomOffset);
        } else {
            outRect.set(0, dividerHeight / 2, 0, dividerHeight / 2);
        }
    }

    public final boolean isFirstItem(View view, RecyclerView parent) {
        return parent.getChildAdapterPosition(view) == 0;
    }

    public final boolean isLastItem(View view, RecyclerView parent) {
        // Requires an adapter to be attached; it compares against the full adapter count, not the
        // number of visible children.
        return parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1;
    }


    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        drawHorizontal(c, parent);
    }
}
