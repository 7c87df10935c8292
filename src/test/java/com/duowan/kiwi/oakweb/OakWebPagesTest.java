package com.duowan.kiwi.oakweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.huyaui.helper.HuyaUIConstant;
import com.dallevex.hybrid.webview.router.HYWebRouterConst;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.hybrid.activity.webview.login.OakLoginVerifyWebActivity;
import com.duowan.kiwi.hybrid.activity.webview.verification.OakVerifyActivity;
import com.duowan.kiwi.loginui.impl.LoginUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import app.core.WebNavigator;

/**
 * The verification and login-verify web pages open through the classes the web module hands out,
 * as WebNavigator and the login UI ask for them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OakWebPagesTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        HuyaUIConstant.init(app);
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void verificationOpensTheOakVerifyPage() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        WebNavigator.openVerification(from, "https://verify.example/index.html");

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(OakVerifyActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.hasExtra(HYWebRouterConst.Params.KEY_WEB_FRAGMENT));
        OakVerifyActivity page = Robolectric.buildActivity(OakVerifyActivity.class, intent).setup().get();
        assertTrue(page.getSupportFragmentManager().getFragments().size() > 0);
    }

    @Test
    public void loginVerifyIntentTargetsTheOakLoginVerifyPage() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        Intent intent = ((LoginUI) ServiceCenter2.getService(ILoginUI.class)).buildLoginVerifyIntent(from);

        assertEquals(OakLoginVerifyWebActivity.class.getName(), intent.getComponent().getClassName());
    }
}
