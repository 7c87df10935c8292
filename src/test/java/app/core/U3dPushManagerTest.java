package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallevex.mtp.hyns.api.NSLongLinkApi;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class U3dPushManagerTest {

    @Test
    public void filteredUriIsDroppedOthersReachListeners() throws Exception {
        U3dPushManager manager = new U3dPushManager();
        manager.addFilter(uri -> uri == 100);
        final List<Integer> received = new CopyOnWriteArrayList<>();
        final CountDownLatch latch = new CountDownLatch(1);
        manager.addListener((uri, data) -> {
            received.add(uri);
            latch.countDown();
        });

        manager.onPush(new NSLongLinkApi.HySignalMessage(100, new byte[]{1}, "g"));
        manager.onPush(new NSLongLinkApi.HySignalMessage(200, new byte[]{2}, "g"));

        // delivery happens on the push thread
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        assertEquals(1, received.size());
        assertEquals(Integer.valueOf(200), received.get(0));
    }
}
