package com.duowan.kiwi.ranklist.rankinteraction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.duowan.HUYA.GetRoomRankItemByPidRsp;
import com.duowan.HUYA.RoomRankItem;
import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.ranklist.api.event.RankEvents;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import java.util.ArrayList;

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

/** The rank list route opens the page with the presenter's ranks; the answer shows the requested rank's fragment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RankListActivityTest {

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
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
    }

    @Test
    public void answerShowsTheRequestedRank() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouterHelper.rankList(from, 1001L, 2, 7);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(RankListActivity.class.getName(), intent.getComponent().getClassName());

        RankListActivity page = Robolectric.buildActivity(RankListActivity.class, intent).setup().get();
        assertEquals(1001L, page.mPid);
        GetRoomRankItemByPidRsp rsp = new GetRoomRankItemByPidRsp();
        rsp.vItems = new ArrayList<>();
        RoomRankItem other = new RoomRankItem();
        other.iRankId = 3;
        RoomRankItem wanted = new RoomRankItem();
        wanted.iRankId = 7;
        rsp.vItems.add(other);
        rsp.vItems.add(wanted);
        ArkUtils.send(new RankEvents.GetRoomRankItemByPid(rsp, true));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, page.mFragmentContainer.getVisibility());
        assertEquals(View.GONE, page.mErrorView.getVisibility());
        assertNotNull(page.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }
}
