/*
 * A settings row whose switch shows and changes the background-audio-playback flag held by the
 * ISPringBoardHelper service. Every constructor chains to the three-argument one, which calls
 * initStatus once the superclass has inflated the row. initStatus copies the stored flag into the
 * switch before it attaches its listener, so that first setChecked neither writes the flag back
 * nor sends reports.
 */
package com.duowan.kiwi.videoview.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;

import app.core.ServiceCenter2;

public class BackgroundPlayAudioSwitch extends BaseSettingFloatingSwitch {

    public static final String TAG = "BackgroundPlayAudioSwitch";

    /**
     * Optional hook that gets the new value on each toggle, before the flag is stored and the
     * reports are sent.
     */
    public ICallBackForReport callback = null;

    public interface ICallBackForReport {
        void onBackgroundPlayChanged(boolean isOpen);
    }

    public void initStatus() {
        // When the inflated layout has no switch, nothing is set and no listener is attached.
        if (mFloatingSwitch == null) {
            return;
        }
        boolean isOpen = ServiceCenter2.getService(ISPringBoardHelper.class).isBackgroundPlayAudio();
        setChecked(isOpen);

        // Each toggle notifies the callback, stores the new value in the service and sends two
        // report events. The first event carries 1 or 0, and the second carries "On" or "Off".
        setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (callback != null) {
                    callback.onBackgroundPlayChanged(isChecked);
                }
                ServiceCenter2.getService(ISPringBoardHelper.class).setBackgroundPlayAudio(isChecked);
                ServiceCenter2.getService(IReportModule.class).event("Click/My/Set/BackgroundPlay", String.valueOf(isChecked ? 1 : 0));
                ServiceCenter2.getService(IReportModule.class).event("Status/BackgroundPlay", isChecked ? "On" : "Off");
            }
        });
    }

    public void setCallback(ICallBackForReport callback) {
        this.callback = callback;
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


}
