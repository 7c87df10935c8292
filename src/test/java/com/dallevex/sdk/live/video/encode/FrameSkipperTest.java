package com.dallevex.sdk.live.video.encode;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FrameSkipperTest {

    @Test
    public void frameShortlyAfterTheFrameThatEndsAGapIsSkipped() {
        // 10 fps: one frame per 100 ms.
        FrameSkipper skipper = new FrameSkipper(10);

        assertFalse(skipper.isSkip(0));
        assertFalse(skipper.isSkip(1000));
        assertTrue(skipper.isSkip(1010));
        assertFalse(skipper.isSkip(1100));
    }
}
