package com.duowan.ark.http.v2.wup;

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
import com.duowan.ark.data.transporter.http.HttpTransporter;
import com.duowan.ark.data.transporter.http.VolleyTransporter;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.jce.wup.UniPacket;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.wup.WupError;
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
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.core.DefaultHttpTransporter;

/**
 * WupFunction 发到 hyns.server 指定的本机服务：经 Volley（HttpFunction）或经 NS（KiwiServant），
 * 服务端解出请求并回应返回结构或 wup 错误码
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WupFunctionTest {

    HttpServer server;
    volatile UniPacket received;
    volatile int answerCode;

    static class Privilege extends WupFunction<ReportPushPrivilegeReq, ReportPushPrivilegeRsp> {
        final String requestKey;
        final String responseKey;
        final CountDownLatch done = new CountDownLatch(1);
        volatile ReportPushPrivilegeRsp response;
        volatile DataException error;
        volatile boolean onMainThread;

        Privilege(int privilege, String requestKey, String responseKey) {
            super(new ReportPushPrivilegeReq(new BizUserId(), privilege, new ArrayList<ReportTokenResult>()));
            this.requestKey = requestKey;
            this.responseKey = responseKey;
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
            return requestKey;
        }

        @Override
        public String getResponseKey() {
            return responseKey;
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
            return new VolleyTransporter();
        }

        @Override
        public void onResponse(ReportPushPrivilegeRsp rsp, boolean isCache) {
            response = rsp;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            done.countDown();
        }

        @Override
        public void onError(DataException e, boolean isCache) {
            error = e;
            done.countDown();
        }

        Privilege await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (!done.await(20, TimeUnit.MILLISECONDS)) {
                // Volley 在主线程回调
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue(System.currentTimeMillis() < end);
            }
            return this;
        }
    }

    @Before
    public void setUp() throws Exception {
        ArkValue.init(RuntimeEnvironment.getApplication());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
        System.setProperty(WupProtocol.SERVER_PROPERTY,
                "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/");
        NS.initProtocol(KiwiWupProtocol.class, new KiwiWupProtocol() {
            {
                setTransporter(new DefaultHttpTransporter());
            }
        });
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
        String requestKey = request.containsKey("tReq") ? "tReq" : "req";
        UniPacket response = new UniPacket();
        response.setServantName(request.getServantName());
        response.setFuncName(request.getFuncName());
        response.put("", answerCode);
        ReportPushPrivilegeRsp rsp = new ReportPushPrivilegeRsp();
        rsp.sMessage = "privilege " + request.get(requestKey, new ReportPushPrivilegeReq()).iPrivilege;
        response.put("tReq".equals(requestKey) ? "tRsp" : "rsp", rsp);
        byte[] out = response.encode();
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    @Test
    public void functionGoesThroughVolleyAndAnswersOnTheMainThread() throws Exception {
        Privilege function = new Privilege(7, "req", "rsp");
        assertFalse(function.isReplaceNSApi());
        function.execute(CacheType.NetOnly);
        function.await();

        assertNull(function.error);
        assertEquals("wupui", received.getServantName());
        assertEquals("reportPushPrivilege", received.getFuncName());
        assertEquals("privilege 7", function.response.sMessage);
        assertTrue(function.onMainThread);
    }

    @Test
    public void mockInterceptReplacesTheVolleyResponse() throws Exception {
        Privilege function = new Privilege(5, "req", "rsp");
        function.setmOnMockIntercept(realRsp -> {
            ReportPushPrivilegeRsp mocked = new ReportPushPrivilegeRsp();
            mocked.sMessage = "mocked " + realRsp.sMessage;
            return mocked;
        });
        function.execute(CacheType.NetOnly);
        function.await();

        assertNull(function.error);
        assertEquals("mocked privilege 5", function.response.sMessage);
    }

    @Test
    public void functionWithDefaultKeysGoesThroughKiwiServant() throws Exception {
        Privilege function = new Privilege(9, "tReq", "tRsp");
        assertTrue(function.isReplaceNSApi());
        function.execute(CacheType.NetOnly);
        function.await();

        assertNull(function.error);
        assertEquals("privilege 9", function.response.sMessage);
    }

    @Test
    public void serverCodeBecomesWupErrorWithTheResponse() throws Exception {
        answerCode = 905;
        Privilege function = new Privilege(3, "req", "rsp");
        function.execute(CacheType.NetOnly);
        function.await();

        assertNull(function.response);
        assertTrue(function.error instanceof WupError);
        assertEquals(905, ((WupError) function.error).mCode);
        assertEquals("privilege 3", ((ReportPushPrivilegeRsp) ((WupError) function.error).mResponse).sMessage);
    }
}
