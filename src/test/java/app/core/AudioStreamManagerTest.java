package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;

import com.dallevex.mint.capture.api.audio.IAudioCapture;
import com.dallevex.mint.client.base.audio.AudioHandler;
import com.dallevex.mint.common.encode.IAudioEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AudioStreamManagerTest {

    static class FakeCapture extends IAudioCapture {
        final CountDownLatch started = new CountDownLatch(1);
        final CountDownLatch remixed = new CountDownLatch(1);
        volatile String startArgs;
        volatile int micVolume;
        volatile Set<Integer> remixSources;

        @Override public void start(int sampleRate, int channelCount, int bitsPerSample) {
            startArgs = sampleRate + "/" + channelCount + "/" + bitsPerSample;
            started.countDown();
        }
        @Override public void setMicVolume(int volume) { micVolume = volume; }
        @Override public void stop() {}
        @Override public void startMicRemix(boolean isLink, MediaProjection projection, String replayKitBundleId,
                                            Intent intent, boolean selfRender, Set<Integer> audioDataTypes) {
            remixSources = audioDataTypes;
            remixed.countDown();
        }
        @Override public void stopMicRemix() {}
        @Override public void updateLinkState(boolean isStart) {}
    }

    @Test
    public void startStreamRunsTheConfigOnTheAudioThread() throws Exception {
        final FakeCapture capture = new FakeCapture();
        ScreenCaptureConfig config = new ScreenCaptureConfig();
        config.sampleRate = 44100;
        config.channels = 2;
        config.bitsPerSample = 16;
        config.micVolume = 80;
        config.micRemix = true;
        config.enabledAudioSources.add(14);

        AudioStreamManager manager = new AudioStreamManager();
        manager.startStream(config, new AudioHandler.ConstructionProvider() {
            @Override public IAudioEncoder createEncoder(int type) { return null; }
            @Override public IAudioCapture createCapture(int type, int sampleRate, Context context) { return capture; }
        });
        manager.startCapture();

        assertTrue(capture.started.await(5, TimeUnit.SECONDS));
        assertTrue(capture.remixed.await(5, TimeUnit.SECONDS));
        assertEquals("44100/2/16", capture.startArgs);
        assertEquals(80, capture.micVolume);
        assertTrue(capture.remixSources.contains(14));
        assertSame(config, manager.getAudioConfig());
        manager.stopStream();
    }
}
