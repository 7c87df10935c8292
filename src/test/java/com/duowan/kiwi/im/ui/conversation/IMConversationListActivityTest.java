package com.duowan.kiwi.im.ui.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.im.ui.conversation.coversation2.IMConversationList2Fragment;
import com.duowan.kiwi.loginui.impl.activity.LoginTransferActivity;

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

/**
 * hyaction=messagecenter opens the kiwi conversation list, which hosts the conversation fragment;
 * with no signed-in account the list offers the login page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMConversationListActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        ArkValue.updateScreenValue(app);
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        FrescoInitUtils.initializeDefault(app);
        System.setProperty("hyns.server", "http://127.0.0.1:9");
    }

    @Test
    public void messageCenterActionOpensConversationList() {
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(RuntimeEnvironment.getApplication()).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        KRouterCore.builderFromString("?hyaction=messagecenter").start(from);

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(IMConversationListActivity.class.getName(), intent.getComponent().getClassName());
        IMConversationListActivity list = Robolectric.buildActivity(IMConversationListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        IMConversationList2Fragment fragment = (IMConversationList2Fragment) list.getSupportFragmentManager().getFragments().get(0);
        assertNotNull(fragment.mPullView.get());
    }

    @Test
    public void signedOutListOpensTheLoginPage() {
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(RuntimeEnvironment.getApplication()).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        KRouterCore.builderFromString("?hyaction=messagecenter").start(from);

        IMConversationListActivity list = Robolectric.buildActivity(IMConversationListActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(LoginTransferActivity.class.getName(), next.getComponent().getClassName());
    }
}
