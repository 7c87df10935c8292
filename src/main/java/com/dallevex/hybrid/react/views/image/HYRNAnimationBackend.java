/*
 * Wraps another Fresco AnimationBackend, passes each drawing, frame, size and paint call straight
 * to it, and answers only the loop count itself. getLoopCount returns the stored count while
 * looping is on and 1 once setLoop(false) has been called, so playback can be cut to a single pass
 * without changing the wrapped backend.
 */
package com.dallevex.hybrid.react.views.image;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.facebook.fresco.animation.backend.AnimationBackend;

public class HYRNAnimationBackend implements AnimationBackend {

    public boolean mLoop = true;
    /**
     * Stays 1 when the one-argument constructor is used, so the animation plays once even with
     * mLoop true unless a count is passed in.
     */
    public int mLoopCount = 1;

    /**
     * Receives every forwarded call and is never null-checked here, so it must be set before any
     * backend method runs.
     */
    public AnimationBackend mOldAnimationBackend;

    public HYRNAnimationBackend(AnimationBackend animationBackend) {
        mOldAnimationBackend = animationBackend;
    }

    public HYRNAnimationBackend(AnimationBackend animationBackend, int loopCount) {
        mOldAnimationBackend = animationBackend;
        this.mLoopCount = loopCount;
    }

    public void setLoop(boolean loop) {
        this.mLoop = loop;
    }

    @Override
    public void clear() {
        mOldAnimationBackend.clear();
    }

    @Override
    public boolean drawFrame(Drawable parentDrawable, Canvas canvas, int frameNumber) {
        return mOldAnimationBackend.drawFrame(parentDrawable, canvas, frameNumber);
    }

    @Override
    public int getFrameCount() {
        return mOldAnimationBackend.getFrameCount();
    }

    @Override
    public int getFrameDurationMs(int frameNumber) {
        return mOldAnimationBackend.getFrameDurationMs(frameNumber);
    }

    @Override
    public int getIntrinsicHeight() {
        return mOldAnimationBackend.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return mOldAnimationBackend.getIntrinsicWidth();
    }

    @Override
    public int getLoopCount() {
        // For example, with mLoopCount 3 this returns 3 while mLoop is true and 1 after
        // setLoop(false), whatever the stored count.
        if (mLoop) {
            return mLoopCount;
        }
        return 1;
    }

    @Override
    public int getSizeInBytes() {
        return mOldAnimationBackend.getSizeInBytes();
    }

    @Override
    public void setAlpha(int alpha) {
        mOldAnimationBackend.setAlpha(alpha);
    }

    @Override
    public void setBounds(Rect r) {
        mOldAnimationBackend.setBounds(r);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mOldAnimationBackend.setColorFilter(colorFilter);
    }
}
