/*
 * Draws an animated image span inside text by showing one DrawableFrame at a time. An infinite
 * ValueAnimator, started by the constructor unless start is false, moves mIndex across the list
 * and posts an invalidate on the bound view; draw and getSize then read the current frame through
 * getDrawable. Every frame is shown for the first frame's duration, and a Callback can paint extra
 * content in the frame's coordinates.
 */
package com.duowan.live.webp.animator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.duowan.live.webp.bean.DrawableFrame;

import java.util.List;

public class AnimatorSpan extends ImageSpan {

    public static final String TAG = AnimatorSpan.class.getSimpleName();

    /**
     * Draw shifts the frame up by half this value, and 0 leaves the frame centred.
     */
    public int mLineHeight = 0;
    public View mView;
    public List<DrawableFrame> mFrames;
    public int mIndex = 0;


    /**
     * This default is kept when the frame list is null or empty.
     */
    public int mFrameDuration = 100;
    public Callback mCb;
    private ValueAnimator mAnimator;

    public AnimatorSpan(View bindView, List<DrawableFrame> frames) {
        this(bindView, frames, true);
    }

    public AnimatorSpan(View bindView, List<DrawableFrame> frames, boolean start) {
        super((Drawable) null);
        mView = bindView;
        mFrames = frames;
        if (frames != null && !frames.isEmpty()) {
            mFrameDuration = frames.get(0).frameDuration;
        }

        if (start) {
            startAnimator();
        }

    }

    private void setIndex(int index) {
        mIndex = index;
        mView.postInvalidateOnAnimation();
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        if (b == null) {
            return;
        }
        canvas.save();
        // Centres the drawable's bounds in the line box, then lifts them by half of mLineHeight;
        // top 0, bottom 60, bounds bottom 40 and mLineHeight 0 give transY 10.
        int transY = top + ((bottom - top) - b.getBounds().bottom) / 2 - mLineHeight / 2;
        canvas.translate(x, transY);
        drawBitmap(canvas, b);
        if (mCb != null) {
            Rect bounds = b.getBounds();
            int w = bounds.right - bounds.left;
            int h = bounds.bottom - bounds.top;
            mCb.drawExtra(canvas, w, h);
        }
        canvas.restore();
    }

    public void drawBitmap(Canvas canvas, Drawable d) {
        if (!(d instanceof BitmapDrawable)) {
            Log.e(TAG, "drawBitmap: not bitmap");
            return;
        }
        Rect bounds = d.getBounds();
        int boundsWidth = bounds.right - bounds.left;
        int boundsHeight = bounds.bottom - bounds.top;

        int intrinsicWidth = d.getIntrinsicWidth();
        int intrinsicHeight = d.getIntrinsicHeight();

        // scale the bitmap so that its height fits the bounds
        float scale = boundsHeight / (float) intrinsicHeight;

        // Scaling about the bounds centre after centring the bitmap there keeps it centred. Bounds
        // of 40x40 and an 80x80 bitmap give scale 0.5, so the bitmap drawn from -20 to 60 maps to
        // 0 to 40, and the shared factor keeps the aspect ratio.
        canvas.save();
        canvas.scale(scale, scale, boundsWidth / 2f, boundsHeight / 2f);
        canvas.drawBitmap(((BitmapDrawable)d).getBitmap(), (boundsWidth - intrinsicWidth) / 2f, (boundsHeight - intrinsicHeight) / 2f, null);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        if (d == null) {
            return 0;
        }
        Rect r = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt p = paint.getFontMetricsInt();
            int lineHeight = p.bottom - p.top;
            int drawableHeight = r.bottom - r.top;
            // Centres the drawable a quarter line height above the baseline, so a 40 px drawable
            // on a 20 px line gives top -25 and bottom 15. The returned width is bounds.right,
            // which assumes bounds start at 0.
            int top = -(drawableHeight / 2 + lineHeight / 4);
            int bottom = drawableHeight / 2 - lineHeight / 4;

            fm.ascent = top;

            fm.top = top;
            fm.bottom = bottom;

            fm.descent = bottom;
        }
        return r.right;
    }

    @Override
    public Drawable getDrawable() {
        // An empty non-null list throws here.
        return mFrames != null ? mFrames.get(mIndex).drawable : null;
    }

    public AnimatorSpan setCb(Callback cb) {
        mCb = cb;
        return this;
    }

    public interface Callback {
        void drawExtra(Canvas canvas, int w, int h);
    }

    public void setFrames(List<DrawableFrame> frames) {
        mFrames = frames;
        if (frames != null && !frames.isEmpty()) {
            mFrameDuration = mFrames.get(0).frameDuration;
            mIndex = 0;
            if (mAnimator != null) {
                mAnimator.cancel();
                startAnimator();
            }
        }
        // The new frames may change the span size, so a layout pass is requested. A running
        // animator is restarted with the new frame count and duration.
        mView.requestLayout();
    }


    public void startAnimator() {
        final int lastIndex = mFrames.size() - 1;
        // Values run from 0 to n linearly over n frame durations and are clamped to the last
        // index, because n is reached only at the end of a cycle. Four frames of 100 ms give 400
        // ms, with index 0 for the first 100 ms and index 3 for the last.
        ValueAnimator animator = ValueAnimator.ofInt(0, lastIndex + 1);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(mFrameDuration * mFrames.size());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                AnimatorSpan.this.setIndex(Math.min((Integer) animation.getAnimatedValue(), lastIndex));
            }
        });
        mAnimator = animator;
        animator.start();
    }

}
