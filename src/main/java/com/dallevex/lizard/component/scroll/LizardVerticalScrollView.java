/*
 * Wraps Android's ScrollView as a vertical scroll component view that reports scroll,
 * begin-dragging and end-dragging events to its LZVerticalScrollView component. Each event is sent
 * only after its parameter object has been set through the matching setter. onScrollChanged sends
 * begin-dragging on the first offset change and then throttled scroll events. On finger lift,
 * onTouchEvent starts scrollRunnable, which polls the offset and sends end-dragging once it stops
 * changing. The isStartScroll flag links these steps into one drag session.
 */
package com.dallevex.lizard.component.scroll;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.dallevex.lizard.component.IComponentView;

import java.util.HashMap;
import java.util.Map;

public class LizardVerticalScrollView extends ScrollView implements IComponentView<LZVerticalScrollView> {
    public static final String TAG = "LizardVerticalScrollView";

    public static final String EVENT_ONSCROLL = "onScroll";
    public static final String EVENT_ONBEGINDRAGGING = "onBeginDragging";
    public static final String EVENT_ONENDDRAGGING = "onEndDragging";

    /**
     * When false, onTouchEvent consumes every touch without passing it to ScrollView, so the
     * content cannot be dragged.
     */
    public boolean mScrollEnabled = true;
    /**
     * The scrollY last sent with onScroll; the throttle in onScrollChanged compares new offsets
     * against it.
     */
    public int mLastScrollY = 0;
    /**
     * Moves of at most this many pixels since the last reported offset are dropped, except at the
     * top or exactly at the bottom.
     */
    public final int SCROLL_OFFSET = 5;

    // 事件回调是否注册，若未注册，则不返回
    public Object mOnScrollParam = null;
    public Object mOnBeginDraggingParam = null;
    public Object mOnEndDraggingParam = null;

    /**
     * Offset sampled by scrollRunnable on its previous run.
     */
    public int mLastY = 0;
    /**
     * True from the first scroll change until scrollRunnable sees the offset stop moving.
     */
    public boolean isStartScroll = false;

    /**
     * Polls every 200 ms after the finger lifts. For example, if mLastY is 0 and scrollY is 300,
     * it reschedules and records 300. If the next run reads 300 again, the session ends.
     */
    public Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (mLastY == getScrollY()) {
                isStartScroll = false;
                if (mOnEndDraggingParam != null) {
                    mComponent.performActionWithEvent(EVENT_ONENDDRAGGING, mOnEndDraggingParam, getScrollArguments());
                }
            } else {
                // Removing the runnable before posting keeps at most one pending copy.
                removeCallbacks(this);
                postDelayed(this, 200);
                mLastY = getScrollY();
            }
        }
    };

    public LZVerticalScrollView mComponent;

    public LizardVerticalScrollView(Context context, LZVerticalScrollView component) {
        super(context);
        mComponent = component;
    }

    /**
     * Builds {"event": {scrollX: 0, scrollY, remainX: 0, remainY}}, where remainY is the distance
     * left to the bottom. For example, a last-child bottom of 2000, a height of 800 and scrollY
     * 900 give remainY 300.
     */
    private Map<String, Object> getScrollArguments() {
        final int scrollY = getScrollY();
        final int remainY = getChildAt(getChildCount() - 1).getBottom() - getHeight() - scrollY;

        Map<String, Object> param = new HashMap<>();
        Map<String, Object> event = new HashMap<>();
        event.put("scrollX", 0);
        event.put("scrollY", scrollY);
        event.put("remainX", 0);
        event.put("remainY", remainY);
        param.put("event", event);
        return param;
    }

    /**
     * Only reapplies the current offset, without calling super.onLayout, so ScrollView re-clamps
     * it to the current content.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        scrollTo(getScrollX(), getScrollY());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the exact sizes from the specs and does not measure any children.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // The first change of a session sends begin-dragging, whatever caused the scroll.
        if (!isStartScroll) {
            isStartScroll = true;
            if (mOnBeginDraggingParam != null) {
                mComponent.performActionWithEvent(EVENT_ONBEGINDRAGGING, mOnBeginDraggingParam, getScrollArguments());
            }
        }

        // Without a child or a registered onScroll, nothing more is done.
        if (getChildCount() < 1 || mOnScrollParam == null) {
            return;
        }


        final int remainY = getChildAt(getChildCount() - 1).getBottom() - getHeight() - t;

        // Skips an unchanged offset, and skips small moves away from both edges. With a last
        // report of 100, t=104 is dropped while t=106 is sent. t=0 or remainY=0 passes unless the
        // offset is unchanged.
        if (t == mLastScrollY || (t != 0 && remainY != 0 && Math.abs(t - mLastScrollY) <= SCROLL_OFFSET)) {
            return;
        }
        mLastScrollY = t;

        mComponent.performActionWithEvent(EVENT_ONSCROLL, mOnScrollParam, getScrollArguments());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Lifting the finger during a session restarts the settle check from now.
        if (isStartScroll && ev.getAction() == MotionEvent.ACTION_UP) {
            removeCallbacks(scrollRunnable);
            postDelayed(scrollRunnable, 200);
        }

        // The lift check above runs even while scrolling is disabled.
        if (mScrollEnabled) {
            return super.onTouchEvent(ev);
        } else {
            return true;
        }
    }

    /**
     * Setting null stops onScroll events again.
     */
    public void setOnScrollParam(Object param) {
        mOnScrollParam = param;
    }

    public void setOnBeginDragging(Object param) {
        mOnBeginDraggingParam = param;
    }

    public void setOnEndDragging(Object param) {
        mOnEndDraggingParam = param;
    }

    public void setScrollEnabled(boolean flag) {
        mScrollEnabled = flag;
    }

    @Override
    public LZVerticalScrollView getComponent() {
        return mComponent;
    }

    @Override
    public void updateComponent(LZVerticalScrollView component) {
        // Later events go to the new component.
        this.mComponent = component;
    }
}
