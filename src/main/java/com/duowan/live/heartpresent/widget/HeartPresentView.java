/*
 * Draws a translucent OpenGL ES 2 surface whose renderer is fed counts from three kinds of UI
 * events. add, addShare and addUnique each increase their own Counter and post that same Counter
 * as a Runnable to the GL thread with queueEvent. When it runs, the Counter takes the whole count,
 * resets it to zero in the same step and passes the total to the matching renderer method, so many
 * quick calls become one renderer call. The two-argument constructor reads is_on_top before
 * setupRenderer, because the z-order is chosen inside setupRenderer.
 */
package com.duowan.live.heartpresent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import java.util.concurrent.atomic.AtomicInteger;

import app.core.HeartPresentRenderer;

/**
 * 一个支持透明效果的 GLSurfaceView
 */
public class HeartPresentView extends GLSurfaceView {

    /**
     * 消抖优化
     */
    public Counter mAdd;
    public Counter mAddUnique;
    public Counter mAddShare;

    public HeartPresentRenderer mRender;
    public boolean isOnTop = false;

    public HeartPresentView(Context context) {
        super(context);
        setupRenderer();
    }

    /**
     * 正常关注，使用该接口添加
     */
    public void add() {
        // The same Runnable is posted once per call, so the first run takes the full total and
        // later runs pass zero: three calls before the GL thread runs give add(3), then add(0)
        // twice.
        mAdd.setCount(mAdd.getCount() + 1);
        queueEvent(mAdd);
    }

    /**
     * 分享，使用该接口添加
     */
    public void addShare() {
        mAddShare.setCount(mAddShare.getCount() + 1);
        queueEvent(mAddShare);
    }

    /**
     * 唯一关注，使用该接口添加
     */
    public void addUnique() {
        mAddUnique.setCount(mAddUnique.getCount() + 1);
        queueEvent(mAddUnique);
    }

    /**
     * Call only once per view, from a constructor: GLSurfaceView accepts the EGL settings only
     * before setRenderer, and it accepts setRenderer only once.
     */
    public final void setupRenderer() {
        // When isOnTop is true, the surface sits above the whole window; otherwise it sits only
        // above other media surfaces and below the window's own views.
        if (isOnTop) {
            setZOrderOnTop(true);
        } else {
            setZOrderMediaOverlay(true);
        }

        setEGLContextClientVersion(2);
        // RGBA with 8 bits per channel and a 16-bit depth buffer, plus the TRANSLUCENT holder
        // format, gives an alpha channel so transparent pixels show what lies beneath.
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);

        // The counters exist before setRenderer starts the GL thread, so an event queued at any
        // point after construction finds a non-null Counter.
        mAdd = new AddTask();
        mAddUnique = new AddUniqueTask();
        mAddShare = new AddShareTask();

        mRender = new HeartPresentRenderer(getContext());
        setRenderer(mRender);
        // Continuous mode redraws every frame without needing requestRender, so counts passed to
        // the renderer are drawn on the next frame.
        setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    }

    /**
     * The one-argument constructor never calls this, so in that case isOnTop stays false and the
     * media-overlay z-order is used.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        int[] attributes = {R.attr.is_on_top};
        TypedArray ta = context.obtainStyledAttributes(attrs, attributes);
        isOnTop = ta.getBoolean(0, false);
        ta.recycle();
    }

    public HeartPresentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        setupRenderer();
    }

    /**
     * 抽象累计任务
     */
    public abstract class Counter implements Runnable {
        public AtomicInteger count = new AtomicInteger(0);

        public int getCount() {
            return count.get();
        }

        /**
         * The read and then set in add() is not one atomic step; run() takes the count and resets
         * it to 0 in one step, so the reset does not drop an increment.
         */
        public void setCount(int count) {
            this.count.set(count);
        }
    }

    /**
     * 正常关注
     */
    private class AddTask extends Counter {

        @Override
        public void run() {
            // The count is handed to the renderer and cleared in one atomic step. When mRender is
            // null, the taps are kept for the next run.
            if (HeartPresentView.getRenderer(HeartPresentView.this) != null) {
                HeartPresentView.getRenderer(HeartPresentView.this).add(count.getAndSet(0));
            }
        }
    }

    /**
     * 全站唯一关注
     */
    private class AddUniqueTask extends Counter {

        @Override
        public void run() {
            if (HeartPresentView.getRenderer(HeartPresentView.this) != null) {
                HeartPresentView.getRenderer(HeartPresentView.this).addUnique(count.getAndSet(0));
            }
        }
    }

    /**
     * 分享
     */
    private class AddShareTask extends Counter {

        @Override
        public void run() {
            if (HeartPresentView.getRenderer(HeartPresentView.this) != null) {
                HeartPresentView.getRenderer(HeartPresentView.this).addShare(count.getAndSet(0));
            }
        }
    }

    /**
     * Used by the inner tasks to read mRender on the GL thread at run time rather than keeping
     * their own reference.
     */
    public static HeartPresentRenderer getRenderer(HeartPresentView heartPresentView){
        return heartPresentView.mRender;
    }
}
