// Stand-in for StickyNestedLayout (mobile.yy.com.nestedtouch, which no registry here serves): a small working
// replacement with only the members the app calls. Children stack vertically; the last two are the sticky bar and
// the content, which fills the height left under the bar. A nested scroll first scrolls the children above the bar
// out of sight, leaving the bar pinned at the top, and scroll listeners hear every change of the scroll position.
package mobile.yy.com.nestedtouch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

public class StickyNestedLayout extends LinearLayout implements NestedScrollingParent2 {

    public interface OnScrollListener {
        void onScroll(StickyNestedLayout view, int scrollX, int scrollY);
    }

    private final List<OnScrollListener> mScrollListeners = new ArrayList<>();

    public StickyNestedLayout(Context context) {
        this(context, null);
    }

    public StickyNestedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    /**
     * 可以滚走的高度：吸顶栏之上所有子 View 的高度
     */
    private int getScrollRange() {
        int range = 0;
        for (int i = 0; i < getChildCount() - 2; i++) {
            range += getChildAt(i).getMeasuredHeight();
        }
        return range;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        if (count < 2) {
            return;
        }
        View content = getChildAt(count - 1);
        int contentHeight = getMeasuredHeight() - getChildAt(count - 2).getMeasuredHeight();
        content.measure(MeasureSpec.makeMeasureSpec(content.getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, contentHeight), MeasureSpec.EXACTLY));
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, Math.max(0, Math.min(y, getScrollRange())));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener listener : mScrollListeners) {
            listener.onScroll(this, l, t);
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // 上滑时先把吸顶栏之上的部分滚走
        if (dy > 0 && getScrollY() < getScrollRange()) {
            int oldScrollY = getScrollY();
            scrollBy(0, dy);
            consumed[1] = getScrollY() - oldScrollY;
        }
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // 内容已到顶还在下拉时，把滚走的部分拉回来
        if (dyUnconsumed < 0) {
            scrollBy(0, dyUnconsumed);
        }
    }
}
