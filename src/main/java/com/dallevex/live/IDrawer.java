/*
 * Abstract base for a tree of drawing nodes, where each subclass paints itself in onDraw. A drawer
 * joins its parent's child list when it is constructed. A redraw request climbs parent links up to
 * the root, and only the root's InvalidateImpl is notified. Stopping and releasing travel the
 * other way, down through every child. Each drawer owns a Handler for posted tasks. Clearing that
 * Handler's queue in stopUpdate cancels all of that drawer's pending work at once.
 */
package com.dallevex.live;

import android.graphics.Canvas;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public abstract class IDrawer {
    public static final int DRAW_TIME_INTERVAL = 41;

    public List<IDrawer> mChildDrawer = new ArrayList<>();
    public IDrawer mParentDrawer;
    public volatile InvalidateImpl mInvalidateImpl;
    public volatile Handler mHandler;

    public int mPaddingLeft;
    public int mPaddingRight;
    public int mPaddingTop;
    public int mPaddingBottom;

    /**
     * The child is linked into the parent before any subclass constructor body runs. The
     * no-argument Handler binds to the constructing thread's Looper, so a drawer must be built on
     * a thread that has one, normally the UI thread.
     */
    public IDrawer(IDrawer parentDrawer) {
        mParentDrawer = parentDrawer;

        if (null != mParentDrawer) {
            mParentDrawer.addChild(this);
        }

        mHandler = new Handler();
    }

    private void addChild(IDrawer drawer) {
        mChildDrawer.add(drawer);
    }

    public int getPaddingBottom() {
        return mPaddingBottom;
    }

    public int getPaddingLeft() {
        return mPaddingLeft;
    }

    public int getPaddingRight() {
        return mPaddingRight;
    }

    public int getPaddingTop() {
        return mPaddingTop;
    }

    /**
     * A child forwards to its parent, so only the root's mInvalidateImpl is used. An impl set on a
     * drawer that has a parent is ignored.
     */
    public void invalidate() {
        invalidate(mParentDrawer, mInvalidateImpl);
    }

    public abstract void onDraw(Canvas canvas);

    public void post(Runnable task) {
        if (mHandler != null) {
            mHandler.post(task);
        }
    }

    public void postDelay(Runnable task, long delay) {
        if (mHandler != null) {
            mHandler.postDelayed(task, delay);
        }
    }

    /**
     * Each child is stopped through stopUpdate's own recursion, then released in turn, so its own
     * subclass release logic also runs.
     */
    public void release() {
        stopUpdate();

        for (IDrawer drawer : mChildDrawer) {
            drawer.release();
        }
    }

    public void removeCallback(Runnable task) {
        if (mHandler != null) {
            mHandler.removeCallbacks(task);
        }
    }

    public void setInvalidateImpl(InvalidateImpl impl) {
        mInvalidateImpl = impl;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        this.mPaddingLeft = left;
        this.mPaddingTop = top;
        this.mPaddingRight = right;
        this.mPaddingBottom = bottom;
    }

    public void setPadding(int padding) {
        setPadding(padding, padding, padding, padding);
    }

    /**
     * Passing null to removeCallbacksAndMessages removes every pending task and message, whatever
     * its token. Clearing the impl afterwards means a later invalidate that reaches this root
     * notifies no one until setInvalidateImpl is called again.
     */
    public void stopUpdate() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        for (IDrawer drawer : mChildDrawer) {
            drawer.stopUpdate();
        }

        setInvalidateImpl(null);
    }

    /**
     * By default a drawer reports that it needs no update, and update does nothing; subclasses
     * override both.
     */
    public boolean needUpdate(){
        return false;
    }

    public void update(){

    }

    private void invalidate(IDrawer parent, InvalidateImpl impl) {
        if (null != parent) {
            parent.invalidate();
        } else if (null != impl) {
            impl.onInvalidate();
        }
    }

    public interface InvalidateImpl {
        void onInvalidate();
    }
}
