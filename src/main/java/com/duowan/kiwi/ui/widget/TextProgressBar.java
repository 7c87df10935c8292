/*
 * ProgressBar that draws a percentage label over the bar. Each constructor creates the paint.
 * onDraw measures mText on every pass and places it 15px from the left, centred, or 15px from the
 * right, and centres it vertically by its bounds. setProgressWithPercent updates the label and the
 * progress together.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.duowan.kiwi.R;
import com.dallevex.mtp.utils.DensityUtil;

import app.core.ColorUtils3;

public class TextProgressBar extends ProgressBar {
    public Paint mPaint;
    /**
     * Starts as a single space until setText is called.
     */
    public String mText = " ";

    /**
     * mRtl takes precedence over mCenter in onDraw.
     */
    public boolean mRtl = false;
    public boolean mCenter = false;

    public final void initPaint(Context context) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(ColorUtils3.getColor(R.color.gold));
        // Default label size is 10sp.
        mPaint.setTextSize(DensityUtil.sp2px(context, 10));
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect bounds = new Rect();
        // Bounds are measured on each draw, so text or size changes show at once.
        mPaint.getTextBounds(mText, 0, mText.length(), bounds);
        int x;
        if (mRtl) {
            // Example: width 300 and text width 40 give x = 245.
            x = getWidth() - bounds.width() - 15;
        } else {
            // centerX is used because bounds may not start at 0.
            x = mCenter ? (getWidth()/2 - bounds.centerX()) : 15;
        }
        // Example: height 40 and bounds top -10, bottom 0 give centerY -5 and a baseline at y =
        // 25.
        int y = (getHeight()/2 - bounds.centerY());
        canvas.drawText(mText, x, y, mPaint);
    }

    public synchronized void setText(String text) {
        // A "%" is appended, so setText("50") shows "50%".
        mText = text + "%";
    }

    public synchronized void setTextColor(int color) {
        mPaint.setColor(color);
    }

    public synchronized void setTextSize(int size) {
        mPaint.setTextSize(DensityUtil.sp2px(getContext(), size));
    }

    public synchronized void setProgressWithPercent(int percent) {
        setText(String.valueOf(percent));
        // The percent is used as the progress itself, so the bar matches the label only while max
        // is 100.
        setProgress(percent);
    }

    public void setmCenter(boolean center) {
        this.mCenter = center;
    }

    public TextProgressBar(Context context) {
        super(context);
        initPaint(context);
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint(context);
    }
}
