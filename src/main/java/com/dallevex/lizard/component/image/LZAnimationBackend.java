/*
 * Wraps another Fresco AnimationBackend, forwarding frame, size, drawing and paint calls to it
 * unchanged and changing only the loop count. While mLoop is true the loop count comes from
 * mLoopCount; otherwise it is fixed at 1. This lets setLoop switch looping off without losing the
 * stored count.
 */
package com.dallevex.lizard.component.image;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.facebook.fresco.animation.backend.AnimationBackend;

public class LZAnimationBackend implements AnimationBackend {


    /**
     * Wrapped backend that receives the forwarded calls; none of them check it for null.
     */
    public AnimationBackend mOldAnimationbackend;

    public void setLoop(boolean loop) {
        this.mLoop = loop;
    }

    public boolean mLoop  = true;
    /**
     * Returned by getLoopCount while mLoop is true; the one-argument constructor leaves it at 1.
     */
    public int     mLoopCount = 1;

    public LZAnimationBackend(AnimationBackend animationBackend) {
        this.mOldAnimationbackend = animationBackend;
    }

    public LZAnimationBackend(AnimationBackend animationBackend, int loopCount) {
        this.mOldAnimationbackend = animationBackend;
        this.mLoopCount = loopCount;
    }


    @Override
    public int getFrameCount() {
        return mOldAnimationbackend.getFrameCount();
    }

    @Override
    public int getFrameDurationMs(int frameNumber) {
        return mOldAnimationbackend.getFrameDurationMs(frameNumber);
    }

    @Override
    public int getIntrinsicHeight() {
        return mOldAnimationbackend.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return mOldAnimationbackend.getIntrinsicWidth();
    }

    @Override
    public void setAlpha(int alpha) {
        mOldAnimationbackend.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mOldAnimationbackend.setColorFilter(colorFilter);

    }

    @Override
    public void setBounds(Rect rect) {
        mOldAnimationbackend.setBounds(rect);
    }

    @Override
    public int getSizeInBytes() {
        return mOldAnimationbackend.getSizeInBytes();
    }

    @Override
    public void clear() {
        mOldAnimationbackend.clear();
    }

    @Override
    public boolean drawFrame(Drawable drawable, Canvas canvas, int frameNumber) {
        return mOldAnimationbackend.drawFrame(drawable,canvas,frameNumber);
    }

    @Override
    public int getLoopCount() {
        // With mLoop false the result is 1 whatever mLoopCount holds, e.g. a count of 5 followed
        // by setLoop(false) gives 1.
        if(mLoop){
            return mLoopCount;
        }
        return 1;
    }
}
