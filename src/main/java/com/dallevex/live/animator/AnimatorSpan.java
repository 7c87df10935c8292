/*
 * Animates a list of frames inside text as an ImageSpan. A ValueAnimator steps a frame index from
 * the first frame to the last, and each step stores the index and posts a redraw to the host view.
 * getDrawable then returns the current frame's drawable, which getSize and draw use for width,
 * line metrics and placement. mVerticalAlignment picks the placement: 3 puts the image at the top
 * of the line and 4 centers it. setFrames swaps the list and restarts an animation that is already
 * running.
 */
package com.dallevex.live.animator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.duowan.live.data.NobleProperties;
import com.duowan.live.webp.bean.DrawableFrame;

import java.util.List;

public class AnimatorSpan extends ImageSpan {


    /**
     * Host view; it is invalidated on every frame change and re-laid-out when the frames are
     * replaced.
     */
    public View view ;

    public List<DrawableFrame> frames;
    /**
     * Index into frames that getDrawable reads; the update listener clamps it to the range 0 to
     * size - 1.
     */
    public int frameIndex = 0;

    /**
     * Per-frame time in milliseconds, 100 unless the first frame supplies its own; the animation
     * lasts this value times the frame count.
     */
    public int frameDuration=100;
    private ValueAnimator animator;


    public AnimatorSpan(View view, List<DrawableFrame> frames ) {
        this(view,frames,true) ;
    }

    public AnimatorSpan(View view, List<DrawableFrame> frames,boolean autoStart) {
        this(view,frames,autoStart,4);
    }

    /**
     * Passes a null drawable to ImageSpan because getDrawable is overridden to serve the current
     * frame. The shorter constructors start at once and use alignment 4 (center).
     */
    public AnimatorSpan(View view, List<DrawableFrame> frames,boolean autoStart,int verticalAlginDrawable) {
        super((Drawable) null,verticalAlginDrawable);
        this.view = view;
        this.frames = frames;
        if (frames!=null && !frames.isEmpty())
        {
            frameDuration = frames.get(0).frameDuration;
        }
        if(autoStart)
            startAnimation();
    }
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        // The reported width is rect.right of the current frame's bounds, so the span is only as
        // wide as the bounds set on that drawable.
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetrics fmPaint = paint.getFontMetrics();
            int drHeight = rect.height();

            float top, bottom,offset = 0;
            float ascent = fmPaint.ascent;
            float descent = fmPaint.descent;
            // These keep the gaps between top and ascent and between descent and bottom, so the
            // adjusted line keeps the font's own padding.
            float mDiff = fmPaint.top - fmPaint.ascent;
            float mDiff2 = fmPaint.bottom - fmPaint.descent;
            switch (this.mVerticalAlignment) {
                case ALIGN_BASELINE: {
                    top = -drHeight;
                    fm.ascent = (int) top;
                    fm.top = (int) (top + mDiff);
                    break;
                }

                case 3:// top
                    bottom = drHeight + ascent;

                    fm.descent = (int) bottom;
                    fm.bottom = (int) (bottom + mDiff2);

                    break;
                case 4:// center

                    // Center of the text box; with ascent -30 and descent 10 it is -10, and a 20
                    // px image then spans top -20 to bottom 0.
                    bottom = descent - ((descent - ascent) / 2);

                    top = bottom - (drHeight / 2) + offset;
                    bottom = bottom + (drHeight / 2) + offset;

                    fm.ascent = (int) top;
                    fm.top = (int) (top + mDiff);
                    fm.descent = (int) bottom;
                    fm.bottom = (int) (bottom + mDiff2);
                    break;

                default:
                    // The image's bottom sits on the font descent.
                    top = fmPaint.descent - drHeight + offset;
                    fm.ascent = (int) top;
                    fm.top = (int) (top + mDiff);
                    break;
            }
        }
        return rect.right;
    }
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        Rect rect = b.getBounds();
        float transY = bottom - rect.height();
        //绘制方式

            int paddingBottom = 0;
            switch (this.mVerticalAlignment) {
                case ALIGN_BASELINE: {
                    transY = y -  rect.height();
                    break;
                }

                default: {
                    transY = bottom - paddingBottom - rect.height();

                    break;
                }

                case 4: {
                    // Integer math; with top 0, bottom 40 and an image 20 high, transY is 10.
                    transY = top
                            + ((bottom - top - rect.height()) / 2);
                    break;
                }

                case 3: {
                    transY = top - paddingBottom;
                    break;
                }
            }

        // The save and restore pair keeps the translation from affecting text drawn after this
        // span.
        canvas.save();

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
    public void  startAnimation() {
        final int lastIndex = frames.size() - 1;
        // Runs to size rather than lastIndex so the last frame gets a full time slot. With 5
        // frames at 100 ms it runs 500 ms over values 0 to 5, and the final 5 is clamped to 4.
        ValueAnimator anmValue = ValueAnimator.ofInt(0, lastIndex + 1);
        anmValue.setInterpolator(new LinearInterpolator());
        anmValue.setDuration(frameDuration * frames.size());
        // The repeat count comes from the NobleProperties.dyBadgeAnimCntOld setting.
        anmValue.setRepeatCount(NobleProperties.dyBadgeAnimCntOld.get().intValue());
        anmValue.addUpdateListener( new ValueAnimator.AnimatorUpdateListener () {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = Math.min((int) animation.getAnimatedValue(), lastIndex);
                applyFrameIndex(AnimatorSpan.this,value);
            }
        } ) ;
        // Kept so setFrames can cancel and restart it.
        animator = anmValue;
        anmValue.start();

    }

    public static void  applyFrameIndex(AnimatorSpan span,int frameIndex)
    {
        span.setFrameIndex(frameIndex);
    }

    public final void setFrameIndex( int index)
    {
        this.frameIndex = index;
        // Schedules a redraw for the next display frame rather than drawing now.
        view.postInvalidateOnAnimation();
    }
    @Override
    public Drawable getDrawable() {
        // Returns null when no frame list is set.
        if(frames !=null )
            return frames.get(frameIndex).drawable ;
        else 
            return null;
    }


    /**
     * Resets the index only for a non-empty list and restarts only a running animator.
     * requestLayout always runs, so getSize measures the new frame.
     */
    public void setFrames(List<DrawableFrame> frames) {
        this.frames = frames;
         if(frames!=null && !frames.isEmpty())
         {
             frameDuration = frames.get(0).frameDuration ;
             frameIndex = 0;
             if (animator != null && animator.isRunning()) {
                 animator.cancel();
                 startAnimation();
             }
         }
         view.requestLayout();
    }

    public interface Callback {

    }
}
