package com.duowan.kiwi.accompany.api.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecordVoiceTest {

    private static String label(RecordVoice view, long elapsedMs) {
        view.now_time = elapsedMs;
        view.drawChangeTextTime(new Canvas(), RecordVoice.STATE_BEGIN, 100, 100);
        return view.time_text;
    }

    @Test
    public void theElapsedLabelShowsMinutesAndSecondsOfTheRecording() {
        RecordVoice view = new RecordVoice(RuntimeEnvironment.getApplication());

        assertEquals("00:30", label(view, 30000));
        assertEquals("01:00", label(view, 59600));
    }
}
