package com.duowan.kiwi.livead.api.mock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.livead.api.ILiveAdComponent;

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

/** The FM rooms read the live-ad component's configured ad texts: the registered mock answers that none is set. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveAdMockComponentTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void roomGetsNoAdText() {
        ILiveAdComponent ad = ServiceCenter2.getService(ILiveAdComponent.class);
        assertTrue(String.valueOf(ad), ad instanceof LiveAdMockComponent);
        assertEquals("", ad.getDynamicConfigAd().getFlowTipAd());
        assertFalse(ad.getPresenterAdModule().isAdInTimeRange(null));
    }
}
