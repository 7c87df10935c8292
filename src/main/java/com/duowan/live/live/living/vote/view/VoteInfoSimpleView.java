/*
 * Draws a round vote chart: two coloured pie slices split by the two vote counts, a white disc
 * over the middle that turns the pie into a ring, and a centred countdown or end label. The
 * setters store counts, colours or text in public fields and call invalidate(), and onDraw reads
 * those fields on the next frame. The paint order inside onDraw is what makes the ring: arcs
 * first, then the disc that hides their centre, then the text on top. initPaints runs once from
 * every constructor and builds all three paints before any drawing happens.
 */
package com.duowan.live.live.living.vote.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import app.core.FallbackValues;

/**
 * 一个环形的饼图
 */
public class VoteInfoSimpleView extends View {

    /**
     * Label colour while the countdown runs (started is true); DEFAULT_END_SHOW_COLOR is used once
     * end() has cleared started.
     */
    public static final int DEFAULT_TIME_SHOW_COLOR = 0xff48a7ff;

    public static final int DEFAULT_END_SHOW_COLOR = 0xfff8534f;

    public static final int DEFAULT_VOTE_COLOR = 0xff999999;

    public static final int DEFAULT_VOTE1_COLOR = 0xfff8534f;

    public static final int DEFAULT_VOTE2_COLOE = 0xff48a7ff;

    /**
     * Given in sp and turned into pixels only in initPaints, so changing teXtSize after
     * construction does not change the painted text size.
     */
    public static final int DEFAULT_TEXT_SIZE = 11; //sp

    public int teXtSize = DEFAULT_TEXT_SIZE;
    public int vote1Color = DEFAULT_VOTE1_COLOR;
    public int vote2Color = DEFAULT_VOTE2_COLOE;
    public int textColor = DEFAULT_TIME_SHOW_COLOR;

    /**
     * The ring thickness in dp; initPaints converts it to pixels in ringWidthpx, which
     * drawCenterCircle subtracts from the outer radius.
     */
    public int ringWidthDp = 2;
    public int ringWidthpx;

    public static final String END_TEXT = "已结束";
    public String mText;
    public float mTextHeight;
    public float mTextWidth;
    public TextPaint mTextPaint;

    public Paint mArcPaint; //用来画饼形百分比的
    public Paint mCenterPaint;//用来占位画中间环形的

    public int vote1Cnt;
    public int vote2Cnt;
    public int countDownCnt;
    /**
     * Chooses the label colour in drawCountDownText; end() sets it to false.
     */
    public boolean started;

    public VoteInfoSimpleView(Context context) {
        super(context);
        initPaints(null, 0);
    }

