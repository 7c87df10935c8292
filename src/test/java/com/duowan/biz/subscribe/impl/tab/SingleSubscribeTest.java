package com.duowan.biz.subscribe.impl.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.duowan.HUYA.PresenterBase;
import com.duowan.HUYA.SubscriberStat;
import com.duowan.HUYA.UserBase;
import com.duowan.HUYA.UserProfile;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.subscribe.impl.mysubscribe.MySubscribeFragment;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;

import app.core.ComponentEnvHolder;
import app.core.FrescoInitUtils;
import app.core.KRouterCore;
import app.core.LaunchHolder;
import app.core.MtpSetup;
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** A user's subscription list: opened by hyaction=personalsubscribepage with the user's uid, and lists that user's subscriptions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SingleSubscribeTest {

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

    @Test
    public void hyActionOpensListOfUid() {
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(RuntimeEnvironment.getApplication()).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        KRouterCore.builderFromString("https://m.streaming.example?hyaction=personalsubscribepage&uid=77").start(from);

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(SingleSubscribe.class.getName(), intent.getComponent().getClassName());
        assertEquals(77L, intent.getLongExtra("owner_uid", 0L));
        assertFalse(intent.getBooleanExtra("show_self_state", true));
    }

    @Test
    public void pageListsTheOwnersSubscriptions() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleSubscribe.class)
                .putExtra("owner_uid", 42L).putExtra("show_self_state", false);
        SingleSubscribe activity = Robolectric.buildActivity(SingleSubscribe.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MySubscribeFragment fragment = (MySubscribeFragment) activity.getSupportFragmentManager().findFragmentByTag(MySubscribeFragment.TAG);
        assertNotNull(fragment);
        assertNotNull(fragment.getView());

        // another owner's list is not this page's
        ArkUtils.send(new SubscribeCallback.GetSubscribeToPresenterExListSuccess(43L, new ArrayList<>(Collections.singletonList(stat(7L, "seven")))));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, fragment.getSubscribeCount());

        ArkUtils.send(new SubscribeCallback.GetSubscribeToPresenterExListSuccess(42L, new ArrayList<>(java.util.Arrays.asList(stat(7L, "seven"), stat(8L, "eight")))));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, fragment.getSubscribeCount());
    }

    private static SubscriberStat stat(long uid, String nick) {
        UserBase base = new UserBase();
        base.lUid = uid;
        base.sNickName = nick;
        SubscriberStat stat = new SubscriberStat();
        stat.tUserProfile = new UserProfile(base, new PresenterBase(), null);
        return stat;
    }
}
