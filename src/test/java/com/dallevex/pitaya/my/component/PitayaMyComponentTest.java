package com.dallevex.pitaya.my.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.duowan.HUYA.ACMyTabVisitorStateInfo;
import com.duowan.HUYA.GetACVisitorListStateInfoRsp;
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
import com.duowan.kiwi.my.api.pitaya.IPitayaMyComponent;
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
import io.reactivex.disposables.Disposable;

/**
 * The "me" tab's visitor dot: a refresh asks pitaya_ui (here a server on this machine) for the
 * visitor state and tells the tab; a refresh that fails clears the dot.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PitayaMyComponentTest {

    HttpServer server;
    volatile String funcName;
    /** The WUP return code the server answers with; any other than 0 is a failure. */
    volatile int code = 0;
    volatile ACMyTabVisitorStateInfo seen;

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
        funcName = request.getServantName() + "." + request.getFuncName();
        UniPacket response = new UniPacket();
        response.setServantName(request.getServantName());
        response.setFuncName(request.getFuncName());
        response.put("", code);
        response.put("tRsp", new GetACVisitorListStateInfoRsp("", new ACMyTabVisitorStateInfo(5, 2)));
        byte[] out = response.encode();
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private int refresh(IPitayaMyComponent my, int expectedVisitors) throws InterruptedException {
        seen = null;
        Disposable d = my.onRedDotChange().skip(1).subscribe(info -> seen = info);
        my.refreshRedDot();
        long deadline = System.currentTimeMillis() + 15000;
        while (seen == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        d.dispose();
        assertEquals("pitaya_ui.getACVisitorListStateInfo", funcName);
        assertEquals(expectedVisitors, seen.iVisitor);
        return seen.iBadge;
    }

    @Test
    public void refreshTellsTheTabItsVisitors() throws Exception {
        IPitayaMyComponent my = ServiceCenter2.getService(IPitayaMyComponent.class);
        assertEquals(2, refresh(my, 5));
    }

    @Test
    public void failedRefreshClearsTheDot() throws Exception {
        IPitayaMyComponent my = ServiceCenter2.getService(IPitayaMyComponent.class);
        refresh(my, 5);
        code = -1;
        assertEquals(0, refresh(my, 0));
    }
}
