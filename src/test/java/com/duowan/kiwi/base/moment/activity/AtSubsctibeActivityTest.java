package com.duowan.kiwi.base.moment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.R;
import com.duowan.kiwi.base.moment.fragment.AtSubscribeFragment;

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

/** The mention picker, opened by its route, shows its search bar over the subscribed-user list; cancel closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AtSubsctibeActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        ProcessConstant.init(app, false);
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
    }

    @Test
    public void routeOpensPickerWithItsList() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        KRouterCore.builderFromString("moment/atSubscribe").start(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(AtSubsctibeActivity.class.getName(), intent.getComponent().getClassName());

        AtSubsctibeActivity page = Robolectric.buildActivity(AtSubsctibeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AtSubscribeFragment list = (AtSubscribeFragment) page.getSupportFragmentManager().findFragmentByTag(AtSubscribeFragment.TAG);
        assertEquals(page.getString(R.string.at_search_hint), ((TextView) list.getView().findViewById(R.id.public_search_text)).getText().toString());
        // cancel leaves the picker
        list.getView().findViewById(R.id.public_cancel_layout).performClick();
        assertTrue(page.isFinishing());
    }
}
