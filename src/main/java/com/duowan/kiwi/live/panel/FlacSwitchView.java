/*
 * Row with a title and a FLAC on/off switch whose state mirrors the multi-line module's isOpenFlac
 * flag. It reads the flag once at construction and again each time support is turned on. It hides
 * itself entirely when FLAC isn't supported.
 */
package com.duowan.kiwi.live.panel;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.dallevex.kiwiui.widget.KiwiText;
import com.dallevex.mtp.utils.DensityUtil;

import app.core.ServiceCenter2;

/**
 * flac码率开关
 */

public class FlacSwitchView extends LinearLayout {

    public KiwiText mTitleText;
    public Switch mFlacSwitch;

    public FlacSwitchView(Context context) {
        this(context, null);
    }

    public FlacSwitchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlacSwitchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_flac_switch_view, this, true);
        initViews();
    }

    public final void initViews() {
        mTitleText = findViewById(R.id.title_text);
        mFlacSwitch = findViewById(R.id.flac_switch);
        // The thumb and track setters need API 16, so older devices keep the default look. The 10
        // dp padding is converted to pixels first.
        if (Build.VERSION.SDK_INT >= 16) {
            mFlacSwitch.setThumbResource(R.drawable.flac_switch_thumb);
            mFlacSwitch.setTrackResource(R.drawable.flac_switch_track);
            mFlacSwitch.setThumbTextPadding(DensityUtil.dip2px(BaseApp.gContext, 10));
        }
        refreshFlacSwitchStatus();
    }

    public void setTitleTextColor(int normalColor) {
        mTitleText.setTextColor(normalColor);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        mFlacSwitch.setOnCheckedChangeListener(listener);
    }

    /**
     * Passing false sets the view to GONE and skips the refresh, so the switch keeps its last
     * state until support is turned back on.
     */
    public void setIsSuportFlac(boolean isSuport) {
        setVisibility(isSuport ? VISIBLE : GONE);
        if (isSuport) {
            refreshFlacSwitchStatus();
        }
    }
    /**
     * Switch.setChecked fires the attached OnCheckedChangeListener when the state changes, so a
     * refresh can also notify that listener.
     */
    public void updateFlacSwitchStatus(boolean isOpen) {
        mFlacSwitch.setChecked(isOpen);
    }

    /**
     * Reads the flag from the service on every call rather than caching it. It runs from the
     * constructor path through initViews.
     */
    public final void refreshFlacSwitchStatus() {
        updateFlacSwitchStatus(ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().isOpenFlac());
    }

}
