package com.duowan.kiwi.accompany.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.duowan.HUYA.ACCheckPrivilegeReq;
import com.duowan.HUYA.ACCheckPrivilegeRsp;
import com.duowan.HUYA.ACCommRsp;
import com.duowan.HUYA.AccompanyOrderRequirement;
import com.duowan.HUYA.AccompanyRoomDispatchOrderNotice;
import com.duowan.HUYA.OrderInvitationInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.biz.dynamicconfig.DynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.DynamicConfigResult;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.wup.FunctionTransportModule;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.api.IFunctionTranspotModule;
import com.duowan.hal.IHal;
import com.duowan.jce.wup.UniPacket;
import com.duowan.kiwi.accompany.api.IAccompanyDispatchModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.liveinfo.data.LiveInfo;
import com.duowan.kiwi.liveinfo.data.LiveTicket;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * An accompany (FM) room's info arriving makes the dispatch module ask accompanyui (here a server
 * on this machine) whether the user may dispatch orders for that presenter; the answer is kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccompanyDispatchModuleTest {

    HttpServer server;
    volatile ACCheckPrivilegeReq asked;
    /** iRet of the server's answer: 0 grants the privilege. */
    volatile int ret = 0;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        ServiceCenter2.getService(IHal.class).init(app);
        KiwiWupFunction.init();
        DynamicConfigModule configModule = (DynamicConfigModule) ServiceCenter2.getService(IDynamicConfigModule.class);
        FunctionTransportModule transport = (FunctionTransportModule) ServiceCenter2.getService(IFunctionTranspotModule.class);
        Map<String, String> config = new HashMap<>();
        config.put("ns.ns_kiwi_api_trans", "true");
        config.put("hyadr_function_transporters", "{\"default\":\"4\"}");
        configModule.mData = new DynamicConfigResult(config);
        transport.onDynamicConfig(configModule.mData);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
        System.setProperty(WupProtocol.SERVER_PROPERTY,
                "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        System.clearProperty(WupProtocol.SERVER_PROPERTY);
        server.stop(0);
    }

    void answer(HttpExchange exchange) throws java.io.IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            body.write(buf, 0, n);
        }
        UniPacket request = new UniPacket();
        request.decode(body.toByteArray());
        UniPacket response = new UniPacket();
        response.setServantName(request.getServantName());
        response.setFuncName(request.getFuncName());
        if ("accompanyui".equals(request.getServantName()) && "acCheckPrivilege".equals(request.getFuncName())) {
            asked = request.getByClass("tReq", new ACCheckPrivilegeReq());
            response.put("", 0);
            ACCheckPrivilegeRsp rsp = new ACCheckPrivilegeRsp();
            rsp.tRet = new ACCommRsp(ret, "");
            response.put("tRsp", rsp);
        } else {
            response.put("", -1);
        }
        byte[] out = response.encode();
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private IAccompanyDispatchModule enterFmRoom(long presenterUid, boolean expected) throws InterruptedException {
        IAccompanyDispatchModule module = ServiceCenter2.getService(IAccompanyDispatchModule.class);
        LiveTicket ticket = new LiveTicket();
        ticket.setPresenterUid(presenterUid);
        ticket.setSourceType(10);
        ((AccompanyDispatchModule) module).onLivingInfoDispatched(new LiveChannelEvent.GetLivingInfoEvent(new LiveInfo(ticket), false, false),
                ILiveInfoModule.ILiveInfoDispatcher.Priority.High);
        long deadline = System.currentTimeMillis() + 15000;
        while (!(asked != null && module.hasQueriedPrivilege() && module.hasPrivilege() == expected) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertEquals(presenterUid, asked.lUid);
        assertTrue(module.hasQueriedPrivilege());
        return module;
    }

    @Test
    public void fmRoomGrantsDispatchPrivilege() throws Exception {
        assertTrue(enterFmRoom(4004L, true).hasPrivilege());
    }

    @Test
    public void refusedPrivilegeIsKeptAsNone() throws Exception {
        ret = 1;
        assertEquals(false, enterFmRoom(4005L, false).hasPrivilege());
    }

    private static AccompanyRoomDispatchOrderNotice orderNotice(long presenterUid, int version) {
        AccompanyRoomDispatchOrderNotice notice = new AccompanyRoomDispatchOrderNotice();
        notice.lPid = presenterUid;
        notice.iPublishTime = 1;
        notice.iVersion = version;
        notice.tInvitation = new OrderInvitationInfo();
        notice.tInvitation.tRequirement = new AccompanyOrderRequirement();
        return notice;
    }

    @Test
    public void theNextRoomsOrderShowsAfterLeavingARoomWithAHigherNoticeVersion() {
        AccompanyDispatchModule module = (AccompanyDispatchModule) ServiceCenter2.getService(IAccompanyDispatchModule.class);
        long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        module.onCastPush(1060001, orderNotice(presenterUid, 7));
        module.onLeaveChannel(new LiveChannelEvent.OnLeaveChannel(1, 1, presenterUid, false, 0, false));

        module.onCastPush(1060001, orderNotice(presenterUid, 3));

        assertNotNull(module.getOrderInvitationInfo());
    }
}
