package com.duowan.kiwi.my.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.duowan.HUYA.VideoDetail;
import com.duowan.HUYA.VideoInfo;
import com.duowan.HUYA.VideoMisc;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.userinfo.base.api.usererinfo.EventUserExInfo;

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

/** The my-video edit page closes once the server has saved the change, and stays open when it has not. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyVideoEditActivityTest {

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

    private static VideoDetail video(long vid, int state) {
        VideoInfo info = new VideoInfo();
        info.lVid = vid;
        info.sVideoTitle = "video" + vid;
        VideoMisc misc = new VideoMisc();
        misc.iState = state;
        return new VideoDetail(info, misc);
    }

    @Test
    public void editPageClosesOnlyWhenTheChangeIsSaved() {
        MyVideoViewModel model = MyVideoViewModel.changeVideoDetailToViewModel(video(9, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyVideoEditActivity.class);
        intent.putExtra(MyVideoEditActivity.KEY_EDIT_MODEL, model);
        MyVideoEditActivity page = Robolectric.buildActivity(MyVideoEditActivity.class, intent).setup().get();
        assertEquals("video9", page.mBinding.titleText.getText().toString());

        ArkUtils.send(new EventUserExInfo.ModifyUserVideoEvent(false, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());

        ArkUtils.send(new EventUserExInfo.ModifyUserVideoEvent(true, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void serverVideoInState104GetsAStatusForItsListRow() {
        // The list row reads status.ordinal(), so a video without a status would crash the list.
        MyVideoViewModel model = MyVideoViewModel.changeVideoDetailToViewModel(video(5, 104));
        assertEquals(MyVideoViewModel.MyVideoStatus.NET_ERROR, model.status);
    }
}
