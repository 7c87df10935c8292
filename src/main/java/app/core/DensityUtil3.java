package app.core;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

/**
 * DensityUtil with the scroll checks of the refresh layout: whether the content under the touch can
 * still scroll, so that pulling refreshes or loads more.
 */
public class DensityUtil3 extends DensityUtil {

    /**
     * True when neither view nor the child under touch (view's coordinates; null for none) can
     * scroll further up.
     */
    public static boolean canRefresh(View view, PointF touch) {
        if (view.canScrollVertically(-1) && view.getVisibility() == View.VISIBLE) {
            return false;
        }
        PointF point = new PointF();
        View child = childUnder(view, touch, point);
        return child == null || canRefresh(child, point);
    }

    /**
     * True when loading more is on and neither view nor the child under touch can scroll further
     * down.
     */
    public static boolean canLoadMore(View view, PointF touch, boolean enableLoadMore) {
        if (!enableLoadMore) {
            return false;
        }
        if (view.canScrollVertically(1) && view.getVisibility() == View.VISIBLE) {
            return false;
        }
        PointF point = new PointF();
        View child = childUnder(view, touch, point);
        return child == null || canLoadMore(child, point, true);
    }

    /**
     * The visible child at touch, with touch in its coordinates put in point; null for none.
     */
    private static View childUnder(View view, PointF touch, PointF point) {
        if (!(view instanceof ViewGroup) || touch == null) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        float x = touch.x + view.getScrollX();
        float y = touch.y + view.getScrollY();
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && x >= child.getLeft() && x < child.getRight()
                    && y >= child.getTop() && y < child.getBottom()) {
                point.set(x - child.getLeft(), y - child.getTop());
                return child;
            }
        }
        return null;
    }
}
