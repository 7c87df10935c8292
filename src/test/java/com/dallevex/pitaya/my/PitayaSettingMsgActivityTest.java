package com.dallevex.pitaya.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dallevex.pitaya.R;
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

/** The message notice settings: opened by its route; signed out, only the all-push row shows, switched off. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PitayaSettingMsgActivityTest {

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
    public void routeOpensPage() {
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(RuntimeEnvironment.getApplication()).run();
        // the app has been through its start, so routes are not sent to the splash
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        new KRBuilder(Uri.parse("kiwi://mySetting/notice_setting")).start(from);

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PitayaSettingMsgActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void signedOutShowsOnlyAllPush() {
        PitayaSettingMsgActivity activity = Robolectric.buildActivity(PitayaSettingMsgActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View all = activity.findViewById(R.id.view_remind_all);
        assertEquals(View.VISIBLE, all.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.view_remind_part).getVisibility());
        assertEquals(activity.getString(R.string.notice_all_push), ((TextView) all.findViewById(R.id.title)).getText().toString());
        assertEquals(false, ((android.widget.CompoundButton) all.findViewById(R.id.pitaya_switch)).isChecked());
    }
}
