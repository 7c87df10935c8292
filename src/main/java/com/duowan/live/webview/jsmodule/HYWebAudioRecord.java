/*
 * Exposes microphone recording to web pages as a JS module. startAudioRecord stores the caller's
 * JsCallback and asks for the record-audio runtime permission. Once it is granted, the module
 * lazily creates one H5AudioRecordHelper, with itself as the callback, and starts a delayed
 * recording. Start outcomes go back through the stored callback as a code: 0 started, -1
 * permission denied, -2 failed or timed out with no data. The finished audio is emitted as base64
 * on the AUDIO_RECORD_END event, either by stopAudioRecord or by the helper's timeout. Recording
 * is cancelled on request or when the page-close event arrives, and unregister releases the
 * helper.
 */
package com.duowan.live.webview.jsmodule;

import android.Manifest;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.NoProguard;
import com.duowan.auk.signal.IASlot;
import app.core.ToastUtil3;
import com.duowan.auk.util.L;
import com.duowan.live.common.webview.jssdk.utils.WrapUtils;
import com.duowan.live.webview.utils.H5AudioRecordHelper;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsEmitterModule;
import com.dallevex.permissions.Action;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.HyWebCloseEvent;
import app.core.JsCallbackHelper;
import app.core.MapUtils2;
import app.core.PermissionFacade;

/**
 * Audio record wrapper. Start recording via {@link HYWebAudioRecord#startAudioRecord}, then
 * wait for the {@link #EVENT_ID_AUDIO_RECORD_END} event, which carries the recorded audio as base64.
 * {@link HYWebAudioRecord#cancelAudioRecord} cancels the recording.
 **/
public class HYWebAudioRecord extends BaseJsEmitterModule implements H5AudioRecordHelper.H5AudioRecordCallback {
    public static final String TAG = "HYWebAudioRecord";
    public static final String EVENT_ID_AUDIO_RECORD_END = "AUDIO_RECORD_END";
    /**
     * Created on the first granted start and reused afterwards; while null, stop only logs and
     * cancel does nothing.
     */
    public H5AudioRecordHelper mAudioRecordHelper;
    /**
     * Callback of the latest startAudioRecord call; setStatus reports to it, and it is set to null
     * once an end event has been emitted.
     */
    public JsCallback mCallback;

    @Override
    public String getName() {
        return "HYAudioRecord";
    }

    /**
     * 录音结束
     */
    public static class AudioRecordEndCallback implements NoProguard {
        // 0  -- success
        // -1 -- no record available on stop
        public int status;

        /**
         * Duration as reported by the helper's RecordEvent; 0 when status is -1.
         */
        public int duration;

        /**
         * Base64 text of the recorded buffer, or an empty string when status is -1.
         */
        public String audioData;

        public AudioRecordEndCallback(int status, String audioData, int duration) {
            this.audioData = audioData;
            this.status = status;
            this.duration = duration;
        }
    }

    @Override
    public List<String> getCompatiableEventIds() {
        // AUDIO_RECORD_END is the only event id this module declares.
        return Collections.singletonList(EVENT_ID_AUDIO_RECORD_END);
    }

    @JsApi(compatible = true)
    public void startAudioRecord(Object param, final JsCallback callback) {
        L.info(TAG, "startAudioRecord");
        // Stored before the asynchronous permission request so that the grant/deny actions and the
        // later helper callbacks report to this caller; a second start replaces an earlier
        // callback.
        mCallback = callback;
        startAudioRecord();
    }

    @JsApi(compatible = true)
    public void stopAudioRecord(Object param) {
        stopAudioRecord();
    }

    @JsApi(compatible = true)
    public void cancelAudioRecord(Object param){
        cancelAudioRecord();
    }

    /**
     *
     * 在页面关闭的时候应该把语音录制停止
     */
    @IASlot
    public void onHyWebClose(HyWebCloseEvent event) {
        // Uses cancel rather than stop, so this module itself emits no AUDIO_RECORD_END when the
        // page closes.
        cancelAudioRecord();
    }

