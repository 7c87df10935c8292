package com.dallevex.hyrender.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dallevex.sdk.live.video.harddecode.HYMediaConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HYCMComSoftVideoPlayerTest.ShadowFrameBuffer.class)
public class HYCMComSoftVideoPlayerTest {

    /** The frame buffer's native library isn't on this machine: its native calls do nothing. */
    @Implements(HYCRenderFrameBuffer.class)
    public static class ShadowFrameBuffer {
    }

    /** An SEI entry longer than 255 bytes reaches the SEI listener whole. */
    @Test
    public void longSeiEntryIsDeliveredWhole() {
        HYCMComSoftVideoPlayer player = new HYCMComSoftVideoPlayer(new HYMediaConfig(), null);
        final byte[][] delivered = {null};
        player.setSeiDataListener(new HYCMediaPlayer.OnSeiDataListener() {
            @Override public void onSeiDataEx(byte[] sei) { }
            @Override public void onSeiData(byte[] seiData, int type, int frameid, int size, int seq) { delivered[0] = seiData; }
            @Override public void onSeiDataAndType(byte[] seiData, int type, int frameid, int size, int seq) { }
        });
        // One entry of type 5 carrying 300 bytes: count, type and length are 4-byte little-endian.
        byte[] sei = new byte[4 + 8 + 300];
        sei[0] = 1;
        sei[4] = 5;
        sei[8] = 0x2C;
        sei[9] = 0x01;
        player.mHYCRenderFrameBuffer.mSeiData = sei;

        player.mInRenderListener.onRenderingInfo(0, 0, 0, 100, 100);

        assertEquals(4 + 4 + 300, delivered[0].length);
        player.release();
    }

    /** With smooth switching, re-adding the shown layout with another view type keeps the new view. */
    @Test
    public void sameLayoutWithNewViewTypeKeepsItsView() {
        HYCMComSoftVideoPlayer player = new HYCMComSoftVideoPlayer(new HYMediaConfig(), null);
        player.mUseSmoothSwitchView = true;
        HYMVideoLayout layout = new HYMVideoLayout(RuntimeEnvironment.getApplication());
        player.addVideoLayout(RuntimeEnvironment.getApplication(), layout, 0);
        player.addVideoLayout(RuntimeEnvironment.getApplication(), layout, 1);

        player.surfaceListener.onSurfaceChanged(null, 100, 100, 100, 100, 0);

        assertNotNull(layout.mVideoView);
        player.release();
    }
}
