package com.dallevex.lizard.component.banner;

import android.content.Context;
import android.view.Choreographer;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.dallevex.lizard.log.LLog;

import java.lang.ref.WeakReference;

import app.core.MathUtils2;

public class BannerAutoLoop {

    public static final String TAG = "BannerAutoLoop";

    public static final float DEFAUL_REFRESH_RATE = 60.0f;
    public static final float INVALD_VSYNC = -1.0f;
    public float mVsyncPeriod = INVALD_VSYNC;

    @NonNull
    public Banner mBanner;

    public Choreographer.FrameCallback mFrameCallback;

    public BannerAutoLoop(@NonNull Banner banner) {
        mBanner = banner;
    }

    /**
     * Moves forward one page by simulating a drag, then settles on nextPos.
     */
    public void showNextItem(int nextPos) {
        startFakeDrag(nextPos);
    }

    /**
     * Ends any drag in progress and unregisters the pending frame callback, so no later frame
     * moves the pager.
     */
    public void stopLoop() {
        if (mBanner.getViewPager2().isFakeDragging()) {
            mBanner.getViewPager2().endFakeDrag();
        }
        if (null != mFrameCallback) {
            Choreographer.getInstance().removeFrameCallback(mFrameCallback);
            mFrameCallback = null;
        }
    }

    /**
     * Turns the display refresh rate into milliseconds per frame. At 60 Hz this is 1000 / 60 ≈
     * 16.7 ms. A missing display or a non-positive rate falls back to 60.
     */
    private void initVsyncPeriod() {
        Display display = getDisplay();
        float refreshRate;
        if (display != null) {
            refreshRate = display.getRefreshRate();
            if (refreshRate <= 0) {
                // Display.getRefreshRate() 的返回值无效时，使用默认的60刷新。
                refreshRate = DEFAUL_REFRESH_RATE;
            }
        } else {
            LLog.error(TAG, "[startFakeDrag] display is null");
            refreshRate = DEFAUL_REFRESH_RATE;
        }
        mVsyncPeriod = 1000 / refreshRate;
    }

    private void startFakeDrag(int pos) {
        // Cancels any earlier animation first, so two callbacks never drag the same pager at once.
        if (null != mFrameCallback) {
            Choreographer.getInstance().removeFrameCallback(mFrameCallback);
            mFrameCallback = null;
        }
        // 使用 VSYNC 周期，适配不同刷新率的手机。
        // 根据滚动一页的距离和时间算出来每帧滚动的距离。
        if (mVsyncPeriod == INVALD_VSYNC) {
            initVsyncPeriod();
        }
        ViewPager2 vp = mBanner.getViewPager2();
        if (vp != null) {
            float distance;
            if (vp.getOrientation() == ViewPager2.ORIENTATION_VERTICAL) {
                distance = vp.getHeight();
            } else {
                distance = vp.getWidth();
            }
            // A pager that has not been laid out has zero size, so no animation is posted.
            if (distance > 0) {
                // The per-frame step spreads one page over the scroll time. For a 1080 px width,
                // 16.7 ms frames and a divisor of 400, each frame drags about 45 px, so a page
                // takes about 24 frames.
                float distancePerFrame = distance * mVsyncPeriod / MathUtils2.atLeast(mBanner.getScrollTime(), 1);
                mFrameCallback = new FakeDragFrameCallback(vp, distance, distancePerFrame, pos);
                Choreographer.getInstance().postFrameCallback(mFrameCallback);
            }
        }
    }

    @Nullable
    public Display getDisplay() {
        Context context = mBanner.getContext();
        if (context != null) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (null != wm) {
                return wm.getDefaultDisplay();
            }
        }
        return null;
    }

    /**
     * Drives one page of fake dragging, advancing once per frame. It holds the pager weakly, so a
     * pending frame does not keep a removed view alive.
     */
    public static class FakeDragFrameCallback implements Choreographer.FrameCallback {
        public WeakReference<ViewPager2> mVPRef;
        public float mRemainWidth;
        public float mDistancePerFrame;
        public int mPos;

        public FakeDragFrameCallback(ViewPager2 vp, float width, float distancePerS, int pos) {
            mVPRef = new WeakReference<>(vp);
            mRemainWidth = width;
            mDistancePerFrame = distancePerS;
            mPos = pos;
        }

        @Override
        public void doFrame(long frameTimeNanos) {
            ViewPager2 vp = mVPRef.get();
            if (vp != null) {
                try {
                    if (!vp.isFakeDragging()) {
                        vp.beginFakeDrag();
                    }
                    // A negative drag moves toward the next page. The callback re-posts itself
                    // until no more than one step is left. It then drags the rest, ends the drag
                    // and snaps to mPos without animation, so it always lands exactly on the
                    // target.
                    if (mRemainWidth > mDistancePerFrame) {
                        vp.fakeDragBy(-mDistancePerFrame);
                        mRemainWidth -= mDistancePerFrame;
                        Choreographer.getInstance().postFrameCallback(this);
                    } else {
                        vp.fakeDragBy(-mRemainWidth);
                        vp.endFakeDrag();
                        vp.setCurrentItem(mPos, false);
                    }
                } catch (Exception e) {
                    LLog.error(TAG, "[doFrame] %s", e);
                }
            }
        }
    }
}
