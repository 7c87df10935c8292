package com.duowan.kiwi.livecommonbiz.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.HUYA.VipEnterBanner;
import com.duowan.HUYA.WeekRankInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.livecommonbiz.api.IGameLiveModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import de.greenrobot.event.Subscribe;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import app.core.VipEnterEvent;

/**
 * The game room's enter banners as ServiceCenter2 hands the module out: a VIP enter banner of the
 * room's presenter becomes a VipEnterEvent carrying the room, the user's picture and ranks; one of
 * another room is dropped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameLiveModuleTest {

    private static final long PRESENTER = 3003L;
    private static final long USER = 4004L;

    private VipEnterEvent event;

    @Before
    public void setUp() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));

        ILiveInfoModule liveInfo = ServiceCenter2.getService(ILiveInfoModule.class);
        ILiveTicket ticket = liveInfo.createLiveTicket();
        ticket.setPresenterUid(PRESENTER);
        ticket.setSid(5005L);
        liveInfo.fillLiveInfo(ticket);
        long deadline = System.currentTimeMillis() + 5000;
        while (liveInfo.getLiveInfo().getPresenterUid() != PRESENTER && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        ArkUtils.register(this);
    }

    @After
    public void tearDown() {
        ArkUtils.unregister(this);
    }

    @Subscribe
    public void onVipEnter(VipEnterEvent e) {
        event = e;
    }

    @Test
    public void vipEnterBannerOfTheRoomIsSentOn() {
        IGameLiveModule service = ServiceCenter2.getService(IGameLiveModule.class);
        assertTrue(service instanceof GameLiveModule);
        GameLiveModule module = (GameLiveModule) service;
        module.receiveMsg(true);

        module.onCastPush(6110, banner(PRESENTER + 1));
        assertNull(event);

        module.onCastPush(6110, banner(PRESENTER));
        assertNotNull(event);
        assertEquals(PRESENTER, event.enterNotice.pid);
        assertEquals(USER, event.enterNotice.uid);
        assertEquals("http://logo", event.enterNotice.headUrl);
        assertEquals(3, event.enterNotice.heartBeatRank);
        assertEquals("here", event.location);
    }

    private static VipEnterBanner banner(long pid) {
        VipEnterBanner banner = new VipEnterBanner();
        banner.lPid = pid;
        banner.lUid = USER;
        banner.sNickName = "viewer";
        banner.sLogoURL = "http://logo";
        banner.sLocation = "here";
        banner.tWeekHeartStirRankInfo = new WeekRankInfo(USER, 3);
        return banner;
    }
}
