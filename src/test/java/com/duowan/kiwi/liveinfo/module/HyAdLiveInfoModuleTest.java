package com.duowan.kiwi.liveinfo.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

import com.duowan.kiwi.ad.api.IHyAdLiveInfoModule;

/** What the ad web download asks: whether an ad page url asks to open in half screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HyAdLiveInfoModuleTest {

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
    }

    @Test
    public void halfScreenOnlyWhenTheUrlAsksForIt() {
        IHyAdLiveInfoModule service = ServiceCenter2.getService(IHyAdLiveInfoModule.class);

        assertTrue(service.isHalfScreenInner("https://ad.example/page?halfscreen=1&id=2"));
        assertFalse(service.isHalfScreenInner("https://ad.example/page?id=2"));
    }
}
