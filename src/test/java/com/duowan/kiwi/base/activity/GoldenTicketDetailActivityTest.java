package com.duowan.kiwi.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.hybrid.webview.router.HYWebMapManager;
import com.dallevex.hybrid.webview.router.HYWebRouterConst;
import com.dallevex.pitaya.R;
import com.draviria.krouter.KRBuilder;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.login.module.HuyaLoginModule;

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

/** The golden bean ticket page, opened by its hyaction, shows the balance and hides the empty ticket list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GoldenTicketDetailActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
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
    public void hyactionOpensTicketPage() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        new KRBuilder(Uri.parse("kiwi://action?hyaction=goldenbeancoupon")).start(from);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(GoldenTicketDetailActivity.class.getName(), intent.getComponent().getClassName());

        GoldenTicketDetailActivity page = Robolectric.buildActivity(GoldenTicketDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page.mTicketDetailLayout.get().getVisibility());
        // no tickets yet: the balance reads 0
        assertEquals(page.getString(2131822208, "0"), page.mTicketBalance.get().getText().toString());
    }

    /** The open-noble button calls onOpenNobleClicked through android:onClick, which opens the noble web page. */
    @Test
    public void openNobleButtonOpensNoblePage() {
        // the page closes itself and the noble helper asks for login when nobody is logged in
        ((HuyaLoginModule) ServiceCenter2.getService(ILoginComponent.class).getLoginModule()).mLoginProperties.loginState.set(EventLogin.LoginState.LoggedIn);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GoldenTicketDetailActivity.class);
        GoldenTicketDetailActivity page = Robolectric.buildActivity(GoldenTicketDetailActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        page.findViewById(R.id.btn_open_noble).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = shadowOf(page).getNextStartedActivity();
        assertNotNull(intent);
        long key = intent.getLongExtra(HYWebRouterConst.Params.KEY_WEB_FRAGMENT, 0L);
        Uri noblePage = Uri.parse(HYWebMapManager.get().getFragment(key).getArguments().getString("url"));
        assertTrue(noblePage.getPath(), noblePage.getPath().startsWith("/h5/noble/"));
        // opened from outside a room (from 1002)
        assertEquals("2", noblePage.getQueryParameter("source"));
    }
}
