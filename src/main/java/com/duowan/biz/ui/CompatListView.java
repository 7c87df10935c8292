/*
 * A ListView that also acts as a nested-scrolling child. Every NestedScrollingChild call is
 * forwarded to one NestedScrollingChildHelper, and onTouchEvent drives that helper from raw touch
 * events. A down event records the raw Y and starts a vertical nested scroll. Each move offers the
 * Y delta to the parent before and after the list's own handling, and up or cancel stops the
 * nested scroll. All events still reach ListView's own onTouchEvent afterwards, while
 * isReadyForPullStart separately reports whether the list sits at its very top.
 */
package com.duowan.biz.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import app.core.ArrayUtils2;

public class CompatListView extends ListView implements NestedScrollingChild {
    /**
     * Raw screen Y of the previous down or move event, truncated to int; each move computes its
     * delta against it.
     */
    public int mLastTouchY;
    /**
     * Field initializers run right after super(), so the helper exists by the time each
     * constructor body calls setNestedScrollingEnabled(true).
     */
    public NestedScrollingChildHelper helper = new NestedScrollingChildHelper(this);

    public CompatListView(Context context) {
        super(context);
        setNestedScrollingEnabled(true);
        init(context);
    }

    public CompatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
        init(context);
    }

    public CompatListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(true);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CompatListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setNestedScrollingEnabled(true);
        init(context);
    }

    public final void init(Context context) {
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        helper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return helper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        helper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return helper.hasNestedScrollingParent();
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return helper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return helper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return helper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    /**
     * True only when adapter position 0 is the first visible item and its view's top sits exactly
     * at the top padding, so nothing is scrolled off above; with position 0 first but no child
     * laid out, for example an empty list, it also returns true.
     */
    public boolean isReadyForPullStart() {
        int firstVisibleItem = getFirstVisiblePosition();

        if (firstVisibleItem == 0) {
            final View firstVisibleChild = getChildAt(0);
            if (firstVisibleChild != null) {
                return firstVisibleChild.getTop() == getPaddingTop();
            }

            return true;
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN: {
                mLastTouchY = (int) ev.getRawY();
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
            }
                break;

            case MotionEvent.ACTION_MOVE: {
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);

                // Positive when the finger moves up: a last Y of 500 and a current Y of 480 give
                // 20.
                float deltaY = mLastTouchY - ev.getRawY();
                // On API 21 and above, or when one step exceeds 50 raw pixels, the delta is forced
                // to 0, so the dispatches below then carry no vertical distance.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP || Math.abs(deltaY) > 50) {
                    deltaY = 0;
                }

                mLastTouchY = (int) ev.getRawY();

                int[] consumed = new int[2];
                int[] offsetInWindow = new int[2];
                int ds = (int) deltaY;
                dispatchNestedPreScroll(0, ds, consumed, offsetInWindow);
                // Index 1 of consumed holds the vertical part the parent took during the
                // pre-scroll.
                int dConsumedY = ArrayUtils2.getInt(consumed, 1, 0);

                // Shifts the event by the delta left over after the parent's share: a deltaY of 20
                // with 8 consumed moves the event Y down by 12 before ListView sees it.
                if (dConsumedY > 0) {
                    ev.setLocation(ev.getX(), ev.getY() + deltaY - dConsumedY);
                }

                int firstItem = getFirstVisiblePosition();
                getLastVisiblePosition();
                // Reports the leftover as scrolled by the list; with the example above that is a
                // dyConsumed of 12.
                dispatchNestedScroll(0, (int) (deltaY - dConsumedY), 0, 0, null);

                // At position 0 with a downward finger move (negative delta), the whole delta is
                // sent again as unconsumed, so the parent can take the pull-down that the list
                // cannot scroll.
                if (firstItem == 0 && deltaY < 0) {
                    dispatchNestedScroll(0, 0, 0, ds, null);
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                stopNestedScroll();
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                stopNestedScroll();
                break;
            }
        }

        return super.onTouchEvent(ev);
    }
}
