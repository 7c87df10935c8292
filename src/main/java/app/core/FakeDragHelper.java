/*
 * Drives a ViewPager2 through a scripted drag. beginFakeDrag resets the counters and feeds an
 * ACTION_DOWN to a velocity tracker. fakeDragBy scrolls the RecyclerView and records ACTION_MOVE
 * samples, and endFakeDrag turns the tracked velocity into a fling. PagerScrollHandler holds the
 * drag state, so calls must go begin, then any number of drags, then end. fakeDragBy and
 * endFakeDrag return false outside a fake drag.
 */
package app.core;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.reactnative.community.viewpager2.widget.ViewPager2;

/**
 * Simulates a drag on the pager's RecyclerView: begin, drag by an offset,
 * and end with a fling using the tracked velocity.
 */
public final class FakeDragHelper {
    public final ViewPager2 viewPager;
    public final PagerScrollHandler pagerScrollHandler;
    public final RecyclerView recyclerView;

    public int maximumFlingVelocity;
    /**
     * Down time shared by every synthetic MotionEvent of the current drag, so the tracker sees
     * them as one gesture.
     */
    public long fakeDragBeginTime;

    /**
     * totalDragPixels is the whole-pixel amount already scrolled, and totalDragOffset is the exact
     * float sum with its sign inverted. Keeping both lets fractional offsets build up instead of
     * being lost to rounding.
     */
    public int totalDragPixels;
    public float totalDragOffset;

    public VelocityTracker velocityTracker;

    public FakeDragHelper(ViewPager2 viewPager, PagerScrollHandler handler, RecyclerView recyclerView) {
        this.viewPager = viewPager;
        this.pagerScrollHandler = handler;
        this.recyclerView = recyclerView;
    }

    @UiThread
    public boolean beginFakeDrag() {
        // A real drag already in progress blocks a fake one.
        if (pagerScrollHandler.isDragging()) {
            return false;
        }
        totalDragPixels = 0;
        totalDragOffset = 0;
        fakeDragBeginTime = SystemClock.uptimeMillis();
        ensureVelocityTracker();
        pagerScrollHandler.notifyBeginFakeDrag();
        // Stops any running settle or fling so that the fake drag starts from a still position.
        if (!pagerScrollHandler.isIdle()) {
            recyclerView.stopScroll();
        }
        addFakeMovement(fakeDragBeginTime, MotionEvent.ACTION_DOWN, 0f, 0f);
        return true;
    }

    public boolean isFakeDragging() {
        return pagerScrollHandler.isFakeDragging();
    }

    @UiThread
    public boolean endFakeDrag() {
        if (!pagerScrollHandler.isFakeDragging()) {
            return false;
        }
        pagerScrollHandler.notifyEndFakeDrag();

        VelocityTracker velocityTracker = this.velocityTracker;
        // Computes velocity in pixels per second (1000 ms units), capped at the platform's maximum
        // fling velocity.
        velocityTracker.computeCurrentVelocity(1000, this.maximumFlingVelocity);
        int initialVelocityX = (int) velocityTracker.getXVelocity();
        int initialVelocityY = (int) velocityTracker.getYVelocity();

        // When RecyclerView.fling returns false, for example for a velocity below its minimum,
        // viewPager.g() is called instead.
        if (!recyclerView.fling(initialVelocityX, initialVelocityY)) {
            viewPager.g();
        }
        return true;
    }

    @UiThread
    public boolean fakeDragBy(float offsetPxFloat) {
        if (!pagerScrollHandler.isFakeDragging()) {
            return false;
        }
        // The sign is inverted, so a positive offset scrolls by a negative amount.
        this.totalDragOffset -= offsetPxFloat;
        // Example: two calls with -0.4 give totals of 0.4 and then 0.8. The first call rounds to 0
        // pixels and the second to 1, so sub-pixel movement is not lost.
        int offsetPx = Math.round(totalDragOffset - this.totalDragPixels);
        this.totalDragPixels += offsetPx;
        long time = SystemClock.uptimeMillis();

        boolean isHorizontal = viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL;
        int offsetX = isHorizontal ? offsetPx : 0;
        int offsetY = isHorizontal ? 0 : offsetPx;
        // The tracker receives the cumulative float position on the drag axis, not the step of
        // this call.
        float x = isHorizontal ? this.totalDragOffset : 0f;
        float y = isHorizontal ? 0f : this.totalDragOffset;
        recyclerView.scrollBy(offsetX, offsetY);
        addFakeMovement(time, MotionEvent.ACTION_MOVE, x, y);

        return true;
    }

    public final void addFakeMovement(long time, int action, float x, float y) {
        MotionEvent ev = MotionEvent.obtain(fakeDragBeginTime, time, action, x, y, 0);
        velocityTracker.addMovement(ev);
        ev.recycle();
    }

    /**
     * One tracker is reused across drags and its old samples are cleared. The maximum fling
     * velocity is read only when the tracker is first created.
     */
    public final void ensureVelocityTracker() {
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
            ViewConfiguration configuration = ViewConfiguration.get(this.viewPager.getContext());
            this.maximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        } else {
            this.velocityTracker.clear();
        }
    }
}
