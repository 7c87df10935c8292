package com.dallevex.sdk.live.video.harddecode;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HYMGLSurfaceViewRenderTest {

    /** A draw callback with no frame buffer draws nothing and reports no video size. */
    @Test
    public void drawWithoutFrameBufferDrawsNothing() {
        HYMGLSurfaceViewRender render = new HYMGLSurfaceViewRender(new HYMediaConfig(), "", null);

        render.onDrawFrame(null);

        assertEquals(0, render.mLastVideoWidth);
        assertEquals(0, render.mLastVideoHeight);
    }
}
