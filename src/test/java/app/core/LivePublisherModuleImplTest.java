package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMessage;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivePublisherModuleImplTest {

    @Test
    public void anAddedListenerHearsTheCaptureVolume() throws InterruptedException {
        LivePublisherModuleImpl module = new LivePublisherModuleImpl(new Handler(Looper.getMainLooper()));
        final List<Integer> volumes = new CopyOnWriteArrayList<>();
        module.addAudioPublisherListener(new LivePublishStatusAdapter() {
            @Override
            public void onAudioCaptureVolume(String mediaTag, int volume) {
                volumes.add(volume);
            }
        });
        module.startSaveLocalAudio("/sdcard/record.aac");
        shadowOf(Looper.getMainLooper()).idle();

        // The engine reports the mic volume on the publisher's own thread, which posts it back.
        HYMedia.getInstance().sendMessage(212, new YCMessage.AudioCaptureVolumeInfo(35));
        long deadline = System.currentTimeMillis() + 5000;
        while (volumes.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Collections.singletonList(35), volumes);
    }
}
