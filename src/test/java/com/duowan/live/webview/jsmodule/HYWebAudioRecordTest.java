package com.duowan.live.webview.jsmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.util.Base64;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.dallevex.hybrid.webview.jssdk.JsCallbackHandler;
import com.dallevex.hybrid.webview.jssdk.JsCallbackWrap;
import com.dallevex.hybrid.webview.jssdk.base.JsModuleHolder;
import com.dallevex.hybrid.webview.jssdk.base.OnJsEventChange;
import com.duowan.live.webview.utils.H5AudioRecordHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.H5AudioRecordStartEvent;
import app.core.H5AudioRecordStopEvent;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYWebAudioRecordTest {

    /** Receives the recording events the way the live media manager does. */
    public static class RecordSlots {
        final List<Object> events = new ArrayList<>();

        @IASlot(executorID = 1)
        public void onH5AudioRecordStart(H5AudioRecordStartEvent event) {
            events.add(event);
        }

        @IASlot(executorID = 1)
        public void onH5AudioRecordStop(H5AudioRecordStopEvent event) {
            events.add(event);
        }
    }

    private final RecordSlots slots = new RecordSlots();
    private final HYWebAudioRecord module = new HYWebAudioRecord();

    @After
    public void tearDown() {
        ArkUtils.unregister(slots);
        module.unregister();
    }

    @Test
    public void pageRecordingPausesTheLiveCaptureUntilItIsCancelled() throws Throwable {
        Application app = RuntimeEnvironment.getApplication();
        ArkValue.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ArkUtils.register(slots);
        // the js bridge's module holder, as the web view's module manager builds it for an emitter
        JsModuleHolder holder = new JsModuleHolder(module, new JsCallbackHandler() {
            @Override
            public void onCallback(JsCallbackWrap callbackWrap, int code, Object data) {
            }
        });
        module.register();

        holder.invoke("startAudioRecord", new HashMap<String, Object>(), new JsCallbackWrap("cb1", false));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, slots.events.size());
        assertEquals(H5AudioRecordStartEvent.class, slots.events.get(0).getClass());

        holder.invoke("cancelAudioRecord", new HashMap<String, Object>(), new JsCallbackWrap("cb2", false));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, slots.events.size());
        assertEquals(H5AudioRecordStopEvent.class, slots.events.get(1).getClass());
    }

    @Test
    public void recordingStoppedByTheTimeLimitReachesThePageWithItsAudio() throws Throwable {
        Application app = RuntimeEnvironment.getApplication();
        ArkValue.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        final List<Object> started = new CopyOnWriteArrayList<>();
        final List<Object> ends = new CopyOnWriteArrayList<>();
        JsModuleHolder holder = new JsModuleHolder(module, new JsCallbackHandler() {
            @Override
            public void onCallback(JsCallbackWrap callbackWrap, int code, Object data) {
                started.add(data);
            }
        });
        module.setCallback(new OnJsEventChange() {
            @Override
            public void onChange(String eventId, Object eventData) {
                ends.add(eventData);
            }
        });
        holder.on(HYWebAudioRecord.EVENT_ID_AUDIO_RECORD_END, null);
        module.register();

        holder.invoke("startAudioRecord", new HashMap<String, Object>(), new JsCallbackWrap("cb1", false));
        shadowOf(Looper.getMainLooper()).idle();
        // the recorder starts 100 ms later on a worker thread and then answers the page
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        for (int i = 0; i < 100 && started.isEmpty(); i++) {
            Thread.sleep(50);
        }
        // what the microphone wrote into the recorder's output file
        Field path = H5AudioRecordHelper.class.getDeclaredField("filePath");
        path.setAccessible(true);
        byte[] audio = {1, 2, 3, 4};
        try (FileOutputStream out = new FileOutputStream(new File((String) path.get(module.mAudioRecordHelper)))) {
            out.write(audio);
        }

        // nobody stops it: the helper stops on its own after 100 s
        ShadowSystemClock.advanceBy(Duration.ofSeconds(100));
        for (int i = 0; i < 100 && ends.isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertFalse(ends.isEmpty());
        HYWebAudioRecord.AudioRecordEndCallback end = (HYWebAudioRecord.AudioRecordEndCallback) ends.get(0);
        assertEquals(0, end.status);
        assertEquals(Base64.encodeToString(audio, Base64.DEFAULT), end.audioData);
    }
}
