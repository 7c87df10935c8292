/*
 * Horizontal scroll container that reports scroll begin, position and end to its component as
 * events, each with a scrollX/remainX payload. The first onScrollChanged after idle fires
 * onBeginDragging; later changes fire onScroll only at the start, at the right end, or after
 * moving more than SCROLL_OFFSET px from the last report. Lifting the finger starts a 200 ms poll
 * (scrollRunnable) that fires onEndDragging once scrollX stops changing and clears isStartScroll.
 * With scrolling disabled, touches are consumed without scrolling.
 */
package com.dallevex.lizard.component.scroll;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.dallevex.lizard.component.IComponentView;

import java.util.HashMap;
import java.util.Map;

public class LizardHorizontalScrollView extends HorizontalScrollView implements IComponentView<LZHorizontalScrollView> {

    public static final String TAG = "LizardHorizontalScrollView";
    public static final String EVENT_ONSCROLL = "onScroll";
    public static final String EVENT_ONBEGINDRAGGING = "onBeginDragging";
    public static final String EVENT_ONENDDRAGGING = "onEndDragging";

    public boolean mScrollEnabled = true;

    public LZHorizontalScrollView mComponent;

    public int mLastScrollX = 0;
    public final int SCROLL_OFFSET = 5;
    public Object mOnScrollParam = null;
    public Object mOnBeginDraggingParam = null;
    public Object mOnEndDraggingParam = null;
    public int mLastX = 0;
    /**
     * True from the first scroll change until the end poll finds the position at rest.
     */
    public boolean isStartScroll = false;

    // 手指抬起后轮询滚动位置，停止滚动时触发onEndDragging事件
    public Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // The scroll counts as ended when scrollX equals the sample from the previous poll;
            // otherwise a new sample is taken and polled again.
            if (mLastX == getScrollX()) {
                isStartScroll = false;
                if (mOnEndDraggingParam != null) {
                    mComponent.performActionWithEvent(EVENT_ONENDDRAGGING,
                            mOnEndDraggingParam, getScrollArguments());
                }
            } else {
                // Removing before reposting keeps at most one poll pending.
                removeCallbacks(this);
                postDelayed(this, 200);
                mLastX = getScrollX();
            }
        }
    };

    public LizardHorizontalScrollView(Context context, LZHorizontalScrollView component) {
        super(context);
        mComponent = component;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are not positioned here; the current offset is only applied again through
        // scrollTo.
        scrollTo(getScrollX(), getScrollY());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes are used as given, whatever their mode, and children are not measured
        // here.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec),
                View.MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // 首次滚动时触发onBeginDragging事件
        if (!isStartScroll) {
            isStartScroll = true;
            if (mOnBeginDraggingParam != null) {
                mComponent.performActionWithEvent(EVENT_ONBEGINDRAGGING,
                        mOnBeginDraggingParam, getScrollArguments());
            }
        }

        // onBeginDragging has already fired above; onScroll needs both a child to measure and a
        // listener.
        if (getChildCount() < 1 || mOnScrollParam == null  ) {
            return;
        }

        View view = getChildAt(getChildCount() - 1);
        // Distance left to the content's right edge, e.g. child right 1000, width 400, l 550 gives
        // 50.
        int remainX = view.getRight() - getWidth() - l;

        /**
         * 抛出事件
         * 1. 开头 l == 0
         * 2. 结尾 remainX == 0
         * 3. 滑动 Math.abs(l - mLastScrollX) > SCROLL_OFFSET
         */
        if (l != mLastScrollX
                && (l == 0  || remainX == 0 || Math.abs(l - mLastScrollX) > SCROLL_OFFSET)) {
            // Repeats are dropped, but edges always report, so listeners see an exact 0 even after
            // a small move, e.g. last 3, now 0.
            mLastScrollX = l;
            mComponent.performActionWithEvent(EVENT_ONSCROLL, mOnScrollParam, getScrollArguments());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 手指抬起后监听滚动结束，用于重置状态及触发onEnd事件
        if (isStartScroll && ev.getAction() == MotionEvent.ACTION_UP) {
            // Only once a scroll has begun; removing first makes a second ACTION_UP restart the
            // 200 ms wait rather than stack polls.
            removeCallbacks(scrollRunnable);
            postDelayed(scrollRunnable, 200);
        }

        if (mScrollEnabled) {
            return super.onTouchEvent(ev);
        }

        // Returning true consumes the touch without the scroll handling, so the content does not
        // move.
        return true;
    }

    public void setOnBeginDragging(Object object) {
        mOnBeginDraggingParam = object;
    }

    public void setOnEndDragging(Object object) {
        mOnEndDraggingParam = object;
    }

    public void setOnScrollParam(Object onScrollParam) {
        mOnScrollParam = onScrollParam;
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        mScrollEnabled = scrollEnabled;
    }

    @Override
    public LZHorizontalScrollView getComponent() {
        return mComponent;
    }

    @Override
    public void updateComponent(LZHorizontalScrollView component) {
        mComponent = component;
    }

    /**
     * 生成scroll相关属性
     */
    private Map<String, Object> getScrollArguments() {
        int scx = getScrollX();

        int remainX = 0;
        View view = getChildAt(getChildCount() - 1);
        // Measured against the last child, as in onScrollChanged; scrollY and remainY are always 0
        // for this horizontal view.
        remainX = view.getRight() - getWidth() - scx;

        Map<String, Object> params = new HashMap<>();
        Map<String, Object> contentOffset = new HashMap<>();
        contentOffset.put("scrollX", scx);
        contentOffset.put("scrollY", 0);
        contentOffset.put("remainX", remainX);
        contentOffset.put("remainY", 0);
        params.put("event", contentOffset);
        return params;
    }
}
