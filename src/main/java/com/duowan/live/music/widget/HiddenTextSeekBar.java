/*
 * Custom slider view that draws a track, a filled part, a thumb drawable and a progress label,
 * either horizontal or vertical. The constructor reads styled attributes and builds the paints.
 * onMeasure then turns padding, thumb size and text size into the track end points
 * (mProgressStart, mProgressStop) and the cross-axis coordinate mProgressTop, which every draw and
 * touch calculation uses. onDraw turns progress into a pixel offset with getProgressX, and
 * onTouchEvent turns touch coordinates back into a value through setProgress, which clamps the
 * value and redraws. The listener is notified on move and on release. When min is negative, the
 * filled part runs from the position of value zero.
 */
package com.duowan.live.music.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

@SuppressLint("DrawAllocation")
public class HiddenTextSeekBar extends View {

    /**
     * 滑动过程中的监听器
     */
    public interface SeekBarProgressListener {
        /**
         * 滑动过程中的监听器
         *
         * @param progress 进度值
         * @param ended    是否已经结束滑动
         */
        void onProgress(HiddenTextSeekBar bar, int progress, boolean ended);
    }

    public Drawable mThumb;//进度滑块
    public Drawable mTextThumb;//进度文字滑块

    public boolean mAllowClickChangeProgress;//允许点击改变进度
    public boolean mPressThumb;//向下是否点到了滑块
    public boolean mIsPressToShowText;//是否在按下滑块时才显示text
    public boolean mSplitTrack;//轨道中间是否留有分割留给thumb
    public boolean isVertical;//默认水平显示


    public int mBackgroundColor = Color.GRAY;//进度条背景色
    public int mTextColor = Color.BLACK;//text颜色
    public int mProgressColor = Color.RED;//进度条当前进度条颜色

    public int min = 0;//进度条绘制的最小值
    public int max = 100;//进度条绘制的最大值
    public int progress = 80;//进度条绘制的当前值

    public float mProgressWidth = 10;//描绘进度的背景和前景的宽度
    public float mTextSize = 40.0F;

    public Paint mTextPaint;
    public Paint mProgressPaint;
    public PaintFlagsDrawFilter mPaintFlags;//抗锯齿

    public Rect mTextRect;

    /**
     * Pixel coordinate of value min on the main axis; in vertical mode it sits at the bottom, so
     * start is greater than stop.
     */
    public int mProgressStart;//进度起点
    public int mProgressStop;//进度终点
    public int mProgressTop;//进度在水平方向上的Y坐标或垂直方向上的X坐标
    public String mTextTag = "";
    public boolean mSeekOnlyPressThumb= false;// 是否只有滑块被按下的情况下才能修改进度

    public int mThumbWidth;
    public int mThumbHeight;
    /**
     * Half the thumb width, recomputed in each onMeasure; it insets the track ends so the thumb
     * fits at both extremes.
     */
    public int mHalfThumb;

    public int mTextThumbWidth;
    public int mTextThumbHeight;
    public int mTextMargin = 10;


    public SeekBarProgressListener mListener;
    public boolean mIsShowTextThumb = true;

    public HiddenTextSeekBar(Context context) {
        this(context, null);
    }

