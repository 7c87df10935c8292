/*
 * Draws progress as a ring, a horizontal bar or a vertical bar, and animates the drawn value
 * toward a target over a chain of delayed redraws. mProgress is the target and mLastProgress the
 * value last drawn; each onDraw moves mLastProgress by at most mStep toward the target clamped to
 * mMaxProgress, draws it with the type in mType, and posts the next frame unless it has arrived or
 * play is false. On the arriving frame the component's node gets an onProgressCompletion action.
 * updateUI derives mStep from the duration and the from/to range and restarts the frame chain.
 */
package com.dallevex.lizard.component.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dallevex.lizard.component.IComponentView;
import com.dallevex.lizard.nodemanager.LZNode;
import com.dallevex.lizard.utils.PixelUtil;

public class LZProgressView extends View implements IComponentView<LZProgress> {

    public static final String TYPE_CIRCLE = "circle";              // 圆, 圆环
    public static final String TYPE_LINEAR_HORIZONTAL = "linear_horizontal";    // 直线进度条, 水平
    public static final String TYPE_LINEAR_VERTICAL = "linear_vertical";      // 直线进度条, 竖直

    public static final String EVENT_ON_PROGRESS_COMPLETION = "onProgressCompletion";

    public LZProgress mComponent;
    public Paint mBgPaint;
    public Paint mProgressPaint;

    public String mType = TYPE_CIRCLE;
    public int mProgress;  // 进度值
    public int mMaxProgress = 100; // 最大进度
    public int mStrokeWidth; // 圆环的宽度，单位px
    public int mInnerStrokeWidth; // 圆环内部宽度，单位px
    /**
     * Changes by at most mStep per frame and is reset by setFromValue.
     */
    public float mLastProgress; // 上一次绘制到的位置
    public float mStep = 3;  // 圆的播放速度，每次播放几度，默认是3度
    public final int DELAY = 100;  // 多少毫秒更新一次
    public int mFromValue = 0;  // 起始值 默认为0
    public int mToValue = 100;    // 结束值 默认为100
    public int mDuration = 0;   //动画持续时间 默认为0
    /**
     * Null means play was never set: frames keep running and updateUI keeps the old step; false
     * stops reposting frames.
     */
    public Boolean mIsPlay = null;// 标记动画是否播放

    public LZProgressView(Context context, LZProgress component) {
        super(context);
        mComponent = component;
        init();
    }

    public LZProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LZProgressView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void drawCircle(Canvas canvas, float progress) {
        int width = getMeasuredWidth(); //获取宽
        int height = getMeasuredHeight(); //获取高
        // The smaller side gives a centred square so the ring stays round, e.g. a 200x120 view
        // gives a 120x120 square with left 40, top 0.
        int r = Math.min(width, height); //固定死进度盘为正圆
        RectF oval = new RectF((width - r) / 2f, (height - r) / 2f, (width + r) / 2f, (height + r) / 2f); // 进度条的大小矩形
        // Strokes are centred on the path, so insetting by half the stroke width keeps the whole
        // background ring inside the square.
        if (mStrokeWidth > 0) {
            oval.left += mStrokeWidth / 2.0f;
            oval.top += mStrokeWidth / 2.0f;
            oval.right -= mStrokeWidth / 2.0f;
            oval.bottom -= mStrokeWidth / 2.0f;
            canvas.drawArc(oval, 270, 360, false, mBgPaint);
        }

        if (mInnerStrokeWidth > 0) {
            // The total inset comes to mInnerStrokeWidth/2 whether or not the background ring was
            // drawn (s/2 + (i-s)/2), so both rings share an outer edge; e.g. s=10, i=6 gives inset
            // 5, then -2, for 3.
            float excessiveWidth = (mInnerStrokeWidth - mStrokeWidth) / 2.0f;
            oval.left += excessiveWidth;
            oval.top += excessiveWidth;
            oval.right -= excessiveWidth;
            oval.bottom -= excessiveWidth;
            // The sweep starts at 12 o'clock (270 degrees) and is cut to whole degrees, e.g. 25 of
            // 100 gives 90 degrees.
            canvas.drawArc(oval, 270, ((int) (progress * 1.0 / mMaxProgress * 360)), false, mProgressPaint);
        }
    }

    /**
     * 直线 水平
     */
    private void drawHorizontalLine(Canvas canvas, float progress) {
        int width = getMeasuredWidth(); //获取宽
        int height = getMeasuredHeight(); //获取高
        if (mStrokeWidth > 0) {
            // Round caps reach past the line ends by half the stroke width, so the ends are inset
            // by that much to stay inside the view.
            float x = mStrokeWidth * 1.0f / 2;
            canvas.drawLine(x, height / 2.0f, width - x, height / 2.0f, mBgPaint);
        }
        if (mInnerStrokeWidth > 0) {
            float x = mInnerStrokeWidth * 1.0f / 2;
            // The length is scaled across the width minus both cap insets and cut to whole pixels,
            // e.g. width 300, inner 20, progress 50 of 100 gives (300-20)*0.5 = 140.
            float progressLength = (int) (progress * 1.0 / mMaxProgress * (width - 2 * x));
            canvas.drawLine(x, height / 2.0f, x + progressLength, height / 2.0f, mProgressPaint);
        }
    }

