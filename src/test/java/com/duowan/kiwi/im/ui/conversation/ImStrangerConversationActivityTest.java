package com.duowan.kiwi.im.ui.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import android.widget.TextView;

import com.dallevex.pitaya.R;
import com.duowan.kiwi.common.helper.RouterHelper;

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
 * The unsubscribed-people entry (RouterHelper.strangerConversation) opens the stranger conversation
 * page, whose fragment binds its pull list and shows the all and noble filter tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImStrangerConversationActivityTest {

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
    public void strangerEntryOpensStrangerConversationsWithFilterTabs() {
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(RuntimeEnvironment.getApplication()).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        RouterHelper.strangerConversation(from, false);

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ImStrangerConversationActivity.class.getName(), intent.getComponent().getClassName());
        ImStrangerConversationActivity page = Robolectric.buildActivity(ImStrangerConversationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        IMStrangerConversationFragment fragment = (IMStrangerConversationFragment) page.getSupportFragmentManager().getFragments().get(0);
        assertNotNull(fragment.mPullView.get());
        TextView first = fragment.getView().findViewById(R.id.button_one);
        assertEquals(page.getString(R.string.tab_stranger_all), first.getText().toString());
    }
}
