/*
 * Draws the view's text with an outline into an offscreen bitmap and copies that bitmap to the
 * screen on each draw. onSizeChanged creates a bitmap the size of the view, or drops it when a
 * dimension is zero. onSizeChanged, onTextChanged and setStrokeColor set a dirty flag, so the next
 * onDraw repaints the bitmap; otherwise the existing bitmap is reused. Without a bitmap, ordinary
 * TextView drawing is used. The text is right-aligned against the right padding, and when too wide
 * it is cut by getStringByMeasureAgain and ends with an ellipsis.
 */
package com.duowan.kiwi.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.core.ArrayUtils2;
import app.core.ColorUtils3;

public class StrokedTextView extends TextView {

    /**
     * Suffix added when text is truncated; half of its measured width is reserved during
     * truncation.
     */
    public final static String MORE_TEXT = "...";

    /**
     * Reused across repaints and pointed at mCache each time, so drawing lands in the bitmap
     * instead of on screen.
     */
    public final Canvas mCanvas = new Canvas();
    /**
     * Own paint for the stroke and fill passes; the TextView's paint is used only for measuring.
     */
    public final Paint mPaint = new Paint();

    public int mStrokeColor;
    public float mStrokeWidth;
    public int mTextColor;
    /**
     * Dirty flag: true when mCache no longer matches the text, size or stroke color. onDraw clears
     * it after repainting.
     */
    public boolean mUpdateCachedBitmap;

    /**
     * Offscreen bitmap matching the view size; null when width or height is zero, which sends
     * onDraw to the TextView fallback.
     */
    public Bitmap mCache;

    public StrokedTextView(final Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public StrokedTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public StrokedTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * The indices passed to typedArray refer to positions in ATTRS, not attribute ids, so
     * reordering the array means changing every index. Defaults are a black stroke, white text,
     * stroke width 0 and not bold.
     */
    public final void initAttributes(final Context context, final AttributeSet attrs, final int defStyleAttr) {

        final int[] ATTRS = new int[]{
                R.attr.strokeWidth,
                R.attr.strokeColor,
                R.attr.bold,
                R.attr.textColor,
        };

        TypedArray typedArray = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);

        mStrokeColor = typedArray.getColor(1, ColorUtils3.getColor(R.color.black));
        mStrokeWidth = typedArray.getFloat(0, 0);
        mTextColor = typedArray.getColor(3, ColorUtils3.getColor(R.color.white));
        boolean bold = typedArray.getBoolean(2, false);

        typedArray.recycle();

        // Ensures the first draw after construction paints the cache.
        mUpdateCachedBitmap = true;

        mPaint.setAntiAlias(true);
        if (bold) {
            mPaint.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // With FILL_AND_STROKE, the stroke width widens each glyph on the first pass, which forms
        // the outline.
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);


    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public void onDraw(Canvas canvas) {

        // The cache exists only after a non-zero size change; before that the plain TextView path
        // draws.
        if (mCache != null) {
            if (mUpdateCachedBitmap) {

                int width = getMeasuredWidth();
                int height = getMeasuredHeight();
                String content = getText().toString();

                Rect bound = new Rect();//规定一个 矩形
                Paint paint = getPaint();//获取 TextView 中的画笔
                int textLen = (int) paint.measureText(content);//获取 文本的长度
                int moreTextLen = (int) (paint.measureText(MORE_TEXT)) / 2;//获取 ... 的长度的一半
                paint.getTextBounds("x", 0, 1, bound);//获取矩形 x 的区域
                //character boundary but measureText() include stroke width
                bound.right += mStrokeWidth * 2;//右移给着重点

                mCanvas.setBitmap(mCache);
                // CLEAR mode wipes every pixel whatever the colour, so text from the previous
                // paint does not show through.
                mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                int start = getPaddingLeft();
                int top = getPaddingTop();

                Drawable[] drawables = getCompoundDrawables();

                // Each compound drawable is placed at the top-left padding corner at its intrinsic
                // size, passing null as the fallback for a missing slot.
                for (int n = 0; n < drawables.length; n++) {
                    Drawable d = ArrayUtils2.get(drawables, n, null);
                    if (d != null) {
                        d.setBounds(start, top, start + d.getIntrinsicWidth(), top + d.getIntrinsicHeight());
                        d.draw(mCanvas);
                    }
                }

                if (textLen > width - getPaddingRight()) {
                    content = getStringByMeasureAgain(width, content, paint, moreTextLen);
                }
                start = width - getPaddingRight() - textLen;
                // Baseline centred by the height of the "x" glyph: height 40 and x-height 10 give
                // a baseline of 25.
                top = (height + bound.height()) / 2; //最下方

                // Two passes: the stroke colour at the stroke width, then the text colour at width
                // 0 on top, so only the outer edge of the first pass stays visible.
                mPaint.setStrokeWidth(mStrokeWidth);
                mPaint.setColor(mStrokeColor);
                mPaint.setTextSize(getTextSize());
                mCanvas.drawText(content, start < 0 ? 0 : start, top, mPaint);
                mPaint.setStrokeWidth(0);
                mPaint.setColor(mTextColor);
                mCanvas.drawText(content, start < 0 ? 0 : start, top, mPaint);
                mUpdateCachedBitmap = false;
            }
            canvas.drawBitmap(mCache, 0, 0, null);
        } else {
            super.onDraw(canvas);
        }
    }

    @NonNull
    private String getStringByMeasureAgain(int measuredWidth, String content, Paint paint, int moreTextLen) {
        StringBuilder sb = new StringBuilder();
        int text = measuredWidth - moreTextLen;
        float textLen = moreTextLen;
        final int size = content.length();
        for (int i = 0; i < size; i++) {
            char ch = content.charAt(i);
            String s2 = String.valueOf(ch);
            float count = paint.measureText(String.valueOf(ch));
            textLen += count;
            if (textLen > text) {

                break;
            }
            sb.append(s2);

        }
        sb.append(MORE_TEXT);
        return sb.toString();
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A new bitmap for every non-zero size, flagged dirty because it starts empty.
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
        // Marks the cache stale; the redraw the TextView schedules for new text then repaints it.
        mUpdateCachedBitmap = true;
    }

    /**
     * Unlike the other setters of state, this also calls invalidate so the change shows without
     * waiting for another redraw.
     */
    public void setStrokeColor(int color) {
        mStrokeColor = color;
        mUpdateCachedBitmap = true;
        invalidate();
    }
}
