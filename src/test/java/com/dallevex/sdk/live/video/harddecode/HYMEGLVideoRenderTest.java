package com.dallevex.sdk.live.video.harddecode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HYMEGLVideoRenderTest {

    /** Release after the render listener was cleared still finishes the teardown. */
    @Test
    public void releaseWithoutRenderListenerFinishesTeardown() throws Exception {
        HYMEGLVideoRender render = new HYMEGLVideoRender("", null, false);
        render.setRenderListener(null);

        render.release();
        render.mRenderThread.join(5000);

        assertNull(render.mRenderMosaic);
        assertEquals(1, render.mRemoveSurfaceSem.availablePermits());
    }
}
