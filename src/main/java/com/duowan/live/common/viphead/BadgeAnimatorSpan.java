/*
 * Draws an animated badge inside text as an ImageSpan, built from up to two frame lists plus
 * optional fixed background and foreground bitmaps. startAnimation registers the span with a
 * SpanAnimator that is shared, through SpanAnimatorCache, by all spans with the same total cycle
 * length. Each animator tick reaches updateFrame, which stores the tick in animatedFrame and
 * invalidates the host view. getDrawable turns that tick into an altFrames index and draw turns it
 * into a frames index. Size and drawing both hang on altFrames: with none, the span measures zero
 * and draws nothing.
 */
package com.duowan.live.common.viphead;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.data.NobleProperties;
import com.duowan.live.webp.bean.DrawableFrame;

import java.lang.ref.WeakReference;
import java.util.List;

import app.core.CrashSafeListUtil;
import app.core.FallbackValues;

public class BadgeAnimatorSpan extends ImageSpan {

    /**
     * Held weakly so that a span kept by a shared animator does not hold on to the view; once the
     * view is cleared, updateFrame returns false.
     */
    public WeakReference<View> viewRef;

    /**
     * Millisecond lengths read from the first frame of each list, 100 until a list supplies one;
     * currentFrameDuration is the tick length that startAnimation picks.
     */
    public int frameDuration = 100;
    public int altFrameDuration = 100;
    public int currentFrameDuration = 100;
    public int animatedFrame = 0;

    public int frameCount;
    public int altFrameCount;

    public List<DrawableFrame> frames;
    public List<DrawableFrame> altFrames;

    public BitmapDrawable backgroundDrawable;
    public BitmapDrawable foregroundDrawable;

    public Callback callback;

    public BadgeAnimatorSpan(View view, BitmapDrawable foregroundDrawable, BitmapDrawable backgroundDrawable, List<DrawableFrame> frames,
                             List<DrawableFrame> altFrames, boolean animatable, NobleProperties.BadgeBean badgeBean) {
        super((Drawable) null);
        viewRef = new WeakReference<>(view);

        init(foregroundDrawable, backgroundDrawable, frames, altFrames);

        if (animatable) {
            startAnimation();
        }
    }

    /**
     * A null or empty list leaves its count and duration at their previous values, which matters
     * when setFrames swaps content.
     */
    private void init(BitmapDrawable foregroundDrawable, BitmapDrawable backgroundDrawable, List<DrawableFrame> frames,
                      List<DrawableFrame> altFrames) {
        this.frames = frames;
        this.altFrames = altFrames;

        this.foregroundDrawable = foregroundDrawable;
        this.backgroundDrawable = backgroundDrawable;

        if (frames != null && !frames.isEmpty()) {
            frameCount = this.frames.size();
            DrawableFrame firstFrame = CrashSafeListUtil.get(this.frames, 0, null);
            frameDuration = firstFrame.frameDuration;
        }

        if (altFrames != null && !altFrames.isEmpty()) {
            altFrameCount = this.altFrames.size();
            DrawableFrame firstFrame = CrashSafeListUtil.get(this.altFrames, 0, null);
            altFrameDuration = firstFrame.frameDuration;
        }
    }

    public int getHorizontalOffset() {
        return 0;
    }

    /**
     * Fits a bitmap into the drawable's own bounds. The bitmap is placed centered at its intrinsic
     * size, then scaled about the bounds' center by bounds height over intrinsic height. With
     * 40x40 bounds and an 80x80 bitmap, scale is 0.5 and left and top are -20, so the bitmap
     * spanning -20..60 shrinks to 0..40. Anything that is not a BitmapDrawable, null included, is
     * logged and skipped.
     */
    public void drawBitmapDrawable(Canvas canvas, Drawable bitmapDrawable) {
        if (!(bitmapDrawable instanceof BitmapDrawable)) {
            Log.e("BadgeAnimatorSpan", "drawBitmap: not bitmap");
            return;
        }
        Rect bounds = bitmapDrawable.getBounds();
        int measureW = bounds.right - bounds.left;
        int measureH = bounds.bottom - bounds.top;

        int bitmapDrawableW = bitmapDrawable.getIntrinsicWidth();
        int bitmapDrawableH = bitmapDrawable.getIntrinsicHeight();

        float scale = measureH / FallbackValues.orDefaultFloat(bitmapDrawableH, 1F);
        canvas.save();
        canvas.scale(scale, scale, ((float) measureW) / 2, ((float) measureH) / 2);
        Bitmap bitmap = ((BitmapDrawable)bitmapDrawable).getBitmap();
        float left = ((float) (measureW - bitmapDrawableW) / 2);
        float top = ((float) (measureH - bitmapDrawableH) / 2);
        canvas.drawBitmap(bitmap, left, top, null);
        canvas.restore();
    }

    public BadgeAnimatorSpan setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public boolean updateFrame(int frame) {
        animatedFrame = frame;
        View view = (viewRef != null) ? viewRef.get() : null;
        if (view != null) {
            view.postInvalidateOnAnimation();
            return true;
        } else {
            return false;
        }
    }

