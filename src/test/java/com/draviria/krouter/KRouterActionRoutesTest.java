package com.draviria.krouter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.dallevex.hybrid.webview.router.HYWebMapManager;
import com.dallevex.hybrid.webview.router.HYWebRouterConst;
import com.dallevex.pitaya.home.PitayaHomePage;
import com.dallevex.pitaya.home.tabinfo.HomeTabId;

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

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KRouterActionRoutesTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
        // a fresh router, set up as the app's RouterInitTask does
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(app).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
    }

    @Test
    public void actionRouteLoadsItsModulesInitializerAndRunsTheAction() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        // jumptotab is registered by the home module's action initializer, loaded on first use
        new KRBuilder(Uri.parse("kiwi://action?hyaction=jumptotab&tabname=mine")).start(from);

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PitayaHomePage.class.getName(), intent.getComponent().getClassName());
        assertEquals(HomeTabId.ME, intent.getSerializableExtra("JumpToTabAction"));
    }

    @Test
    public void actionRouteWithoutALinkRunsTheActionWithItsExtras() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        // a route named by its action alone, its parameters given as extras
        KRBuilder builder = new KRBuilder((Uri) null);
        builder.setHyAction("jumptotab");
        builder.withString("tabname", "message").start(from);

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PitayaHomePage.class.getName(), intent.getComponent().getClassName());
        assertEquals(HomeTabId.MESSAGE, intent.getSerializableExtra("JumpToTabAction"));
    }

    @Test
    public void springBoardLinkFindsAnActionWithCapitalsAndItsParameters() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        // payGuard, guardLevel and presenterUid are written with capitals; the spring board lowercases the link
        new KRBuilder(Uri.parse("https://m.app.example/?hyaction=payGuard&guardLevel=1&presenterUid=1001")).start(from);

        Intent intent = shadowOf(from).getNextStartedActivity();
        long key = intent.getLongExtra(HYWebRouterConst.Params.KEY_WEB_FRAGMENT, 0L);
        Uri guardPage = Uri.parse(HYWebMapManager.get().getFragment(key).getArguments().getString("url"));
        assertEquals("2", guardPage.getQueryParameter("type"));
        assertEquals("1001", guardPage.getQueryParameter("uid"));
    }
}
