package com.draviria.krouter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.dallevex.pitaya.accompany.skilllist.PitayaSkillListFragment;
import com.duowan.kiwi.liveroom.ChannelPage;

import java.util.HashMap;
import java.util.Map;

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
import app.core.PageRouterInitializer;
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import app.core.SpringBoardInterceptor;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KRouterRoutesTest {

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
        // the app has been through its start (as the splash leaves it), so routes are not sent to the splash
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
    }

    @Test
    public void pageRouteOpensItsPageThroughTheHostsInitializer() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        new KRBuilder(Uri.parse("kiwi://liveroom/live?uid=7")).start(from);

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ChannelPage.class.getName(), intent.getComponent().getClassName());
        assertEquals("7", intent.getStringExtra("uid"));
    }

    @Test
    public void eachPageRouteOfTheModulesOpensItsPage() {
        Map<String, Class> routes = new HashMap<>();
        for (PageRouterInitializer initializer : new PageRouterInitializer[]{new HostPageRouterInitializer(),
                new LiveroomPageRouterInitializer(), new MainPageRouterInitializer(), new TeenagerPageRouterInitializer(),
                new MypitayaPageRouterInitializer(), new UiPageRouterInitializer()}) {
            initializer.init(routes);
        }
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        for (Map.Entry<String, Class> route : routes.entrySet()) {
            new KRBuilder(Uri.parse(route.getKey())).start(from);

            Intent intent = shadowOf(from).getNextStartedActivity();
            assertEquals(route.getKey(), route.getValue().getName(), intent.getComponent().getClassName());
        }
    }

    @Test
    public void httpActionWhoseEmbeddedUrlHoldsAPercentSignKeepsThatUrl() {
        Uri uri = Uri.parse("https://m.example/page?hyaction=http&url=" + Uri.encode("https://m.example/sale?off=50%"));

        Uri routed = new SpringBoardInterceptor().appendTitleAndPushParams(uri, "", false, "trace");

        assertEquals("https://m.example/sale?off=50%", routed.getQueryParameter("url"));
    }

    @Test
    public void classRouteResolvesWithoutScheme() {
        assertEquals(PitayaSkillListFragment.class, KRouterCore.getInstance().getPageClass("skill/PitayaSkillListFragment"));
    }
}
