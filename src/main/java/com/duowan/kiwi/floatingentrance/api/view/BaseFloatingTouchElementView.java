/*
 * Turns raw touches on a chosen child view into drag, tap and long-press callbacks for the
 * floating element. The constructor attaches a touch listener to the view returned by
 * getTouchArea. That listener feeds each event to a GestureDetector, and any event the detector
 * doesn't consume is handled by onViewTouch. onViewTouch tracks drag deltas and forwards them and
 * drag end to the listener. Both helper classes hold the view weakly.
 */
package com.duowan.kiwi.floatingentrance.api.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * 浮球点击切换
 */
public class BaseFloatingTouchElementView<LISTENER extends IFloatingTouchListener> extends FrameLayout {
    /**
     * Raw screen coordinates, in pixels, where the last gesture ended, recorded on up or cancel.
     */
    public int mStopX;
    public int mStopY;
    /**
     * True only between the first move event and the next down, up or cancel.
     */
    public boolean isMove;
    public int mTouchCurrentX;
    public int mTouchCurrentY;
    /**
     * The last pair holds the previous move position, used for per-event deltas. The start pair
     * holds the down position, used for totals across the whole drag.
     */
    public int mTouchMoveLastX;
    public int mTouchMoveLastY;
    public int mTouchDownStartX;
    public int mTouchDownStartY;

    /**
     * 浮球点击回调
     */
    public LISTENER mListener = null;

    public BaseFloatingTouchElementView(@NonNull Context context) {
        this(context, null);
    }

    public BaseFloatingTouchElementView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initLayout and getTouchArea run inside this constructor, so subclass overrides execute
     * before the subclass's own fields are initialised. If getTouchArea returns null, as the base
     * version does, no touch handling is attached.
     */
    public BaseFloatingTouchElementView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
        View touchView = getTouchArea();
        if (touchView != null) {
            touchView.setOnTouchListener(new BallGestureListener<LISTENER>(this, new GestureDetector(context, new BallViewGestureDetectorListener<LISTENER>(this))));
        }
    }

    @Nullable
    public View getTouchArea() {
        return null;
    }

    public void initLayout(Context context) {

    }

    /**
     * The gesture detector sees each event first, and if it consumes one, the drag tracking below
     * skips it. Example: down at x 100, then moves to 110 and 125, gives dx 10 with total 10, then
     * dx 15 with total 25.
     */
    public boolean onViewTouch(View v, MotionEvent event, GestureDetector gestureDetector) {
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isMove = false;
                mTouchMoveLastX = (int) event.getRawX();
                mTouchMoveLastY = (int) event.getRawY();
                mTouchDownStartX = (int) event.getRawX();
                mTouchDownStartY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                isMove = true;
                mTouchCurrentX = (int) event.getRawX();
                mTouchCurrentY = (int) event.getRawY();
                onTouchMoving(v, mTouchCurrentX - mTouchMoveLastX, mTouchCurrentY - mTouchMoveLastY, mTouchCurrentX - mTouchDownStartX, mTouchCurrentY - mTouchDownStartY);
                mTouchMoveLastX = mTouchCurrentX;
                mTouchMoveLastY = mTouchCurrentY;
                // Only move events are reported as handled here. Down, up and cancel fall through
                // and return false.
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isMove = false;
                mStopX = (int) event.getRawX();
                mStopY = (int) event.getRawY();

                onActionEnd();
                break;
            default:
                return false;
        }

        return false;
    }

    /**
     * 手指松开，浮球停止回调
     */
    private void onActionEnd() {
        // The listener is copied to a local before the null check, so a concurrent reset can't
        // cause a null call between the check and the use.
        LISTENER listener = mListener;
        if (listener != null) {
            listener.onActionEnd();
        }
    }

    public void onTouchDown(MotionEvent e) {

    }

    /**
     * 长按事件触发
     */
    public void onLongPress(MotionEvent e) {

    }

    /**
     * 单击事件触发
     */
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    /**
     * 正在移动
     *
     * @param v
     * @param dx
     * @param dy
     * @param touchTotalDx 整个拖动流程中，x所移动的相对偏移量
     * @param touchTotalDy 整个拖动流程中，y所移动的相对偏移量
     */
    public void onTouchMoving(View v, int dx, int dy, int touchTotalDx, int touchTotalDy) {
        LISTENER listener = mListener;
        if (listener != null) {
            listener.onLayoutChange(v, dx, dy, touchTotalDx, touchTotalDy);
        }
    }

    /**
     * 锚点是否正在移动
     */
    public boolean isMoving() {
        return isMove;
    }

    /**
     * 监听屏幕方向旋转/显示变化
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LISTENER listener = mListener;
        if (listener != null) {
            listener.onConfigurationChanged(newConfig);
        }
    }

    public void setOnTouchElementViewListener(LISTENER listener) {
        this.mListener = listener;
    }

    /**
     * Forwards down, long-press and confirmed single-tap events to the view. A callback does
     * nothing once the view has been collected.
     */
    public static class BallViewGestureDetectorListener<LISTENER extends IFloatingTouchListener> extends GestureDetector.SimpleOnGestureListener {
        public WeakReference<BaseFloatingTouchElementView<LISTENER>> mWRElementView;

        public BallViewGestureDetectorListener(BaseFloatingTouchElementView<LISTENER> view) {
            this.mWRElementView = new WeakReference<>(view);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            boolean ret = super.onDown(e);
            BaseFloatingTouchElementView<LISTENER> ballView = mWRElementView.get();
            if (ballView != null) {
                ballView.onTouchDown(e);
            }
            return ret;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }

        /**
         * 长按事件
         *
         * @param e
         */
        @Override
        public void onLongPress(MotionEvent e) {
            BaseFloatingTouchElementView<LISTENER> ballView = mWRElementView.get();
            if (ballView != null) {
                ballView.onLongPress(e);
            }
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            BaseFloatingTouchElementView<LISTENER> ballView = mWRElementView.get();
            // When the view is alive, its onSingleTapConfirmed result replaces the default one,
            // which decides whether the tap counts as handled.
            boolean ret = super.onSingleTapConfirmed(e);
            if (ballView != null) {
                ret = ballView.onSingleTapConfirmed(e);
            }
            return ret;
        }
    }

    /**
     * Keeps the detector strongly but the view weakly. Once the view is collected, every touch
     * returns false and reaches neither the detector nor onViewTouch.
     */
    public static class BallGestureListener<LISTENER extends IFloatingTouchListener> implements OnTouchListener {
        public WeakReference<BaseFloatingTouchElementView<LISTENER>> mWRElementView;
        public GestureDetector mWRGestureDetector;

        public BallGestureListener(BaseFloatingTouchElementView<LISTENER> ballView, GestureDetector gestureDetector) {
            this.mWRElementView = new WeakReference<>(ballView);
            this.mWRGestureDetector = gestureDetector;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            BaseFloatingTouchElementView<LISTENER> ballView = mWRElementView.get();
            if (ballView != null && mWRGestureDetector != null) {
                return ballView.onViewTouch(v, event, mWRGestureDetector);
            }
            return false;
        }
    }
}
