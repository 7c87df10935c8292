package com.duowan.kiwi.linkmic.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.HUYA.LMPresenterInfo;
import com.duowan.HUYA.PKTeamInfo;
import com.duowan.HUYA.PKUserInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.linkmic.impl.view.pk.GameMultiPkPopupWindow;
import com.duowan.kiwi.linkmic.api.IGameLinkMicModule;
import com.duowan.kiwi.linkmic.api.ILinkMicComponent;
import com.duowan.kiwi.linkmic.api.view.ILinkMicHandlerView;
import com.duowan.kiwi.linkmic.api.view.IMultiPkView;
import com.duowan.kiwi.linkmic.impl.view.link.GameLinkMicMultiView;
import com.duowan.kiwi.linkmic.impl.view.link.GameLinkMicSingleView;
import com.duowan.kiwi.linkmic.impl.view.pk.GameMultiPkView;
import com.duowan.kiwi.ui.widget.core.FloatingPermissionActivity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The link-mic component puts the pk and link-mic avatar views into the live room's containers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LinkMicComponentTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        ArkValue.updateScreenValue(app);
        MtpSetup.initMtp(app);
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void uiAddsPkAndLinkMicViewsToTheRoom() {
        FloatingPermissionActivity activity = Robolectric.buildActivity(FloatingPermissionActivity.class).create().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        ILinkMicComponent component = ServiceCenter2.getService(ILinkMicComponent.class);

        FrameLayout pkParent = new FrameLayout(activity);
        IMultiPkView pkView = component.getUI().addMultiPkVew(inflater, pkParent);
        assertEquals(1, pkParent.getChildCount());
        assertSame(pkView, pkParent.getChildAt(0));
        assertTrue(pkView instanceof GameMultiPkView);

        FrameLayout micParent = new FrameLayout(activity);
        ILinkMicHandlerView micView = component.getUI().addLinkMicView(inflater, micParent, false);
        assertEquals(2, micParent.getChildCount());
        assertTrue(micParent.getChildAt(0) instanceof GameLinkMicSingleView);
        assertTrue(micParent.getChildAt(1) instanceof GameLinkMicMultiView);
        micView.register();
        micView.unRegister();
    }

    @Test
    public void onePresenterShowsSingleAvatarAndMoreShowTheRow() {
        FloatingPermissionActivity activity = Robolectric.buildActivity(FloatingPermissionActivity.class).create().get();
        FrameLayout micParent = new FrameLayout(activity);
        ILinkMicHandlerView micView = ServiceCenter2.getService(ILinkMicComponent.class).getUI()
                .addLinkMicView(LayoutInflater.from(activity), micParent, false);
        View single = micParent.getChildAt(0);
        View multi = micParent.getChildAt(1);
        GameLinkMicModule module = (GameLinkMicModule) ServiceCenter2.getService(IGameLinkMicModule.class);
        micView.register();
        try {
            module.sAvatarList.set(Collections.singletonList(presenter(1L)));
            ShadowLooper.idleMainLooper();
            assertEquals(View.VISIBLE, single.getVisibility());
            assertEquals(View.GONE, multi.getVisibility());

            module.sAvatarList.set(Arrays.asList(presenter(1L), presenter(2L)));
            ShadowLooper.idleMainLooper();
            assertEquals(View.GONE, single.getVisibility());
            assertEquals(View.VISIBLE, multi.getVisibility());
        } finally {
            micView.unRegister();
            module.sAvatarList.set(null);
        }
    }

    private static LMPresenterInfo presenter(long uid) {
        LMPresenterInfo info = new LMPresenterInfo();
        info.lUid = uid;
        info.sAvatarUrl = "";
        return info;
    }

    @Test
    public void pkPopupPutsThePresentersTeamOnTopWithoutThePresenter() {
        FloatingPermissionActivity activity = Robolectric.buildActivity(FloatingPermissionActivity.class).create().get();
        GameMultiPkPopupWindow popup = new GameMultiPkPopupWindow(activity);
        long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        PKTeamInfo others = team(presenterUid + 5, presenterUid + 6);
        PKTeamInfo ours = team(presenterUid, presenterUid + 7);

        popup.refreshViews(others, ours);

        assertEquals(presenterUid + 7, ((PKUserInfo) popup.mItemViews[0].getTag()).lPid);
        assertEquals(View.VISIBLE, popup.mItemViews[0].getVisibility());
        assertEquals(View.GONE, popup.mItemViews[1].getVisibility());
        assertEquals(presenterUid + 5, ((PKUserInfo) popup.mItemViews[2].getTag()).lPid);
        assertEquals(presenterUid + 6, ((PKUserInfo) popup.mItemViews[3].getTag()).lPid);
        assertEquals(View.GONE, popup.mItemViews[4].getVisibility());
        assertEquals(View.VISIBLE, popup.mItem1Container.getVisibility());
        assertEquals(View.VISIBLE, popup.mItem3Container.getVisibility());
    }

    private static PKTeamInfo team(long... pids) {
        PKTeamInfo team = new PKTeamInfo();
        team.vMemberInfo = new ArrayList<>();
        for (long pid : pids) {
            PKUserInfo user = new PKUserInfo();
            user.lPid = pid;
            user.sAvatarUrl = "";
            user.sNickName = "u" + pid;
            team.vMemberInfo.add(user);
        }
        return team;
    }
}
