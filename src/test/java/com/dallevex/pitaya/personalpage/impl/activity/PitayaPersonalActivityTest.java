package com.dallevex.pitaya.personalpage.impl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.dallevex.pitaya.personalpage.impl.fragment.PitayaPersonalFragment;
import com.draviria.krouter.KRBuilder;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;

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

/** The personal page: opened by its route (and by hyaction=personalpage) with the user's uid, and shows that user's page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PitayaPersonalActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        FrescoInitUtils.initializeDefault(app);
        System.setProperty("hyns.server", "http://127.0.0.1:9");
    }

    private Activity startedApp() {
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(RuntimeEnvironment.getApplication()).run();
        // the app has been through its start, so routes are not sent to the splash
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void routeOpensPageForUid() {
        Activity from = startedApp();

        new KRBuilder(Uri.parse("kiwi://personalpage/personalPage")).withLong("uid", 42L).start(from);

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PitayaPersonalActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(42L, intent.getLongExtra("uid", 0L));
    }

    @Test
    public void hyActionOpensPageForUid() {
        Activity from = startedApp();

        KRouterCore.builderFromString("https://m.streaming.example?hyaction=personalpage&src_type=300&uid=77").start(from);

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PitayaPersonalActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(77L, intent.getLongExtra("uid", 0L));
        assertEquals(300, intent.getIntExtra("src_type", 0));
    }

    @Test
    public void pageShowsTheUsersPersonalFragment() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PitayaPersonalActivity.class).putExtra("uid", 42L);

        PitayaPersonalActivity activity = Robolectric.buildActivity(PitayaPersonalActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        PitayaPersonalFragment fragment = (PitayaPersonalFragment) activity.getSupportFragmentManager().findFragmentByTag(PitayaPersonalActivity.TAG);
        assertNotNull(fragment);
        assertNotNull(fragment.getView());
        assertEquals(42L, fragment.getUid());
    }
}
