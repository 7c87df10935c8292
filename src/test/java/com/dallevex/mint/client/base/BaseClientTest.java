package com.dallevex.mint.client.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.dallevex.mint.client.base.video.VideoHandler;
import com.dallevex.mint.client.base.video.VideoStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BaseClientTest {

    @Test
    public void askingIsStreamingLeavesThePreviewRunning() {
        BaseClient client = new BaseClient();
        VideoStream stream = client.videoStreamHolder.getStream();
        stream.handler = new VideoHandler(Looper.getMainLooper());
        assertTrue(client.isStreaming());
        assertFalse(stream.handler.hasMessages(7));
    }
}
