package com.dallevex.pitaya.accompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.pitaya.accompany.api.IPitayaAccompany;
import com.dallevex.pitaya.accompany.api.secorder.ISecOrderPresenter;
import com.dallevex.pitaya.accompany.api.secorder.PunishException;
import com.duowan.HUYA.GetSecOrderRsp;
import com.duowan.HUYA.SecOrderInfo;
import com.duowan.HUYA.SecOrderPunishStatus;
import com.duowan.HUYA.SetSecOrderReq;
import com.duowan.HUYA.SetSecOrderRsp;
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
import io.reactivex.Single;

/**
 * The "my" page's order-push switch as the service serves it: the sec-order presenter reads the
 * master's setting from accompanyui (here a server on this machine) and sends it back switched.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PitayaAccompanyTest {

    HttpServer server;
    volatile SetSecOrderReq sent;
    /** What the server answers to setSecOrder, and the punish status it reports. */
    volatile int setResult = 0;
    volatile int punished = 0;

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
        response.put("", 0);
        if ("accompanyui".equals(request.getServantName()) && "getSecOrder".equals(request.getFuncName())) {
            response.put("tRsp", new GetSecOrderRsp(0, new SecOrderInfo(7L, 1, 2, 3, 4), new SecOrderPunishStatus(punished, 1, 0, 0, 1)));
        } else if ("accompanyui".equals(request.getServantName()) && "setSecOrder".equals(request.getFuncName())) {
            sent = request.getByClass("tReq", new SetSecOrderReq());
            response.put("tRsp", new SetSecOrderRsp(setResult, setResult == 0 ? "" : "refused"));
        }
        byte[] out = response.encode();
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static <T> Object await(Single<T> single) throws InterruptedException {
        final Object[] got = new Object[1];
        single.subscribe(v -> got[0] = v, e -> got[0] = e);
        long deadline = System.currentTimeMillis() + 15000;
        while (got[0] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return got[0];
    }

    @Test
    public void switchOffSendsTheFetchedSettingDisabled() throws Exception {
        ISecOrderPresenter presenter = ServiceCenter2.getService(IPitayaAccompany.class).createSecOrderPresenter();

        GetSecOrderRsp got = (GetSecOrderRsp) await(presenter.getSecOrder());
        assertEquals(1, got.tInfo.iEnable);
        Object set = await(presenter.setSecOrder(false, 1));

        assertTrue(String.valueOf(set), set instanceof SetSecOrderRsp);
        assertEquals(0, sent.tInfo.iEnable);
        assertEquals(2, sent.tInfo.iTimeArea);
        assertEquals(1, sent.iConfirm);
    }

    @Test
    public void punishedMasterCannotSwitchOn() throws Exception {
        punished = 1;
        setResult = 3;
        ISecOrderPresenter presenter = ServiceCenter2.getService(IPitayaAccompany.class).createSecOrderPresenter();

        await(presenter.getSecOrder());
        Object set = await(presenter.setSecOrder(true, 0));

        assertTrue(String.valueOf(set), set instanceof PunishException);
        assertEquals(1, sent.tInfo.iEnable);
    }
}
