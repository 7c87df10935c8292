package com.duowan.kiwi.userinfo.historywatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.ui.databinding.ActivityBaseFragmentPagerBinding;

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

/** The watched/collected/liked page opens on the tab its caller names, with the delete action hidden. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyHistoryFavourTest {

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
    }

    private ActivityBaseFragmentPagerBinding open(String tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyHistoryFavour.class);
        intent.putExtra("KEY_HISTORY_WATCH_TAB", tab);
        MyHistoryFavour page = Robolectric.buildActivity(MyHistoryFavour.class, intent).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        return ActivityBaseFragmentPagerBinding.bind(root);
    }

    @Test
    public void opensOnTheNamedTab() {
        ActivityBaseFragmentPagerBinding praise = open("praise");
        assertEquals(MyHistoryFavour.INDEX_FAVOUR, praise.viewPager.getCurrentItem());
        assertEquals(3, praise.viewPager.getAdapter().getCount());
        assertEquals(View.GONE, praise.btnAction.getVisibility());

        assertEquals(MyHistoryFavour.INDEX_FAVORITE, open("collect").viewPager.getCurrentItem());
        assertEquals(MyHistoryFavour.INDEX_HISTORY, open("other").viewPager.getCurrentItem());
    }
}
