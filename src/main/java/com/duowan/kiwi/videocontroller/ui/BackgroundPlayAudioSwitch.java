/*
 * A settings switch that shows and edits the background audio playback flag held by
 * ISPringBoardHelper. The checked state is read from the service when the switch is built and
 * again each time it is attached to a window. Each user toggle first notifies the optional
 * callback, then writes the flag back to the service and reports two analytics events.
 */
package com.duowan.kiwi.videocontroller.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;

import app.core.ServiceCenter2;

public class BackgroundPlayAudioSwitch extends BaseSettingFloatingSwitch {

    public static final String TAG = "BackgroundPlayAudioSwitch";
    public ICallBackForReport callback = null;

    public interface ICallBackForReport {
        void onBackgroundPlayChanged(boolean checked);
    }

    public BackgroundPlayAudioSwitch(Context context) {
        this(context, null);
    }

    public BackgroundPlayAudioSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackgroundPlayAudioSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStatus();
    }

    public void initStatus() {
        // mFloatingSwitch comes from the base class; when it is null, neither the initial state
        // nor the listener is installed.
        if (mFloatingSwitch != null) {
            setChecked(ServiceCenter2.getService(ISPringBoardHelper.class).isBackgroundPlayAudio());
            setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (null != callback) {
                        callback.onBackgroundPlayChanged(isChecked);
                    }
                    ServiceCenter2.getService(ISPringBoardHelper.class).setBackgroundPlayAudio(isChecked);
                    // The same choice is reported twice, once as "1"/"0" for the click and once as
                    // "On"/"Off" for the status.
                    ServiceCenter2.getService(IReportModule.class)
                            .event("Click/My/Set/BackgroundPlay", String.valueOf(isChecked ? 1 : 0));
                    ServiceCenter2.getService(IReportModule.class).event("Status/BackgroundPlay", isChecked ? "On" : "Off");
                }
            });
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Syncing again on attach shows any change made elsewhere while this view was detached.
        setChecked(ServiceCenter2.getService(ISPringBoardHelper.class).isBackgroundPlayAudio());
    }

    /**
     * Only one callback is held; a new one replaces the old, and null turns reporting off.
     */
    public void setCallback(ICallBackForReport callback) {
        this.callback = callback;
    }
}
