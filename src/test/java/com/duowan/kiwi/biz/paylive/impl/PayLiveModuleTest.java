package com.duowan.kiwi.biz.paylive.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.duowan.HUYA.EnterPayLiveRoomRsp;
import com.duowan.HUYA.GetPayLiveRoomInfoRsp;
import com.duowan.HUYA.SubscribePayLiveRoomRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.biz.dynamicconfig.DynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.DynamicConfigResult;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.biz.wup.FunctionTransportModule;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.api.IFunctionTranspotModule;
import com.duowan.hal.IHal;
import com.duowan.jce.wup.UniPacket;
import com.duowan.kiwi.biz.paylive.api.IPayLiveComponent;
import com.duowan.kiwi.biz.paylive.api.IPayLiveModule;
import com.duowan.kiwi.biz.paylive.api.event.PayLiveEvent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.data.LiveInfo;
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
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The pay-live service as ServiceCenter2 hands it out, asking the WUP servers (here one on this
 * machine) about the room: an unpaid room stops the stream and asks for payment, and a gold-bean
 * payment the server turns down leaves the room locked, one it confirms unlocks it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayLiveModuleTest {

    private static final long PRESENTER = 3003L;

    HttpServer server;
    final CopyOnWriteArrayList<String> calls = new CopyOnWriteArrayList<>();
    volatile int subscribeStatus = 4;
    DynamicConfigModule mConfigModule;
    IDynamicConfigResult mOldConfig;
    Map<String, String> mOldTransports;
    int mOldDefaultTransport;
    LiveInfo mLiveInfo;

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
        mConfigModule = (DynamicConfigModule) ServiceCenter2.getService(IDynamicConfigModule.class);
        mOldConfig = mConfigModule.mData;
        FunctionTransportModule transport = (FunctionTransportModule) ServiceCenter2.getService(IFunctionTranspotModule.class);
        mOldTransports = transport.mFunctionTransportMap;
        mOldDefaultTransport = transport.mDefaultTransportType;
        Map<String, String> config = new HashMap<>();
        config.put("ns.ns_kiwi_api_trans", "true");
        config.put("hyadr_function_transporters", "{\"default\":\"4\"}");
        mConfigModule.mData = new DynamicConfigResult(config);
        transport.onDynamicConfig(mConfigModule.mData);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
        System.setProperty(WupProtocol.SERVER_PROPERTY,
                "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/");

        // The user is in a game room of PRESENTER that is live, and its live info has arrived.
        ILiveInfoModule liveInfoModule = ServiceCenter2.getService(ILiveInfoModule.class);
        ILiveTicket ticket = liveInfoModule.createLiveTicket();
        ticket.setPresenterUid(PRESENTER);
        ticket.setSid(4004L);
        liveInfoModule.fillLiveInfo(ticket);
        long deadline = System.currentTimeMillis() + 5000;
        while (liveInfoModule.getLiveInfo().getPresenterUid() != PRESENTER && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        mLiveInfo = (LiveInfo) liveInfoModule.getLiveInfo();
        mLiveInfo.setBeginLiving(true);
        mLiveInfo.setIsLiveInfoArrived(true);
        mLiveInfo.setNotPaid(false);
        mLiveInfo.setNeedPaid(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        System.clearProperty(WupProtocol.SERVER_PROPERTY);
        server.stop(0);
        mConfigModule.mData = mOldConfig;
        FunctionTransportModule transport = (FunctionTransportModule) ServiceCenter2.getService(IFunctionTranspotModule.class);
        transport.mFunctionTransportMap = mOldTransports;
        transport.mDefaultTransportType = mOldDefaultTransport;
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
        calls.add(request.getServantName() + "." + request.getFuncName());
        UniPacket response = new UniPacket();
        response.setServantName(request.getServantName());
        response.setFuncName(request.getFuncName());
        response.put("", 0);
        if ("enterPayLiveRoom".equals(request.getFuncName())) {
            EnterPayLiveRoomRsp rsp = new EnterPayLiveRoomRsp();
            rsp.eStatus = 5; // 订单未支付
            response.put("tRsp", rsp);
        } else if ("getPayLiveRoomInfo".equals(request.getFuncName())) {
            GetPayLiveRoomInfoRsp rsp = new GetPayLiveRoomInfoRsp();
            rsp.lPrice = 600;
            response.put("tRsp", rsp);
        } else {
            SubscribePayLiveRoomRsp rsp = new SubscribePayLiveRoomRsp();
            rsp.eStatus = subscribeStatus;
            response.put("tRsp", rsp);
        }
        byte[] out = response.encode();
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private PayLiveModule enterUnpaidRoom(AtomicInteger alerts) throws InterruptedException {
        // As the pay alert views reach it: through the pay-live component.
        IPayLiveModule service = ServiceCenter2.getService(IPayLiveComponent.class).getModule();
        assertTrue(service instanceof PayLiveModule);
        PayLiveModule module = (PayLiveModule) service;
        IPayLiveModule.OnPayLiveListener listener = alerts::incrementAndGet;
        module.addPayLiveListener(listener);
        try {
            ArkUtils.send(new PayLiveEvent.RefreshPayLiveRsp());
            long end = System.currentTimeMillis() + 10000;
            while (alerts.get() == 0) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue(System.currentTimeMillis() < end);
            }
        } finally {
            module.removePayLiveListener(listener);
        }
        return module;
    }

    @Test
    public void unpaidRoomStopsTheStreamAndAsksForPayment() throws Exception {
        AtomicInteger alerts = new AtomicInteger();
        PayLiveModule module = enterUnpaidRoom(alerts);

        assertTrue(calls.contains("wupui.enterPayLiveRoom"));
        assertTrue(calls.contains("wupui.getPayLiveRoomInfo"));
        assertTrue(mLiveInfo.isNotPaid());
        assertTrue(mLiveInfo.isNeedPaid());
        assertEquals(600, module.getPayLiveRoomInfo().lPrice);
        assertTrue(module.showAlertIfNotPaid());
    }

    @Test
    public void refusedGoldBeanPaymentLeavesTheRoomLocked() throws Exception {
        PayLiveModule module = enterUnpaidRoom(new AtomicInteger());
        subscribeStatus = 4; // 支付失败
        calls.clear();

        module.payLiveByGoldBean();
        long end = System.currentTimeMillis() + 10000;
        while (!calls.contains("wupui.subscribePayLiveRoom")) {
            Thread.sleep(20);
            assertTrue(System.currentTimeMillis() < end);
        }
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(mLiveInfo.isNotPaid());
        assertTrue(module.showAlertIfNotPaid());
    }

    @Test
    public void goldBeanPaymentTheServerConfirmsUnlocksTheRoom() throws Exception {
        PayLiveModule module = enterUnpaidRoom(new AtomicInteger());
        subscribeStatus = 3; // 支付成功

        module.payLiveByGoldBean();
        long end = System.currentTimeMillis() + 10000;
        while (mLiveInfo.isNotPaid()) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(System.currentTimeMillis() < end);
        }
        assertFalse(module.showAlertIfNotPaid());
    }
}
