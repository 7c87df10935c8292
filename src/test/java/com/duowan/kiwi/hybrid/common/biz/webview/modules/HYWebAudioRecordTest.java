package com.duowan.kiwi.hybrid.common.biz.webview.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.dallevex.mtp.utils.Base64;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.AudioRecorder;

/** A page's recording: once started, the recorder's end reaches the page as AUDIO_RECORD_END with the audio as Base64, and the file is removed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYWebAudioRecordTest {

    @Test
    public void recordEndReachesSubscribedPageAsBase64() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        HYWebAudioRecord module = new HYWebAudioRecord();
        List<Object[]> events = new ArrayList<>();
        module.setCallback((eventId, data) -> events.add(new Object[]{eventId, data}));
        module.on("HYAudioRecord.AUDIO_RECORD_END", null);
        module.startAudioRecord(null, null);

        File file = new File(app.getCacheDir(), "rec.aac");
        byte[] audio = {1, 2, 3, 4, 5};
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(audio);
        }
        try {
            ArkUtils.send(new AudioRecorder.RecordEndEvent(file.getAbsolutePath(), 2500));
        } finally {
            ArkUtils.unregister(module);
        }

        assertEquals(1, events.size());
        assertEquals("HYAudioRecord.AUDIO_RECORD_END", events.get(0)[0]);
        Map<?, ?> body = (Map<?, ?>) events.get(0)[1];
        assertEquals("0", body.get("status"));
        assertEquals("2", body.get("duration"));
        assertEquals(Base64.encodeToString(audio), body.get("audioData"));
        assertFalse(file.exists());
    }
}
