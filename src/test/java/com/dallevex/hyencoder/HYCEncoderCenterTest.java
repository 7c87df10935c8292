package com.dallevex.hyencoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HYCEncoderCenterTest.ShadowHYCLog.class)
public class HYCEncoderCenterTest {

    /** The encoder's native library isn't on this machine: its classes load without it. */
    @Implements(HYCLog.class)
    public static class ShadowHYCLog {
        @Implementation
        protected static void __staticInitializer__() {
        }
    }

    /** A bitrate ratio of 1 written as a whole number keeps the other keys of the same entry. */
    @Test
    public void wholeNumberRatioKeepsTheOtherKeys() {
        HYCEncoderCenter center = new HYCEncoderCenter();
        assertTrue(center.buildConfigs("{\"dev\":[{\"KEY_MIME\":\"h264\",\"KEY_BITRATE_RATIO\":1,"
                + "\"KEY_WIDTH\":640,\"KEY_HEIGHT\":360,\"KEY_BITRATE\":800,\"KEY_FRAME_PER_SECOND\":24}]}"));

        HYCConfiguration config = center.getConfig("dev", 200);
        assertEquals(640, config.mWidth);
        assertEquals(360, config.mHeight);
        assertEquals(800, config.mBitrateInKBps);
        assertEquals(24, config.mFps);
    }
}
