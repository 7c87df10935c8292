package com.duowan.kiwi.base.barrage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.biz.dynamicconfig.api.DynamicConfigResult;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.liveinfo.data.LiveInfo;
import com.duowan.kiwi.liveinfo.data.LiveTicket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The input bar's barrage as TextSender hands it on through ServiceCenter2: each text goes out
 * while the speed limit allows, and a burst of quick sends is held back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PubTextModuleTest {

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

    @Test
    public void quickBurstOfBarrageIsHeldBack() {
        IPubTextModule pubText = ServiceCenter2.getService(IPubTextModule.class);
        assertTrue(pubText instanceof PubTextModule);
        ((PubTextModule) pubText).mLimitTextHelper.reset();
        ISendMessageListener listener = new ISendMessageListener() {
            @Override
            public void success() {
            }

            @Override
            public void error(String msg, int errCode) {
            }
        };
        // The first send starts a burst; seven more within the interval reach the limit.
        for (int i = 0; i < 8; i++) {
            assertEquals(0, pubText.sendPubText("barrage " + i, -1, -1L, 1, IPubTextModule.SendMsgFromType.DEFAULT, listener).resultCode);
        }
        IPubTextModule.SendResult held = pubText.sendPubText("one more", -1, -1L, 1, IPubTextModule.SendMsgFromType.DEFAULT, listener);
        assertEquals(1, held.resultCode);
        assertTrue(held.blocked);
        assertTrue(held.delay > 0);
        ((PubTextModule) pubText).mLimitTextHelper.reset();
    }

    @Test
    public void gameLimitFromTheConfigHoldsBarrageForItsCooldown() {
        PubTextModule pubText = (PubTextModule) ServiceCenter2.getService(IPubTextModule.class);
        Map<String, String> config = new HashMap<>();
        config.put("barrageSendSettingJson", "{\"specialBarrageCdConfig\":[{\"gameIdList\":[7],"
                + "\"maxBarrageSendCnt\":3,\"minBarrageSendInterval\":5,\"minBarrageSendCD\":60}]}");
        pubText.onDynamicConfig(new DynamicConfigResult(config));
        LiveTicket ticket = new LiveTicket();
        ticket.setGameId(7);
        pubText.onLivingInfoDispatched(new LiveChannelEvent.GetLivingInfoEvent(new LiveInfo(ticket), false, false),
                ILiveInfoModule.ILiveInfoDispatcher.Priority.Middle);
        ISendMessageListener listener = new ISendMessageListener() {
            @Override
            public void success() {
            }

            @Override
            public void error(String msg, int errCode) {
            }
        };
        // A quick burst reaches the game's count of 3; the held send waits out the game's 60 s
        // cooldown, not its 5 s interval.
        IPubTextModule.SendResult held = null;
        for (int i = 0; i < 4 && (held == null || held.resultCode == 0); i++) {
            held = pubText.sendPubText("barrage " + i, -1, -1L, 1, IPubTextModule.SendMsgFromType.DEFAULT, listener);
        }
        assertEquals(1, held.resultCode);
        assertTrue(held.blocked);
        assertTrue(String.valueOf(held.delay), held.delay > 50);
        pubText.mLimitTextHelper.configure(0, 0, 0);
    }
}
