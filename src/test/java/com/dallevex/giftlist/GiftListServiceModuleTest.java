package com.dallevex.giftlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.live.beauty.base.bean.UpdateCustomTextEffect;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.duowan.HUYA.GuestWeekRankListRsp;
import com.duowan.HUYA.NobleLevelInfo;
import com.duowan.HUYA.WeekRankItem;
import com.duowan.HUYA.WeekRankListRsp;
import com.duowan.ark.Ark;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.networkmars.push.TransmitService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.core.MtpSetup;
import app.core.PresenterLoveStateWeekRankHolder;
import app.core.RankType;
import de.greenrobot.event.Subscribe;

/**
 * The gift list module as the voice chat SDK starts it: a pushed guest week rank reaches the rank
 * panels with the rank its uri names, and a guest whose noble attribute is 66 shows noble level 7;
 * a pushed week rank names its top scorer in the custom text effect.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GiftListServiceModuleTest {

    public static class RankListener {
        public final List<PresenterLoveStateWeekRankHolder> got = new ArrayList<>();

        @Subscribe
        public void onRank(PresenterLoveStateWeekRankHolder holder) {
            got.add(holder);
        }
    }

    public static class EffectListener {
        public final List<UpdateCustomTextEffect> got = new ArrayList<>();

        @Subscribe
        public void onEffect(UpdateCustomTextEffect effect) {
            got.add(effect);
        }
    }

    @Test
    public void pushedWeekRankNamesTheTopContributorInTheEffect() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        Ark.startModuleOnce(GiftListServiceModule.class);

        WeekRankItem top = new WeekRankItem();
        top.sNickName = "top";
        top.iScore = 100;
        WeekRankItem low = new WeekRankItem();
        low.sNickName = "low";
        low.iScore = 10;
        WeekRankListRsp rsp = new WeekRankListRsp();
        rsp.vWeekRankItem = new ArrayList<>();
        rsp.vWeekRankItem.add(top);
        rsp.vWeekRankItem.add(low);
        JceOutputStream out = new JceOutputStream();
        rsp.writeTo(out);

        EffectListener listener = new EffectListener();
        ArkUtils.register(listener);
        TransmitService.getInstance().onPush(new NSLongLinkApi.HySignalMessage(6220, out.toByteArray(), ""));
        ArkUtils.unregister(listener);
        Ark.stopModule(GiftListServiceModule.class);

        assertEquals(1, listener.got.size());
        assertEquals("top", listener.got.get(0).getFirstNickName());
    }

    @Test
    public void pushedDissRankReachesThePanels() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        Ark.startModuleOnce(GiftListServiceModule.class);

        WeekRankItem item = new WeekRankItem();
        item.tNobleLevel = new NobleLevelInfo();
        item.tNobleLevel.iAttrType = 66;
        GuestWeekRankListRsp rsp = new GuestWeekRankListRsp();
        rsp.vWeekRankItem = new ArrayList<>();
        rsp.vWeekRankItem.add(item);
        JceOutputStream out = new JceOutputStream();
        rsp.writeTo(out);

        RankListener listener = new RankListener();
        ArkUtils.register(listener);
        TransmitService.getInstance().onPush(new NSLongLinkApi.HySignalMessage(6238, out.toByteArray(), ""));
        ArkUtils.unregister(listener);
        Ark.stopModule(GiftListServiceModule.class);

        assertEquals(1, listener.got.size());
        assertSame(RankType.dissRank, listener.got.get(0).type);
        assertEquals(7, listener.got.get(0).rsp.vWeekRankItem.get(0).iNobleLevel);
    }
}
