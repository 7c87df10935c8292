/*
 * A FrameLayout that inflates gangup_mic_item_decor_view as its content and draws a sweep-gradient
 * circle around its centre as a border. The constructor sets the stroke width to dp2, the default
 * colours to three resource colours, and the paint, so the view can draw without any setup call.
 * Every onMeasure recomputes the centre and radius and rebuilds the gradient from the current
 * colour array, so a setGradientColors call takes effect at the next measure. onDraw strokes the
 * circle with that paint before the superclass draws.
 */
package com.duowan.kiwi.gangup.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.WeakRefHandler;
import com.duowan.kiwi.gangup.impl.R;

/**
 * 外侧包裹玩家信息的圆形view
 */

public class GangUpMicDecorView extends FrameLayout {

    private static final String TAG = "GangUpMicItemBgView";
    private float mRadius;           //圆圈半径
    private float mCenterX;          //圆圈圆心x坐标
    private float mCenterY;          //圆圈圆心y坐标

    private Paint mStrokePaint;      //边框画笔
    private SweepGradient mGradient; //扫描渐变器
    private int[] mGradientColors;   //渐变色(可以透明,也可以直接为RGB色)
    private int[] mAnimColors;
    /**
     * Fixed at dp2 for the life of the view; the paint and the radius both depend on it.
     */
    private final float mStrokeWidth;

    public GangUpMicDecorView(Context context) {
        this(context, null);
    }

    public GangUpMicDecorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GangUpMicDecorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStrokeWidth = BaseApp.gContext.getResources().getDimension(R.dimen.dp2);
        // The first and last default colours match, so the sweep has no visible seam where it
        // wraps around.
        mGradientColors = new int[]{BaseApp.gContext.getResources().getColor(R.color.color_7D94F0)
                , BaseApp.gContext.getResources().getColor(R.color.color_84DEF5)
                , BaseApp.gContext.getResources().getColor(R.color.color_7D94F0)};
        mAnimColors = new int[]{BaseApp.gContext.getResources().getColor(R.color.white)};
        initView(context);
    }

    /**
     * 设置边框的渐变色(可以透明,也可以不透明)
     */
    public void setGradientColors(int[] gradientColors) {
        // The array is used as given: it is only read when onMeasure next rebuilds the gradient,
        // and SweepGradient needs at least two colours.
        mGradientColors = gradientColors;
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.gangup_mic_item_decor_view, this, true);
        mStrokePaint = new Paint();
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(mStrokeWidth);
        mStrokePaint.setAntiAlias(true);
    }

    private Handler.Callback mCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    break;
            }
            return false;
        }
    };
    private Handler mHandler = new WeakRefHandler(mCallback);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //圆心居中显示，半径取视图宽度的一半
        mCenterX = getMeasuredWidth() / 2;
        mCenterY = getMeasuredHeight() / 2;
        //半径需减去边框宽度
        mRadius = (getMeasuredWidth() - mStrokeWidth) / 2.0f;

        updateGradient();
    }

    private void updateGradient() {
        // With null positions the colours are spaced evenly around the full turn, starting from
        // the positive x axis.
        mGradient = new SweepGradient(mCenterX, mCenterY, mGradientColors, null);
        mStrokePaint.setShader(mGradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        KLog.debug(TAG, "centerX = %s, centerY = %s, radius = %s", mCenterX, mCenterY, mRadius);
        //绘制渐变色圆圈
        canvas.drawCircle(mCenterX, mCenterY, mRadius, mStrokePaint);
        super.onDraw(canvas);
    }


    private void placeloder() {
    }

}
