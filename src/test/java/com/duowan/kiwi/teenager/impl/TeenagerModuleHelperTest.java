package com.duowan.kiwi.teenager.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.huyaui.helper.HuyaUIConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.push.ITeenagerMoudleHelper;
import com.duowan.kiwi.push.entity.PushMessage;
import com.duowan.kiwi.push.message.MessageHandler;
import com.duowan.kiwi.teenager.api.ITeenagerComponent;
import com.duowan.system.AppConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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

/**
 * The push handler asks the teenager helper before it opens a push's target: in teenager mode a
 * push click only brings the app forward.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TeenagerModuleHelperTest {

    TeenagerModuleV2 mModule;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        HuyaUIConstant.init(app);
        BaseApp.gStack.activities.clear();
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(app).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
        mModule = (TeenagerModuleV2) ServiceCenter2.getService(ITeenagerComponent.class).getModule();
    }

    @After
    public void tearDown() {
        mModule.exitTeenagerModeLocal();
        shadowOf(Looper.getMainLooper()).idle();
        BaseApp.gStack.activities.clear();
    }

    @Test
    public void pushClickInTeenagerModeOnlyBringsTheAppForward() {
        mModule.enterTeenagerModeLocal();
        shadowOf(Looper.getMainLooper()).idle();
        ITeenagerMoudleHelper helper = ServiceCenter2.getService(ITeenagerMoudleHelper.class);
        assertTrue(helper instanceof TeenagerModuleHelper);
        assertTrue(helper.isTeenagerModeOn());
        PushMessage message = new PushMessage();
        message.pushID = 42L;
        message.action = "kiwi://feedback/faqMain";

        MessageHandler.performClickAction(message, 0);
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppConstant.getSplashActivity(), started.getComponent().getClassName());
        assertEquals(null, shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
