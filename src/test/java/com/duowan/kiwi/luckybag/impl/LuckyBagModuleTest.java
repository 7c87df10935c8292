package com.duowan.kiwi.luckybag.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.duowan.HUYA.LuckyBagInfo;
import com.duowan.HUYA.LuckyBagPanel;
import com.duowan.HUYA.NotifyLuckyBagInfo;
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
import com.duowan.kiwi.luckybag.api.ILuckyBagComponent;
import com.duowan.kiwi.luckybag.api.ILuckyBagModule;
import com.duowan.kiwi.luckybag.api.entity.LuckyBagEntity;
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
 * The lucky bag as the room gets it: the panel query (here a server on this machine) fills the
 * entity, and a later push keeps a joined panel joined.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LuckyBagModuleTest {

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
        LuckyBagPanel panel = new LuckyBagPanel();
        panel.lSrvTime = 940;
        panel.iJoinNum = 1;
        panel.iAwardShowTime = 10;
        panel.tInfo = new LuckyBagInfo();
        panel.tInfo.iState = 1;
        panel.tInfo.lEndTime = 1000;
        response.put("tRsp", panel);
        byte[] out = response.encode();
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    @Test
    public void aJoinedPanelStaysJoinedThroughAGrabPush() throws Exception {
        ILuckyBagModule module = ServiceCenter2.getService(ILuckyBagComponent.class).getModule();
        assertTrue(module instanceof LuckyBagModule);
        final LuckyBagEntity[] seen = new LuckyBagEntity[1];
        Object view = new Object();
        module.bindLuckyBagInfo(view, new ViewBinder<Object, LuckyBagEntity>() {
            @Override
            public boolean bindView(Object v, LuckyBagEntity entity) {
                seen[0] = entity;
                return false;
            }
        });

        module.queryLuckyBagPanel();
        long deadline = System.currentTimeMillis() + 10000;
        while (seen[0] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertEquals("getLuckyBagPanel", funcName);
        assertEquals(LuckyBagEntity.STATE_DONE, seen[0].state);
        assertEquals(60, seen[0].countDownTime);

        NotifyLuckyBagInfo push = new NotifyLuckyBagInfo();
        push.lSrvTime = 980;
        push.tInfo = new LuckyBagInfo();
        push.tInfo.iState = 1;
        push.tInfo.lEndTime = 1000;
        ((LuckyBagModule) module).onCastPush(6700, push);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LuckyBagEntity.STATE_DONE, seen[0].state);
        assertEquals(20, seen[0].countDownTime);
    }
}
