/*
 * Fresco drawee view with the same drawing guard as the image view beside it. Every constructor
 * forwards its arguments unchanged to SimpleDraweeView, so loading and hierarchy setup behave as
 * in the parent. onDraw wraps the parent's drawing in a catch of Throwable that writes a message
 * and the exception to KLog under TAG, so the error does not leave the draw pass.
 */
package com.duowan.biz.ui.safe;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.duowan.ark.util.KLog;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

public class SafeSimpleDraweeView extends SimpleDraweeView {

    public static final String TAG = "SafeSimpleDraweeView";

    /**
     * Takes a ready-made hierarchy instead of building one from XML attributes.
     */
    public SafeSimpleDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public SafeSimpleDraweeView(Context context) {
        super(context);
    }

    public SafeSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeSimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SafeSimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // After a caught error nothing more is drawn for this view in this pass; a later
        // invalidate draws again.
        try {
            super.onDraw(canvas);
        } catch (Throwable e) {
            KLog.error(TAG, "onDraw fail, just catch !!!");
            KLog.error(TAG, e);
        }
    }
}
