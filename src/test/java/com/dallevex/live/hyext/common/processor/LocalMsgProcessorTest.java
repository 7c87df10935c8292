package com.dallevex.live.hyext.common.processor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.duowan.auk.asignal.SignalCenter;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.core.ExtLocalMessage;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalMsgProcessorTest {

    /** Records what would be emitted to the mini-app's JS. */
    static class RecordingProcessor extends LocalMsgProcessor {
        final List<String> emitted = new ArrayList<>();

        RecordingProcessor() {
            super(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        }

        @Override
        public void dispatchJSEvent(String key, Object params) {
            emitted.add(key + "=" + params);
        }
    }

    private RecordingProcessor processor;

    @After
    public void tearDown() {
        if (processor != null) {
            processor.unregisterFromSignals();
        }
    }

    @Test
    public void localMessageReachesOnlyListenersOfTheSameExtension() {
        processor = new RecordingProcessor();
        // what HYExtObserver.onLocalMessage / postLocalMessage do for extension "ext1"
        processor.addEvent(ExtLocalMessage.buildKey("ext1", "score"));
        SignalCenter.send(new ExtLocalMessage(ExtLocalMessage.buildKey("ext1", "score"), "9"));
        SignalCenter.send(new ExtLocalMessage(ExtLocalMessage.buildKey("ext2", "score"), "7"));
        shadowOf(Looper.getMainLooper()).idle();

        List<String> expected = new ArrayList<>();
        expected.add("score=9");
        assertEquals(expected, processor.emitted);

        processor.removeEvent(ExtLocalMessage.buildKey("ext1", "score"));
        SignalCenter.send(new ExtLocalMessage(ExtLocalMessage.buildKey("ext1", "score"), "10"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(expected, processor.emitted);
    }
}
