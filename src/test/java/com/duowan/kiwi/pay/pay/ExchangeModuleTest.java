package com.duowan.kiwi.pay.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.duowan.HUYA.QueryRechargePageRsp;
import com.duowan.HUYARECHARGE.BalanceRsp;
import com.duowan.HUYARECHARGE.ChargeReqData;
import com.duowan.HUYARECHARGE.CommonResponse;
import com.dallevex.component.login.module.ProcessConstant;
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
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.pay.entity.RechargePackageEntrance;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.dallevex.mtp.hyns.wup.WupProtocol;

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
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.core.CodeMessage2;
import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import io.reactivex.observers.TestObserver;

/**
 * The exchange module as ServiceCenter2 hands it out: the recharge-package entrance and the coin
 * balance come from the WUP servers (here one on this machine).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExchangeModuleTest {

    HttpServer server;
    volatile UniPacket received;
    DynamicConfigModule mConfigModule;
    IDynamicConfigResult mOldConfig;
    Map<String, String> mOldTransports;
    int mOldDefaultTransport;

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
        // As the dynamic config turns it on: kiwi WUP functions go through NS to hyns.server.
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
        received = request;
        UniPacket response = new UniPacket();
        response.setServantName(request.getServantName());
        response.setFuncName(request.getFuncName());
        response.put("", 0);
        if ("queryBalance".equals(request.getFuncName())) {
            BalanceRsp rsp = new BalanceRsp();
            rsp.commonResponse = new CommonResponse();
            rsp.useableBalance = "128.5";
            response.put("tRsp", rsp);
        } else {
            QueryRechargePageRsp rsp = new QueryRechargePageRsp();
            rsp.sIconUrl = "https://img.example/pkg.png";
            rsp.sJumpUrl = "kiwi://pitayapay/pay";
            response.put("tRsp", rsp);
        }
        byte[] out = response.encode();
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    volatile CodeMessage2 orderFail;

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onOrderFail(CodeMessage2 event) {
        orderFail = event;
    }

    @Test
    public void coinChargeWithoutCallbackFailsThroughTheOrderFailEvent() {
        // The coin recharge page passes no callback and waits for the order's failure event.
        ArkUtils.register(this);
        try {
            ChargeReqData req = new ChargeReqData();
            req.chcode = "Alipay";
            req.amount = "6";
            ServiceCenter2.getService(IExchangeModule.class).chargeHuyaCoin(null, req, null);
            assertEquals(-1, orderFail.code);
        } finally {
            ArkUtils.unregister(this);
        }
    }

    @Test
    public void rechargePackageEntranceComesFromTheActivePage() throws Exception {
        TestObserver<RechargePackageEntrance> observer =
                ServiceCenter2.getService(IExchangeModule.class).queryRechargePackageEntrance(3).test();
        long end = System.currentTimeMillis() + 10000;
        while (!observer.await(20, TimeUnit.MILLISECONDS)) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(System.currentTimeMillis() < end);
        }
        observer.assertNoErrors();
        assertEquals("PropsUIServer", received.getServantName());
        assertEquals("queryRechargeActivePage", received.getFuncName());
        RechargePackageEntrance entrance = observer.values().get(0);
        assertEquals(RechargePackageEntrance.OK, entrance.getStatus());
        assertEquals("https://img.example/pkg.png", entrance.getImage());
        assertEquals("kiwi://pitayapay/pay", entrance.getAction());
    }

    @Test
    public void balanceGoesIntoTheUserAssets() throws Exception {
        IUserInfoModule userInfo = ServiceCenter2.getService(IUserInfoModule.class);
        userInfo.updateHuyaCoin(BigDecimal.ZERO);
        ServiceCenter2.getService(IExchangeModule.class).getHuyaCoinBalance();
        long end = System.currentTimeMillis() + 10000;
        while (userInfo.queryMyHuyaCoins() == null || userInfo.queryMyHuyaCoins().compareTo(BigDecimal.ZERO) == 0) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(System.currentTimeMillis() < end);
        }
        assertEquals("hyudbrechargeui", received.getServantName());
        assertEquals(new BigDecimal("128.5"), userInfo.queryMyHuyaCoins());
    }
}
