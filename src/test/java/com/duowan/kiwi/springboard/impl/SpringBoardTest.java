package com.duowan.kiwi.springboard.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.HUYA.BeginLiveNotice;
import com.duowan.HUYA.GameLiveInfo;
import com.duowan.HUYA.GetLivingInfoRsp;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.biz.dynamicconfig.DynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.DynamicConfigResult;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.springboard.router.BlackListInterceptor;
import com.draviria.krouter.KRBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import app.core.KRouterCore;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The spring board as pages get it through ServiceCenter2: it turns live data into the live-room
 * jump URI and tells which actions need a login first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpringBoardTest {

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
    public void parsesLiveInfoIntoTheLiveRoomUri() {
        ISpringBoard springBoard = ServiceCenter2.getService(ISpringBoard.class);
        assertTrue(springBoard instanceof SpringBoard);

        GameLiveInfo live = new GameLiveInfo();
        live.lUid = 1001L;
        live.lChannelId = 2002L;
        live.lSubchannel = 3003L;
        live.iGameId = 4;
        live.sNick = "presenter";
        Uri uri = Uri.parse(springBoard.parseGameLiveInfo(live, "shortcut"));
        assertEquals("1001", uri.getQueryParameter("uid"));
        assertEquals("2002", uri.getQueryParameter("channelid"));
        assertEquals("3003", uri.getQueryParameter("subid"));
        assertEquals("presenter", uri.getQueryParameter("nick"));
        assertEquals("shortcut", uri.getQueryParameter("report_type"));

        // A living-info answer goes through its begin-live notice.
        GetLivingInfoRsp rsp = new GetLivingInfoRsp();
        BeginLiveNotice notice = new BeginLiveNotice();
        notice.lPresenterUid = 5005L;
        notice.lChannelId = 6006L;
        rsp.tNotice = notice;
        Uri living = Uri.parse(springBoard.parseLivingInfo(rsp));
        assertEquals("5005", living.getQueryParameter("uid"));
        assertEquals("6006", living.getQueryParameter("channelid"));
    }

    @Test
    public void needsLoginFirstOnlyWhenTheActionAsksForIt() {
        ISpringBoard springBoard = ServiceCenter2.getService(ISpringBoard.class);
        assertTrue(springBoard.isNeedLoginFirst("pitaya://action?hyaction=recharge&needLogin=true"));
        assertFalse(springBoard.isNeedLoginFirst("pitaya://action?hyaction=recharge"));
        assertFalse(springBoard.isNeedLoginFirst("mailto:someone"));
        assertFalse(springBoard.isNeedLoginFirst(""));
    }

    @Test
    public void brokenBlackToastConfigNeitherStopsRoutingNorKeepsTheOldBlock() {
        DynamicConfigModule configModule = (DynamicConfigModule) ServiceCenter2.getService(IDynamicConfigModule.class);
        IDynamicConfigResult oldConfig = configModule.mData;
        BlackListInterceptor interceptor = new BlackListInterceptor();
        KRBuilder route = KRouterCore.builderFromString("pitaya://action?hyaction=recharge");
        try {
            Map<String, String> config = new HashMap<>();
            config.put("key_router_black_toast_map", "{\"recharge\":\"\"}");
            configModule.mData = new DynamicConfigResult(config);
            assertTrue(interceptor.onIntercepting(RuntimeEnvironment.getApplication(), route));

            // A config cut off in the middle blocks nothing any more.
            Map<String, String> broken = new HashMap<>();
            broken.put("key_router_black_toast_map", "{\"recharge\":");
            configModule.mData = new DynamicConfigResult(broken);
            assertFalse(interceptor.onIntercepting(RuntimeEnvironment.getApplication(), route));
        } finally {
            configModule.mData = oldConfig;
        }
    }
}
