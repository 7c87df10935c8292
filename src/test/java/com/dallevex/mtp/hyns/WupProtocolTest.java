package com.dallevex.mtp.hyns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.mtp.data.exception.DataNetworkException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.push.wup.PushWupUi;
import com.duowan.HYMP.BizUserId;
import com.duowan.HYMP.ReportPushPrivilegeReq;
import com.duowan.HYMP.ReportPushPrivilegeRsp;
import com.duowan.HYMP.ReportTokenResult;
import com.duowan.jce.wup.UniPacket;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
import app.core.HynsWupProtocol;

/**
 * A WUP call goes through the app's HTTP transporter to a small server on this machine, which
 * decodes the request struct and answers with a response struct, a WUP error code or an HTTP error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WupProtocolTest {

    HttpServer server;
    volatile UniPacket received;
    volatile int answerCode;
    volatile int httpStatus = 200;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
        System.setProperty(WupProtocol.SERVER_PROPERTY,
                "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/");
        // As the app sets it up: the mtp wup protocol over the HTTP transporter.
        NS.initProtocol(HynsWupProtocol.class, new HynsWupProtocol() {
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
        byte[] out = new byte[0];
        if (httpStatus == 200) {
            UniPacket response = new UniPacket();
            response.setServantName(request.getServantName());
            response.setFuncName(request.getFuncName());
            response.setRequestId(request.getRequestId());
            response.put("", answerCode);
            ReportPushPrivilegeRsp rsp = new ReportPushPrivilegeRsp();
            rsp.sMessage = "privilege " + request.get("tReq", new ReportPushPrivilegeReq()).iPrivilege;
            response.put("tRsp", rsp);
            out = response.encode();
        }
        exchange.sendResponseHeaders(httpStatus, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    static ReportPushPrivilegeReq request() {
        BizUserId user = new BizUserId();
        user.lUid = 1234567L;
        user.sGuid = "guid-1";
        ReportTokenResult token = new ReportTokenResult();
        token.iTokenType = 2;
        token.sFailReason = "none";
        ArrayList<ReportTokenResult> tokens = new ArrayList<>();
        tokens.add(token);
        return new ReportPushPrivilegeReq(user, 7, tokens);
    }

    static class Result implements NSCallback<ReportPushPrivilegeRsp> {
        final CountDownLatch done = new CountDownLatch(1);
        NSResponse<ReportPushPrivilegeRsp> response;
        NSException error;

        @Override
        public void onResponse(NSResponse<ReportPushPrivilegeRsp> r) {
            response = r;
            done.countDown();
        }

        @Override
        public void onError(NSException e) {
            error = e;
            done.countDown();
        }

        @Override
        public void onCancelled() {
            done.countDown();
        }

        Result await() throws InterruptedException {
            assertTrue(done.await(10, TimeUnit.SECONDS));
            return this;
        }
    }

    @Test
    public void requestReachesTheServerDecodedAndTheAnswerComesBack() throws Exception {
        ReportPushPrivilegeReq sent = request();
        Result result = new Result();
        NS.get(PushWupUi.class).reportPushPrivilege(sent).enqueue(result);
        result.await();

        assertNull(result.error);
        assertEquals("wupui", received.getServantName());
        assertEquals("reportPushPrivilege", received.getFuncName());
        assertEquals(sent, received.get("tReq", new ReportPushPrivilegeReq()));
        assertEquals("privilege 7", result.response.getData().sMessage);
    }

    @Test
    public void wupErrorCodeReachesTheErrorPathWithTheServerAnswer() throws Exception {
        answerCode = 905;
        Result result = new Result();
        NS.get(PushWupUi.class).reportPushPrivilege(request()).enqueue(result);
        result.await();

        assertNull(result.response);
        WupError wupError = (WupError) result.error.getCause();
        assertEquals(905, wupError.mCode);
        assertEquals("privilege 7", ((ReportPushPrivilegeRsp) wupError.mResponse).sMessage);
    }

    @Test
    public void httpServerErrorReachesTheErrorPath() throws Exception {
        httpStatus = 500;
        Result result = new Result();
        NS.get(PushWupUi.class).reportPushPrivilege(request()).enqueue(result);
        result.await();

        assertNull(result.response);
        assertTrue(result.error.getCause() instanceof DataNetworkException);
    }
}
