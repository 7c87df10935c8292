/*
 * Draws outlined text by rendering it twice into an offscreen bitmap: first in the stroke colour
 * with FILL_AND_STROKE style at the stroke width, then in the text colour at width zero on top,
 * centred in the view. The bitmap is created in onSizeChanged. onDraw repaints it only while
 * mUpdateCachedBitmap is set; text changes, size changes and setStrokeColor set that flag, and
 * other draws just copy the bitmap. When the view has no positive size the bitmap is null and
 * normal TextView drawing is used. Text wider than the view is cut short and ended with MORE_TEXT.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.duowan.biz.util.FontUtil;

import app.core.ColorUtils3;

public class BaseStrokedTextView extends AppCompatTextView {

    public static final String MORE_TEXT = "...";
    /**
     * Reused for every repaint; onDraw points it at mCache before drawing.
     */
    public final Canvas mCanvas = new Canvas();
    public final Paint mPaint = new Paint();
    public Bitmap mCache;
    public int mStrokeColor;
    public float mStrokeWidth;
    public int mTextColor;
    /**
     * Set true when text, size or stroke colour changes; onDraw clears it after repainting mCache.
     */
    public boolean mUpdateCachedBitmap;

    /**
     * Keeps characters while the running width, which starts at half the ellipsis width, stays at
     * or below measureWidth minus that half, then appends MORE_TEXT. Example: a view width of 100
     * and an ellipsis of 30 give a half of 15 and a limit of 85. With 10-pixel characters, the
     * seventh brings the sum to 85 and is kept, and the eighth reaches 95 and stops the loop, so
     * seven characters plus the ellipsis fill the 100.
     */
    @NonNull
    private String getStringByMeasureAgain(int measureWidth, String text, Paint paint, int measureSpec) {
        StringBuilder stringBuilder = new StringBuilder();
        int targetWidth = measureWidth - measureSpec;
        int length = text.length();
        float width = measureSpec;
        for (int i = 0; i < length; i++) {
            char c = text.charAt(i);
            String ch = String.valueOf(c);
            width += paint.measureText(String.valueOf(c));
            if (width > targetWidth) {
                break;
            }
            stringBuilder.append(ch);
        }
        stringBuilder.append(MORE_TEXT);
        return stringBuilder.toString();
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        // Unset attributes fall back to a white stroke, a zero stroke width and orange text.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokedTextView, defStyle, 0);
        mStrokeColor = a.getColor(R.styleable.StrokedTextView_strokeColor, ColorUtils3.getColor(R.color.white));
        mStrokeWidth = a.getDimensionPixelSize(R.styleable.StrokedTextView_strokeWidth, 0);
        mTextColor = a.getColor(R.styleable.StrokedTextView_textColor, ColorUtils3.getColor(R.color.orange));
        boolean bold = a.getBoolean(R.styleable.StrokedTextView_strokedBold, false);
        boolean commonBold = a.getBoolean(R.styleable.StrokedTextView_commonBold, false);
        a.recycle();
        mUpdateCachedBitmap = true;
        mPaint.setAntiAlias(true);
        // The common bold typeface wins over strokedBold when both are set.
        if (commonBold) {
            mPaint.setTypeface(FontUtil.getCommonBoldTypeface());
        } else {
            if (bold) {
                mPaint.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }
        // FILL_AND_STROKE makes the first pass grow each glyph by the stroke width, so the
        // unstroked second pass leaves a rim of stroke colour around it.
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * Exceptions from invalidate are printed instead of propagated.
     */
    public final void invalidateSafely() {
        try {
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BaseStrokedTextView (Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public BaseStrokedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mCache != null) {
            if (mUpdateCachedBitmap) {
                int width = getMeasuredWidth();
                int height = getMeasuredHeight();
                mCanvas.setBitmap(mCache);
                // The whole bitmap is cleared first so no pixels from earlier text remain.
                mCanvas.drawColor(0, PorterDuff.Mode.CLEAR);

                mPaint.setStrokeWidth(mStrokeWidth);
                mPaint.setColor(mStrokeColor);
                mPaint.setTextSize(getTextSize());

                String text = getText().toString();
                int measureWidth = (int) mPaint.measureText(text);
                // Half the ellipsis width, used as the margin when truncating.
                int measureSpec = (int) mPaint.measureText(MORE_TEXT) / 2;
                // Truncation happens only when the full text is wider than the view. measureWidth
                // is then remeasured so centring uses the shortened string.
                if (width < measureWidth) {
                    text = getStringByMeasureAgain(width, text, mPaint, measureSpec);
                    measureWidth = (int) mPaint.measureText(text);
                }
                Rect bounds = new Rect();
                // The baseline is placed using the height of a lowercase x, so (height + xHeight)
                // / 2 centres that height vertically. For example, a height of 40 and an x-height
                // of 10 give a baseline at 25.
                mPaint.getTextBounds("x", 0, 1, bounds);
                bounds.right = (int) (bounds.right + mStrokeWidth * 2);
                int offsetStartX = (width - measureWidth) / 2;
                int offsetStartY = (height + bounds.height()) / 2;
                mCanvas.drawText(text, offsetStartX, offsetStartY, mPaint);
                // The fill pass reuses the same origin with stroke width zero, so it sits inside
                // the outline drawn just before.
                mPaint.setStrokeWidth(0);
                mPaint.setColor(mTextColor);
                mCanvas.drawText(text, offsetStartX, offsetStartY, mPaint);
                mUpdateCachedBitmap = false;
            }
            // The bitmap is drawn without a paint, so the text colour's alpha is not applied twice.
            canvas.drawBitmap(mCache, 0, 0, null);
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bitmap is rebuilt at the new size and marked for repainting. A zero size leaves no
        // bitmap, and onDraw then falls back to TextView drawing.
        if (w > 0 && h > 0) {
            mUpdateCachedBitmap = true;
            mCache = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        } else {
            mCache = null;
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        mUpdateCachedBitmap = true;
    }

    /**
     * 设置描边颜色
     *
     * @param strokeColor 描边颜色
     */
    public void setStrokeColor(int strokeColor) {
        // Setting mUpdateCachedBitmap makes the next draw rebuild the bitmap with the new colour.
        mStrokeColor = strokeColor;
        mUpdateCachedBitmap = true;
        invalidateSafely();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        mUpdateCachedBitmap = true;
        super.setText(text, type);
        invalidateSafely();
    }

    public BaseStrokedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }
}
