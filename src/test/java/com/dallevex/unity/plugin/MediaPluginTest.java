package com.dallevex.unity.plugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The video plugin's render thread: playback, frame and release requests are posted to its
 * handler and run on that thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MediaPluginTest {

    @Test
    public void aPostedReleaseRunsOnTheRenderThread() {
        MediaPlugin plugin = MediaPlugin.instance;
        plugin.url = "https://example.com/a.mp4";

        plugin.handler.sendEmptyMessage(3);
        shadowOf(plugin.renderThread.getLooper()).idle();

        assertEquals("", plugin.url);
    }
}
