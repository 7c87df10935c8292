package com.duowan.kiwi.heartroom.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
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

/** The return2HeartRoomActivity hyaction opens the relay page, which brings the heart room to the front and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Return2HeartRoomActivityTest {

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
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(app).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
    }

    @Test
    public void hyActionReordersTheHeartRoomToFront() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        KRouterCore.builderForHyAction("return2HeartRoomActivity").start(from);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(Return2HeartRoomActivity.class.getName(), intent.getComponent().getClassName());

        Return2HeartRoomActivity relay = Robolectric.buildActivity(Return2HeartRoomActivity.class, intent).setup().get();
        Intent room = shadowOf(relay).getNextStartedActivity();
        assertEquals(HeartRoomActivity.class.getName(), room.getComponent().getClassName());
        assertTrue((room.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        assertTrue(relay.isFinishing());
    }
}
