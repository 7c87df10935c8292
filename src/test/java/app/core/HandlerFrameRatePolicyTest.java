package app.core;

import static org.junit.Assert.assertEquals;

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

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class HandlerFrameRatePolicyTest {

    @Test
    public void forwardsEachFrameOncePerTick() {
        final List<FrameData> out = new ArrayList<>();
        HandlerFrameRatePolicy policy = new HandlerFrameRatePolicy();
        policy.setListener(new IFrameRatePolicy.Listener() {
            @Override
            public void onFrameRatePolicyResult(FrameData frame) {
                out.add(frame);
            }
        });
        policy.start(new IntBox(10));
        FrameData frame = new FrameData();
        policy.processFrame(frame);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, out.size());
        // The same frame on the next ticks is not sent again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, out.size());

        FrameData next = new FrameData();
        policy.processFrame(next);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, out.size());
        assertEquals(next, out.get(1));
        policy.stop();
    }
}