    /**
     * 直线 竖直
     */
    private void drawVerticalLine(Canvas canvas, float progress) {
        int width = getMeasuredWidth(); //获取宽
        int height = getMeasuredHeight(); //获取高
        if (mStrokeWidth > 0) {
            float x = mStrokeWidth * 1.0f / 2;
            canvas.drawLine(width / 2.0f, x, width / 2.0f, height - x, mBgPaint);
        }
        if (mInnerStrokeWidth > 0) {
            float x = mInnerStrokeWidth * 1.0f / 2;
            // Fills from the top edge downward, using the same cap inset and scaling as the
            // horizontal bar.
            float progressLength = (int) (progress * 1.0 / mMaxProgress * (height - 2 * x));
            canvas.drawLine(width / 2.0f, x, width / 2.0f, x + progressLength, mProgressPaint);
        }
    }

    private void init() {
        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
        mBgPaint.setStrokeCap(Paint.Cap.ROUND);
        mBgPaint.setStyle(Paint.Style.STROKE);

        mProgressPaint = new Paint();
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setColor(Color.WHITE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long startDraw = System.currentTimeMillis();

        // Clamping to mMaxProgress keeps the drawn value from sweeping past full; values below
        // zero are not clamped.
        int progress = Math.min(mProgress, mMaxProgress);
        float lastDrawn = mLastProgress;

        // Steps toward the target without overshooting, e.g. drawn 10, target 20, step 3 gives 13,
        // 16, 19, then 20.
        if (mLastProgress > progress) {
            mLastProgress = Math.max(progress, mLastProgress - mStep);
        } else if (mLastProgress < progress) {
            mLastProgress = Math.min(progress, mLastProgress + mStep);
        }

        switch (mType) {
            case TYPE_CIRCLE:
                drawCircle(canvas, mLastProgress);
                break;
            case TYPE_LINEAR_HORIZONTAL:
                drawHorizontalLine(canvas, mLastProgress);
                break;
            case TYPE_LINEAR_VERTICAL:
                drawVerticalLine(canvas, mLastProgress);
                break;
        }

        // Completion is reported on the frame whose drawn value reaches the target, and frames
        // stop there.
        if (mLastProgress == progress) {
            // Comparing with the value drawn before this frame fires the event only on the
            // arriving frame, not on later redraws that are already at the target.
            if (mComponent != null && lastDrawn != progress) {
                LZNode node = mComponent.mNode;
                if (node != null) {
                    node.handleAction(EVENT_ON_PROGRESS_COMPLETION);
                }
            }
            return;
        }

        // With play false no next frame is posted; drawing resumes on the next invalidate, such as
        // from updateUI.
        if (mIsPlay == null || mIsPlay) {
            long delay = DELAY - (System.currentTimeMillis() - startDraw) / 1000L;
            postInvalidateDelayed(delay > 0 ? delay : 0);
        }
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setFromValue(int fromValue) {
        mFromValue = fromValue;
        // Resets the drawn value so the next frames animate from fromValue toward the target.
        mLastProgress = mFromValue;
    }

    public void setInnerStrokeWidth(int innerStrokeWidth) {
        // The dp value is converted to px once, and the paint width is kept equal to it so the
        // geometry insets match the drawn stroke.
        mInnerStrokeWidth = PixelUtil.dp2px(innerStrokeWidth);
        mProgressPaint.setStrokeWidth(mInnerStrokeWidth);
    }

    public void setIsPlay(boolean play) {
        mIsPlay = play;
    }

    public void setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
    }

    public void setPlay(boolean play) {
        mIsPlay = play;
    }

    public void setProgress(int progress) {
        mProgress = progress;
    }

    public void setProgressBackgroundColor(int progressBackgroundColor) {
        mBgPaint.setColor(progressBackgroundColor);
    }

    public void setProgressColor(int progressColor) {
        mProgressPaint.setColor(progressColor);
    }

    public void setStrokeWidth(int strokeWidth) {
        mStrokeWidth = PixelUtil.dp2px(strokeWidth);
        mBgPaint.setStrokeWidth(mStrokeWidth);
    }

    public void setToValue(int toValue) {
        mToValue = toValue;
        // Making toValue the target lets a timed animation run from mFromValue to mToValue.
        mProgress = toValue;
    }

    public void setType(String type) {
        // An unknown type matches no case in onDraw, so nothing is drawn while the frame loop
        // still advances.
        mType = type == null ? TYPE_CIRCLE : type;
    }

    public void updateUI() {
        if (mIsPlay != null && mDuration != 0) {    //  mIsPlay != null 说明是时间控制模式
            // step是每隔100 ms 要前进的进度值,Math.abs(mToValue-mFromValue)代表总进度变化量
            // 按动画时间均分，得出每100ms内要画过的进度值
            mStep = (float) (Math.abs(mToValue - mFromValue) * 100) / mDuration;
        }
        // Restarts the onDraw chain, which stops once the drawn value reaches the target; e.g. 0
        // to 100 over 2000 ms gives mStep 5, about 20 frames.
        postInvalidate();
    }

    @Override
    public LZProgress getComponent() {
        return mComponent;
    }

    @Override
    public void updateComponent(LZProgress component) {
        mComponent = component;
    }
}
