package com.dallevex.live.common.ui.cornerLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.core.RoundCornerHelper;

/**
 * 圆角 / 圆形图片：内容先画进离屏层，再由 RoundCornerHelper 把圆角以外的部分抠掉。
 */
public class CornerImageView extends AppCompatImageView implements ICornerApi {
    public final RoundCornerHelper mHelper = new RoundCornerHelper();

    public CornerImageView(Context context) {
        this(context, null);
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHelper.init(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mHelper.onSizeChanged(w, h, this);
    }

    @Override
    public void draw(Canvas canvas) {
        int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.draw(canvas);
        mHelper.draw(canvas);
        canvas.restoreToCount(count);
    }

    public void setRadius(float radius) {
        mHelper.setRadius(radius);
        invalidate();
    }
}
