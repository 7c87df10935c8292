/*
 * Draws up to four solid border lines on top of the image, each side with its own width and colour
 * read from XML attributes. A side is drawn only when its width is positive, and showBorder hides
 * or shows all borders at once.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.core.ColorUtils3;

/**
 * 绘制四边边框的ImageView
 */
public class BorderImageView extends ImageView {

    /**
     * Used for any side whose colour attribute is not set.
     */
    public static final int DEFAULT_COLOR = ColorUtils3.getColor(R.color.c10);

    public Paint mPaint;

    public float mLeftBorderWidth;
    public int mLeftBorderColor;
    public float mTopBorderWidth;
    public int mTopBorderColor;
    public float mRightBorderWidth;
    public int mRightBorderColor;
    public float mBottomBorderWidth;
    public int mBottomBorderColor;

    public boolean isShowBorder = true;


    /**
     * This constructor reads no attributes, so all widths stay zero and no border is drawn until
     * the fields are set.
     */
    public BorderImageView(Context context) {
        super(context);
        initPaint();
    }

    public BorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context,attrs);
        initPaint();

    }

    public BorderImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        initPaint();
    }


    public final void initPaint(){

        mPaint = new Paint();
        mPaint.setAntiAlias(true);

    }

    public final void initAttributes(Context context, AttributeSet attrs){

        // No default style is applied here, because both style arguments are zero.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BorderImageView, 0, 0);
        mLeftBorderWidth = a.getDimension(R.styleable.BorderImageView_bim_left_border_width, 0);
        mTopBorderWidth = a.getDimension(R.styleable.BorderImageView_bim_top_border_width, 0);
        mRightBorderWidth = a.getDimension(R.styleable.BorderImageView_bim_right_border_width, 0);
        mBottomBorderWidth = a.getDimension(R.styleable.BorderImageView_bim_bottom_border_width, 0);
        mLeftBorderColor = a.getColor(R.styleable.BorderImageView_bim_left_border_color, DEFAULT_COLOR);
        mTopBorderColor = a.getColor(R.styleable.BorderImageView_bim_top_border_color, DEFAULT_COLOR);
        mRightBorderColor = a.getColor(R.styleable.BorderImageView_bim_right_border_color, DEFAULT_COLOR);
        mBottomBorderColor = a.getColor(R.styleable.BorderImageView_bim_bottom_border_color, DEFAULT_COLOR);

        a.recycle();
    }


    @Override
    public void onDraw(Canvas canvas) {
        // The image is drawn first so the borders sit on top of it.
        super.onDraw(canvas);
        if (!isShowBorder) {
            return;
        }
        // At the corners, the top line spans the full width and the left line stops above the
        // bottom border. The right line starts below the top border, and the bottom line stops
        // before the right one. Example: a 100x50 view with 4-pixel borders draws the top at y=2
        // from x 0 to 100, the left at x=2 from y 0 to 46, the right at x=98 from y 4 to 50, and
        // the bottom at y=48 from x 0 to 96.
        if(mLeftBorderWidth > 0){
            mPaint.setColor(mLeftBorderColor);
            mPaint.setStrokeWidth(mLeftBorderWidth);
            // Each line is offset by half its width because strokes are centred on the line, which
            // keeps the border inside the view.
            canvas.drawLine(mLeftBorderWidth/2, 0, mLeftBorderWidth/2, getHeight() - mBottomBorderWidth, mPaint);
        }

        if(mTopBorderWidth > 0){
            mPaint.setColor(mTopBorderColor);
            mPaint.setStrokeWidth(mTopBorderWidth);
            canvas.drawLine(0, mTopBorderWidth/2, getWidth(), mTopBorderWidth/2, mPaint);
        }

        if(mRightBorderWidth > 0){
            mPaint.setColor(mRightBorderColor);
            mPaint.setStrokeWidth(mRightBorderWidth);
            canvas.drawLine(getWidth() - mRightBorderWidth/2, mTopBorderWidth, getWidth() - mRightBorderWidth/2, getHeight(), mPaint);
        }

        if(mBottomBorderWidth > 0){
            mPaint.setColor(mBottomBorderColor);
            mPaint.setStrokeWidth(mBottomBorderWidth);
            canvas.drawLine(0, getHeight() - mBottomBorderWidth/2, getWidth() - mRightBorderWidth, getHeight() - mBottomBorderWidth/2, mPaint);
        }
    }

    /**
     * @param isShow true表示显示边框
     */
    public void showBorder(boolean isShow){
        isShowBorder = isShow;
        // invalidate requests a new onDraw so the change shows at once.
        invalidate();
    }

}
