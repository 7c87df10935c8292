package com.duowan.kiwi.base;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.pay.api.IStartNoblePageHelper;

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

/** Opening the noble page outside a room goes to the web page, at most once a second. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartNoblePageHelperTest {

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
    public void nobleWebOutsideRoomOpensNoblePage() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceCenter2.getService(IStartNoblePageHelper.class).startNobleWebNew(app, 1002);

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertTrue(intent.getComponent().getClassName().endsWith("OAKWebViewHostActivity"));

        // a second start within the throttle window opens nothing
        ServiceCenter2.getService(IStartNoblePageHelper.class).startNobleWebNew(app, 1002);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
