package com.duowan.kiwi.base.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.duowan.HUYA.CommentInfo;
import com.duowan.HUYA.GetMomentListByUidReq;
import com.duowan.HUYA.GetMomentListByUidRsp;
import com.duowan.HUYA.MomentInfo;
import com.duowan.HUYA.RemoveCommentRsp;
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
import com.duowan.kiwi.base.moment.api.IMomentModule;
import com.duowan.kiwi.base.moment.model.MomentStore;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.biz.util.callback.CallbackError;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The moment service as a personal page reaches it: a user's moment list is asked of the moment
 * server (here one on this machine) for that user, and the moments it answers reach the page's
 * callback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PitayaMomentModuleTest {

    HttpServer server;
    DynamicConfigModule mConfigModule;
    IDynamicConfigResult mOldConfig;
    Map mOldTransports;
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
        UniPacket response = new UniPacket();
        response.setServantName(request.getServantName());
        response.setFuncName(request.getFuncName());
        response.put("", 0);
        if ("removeComment".equals(request.getFuncName())) {
            response.put("tRsp", new RemoveCommentRsp());
            byte[] out = response.encode();
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
            return;
        }
        GetMomentListByUidReq req = request.getByClass("tReq", new GetMomentListByUidReq());
        GetMomentListByUidRsp rsp = new GetMomentListByUidRsp();
        rsp.vMoments = new ArrayList<>();
        MomentInfo moment = new MomentInfo();
        moment.lMomId = 9001;
        moment.sContent = "moment of " + req.lUid;
        rsp.vMoments.add(moment);
        rsp.lSeed = req.lSeed + 1;
        response.put("tRsp", rsp);
        byte[] out = response.encode();
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    @Test
    public void momentListOfAUserLoads() throws Exception {
        IMomentModule module = ServiceCenter2.getService(IMomentModule.class);
        assertTrue(module instanceof PitayaMomentModule);
        final Object[] answer = new Object[1];
        module.getMomentListByUid(77L, 0L, 0, 0, "", new DataCallback<GetMomentListByUidRsp>() {
            @Override
            public void onResponse(GetMomentListByUidRsp data, Object extra) {
                answer[0] = data;
            }

            @Override
            public void onError(CallbackError error) {
                answer[0] = error;
            }
        });
        long deadline = System.currentTimeMillis() + 20000;
        while (answer[0] == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(String.valueOf(answer[0]), answer[0] instanceof GetMomentListByUidRsp);
        GetMomentListByUidRsp rsp = (GetMomentListByUidRsp) answer[0];
        assertEquals(1, rsp.vMoments.size());
        assertEquals(9001L, rsp.vMoments.get(0).lMomId);
        assertEquals("moment of 77", rsp.vMoments.get(0).sContent);
        assertEquals(1L, rsp.lSeed);
    }

    @Test
    public void removedReplyLowersTheMomentsCommentCount() throws Exception {
        // A moment with one comment and one reply to it: two comments in all.
        CommentInfo reply = new CommentInfo();
        reply.lComId = 502;
        CommentInfo comment = new CommentInfo();
        comment.lComId = 501;
        comment.iReplyCount = 1;
        comment.vComment = new ArrayList<>(Collections.singletonList(reply));
        comment.vCommentAttach = new ArrayList<>();
        MomentInfo moment = new MomentInfo();
        moment.lMomId = 9002;
        moment.iCommentCount = 2;
        moment.vComment = new ArrayList<>(Collections.singletonList(comment));
        moment.vMomentAttachment = new ArrayList<>();
        MomentStore.of("personal-78").setData(Collections.singletonList(moment));

        final Object[] answer = new Object[1];
        MomentRepository.INSTANCE.removeComment(501L, 502L, 9002L).subscribe(rsp -> answer[0] = rsp, e -> answer[0] = e);
        long deadline = System.currentTimeMillis() + 20000;
        while (answer[0] == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(String.valueOf(answer[0]), answer[0] instanceof RemoveCommentRsp);
        MomentInfo stored = MomentStore.of("personal-78").getCurrentData().get(0);
        assertEquals(0, stored.vComment.get(0).iReplyCount);
        assertEquals(1, stored.iCommentCount);
    }
}
