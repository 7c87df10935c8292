package com.duowan.kiwi.lottery.impl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.login.event.EventLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.core.ComponentEnvHolder;
import app.core.KRouterCore;
import app.core.LaunchHolder;
import app.core.MtpSetup;
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The lottery detail screen: opened by its route, and closed by a logout while it is in front. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LotteryDetailActivityTest {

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
    public void routeOpensDetail() {
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(RuntimeEnvironment.getApplication()).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        KRouterCore.builderFromString("lottery/lotteryDetail").start(from);

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(LotteryDetailActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void logoutClosesOnlyWhileResumed() {
        ActivityController<LotteryDetailActivity> controller = Robolectric.buildActivity(LotteryDetailActivity.class).setup();
        LotteryDetailActivity activity = controller.get();

        controller.pause();
        ArkUtils.send(new EventLogin.LoginOut(EventLogin.LoginOut.Reason.Normal, ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        controller.resume();
        ArkUtils.send(new EventLogin.LoginOut(EventLogin.LoginOut.Reason.Normal, ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
