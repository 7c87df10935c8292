package com.duowan.kiwi.gamecenter.impl.wechatsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.KRouterCore;
import app.core.LaunchHolder;
import app.core.MtpSetup;
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The WeChat reminder page opens through its route, and closes at once without a signed-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeChatReminderSettingActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(app).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
    }

    @Test
    public void routeOpensThePageWhichClosesWithoutLogin() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // as the reserve-success dialog opens it
        KRouterCore.builderFromString("WeChatReminderSetting/").withString("fromid", "test")
                .withString("gameid", "12").withString("position", "fromother").navigate(from);
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(WeChatReminderSettingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("12", intent.getStringExtra("gameid"));

        WeChatReminderSettingActivity page = Robolectric.buildActivity(WeChatReminderSettingActivity.class, intent).create().get();
        assertTrue(page.isFinishing());
    }
}