    public HiddenTextSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HiddenTextSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyle) {

        // The branches below compare getIndex results, which are positions in this requested
        // array, not resource ids, so the array order and the branch numbers must change together.
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                new int[]{2130968645, 2130970123, 2130970454, 2130970483, 2130970730, 2130970731, 2130970733,
                        2130970734, 2130970735, 2130970736, 2130970737, 2130970738, 2130970739, 2130970740, 2130970741,
                        2130970742}, defStyle, 0);
        // Only attributes actually present in the set or style are counted here, so fields not
        // listed keep their initial values.
        final int N = typedArray.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = typedArray.getIndex(i);

            if (attr == 15) {
                mThumb = typedArray.getDrawable(attr);
            } else if (attr == 14){
                mTextThumb = typedArray.getDrawable(attr);
            }  else if (attr == 5){
                mBackgroundColor = typedArray.getColor(attr, Color.GRAY);
            } else if (attr == 9){
                mProgressColor = typedArray.getColor(attr, Color.RED);
            } else if (attr == 11){
                mTextColor = typedArray.getColor(attr, Color.WHITE);
            } else if (attr == 12) {
                mTextMargin = typedArray.getDimensionPixelSize(attr, 0);
            } else if (attr == 13) {
                mTextSize = typedArray.getDimensionPixelSize(attr, 10);
            } else if (attr == 6) {
                max = typedArray.getInteger(attr, 100);
            } else if (attr == 7) {
                min = typedArray.getInteger(attr, 0);
            } else if (attr == 8) {
                progress = typedArray.getInteger(attr, 50);
            } else if (attr == 10) {
                mProgressWidth = typedArray.getDimensionPixelSize(attr, 10);
            } else if (attr == 4) {
                isVertical = typedArray.getBoolean(attr, false);
            } else if (attr == 1) {
                mIsPressToShowText = typedArray.getBoolean(attr, true);
            } else if (attr == 2) {
                mIsShowTextThumb = typedArray.getBoolean(attr, true);
            } else if (attr == 0) {
                mAllowClickChangeProgress = typedArray.getBoolean(attr, true);
            } else if (attr == 3){
                mSplitTrack = typedArray.getBoolean(attr, false);
            }
        }

        typedArray.recycle();

        mProgressPaint = new Paint();
        // The stroke width is the track thickness; setProgressWidth updates it later.
        mProgressPaint.setStrokeWidth(mProgressWidth);
        // A round cap extends each line end by half the stroke width, beyond the computed end
        // points.
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);

        mTextPaint = new Paint();
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setAntiAlias(true);//圆滑
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        //绘制抗锯齿
        mPaintFlags = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        mTextRect = new Rect();

        //必须支持硬件加速
        setLayerType(LAYER_TYPE_HARDWARE, mProgressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // A non-zero size set through setThumbWidth or setThumbHeight wins; zero means take the
        // drawable's intrinsic size, and once set the size is not re-read from a new thumb.
        if (mThumbWidth == 0) mThumbWidth = mThumb != null ? mThumb.getIntrinsicWidth() : 0;
        if (mThumbHeight == 0) mThumbHeight = mThumb != null ? mThumb.getIntrinsicHeight() : 0;
        mHalfThumb = mThumbWidth / 2;

        if (mTextThumbWidth == 0) mTextThumbWidth = mTextThumb != null ? mTextThumb.getIntrinsicWidth() : 0;
        if (mTextThumbHeight == 0) mTextThumbHeight = mTextThumb != null ? mTextThumb.getIntrinsicHeight() : 0;

        // Space for the label is reserved from the bounds of a sample string, "-100" plus the tag,
        // not from the current value.
        String tempText = "-100" + mTextTag;
        mTextPaint.getTextBounds(tempText, 0, tempText.length(), mTextRect);
        if (isVertical) {
            // Vertical example: height 300, no padding, 40 px thumb gives start 280 and stop 20,
            // so the value grows upward.
            mProgressStart = getMeasuredHeight() - mHalfThumb - getPaddingBottom();
            mProgressStop = getPaddingTop() + mHalfThumb;
            // In vertical mode the label sits to the left of the track, so the track is pushed
            // right by the text thumb width, or by the text width plus margin.
            int marginLeft = mTextThumb != null ? mTextThumbWidth : Math.abs(mTextRect.width()) + mTextMargin;
            mProgressTop = getPaddingLeft() + mHalfThumb + marginLeft;
        } else {
            // Horizontal example: width 400, no padding, 40 px thumb gives start 20 and stop 380,
            // a 360 px track.
            mProgressStart = getPaddingLeft() + mHalfThumb;
            mProgressStop = getMeasuredWidth() - mHalfThumb - getPaddingRight();
            int marginTop = (mTextThumb != null ? mTextThumbHeight : Math.abs(mTextRect.height())) + mTextMargin;
            // Room above the track for the label is reserved only while the text thumb is shown.
            mProgressTop = getPaddingTop() + mHalfThumb + (mIsShowTextThumb? + marginTop : 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.setDrawFilter(mPaintFlags);
        if (isVertical){
            drawVerticalTrack(canvas);
        }else {
            drawHorizontalTrack(canvas);
        }
    }

    public final void drawHorizontalTrack(Canvas canvas) {
        String progressText = progress + mTextTag;
        // The bounds of the current text are kept in mTextRect for drawHorizontalTextThumb to
        // centre the label.
        mTextPaint.getTextBounds(progressText, 0, progressText.length(), mTextRect);

        //绘制进度条背景
        mProgressPaint.setColor(mBackgroundColor);
        canvas.drawLine(mProgressStart, mProgressTop, mProgressStop, mProgressTop, mProgressPaint);

        int progressX = getProgressX();
        progressX = mProgressStart + progressX;

        // At progress 0 no fill is drawn; with a negative min that is also the zero point, so the
        // fill would have no length anyway.
        if (progress != 0){
            mProgressPaint.setColor(mProgressColor);
            if (min < 0){
                // originX is the pixel position of value 0. For example, min -50, max 50 and track
                // 20..380 give origin 20 + 0.5*360 = 200; progress 25 lands at 290, so the fill
                // runs from 200 to 290.
                int originX = mProgressStart + (int) (Math.abs(min) * 1.0F / getProgressRange() * (mProgressStop - mProgressStart));
                int startX = Math.min(originX, progressX);
                int stopX = Math.max(originX, progressX);
                canvas.drawLine(startX, mProgressTop, stopX, mProgressTop, mProgressPaint);
            }else {
                canvas.drawLine(mProgressStart, mProgressTop, progressX, mProgressTop, mProgressPaint);
            }
        }

        if (mThumb != null){
            // The thumb is centred on the progress point and on the track line.
            int l = progressX - mHalfThumb;
            int t = mProgressTop - mHalfThumb;
            int r = l + mThumbWidth;
            int b = t + mThumbHeight;
            mThumb.setBounds(l, t, r, b);

            mThumb.draw(canvas);
        }

        // With press-to-show on, the text thumb appears only while pressed, but the plain label is
        // drawn at all times when no text thumb exists; with it off, the text thumb replaces the
        // plain label only while pressed.
        if (mIsShowTextThumb){
            if (mIsPressToShowText){
                if (mTextThumb != null){
                    if (mPressThumb){
                        drawHorizontalTextThumb(canvas, progressX, progressText);
                    }
                }else {
                    canvas.drawText(progressText, progressX, mProgressTop - mHalfThumb - mTextMargin, mTextPaint);
                }
            }else {
                if (mPressThumb && mTextThumb != null){
                    drawHorizontalTextThumb(canvas, progressX, progressText);
                }else {
                    canvas.drawText(progressText, progressX, mProgressTop - mHalfThumb - mTextMargin, mTextPaint);
                }
            }
        }
    }

    public final void drawHorizontalTextThumb(Canvas canvas, int progressX, String progressText) {

        // The text thumb is centred on progressX and anchored at the top padding, inside the band
        // reserved in onMeasure.
        int l = progressX - mTextThumbWidth / 2;
        int t = getPaddingTop();
        int r = l + mTextThumbWidth;
        int b = t + mTextThumbHeight;

        mTextThumb.setBounds(l, t, r, b);

        mTextThumb.draw(canvas);
        // The baseline is the bubble's vertical middle plus a quarter of the text height, which
        // lowers the label toward visual centre.
        canvas.drawText(progressText, progressX, t + mTextThumbHeight / 2 + Math.abs(mTextRect.height()) / 4, mTextPaint);
    }

    public final void drawVerticalTrack(Canvas canvas) {
        // The vertical label shows the bare number; mTextTag is not appended here.
        String progressText = String.valueOf(progress);
        mTextPaint.getTextBounds(progressText, 0, progressText.length(), mTextRect);

        //绘制进度条背景
        mProgressPaint.setColor(mBackgroundColor);
        canvas.drawLine(mProgressTop, mProgressStart, mProgressTop, mProgressStop, mProgressPaint);

        int progressY = getProgressX();
        // Subtracted because screen y grows downward while the value grows upward.
        progressY = mProgressStart - progressY;

        if (progress != 0){
            mProgressPaint.setColor(mProgressColor);
            if (min < 0){
                // Same zero-point calculation as horizontal: min -50, max 50, start 280, stop 20
                // give originY 280 - 130 = 150.
                int originY = mProgressStart - (int) (Math.abs(min) * 1.0F / getProgressRange() * (Math.max(mProgressStop, mProgressStart) - Math.min(mProgressStop, mProgressStart)));

                // startY is the lower point on screen, so the fill is drawn from whichever of zero
                // and progress is lower.
                int startY = Math.max(originY, progressY);
                int stopY = Math.min(originY, progressY);
                canvas.drawLine(mProgressTop, startY, mProgressTop, stopY, mProgressPaint);
            }else {
                canvas.drawLine(mProgressTop, mProgressStart, mProgressTop, progressY, mProgressPaint);
            }
        }

        if (mThumb != null){
            int t = progressY - mHalfThumb;
            int l = mProgressTop - mHalfThumb;
            int r = l + mThumbWidth;
            int b = t + mThumbHeight;

            // Split track clears a disc the size of the thumb from the track before drawing the
            // thumb, so transparent parts of the thumb show a gap, not the track.
            if(mSplitTrack){
                mProgressPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                canvas.drawCircle(mProgressTop,progressY,mHalfThumb,mProgressPaint);
                mProgressPaint.setXfermode(null);
            }

            mThumb.setBounds(l, t, r, b);

            mThumb.draw(canvas);
        }

        if (mIsShowTextThumb){
            if (mIsPressToShowText){
                if (mPressThumb) {
                    if (mTextThumb != null) {
                        drawVerticalTextThumb(canvas, progressY, progressText);
                    } else {
                        // With centre text alignment this x is the label's centre, placed left of
                        // the thumb by the margin plus half the text width.
                        canvas.drawText(progressText, mProgressTop - mTextMargin - mHalfThumb - mTextRect.width() / 2, progressY + mTextRect.height() / 2, mTextPaint);
                    }
                }
            }else {
                if (mTextThumb != null) {
                    drawVerticalTextThumb(canvas, progressY, progressText);
                } else {
                    canvas.drawText(progressText, mProgressTop - mTextMargin - mHalfThumb - mTextRect.width() / 2, progressY + mTextRect.height() / 2, mTextPaint);
                }
            }
        }
    }

    public final void drawVerticalTextThumb(Canvas canvas, int progressY, String progressText) {
        // The vertical text thumb is centred on progressY and anchored at the left padding, in the
        // band reserved by onMeasure.
        int t = progressY - mTextThumbHeight / 2;
        int l = getPaddingLeft();
        int r = l + mTextThumbWidth;
        int b = t + mTextThumbHeight;

        mTextThumb.setBounds(l, t, r, b);

        mTextThumb.draw(canvas);
        canvas.drawText(progressText, l + mTextThumbWidth / 2 - Math.abs(mTextRect.width()) / 8, progressY + mTextRect.height() / 2, mTextPaint);
    }

    private int getProgressRange() {
        return max - min;
    }

    /**
     * 滑块相对进度起点的偏移
     * @return 偏移像素
     */
    private int getProgressX() {
        // Example: progress 80, min 0, max 100 and track 20..380 give 0.8*360 = 288 px; the span
        // uses max minus min of the end points, so it is positive in vertical mode too.
        return (int) (Math.abs(progress - min) * 1.0F / getProgressRange() * (Math.max(mProgressStop,mProgressStart) - Math.min(mProgressStop,mProgressStart)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false means a disabled bar does not consume the gesture.
        if (!isEnabled()){
            return false;
        }

        int newProgress = 0;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 按下时总是按水平方向计算进度
                int downX = (int) event.getX();
                if (mAllowClickChangeProgress){
                    // A tap jumps the value: downX 200 on track 20..380 with range 0..100 gives
                    // 50; taps outside the track are clamped by setProgress.
                    newProgress = (int) (min + (downX - mProgressStart) * 1.0F / (mProgressStop - mProgressStart)  * getProgressRange());
                    setProgress(newProgress);
                }

                // Returning false on a miss means the view gets no further MOVE or UP events for
                // this gesture; the hit test uses the thumb bounds from the last draw.
                if(mSeekOnlyPressThumb){
                    boolean on = isTouchOnThumb(event);
                    setPressThumb(on);
                    return on;
                }else{
                    setPressThumb(true);
                    return true;
                }

            case MotionEvent.ACTION_MOVE:
                if (isVertical){
                    int moveY = (int) event.getY();
                    // y beyond the bottom end of the track means below the lowest value.
                    if (moveY > mProgressStart){
                        //小于最低值
                        newProgress = min;
                    }else if (moveY < mProgressStop){
                        newProgress = max;
                    }else {
                        // This maps the offset above the zero point to a signed value offset by
                        // min; for min 0 it reduces to the plain linear mapping.
                        newProgress = (int) (((mProgressStart - event.getY() - (int) (-min * 1.0F / getProgressRange() * (mProgressStart - mProgressStop))) / (mProgressStart - mProgressStop)) * getProgressRange());
                    }
                }else {
                    int moveX = (int) event.getX();
                    if (moveX <= mProgressStart) {
                        //小于最低值
                        newProgress = min;
                    } else if (moveX >= mProgressStop) {
                        newProgress = max;
                    } else {
                        // Same linear mapping as a tap, e.g. x 110 on track 20..380 with range
                        // 0..100 gives 25.
                        newProgress = (int) (min + (moveX - mProgressStart) * 1.0F / (mProgressStop - mProgressStart)  * getProgressRange());
                    }
                }
                // The listener receives progress after setProgress has clamped it, not the raw
                // computed value.
                setProgress(newProgress);
                if (mListener != null){
                    // ended is false while dragging; a tap alone (ACTION_DOWN) does not notify the
                    // listener.
                    mListener.onProgress(this, progress, false);
                }
                return true;

            case MotionEvent.ACTION_CANCEL:
                // Cancel only clears the pressed state; the listener gets no final call.
                setPressThumb(false);
                return true;

            case MotionEvent.ACTION_UP:
                setPressThumb(false);
                if (mListener != null){
                    mListener.onProgress(this, progress, true);
                }
                return true;
        }

        // Any other action is consumed too, so the view keeps receiving the gesture.
        return true;
    }

    public final boolean isTouchOnThumb(MotionEvent ev) {
        if (mThumb != null) {
            Rect bounds = mThumb.getBounds();
            // Before the first draw the bounds are empty, so no touch hits the thumb.
            return bounds.contains((int) ev.getX(), (int) ev.getY());
        }
        return false;
    }

    public final void setPressThumb(boolean pressed) {
        // Redraws only on a real change, since the pressed state decides whether the text thumb is
        // drawn.
        if (pressed != mPressThumb) {
            mPressThumb = pressed;
            invalidate();
        }
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    public Drawable getThumb() {
        return mThumb;
    }

    public void setThumb(Drawable mThumb) {
        // Neither redraws nor re-measures; a non-zero mThumbWidth or mThumbHeight from earlier
        // stays in use.
        this.mThumb = mThumb;
    }

    public void setProgressListener(SeekBarProgressListener listener) {
        mListener = listener;
    }

    public void setThumbWidth(int width) {
        // Takes effect at the next onMeasure, where mHalfThumb and the track ends are recomputed.
        this.mThumbWidth = width;
    }

    public void setThumbHeight(int height) {
        this.mThumbHeight = height;
    }

    public void setTextTag(String text) {
        // Appended to the horizontal label and to the sample text used for measuring; the vertical
        // label ignores it.
        this.mTextTag = text;
    }

    public void setTextSize(float textSize) {
        this.mTextSize = textSize;
        // The paint is updated as well, since drawing reads the paint, not the field.
        mTextPaint.setTextSize(textSize);
    }

    public void setTextColor(int color) {
        this.mTextColor = color;
        mTextPaint.setColor(color);
    }

    public void setProgressWidth(float progressWidth) {
        this.mProgressWidth = progressWidth;
        mProgressPaint.setStrokeWidth(progressWidth);
    }

    public float getProgressWidth() {
        return mProgressWidth;
    }

    public void setProgressColor(int color) {
        // Read at the next draw; no invalidate happens here.
        this.mProgressColor = color;
    }

    public int getProgressColor() {
        return mProgressColor;
    }

    @Override
    public void setBackgroundColor(int color) {
        // Overrides View's method without calling super, so only the track colour changes, not the
        // view's own background.
        this.mBackgroundColor = color;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setMax(int maxProgress) {
        // The current progress is not re-clamped and no redraw happens; the next setProgress
        // applies the new bound.
        this.max = maxProgress;
    }

    public void setTextThumbWidth(int width) {
        this.mTextThumbWidth = width;
    }

    public void setTextThumbHeight(int height) {
        this.mTextThumbHeight = height;
    }

    public void setProgress(int progress) {

        // Values below min become min; values above max are then capped at max.
        if (min < 0){
            if (progress < min){
                progress = min;
            }
        }else if (progress < min){
            progress = min;
        }

        if (progress > max){
            progress = max;
        }

        // Example with min -50 and max 50: 70 becomes 50 and -80 becomes -50, whichever branch
        // above ran.
        this.progress = progress;
        invalidate();
    }

    public void setIsShowTextThumb(boolean isShowTextThumb){
        this.mIsShowTextThumb = isShowTextThumb;
    }

    public void setTextMargin(int margin) {
        this.mTextMargin = margin;
    }

    public int getTextMargin() {
        return mTextMargin;
    }

    public void setSeekOnlyPressThumb(boolean only) {
        this.mSeekOnlyPressThumb = only;
    }

    public boolean isVertical() {
        return isVertical;
    }

    public void setVertical(boolean isVertical) {
        // The track geometry is computed only in onMeasure, so switching orientation needs a new
        // layout pass to take effect.
        this.isVertical = isVertical;
    }

    public void setMin(int min) {
        // Like setMax, this neither re-clamps progress nor redraws.
        this.min = min;
    }
}
