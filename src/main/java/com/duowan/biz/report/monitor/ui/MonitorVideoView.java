/*
 * Draws stacked line graphs, one band per integer key, and the key is also the line colour.
 * Samples are gathered in mLineTempData, and mDataMove pushes them once per MoveFrequency ms into
 * each key's CycleBuffter in mDataList, with -1 marking a tick that had no sample. Every
 * UpdateFrequency ms, mUpdate rebuilds each Path in mLines from its buffer through transform and
 * asks for a redraw. Both runnables reschedule themselves on one static background handler. onDraw
 * strokes each path and draws its label from mLables.
 */
package com.duowan.biz.report.monitor.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.thread.ThreadUtils;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import app.core.ArrayUtils2;
import app.core.MapUtils;
import app.core.MathUtils2;

/**
 * 绘制线框的view。
 */
public class MonitorVideoView extends View {

    /**
     * Milliseconds between buffer shifts (MoveFrequency) and between path rebuilds
     * (UpdateFrequency).
     */
    public static int MoveFrequency = 1000;
    public static int UpdateFrequency = 500;

    /**
     * Static, so every instance shares the same background thread.
     */
    public static Handler mHandler;

    //横向可显示的数据点个数
    public int mXScale = 1000;
    //纵向数据的最大值
    public int mYScale = 100;

    public int mWidth;
    public int mHeight;

    /**
     * Pixel gap added between stacked bands.
     */
    public int mLinePadding = 3;

    public Rect mBounds = new Rect();
    public Paint mPaint = new Paint();

    /**
     * These are TreeMaps, so keys come out in ascending order in both transform and onDraw; that
     * keeps a key's band index the same for its line and its label.
     */
    public Map<Integer, String> mLables = new TreeMap<>();
    public Map<Integer, Path> mLines = new TreeMap<>();

    //收集一段时间内的数据，然后填充到mDataList
    public Map<Integer, Integer> mLineTempData = new TreeMap<>();
    /**
     * For each key, one ring buffer in which index 0 is the newest sample.
     */
    public Map<Integer, CycleBuffter<Integer>> mDataList = new TreeMap<>();

    public Runnable mDataMove = new Runnable() {
        @Override
        @SuppressLint("AvoidExMethodDefaultNull")
        public void run() {
            // Every key in mLineTempData moves forward one slot per tick, using -1 when nothing
            // arrived, so all timelines stay in step. The pending value is reset to -1 after it is
            // consumed, and keys with no buffer are skipped.
            Set<Integer> keys = MapUtils.keySet(mLineTempData);
            if (keys != null) {
                for (Integer key : keys) {
                    CycleBuffter<Integer> buffter = MapUtils.get(mDataList, key, null);
                    if (buffter == null) {
                        continue;
                    }
                    Integer temp = MapUtils.get(mLineTempData, key, -1);
                    if (temp >= 0) {
                        buffter.add(temp);
                        MapUtils.put(mLineTempData, key, -1);
                    } else {
                        buffter.add(-1);
                    }
                }
            }
            getMonitorHandler().postDelayed(this, MoveFrequency);
        }
    };

    public Runnable mUpdate = new Runnable() {
        @Override
        public void run() {
            transform();
            // postInvalidate is used because this runs on the handler thread, not the UI thread.
            postInvalidate();
            getMonitorHandler().postDelayed(this, UpdateFrequency);
        }
    };

