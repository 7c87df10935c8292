/*
 * Image view that draws exactly like its AppCompat parent but catches anything thrown while
 * drawing and logs it under TAG. A failing frame then leaves this view undrawn instead of letting
 * the error escape the draw pass.
 */
package com.duowan.biz.ui.safe;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.duowan.ark.util.KLog;

public class SafeImageView extends AppCompatImageView {

    public static final String TAG = "SafeImageView";

    public SafeImageView(Context context) {
        super(context);
    }

    public SafeImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Catching Throwable, not only Exception, also catches errors; the failed frame is skipped
        // and the next draw tries again.
        try {
            super.onDraw(canvas);
        } catch (Throwable e) {
            KLog.error(TAG, "onDraw fail, just catch !!!");
            KLog.error(TAG, e);
        }
    }
}
