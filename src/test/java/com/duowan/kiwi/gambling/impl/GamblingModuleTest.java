package com.duowan.kiwi.gambling.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.HUYA.BatchGameInfoNotice;
import com.duowan.HUYA.GameNoticeInfo;
import com.duowan.HUYA.GameNoticeInfoList;
import com.duowan.HUYA.GameUnitInfoV1;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.gambling.api.IGamblingModule;
import com.duowan.kiwi.gambling.api.event.GamblingCallback;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import de.greenrobot.event.Subscribe;

/**
 * The room's gambling as ServiceCenter2 hands it out: a pushed batch of games is kept, and a game
 * still taking bets starts the countdown to its bet-off time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GamblingModuleTest {

    private static final long PRESENTER = 4004L;

    public static class TimerListener {
        public final List<GamblingCallback.GamblingTimer> ticks = new ArrayList<>();

        @Subscribe
        public void onTimer(GamblingCallback.GamblingTimer timer) {
            ticks.add(timer);
        }
    }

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
        liveInfo.fillLiveInfo(ticket);
        long deadline = System.currentTimeMillis() + 5000;
        while (liveInfo.getLiveInfo().getPresenterUid() != PRESENTER && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushedGameIsKeptAndCountsDownToItsBetOffTime() {
        IGamblingModule module = ServiceCenter2.getService(IGamblingModule.class);
        assertTrue(module instanceof GamblingModule);
        TimerListener listener = new TimerListener();
        ArkUtils.register(listener);
        try {
            ((GamblingModule) module).onCastPush(7500, batch(77, (int) (System.currentTimeMillis() / 1000) + 60));
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(1, module.getGamblingListSize());
            assertFalse(listener.ticks.isEmpty());
            GamblingCallback.GamblingTimer tick = listener.ticks.get(listener.ticks.size() - 1);
            assertEquals(77, tick.gamblingId);
            assertTrue(tick.leftTimeMillis > 0 && tick.leftTimeMillis <= 60000L);
        } finally {
            ArkUtils.unregister(listener);
        }
    }

    private static BatchGameInfoNotice batch(int gameId, int betOffTime) {
        GameNoticeInfo game = new GameNoticeInfo();
        game.iGameId = gameId;
        game.sGameName = "game";
        game.iBetType = 1;
        game.iGameStats = 1;
        game.lGameBetOffTime = betOffTime;
        // A game has its two sides.
        game.vGameUnitInfo = new ArrayList<>();
        for (int id = 1; id <= 2; id++) {
            GameUnitInfoV1 unit = new GameUnitInfoV1();
            unit.iGameUnitId = id;
            unit.sGameUnitName = "side" + id;
            game.vGameUnitInfo.add(unit);
        }
        GameNoticeInfoList list = new GameNoticeInfoList();
        list.vGameNoticeInfo = new ArrayList<>();
        list.vGameNoticeInfo.add(game);
        BatchGameInfoNotice notice = new BatchGameInfoNotice();
        notice.vGameNoticeInfoList = new ArrayList<>();
        notice.vGameNoticeInfoList.add(list);
        return notice;
    }
}
