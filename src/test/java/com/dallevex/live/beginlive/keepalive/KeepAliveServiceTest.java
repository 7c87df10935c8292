package com.dallevex.live.beginlive.keepalive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * The manifest's keep-alive service: it goes to the foreground, starts its inner service, and keeps its
 * 5-second chain only while asked to keep running.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class KeepAliveServiceTest {

    @Test
    public void goesForegroundAndKeepsTheChainOnlyWhileKeepRun() {
        ServiceController<KeepAliveService> controller = Robolectric.buildService(KeepAliveService.class,
                new Intent().putExtra("keepRun", true).putExtra("switchMicRemix", false));
        KeepAliveService service = controller.create().startCommand(0, 1).get();

        assertNotNull(shadowOf(service).getLastForegroundNotification());
        Intent inner = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(KeepAliveService.LastingInnerService.class.getName(), inner.getComponent().getClassName());
        assertTrue(service.handler.hasCallbacks(service.keepAliveRunnable));

        service.onStartCommand(new Intent().putExtra("keepRun", false).putExtra("switchMicRemix", false), 0, 2);
        assertFalse(service.handler.hasCallbacks(service.keepAliveRunnable));
    }
}