    public MonitorVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonitorVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Created on first use and then kept for the life of the process.
     */
    public static Handler getMonitorHandler() {
        if (mHandler == null) {
            mHandler = ThreadUtils.newThreadHandler("MonitorView", 10);
        }
        return mHandler;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int idx = 0;
        // Splits the height into equal bands; max with 1 avoids dividing by zero. For example,
        // 300px with 3 keys gives bands of 100.
        float lineHeight = mHeight * 1.0f / MathUtils2.max(mDataList.size(), 1);
        Set<Integer> keys = MapUtils.keySet(mLines);
        if (keys != null) {
            for (Integer key : keys) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setAntiAlias(true);
                // The key is used directly as an ARGB colour.
                mPaint.setColor(key);

                Path line = MapUtils.get(mLines, key, null);
                if (line != null) {
                    canvas.drawPath(line, mPaint);
                }
                // A missing label draws as an empty string.
                drawLabel(canvas, MapUtils.get(mLables, key, ""), idx++, lineHeight);
            }
        }
    }

    /**
     * 绘制label 标签。
     */
    public final void drawLabel(Canvas canvas, String label, int idx, float lineHeight) {
        // Labels are right-aligned, with the baseline raised one band per index. For example,
        // width 400, text 40x12, height 300, lineHeight 100 and idx 1 give the point (360,188).
        // reset then clears the paint, so each pass of onDraw sets the style again.
        mPaint.setStrokeWidth(1);
        mPaint.setTextSize(15);

        mPaint.getTextBounds(label, 0, label.length(), mBounds);
        canvas.drawText(label, mWidth - mBounds.width(), mHeight - mBounds.height() - lineHeight * idx, mPaint);
        mPaint.reset();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Takes the spec sizes, not the final measured size, for use by transform and onDraw.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void transform() {
        int count = mDataList.size();
        // baseWidth is pixels per sample, baseHeight is pixels per band, and dataBase is pixels
        // per value unit. For example, width 1000 with mXScale 1000 gives 1px per sample; height
        // 300 with 3 keys gives 100; mYScale 100 gives 1px per unit.
        float baseWidth = mWidth * 1.0f / MathUtils2.max(mXScale, 1);
        float baseHeight = mHeight * 1.0f / MathUtils2.max(count, 1);
        float dataBase = baseHeight * 1.0f / MathUtils2.max(mYScale, 1);

        Set<Integer> keys = MapUtils.keySet(mDataList);
        if (keys == null) {
            return;
        }
        int idx = 0;
        for (Integer key : keys) {
            CycleBuffter<Integer> buffter = MapUtils.get(mDataList, key, null);
            if (buffter == null) {
                continue;
            }
            Path path = MapUtils.get(mLines, key, null);
            if (path != null) {
                path.reset();

                boolean start = false;
                int size = buffter.size();
                // The newest sample is placed at the right edge and older ones go left, each band
                // raised by (mLinePadding+baseHeight)*idx. For example, i=10, data 50 and idx 1
                // give x=990 and y=300-50-103=147.
                for (int i = 0; i < size; i++) {
                    Integer data = buffter.get(i);
                    // Negative gap markers add no point; the path starts with moveTo at the first
                    // real sample and then joins across gaps with lineTo.
                    if (data >= 0) {
                        if (start) {
                            path.lineTo(mWidth - i * baseWidth, mHeight - data * dataBase - (mLinePadding + baseHeight) * idx);
                        } else {
                            start = true;
                            path.moveTo(mWidth - i * baseWidth, mHeight - data * dataBase - (mLinePadding + baseHeight) * idx);
                        }
                    }
                }
            }
            // The index grows even when a key has no Path, so band positions follow key order in
            // mDataList.
            idx++;
        }

    }

    public void addLinePoint(String label, int color, int value) {
    }

    /**
     * A fixed-capacity ring buffer that overwrites the oldest item once full.
     */
    public static class CycleBuffter<T> {
        public Object[] items;
        public int current;
        public int size;

        public CycleBuffter(int capacity) {
            if (capacity <= 0) {
                ArkUtils.crashIfDebug("LintAutoFix", new IllegalArgumentException());
                return;
            }

            items = new Object[capacity];
        }

        public void add(T t) {
            // current is the next slot to write and wraps to 0 at capacity; size grows until it
            // reaches capacity.
            ArrayUtils2.set(items, current++, t);
            if (current >= items.length) {
                current = 0;
            }
            if (size < items.length) {
                size++;
            }
        }

        public T get(int idx) {
            if (idx > size - 1) {
                return null;
            }

            // Counts back from the newest item. For example, with capacity 4 after adding 1 to 6,
            // items holds [5,6,3,4] and current is 2, so get(0) reads slot 1 (6) and get(2) wraps
            // -1 to slot 3 (4).
            int realIndex = current - idx - 1;
            if (realIndex < 0) {
                realIndex += size;
            }

            return (T) ArrayUtils2.get(items, realIndex, 1);
        }

        public int size() {
            return size;
        }
    }
}
