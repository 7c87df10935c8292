package com.duowan.kiwi.livecommonbiz.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommon;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import de.greenrobot.event.Subscribe;

import app.core.DeviceCapability;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The live room's common switches as ServiceCenter2 hands them out: turning the notice switch off
 * is stored on the device and announced together with the effect switch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveCommonModuleTest {

    private ILiveCommonEvent.OnEffectSwitchChange change;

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
        ArkUtils.register(this);
    }

    @After
    public void tearDown() {
        ArkUtils.unregister(this);
        ServiceCenter2.getService(ILiveCommon.class).setNoticeSwitchOn(true);
    }

    @Subscribe
    public void onEffectSwitchChange(ILiveCommonEvent.OnEffectSwitchChange event) {
        change = event;
    }

    @Test
    public void noticeSwitchIsStoredAndAnnounced() {
        ILiveCommon service = ServiceCenter2.getService(ILiveCommon.class);
        assertTrue(service instanceof LiveCommonModule);
        service.setEffectSwitchOn(true);

        service.setNoticeSwitchOn(false);

        assertFalse(service.isNoticeSwitchOn());
        assertFalse(DeviceCapability.isNoticeSwitchOpen());
        assertNotNull(change);
        assertFalse(change.noticeOn);
        assertTrue(change.effectOn);
    }
}
