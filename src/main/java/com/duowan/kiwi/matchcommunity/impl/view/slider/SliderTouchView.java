/*
 * Turns touch events on a clickable view into drag and fling callbacks for one listener. Each
 * event goes first to a GestureDetector, whose fling handler passes on only the vertical velocity,
 * and then to a switch that tracks screen coordinates. A down records where the gesture started,
 * each move reports the step since the previous point, and up or cancel reports both the last step
 * and the total offset from the start. Offsets are computed as earlier position minus later
 * position, so they are positive when the finger moves left or up.
 */
package com.duowan.kiwi.matchcommunity.impl.view.slider;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SliderTouchView extends View {
    /**
     * Where the gesture started, set only on ACTION_DOWN and used for the total offsets reported
     * on release.
     */
    private int mStartX = 0;
    private int mStartY = 0;

    /**
     * The previous touch point, replaced after every move so each onTouchMove offset covers only
     * the latest step.
     */
    private int mTouchStartX = 0;
    private int mTouchStartY = 0;
    private int mTouchCurrentX;
    private int mTouchCurrentY;
    private int mStopX = 0;
    private int mStopY = 0;

    private GestureDetector mGesture;
    private boolean isMove = false;

    public SliderTouchView(Context context) {
        this(context, null);
    }

    public SliderTouchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderTouchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGesture = new GestureDetector(context, new FlingGestureListener());
        setOnTouchListener(new GestureTouchListener(mGesture));
        // Being clickable makes the view's own touch handling consume the down event when the
        // touch listener returns false, so later move and up events keep arriving here.
        setClickable(true);
    }

    public void setOnSliderTouchViewListener(OnSliderTouchViewListener onSliderTouchViewListener) {
        mOnSliderTouchViewListener = onSliderTouchViewListener;
    }

    class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (mOnSliderTouchViewListener != null) {
                // velocityY is in pixels per second; the horizontal velocity is dropped, and
                // super's result is returned unchanged.
                mOnSliderTouchViewListener.onFling2(velocityY);
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    class GestureTouchListener implements OnTouchListener {
        private GestureDetector gestureDetector;

        GestureTouchListener(GestureDetector _gestureDetector) {
            gestureDetector = _gestureDetector;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The detector sees every event before the switch, including the down it needs in
            // order to recognise a later fling.
            final boolean result = gestureDetector.onTouchEvent(event);
            // 在ACTION_DOWN中只做位置记录, UI事件逻辑在ACTION_MOVE中处理.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isMove = false;
                    // Raw coordinates are screen-relative, so the offsets stay correct even if the
                    // listener moves this view during the drag.
                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();
                    mStartX = (int) event.getRawX();
                    mStartY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    mTouchCurrentX = (int) event.getRawX();
                    mTouchCurrentY = (int) event.getRawY();
                    if (mOnSliderTouchViewListener != null) {
                        // For example, a previous y of 500 and a current y of 480 give offsetY 20.
                        mOnSliderTouchViewListener.onTouchMove(v,mTouchStartX - mTouchCurrentX, mTouchStartY - mTouchCurrentY);
                    }
                    mTouchStartX = mTouchCurrentX;
                    mTouchStartY = mTouchCurrentY;
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    mStopX = (int) event.getRawX();
                    mStopY = (int) event.getRawY();
                    if (mOnSliderTouchViewListener != null) {
                        // For example, a down at y 600, a last move at 480 and an up at 470 give
                        // offsetY 10 and startOffsetY 130.
                        mOnSliderTouchViewListener.onTouchRelease(v,mTouchStartX - mStopX, mTouchStartY - mStopY,
                                mStartX - mStopX, mStartY - mStopY);
                    }
                    break;
            }
            // Returns the detector's result; actions other than down, move, cancel and up only
            // reach the detector.
            return result;
        }
    }

    /**
     * Null until setOnSliderTouchViewListener is called, so every callback site checks it first.
     */
    private OnSliderTouchViewListener mOnSliderTouchViewListener;

    public interface OnSliderTouchViewListener {
        /**
         * @param offsetX   offset x 位置偏移
         * @param offsetY   offset y 位置偏移
         */
        void onTouchMove(View v, int offsetX, int offsetY);
        void onTouchRelease(View v, int offsetX, int offsetY, int startOffsetX, int startOffsetY);
        void onFling2(float velocityY);
    }
}
