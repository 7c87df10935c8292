/*
 * Lets web pages record audio through the JS module "HYAudioRecord", using the shared
 * AudioRecorder. startAudioRecord requests audio permission and starts recording. stopAudioRecord
 * and cancelAudioRecord stop or cancel the recorder and then release it. A finished recording
 * arrives on the event bus as a RecordEndEvent, and onRecordEnd reads the file and sends it to the
 * page Base64-encoded, with its duration, as AUDIO_RECORD_END. It then deletes the file. Bus
 * registration happens on the first start and holds until unregister resets the flag. A permission
 * denial shows a dialog that can retry the request or open the app settings.
 */
package com.duowan.kiwi.hybrid.common.biz.webview.modules;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.PermissionUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.hybrid.webview.jssdk.utils.WrapUtils;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsEmitterModule;
import com.dallevex.mtp.utils.Base64;
import com.dallevex.mtp.utils.FileUtils;
import com.dallevex.permissions.Action;

import de.greenrobot.event.Subscribe;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.AudioRecorder;
import app.core.JsCallbackUtils;
import app.core.MapUtils;
import app.core.PermissionFacade;

public class HYWebAudioRecord extends BaseJsEmitterModule {


    public static final String TAG = "StartAudioRecord";

    public static final String EVENT_ID_AUDIO_RECORD_END = "AUDIO_RECORD_END";
    /**
     * Keeps bus registration to one per module until unregister clears it; without it, each start
     * would register again.
     */
    public boolean alreadyRegisted = false;

    @JsApi(compatible = true)
    public void startAudioRecord(Object params, final JsCallback jsCallback) {
        if (!alreadyRegisted) {
            ArkUtils.register(this);
            alreadyRegisted = true;
        }
        // Cancel and prepare run before permission is known, so an earlier session is cancelled
        // and the recorder prepared even if permission is then denied.
        AudioRecorder.getInstance().cancel();
        AudioRecorder.getInstance().prepare();

        // The reply carries only "code": 0 wrapped with "ok" when recording starts, 1 wrapped with
        // "fail" when permission is refused.
        final Map result = new HashMap(3);

        KLog.info(TAG, "start gettting Permission");
        // The callback may run much later, after the dialog. If the web view or its context is
        // null, checkAudioPermission does nothing and the page gets no reply.
        checkAudioPermission(new PermissionCallback() {
            @Override
            public void onCallback(boolean isSuccess) {
                if (isSuccess) {
                    KLog.info(TAG, "has Permission");
                    AudioRecorder.getInstance().start();

                    if (ArkValue.isTestEnv()) {
                        ToastUtil.showToast("开始录音");
                    }
                    MapUtils.put(result, "code", 0);
                    JsCallbackUtils.succeed(jsCallback, WrapUtils.wrap(result, "ok"));
                } else {
                    KLog.info(TAG, "has not Permission");
                    MapUtils.put(result, "code", 1);
                    JsCallbackUtils.fail(jsCallback, WrapUtils.wrap(result, "fail"));
                }
            }
        });
    }

    @JsApi(compatible = true)
    public void stopAudioRecord(Object params) {
        // Stop ends the recording and release frees the recorder; cancelAudioRecord differs only
        // in calling cancel instead of stop.
        AudioRecorder.getInstance().stop();
        AudioRecorder.getInstance().release();
        if (ArkValue.isTestEnv()) {
            ToastUtil.showToast("停止录音");
        }
    }

    @JsApi(compatible = true)
    public void cancelAudioRecord(Object params) {
        AudioRecorder.getInstance().cancel();
        AudioRecorder.getInstance().release();
        if (ArkValue.isTestEnv()) {
            ToastUtil.showToast("取消录音");
        }
    }

    @Override
    public List<String> getCompatiableEventIds() {
        // AUDIO_RECORD_END is the only event id this emitter declares, and the only one
        // onRecordEnd sends.
        return Arrays.asList(EVENT_ID_AUDIO_RECORD_END);
    }

