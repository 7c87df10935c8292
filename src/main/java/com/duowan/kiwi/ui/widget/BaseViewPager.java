/*
 * Extends the pager so that, on its last page, a leftward horizontal swipe goes to a DragListener
 * instead of the pager. The internal page-change listener, attached by setDragListener, records
 * the scroll state and whether the last page is resting at zero offset; canToggleDragListener
 * checks that flag before onTouchEvent takes the drag path. While a drag runs,
 * onInterceptTouchEvent claims events from children. onTouchEvent reports the start, the running
 * distance and the final distance to the listener, and resets its fields on up or cancel.
 * scrollable and enableTouchToScroll turn off all touch handling, and exceptions in dispatch and
 * interception are logged rather than thrown.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.dallevex.huyaui.widget.HuyaViewPager;
import com.dallevex.kiwiui.widget.KiwiViewPager;

public class BaseViewPager extends KiwiViewPager {
    public final static String TAG = "BaseViewPager";
    /**
     * 表示x和y坐标无效的值
     */
    public final static float INVALID_COORDS = -1;

    /**
     * 首次ACTION_MOVE事件的x坐标
     */
    public float mDownPointX = INVALID_COORDS;
    /**
     * 首次ACTION_MOVE事件的y坐标
     */
    public float mDownPointY = INVALID_COORDS;
    /**
     * Last state reported by onPageScrollStateChanged; zero means idle.
     */
    public int mScrollState = 0;
    /**
     * True from the move that starts a listener drag until the next up or cancel.
     */
    public boolean mIsDragging = false;
    public DragListener mDragListener;
    /**
     * Updated by onPageScrolled whenever the pixel offset is exactly zero: true if the current
     * item is the adapter's last.
     */
    public boolean mIsLastItemAndIDLED = false;

    public boolean scrollable = true;
    public boolean enableTouchToScroll = true;
    //标记当前滑动事件是否仍可交给拖拽监听处理
    public boolean mCanInterceptMoveEvent = true;

    public BaseViewPager(Context context) {
        super(context);
    }

    public BaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // With touch scrolling disabled, the pager reports that it cannot scroll in either
        // direction.
        if(!enableTouchToScroll) {
            return false;
        }
        return super.canScrollHorizontally(direction);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = false;
        try {
            // Any exception from dispatch is logged, and the event is reported as not handled.
            result = super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
        return result;
    }

    /**
     * 是否处于滑动状态
     */
    public boolean isScrolling() {
        return mScrollState != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollable && enableTouchToScroll) {
            try {
                // While a listener drag is running, every event is intercepted so children do not
                // receive it.
                return mIsDragging || super.onInterceptTouchEvent(ev);
            } catch (Exception e) {
                KLog.error(TAG, e);
            }
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[onInterceptTouchEvent] scrollable=false");
            }
        }

        return false;
    }

    /**
     * 判断当前事件是否是第一次move，即初始动作
     *
     * @return 是否是第一次move
     */
    private boolean isFirstMoveEvent() {
        return mDownPointX == INVALID_COORDS && mDownPointY == INVALID_COORDS;
    }

    /**
     * A drag starts only if the listener accepts the first move point, no drag is already running,
     * the finger is now left of that point, and horizontal travel exceeds vertical travel.
     * Example: a first move at (500, 300) and a current point of (450, 310) give 50 against 10, so
     * the drag starts.
     */
    private boolean canStartDrag(MotionEvent event) {
        return mDragListener != null && mDragListener.onDragAccept(mDownPointX, mDownPointY) && !mIsDragging &&
                mDownPointX > event.getRawX() && Math.abs(mDownPointX - event.getRawX()) > Math.abs(mDownPointY - event.getRawY());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[onTouchEvent] ev=%s", ev);
        }
        if (scrollable && enableTouchToScroll) {
            if (!canToggleDragListener()) {
                return super.onTouchEvent(ev);
            }

            // In drag-listener mode ACTION_DOWN is consumed here without reaching the pager, and
            // the first ACTION_MOVE records the reference point.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE: {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "[TestEvent] ACTION_MOVE");
                    }

                    if (isFirstMoveEvent()) {
                        mDownPointX = ev.getRawX();
                        mDownPointY = ev.getRawY();
                        return super.onTouchEvent(ev);
                    } else if (!mCanInterceptMoveEvent) {
                        return super.onTouchEvent(ev);
                    } else if (canStartDrag(ev)) {
                        // When a drag starts, the listener's onDragEnd is called. Later moves call
                        // onDragStart with the distance moved left from the reference point.
                        mIsDragging = true;
                        mDragListener.onDragEnd();
                    } else if (mIsDragging) {
                        mDragListener.onDragStart(mDownPointX - ev.getRawX());
                    } else {
                        // Clearing the flag stops further drag checks until up or cancel.
                        mCanInterceptMoveEvent = false;
                        return super.onTouchEvent(ev);
                    }
                    return true;
                }

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "[TestEvent] ACTION_UP or ACTION_CANCEL");
                    }

                    mCanInterceptMoveEvent = true;
                    // The x is saved before the reset so onDragMove receives the total leftward
                    // distance of the gesture.
                    float tempDownPointX = mDownPointX;
                    mDownPointX = INVALID_COORDS;
                    mDownPointY = INVALID_COORDS;
                    if (mIsDragging) {
                        mIsDragging = false;
                        mDragListener.onDragMove(tempDownPointX - ev.getRawX());
                        return true;
                    } else {
                        return super.onTouchEvent(ev);
                    }
                }

                case MotionEvent.ACTION_DOWN: {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "[TestEvent] ACTION_DOWN");
                    }
                    return true;
                }
            }
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[onTouchEvent] scrollable=false");
            }
            return false;
        }

        // Reached for actions other than down, move, up and cancel.
        return super.onTouchEvent(ev);
    }

    /**
     * 是否允许出发右滑拖拽监听，条件：
     * 1、本Fragment是最后一个
     * 2、右滑监听不为空
     */
    private boolean canToggleDragListener() {
        if (mDragListener == null) {
            return false;
        }
        final PagerAdapter adapter = getAdapter();
        // Requires both the resting-on-last-page flag and a current item equal to the adapter's
        // last index.
        return mIsLastItemAndIDLED && adapter != null && getCurrentItem() == (adapter.getCount() - 1);
    }

    public HuyaViewPager.OnPageChangeListener mInternalPageChangeListener =
            new HuyaViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    mScrollState = state;
                }

                @Override
                public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
                    final PagerAdapter adapter = getAdapter();
                    if (adapter == null) {
                        return;
                    }

                    // Only a zero pixel offset, meaning the page is resting in place, updates the
                    // flag.
                    if (positionOffsetPixels == 0) {
                        mIsLastItemAndIDLED = getCurrentItem() == (adapter.getCount() - 1);
                    }
                }

                @Override
                public void onPageSelected(int position) {

                }
            };

    public void setDragListener(DragListener listener) {
        this.mDragListener = listener;
        // Removing before adding keeps the listener registered only once when setDragListener is
        // called again.
        removeOnPageChangeListener(mInternalPageChangeListener);
        addOnPageChangeListener(mInternalPageChangeListener);
    }

    /**
     * 设置适配器并直接停在指定页，不播放切换动画
     */
    public void setAdapter(PagerAdapter adapter, int position) {
        setAdapter(adapter);
        setCurrentItem(position, false);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setEnableTouchToScroll(boolean enable) {
        this.enableTouchToScroll = enable;
    }
}
