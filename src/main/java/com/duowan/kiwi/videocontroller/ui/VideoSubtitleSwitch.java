/*
 * Shows a subtitle on/off switch only while subtitles are enabled in KiwiVideoUtil, and starts it
 * from the stored checked state. Each toggle first notifies the optional report callback, then
 * saves the new state back to KiwiVideoUtil.
 */
package com.duowan.kiwi.videocontroller.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.core.KiwiVideoUtil;

public class VideoSubtitleSwitch extends BaseSettingFloatingSwitch {

    public static final String TAG = "VideoSubtitleSwitch";

    public interface ICallBackForReport {
        void onSubtitleSwitched(boolean isOpen);
    }

    public ICallBackForReport callback = null;

    public void setCallback(ICallBackForReport callback) {
        this.callback = callback;
    }

    public VideoSubtitleSwitch(Context context) {
        this(context, null);
    }

    public VideoSubtitleSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoSubtitleSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initStatus();
    }

    /**
     * The checked state is set before the listener is attached, so seeding it neither calls the
     * callback nor saves it again.
     */
    public void initStatus() {
        setVisibility(KiwiVideoUtil.subtitleEnabled ? View.VISIBLE : View.GONE);
        // mFloatingSwitch is inherited; when it is null, only the visibility is applied and no
        // listener is attached.
        if (null != mFloatingSwitch) {
            setChecked(KiwiVideoUtil.isSubtitleCheckEnabled());
            // 添加事件
            setOnCheckedChangeListener((compoundButton, isChecked) -> {
                if (callback != null) {
                    callback.onSubtitleSwitched(isChecked);
                }
                KiwiVideoUtil.setSubtitleCheckState(isChecked);
            });
        }
    }
}
