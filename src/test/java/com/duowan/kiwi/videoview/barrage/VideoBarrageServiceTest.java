package com.duowan.kiwi.videoview.barrage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.duowan.HUYA.SendVideoMessageReq;
import com.duowan.HUYA.SendVideoMessageRsp;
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
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.core.ComponentEnvHolder;
import app.core.FrescoInitUtils;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The video barrage service: a barrage typed on a video goes to the server with its text and the
 * play position; the answer tells the sender it is sent, or held back (-3 with the server's tip).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoBarrageServiceTest {

    HttpServer server;
    volatile UniPacket received;
    /** 1: the server holds the message back. */
    volatile int optStatus = 0;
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
        FrescoInitUtils.initializeDefault(app);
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
        SendVideoMessageRsp rsp = new SendVideoMessageRsp();
        rsp.tMessage = request.getByClass("tReq", new SendVideoMessageReq()).tMessage;
        rsp.iOptStatus = optStatus;
        rsp.sText1 = "held for review";
        response.put("tRsp", rsp);
        byte[] out = response.encode();
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    int sent(IVideoBarrage service) throws InterruptedException {
        final int[] code = {0};
        final String[] tip = {null};
        service.updateVideoPositionAndDuration(4000, 60000);
        service.sendVideoMessage(new IVideoBarrageModel.VideoBarrageMessage("nice shot", 321L), new IVideoBarrageModel.VideoBarrageCallBack<IVideoBarrageModel.SendResponse>() {
            @Override
            public void callBack(int responseType, IVideoBarrageModel.SendResponse response) {
                code[0] = responseType;
            }
        });
        for (int i = 0; i < 100 && code[0] == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        SendVideoMessageReq req = received.getByClass("tReq", new SendVideoMessageReq());
        assertEquals("sendVideoMessage", received.getFuncName());
        assertEquals("nice shot", req.tMessage.sContent);
        assertEquals(321L, req.tMessage.lVideoId);
        assertEquals(4000L, req.tMessage.lMessageTime);
        return code[0];
    }

    @Test
    public void barrageIsSent() throws Exception {
        assertEquals(200, sent(ServiceCenter2.getService(IVideoBarrage.class)));
    }

    @Test
    public void heldBarrageTellsTheSender() throws Exception {
        optStatus = 1;
        assertEquals(-3, sent(ServiceCenter2.getService(IVideoBarrage.class)));
    }
}
