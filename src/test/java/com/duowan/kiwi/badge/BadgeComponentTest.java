package com.duowan.kiwi.badge;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.badge.superfans.SuperFansFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ComponentEnvHolder;
import app.core.FansBadgeUIExtender;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The badge component hands the live room one badge UI extender and the super-fans panel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BadgeComponentTest {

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
    public void componentGivesExtenderAndSuperFansPanel() {
        IBadgeComponent badge = ServiceCenter2.getService(IBadgeComponent.class);
        IBadgeUIExtender extender = badge.getBadgeUIExtender();
        assertTrue(String.valueOf(extender), extender instanceof FansBadgeUIExtender);
        assertSame(extender, badge.getBadgeUIExtender());
        assertTrue(badge.getBadgeUI().createSlideUpFragment(0, false, false, 0, 0, 0, 1001L) instanceof SuperFansFragment);
    }
}
