package com.duowan.kiwi.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * 一排等宽按钮: 每个按钮显示一段文字 (可带左侧图标), tag 为该文字; 按下时缩小, 松开时弹回。
 */
public class SpringButton extends LinearLayout {

    public interface OnButtonClickListener {
        void onButtonClick(View view, int index);
    }

    private static final float PRESSED_SCALE = 0.92f;

    @Nullable
    private OnButtonClickListener listener;

    public SpringButton(Context context) {
        this(context, null);
    }

    public SpringButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpringButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public void setOnButtonClickListener(@Nullable OnButtonClickListener listener) {
        this.listener = listener;
    }

    public void setButtons(String[] texts) {
        setButtons(texts, null);
    }

    /**
     * 重建按钮; imgRes 中为 0 的位置不带图标。
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setButtons(String[] texts, @Nullable int[] imgRes) {
        removeAllViews();
        for (int i = 0; i < texts.length; i++) {
            TextView button = new TextView(getContext());
            button.setText(texts[i]);
            button.setTag(texts[i]);
            button.setGravity(Gravity.CENTER);
            int icon = imgRes != null && i < imgRes.length ? imgRes[i] : 0;
            button.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
            final int index = i;
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onButtonClick(v, index);
                }
            });
            button.setOnTouchListener((v, event) -> {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    v.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(100).start();
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    v.animate().scaleX(1f).scaleY(1f).setDuration(300)
                            .setInterpolator(new OvershootInterpolator()).start();
                }
                return false;
            });
            addView(button, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public void setButtonSelected(int index, boolean selected) {
        View button = getChildAt(index);
        if (button != null) {
            button.setSelected(selected);
        }
    }
}