    public VoteInfoSimpleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(attrs, 0);
    }

    public VoteInfoSimpleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints(attrs, defStyle);
    }

    /**
     * The disc's radius is half the measured width minus ringWidthpx, so only a band ringWidthpx
     * wide of the pie stays visible around it.
     */
    public final void drawCenterCircle(Canvas canvas) {
        //画出中间的白色圆，形成圆环
        canvas.drawCircle(getMeasuredWidth() / 2
                , getMeasuredHeight() / 2
                , getMeasuredWidth() / 2 - ringWidthpx
                , mCenterPaint);
    }

    public final void drawVoteArcs(Canvas canvas) {

        // The pie's oval fills the whole view, so its outer edge matches the disc's outer edge
        // when the view is square.
        RectF rect = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());

        // 画饼图，如果饼图人数为0，画一半圆上一半圆下
        if (vote1Cnt > 0 || vote2Cnt > 0) {

            int vote1Sweep = 0, vote2Sweep;
            // Canvas angles run clockwise from three o'clock, so -90 starts the first slice at
            // twelve o'clock.
            int vote1StartAngle = -90, vote2StartAngle;
            if (vote1Cnt > 0) {
                // The share is cast to int. For example, with 3 and 1 votes the sweep is 3/4 * 360
                // = 270, and the second slice then starts at -90 + 270 = 180.
                vote1Sweep = (int) (1.0f * vote1Cnt / FallbackValues.orDefaultInt(vote1Cnt + vote2Cnt, 1) * 360f);
                mArcPaint.setColor(vote1Color);
                canvas.drawArc(rect, vote1StartAngle, vote1Sweep, true, mArcPaint);

                vote2StartAngle = vote1StartAngle + vote1Sweep;
            } else {
                // With no first-option votes the second slice sweeps a full 360 degrees, so where
                // it starts does not change the picture.
                vote2StartAngle = 0;
            }

            if (vote2Cnt > 0) {
                // Taking the remainder instead of computing a second share keeps the two slices
                // summing to exactly 360. For example, with 1 and 6 votes the first slice gets 51
                // (truncated from 51.43) and the second gets 309.
                vote2Sweep = 360 - vote1Sweep;
                mArcPaint.setColor(vote2Color);
                canvas.drawArc(rect, vote2StartAngle, vote2Sweep, true, mArcPaint);
            }
        } else {
            // With no votes at all, the first colour fills the right half from twelve o'clock and
            // the second colour fills the left half.
            mArcPaint.setColor(vote1Color);
            canvas.drawArc(rect, -90, 180, true, mArcPaint);

            mArcPaint.setColor(vote2Color);
            canvas.drawArc(rect, 90, 180, true, mArcPaint);
        }
    }

    public final void drawCountDownText(Canvas canvas) {
        // 画文本
        if (mText != null) {
            if (started) {
                mTextPaint.setColor(DEFAULT_TIME_SHOW_COLOR);
            } else {
                mTextPaint.setColor(DEFAULT_END_SHOW_COLOR);
            }
            Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
            float fontHeight = fontMetrics.bottom - fontMetrics.top;
            // Puts the middle of the font box at the middle of the view. With a height of 100, top
            // -30 and bottom 8, the font height is 38 and the baseline is 100 - 31 - 8 = 61, so
            // the glyph box spans 31 to 69.
            float textBaseY = getMeasuredHeight() - (getMeasuredHeight() - fontHeight) / 2 - fontMetrics.bottom;
            // With centre alignment the x value is the text's centre; half the height equals the
            // horizontal centre only when the view is square.
            canvas.drawText(mText, getMeasuredHeight() / 2, textBaseY, mTextPaint);
        }
    }

    /**
     * attrs and defStyle are not read. Both vote colours are reset to their defaults here.
     */
    public final void initPaints(AttributeSet attrs, int defStyle) {
        mTextPaint = new TextPaint();
        mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP
                , teXtSize
                , getResources().getDisplayMetrics());
        mTextPaint.setTextSize(textSize);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mArcPaint.setStyle(Paint.Style.FILL);

        mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCenterPaint.setStyle(Paint.Style.FILL);
        mCenterPaint.setColor(Color.WHITE);

        vote1Color = DEFAULT_VOTE1_COLOR;
        vote2Color = DEFAULT_VOTE2_COLOE;

        ringWidthpx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP
                , ringWidthDp
                , getResources().getDisplayMetrics());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setText(String mText) {
    }

    /**
     * Switches the label to END_TEXT and, because started becomes false, to the end colour.
     */
    public void end() {
        started = false;
        mText = END_TEXT;
        invalidate();
    }

    public void setVote1Color(int vote1Color) {
        this.vote1Color = vote1Color;
        invalidate();
    }

    public void setVote1Number(int vote1Number) {
        this.vote1Cnt = vote1Number;
        invalidate();
    }

    public void setVote2Color(int vote2Color) {
        this.vote2Color = vote2Color;
        invalidate();
    }

    public void setVote2Number(int vote2Number) {
        this.vote2Cnt = vote2Number;
        invalidate();
    }

    /**
     * Splits the seconds into two-digit minutes and seconds; for example, 125 becomes "02:05" and
     * 600 becomes "10:00".
     */
    public void setCountDownCnt(int cnt) {
        this.countDownCnt = cnt;
        int minutes = countDownCnt / 60;
        int seconds = countDownCnt % 60;
        String minutesStr = minutes < 10 ? "0" + String.valueOf(minutes) : String.valueOf(minutes);
        String secondsStr = seconds < 10 ? "0" + String.valueOf(seconds) : String.valueOf(seconds);
        // Calls invalidate() so the new time is drawn on the next frame.
        mText = String.format("%s:%s", minutesStr, secondsStr);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawVoteArcs(canvas);
        drawCenterCircle(canvas);
        drawCountDownText(canvas);
    }
}
