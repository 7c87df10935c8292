package com.duowan.kiwi.accompany.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.accompany.ui.AppealActivity;
import com.duowan.kiwi.accompany.ui.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ComponentEnvHolder;
import app.core.FrescoInitUtils;
import app.core.KRouterCore;
import app.core.LaunchHolder;
import app.core.MtpSetup;
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The accompany route table: the appeal route opens the appeal page for the order, whose commit
 * waits for a reason.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccompanyRouterTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        ArkValue.updateScreenValue(app);
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        FrescoInitUtils.initializeDefault(app);
        System.setProperty("hyns.server", "http://127.0.0.1:9");
    }

    private Activity startedApp() {
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(RuntimeEnvironment.getApplication()).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void appealRouteOpensAppealPageThatWaitsForReason() {
        Activity from = startedApp();

        AccompanyRouter.startAppealActivity(from, "order-7");

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(AppealActivity.class.getName(), intent.getComponent().getClassName());
        AppealActivity appeal = Robolectric.buildActivity(AppealActivity.class, intent).setup().get();
        assertEquals("order-7", appeal.orderId);
        Button commit = appeal.findViewById(R.id.btn_appeal_commit);
        assertFalse(commit.isEnabled());
        ((EditText) appeal.findViewById(R.id.et_appeal_desc)).setText("no show");
        assertTrue(commit.isEnabled());
    }
}
