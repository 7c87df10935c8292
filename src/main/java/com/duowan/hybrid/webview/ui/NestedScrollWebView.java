/*
 * Web view that acts as a nested-scrolling child, sharing vertical drags and flings with a
 * nested-scrolling parent through NestedScrollingChildHelper. super_onTouchEvent is the entry
 * point: it shifts a copy of each event by the accumulated window offset and locks the drag axis
 * once movement passes touch slop. It then sends vertical moves to handleMoveUp or handleMoveDown,
 * which offer the delta to the parent before and after the page scrolls. On release, tracker
 * velocity may start an OverScroller fling that super_computeScroll advances frame by frame, again
 * letting the parent take its share first. In half-screen mode an optional MoveListener takes part
 * in drags.
 */
package com.duowan.hybrid.webview.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;

import app.core.ArrayUtils2;

public class NestedScrollWebView extends OakActivityWebView implements NestedScrollingChild {

    public static final String TAG = "NestedScrollWebView";

    public NestedScrollingChildHelper mChildHelper;

    public OverScroller mScroller;

    /**
     * Scroller Y at the previous animation frame. Each frame's delta is the current scroller Y
     * minus this value.
     */
    public int mLastScrollerY;

    public VelocityTracker mTracker;
    public int mTouchSlop;
    public int mLastX;
    public int mMinVelocity;
    public int mMaxVelocity;
    public int mVelocityY;
    public int mLastY;
    /**
     * Raw screen Y of the previous event, so listener deltas ignore this view's own movement in
     * the window.
     */
    public int mLastInstance;
    public int mDownX;
    public int mDownY;

    /**
     * Set at most once per gesture by updateScrollDirection. Whichever axis passes slop first
     * locks the gesture until resetTouchState.
     */
    public boolean mScrollX;
    public boolean mScrollY;

    /**
     * Scratch arrays filled by the parent. Index 1 holds the vertical window shift and the
     * vertical amount the parent consumed.
     */
    public final int[] mScrollOffset = new int[2];
    public final int[] mScrollConsumed = new int[2];

    /**
     * Total vertical distance this view moved in the window during the gesture. It is reset on
     * ACTION_DOWN and added to each copied event so velocity is measured in stable coordinates.
     */
    public int mNestedYOffset;
    public boolean mNestedParentConsumed = false;
    public boolean mCancelLongClick = false;

    // 在该canvas中是否支持 haptic feedback
    public final boolean IS_HAPTIC_FEEDBACK_ENABLED;


    public boolean mIsNeedNewHalfScreen;
    public MoveListener mOnMoveListener;

    /**
     * Used only in half-screen mode. onScrollIntercept decides on upward moves whether the page
     * scrolls itself, onScrolled receives downward moves made at the top, and onUp receives the
     * release event.
     */
    public interface MoveListener {
        boolean onScrollIntercept(boolean isTop, int dy);

        void onScrolled(boolean isTop, int dy);

        void onUp(MotionEvent event);
    }

    public NestedScrollWebView(Context context) {
        super(context);

        // Captured at construction so resetTouchState can restore it after a suppressed long press
        // turns haptics off.
        IS_HAPTIC_FEEDBACK_ENABLED = this.isHapticFeedbackEnabled();
        initScroller();
    }

    public void addOnMoveListener(MoveListener listener) {
        mOnMoveListener = listener;
    }

    public void setScrollTop(boolean scrollTop) {

    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        IS_HAPTIC_FEEDBACK_ENABLED = this.isHapticFeedbackEnabled();
        initScroller();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        IS_HAPTIC_FEEDBACK_ENABLED = this.isHapticFeedbackEnabled();
        initScroller();
    }

    @Override
    public void destroy() {
        // After this, mChildHelper, mScroller and mTracker are null, so nested-scroll and fling
        // methods must not be called.
        super.destroy();
        if (mTracker != null) {
            mTracker.recycle();
        }

        if (mScroller != null) {
            abortFlingAndStopNested();
        }
        mTracker = null;
        mScroller = null;
        mChildHelper = null;
    }

