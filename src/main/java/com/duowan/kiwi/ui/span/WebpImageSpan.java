/*
 * Draws a Fresco DraweeHolder image inside text as a span, with optional horizontal padding, and
 * routes the drawable's redraw and frame-scheduling callbacks to a host view. The constructor
 * sizes the top-level drawable, makes the span its Drawable.Callback and registers a
 * DrawableChangedListener on the controller. When the final image arrives, that listener resizes
 * the drawable and asks the host to remeasure. bindView supplies the host; when it is a View it
 * also becomes anchorView, and that view's attach and detach events are forwarded to DraweeSpan's
 * onAttach and onDetach. Invalidation goes to the refreshable first, while scheduling and
 * unscheduling only work while anchorView is set.
 */
package com.duowan.kiwi.ui.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.widget.animatable.IRefreshable;
import com.facebook.common.internal.Preconditions;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.imagepipeline.image.ImageInfo;

import com.facebook.drawee.span.DraweeSpan;
import app.core.MathUtils2;

public class WebpImageSpan extends DraweeSpan implements Drawable.Callback,
        View.OnAttachStateChangeListener, IRefreshableSpan {

    /**
     * Pixel gaps before and after the image; both widen the span in getSize, and only startPadding
     * shifts the drawing.
     */
    public int startPadding;
    public int endPadding;
    public IRefreshable refreshable;

    /**
     * Set by bindView or on attach and cleared on detach, so frame scheduling only works while the
     * host is attached.
     */
    public View anchorView = null;

    public int getStartPadding() {
        return startPadding;
    }

    public int getEndPadding() {
        return endPadding;
    }

    public void setStartPadding(int startPadding) {
        this.startPadding = startPadding;
    }

    @Override
    public void bindView(IRefreshable refreshable) {
        this.refreshable = refreshable;
        // A refreshable that is not a View leaves anchorView and the attach listener untouched, so
        // it can refresh but cannot schedule frames.
        if(refreshable instanceof View){
            anchorView = ((View) refreshable);
            anchorView.addOnAttachStateChangeListener(this);
            // The view may already be attached, so no attach callback would follow
            if (anchorView.isAttachedToWindow()) {
                onAttach();
            }
        }
    }

    public void setEndPadding(int endPadding) {
        this.endPadding = endPadding;
    }

    public WebpImageSpan(String url, DraweeHolder<?> draweeHolder, int width, int height, boolean enableResizing, int verticalAlignment) {
        super(draweeHolder, verticalAlignment);
        Drawable drawable = draweeHolder.getTopLevelDrawable();
        if (drawable != null) {
            // Existing non-empty bounds are kept; only empty bounds get the requested width and
            // height.
            if (drawable.getBounds().isEmpty()) {
                drawable.setBounds(0, 0, width, height);
            }
            // With the span as callback, the drawable's invalidate and schedule requests reach the
            // methods below.
            drawable.setCallback(this);
            updateBounds();
        }

        DraweeController controller = draweeHolder.getController();
        // The resize listener can only be added to an AbstractDraweeController; other controllers
        // never get the final-image resize.
        if (controller instanceof AbstractDraweeController) {
            AbstractDraweeController abstractDraweeController = (AbstractDraweeController) controller;
            abstractDraweeController.addControllerListener(new DrawableChangedListener(url, this, enableResizing, height));
        }
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The image is drawn startPadding to the right of x, and the endPadding space reserved in
        // getSize stays blank after it.
        super.draw(canvas, text, start, end, x + (float) this.getStartPadding(), top, y, bottom, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        int size = super.getSize(paint, text, start, end, fm);
        // For example, a 40 px image with padding 4 and 6 reports a size of 50.
        return size + this.getStartPadding() + this.getEndPadding();
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable who) {
        // A bound refreshable takes priority; a plain view invalidate is only the fallback.
        if (refreshable != null) {
            refreshable.refresh();
        } else if(anchorView!=null){
            anchorView.invalidate();
        }
    }

    @Override
    public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
        if (anchorView != null) {
            // Drawable passes an absolute uptime, while postDelayed needs a relative delay, so the
            // current uptime is subtracted.
            long delay = when - SystemClock.uptimeMillis();
            anchorView.postDelayed(what, delay);
        }
    }

    @Override
    public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
        if (anchorView != null) {
            anchorView.removeCallbacks(what);
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        anchorView = v;
        onAttach();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Clearing anchorView first means runnables scheduled after detach are dropped instead of
        // posted to a detached view.
        anchorView = null;
        onDetach();
    }

    /**
     * Inner, non-static class, so anchorView below is the enclosing span's field, not one read
     * from mDraweeSpan.
     */
    public class DrawableChangedListener extends BaseControllerListener<ImageInfo> {
        public final DraweeSpan mDraweeSpan;
        public final boolean mEnableResizing;
        public final int mFixedHeight;

        public final String url;

        public DrawableChangedListener(String url, DraweeSpan draweeSpan, boolean enableResizing, int fixedHeight) {
            this.url = url;
            Preconditions.checkNotNull(draweeSpan);
            mDraweeSpan = draweeSpan;
            mEnableResizing = enableResizing;
            mFixedHeight = fixedHeight;
        }

        @Override
        public void onFailure(String id, Throwable throwable) {
            super.onFailure(id, throwable);
            KLog.error("WebpImageSpan", "onFailure, url: %s, throwable: %s", url, throwable);
        }

        @Override
        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
            // Without image info there is no size to apply, so bounds stay as set in the
            // constructor.
            if (imageInfo == null) {
                return;
            }
            if (mEnableResizing && mDraweeSpan.getDraweeHolder().getTopLevelDrawable() != null) {
                Drawable drawable = mDraweeSpan.getDraweeHolder().getTopLevelDrawable();
                Rect bounds = drawable.getBounds();

                // A fixed height of -1 means the drawable takes the image's own size; any other
                // value keeps the height and scales the width to the image's aspect ratio.
                if (mFixedHeight != -1) {
                    int height = imageInfo.getHeight();
                    // A zero height would divide by zero, so it is treated as 1.
                    if (height == 0) {
                        height = 1;
                    }
                    // For example, a fixed height of 40 and a 200x100 image give width
                    // (40/100)*200 = 80 and bounds 0,0,80,40.
                    int width = (int) (((float) mFixedHeight / MathUtils2.max(height, 1)) * imageInfo.getWidth());
                    if (bounds.width() != width || bounds.height() != mFixedHeight) {
                        drawable.setBounds(0, 0, width, mFixedHeight);
                    }
                } else {
                    // When the image's own size already matches, returning here also skips
                    // updateBounds and the host refresh.
                    if (bounds.width() == imageInfo.getWidth() && bounds.height() == imageInfo.getHeight()) {
                        return;
                    }
                    drawable.setBounds(0, 0, imageInfo.getWidth(), imageInfo.getHeight());
                }

                // The span is re-measured from the new drawable bounds before the host is told its
                // size changed.
                mDraweeSpan.updateBounds();
                if (anchorView instanceof IRefreshable) {
                    ((IRefreshable) anchorView).refreshSpanSize();
                }
            }
        }
    }
}
