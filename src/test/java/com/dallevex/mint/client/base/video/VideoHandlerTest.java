package com.dallevex.mint.client.base.video;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VideoHandlerTest {

    @Test
    public void pendingTouchDownIsNotOverwrittenByMove() {
        VideoHandler handler = new VideoHandler(Looper.getMainLooper());
        handler.setPreTouchEventData(MotionEvent.ACTION_DOWN, 0.1f, 0.2f, 0);
        handler.setPreTouchEventData(MotionEvent.ACTION_MOVE, 0.5f, 0.5f, 0);
        assertEquals(MotionEvent.ACTION_DOWN, handler.mPreTouchData.action);
    }

    @Test
    public void linkSoftDataIsDroppedOnceTwoHundredFramesWait() {
        VideoHandler handler = new VideoHandler(Looper.getMainLooper());
        byte[] data = new byte[16];
        for (int i = 0; i < 250; i++) {
            handler.setAnchorLinkSoftData(7L, 4, 4, 0, new int[]{4}, new int[]{0}, data, "m");
        }
        assertEquals(201, handler.mLinkFrameCount);
    }
}
