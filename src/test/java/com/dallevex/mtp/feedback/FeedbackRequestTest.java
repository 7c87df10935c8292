package com.dallevex.mtp.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.DataNetworkException;
import com.dallevex.mtp.feedback.protocol.func.GetUploadLogRange;
import com.dallevex.mtp.feedback.protocol.rsp.LogUploadRangeRsp;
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
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A feedback request (FeedbackJsonFunction over the mtp HttpFunction) posts its form to a small
 * server on this machine; the JSON answer comes back decoded, an HTTP error reaches onError.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedbackRequestTest {

    HttpServer server;
    String baseUrl;
    volatile String receivedPath;
    volatile String receivedBody;
    volatile int httpStatus = 200;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
        baseUrl = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    void answer(HttpExchange exchange) throws java.io.IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            body.write(buf, 0, n);
        }
        receivedPath = exchange.getRequestURI().getPath();
        receivedBody = body.toString("UTF-8");
        byte[] out = ("{\"status\":0,\"range\":[\"0-" + receivedBody.length() + "\"]}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(httpStatus, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    class RangeRequest extends GetUploadLogRange {
        final CountDownLatch done = new CountDownLatch(1);
        LogUploadRangeRsp response;
        DataException error;

        RangeRequest(String fbId) {
            super("test", fbId);
        }

        @Override
        public String getServerUrl() {
            return baseUrl + "/getRemoteFileRange";
        }

        @Override
        public void onResponse(LogUploadRangeRsp rsp, boolean fromCache) {
            response = rsp;
            done.countDown();
        }

        @Override
        public void onError(DataException e, boolean fromCache) {
            error = e;
            done.countDown();
        }

        RangeRequest run() throws InterruptedException {
            execute();
            assertTrue(done.await(10, TimeUnit.SECONDS));
            return this;
        }
    }

    @Test
    public void formReachesTheServerAndTheJsonAnswerComesBackDecoded() throws Exception {
        RangeRequest request = new RangeRequest("fb 42").run();

        assertNull(request.error);
        assertEquals("/getRemoteFileRange", receivedPath);
        assertEquals("fbId=fb+42&", receivedBody);
        assertEquals(0, request.response.getStatus());
        assertEquals("0-" + receivedBody.length(), request.response.getRange().get(0));
    }

    @Test
    public void httpErrorReachesTheErrorPath() throws Exception {
        httpStatus = 500;
        RangeRequest request = new RangeRequest("fb-1").run();

        assertNull(request.response);
        assertTrue(request.error instanceof DataNetworkException);
    }
}
