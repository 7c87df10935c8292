package com.duowan.kiwi.hyplayer.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.hyplayer.api.strategy.IVodStrategy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The player service: a video switches it to the VOD player; going back to live leaves VOD; asking
 * for live while live is a no-op.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYPlayerComponentTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void videoSwitchesToVodAndBack() {
        IHYPlayerComponent service = ServiceCenter2.getService(IHYPlayerComponent.class);
        assertFalse(service.switchToLive(0));

        assertTrue(service.switchToVod("http://127.0.0.1:9/v.mp4", 0, 0, false));
        assertTrue(service.isVodPlaying());
        assertTrue(service.getPlayer() instanceof IVodStrategy);

        assertTrue(service.switchToLive(0));
        assertFalse(service.isVodPlaying());
    }
}
