package com.duowan.kiwi.hybrid.activity.webview.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.huyaui.helper.HuyaUIConstant;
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

import app.core.ComponentEnvHolder;
import app.core.FrescoInitUtils;
import app.core.KRouterCore;
import app.core.LaunchHolder;
import app.core.MtpSetup;
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

import com.duowan.kiwi.common.helper.RouterHelper;

/** The help and feedback web pages as RouterHelper opens them: each adds its own control to the toolbar. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedbackWebScreensTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        HuyaUIConstant.init(app);
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        ProcessConstant.init(app, false);
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        FrescoInitUtils.initializeDefault(app);
        System.setProperty("hyns.server", "http://127.0.0.1:9");
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(app).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
    }

    @Test
    public void customerServiceOffersMyFeedback() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouterHelper.customerService(from, "https://help.example/index.html");
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(CustomerServiceActivity.class.getName(), intent.getComponent().getClassName());

        CustomerServiceActivity page = Robolectric.buildActivity(CustomerServiceActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("我的反馈", page.mCustomerService.getText().toString());
        page.mCustomerService.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void feedbackPageHasAHiddenTip() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouterHelper.feedback(from, "https://feedback.example/index.html");
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(OakFeedBackActivity.class.getName(), intent.getComponent().getClassName());

        OakFeedBackActivity page = Robolectric.buildActivity(OakFeedBackActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page.mTipTextView.getVisibility());
        assertEquals(Boolean.TRUE, page.getWebFragment().getExtraData().get("isFromFeedback"));
    }
}
