/*
 * A custom view draws a round record button and moves through four states: idle, recording,
 * stopped, and waiting for playback. Each tap inside the button advances one step, and each step
 * is reported to an optional VoiceListener. changeStatus and onTouchEvent set mState and call
 * handlerByState, which starts or cancels a RecordCountDownTimer and notifies the listener. The
 * timer's ticks feed updateProgressAndNowTime, which stores the swept arc angle and the elapsed
 * time and requests a redraw. onDraw reads mState, current_progress and now_time, rebuilds
 * per-state geometry and bitmaps with the init_ methods, and draws everything through one shared
 * Paint.
 */
package com.duowan.kiwi.accompany.api.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.accompany.api.VoiceListener;

import java.lang.ref.WeakReference;

import app.core.MathUtils2;

public class RecordVoice extends View {

    public static final String TAG = "RecordVoice";

    /**
     * 四种状态
     * STATE_BEFORE：点击话筒录制之前
     * STATE_BEGIN：录制阶段
     * STATE_END：停止录制(手动或时间到停止)
     * STATE_WAIT：结束了录制，等待播放完成
     *
     * 不同状态下显示的颜色不一样
     * 如果需要修改不同状态下的颜色，可修改对应的定义
     */

    public static final int STATE_BEFORE = 0;
    public static final int STATE_BEGIN = 1;
    public static final int STATE_END = 2;
    /**
     * STATE_WAIT is the last state. A tap here keeps the state but still runs handlerByState, so
     * playVoice is called again.
     */
    public static final int STATE_WAIT = 3;


    //总进度条的起始和结束位置
    public RectF oval;
    //录制状态下中间的圆角矩形
    public RectF rectF;
    //按钮图标
    public Bitmap bitmap, newbmp;
    /**
     * Set only by init_STATE_BEFORE and used to center the icon in the STATE_BEFORE frame.
     */
    public int newbmp_width;
    public int newbmp_hight;

    //进度条的颜色（进度条显示已经录了多长时间）
    public final int progress_color;
    //外圆的颜色
    public final int outside_color;
    //内圆环的颜色
    public final int inside_color;
    //初始状态下圆环的颜色
    public final int initialize_color;
    //录制状态下内圆环的颜色
    public final int record_color;
    //停录状态(录满或者手动停止)的颜色
    public final int last_color;


    /**
     * Radii in pixels, with defaults 102 and 95. The inner radius also sizes oval, so the progress
     * arc runs along the inner ring. The outer radius is the half-width of the tap area in
     * onTouchEvent.
     */
    public final float outside_radius;
    public final float inside_radius;

    //外圆与中间播放按键的距离
    public final float btn_interval_length;
    //外圆与中间文字下边的相隔的距离
    public final int text_interval_length;

    public final int record_time_textSize;
    public final int record_text_textSize;
    public final int record_text_color;

    /**
     * Holds one of the STATE_ constants. It is written by changeStatus, by onTouchEvent and by the
     * timer's onFinish.
     */
    public int mState;
    public String hint_text;
    public final String limit_text;
    public String time_text;
    /**
     * Recording length in milliseconds, defaulting to 15000. It is read when a recording starts,
     * to build the timer, and on every tick, to scale the progress.
     */
    public long duration;
    /**
     * Elapsed milliseconds of the recording, set only by updateProgressAndNowTime and shown as
     * mm:ss outside STATE_BEFORE.
     */
    public long now_time;
    //缺省 = 0
    public float current_progress;

    public RecordCountDownTimer timer;
    /**
     * One Paint is shared by every draw call. Each helper sets the color and style it needs and
     * inherits everything else from the previous call, so the order of drawing steps in onDraw
     * matters.
     */
    public final Paint mPaint;

    /**
     * Stroke width of the inner ring and the arcs, and also part of the wrap-content size in
     * onMeasure.
     */
    public final float progress_width;

    @Nullable
    public VoiceListener voiceListener;

    public RecordVoice(Context context) {
        this(context, null);
    }

