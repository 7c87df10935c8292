package com.dallevex.oak.miniapp.net;

import static org.junit.Assert.assertEquals;

import com.dallevex.mtp.hyns.api.NSLongLinkApi;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The mini app push service hands each push to every watcher that was attached when it came in.
 */
public class PushServiceTest {

    @Test
    public void watcherThatDetachesItselfDoesNotCostTheNextWatcherItsPush() {
        final PushService service = new PushService();
        final List<Integer> received = new ArrayList<>();
        service.watchers.add(new PushService.IPushWatcher() {
            @Override
            public void onPush(int msgType, byte[] response) {
                // a one-shot watcher: it leaves after its first push
                service.watchers.remove(this);
            }
        });
        service.watchers.add(new PushService.IPushWatcher() {
            @Override
            public void onPush(int msgType, byte[] response) {
                received.add(msgType);
            }
        });

        service.pushListener.onPush(new NSLongLinkApi.HySignalMessage(1025, new byte[0], "group"));

        assertEquals(Collections.singletonList(1025), received);
    }
}
