package com.duowan.kiwi.background.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.background.api.IBackgroundPlayListener;
import com.duowan.kiwi.background.api.IBackgroundPlayModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * Background play as a live room hands itself over when the app goes to the background: the module
 * asks the keep-alive service to show the media notification, the notification's pause action
 * reaches the player, and removing the notification lets the service go.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class BackgroundPlayModuleTest {

    final List<String> calls = new ArrayList<>();
    IBackgroundPlayModule module;
    ServiceController<KeepAliveService> controller;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
        module = ServiceCenter2.getService(IBackgroundPlayModule.class);
        controller = Robolectric.buildService(KeepAliveService.class).create();
    }

    @After
    public void tearDown() {
        module.setListener(null);
        module.onNotificationRemoved();
    }

    /**
     * Hands the next intent the app sent to the keep-alive service over to it, as the system would.
     */
    Intent deliver() {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertNotNull(intent);
        } while (!KeepAliveService.class.getName().equals(intent.getComponent().getClassName()));
        controller.withIntent(intent).startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return intent;
    }

    @Test
    public void notificationShowsPausesThePlayerAndGoes() {
        assertTrue(module instanceof BackgroundPlayModule);
        module.setListener(new IBackgroundPlayListener() {
            @Override
            public void onPlay() {
                calls.add("play");
            }

            @Override
            public void onPause() {
                calls.add("pause");
            }

            @Override
            public void onStop() {
                calls.add("stop");
            }

            @Override
            public void return2App() {
            }

            @Override
            public boolean isPaused() {
                return false;
            }

            @Override
            public boolean isLive() {
                return true;
            }
        });

        module.showNotification("Anchor", "Room", "");
        deliver();
        assertTrue(module.isNotificationShowing());
        KeepAliveService service = controller.get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertNotNull(shown);

        // the pause button of the notification
        Intent pause = new Intent(service, KeepAliveService.class);
        pause.putExtra("ACTION_TYPE", 1004);
        pause.putExtra("NOTIFICATION_PAUSE", true);
        controller.withIntent(pause).startCommand(0, 2);
        assertEquals("pause", calls.get(calls.size() - 1));

        module.removeNotification();
        deliver();
        assertFalse(module.isNotificationShowing());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
