package com.duowan.kiwi.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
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
 * The message settings route (RouterHelper.toIMSetting) opens the settings page, whose
 * unsubscribed-messages row opens the unsubscribed-people setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImSettingActivityTest {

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
    public void settingRouteOpensSettingsWhosePermissionRowOpensUnsubscribedSetting() {
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(RuntimeEnvironment.getApplication()).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        RouterHelper.toIMSetting(from);

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ImSettingActivity.class.getName(), intent.getComponent().getClassName());
        ImSettingActivity setting = Robolectric.buildActivity(ImSettingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        setting.findViewById(R.id.layout_permision).performClick();
        assertEquals(ImUnSubscriberSettingActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The settings page's 黑名单管理 opens the black list, whose list (empty: no one is blacked here)
     * shows its empty text.
     */
    @Test
    public void blackListRowOpensTheListWithItsEmptyText() throws Exception {
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(RuntimeEnvironment.getApplication()).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
        ImSettingActivity setting = Robolectric.buildActivity(ImSettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        setting.findViewById(R.id.layout_black_list).performClick();
        Intent intent = shadowOf(setting).getNextStartedActivity();
        Activity list = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView empty = list.findViewById(R.id.empty_tv);
        assertTrue(empty.isShown());
        assertEquals("黑名单为空", empty.getText().toString());
    }
}
