package com.duowan.kiwi.ranklist.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.HUYA.GameLiveInfo;
import com.duowan.HUYA.WeekRankItem;
import com.duowan.HUYA.WeekRankListRsp;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.ranklist.api.IRankModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;

import app.core.LiveInfoFactory;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The rank module as the rank pages get it through ServiceCenter2: a week contribution rank push
 * shows or hides scores as its parameters say; a rank row's jump gives the room it switches to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RankModuleTest {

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
    }

    private static WeekRankListRsp push(String scoreMode) {
        WeekRankListRsp rsp = new WeekRankListRsp();
        rsp.lPid = 1001L;
        rsp.vWeekRankItem = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            WeekRankItem item = new WeekRankItem();
            item.lUid = i;
            item.lScore = 100L * i;
            rsp.vWeekRankItem.add(item);
        }
        rsp.mParam = new HashMap<>();
        rsp.mParam.put("showScoreMode", scoreMode);
        return rsp;
    }

    @Test
    public void weekRankPushHidesScoresInModeZeroOnly() {
        IRankModule module = ServiceCenter2.getService(IRankModule.class);
        assertTrue(module instanceof RankModule);
        IPushWatcher watcher = (IPushWatcher) module;

        WeekRankListRsp hidden = push("0");
        watcher.onCastPush(6220, hidden);
        assertEquals(0L, hidden.vWeekRankItem.get(0).lScore);
        assertEquals(0L, hidden.vWeekRankItem.get(1).lScore);

        WeekRankListRsp shown = push("1");
        watcher.onCastPush(6220, shown);
        assertEquals(100L, shown.vWeekRankItem.get(0).lScore);
        assertEquals(200L, shown.vWeekRankItem.get(1).lScore);
    }

    @Test
    public void rankRowJumpGivesTheRoomOrNothing() {
        GameLiveInfo info = LiveInfoFactory.createInfo("pitaya://live?ChannelId=2002&subid=3003&uid=1001&gameid=4&nick=presenter");
        assertEquals(1001L, info.lUid);
        assertEquals(2002L, info.lChannelId);
        assertEquals(3003L, info.lSubchannel);
        assertEquals(4, info.iGameId);
        assertEquals("presenter", info.sNick);
        assertNull(LiveInfoFactory.createInfo("pitaya://live?gameid=4"));
        assertNull(LiveInfoFactory.createInfo("mailto:someone"));
    }

    static class RecordingAccompanyRankFragment extends com.duowan.kiwi.ranklist.fragment.accompany.FmAccompanyBaseRankFragment {
        final java.util.List<String> calls = new ArrayList<>();

        @Override
        public void onGetList(java.util.List list, boolean showScore, boolean showIcon) {
            calls.add("list");
        }

        @Override
        public void onBindBottomViewHolder(com.duowan.HUYA.ACRoomHourRankItem item) {
            calls.add("bottom");
        }

        @Override
        public void onNetworkUnavailable() {
            calls.add("offline");
        }
    }

    @Test
    public void accompanyHourRankNoLongerReachesThePageAfterUnregister() {
        RecordingAccompanyRankFragment fragment = new RecordingAccompanyRankFragment();
        com.duowan.kiwi.ranklist.presenter.FmAccompanyBasePresenter presenter =
                new com.duowan.kiwi.ranklist.presenter.FmAccompanyBasePresenter(fragment, "hourRank");
        presenter.register();
        presenter.unregister();
        fragment.calls.clear();

        com.duowan.HUYA.ACGetRoomHourRankRsp rsp = new com.duowan.HUYA.ACGetRoomHourRankRsp();
        rsp.vRankItem = new ArrayList<>();
        RankModule.sACGetRoomHourRankrsp.set(rsp);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        RankModule.sACGetRoomHourRankrsp.reset();

        assertTrue(fragment.calls.isEmpty());
    }
}