    public Drawable getIndexDrawable(List<DrawableFrame> frames, int index) {
        if (frames != null) {
            DrawableFrame drawableFrame = CrashSafeListUtil.get(frames, index, null);
            return drawableFrame.drawable;
        }
        return null;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        canvas.save();
        FontMetricsInt fm = paint.getFontMetricsInt();
        // Puts the drawable's center on the text's center, y + (ascent + descent) / 2. With ascent
        // -20, descent 6 and a 40 px drawable, transY is y - 13 + 6 - 20 = y - 27.
        int transY = y - ((fm.descent - fm.ascent) / 2) + (fm.descent - (drawable.getBounds().bottom - drawable.getBounds().top) / 2);
        canvas.translate(x + getHorizontalOffset(), transY);

        // Layers go alt frame, background, main frame, foreground, so later layers cover earlier
        // ones.
        drawBitmapDrawable(canvas, drawable);
        if (backgroundDrawable != null) {
            drawBitmapDrawable(canvas, backgroundDrawable);
        }
        if (frames != null) {

            // Main frames advance at frameDuration while ticks last currentFrameDuration, so the
            // tick is scaled before wrapping by frameCount. With 50 ms ticks, 100 ms frames and 4
            // frames, tick 7 gives 7 * 50 / 100 = 3, which is index 3.
            int index = animatedFrame * currentFrameDuration / FallbackValues.orDefaultInt(frameDuration, 1) % FallbackValues.orDefaultInt(frameCount, 1);
            DrawableFrame drawableFrame = CrashSafeListUtil.get(frames, index, null);
            Drawable drawable0 = (drawableFrame != null) ? drawableFrame.drawable : null;
            drawBitmapDrawable(canvas, drawable0);
        }
        if (foregroundDrawable != null) {
            drawBitmapDrawable(canvas, foregroundDrawable);
        }
        if (callback != null) {

            Rect bounds = drawable.getBounds();
            int measureW = bounds.right - bounds.left;
            int measureH = bounds.bottom - bounds.top;

            callback.onDraw(canvas, measureW, measureH);
        }

        canvas.restore();
    }


    public void startAnimation() {

        if (!NobleProperties.enableDyBadge.get().booleanValue()) {
            return;
        }

        // The cycle spans altFrameCount times frameCount ticks so both lists can line up; when
        // either count is zero, the other count is used alone.
        int frameCount = altFrameCount * this.frameCount;
        if(frameCount == 0) {
            frameCount = altFrameCount == 0 ? this.frameCount : altFrameCount;
        }
        // Ticks use the shorter duration, or the longer one when the shorter is zero. For example,
        // 4 frames of 100 and 3 alt frames of 50 give 12 ticks of 50, a 600 ms cycle.
        currentFrameDuration = Math.min(altFrameDuration, frameDuration);
        if(currentFrameDuration == 0) {
            currentFrameDuration = Math.max(altFrameDuration, frameDuration);
        }
        int duration = currentFrameDuration * frameCount;
        if (duration < 0) {
            duration = 0;
        }
        // A span that finds a cached animator joins it as it is, so its tick range stays the one
        // set by the span that created that animator.
        SpanAnimator animator = SpanAnimatorCache.getInstance().getAnimator(duration);
        if (animator == null) {
            animator = SpanAnimator.ofInt(0, frameCount - 1);
            animator.setDuration(duration);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(null);
            SpanAnimatorCache.getInstance().putAnimator(duration, animator);
            animator.addSpan(this);
            animator.start();
            L.info("BadgeAnimatorSpan", " startAnimator: " +
                    " duration:" + duration + " size:" + frameCount + " frameDuration:" + currentFrameDuration);
        } else {
            animator.addSpan(this);
        }
    }

    @Override
    public Drawable getDrawable() {


        Drawable drawable0 = null;
        if (altFrames != null && !altFrames.isEmpty()) {
            // The tick is scaled by currentFrameDuration over altFrameDuration, then wrapped by
            // altFrameCount.
            int index = animatedFrame * currentFrameDuration / FallbackValues.orDefaultInt(altFrameDuration, 1) % FallbackValues.orDefaultInt(altFrameCount, 1);
            // A failed lookup yields null for this tick, so draw skips it and getSize returns 0;
            // the list and index are logged only in debuggable builds.
            try {
                DrawableFrame drawableFrame = altFrames.get(index);
                drawable0 = drawableFrame != null ? drawableFrame.drawable : null;
            } catch (Exception e) {
                if(ArkValue.debuggable()) {
                    L.warn("BadgeAnimatorSpan", "list_get: list:" + altFrames + " index:" + index );
                }
            }
        }
        return drawable0;
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       FontMetricsInt fm) {
        Drawable d = getDrawable();
        if (d == null) {
            return 0;
        }

        Rect rect = d.getBounds();

        if (fm != null) {
            FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // Centers the drawable on a quarter of the font height each way. With a 40 px drawable
            // and a 20 px font, top is 15 and bottom is 25, so ascent and top become -25 and
            // descent and bottom become 15.
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;

            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }

        return rect.right;
    }

    /**
     * Swaps content without restarting the animator; requestLayout makes the text re-measure
     * through getSize, because the alt frame size may have changed.
     */
    public void setFrames(BitmapDrawable foregroundDrawable, BitmapDrawable backgroundDrawable, List<DrawableFrame> frames,
                          List<DrawableFrame> altFrames) {
        init(foregroundDrawable, backgroundDrawable, frames, altFrames);

        View view = (viewRef != null) ? viewRef.get() : null;
        if (view != null) {
            view.requestLayout();
        }
    }

    public interface Callback {
        void onDraw(Canvas canvas, int measureW, int measureH);
    }
}
