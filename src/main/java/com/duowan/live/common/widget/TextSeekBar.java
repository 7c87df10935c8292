/*
 * Draws a horizontal or vertical track with a filled progress segment, a thumb drawable and a
 * label, and turns touch drags into an integer value between min and max. onMeasure computes the
 * geometry that drawing and touch handling share: where the track starts and stops along its axis,
 * and its position across the axis after room is left for the label. onDraw calls drawHorizontal
 * or drawVertical, which map progress to a pixel through getProgressX. onTouchEvent maps a pixel
 * back to a value, stores it through setProgress and reports it to the SeekBarProgressListener.
 * The geometry fields are set in onMeasure, so drawing and touch mapping depend on a measure pass
 * having run.
 */
package com.duowan.live.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class TextSeekBar extends View {
    /**
     * Pixel where the track begins along its axis: the left end when horizontal and the bottom end
     * when vertical. mProgressStop holds the other end.
     */
    public int mProgressStart;
    public int mProgressStop;
    /**
     * Cross-axis coordinate of the track line: its y when horizontal, its x when vertical.
     */
    public int mProgressTop;
    public Paint mProgressPaint;
    public int mBackgroundColor = 0xFF888888;
    public int mProgressColor = 0xFFFF0000;
    public int mThumbWidth;
    public int mThumbHeight;
    /**
     * Half of mThumbWidth. It is the inset at both track ends and the thumb's offset on both axes.
     */
    public int mHalfThumb;
    public Drawable mThumb;
    public Drawable mTextThumb;
    /**
     * max - min is the divisor in every value-to-pixel mapping. min maps to mProgressStart and max
     * maps to mProgressStop.
     */
    public int max = 100;
    public int min = 0;
    public int progress = 80;
    public int mTextThumbWidth;//文本框 Thumb 宽度
    public int mTextThumbHeight;//文本框 Thumb 高度

    public Paint mTextPaint;
    public int mTextMargin = 10;
    public float mTextSize = 40f;
    public int mTextColor = 0xFF000000;
    public float mProgressWidth = 10;
    public String mTextTag = "";
    /**
     * When true, a drag counts only if it starts inside the thumb's last drawn bounds.
     */
    public boolean mSeekOnlyPressThumb = false;
    public SeekBarProgressListener mListener;
    /**
     * True while a touch is held. It shows the text-thumb bubble and, in press-to-show mode, the
     * vertical label.
     */
    public boolean mPressThumb;
    public PaintFlagsDrawFilter mPaintFlags;
    /**
     * Scratch rectangle reused for label text bounds on every measure and draw.
     */
    public Rect mTextRect;
    public boolean isVertical;
    /**
     * When true, labels appear only while pressed. The exception is the horizontal plain-text
     * label, which is drawn either way.
     */
    public boolean mIsPressToShowText;
    public boolean isShowOrigin = false;//显示默认的初始位置
    public boolean isHideText= false;


    public TextSeekBar(Context context) {
        this(context, null);
    }

    public TextSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
    }

    /**
     * Multiplies dp by the display density. For example, 5 dp on a density-2 screen gives 10 px.
     */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private int getProgressRange() {
        return max - min;
    }

    /**
     * Offset of the current value from mProgressStart, computed as the value's share of the range
     * times the track length. Example: min 0, max 100, progress 80 and a track from 20 to 420 give
     * 80 / 100 * 400 = 320, so the thumb centre sits at x = 340.
     */
    private int getProgressX() {
        return (int) (Math.abs(progress - min) * 1.0f / getProgressRange() * (Math.max(mProgressStop, mProgressStart) - Math.min(mProgressStop, mProgressStart)));
    }

    /**
     * Centres the bubble on the thumb's x at the top padding. The paint is centre-aligned, and
     * adding a quarter of the text height to the bubble's middle puts the baseline near its
     * vertical centre.
     */
    public final void drawTextThumb(Canvas canvas, int drawThumbX, String text) {
        int x = drawThumbX - mTextThumbWidth / 2;
        int y = getPaddingTop();
        mTextThumb.setBounds(x, y, x + mTextThumbWidth, y + mTextThumbHeight);
        mTextThumb.draw(canvas);
        canvas.drawText(text, drawThumbX, y + mTextThumbHeight / 2 + Math.abs(mTextRect.height()) / 4, mTextPaint);
    }

    public final void drawHorizontal(Canvas canvas) {
        // The horizontal label is the value followed by mTextTag. Its bounds in mTextRect set the
        // bubble's baseline.
        String text = progress + mTextTag;
        mTextPaint.getTextBounds(text, 0, text.length(), mTextRect);
        int finalDrawThumbX = 0;

        //draw background
        mProgressPaint.setColor(mBackgroundColor);
        // The full track is drawn first so the progress segment covers part of it.
        canvas.drawLine(mProgressStart, mProgressTop, mProgressStop, mProgressTop, mProgressPaint);

        //draw progress
        int drawThumbX = mProgressStart + getProgressX();
        finalDrawThumbX = drawThumbX;
        // When progress is 0, no progress segment is drawn.
        if (progress != 0) {
            mProgressPaint.setColor(mProgressColor);
            if (min < 0) {
                // With a negative min, the segment runs from the pixel of value 0 to the thumb, on
                // either side. Example: min -50, max 50 and a track from 20 to 420 put value 0 at
                // 20 + 50 / 100 * 400 = 220.
                int originx = mProgressStart + (int) (Math.abs(min) * 1.0f / getProgressRange() * (mProgressStop - mProgressStart));
                canvas.drawLine(Math.min(originx, drawThumbX), mProgressTop, Math.max(originx, drawThumbX), mProgressTop, mProgressPaint);
            } else {
                canvas.drawLine(mProgressStart, mProgressTop, drawThumbX, mProgressTop, mProgressPaint);
            }
        }

        //draw origin
        if (isShowOrigin && min < 0) {
            mProgressPaint.setColor(mBackgroundColor);
            // Marks the pixel of value 0 with a dot in the background colour, of radius 2.5 dp.
            canvas.drawCircle(mProgressStart + Math.abs(min) * 1.0f / getProgressRange() * Math.abs(mProgressStop - mProgressStart)
                    , mProgressTop
                    , dpToPx(getContext(), 5) / 2
                    , mProgressPaint);
        }


        //draw seek thumb
        if (mThumb != null) {
            // Centres the thumb on the track point. Both offsets use half the width, so the bounds
            // are centred on both axes only for a square thumb.
            int x = drawThumbX - mHalfThumb;
            int y = mProgressTop - mHalfThumb;
            mThumb.setBounds(x, y, x + mThumbWidth, y + mThumbHeight);
            mThumb.draw(canvas);
        }

        if(isHideText){
            return;
        }else {
            // Press-to-show with a bubble draws the label only while pressed. Without a bubble,
            // the plain label is drawn regardless.
            if (mIsPressToShowText) {
                if (mTextThumb != null) {
                    if (mPressThumb) {
                        drawTextThumb(canvas, finalDrawThumbX, text);
                    }
                } else {
                    // The plain label is centred on the thumb's x, with its baseline mHalfThumb
                    // plus mTextMargin above the track line.
                    canvas.drawText(text, finalDrawThumbX, mProgressTop - mHalfThumb - mTextMargin, mTextPaint);
                }
            } else {
                // Outside press-to-show mode, the bubble replaces the plain label while pressed.
                if (mPressThumb && mTextThumb != null) {
                    drawTextThumb(canvas, finalDrawThumbX, text);
                } else {
                    canvas.drawText(text, finalDrawThumbX, mProgressTop - mHalfThumb - mTextMargin, mTextPaint);
                }
            }
        }
        }



    public final void drawVertical(Canvas canvas) {
        // Unlike the horizontal label, the vertical label leaves out mTextTag.
        String text = String.valueOf(progress);
        mTextPaint.getTextBounds(text, 0, text.length(), mTextRect);
        int finalDrawThumbY = 0;

        //draw background
        mProgressPaint.setColor(mBackgroundColor);
        canvas.drawLine(mProgressTop, mProgressStart, mProgressTop, mProgressStop, mProgressPaint);

        //draw progress
        int drawThumbY = mProgressStart - getProgressX();
        finalDrawThumbY = drawThumbY;
        if (progress != 0) {
            mProgressPaint.setColor(mProgressColor);
            if (min < 0) {
                // Example: min -50, max 50 and a track from 500 up to 100 put value 0 at 500 - 0.5
                // * 400 = 300. The segment runs between that point and the thumb.
                int originy = mProgressStart - (int) (Math.abs(min) * 1.0f / getProgressRange() * (Math.max(mProgressStop, mProgressStart) - Math.min(mProgressStop, mProgressStart)));
                canvas.drawLine(mProgressTop, Math.max(originy, drawThumbY), mProgressTop, Math.min(originy, drawThumbY), mProgressPaint);
            } else {
                canvas.drawLine(mProgressTop, mProgressStart, mProgressTop, drawThumbY, mProgressPaint);
            }
        }

        //draw origin
        if (isShowOrigin && min < 0) {
            mProgressPaint.setColor(mBackgroundColor);

            float y = mProgressStart - Math.abs(min) * 1.0f / getProgressRange() * Math.abs(mProgressStop - mProgressStart);
            canvas.drawCircle(mProgressTop, y, dpToPx(getContext(), 5) / 2, mProgressPaint);
        }

        //draw seek thumb
        if (mThumb != null) {
            // Here x holds the position along the vertical track and y the cross-axis one.
            // setBounds takes them swapped back into left and top order.
            int x = finalDrawThumbY - mHalfThumb;
            int y = mProgressTop - mHalfThumb;
            mThumb.setBounds(y, x, y + mThumbWidth, x + mThumbHeight);
            mThumb.draw(canvas);
        }



        if(isHideText){
            return;
        }else {
            // In press-to-show mode, nothing is drawn unless pressed. Otherwise the label is
            // always drawn, as a bubble when one is set.
            if (mIsPressToShowText) {
                if (mPressThumb) {
                    if (mTextThumb != null) {
                        drawTextThumbVertical(canvas, finalDrawThumbY, text);
                    } else {
                        // The centre-aligned text ends mHalfThumb plus mTextMargin left of the
                        // track. Adding half the text height to the thumb's y centres it
                        // vertically.
                        canvas.drawText(text, mProgressTop - mTextMargin - mHalfThumb - mTextRect.width() / 2, finalDrawThumbY + mTextRect.height() / 2, mTextPaint);
                    }

                }
            } else {
                if (mTextThumb != null) {
                    drawTextThumbVertical(canvas, finalDrawThumbY, text);
                } else {
                    canvas.drawText(text, mProgressTop - mTextMargin - mHalfThumb - mTextRect.width() / 2, finalDrawThumbY + mTextRect.height() / 2, mTextPaint);
                }
            }
        }



    }

    /**
     * Places the bubble at the left padding, centred on the thumb's y. The text is centred in it,
     * then nudged left by an eighth of its width.
     */
    public final void drawTextThumbVertical(Canvas canvas, int drawThumbY, String text) {
        int y = drawThumbY - mTextThumbHeight / 2;
        int x = getPaddingLeft();
        mTextThumb.setBounds(x, y, x + mTextThumbWidth, y + mTextThumbHeight);
        mTextThumb.draw(canvas);
        canvas.drawText(text, x + mTextThumbWidth / 2 - Math.abs(mTextRect.width()) / 8, drawThumbY + mTextRect.height() / 2, mTextPaint);
    }

    /**
     * Reads styled attributes by index in the id array, then builds the paints. Paints are created
     * only here; the setters for text colour, text size and progress width also update them.
     */
    public final void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        // styleable attribute ids; the indices below refer to positions in this array
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                new int[]{2130970123, 2130970451, 2130970730, 2130970731, 2130970732, 2130970733, 2130970734,
                        2130970735, 2130970736, 2130970737, 2130970738, 2130970739, 2130970740, 2130970741, 2130970742},
                defStyleAttr, 0);
        // getIndexCount covers only attributes actually set. Unset ones keep the field
        // initialisers, such as progress 80 rather than the fallback 50 below.
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            // attr is a position in the id array, not a resource id.
            if (attr == 14) {
                mThumb = typedArray.getDrawable(attr);
            } else if (attr == 13) {
                mTextThumb = typedArray.getDrawable(attr);
            } else if (attr == 3) {
                mBackgroundColor = typedArray.getColor(attr, 0xFF888888);
            } else if (attr == 8) {
                mProgressColor = typedArray.getColor(attr, 0xFFFF0000);
            } else if (attr == 10) {
                mTextColor = typedArray.getColor(attr, 0xFFFFFFFF);
            } else if (attr == 11) {
                mTextMargin = typedArray.getDimensionPixelSize(attr, 0);
            } else if (attr == 12) {
                mTextSize = typedArray.getDimensionPixelSize(attr, 10);
            } else if (attr == 5) {
                max = typedArray.getInteger(attr, 100);
            } else if (attr == 6) {
                min = typedArray.getInteger(attr, 0);
            } else if (attr == 7) {
                progress = typedArray.getInteger(attr, 50);
            } else if (attr == 9) {
                mProgressWidth = typedArray.getDimensionPixelSize(attr, 10);
            } else if (attr == 2) {
                isVertical = typedArray.getBoolean(attr, false);
            } else if (attr == 0) {
                mIsPressToShowText = typedArray.getBoolean(attr, true);
            } else if (attr == 1) {
                isShowOrigin = typedArray.getBoolean(attr, false);
            } else if (attr == 4) {
                isHideText = typedArray.getBoolean(attr, false);
            }
        }
        // A TypedArray is returned to the system pool here and must not be read afterwards.
        typedArray.recycle();
        // The stroke width and text settings are copied into the paints now; setProgressWidth,
        // setTextSize and setTextColor update them after construction.
        mProgressPaint = new Paint();
        mProgressPaint.setStrokeWidth(mProgressWidth);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint = new Paint();
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // onDraw applies this filter to the whole canvas, turning on anti-aliasing and bitmap
        // filtering for the drawables as well.
        mPaintFlags = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        mTextRect = new Rect();
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    public int getProgressColor() {
        return mProgressColor;
    }

    public float getProgressWidth() {
        return mProgressWidth;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public int getTextMargin() {
        return mTextMargin;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public Drawable getThumb() {
        return mThumb;
    }

    /**
     * Hit-tests against the bounds set in the last draw. With no thumb it returns false, so in
     * thumb-only mode no drag can start.
     */
    public final boolean isThumbTouched(MotionEvent event) {
        if (mThumb != null) {
            Rect bounds = mThumb.getBounds();
            return bounds.contains((int) event.getX(), (int) event.getY());
        }
        return false;
    }

    /**
     * Redraws only when the pressed state actually changes.
     */
    public final void setPressThumb(boolean press) {
        if (press != mPressThumb) {
            mPressThumb = press;
            invalidate();
        }
    }

    public boolean isVertical() {
        return isVertical;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.setDrawFilter(mPaintFlags);
        if (isVertical) {
            drawVertical(canvas);
        } else {
            drawHorizontal(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A size is taken from the intrinsic size only while it is still 0. Values set through
        // setThumbWidth or setThumbHeight before measuring take precedence.
        if (mThumbWidth == 0) {
            mThumbWidth = mThumb != null ? mThumb.getIntrinsicWidth() : 0;
        }
        if (mThumbHeight == 0) {
            mThumbHeight = mThumb != null ? mThumb.getIntrinsicHeight() : 0;
        }
        mHalfThumb = mThumbWidth / 2;


        if (mTextThumbWidth == 0) {
            mTextThumbWidth = mTextThumb != null ? mTextThumb.getIntrinsicWidth() : 0;
        }

        if (mTextThumbHeight == 0) {
            mTextThumbHeight = mTextThumb != null ? mTextThumb.getIntrinsicHeight() : 0;
        }

        // Label room is sized from the sample text -100 plus the tag. This keeps the track in
        // place whatever the current value.
        String text = -100 + mTextTag;
        mTextPaint.getTextBounds(text, 0, text.length(), mTextRect);
        if (isVertical) {
            // The vertical track runs from the bottom (start) up to the top (stop), each end inset
            // by the padding and half the thumb.
            mProgressStart = getMeasuredHeight() - mHalfThumb - getPaddingBottom();
            mProgressStop = getPaddingTop() + mHalfThumb;
            // The label column takes the bubble width, or the sample text width plus the margin.
            // The track's x comes after it.
            int distance = mTextThumb != null ? mTextThumbWidth : Math.abs(mTextRect.width()) + mTextMargin;
            mProgressTop = getPaddingLeft() + mHalfThumb + distance;
        } else {
            mProgressStart = getPaddingLeft() + mHalfThumb;
            mProgressStop = getMeasuredWidth() - mHalfThumb - getPaddingRight();
            // The label row takes the bubble height, or the sample text height, plus the margin.
            // The track's y comes below it.
            int distance = (mTextThumb != null ? mTextThumbHeight : Math.abs(mTextRect.height())) + mTextMargin;
            mProgressTop = getPaddingTop() + mHalfThumb + distance;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets a disabled bar pass the touch on without reacting.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false from DOWN stops further events of this gesture from reaching the
                // view, so a drag that misses the thumb is ignored.
                if (mSeekOnlyPressThumb) {
                    boolean press = isThumbTouched(event);
                    setPressThumb(press);
                    return press;
                }
                // Any touch counts here. DOWN alone does not move the value; only MOVE does.
                setPressThumb(true);
                break;
            case MotionEvent.ACTION_UP:
                setPressThumb(false);
                if (mListener != null) {
                    // Release reports the final stored value with true. Moves report with false.
                    mListener.onProgressChanged(this, progress, true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressThumb(false);
                break;
            case MotionEvent.ACTION_MOVE:
                int value = min;
                if (isVertical) {
                    int x = (int) event.getY();
                    // Signed pixel length from zero to min, used to shift the vertical touch mapping.
                    int thumb = (int) (-min * 1.0f / getProgressRange() * (mProgressStart - mProgressStop));
                    // A touch below the bottom end clamps to min, and one above the top end clamps
                    // to max.
                    if (x > mProgressStart) {
                        value = min;
                    } else if (x < mProgressStop) {
                        value = max;
                    } else {
                        // Example: min -50, max 50, track 500 to 100 give thumb = 200. y 300
                        // yields (500 - 300 - 200) / 400 = 0, and y 100 yields 0.5 * 100 = 50.
                        float len = (mProgressStart - event.getY() - thumb) / (mProgressStart - mProgressStop);
                        // The min offset comes in through thumb, unlike the horizontal branch,
                        // and the value rounds toward zero.
                        value = (int) (len * getProgressRange());
                    }
                } else {
                    int x = (int) event.getX();
                    if (x <= mProgressStart) {
                        value = min;
                    } else if (x >= mProgressStop) {
                        value = max;
                    } else {
                        // Example: track 20 to 420, min 0, max 100. x 220 gives len 0.5 and a
                        // value of 0 + 0.5 * 100 = 50.
                        float len = (x - mProgressStart) * 1.0f / (mProgressStop - mProgressStart);
                        value = (int) (min + len * getProgressRange());
                    }
                }
                // The listener receives the stored value, after setProgress may have clamped it.
                setProgress(value);
                if (mListener != null) {
                    mListener.onProgressChanged(this, progress, false);
                }
                break;
        }
        return true;
    }

    @Override
    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
    }

    public void setMax(int max) {
        // Neither setMax nor setMin clamps the current value or redraws. Calling setProgress
        // afterwards brings the value into range and repaints.
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    /**
     * Values below min become min. Values above max are then capped at max.
     */
    public void setProgress(int progress) {
        // Both branches apply the same lower bound. If min exceeds max, max wins because it is
        // checked last. For example, with range -50..50, 70 becomes 50. No listener is notified
        // here.
        if (min < 0) {
            if (progress < this.min) {
                progress = min;
            }
        } else {
            if (progress < min) {
                progress = min;
            }
        }
        if (progress > max) {
            progress = max;
        }
        this.progress = progress;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        mProgressColor = progressColor;
    }

    public void setProgressListener(SeekBarProgressListener listener) {
        mListener = listener;
    }

    public void setProgressWidth(float mProgressWidth) {
        this.mProgressWidth = mProgressWidth;
        // The paint is updated as well, but no redraw is requested.
        mProgressPaint.setStrokeWidth(mProgressWidth);
    }

    public void setSeekOnlyPressThumb(boolean seekOnlyPressThumb) {
        mSeekOnlyPressThumb = seekOnlyPressThumb;
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        mTextPaint.setColor(textColor);
    }

    public void setTextMargin(int margin) {
        mTextMargin = margin;
    }

    public void setTextSize(float textSize) {
        mTextSize = textSize;
        mTextPaint.setTextSize(textSize);
    }

    public void setTextTag(String mTextTag) {
        this.mTextTag = mTextTag;
    }

    public void setTextThumbHeight(int mTextThumbHeight) {
        // A nonzero value set before measuring keeps onMeasure from reading the bubble's intrinsic
        // height. The width setter works the same way.
        this.mTextThumbHeight = mTextThumbHeight;
    }

    public void setTextThumbWidth(int mTextThumbWidth) {
        this.mTextThumbWidth = mTextThumbWidth;
    }

    public void setThumb(Drawable thumb) {
        // Thumb sizes already set by an earlier measure are not refreshed for the new drawable.
        mThumb = thumb;
    }

    public void setThumbHeight(int height) {
        mThumbHeight = height;
    }

    public void setThumbWidth(int width) {
        mThumbWidth = width;
    }

    public void setVertical(boolean vertical) {
        // Track geometry is recomputed only in onMeasure, so the new orientation needs a layout
        // pass.
        isVertical = vertical;
    }

    /**
     * Receives each drag update with fromUser false and the value on release with true.
     */
    public interface SeekBarProgressListener {
        void onProgressChanged(TextSeekBar seekBar, int progress, boolean fromUser);
    }
}
