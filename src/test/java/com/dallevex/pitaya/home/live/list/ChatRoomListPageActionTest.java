package com.dallevex.pitaya.home.live.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dallevex.pitaya.home.live.tab.model.ChatTabId;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.ui.widget.SingleFragmentActivityV4;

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

/** hyaction=chatroomlistpage opens the chat-room list of the given tab in the single-fragment page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatRoomListPageActionTest {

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
    public void hyActionOpensTabList() {
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(RuntimeEnvironment.getApplication()).run();
        // the app has been through its start, so routes are not sent to the splash
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        KRouterCore.builderFromString("https://m.streaming.example?hyaction=chatroomlistpage&tag_id=7&tag_name=Sing").start(from);

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(SingleFragmentActivityV4.class.getName(), intent.getComponent().getClassName());
        assertEquals(ChatRoomListPageAction.ChatRoomListFragmentWrapper.class, intent.getSerializableExtra("fragment_class"));
        ChatTabId tab = intent.getParcelableExtra("ChatTabIdKey");
        assertEquals("7", tab.getTabId());
        assertEquals("Sing", tab.getTabName());
    }
}
