package com.duowan.kiwi.base.share.biz.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.duowan.HUYA.ReportMLiveSharedReq;
import com.duowan.ark.ArkValue;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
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

import app.core.ComponentEnvHolder;
import app.core.KiwiShareParams;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** A live room shared to WeChat is reported to the mobile-ui server (here one on this machine) with its platform code and share path. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KiwiShareReportServiceTest {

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
        byte[] out = response.encode();
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    @Test
    public void liveShareReportsPlatformToServer() throws Exception {
        KiwiShareParams params = new KiwiShareParams(KiwiShareType.WeiXin);
        params.title = "room title";
        params.url = "https://example.invalid/room/1";
        ServiceCenter2.getService(IKiwiShareReportService.class).reportShareLiveSuccess(params, 998L, true);
        for (int i = 0; i < 100 && received == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("reportMLiveShared", received.getFuncName());
        ReportMLiveSharedReq req = received.getByClass("tReq", new ReportMLiveSharedReq());
        assertEquals(2, req.iPlatform);
        assertEquals(1, req.iShareType);
        assertEquals(998L, req.lPresenterUid);
        assertEquals("room title", req.sTitle);
    }
}
