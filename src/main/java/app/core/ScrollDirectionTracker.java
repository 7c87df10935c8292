/*
 * Infers the scroll direction of a ListView by comparing its first visible position and that
 * child's top offset with the values stored by the previous updateScrollState call.
 * updateScrollState computes the new direction, then stores the current position and offset;
 * isScrollingUp and isScrollingDown read the stored direction.
 */
package app.core;

import android.view.View;
import android.widget.ListView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.common.scrollcontroll.BaseSearchLayoutController;

public class ScrollDirectionTracker {

    public ListView listView;
    public BaseSearchLayoutController.ScrollDirection direction = BaseSearchLayoutController.ScrollDirection.NONE;
    public int lastFirstVisiblePosition;
    public int lastTop;

    public ScrollDirectionTracker(ListView listView) {
        this.listView = listView;
    }

    /**
     * Compares only and changes no state; with no children it returns NONE, and before the first
     * update the stored values are 0 and 0.
     */
    public BaseSearchLayoutController.ScrollDirection computeDirection() {
        View topChild = listView.getChildAt(0);
        if (topChild == null) {
            return BaseSearchLayoutController.ScrollDirection.NONE;
        }

        int top = topChild.getTop();
        int position = listView.getFirstVisiblePosition();

        BaseSearchLayoutController.ScrollDirection result;
        // A change of first visible row decides the result: moving from row 3 to row 5 is UP, and
        // from row 5 to row 3 is DOWN.
        if (lastFirstVisiblePosition != position) {
            result = lastFirstVisiblePosition > position ? BaseSearchLayoutController.ScrollDirection.DOWN : BaseSearchLayoutController.ScrollDirection.UP;
        } else {
            // Within the same row, a top that falls from 0 to -40 is UP, and an unchanged top
            // gives NONE.
            if (lastTop == top) {
                result = BaseSearchLayoutController.ScrollDirection.NONE;
            } else {
                // 下滑操作 y 轴值越来越大
                // 上滑操作 y 轴值越来越小
                result = lastTop > top ? BaseSearchLayoutController.ScrollDirection.UP : BaseSearchLayoutController.ScrollDirection.DOWN;
            }
        }
        return result;
    }

    public boolean isScrollingDown() {
        return direction == BaseSearchLayoutController.ScrollDirection.DOWN;
    }

    public boolean isScrollingUp() {
        return direction == BaseSearchLayoutController.ScrollDirection.UP;
    }

    public void updateScrollState() {
        View topChild = listView.getChildAt(0);
        if (topChild == null) {
            return;
        }

        int top = topChild.getTop();
        int position = listView.getFirstVisiblePosition();

        // The direction must be computed before the fields below are overwritten; otherwise the
        // current state would be compared with itself and always yield NONE.
        direction = computeDirection();
        lastFirstVisiblePosition = position;
        lastTop = top;

        if (ArkValue.debuggable()) {
            KLog.debug("TestDirection", direction.toString());
        }
    }
}
