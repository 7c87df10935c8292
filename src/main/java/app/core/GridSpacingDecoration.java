/*
 * Adds bottom spacing under every grid item, and left spacing to every item except those whose
 * layout position is a multiple of spanCount.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spacing;
    public int spanCount;

    public GridSpacingDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //底部间距和下边间距
        outRect.bottom = spacing;
        // With spanCount 3 and spacing 8, positions 0, 3 and 6 get left 0 and the rest get 8;
        // spanCount 0 throws ArithmeticException.
        if (parent.getChildLayoutPosition(view) % spanCount == 0) {
            outRect.left = 0;
        } else {
            outRect.left = spacing;
        }
    }
}
