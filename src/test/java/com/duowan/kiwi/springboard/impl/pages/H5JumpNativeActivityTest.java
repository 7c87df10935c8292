package com.duowan.kiwi.springboard.impl.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import com.duowan.kiwi.heartroom.impl.Return2HeartRoomActivity;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;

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

/** A hybrid page's native jump goes through the relay page, which runs the uri's hyaction and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class H5JumpNativeActivityTest {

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
    public void relayRunsTheUrisActionAndCloses() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceCenter2.getService(ISPringBoardHelper.class).startH5JumpNativeActivity(from, Uri.parse("pitaya://action?hyaction=return2HeartRoomActivity"));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(H5JumpNativeActivity.class.getName(), intent.getComponent().getClassName());

        H5JumpNativeActivity relay = Robolectric.buildActivity(H5JumpNativeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(relay).getNextStartedActivity();
        assertEquals(Return2HeartRoomActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(relay.isFinishing());
    }
}
