package com.duowan.kiwi.anchorlabel.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.duowan.HUYA.GetPresenterCertTagReq;
import com.duowan.HUYA.GetPresenterCertTagRsp;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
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
import com.duowan.kiwi.anchorlabel.api.IAnchorLabelComponent;
import com.duowan.kiwi.anchorlabel.api.IAnchorLabelModule;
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
 * The anchor label as the room gets it: room info for a presenter asks presenterui (here a
 * server on this machine) for the presenter's certified tag, which bound views receive.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnchorLabelModuleTest {

    HttpServer server;
    volatile String funcName;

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
        funcName = request.getFuncName();
        UniPacket response = new UniPacket();
        response.setServantName(request.getServantName());
        response.setFuncName(request.getFuncName());
        response.put("", 0);
        GetPresenterCertTagReq req = request.getByClass("tReq", new GetPresenterCertTagReq());
        GetPresenterCertTagRsp rsp = new GetPresenterCertTagRsp();
        rsp.lPid = req.lPid;
        response.put("tRsp", rsp);
        byte[] out = response.encode();
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    @Test
    public void roomInfoFetchesThePresentersCertifiedTag() throws Exception {
        IAnchorLabelModule module = ServiceCenter2.getService(IAnchorLabelComponent.class).getAnchorLabelModule();
        assertTrue(module instanceof AnchorLabelModule);
        final GetPresenterCertTagRsp[] seen = new GetPresenterCertTagRsp[1];
        Object view = new Object();
        module.bindCurCertifiedTagInfo(view, new ViewBinder<Object, GetPresenterCertTagRsp>() {
            @Override
            public boolean bindView(Object v, GetPresenterCertTagRsp rsp) {
                seen[0] = rsp;
                return false;
            }
        });

        LiveTicket ticket = new LiveTicket();
        ticket.setPresenterUid(3003L);
        ((AnchorLabelModule) module).onLivingInfoDispatched(new LiveChannelEvent.GetLivingInfoEvent(new LiveInfo(ticket), false, false),
                ILiveInfoModule.ILiveInfoDispatcher.Priority.High);
        long deadline = System.currentTimeMillis() + 10000;
        while (seen[0] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertEquals("getPresenterCertTag", funcName);
        assertEquals(3003L, seen[0].lPid);
    }
}