    @Override
    public void register() {
        super.register();
        // Subscribes to the event bus so the @IASlot onHyWebClose receives close events;
        // unregister removes the subscription again.
        ArkUtils.register(this);
    }

    @Override
    public void unregister() {
        super.unregister();
        ArkUtils.unregister(this);
        if (mAudioRecordHelper != null) {
            mAudioRecordHelper.release();
        }
    }

    private void cancelAudioRecord(){
        if (mAudioRecordHelper != null) {
            mAudioRecordHelper.cancelRecord();
        }
    }

    private void stopAudioRecord() {
        if(mAudioRecordHelper == null){
            L.info(TAG, " stopAudioRecord,but mAudioRecordHelper is null!");
            return;
        }
        L.info(TAG, " stopAudioRecord");
        // A null RecordEvent means there was nothing to hand over; that case is emitted as status
        // -1 with empty data.
        H5AudioRecordHelper.RecordEvent recordEvent = mAudioRecordHelper.stopRecord();
        if (recordEvent != null) {
            String audioData = H5AudioRecordHelper.Companion.base64Converter(recordEvent.getBuffer());
            onChanged(EVENT_ID_AUDIO_RECORD_END,new AudioRecordEndCallback(0, audioData, recordEvent.getDuration()));
            // Cleared so the finished request no longer receives status reports.
            mCallback = null;
            // Logs the size in kilobytes, e.g. a 51200-byte buffer logs 50.0k.
            L.info(TAG, "  stopAudioRecord record success buffer length " + (recordEvent.getBuffer().length * 1.0f / 1024.0f) + "k");
        } else {
            onChanged(EVENT_ID_AUDIO_RECORD_END,new AudioRecordEndCallback(-1, "",0));
            mCallback = null;
        }
    }

    private void startAudioRecord() {
        // Recording starts only from the grant action; the deny action shows a toast and reports
        // code -1 to the stored callback.
        PermissionFacade.with(ArkValue.gContext)
                .runtime()
                .request(Manifest.permission.RECORD_AUDIO)
                .strict(false)
                .onGranted(new Action<Void>() {
                    @Override
                    public void onAction(@Nullable Void data) {
                        reallyStartAudioRecord();
                    }
                })
                .onDenied(new Action<Void>() {
                    @Override
                    public void onAction(@Nullable Void data) {
                        ToastUtil3.show(R.string.webapp_open_microphone);
                        setStatus(-1);
                    }
                })
                .start();
    }

    private void reallyStartAudioRecord() {
        // Reuses an existing helper so repeated starts share one recorder and one callback
        // registration.
        H5AudioRecordHelper audioRecordHelper = mAudioRecordHelper;
        if (audioRecordHelper == null) {
            audioRecordHelper = new H5AudioRecordHelper();
            audioRecordHelper.setCallback(HYWebAudioRecord.this);
            mAudioRecordHelper = audioRecordHelper;
        }
        // No start result is returned here; the outcome reaches the page through onRecord or
        // onTimeout below.
        audioRecordHelper.startRecordDelay();
    }

    private void setStatus(int status) {
        // Builds {code: status} wrapped with message ok, so the outcome is carried by the code,
        // not by a failure call.
        Map<String, Object> dataMap = new HashMap<>();
        MapUtils2.put(dataMap, "code", status);
        JsCallbackHelper.callSuccess(mCallback, WrapUtils.wrap(dataMap, "ok"));
    }

    @Override
    public void onRecord(boolean isSuccess) {
        if(isSuccess) {
            // Success reports 0 and failure reports -2, both on the start callback.
            setStatus(0);
        } else {
            setStatus(-2);
        }
    }

    @Override
    public void onTimeout(@Nullable H5AudioRecordHelper.RecordEvent bufferEvent) {
        if (bufferEvent != null) {
            String audioData = H5AudioRecordHelper.Companion.base64Converter(bufferEvent.getBuffer());
            onChanged(EVENT_ID_AUDIO_RECORD_END, new AudioRecordEndCallback(0, audioData, bufferEvent.getDuration()));
            mCallback = null;
        } else {
            setStatus(-2);
        }
    }

}
