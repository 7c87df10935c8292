package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 分段选择的 SeekBar: 进度即段的序号 (0..max), 每段位置画一个刻度点。
 */
public class SegmentSeekBar extends AppCompatSeekBar {

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SegmentSeekBar(Context context) {
        this(context, null);
    }

    public SegmentSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.seekBarStyle);
    }

    public SegmentSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tickPaint.setColor(0x66FFFFFF);
    }

    /**
     * 当前选中的段 (0 起)。
     */
    public int getSegmentProgress() {
        return getProgress();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int max = getMax();
        if (max <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float cy = getHeight() / 2f;
        float radius = getHeight() / 10f;
        for (int i = 0; i <= max; i++) {
            canvas.drawCircle(left + width * i / max, cy, radius, tickPaint);
        }
    }
}
