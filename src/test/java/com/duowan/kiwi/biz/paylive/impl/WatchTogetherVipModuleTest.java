package com.duowan.kiwi.biz.paylive.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.HUYA.PrivilegeRenewalNotice;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.biz.paylive.api.IWatchTogetherVipModule;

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

/** The pay-room service is registered: a renewal push replaces the expiry tip and its jump url. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class WatchTogetherVipModuleTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void renewalPushSetsExpiryTip() {
        IWatchTogetherVipModule module = ServiceCenter2.getService(IWatchTogetherVipModule.class);
        assertTrue(module instanceof WatchTogetherVipModule);
        assertFalse(module.isPayLiveRoom());

        PrivilegeRenewalNotice notice = new PrivilegeRenewalNotice();
        notice.sText = "renew now";
        notice.sJumpUrl = "https://example.invalid/renew";
        ((IPushWatcher) module).onCastPush(1035101, notice);

        assertEquals("renew now", module.getLiveVipExpireTitle());
        assertEquals("https://example.invalid/renew", module.getLiveVipExpireJumpUrl());
    }
}
