package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

/**
 * 带进度的按钮: NORMAL 样式画圆角底色、描边与文字; PROGRESS 样式在底色上按进度 (0~100) 覆盖一段颜色,
 * 被覆盖部分的文字换成覆盖色。配置在 inited 为 true 时立即重绘, 批量设置时可先置 false 最后再 invalidate。
 */
public class KiwiProgressButton extends View {

    public enum Style {
        NORMAL, PROGRESS
    }

    public static final float MAX_PROGRESS = 100f;

    public boolean inited;
    public float progressCurValue;
    public CharSequence text = "";
    public Style buttonStyle = Style.NORMAL;

    public boolean defaultIsGradient;
    public int defaultStrokeWidth;
    public int defaultStrokeColor;
    public int defaultTextColor;
    public int defaultSolidColor;

    public int progressStrokeWidth;
    public int progressStrokeColor;
    public int progressNormalTextColor;
    public int progressCoverTextColor;
    public int progressNormalSolidColor;
    public int progressCoverSolidColor;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public KiwiProgressButton(Context context) {
        this(context, null);
    }

    public KiwiProgressButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KiwiProgressButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokePaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        inited = true;
    }

    private void refresh() {
        if (inited) {
            invalidate();
        }
    }

    public void setText(@Nullable CharSequence text) {
        this.text = text == null ? "" : text;
        if (inited) {
            requestLayout();
        }
        refresh();
    }

    public CharSequence getText() {
        return text;
    }

    public void setTextSize(float px) {
        textPaint.setTextSize(px);
        if (inited) {
            requestLayout();
        }
        refresh();
    }

    public void setButtonStyle(Style style) {
        buttonStyle = style;
        refresh();
    }

    public void setProgressCurValue(float value) {
        progressCurValue = Math.max(0f, Math.min(MAX_PROGRESS, value));
        refresh();
    }

    public float getProgressCurValue() {
        return progressCurValue;
    }

    public void setDefaultIsGradient(boolean gradient) {
        defaultIsGradient = gradient;
        refresh();
    }

    public void setDefaultStrokeWidth(int width) {
        defaultStrokeWidth = width;
        refresh();
    }

    public void setDefaultStrokeColor(@ColorInt int color) {
        defaultStrokeColor = color;
        refresh();
    }

    public void setDefaultTextColor(@ColorInt int color) {
        defaultTextColor = color;
        refresh();
    }

    public void setDefaultSolidColor(@ColorInt int color) {
        defaultSolidColor = color;
        refresh();
    }

    public void setProgressStrokeWidth(int width) {
        progressStrokeWidth = width;
        refresh();
    }

    public void setProgressStrokeColor(@ColorInt int color) {
        progressStrokeColor = color;
        refresh();
    }

    public void setProgressNormalTextColor(@ColorInt int color) {
        progressNormalTextColor = color;
        refresh();
    }

    public void setProgressCoverTextColor(@ColorInt int color) {
        progressCoverTextColor = color;
        refresh();
    }

    public void setProgressNormalSolidColor(@ColorInt int color) {
        progressNormalSolidColor = color;
        refresh();
    }

    public void setProgressCoverSolidColor(@ColorInt int color) {
        progressCoverSolidColor = color;
        refresh();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int textWidth = (int) Math.ceil(textPaint.measureText(text, 0, text.length()));
        int textHeight = (int) Math.ceil(textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top);
        int wantWidth = textWidth + getPaddingLeft() + getPaddingRight() + textHeight * 2;
        int wantHeight = textHeight * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(wantWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(wantHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean progress = buttonStyle == Style.PROGRESS;
        int strokeWidth = progress ? progressStrokeWidth : defaultStrokeWidth;
        float half = strokeWidth / 2f;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        float radius = rect.height() / 2f;

        fillPaint.setShader(null);
        if (progress) {
            fillPaint.setColor(progressNormalSolidColor);
            canvas.drawRoundRect(rect, radius, radius, fillPaint);
            float coverRight = rect.left + rect.width() * progressCurValue / MAX_PROGRESS;
            canvas.save();
            canvas.clipRect(rect.left, rect.top, coverRight, rect.bottom);
            fillPaint.setColor(progressCoverSolidColor);
            canvas.drawRoundRect(rect, radius, radius, fillPaint);
            canvas.restore();
        } else {
            fillPaint.setColor(defaultSolidColor);
            if (defaultIsGradient) {
                fillPaint.setShader(new LinearGradient(rect.left, 0, rect.right, 0,
                        defaultSolidColor, defaultStrokeColor, Shader.TileMode.CLAMP));
            }
            canvas.drawRoundRect(rect, radius, radius, fillPaint);
        }
        if (strokeWidth > 0) {
            strokePaint.setStrokeWidth(strokeWidth);
            strokePaint.setColor(progress ? progressStrokeColor : defaultStrokeColor);
            canvas.drawRoundRect(rect, radius, radius, strokePaint);
        }

        if (TextUtils.isEmpty(text)) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        float centerX = getWidth() / 2f;
        textPaint.setColor(progress ? progressNormalTextColor : defaultTextColor);
        canvas.drawText(text, 0, text.length(), centerX, baseline, textPaint);
        if (progress) {
            // 被进度覆盖的部分用覆盖色重画文字
            canvas.save();
            canvas.clipRect(rect.left, 0, rect.left + rect.width() * progressCurValue / MAX_PROGRESS, getHeight());
            textPaint.setColor(progressCoverTextColor);
            canvas.drawText(text, 0, text.length(), centerX, baseline, textPaint);
            canvas.restore();
        }
    }
}
