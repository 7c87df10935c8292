/*
 * Singleton that switches live playback between normal and voice-only mode and reports how long
 * voice-only mode lasted. Creating the instance binds to IVoiceModule's selected-only-voice state,
 * and each change from that binding calls openOnlyVoice. Turning voice-only on records a start
 * time in startTimeMillis. Turning it off reports the elapsed seconds and clears that field, so
 * every report is paired with one earlier start.
 */
package com.duowan.kiwi.floatingvideo.audioplay;

import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.event.ReportInterface;
import com.duowan.base.report.livestatistic.IHuyaReportModule;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.live.api.voiceplay.IVoiceModule;
import com.duowan.kiwi.livemedia.LivingSession;

import app.core.ServiceCenter2;

public class VoiceHelper {
    public static final String TAG = VoiceHelper.class.getName();
    /**
     * Zero means no voice-only start is pending.
     */
    public long startTimeMillis = 0;
    /**
     * True only between binding and the first callback.
     */
    public boolean mIsFirstBind = false;

    /**
     * Holder class; its field is initialised when first read, which happens on the first
     * getInstance call.
     */
    public static class Holder {
        public static VoiceHelper INSTANCE = new VoiceHelper();
    }

    public final void bindSelectedOnlyVoice() {
        this.mIsFirstBind = true;
        // The instance itself is passed as the binding owner, and the binder receives it as
        // voiceHelper.
        ServiceCenter2.getService(IVoiceModule.class).bindingIsSelectedOnlyVoice(this, new ViewBinder<VoiceHelper, Boolean>() {
            @Override
            public boolean bindView(VoiceHelper voiceHelper, Boolean selected) {
                KLog.info(VoiceHelper.TAG, "VoiceHelper :: isRealNeedVoicePlay :%b,mIsFirstBind :%b", selected, Boolean.valueOf(VoiceHelper.this.mIsFirstBind));
                // On the first bind only an enabled state is applied
                if (!VoiceHelper.this.mIsFirstBind || selected.booleanValue()) {
                    VoiceHelper.this.openOnlyVoice(selected.booleanValue());
                }
                VoiceHelper.this.mIsFirstBind = false;
                return true;
            }
        });
    }

    public static VoiceHelper getInstance() {
        return Holder.INSTANCE;
    }

    public boolean isOnlyVoicePlayOpen() {
        return ServiceCenter2.getService(IVoiceModule.class).hasOpenVoicePlay();
    }

    public final void openOnlyVoice(boolean onlyVoice) {
        KLog.info(TAG, "enter openOnlyVoice, %s", Boolean.valueOf(onlyVoice));
        // With no live session, the mode and the timing stay unchanged.
        if (!LivingSession.getInstance().getLiveTicket().isLiving()) {
            return;
        }
        ServiceCenter2.getService(ILiveComponent.class).getLiveController().toggleAudioAndVideo(onlyVoice);
        if (onlyVoice) {
            recordStartTime();
        } else {
            reportOnlyVoiceDuration();
        }
    }

    public final void recordStartTime() {
        this.startTimeMillis = System.currentTimeMillis();
    }

    public void reportOnlyVoiceDuration() {
        long seconds;
        // Without a recorded start there is no duration to report.
        if (0 != this.startTimeMillis) {
            // Elapsed milliseconds are rounded to whole seconds, for example 2500 ms becomes 2.5
            // and then 3.
            long duration = Math.round(((float) (System.currentTimeMillis() - this.startTimeMillis)) / 1000.0f);
            if (duration > 2147483647L) {
                seconds = 2147483647L;
            } else {
                seconds = duration;
            }
            ServiceCenter2.getService(IHuyaReportModule.class).reportValue(new ReportInterface.ValueReportEvent("Time/OnlyVoice", null, (int) seconds));
        }
        // Runs whether or not anything was reported. After any call startTimeMillis is zero,
        // so nothing is reported until a new start time is recorded.
        this.startTimeMillis = 0;
    }

    /**
     * Private, so Holder creates the only instance, and the binding is set up once when it does.
     */
    private VoiceHelper() {
        bindSelectedOnlyVoice();
    }
}
