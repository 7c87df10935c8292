package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.mint.client.base.video.frameRatePolicy.IFrameRatePolicy;
import com.dallevex.mint.common.data.FrameData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class FrameRatePoliciesTest {

    private static IFrameRatePolicy.Listener collect(final List<FrameData> out) {
        return new IFrameRatePolicy.Listener() {
            @Override
            public void onFrameRatePolicyResult(FrameData frame) {
                out.add(frame);
            }
        };
    }

    @Test
    public void factoryPicksPolicyByNameAndFallsBackToCapture() {
        assertTrue(FrameRatePolicyFactory.createFrameRatePolicy("HandlerFrameRatePolicy") instanceof HandlerFrameRatePolicy);
        assertTrue(FrameRatePolicyFactory.createFrameRatePolicy("nope") instanceof CaptureFrameRatePolicy);
        assertTrue(FrameRatePolicyFactory.createFrameRatePolicy(null) instanceof CaptureFrameRatePolicy);
    }

    @Test
    public void capturePolicyPassesFramesOnlyWhileStarted() {
        List<FrameData> out = new ArrayList<>();
        IFrameRatePolicy policy = FrameRatePolicyFactory.createFrameRatePolicy("CaptureFrameRatePolicy");
        policy.setListener(collect(out));
        policy.processFrame(new FrameData());
        assertEquals(0, out.size());
        policy.start(new IntBox(30));
        FrameData frame = new FrameData();
        policy.processFrame(frame);
        assertEquals(1, out.size());
        assertSame(frame, out.get(0));
        policy.stop();
        policy.processFrame(new FrameData());
        assertEquals(1, out.size());
    }

    @Test
    public void fillPolicyResendsLastFrameWhenSourceIsIdle() {
        List<FrameData> out = new ArrayList<>();
        FillFrameRatePolicy policy = new FillFrameRatePolicy();
        policy.setListener(collect(out));
        policy.start(new IntBox(10));
        FrameData frame = new FrameData();
        policy.processFrame(frame);
        assertEquals(1, out.size());
        // Three idle intervals of 100 ms give three repeats of the last frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(4, out.size());
        assertSame(frame, out.get(3));
        policy.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(4, out.size());
    }
}
