package com.dallevex.pitaya.im.impl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dallevex.pitaya.im.api.IImPitayaModule;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.im.share.IMShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ComponentEnvHolder;
import app.core.KRouterCore;
import app.core.LaunchHolder;
import app.core.MtpSetup;
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** Sharing a moment to a private message opens the IM share page set for that moment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImPitayaModuleShareTest {

    @Test
    public void shareMomentOpensImSharePageForTheMoment() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(app).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        ServiceCenter2.getService(IImPitayaModule.class).shareMomentInfoToIm(from, 9001L, 2);

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(IMShareActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("key_im_share_type", -1));
        assertEquals(9001L, intent.getLongExtra("key_im_share_momentId", 0));
        assertEquals(2, intent.getIntExtra("key_im_share_moment_type", 0));
    }
}
