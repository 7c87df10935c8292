/*
 * Draws a circle centred in the view, stroked with a top-to-bottom linear gradient made from two
 * colours. Callers must call setStrokeWidth and setGradientColors, with at least two colours,
 * before the first measure. setStrokeWidth creates the paint, and onMeasure builds the gradient
 * from colours 0 and 1 only while none exists yet. onDraw then uses the centre and radius that
 * onMeasure computed.
 */
package com.duowan.kiwi.gangup.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.gangup.impl.R;

public class GangUpMicBorderView extends View {

    private static final String TAG = "GangUpMicItemBgView";

    private Shader mGradient;
    private Paint mStrokePaint;

    private float mRadius;           //圆圈半径
    private float mCenterX;          //圆圈圆心x坐标
    private float mCenterY;          //圆圈圆心y坐标

    private int[] mGradientColors;   //渐变色(可以透明,也可以直接为RGB色)
    private float mStrokeWidth;      //边框宽度

    public GangUpMicBorderView(Context context) {
        this(context, null);
    }

    public GangUpMicBorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GangUpMicBorderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置边框的渐变色(可以透明,也可以不透明)
     */
    public void setGradientColors(int[] gradientColors) {
        mGradientColors = gradientColors;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //圆心居中显示，半径取视图宽度的一半
        mCenterX = getMeasuredWidth() / 2;
        mCenterY = getMeasuredHeight() / 2;
        //半径需减去边框宽度
        mRadius = (getMeasuredWidth() - mStrokeWidth) / 2.0f;

        // Built once, so later setGradientColors calls or size changes do not rebuild the
        // gradient.
        if (mGradient == null) {
            updateGradient();
        }
    }

    private void updateGradient() {
        // The gradient runs vertically from y=0 to the measured height; colours after index 1 are
        // ignored, and MIRROR only affects points outside that span.
        mGradient = new LinearGradient(0, 0, 0, getMeasuredHeight()
                , mGradientColors[0], mGradientColors[1], Shader.TileMode.MIRROR);
        mStrokePaint.setShader(mGradient);
    }

    private void initPaint() {
        mStrokePaint = new Paint();
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(mStrokeWidth);
        mStrokePaint.setAntiAlias(true);
    }

    /**
     * 若不大于0一律使用2dp
     */
    public void setStrokeWidth(float strokeWidth) {
        // Widths of zero or less fall back to the dp2 dimension.
        if (strokeWidth <= 0f) {
            strokeWidth = BaseApp.gContext.getResources().getDimension(R.dimen.dp2);
        }
        mStrokeWidth = strokeWidth;

        // Each call makes a fresh Paint, so a gradient that was already built is attached again to
        // keep the shader.
        initPaint();
        if (mGradient != null) {
            mStrokePaint.setShader(mGradient);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //绘制渐变色圆圈
        canvas.drawCircle(mCenterX, mCenterY, mRadius, mStrokePaint);
        super.onDraw(canvas);
    }
}