    /**
     * Unlike abortFlingAndStopNested, this aborts without checking whether the scroller has
     * already finished, and it needs mScroller to be non-null.
     */
    public final void abortFling() {
        mScroller.abortAnimation();
        stopNestedScroll(ViewCompat.TYPE_NON_TOUCH);
    }

    public final void trackMovement(MotionEvent event) {
        if (mTracker != null) {
            mTracker.addMovement(event);
        }
    }

    public final void startFling() {
        // Opens a non-touch nested scroll first, so the parent can take part in each fling frame.
        startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH);

        // Flings vertically only, from the current scroll position, with unbounded Y limits. Where
        // it stops depends on velocity decay, the parent and the top-of-page check.
        mScroller.fling(getScrollX(),
                getScrollY(),
                0,
                mVelocityY,
                0,
                0,
                Integer.MIN_VALUE,
                Integer.MAX_VALUE,
                0,
                0);
        // Baseline for the first frame's delta in super_computeScroll.
        mLastScrollerY = getScrollY();
        ViewCompat.postInvalidateOnAnimation(this);
    }

    public final void initScroller() {
        mScroller = new OverScroller(getContext());
        mTracker = VelocityTracker.obtain();
        // Slop and fling limits come from the application context and are scaled for screen
        // density.
        ViewConfiguration configuration = ViewConfiguration.get(BaseApp.gContext);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxVelocity = configuration.getScaledMaximumFlingVelocity();

        mChildHelper = new NestedScrollingChildHelper(this);
        // This routes through the helper, so the helper must be created on the line before.
        setNestedScrollingEnabled(true);

    }

    public final boolean isAtTop() {
        // True when the page has no vertical scroll offset. handleMoveDown then gives downward
        // drags to the parent instead of the page.
        return computeVerticalScrollOffset() <= 0;
    }


    @Override
    public boolean onLongClickInternale(View v) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[onLongClickInternale] cancel: %s", mCancelLongClick);
        }
        if (mCancelLongClick && getView() != null) {
            // 禁止长按弹出弹窗导致事件分发异常
            getView().setHapticFeedbackEnabled(false);
            return true;
        } else {
            return super.onLongClickInternale(v);
        }
    }

    /**
     * 判断是否发生了fling
     */
    public final boolean shouldFling(MotionEvent event) {
        boolean fling = false;
        if (mTracker != null) {
            mTracker.addMovement(event);
            // Velocity is measured in pixels per second for the pointer of this action, capped at
            // mMaxVelocity. It is negated so that a finger moving up gives a positive value. For
            // example, a finger rising at 3000 px/s sets mVelocityY to 3000, which counts as a
            // fling when it exceeds mMinVelocity.
            int activePointerId = event.getPointerId(event.getActionIndex());

            mTracker.computeCurrentVelocity(1000, mMaxVelocity);
            mVelocityY = (int) (-mTracker.getYVelocity(activePointerId));
            fling = Math.abs(mVelocityY) > mMinVelocity;
        }
        return fling;
    }

    // down
    public final boolean onTouchDown(MotionEvent event, int x, int y) {
        mLastX = x;
        mLastY = y;
        mScrollY = false;
        mScrollX = false;
        mDownX = mLastX;
        mDownY = mLastY;
        mLastInstance = (int) event.getRawY();
        abortFlingAndStopNested();
        return super.super_onTouchEvent(event);
    }

    // move down
    public final boolean handleMoveDown(MotionEvent event, MotionEvent copy) {
        int offsetY = 0;
        int moveY = (int) event.getY();
        int dy = (int) (event.getRawY() - mLastInstance);
        mLastInstance = (int) event.getRawY();
        if (isAtTop()) {
            int deltaY = mLastY - moveY;

            // half -> new half
            if (mIsNeedNewHalfScreen && mOnMoveListener != null) {
                // In half-screen mode the listener receives the raw-screen step, and the copied
                // event is shifted by the same amount so velocity stays consistent.
                mOnMoveListener.onScrolled(isAtTop(), dy);
                offsetY += dy;
                deltaY -= ArrayUtils2.getInt(mScrollConsumed, 1, 0);
                copy.offsetLocation(0, dy);
                mNestedYOffset += dy;
            }

            if (dispatchNestedPreScroll(0, deltaY, mScrollConsumed, mScrollOffset)) {
                int offset = ArrayUtils2.getInt(mScrollOffset, 1, 0);
                offsetY += offset;
                deltaY -= ArrayUtils2.getInt(mScrollConsumed, 1, 0);
                copy.offsetLocation(0, offset);
                mNestedYOffset += offset;
            }

            // Whatever deltaY the pre-scroll left is offered to the parent again as unconsumed
            // scroll.
            if (dispatchNestedScroll(0, ArrayUtils2.getInt(mScrollOffset, 1, 0), 0, deltaY, mScrollOffset)) {
                int offset = ArrayUtils2.getInt(mScrollOffset, 1, 0);
                offsetY += offset;
                mLastY -= offset;
                copy.offsetLocation(0, offset);
                mNestedYOffset += offset;
            }

            // Rebases the last Y by the total window shift so the shift is not counted again in
            // the next delta.
            mLastY = moveY - offsetY;
            if (offsetY != 0) {
                // Any parent movement cancels long press for the rest of the gesture.
                markNestedParentConsumed();
            }
            return true;
        }
        // Below the top, the page scrolls itself and the parent receives nothing.
        mLastY = moveY;
        return super.super_onTouchEvent(event);
    }

    public void removeMoveListener() {
        mOnMoveListener = null;
    }

    // move-up
    public final boolean handleMoveUp(MotionEvent event, MotionEvent copy) {
        boolean consume;
        int offsetY = 0;
        int moveY = (int) event.getY();
        int deltaY = mLastY - moveY;
        int dy = (int) (event.getRawY() - mLastInstance);
        mLastInstance = (int) event.getRawY();

        // new half -> half
        if (mIsNeedNewHalfScreen && mOnMoveListener != null) {
            // If the listener returns true the page scrolls itself. If it returns false the
            // listener keeps the move, and the copied event shifts by dy without the page
            // scrolling.
            if (mOnMoveListener.onScrollIntercept(isAtTop(), dy)) {
                consume = super.super_onTouchEvent(event);
                if (!isAtTop()) {
                    // Once the page has left the top, nothing remains for the parent.
                    deltaY = 0;
                }
            } else {
                offsetY += dy;
                mNestedYOffset += dy;
                copy.offsetLocation(0, dy);
                consume = true;
            }
        } else {
            if (dispatchNestedPreScroll(0, deltaY, mScrollConsumed, mScrollOffset)) {
                int offset = ArrayUtils2.getInt(mScrollOffset, 1, 0);
                deltaY -= ArrayUtils2.getInt(mScrollConsumed, 1, 0);

                mNestedYOffset += offset;
                copy.offsetLocation(0, offset);
                offsetY += offset;
                consume = true;
            } else {
                // 只有当原本的 item 无法滚动时，才走正常滚动逻辑，否则直接返回true
                consume = super.super_onTouchEvent(event);
                if (!isAtTop()) {
                    deltaY = 0;
                }
            }
        }

        // Leftover deltaY goes to the parent as unconsumed scroll. Any resulting window shift is
        // folded into mLastY and the copied event, as in handleMoveDown.
        if (dispatchNestedScroll(0, ArrayUtils2.getInt(mScrollOffset, 1, 0), 0, deltaY, mScrollOffset)) {
            int offset = ArrayUtils2.getInt(mScrollOffset, 1, 0);
            offsetY += offset;
            mLastY -= offset;
            mNestedYOffset += offset;
            copy.offsetLocation(0, offset);
        }
        mLastY = moveY - offsetY;
        if (offsetY != 0) {
            markNestedParentConsumed();
        }
        return consume;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        mChildHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return mChildHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        mChildHelper.stopNestedScroll();
    }

    @Override
    public void super_computeScroll() {
        super.super_computeScroll();
        if (mScroller.computeScrollOffset()) {
            int scrollerY = mScroller.getCurrY();
            int dy = scrollerY - mLastScrollerY;
            // left over upward fling distance at the top, which ends the fling
            int remainingY = 0;

            if (dispatchNestedPreScroll(0, dy, mScrollConsumed, null, ViewCompat.TYPE_NON_TOUCH)) {
                dy -= ArrayUtils2.getInt(mScrollConsumed, 1, 0);
            }

            if (dy != 0) {
                if (!isAtTop()) {
                    if (getView() != null) {
                        getView().scrollBy(0, dy);
                    }
                } else {
                    // Clears the consumed slot so that only this dispatch's amount is subtracted.
                    ArrayUtils2.setInt(mScrollConsumed, 1, 0);
                    dispatchNestedScroll(0, 0, 0, dy, null, ViewCompat.TYPE_NON_TOUCH, mScrollConsumed);
                    dy -= ArrayUtils2.getInt(mScrollConsumed, 1, 0);
                    if (dy != 0) {
                        if (getView() != null) {
                            getView().scrollBy(0, dy);
                        }
                        if (dy < 0) {
                            remainingY = dy;
                        }
                    }
                }
            }
            if (remainingY != 0) {
                abortFling();
            }
            // Baseline for the next frame, followed by a request for another animation frame.
            mLastScrollerY = scrollerY;
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            // When the scroller has finished, closes the non-touch nested scroll if one is still
            // open.
            if (hasNestedScrollingParent(ViewCompat.TYPE_NON_TOUCH)) {
                stopNestedScroll(ViewCompat.TYPE_NON_TOUCH);
            }
            mLastScrollerY = 0;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean super_onTouchEvent(MotionEvent event) {
        MotionEvent copy = MotionEvent.obtain(event);
        int action = MotionEventCompat.getActionMasked(event);
        boolean track = false;
        boolean consume = false;
        if (action == MotionEvent.ACTION_DOWN) {
            // A new gesture starts with no accumulated offset, before the copy is shifted.
            mNestedYOffset = 0;
        }
        copy.offsetLocation(0, mNestedYOffset);
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                track = true;
                consume = onTouchDown(event, x, y);
                break;
            case MotionEvent.ACTION_MOVE: {
                updateScrollDirection(x, y);
                // A horizontal drag bypasses nested handling and is not tracked for velocity.
                if (mScrollX) {
                    consume = super.super_onTouchEvent(event);
                    break;
                }
                track = true;
                // Direction comes from total movement since the down point, not from the last
                // step, so a small reversal keeps the same handler.
                if (y - mDownY < 0) {
                    //移动手指产生上滑的效果
                    consume = handleMoveUp(event, copy);
                } else {
                    //移动手指产生下滑的效果
                    consume = handleMoveDown(event, copy);
                }
            }
            break;
            // Falls through, because UP and CANCEL share the release handling.
            case MotionEvent.ACTION_UP:
                //1. 自己计算一个fling值，然后分派
                //2. 修改事件，取消该事件

            case MotionEvent.ACTION_CANCEL:
                // On release of a vertical drag, a fling or a short drag that moved the parent is
                // rewritten as CANCEL, so the page does not treat it as a click. A fling then runs
                // through the OverScroller instead.
                if (mScrollY) {
                    stopNestedScroll();
                    boolean fling = shouldFling(copy);
                    // && binds tighter than ||, so the condition reads: a fling, or a parent
                    // consumption combined with total movement under touch slop.
                    if (fling || mNestedParentConsumed && Math.abs(y - mDownY) < mTouchSlop) {
                        event.setAction(MotionEvent.ACTION_CANCEL);
                        if (fling) {
                            startFling();
                        }
                    }
                }

                if (mIsNeedNewHalfScreen && mOnMoveListener != null) {
                    mOnMoveListener.onUp(event);
                }

                consume = super.super_onTouchEvent(event);

                // Clears per-gesture state after the base handler, restoring haptic feedback if a
                // long press was suppressed.
                resetTouchState();
                break;
            default:
                // Other actions, such as extra pointers going down or up, are only tracked for
                // velocity.
                track = true;
                break;
        }

        if (track) {
            trackMovement(copy);
        }
        copy.recycle();

        return consume;
    }

    public final void markNestedParentConsumed() {
        // Only the first parent consumption in a gesture flips the flags. They stay set until
        // resetTouchState.
        if (!mNestedParentConsumed) {
            mNestedParentConsumed = true;
            // 由于父层滚动而导致后续的事件都取消长按
            mCancelLongClick = true;
        }
    }

    public final void abortFlingAndStopNested() {
        // Called on every down, so a new touch stops a running fling before the gesture begins.
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        stopNestedScroll(ViewCompat.TYPE_NON_TOUCH);
    }

    public final void resetTouchState() {
        if (mTracker != null) {
            mTracker.clear();
        }

        if (mCancelLongClick && getView() != null) {
            getView().setHapticFeedbackEnabled(IS_HAPTIC_FEEDBACK_ENABLED);
        }

        mLastInstance = 0;
        mVelocityY = 0;
        // mLastScrollerY is kept while a fling is still running, because super_computeScroll needs
        // it for the next frame.
        if (mScroller == null || mScroller.isFinished()) {
            mLastScrollerY = 0;
        }
        mScrollY = false;
        mScrollX = false;
        mDownY = 0;
        mDownX = 0;
        mNestedParentConsumed = false;
        mCancelLongClick = false;
    }

    public final void updateScrollDirection(int x, int y) {
        // Locks the axis once movement from the down point reaches touch slop and is strictly
        // larger on that axis. For example, with slop 8, dx 3 and dy 10 lock vertical and open a
        // vertical nested scroll. Equal dx and dy lock neither axis.
        if (!mScrollX && !mScrollY) {
            int dx = Math.abs(x - mDownX);
            int dy = Math.abs(y - mDownY);
            if (dx >= mTouchSlop && dx > dy) {
                mScrollX = true;
            } else if (dy >= mTouchSlop && dy > dx) {
                mScrollY = true;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
            }
        }
    }

    // NestScrollingChild Starts

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        // Each NestedScrollingChild method forwards to mChildHelper. The typed overloads separate
        // touch scrolling from the non-touch fling driven by super_computeScroll.
        return mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed,
                dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    public boolean hasNestedScrollingParent(int type) {
        return mChildHelper.hasNestedScrollingParent(type);
    }

    public boolean startNestedScroll(int axes, int type) {
        return mChildHelper.startNestedScroll(axes, type);
    }

    public void stopNestedScroll(int type) {
        mChildHelper.stopNestedScroll(type);
    }

    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        return mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type) {
        return mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return mChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return mChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return mChildHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return mChildHelper.isNestedScrollingEnabled();
    }

    public void isNeedNewHalfScreen(boolean isNeedNewHalfScreen) {
        // Half-screen mode takes effect only while a MoveListener is also set, since every use
        // checks both.
        mIsNeedNewHalfScreen = isNeedNewHalfScreen;
    }

    public void dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow, int type, @NonNull int[] consumed) {
        // This form fills consumed with what the parent took, and super_computeScroll reads index
        // 1 of it.
        mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed);
    }
    // NestScrollingChild ends
}
