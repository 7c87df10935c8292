/*
 * Row view that pairs a title with a floating switch. A click throttle gates the switch's toggles.
 * Callers set the title color, attach a checked-change listener and push the on/off state in.
 */
package com.duowan.kiwi.live.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.duowan.kiwi.ui.widget.switchs.BaseFloatingSwitch;
import com.dallevex.kiwiui.widget.KiwiText;

import app.core.ClickThrottle;

public class EnhanceSwitchView extends LinearLayout {
    public KiwiText mTitleText;
    public BaseFloatingSwitch mSwitch;
    /**
     * Consulted on each toggle attempt through the switch's intercept listener set in initViews.
     */
    public ClickThrottle mClickInterval = new ClickThrottle(1000, 0x101);

    public EnhanceSwitchView(Context context) {
        this(context, null);
    }

    public EnhanceSwitchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnhanceSwitchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL);
        // Passing true for attachToRoot makes this LinearLayout the parent of the inflated views,
        // so the lookups in initViews find them straight away.
        LayoutInflater.from(context).inflate(R.layout.layout_enhance_switch_view, this, true);
        initViews();
    }

    /**
     * Declared final, so the version called from the constructor can't be replaced by a subclass.
     */
    public final void initViews() {
        mTitleText = findViewById(R.id.title_text);
        mSwitch = findViewById(R.id.switch_view);
        // 点击间隔未到时拦截开关切换
        mSwitch.setInterceptListener(() -> !mClickInterval.isClickAllowed());
    }

    public void setTitleTextColor(int normalColor) {
        mTitleText.setTextColor(normalColor);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        mSwitch.setOnCheckedChangeListener(listener);
    }

    public void updateSwitchStatus(boolean isOpen) {
        mSwitch.setChecked(isOpen);
    }
}
