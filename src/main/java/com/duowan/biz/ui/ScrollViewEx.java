/*
 * ScrollView that reports its scroll position, including the motion that continues after the
 * finger lifts. It passes every touch event to an optional stealer listener, intercepts a drag
 * only when it is mostly vertical, and reports changes in window visibility. onTouchEvent reports
 * the current offset and stores it in mLastScrollY. On ACTION_UP it posts mScrollRunnable, which
 * compares against that stored value. All posting and polling run on the main thread.
 */
package com.duowan.biz.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;

/**
 * 带滑動偵聽的ScrollViewEx,增加Y方向的拖动識別处理
 */
public class ScrollViewEx extends ScrollView {
    public static final String TAG = "ScrollViewEx";

    /**
     * View在窗口上的可見性变化
     */
    public interface ViewVisibleChangeListener {
        void onVisibleChanged(boolean visible) ;
    }

    public interface OnScrollListener {
        public void onScrolled(int scrollY);
    }

    public class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // For example, a distanceX of 3 and a distanceY of 10 count as a vertical scroll,
            // while 10 and 3 do not.
            boolean isYScroll = Math.abs(distanceY) > Math.abs(distanceX);
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "YScrollDetector onScroll:" + isYScroll);
            }

            // This value becomes the result of mGestureDetector.onTouchEvent, which
            // onInterceptTouchEvent combines with the parent's decision.
            return isYScroll;
        }
    }

    /**
     * Polls every 5 ms while the offset keeps changing. It stops after the first poll that finds
     * the offset unchanged.
     */
    public Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            int scrollY = getScrollY();
            if (mLastScrollY != scrollY) {
                mLastScrollY = scrollY;
                BaseApp.runOnMainThreadDelayed(mScrollRunnable, 5);
            }

            // The listener is called even on that final, unchanged poll, so the resting offset is
            // reported once.
            if (mOnScrollListener != null) {
                mOnScrollListener.onScrolled(scrollY);
            }
        }
    };
    public OnScrollListener mOnScrollListener;

    public int mLastScrollY;

    public GestureDetector mGestureDetector;
    public TouchEventStealer mTouchEventStealer;

    // 可見性变化监听器
    public ViewVisibleChangeListener mViewVisibleChangeListener = null;


    public ScrollViewEx(Context context) {
        super(context);
        init(context);
    }

    public ScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScrollViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // The gesture detector's Handler is bound to the main looper rather than to the calling
        // thread.
        mGestureDetector = new GestureDetector(context, new YScrollDetector(), new Handler(Looper.getMainLooper()));
        mTouchEventStealer = new TouchEventStealer();
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    //当前View的可見性变化
    public void setViewVisibleChangeListener(ViewVisibleChangeListener listener) {
        mViewVisibleChangeListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        TouchEventStealer.TouchEventListener listener = mTouchEventStealer.getTouchEventListener();
        if (listener != null) {
            // The listener sees each event before normal dispatch, and its return value does not
            // affect how the event is handled.
            listener.onTouchEvent(ev);
        }

        boolean dispatch = super.dispatchTouchEvent(ev);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "dispatchTouchEvent:" + dispatch);
        }
        return dispatch;
    }

    public void setTouchEventStealer(TouchEventStealer.TouchEventListener listener) {
        mTouchEventStealer.setTouchEventListener(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean parentResult = super.onInterceptTouchEvent(ev);
        boolean ret = mGestureDetector.onTouchEvent(ev);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onInterceptTouchEvent:" + parentResult + "|" + ret);
        }
        // The ScrollView takes over the gesture only when its own logic wants to intercept and the
        // detector judged the movement vertical. Horizontal drags therefore stay with the child
        // views.
        return parentResult && ret;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mOnScrollListener != null) {
            // The stored offset is what mScrollRunnable later compares against, but it is updated
            // only while a listener is set.
            mOnScrollListener.onScrolled(mLastScrollY = getScrollY());
        }

        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Scrolling can continue after the finger lifts, so polling starts here to keep
            // reporting offsets until the view settles.
            BaseApp.runOnMainThreadDelayed(mScrollRunnable, 5);
        }

        boolean ret = super.onTouchEvent(ev);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onTouchEvent:" + ret);
        }
        return ret;
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        if (mViewVisibleChangeListener != null) {
            if (visibility == View.VISIBLE) {
                mViewVisibleChangeListener.onVisibleChanged(true);
            } else if (visibility == View.INVISIBLE || visibility == View.GONE) {
                mViewVisibleChangeListener.onVisibleChanged(false);
            }
        }
    }
}
