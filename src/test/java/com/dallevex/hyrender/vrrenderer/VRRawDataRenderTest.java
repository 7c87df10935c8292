package com.dallevex.hyrender.vrrenderer;

import static org.junit.Assert.assertEquals;

import com.dallevex.hyrender.HYRDefine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.ByteBuffer;
import java.util.Map;

import app.core.RenderConfig;
import app.core.RenderFrame;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {VRRawDataRenderTest.ShadowVRVideoRender.class, VRRawDataRenderTest.ShadowVRRawDataRender.class})
public class VRRawDataRenderTest {

    /** The renderer's native library isn't on this machine: its classes load without it. */
    @Implements(VRVideoRender.class)
    public static class ShadowVRVideoRender {
        @Implementation
        protected static void __staticInitializer__() {
        }
    }

    /** Nor its soft renderer, which the render thread creates at setup: no handle is made. */
    @Implements(VRRawDataRender.class)
    public static class ShadowVRRawDataRender {
        @Implementation
        protected long createNativeRender() {
            return 0;
        }
    }

    /** A VR view that draws frames is not reported as stopped because its statistics were read. */
    @Test
    public void readingStatisticsDoesNotReportARenderStop() {
        final int[] stops = {0};
        VRRawDataRender render = new VRRawDataRender();
        render.configure(new RenderConfig(), new HYRDefine.OnRenderListener() {
            @Override public void onRenderStart() { }
            @Override public void onRenderStop() { stops[0]++; }
            @Override public void onRenderDestroy() { }
            @Override public void onRenderingInfo(long ptsMS, int width, int height, int rotation, int textureId) { }
            @Override public void onRenderStatistic(Map<String, String> infos, Map<String, Long> infos1) { }
        });
        render.renderContext.isRemoved = true;
        RenderFrame frame = new RenderFrame();
        frame.isKeyFrame = true;
        frame.data = ByteBuffer.allocate(16);

        render.renderFrame(frame);
        render.renderFrame(frame);
        render.queryAttribute("attr_str_getStatistics");
        render.lastStatisticTime -= 6000;
        render.renderFrame(null);

        assertEquals(0, stops[0]);
        render.destroy();
    }
}
