package com.duowan.biz.subscribe.impl.tab.subscribedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.duowan.HUYA.SquareRecentLikeInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.subscribe.impl.mysubscribe.MySubscribeNotifySettingActivity;
import com.duowan.biz.subscribe.impl.mysubscribe.MySubscribeNotifySettingFragment;
import com.duowan.kiwi.common.helper.RouterHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import app.core.ComponentEnvHolder;
import app.core.FrescoInitUtils;
import app.core.KRouterCore;
import app.core.LaunchHolder;
import app.core.MtpSetup;
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The subscribe/* route table: the moment detail pager and the notify setting page open through the router. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MomentDetailActivityTest {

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

    @Test
    public void momentDetailOpensPagerAtSelectedEntry() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<SquareRecentLikeInfo> infos = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            SquareRecentLikeInfo info = new SquareRecentLikeInfo();
            info.lPid = 100 + i;
            info.sNickName = "n" + i;
            infos.add(info);
        }
        RouterHelper.momentDetail(from, infos, 2, 9L, "t1");

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MomentDetailActivity.class.getName(), intent.getComponent().getClassName());
        MomentDetailActivity activity = Robolectric.buildActivity(MomentDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.mAdapter.getCount());
        assertEquals(2, activity.mViewPager.getCurrentItem());
        // page 0 is everyone's moments, later pages the entry's own
        assertEquals(NewAllSubscribeMomentRnFragment.class, activity.mAdapter.getItem(0).getClass());
        NewPersonalSubscribeMomentRnFragment page = (NewPersonalSubscribeMomentRnFragment) activity.mAdapter.getItem(2);
        assertEquals(102L, page.getArguments().getLong(NewPersonalSubscribeMomentRnFragment.KEY_UID));
    }

    @Test
    public void personalPageUrlKeepsWholeNick() {
        NewPersonalSubscribeMomentRnFragment page = new NewPersonalSubscribeMomentRnFragment();
        page.pid = 42L;
        page.nickName = "Tom & Jerry #1";
        page.commonHeight = 100;

        Uri url = Uri.parse(page.getRnUrl());
        assertEquals("Tom & Jerry #1", url.getQueryParameter("sNick"));
        assertEquals("100", url.getQueryParameter("commonHeight"));
    }

    @Test
    public void notifySettingRouteShowsSettingList() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        KRouterCore.builderFromString("subscribe/mySubscribeNotifySetting").start(from);

        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MySubscribeNotifySettingActivity.class.getName(), intent.getComponent().getClassName());
        MySubscribeNotifySettingActivity activity = Robolectric.buildActivity(MySubscribeNotifySettingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MySubscribeNotifySettingFragment fragment = (MySubscribeNotifySettingFragment) activity.getSupportFragmentManager().findFragmentByTag(MySubscribeNotifySettingFragment.TAG);
        assertNotNull(fragment);
        assertNotNull(fragment.getView());
    }
}
