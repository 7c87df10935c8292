package com.duowan.kiwi.matchcommunity.impl.activity;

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

import com.dallevex.pitaya.launch.ReactNativeStartupAction;
import com.draviria.krouter.KRBuilder;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.matchcommunity.event.MatchCommunityEvent;
import com.duowan.kiwi.matchcommunity.impl.R;
import com.duowan.kiwi.matchcommunity.impl.fragment.DefaultMatchCommunitySingleListFragment;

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

/** The match community feed page: opened by its route with a section, it hosts the RN feed and closes on the hide event. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MatchCommunityActivityTest {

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
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(app).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
        // the React Native set-up of the app's start
        new ReactNativeStartupAction().run();
    }

    @Test
    public void routeOpensFeedForSectionAndHideEventClosesIt() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        new KRBuilder(Uri.parse("kiwi://matchcommunity/single")).withInt("section_key", 12).withString("section_value", "LPL").start(from);

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MatchCommunityActivity.class.getName(), intent.getComponent().getClassName());
        MatchCommunityActivity activity = Robolectric.buildActivity(MatchCommunityActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        DefaultMatchCommunitySingleListFragment feed = (DefaultMatchCommunitySingleListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(DefaultMatchCommunitySingleListFragment.TAG);
        assertNotNull(feed);
        assertEquals(12, feed.getSectionParams().getInt("singleListKey"));
        assertEquals("LPL", feed.getSectionParams().getString("singleListValue"));
        // the RN feed sits in the page's container; the native view shows loading or the error until it loads
        assertNotNull(feed.getChildFragmentManager().findFragmentById(R.id.match_community_default_root_container));
        assertEquals(View.VISIBLE, feed.getView().findViewById(R.id.match_community_native_view).getVisibility());

        ArkUtils.send(new MatchCommunityEvent.HideMatchCommunity());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
