/*
 * Listens on the app event bus for the end of an audio recording and hands the recorded file to
 * the web page as Base64 text. onStart registers with ArkUtils and onStop unregisters, so
 * onRecordEnd is only delivered between those two calls. Every path calls onChange with the same
 * three keys: status "0" with a duration and the data on success, or "-1" with empty strings
 * otherwise.
 */
package com.duowan.kiwi.hybrid.common.biz.webview;

import android.text.TextUtils;

import com.dallevex.mtp.utils.Base64;
import com.dallevex.mtp.utils.FileUtils;
import com.duowan.ark.util.KLog;
import com.duowan.hybrid.webview.jssdk.base.BaseJsListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;

import app.core.AudioRecorder;
import com.duowan.ark.ArkUtils;
import app.core.MapUtils;
import de.greenrobot.event.Subscribe;

public class AudioRecordEnd extends BaseJsListener
{
    private static final String TAG = "AudioRecordEnd";

    @Override
    public void onStart()
    {
        ArkUtils.register(this);
    }

    @Override
    public void onStop()
    {
        ArkUtils.unregister(this);
    }

    @Subscribe
    public void onRecordEnd(AudioRecorder.RecordEndEvent recordEnd)
    {
        KLog.info(TAG, "record end");
        // A null event or an empty path goes straight to the failure map in the else branch, and
        // no file is touched.
        if (recordEnd != null && !TextUtils.isEmpty(recordEnd.filePath)) {
            FileInputStream is = null;

            try {
                KLog.info(TAG, "transform to base64");

                File audioFile = new File(recordEnd.filePath);
                is = new FileInputStream(audioFile);

                // The buffer is sized from the file length cast to int and filled by a single read
                // call.
                byte[] bytes = new byte[(int) audioFile.length()];

                is.read(bytes);

                String base64 = Base64.encodeToString(bytes);
                HashMap<String, Object> map = new HashMap<String, Object>();
                MapUtils.put(map, "status", "0");
                // Integer division truncates the duration, so 2500 becomes "2" and 999 becomes
                // "0".
                MapUtils.put(map, "duration", (recordEnd.duration / 1000L) + "");
                MapUtils.put(map, "audioData", base64);
                onChange(map);
            } catch (Exception e) {
                KLog.info(TAG, "error:" + e.toString());
                e.printStackTrace();
                HashMap<String, Object> map = new HashMap<String, Object>();
                MapUtils.put(map, "status", "-1");
                MapUtils.put(map, "duration", "");
                MapUtils.put(map, "audioData", "");
                onChange(map);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The recording is deleted in finally, so it is removed whether encoding succeeded
                // or failed.
                FileUtils.removeDirOrFile(new File(recordEnd.filePath));
            }
        } else {
            HashMap<String, Object> map = new HashMap<String, Object>();
            MapUtils.put(map, "status", "-1");
            MapUtils.put(map, "duration", "");
            MapUtils.put(map, "audioData", "");
            onChange(map);
        }
    }
}