    public RecordVoice(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordVoice(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //自定义属性，顺序与下方读取时的索引对应
        int[] ints = new int[]{
            2130968988,
            2130969217,
            2130969322,
            2130969479,
            2130969666,
            2130969672,
            2130969673,
            2130969749,
            2130969868,
            2130969960,
            2130969970,
            2130969972,
            2130970061,
            2130970062,
            2130970146,
            2130970155,
            2130970255,
            2130970256,
            2130970257,
            2130970258,
            2130970727
        };
        // obtainStyledAttributes returns values in the order of ints, so each index passed to the
        // getters below names a position in that array. Reordering the array changes which
        // attribute every field reads.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, ints, defStyleAttr, 0);
        try {
            //进度条的颜色
            progress_color = mTypedArray.getColor(14, ContextCompat.getColor(getContext(), 2131101255));
            outside_color = mTypedArray.getColor(12, ContextCompat.getColor(getContext(), 2131101210));
            inside_color = mTypedArray.getColor(5, ContextCompat.getColor(getContext(), 2131100887));
            initialize_color = mTypedArray.getColor(5, ContextCompat.getColor(getContext(), 2131100886));
            record_color = mTypedArray.getColor(16, ContextCompat.getColor(getContext(), 2131101284));
            last_color = mTypedArray.getColor(7, ContextCompat.getColor(getContext(), 2131101075));
            outside_radius = mTypedArray.getFloat(13, 102.0f);
            inside_radius = mTypedArray.getFloat(6, 95.0f);
            btn_interval_length = mTypedArray.getFloat(0, 125.0f);
            record_time_textSize = mTypedArray.getInt(19, 60);
            record_text_textSize = mTypedArray.getInt(18, 43);
            record_text_color = mTypedArray.getColor(17, ContextCompat.getColor(getContext(), 2131101285));
            text_interval_length = mTypedArray.getInt(20, 80);
            hint_text = mTypedArray.getString(3);
            String limitText = mTypedArray.getString(8);
            // limit_text falls back to a string resource when the attribute is absent. hint_text
            // has no fallback and stays null until drawText assigns it in a later state.
            limit_text = limitText == null ? getContext().getResources().getString(2131825566) : limitText;
            duration = mTypedArray.getInt(2, 15000);
            current_progress = mTypedArray.getFloat(1, 0.0f);
            progress_width = mTypedArray.getFloat(15, 8.0f);
        } finally {
            // Recycled in finally so the TypedArray is released even when a read throws.
            mTypedArray.recycle();
        }
        mPaint = new Paint();
        mState = STATE_BEFORE;
    }

    /**
     * The running timer keeps its old length, but each tick divides by the new value at once. A
     * change during recording therefore changes the arc and time shown.
     */
    public void setDuration(int duration) {
        this.duration = (long)duration;
    }

    public void setVoiceListener(VoiceListener voiceListener) {
        this.voiceListener = voiceListener;
    }

    /**
     * Filled disc of outside_radius, drawn only in the STATE_BEFORE frame.
     */
    private void drawOutsideCircle(Canvas canvas, int centerX, int centerY) {
        mPaint.setColor(outside_color);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        canvas.drawCircle(centerX, centerY, outside_radius, mPaint);
    }

    /**
     * Draws a ring for STATE_BEFORE and STATE_BEGIN and a filled disc for the other states. It
     * leaves mPaint with that style and a stroke width of progress_width, which the arc drawn next
     * in onDraw inherits.
     */
    private void drawInsideCircle(Canvas canvas, int baseState, int centerX, int centerY) {

        if (baseState == STATE_BEFORE) {
            mPaint.setColor(inside_color);
            mPaint.setStyle(Paint.Style.STROKE);
        } else if (baseState == STATE_BEGIN) {
            mPaint.setColor(record_color);
            mPaint.setStyle(Paint.Style.STROKE);
        } else {
            mPaint.setColor(last_color);
            mPaint.setStyle(Paint.Style.FILL);
        }
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(progress_width);
        canvas.drawCircle(centerX, centerY, inside_radius, mPaint);
    }

    /**
     * Draws a fixed string in STATE_BEFORE and the elapsed now_time otherwise. The text starts at
     * x = two thirds of centerX with baseline y = one third of centerY. For example, a 470×586
     * view gives (156.7, 97.7).
     */
    public void drawChangeTextTime(Canvas canvas, int stat, int centerX, int centerY) {
        mPaint.setColor(record_text_color);
        mPaint.setTextSize(record_time_textSize);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(0);
        if (stat == STATE_BEFORE) {
            time_text = getContext().getResources().getString(2131825557);
        } else {
            time_text = change2TimeFormat(now_time);
        }
        canvas.drawText(time_text, centerX - centerX * 1.0f / 3, centerY * 1.0f / 3, mPaint);
    }

    /**
     * All three texts share the baseline height - centerY/4, for example 586 - 73.25 = 512.75 in a
     * 586-pixel-high view. Only the x offset differs per state.
     */
    private void drawText(Canvas canvas, int stat, int height, int centerX, int centerY) {
        mPaint.setColor(record_text_color);
        mPaint.setTextSize(record_text_textSize);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(0);
        if (stat == STATE_BEFORE) {
            canvas.drawText(limit_text, centerX * 1.0f / 30, height - centerY * 1.0f / 4, mPaint);
        }
        if (stat == STATE_BEGIN) {
            hint_text = getContext().getResources().getString(2131825567);
            canvas.drawText(hint_text, centerX * 1.0f / 2 - centerX * 1.0f / 25, height - centerY * 1.0f / 4, mPaint);
        }
        if (stat == STATE_END || stat == STATE_WAIT) {
            hint_text = getContext().getResources().getString(2131825568);
            canvas.drawText(hint_text, centerX * 1.0f / 2 + centerX * 1.0f / 9, height - centerY * 1.0f / 4, mPaint);
        }
    }

    /**
     * A call with the current state is ignored, so the listener is not notified twice. The tap
     * path in onTouchEvent has no such check.
     */
    public void changeStatus(int stat) {
        if (mState != stat) {
            mState = stat;
            handlerByState();
        }
    }


    /**
     * The timer is created on each entry into STATE_BEGIN, with the duration in force at that
     * moment, so a later setDuration applies to the next recording. The tick interval is duration/360,
     * one degree of arc per tick, e.g. 15000 ms gives ticks about every 41 ms.
     */
    private void handlerByState() {
        if (mState == STATE_BEGIN) {
            if (timer != null) {
                timer.cancel();
            }
            timer = new RecordCountDownTimer(duration, duration / 360, this);
        }
        switch (mState) {
            case STATE_BEFORE:
                postInvalidate();
                break;
            case STATE_BEGIN:
                // Progress restarts at zero for the new recording before countTimeStart starts the
                // freshly built timer.
                current_progress = 0.0f;
                countTimeStart();
                if (voiceListener != null) {
                    voiceListener.startRecord();
                }
                break;
            case STATE_END:
                // Only the progress is cleared. now_time is kept, so the recorded length stays on
                // screen in STATE_END and STATE_WAIT.
                current_progress = 0.0f;
                countTimeStop();
                postInvalidate();
                if (voiceListener != null) {
                    voiceListener.stopRecord();
                }
                break;
            case STATE_WAIT:
                postInvalidate();
                if (voiceListener != null) {
                    voiceListener.playVoice();
                }
                break;
            default:
                break;
        }
    }

    private String change2TimeFormat(long now_time) {
        // The elapsed time is rounded to whole seconds before it is split, so 89.6 s and 90 s
        // both give 01:30.
        long time = Math.round(now_time / 1000.0f);
        // Only the minutes within an hour are kept. For example, 3725 s gives 3725 % 3600 = 125,
        // which is 2 minutes and 5 seconds, or "02:05".
        long minute = time % 3600 / 60;
        long second = time % 60;
        return String.format("%02d:%02d", minute, second);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Without an exact size, the defaults give width (102+8+125)*2 = 470 px and height
        // (102+8+80+60+43)*2 = 586 px.
        if (widthMode != MeasureSpec.EXACTLY) {
            widthSize = (int) ((outside_radius + progress_width + btn_interval_length) * 2);
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = (int) ((outside_radius + progress_width + text_interval_length + record_time_textSize + record_text_textSize) * 2);
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        // Each state branch rebuilds its geometry from the current size on every frame before
        // drawing.
        if (mState == STATE_BEFORE) {
            init_STATE_BEFORE();
            drawOutsideCircle(canvas, centerX, centerY);
            drawInsideCircle(canvas, mState, centerX, centerY);

            //背景环
            mPaint.setColor(initialize_color);
            // The background ring is stroked with the style and width left by drawInsideCircle.
            canvas.drawArc(oval, -90, 360, false, mPaint);

            //绘制中间图标
            canvas.drawBitmap(newbmp, centerX - newbmp_width * 1.0f / 2, centerY - newbmp_hight * 1.0f / 2, mPaint);
            drawChangeTextTime(canvas, mState, centerX, centerY);
            drawText(canvas, mState, height, centerX, centerY);
        }
        if (mState == STATE_BEGIN) {
            init_STATE_BEGIN();
            drawInsideCircle(canvas, mState, centerX, centerY);

            //画进度环
            mPaint.setColor(progress_color);
            // Sweeps clockwise from the top (-90°) by current_progress degrees along oval.
            canvas.drawArc(oval, -90, current_progress, false, mPaint);

            //录制状态的标志
            mPaint.setColor(progress_color);
            mPaint.setStyle(Paint.Style.FILL);
            // The stop marker is a rounded square at the center, built by init_STATE_BEGIN.
            canvas.drawRoundRect(rectF, 20, 20, mPaint);


            drawChangeTextTime(canvas, mState, centerX, centerY);
            drawText(canvas, mState, height, centerX, centerY);
        }
        if (mState == STATE_END) {
            init_STATE_END();
            drawInsideCircle(canvas, mState, centerX, centerY);
            mPaint.setColor(last_color);
            // drawInsideCircle left the paint in FILL style, so this full 360° sweep paints a
            // solid disc of inside_radius.
            canvas.drawArc(oval, -90, 360, false, mPaint);

            drawChangeTextTime(canvas, mState, centerX, centerY);
            drawText(canvas, mState, height, centerX, centerY);
        }
        if (mState == STATE_WAIT) {
            init_STATE_END();
            drawInsideCircle(canvas, mState, centerX, centerY);
            mPaint.setColor(last_color);
            canvas.drawArc(oval, -90, 360, false, mPaint);
            drawChangeTextTime(canvas, mState, centerX, centerY);
            drawText(canvas, mState, height, centerX, centerY);
        }
    }

    public void init_STATE_BEFORE() {
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        // oval is built only here. The arcs in the other states reuse the last one built here, so
        // a STATE_BEFORE frame has to be drawn before them.
        oval = new RectF(centerX - inside_radius, centerY - inside_radius, centerX + inside_radius, centerY + inside_radius);
        bitmap = BitmapFactory.decodeResource(getResources(), 2131236677);
        // The 32 dp icon size is converted to pixels with dip2px, for example 96 px at density 3.
        int bmp_width = dip2px(getContext(), 32);
        int bmp_hight = dip2px(getContext(), 32);
        this.newbmp = zoomBitmap(bitmap, bmp_width, bmp_hight);
        this.newbmp_width = bmp_width;
        this.newbmp_hight = bmp_hight;
    }

    public void init_STATE_BEGIN() {
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        // Both axes use centerY/10 as the half-side, which keeps the marker square. For example,
        // centerY 293 gives 29, so the square is 58 px on a side.
        int left = centerX - centerY / 10;
        int top = centerY - centerY / 10;
        int right = centerX + centerY / 10;
        int bottom = centerY + centerY / 10;
        rectF = new RectF(left, top, right, bottom);
    }

    public void init_STATE_END() {
        bitmap = BitmapFactory.decodeResource(getResources(), 2131237614);
        int bmp_width = dip2px(getContext(), 34);
        int bmp_hight = dip2px(getContext(), 18);
        this.newbmp = zoomBitmap(bitmap, bmp_width, bmp_hight);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                int upx = (int) (event.getX());
                int upy = (int) (event.getY());
                int centerX = getWidth() / 2;
                int centerY = getHeight() / 2;
                // The hit test is a square of side 2*outside_radius around the center, so taps in
                // its corners outside the disc also count.
                if (upx <= centerX + outside_radius && upx >= centerX - outside_radius) {
                    if (upy <= centerY + outside_radius && upy >= centerY - outside_radius) {
                        /* 点击了按钮后，状态从start到end,到wait
                         *
                         * */
                        switch (mState) {
                            case STATE_BEFORE:
                                mState = STATE_BEGIN;
                                break;
                            case STATE_BEGIN:
                                mState = STATE_END;
                                break;
                            case STATE_END:
                                mState = STATE_WAIT;
                                break;
                            default:
                                break;
                        }
                        // Runs on every hit, including in STATE_WAIT where the state does not
                        // change.
                        handlerByState();
                    }
                }
                break;
            default:
                break;
        }
        // Returning true for every event, including ACTION_DOWN, keeps the gesture coming to this
        // view until ACTION_UP.
        return true;
    }

    /**
     * Cancels the timer and drops the listener, but mState, current_progress and now_time keep
     * their values.
     */
    public void reset() {
        if (timer != null) {
            timer.cancel();
        }
        voiceListener = null;
    }

    /**
     * Cancels first so any count still pending is cleared before the new one starts.
     */
    private void countTimeStart() {
        if (timer != null) {
            timer.cancel();
            timer.start();
        }
    }


    private void countTimeStop() {
        if (timer != null) {
            timer.cancel();
        }
    }

    private void updateProgressAndNowTime(long process) {
        // Converts the remaining time into elapsed degrees. With duration 15000 and 6000 ms
        // remaining, the progress is 360 - 0.4*360 = 216° and now_time is 9000 ms, shown as
        // "00:09".
        current_progress = 360 - ((float) process / MathUtils2.guardZero(duration, 1.0f)) * (360);
        now_time = duration - process;
        postInvalidate();
    }

    /**
     * Scales the bitmap so it covers w×h, then crops the overflow equally from both sides. It
     * returns null when the crop size is not positive and the source bitmap when any step throws.
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, float w, float h) {
        Bitmap newbmp = null;
        try {
            float width = bitmap.getWidth();
            float height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            float scale;
            float translateX = 0;
            float translateY = 0;
            // Picks the axis to fit. For a 64×64 bitmap into 68×36, 1 ≤ 1.89, so scale = 68/64 =
            // 1.0625 and translateY = (68-36)/2/1.0625 ≈ 15.06 source pixels trimmed from top and
            // bottom.
            if (width / MathUtils2.guardZero(height, 1.0f) <= w / MathUtils2.guardZero(h, 1.0f)) {//缩放后，始终保证缩放后的图片宽不会小于容器宽
                scale = w / MathUtils2.guardZero(width, 1.0f);
                translateY = (height * scale - h) / 2 / MathUtils2.guardZero(scale, 1.0f);
            } else {
                scale = h / MathUtils2.guardZero(height, 1.0f);
                translateX = (width * scale - w) / 2 / MathUtils2.guardZero(scale, 1.0f);
            }
            matrix.postScale(scale, scale);
            float rWidth = width - 2 * translateX;
            float rHeight = height - 2 * translateY;
            if (rWidth > 0 && rHeight > 0) {
                newbmp = Bitmap.createBitmap(bitmap, (int) Math.abs(translateX), (int) Math.abs(translateY), (int) Math.abs(rWidth), (int) Math.abs(rHeight), matrix, false);
            }
        } catch (Throwable e) {
            KLog.error(TAG, "zoomBitmap fail:%s", e.getMessage());
            return bitmap;
        }
        return newbmp;
    }
    public static int dip2px(Context context, float dpValue) {//dp转px
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 32 dp at density
        // 3.01 gives 96.32 + 0.5, which truncates to 96.
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * The timer holds the view only through a WeakReference. Once the view is collected, its ticks
     * and finish callback do nothing.
     */
    public static class RecordCountDownTimer extends CountDownTimer {

        public WeakReference<RecordVoice> mRecordVoiceRef;

        public RecordCountDownTimer(long millisInFuture, long countDownInterval, RecordVoice recordVoice) {
            super(millisInFuture, countDownInterval);
            mRecordVoiceRef = new WeakReference<>(recordVoice);
        }

        @Override
        public void onFinish() {
            RecordVoice recordVoice = mRecordVoiceRef.get();
            if (recordVoice != null) {
                // Reaching the end of duration acts like a manual stop: the state becomes
                // STATE_END, the timer is cancelled and stopRecord is called.
                recordVoice.mState = RecordVoice.STATE_END;
                recordVoice.handlerByState();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            RecordVoice recordVoice = mRecordVoiceRef.get();
            if (recordVoice != null) {
                // millisUntilFinished is the remaining time, which updateProgressAndNowTime turns
                // into elapsed degrees and milliseconds.
                recordVoice.updateProgressAndNowTime(millisUntilFinished);
            }
        }
    }
}