    @Subscribe
    public void onRecordEnd(AudioRecorder.RecordEndEvent eventRecordEnd) {
        KLog.info(TAG, "record end");
        AudioRecorder.getInstance().release();
        InputStream is = null;
        File file = null;

        try {
            // With an empty path no File is made, so no event of either kind reaches the page.
            if (!TextUtils.isEmpty(eventRecordEnd.filePath)) {
                file = new File(eventRecordEnd.filePath);
            }

            if (eventRecordEnd != null && file != null) {
                KLog.info(TAG, "transform to base64");
                is = new FileInputStream(file);
                // The buffer is sized from the file length and filled with a single read call.
                byte[] data = new byte[(int) file.length()];
                is.read(data);
                String strBase64 = Base64.encodeToString(data);
                Map resultBody = new HashMap();
                MapUtils.put(resultBody, "status", "0");
                // The duration is divided by 1000 and sent as text; with an integer field, 3500
                // becomes "3".
                MapUtils.put(resultBody, "duration", eventRecordEnd.duration / 1000 + "");
                MapUtils.put(resultBody, "audioData", strBase64);
                onChanged(EVENT_ID_AUDIO_RECORD_END, resultBody);
            }

        } catch (Exception e) {
            KLog.info(TAG, "error:" + e.toString());
            e.printStackTrace();

            // The failure event (status "-1", empty duration and data) is sent only when a File
            // object was created, so the page hears about read or encode errors.
            if (file != null) {
                Map errorResultBody = new HashMap();
                MapUtils.put(errorResultBody, "status", "-1");
                MapUtils.put(errorResultBody, "duration", "");
                MapUtils.put(errorResultBody, "audioData", "");
                onChanged(EVENT_ID_AUDIO_RECORD_END, errorResultBody);
            }
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs on success and on failure alike, so the recording file does not outlive this
            // event.
            FileUtils.removeDirOrFile(new File(eventRecordEnd.filePath));
            KLog.info(TAG, "delete file success, filePath: " + eventRecordEnd.filePath);
        }
    }

    @Override
    public String getName() {
        return "HYAudioRecord";
    }

    @Override
    public void unregister() {
        super.unregister();
        ArkUtils.unregister(this);
        alreadyRegisted = false;
    }


    /**
     * Requests AUDIO_PERMISSIONS at runtime. If they are granted, it reports success. If they are
     * denied, it shows a dialog whose outcome decides between failure, retrying, or opening the
     * app settings.
     */
    final void checkAudioPermission(final PermissionCallback callback) {
        IHYWebView webView = this.getWebView();
        if (webView != null && webView.getContext() != null) {
            final Context context = webView.getContext();

            PermissionFacade.with(context)
                    .runtime()
                    .request(PermissionUtils.AUDIO_PERMISSIONS)
                    .onGranted(new Action<Void>() {
                        @Override
                        public void onAction(Void data) {
                            callback.onCallback(true);
                        }
                    })
                    .onDenied(new Action<Void>() {
                        @Override
                        public void onAction(@Nullable Void data) {
                            KiwiAlert.Builder builder = new KiwiAlert.Builder(context);
                            builder.setMessage(2131825635);
                            builder.setNegativeButton(2131821197);
                            builder.setPositiveButton(2131822085);
                            builder.setOnClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // -1 is DialogInterface.BUTTON_POSITIVE. Positive leads to app
                                    // settings plus a failure report when the system will no
                                    // longer ask, otherwise to a recursive request. Any other
                                    // button reports failure.
                                    if (which == -1) {
                                        if (!PermissionFacade.with(context).runtime().canRequestAgain(PermissionUtils.AUDIO_PERMISSIONS)) {
                                            if (context instanceof Activity) {
                                                // Settings can only be opened from an Activity
                                                // context; otherwise only the failure is reported.
                                                PermissionUtils.openAppDetailsSettings((Activity) context, 9904);
                                            }
                                            callback.onCallback(false);
                                        } else {
                                            HYWebAudioRecord.this.checkAudioPermission(callback);
                                        }
                                    } else {
                                        callback.onCallback(false);
                                    }
                                }
                            });
                            builder.show();
                        }
                    })
                    .start();
        }

    }

    /**
     * Receives the single yes-or-no outcome of the permission flow.
     */
    public interface PermissionCallback {
        void onCallback(boolean isSuccess);
    }
}
