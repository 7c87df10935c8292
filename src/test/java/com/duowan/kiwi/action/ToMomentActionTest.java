package com.duowan.kiwi.action;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.pitaya.videopage.VideoPageActivity;
import com.draviria.krouter.KRBuilder;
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

/** hyaction=moment (from a link or a push) opens a video moment on the video page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToMomentActionTest {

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
        // a fresh router, set up as the app's RouterInitTask does
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(app).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
    }

    @Test
    public void videoMomentOpensTheVideoPage() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        new KRBuilder(Uri.parse("kiwi://action?hyaction=moment&momentid=5&momenttype=1&src=link")).start(from);

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(VideoPageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(5L, intent.getLongExtra("mom_id", 0));
        assertEquals("link", intent.getStringExtra("src"));
    }
}
