package com.duowan.hal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.duowan.HYMP.BizUserId;
import com.duowan.HYMP.ReportPushPrivilegeReq;
import com.duowan.HYMP.ReportPushPrivilegeRsp;
import com.duowan.HYMP.ReportTokenResult;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.data.transporter.http.HttpTransporter;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.http.v2.wup.KiwiWupProtocol;
import com.duowan.ark.http.v2.wup.WupFunction;
import com.duowan.jce.wup.UniPacket;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.MtpMarsTransporter;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * Once the app initialises the HAL, WUP functions go out through the Mars transporter (by short
 * link here, the long link never being up) to the server on this machine, and group registrations,
 * which need the long link, fail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HalImplTest {

    HttpServer server;
    volatile UniPacket received;

    static class Privilege extends WupFunction<ReportPushPrivilegeReq, ReportPushPrivilegeRsp> {
        final CountDownLatch done = new CountDownLatch(1);
        volatile ReportPushPrivilegeRsp response;
        volatile DataException error;

        Privilege(int privilege) {
            super(new ReportPushPrivilegeReq(new BizUserId(), privilege, new ArrayList<ReportTokenResult>()));
        }

        @Override
        public String getServantName() {
            return "wupui";
        }

        @Override
        public String getFuncName() {
            return "reportPushPrivilege";
        }

        @Override
        public String getRequestKey() {
            return "tReq";
        }

        @Override
        public String getResponseKey() {
            return "tRsp";
        }

        @Override
        public String getCodeKey() {
            return "";
        }

        @Override
        public ReportPushPrivilegeRsp getRspProxy() {
            return new ReportPushPrivilegeRsp();
        }

        @Override
        public HttpTransporter initDefaultTransporter() {
            return null;
        }

        @Override
        public void onResponse(ReportPushPrivilegeRsp rsp, boolean isCache) {
            response = rsp;
            done.countDown();
        }

        @Override
        public void onError(DataException e, boolean isCache) {
            error = e;
            done.countDown();
        }
    }

    @Before
    public void setUp() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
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
        received = request;
        UniPacket response = new UniPacket();
        response.setServantName(request.getServantName());
        response.setFuncName(request.getFuncName());
        response.put("", 0);
        ReportPushPrivilegeRsp rsp = new ReportPushPrivilegeRsp();
        rsp.sMessage = "privilege " + request.get("tReq", new ReportPushPrivilegeReq()).iPrivilege;
        response.put("tRsp", rsp);
        byte[] out = response.encode();
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    @Test
    public void wupGoesThroughMarsTransporterAndGroupsNeedTheLongLink() throws Exception {
        IHal hal = ServiceCenter2.getService(IHal.class);
        assertTrue(hal instanceof HalImpl);
        hal.init(RuntimeEnvironment.getApplication());
        assertTrue(NS.getProtocolImpl(KiwiWupProtocol.class).getTransporter() instanceof MtpMarsTransporter);

        Privilege function = new Privilege(5);
        function.execute(CacheType.NetOnly);
        long end = System.currentTimeMillis() + 10000;
        while (!function.done.await(20, TimeUnit.MILLISECONDS)) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(System.currentTimeMillis() < end);
        }
        assertNull(function.error);
        assertEquals("reportPushPrivilege", received.getFuncName());
        assertEquals("privilege 5", function.response.sMessage);

        final List<Integer> failed = new ArrayList<>();
        hal.registerGroup(new ArrayList<>(Arrays.asList("live:1", "", "chat:1")), new NSRegisterApi.RegisterPushMsgListener() {
            @Override
            public void onRegisterSucceed(NSRegisterApi.RegistResultInfo info) {
            }

            @Override
            public void onRegisterFailed(NSRegisterApi.RegistResultInfo info) {
                failed.add(info.getStatus());
            }
        });
        assertEquals(2, failed.size());
    }

    @Test
    public void aNullGroupIdIsNotRecordedForPausingAndResuming() {
        HalImpl hal = (HalImpl) ServiceCenter2.getService(IHal.class);
        hal.init(RuntimeEnvironment.getApplication());
        hal.registerGroup(new ArrayList<>(Arrays.asList("live:2", null)), null);

        hal.pauseRegisterGroup(Arrays.asList("chat:"));
        hal.resumeRegisterGroup(Arrays.asList("chat:"));

        assertTrue(hal.mRegisterGroupIdList.contains("live:2"));
        assertFalse(hal.mRegisterGroupIdList.contains(null));
    }
}
