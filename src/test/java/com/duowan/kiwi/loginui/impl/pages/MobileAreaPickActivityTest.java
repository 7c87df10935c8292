package com.duowan.kiwi.loginui.impl.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.kiwi.base.login.ui.ILoginUI;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;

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
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The mobile login's area button opens the area list from the bundled country codes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MobileAreaPickActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(app).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
    }

    @Test
    public void opensWithTheCountryCodeList() {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment input = new Fragment();
        from.getSupportFragmentManager().beginTransaction().add(input, "input").commitNow();
        ServiceCenter2.getService(ILoginUI.class).showAreaPickActivity(input);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MobileAreaPickActivity.class.getName(), intent.getComponent().getClassName());

        MobileAreaPickActivity page = Robolectric.buildActivity(MobileAreaPickActivity.class, intent).setup().get();
        assertEquals(page.getString(R.string.kiwi_choose_area), ((TextView) page.findViewById(R.id.title_text)).getText().toString());
        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertTrue(list.getAdapter().getItemCount() > 5);
        assertEquals("常用", ((MobileAreaAdapter) list.getAdapter()).getMDataList().get(0).getKey());
    }
}
