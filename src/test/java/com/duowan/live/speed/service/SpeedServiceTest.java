package com.duowan.live.speed.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.duowan.HUYA.BandWidthMsg;
import com.duowan.jce.wup.UniPacket;
import com.duowan.live.speed.api.InetSpeedImpl;
import com.duowan.live.speed.api.InetSpeedStateImpl;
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
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicLong;

import app.core.DefaultHttpTransporter;
import app.core.HynsWupProtocol;

/**
 * The speed test the resolution panel runs: the service asks bandwidthui (a server on this machine)
 * for the test server, uploads to it and reports the upload speed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpeedServiceTest {

    HttpServer server;
    ServerSocket speedServer;
    final AtomicLong uploaded = new AtomicLong();
    volatile int answeredPort;
    volatile String servant;
    int status = Integer.MIN_VALUE;
    int speed;
    long progress;

    @Before
    public void setUp() throws Exception {
        speedServer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread drain = new Thread(() -> {
            try (Socket s = speedServer.accept(); InputStream in = s.getInputStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    uploaded.addAndGet(n);
                }
            } catch (Exception ignore) {
            }
        });
        drain.setDaemon(true);
        drain.start();
        answeredPort = speedServer.getLocalPort();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
        System.setProperty(WupProtocol.SERVER_PROPERTY,
                "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/");
        NS.initProtocol(HynsWupProtocol.class, new HynsWupProtocol() {
            {
                setTransporter(new DefaultHttpTransporter());
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(WupProtocol.SERVER_PROPERTY);
        server.stop(0);
        speedServer.close();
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
        servant = request.getServantName() + "." + request.getFuncName();
        UniPacket response = new UniPacket();
        response.setServantName(request.getServantName());
        response.setFuncName(request.getFuncName());
        response.setRequestId(request.getRequestId());
        response.put("", 0);
        BandWidthMsg msg = new BandWidthMsg();
        msg.ip = InetAddress.getLoopbackAddress().getHostAddress();
        msg.port = answeredPort;
        response.put("tRsp", msg);
        byte[] out = response.encode();
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    InetSpeedStateImpl callback() {
        return new InetSpeedStateImpl() {
            @Override
            public void onUploadSpeedTestStatus(int s, int kbps) {
                status = s;
                speed = kbps;
            }

            @Override
            public void onUploadProcess(long span, int bytes) {
                progress = bytes;
            }
        };
    }

    void awaitStatus() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (status == Integer.MIN_VALUE && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void uploadToTheServerNamedByBandwidthUiGivesItsSpeed() throws Exception {
        InetSpeedImpl test = new SpeedService().getSpeedTestImpl(callback());
        test.startUploadSpeedTest();
        awaitStatus();
        test.onDestroy();

        assertEquals("bandwidthui.onPresenterIpAreaPacket", servant);
        assertEquals(0, status);
        assertTrue(progress > 0);
        assertTrue(uploaded.get() > 0);
        assertTrue(speed > 0);
    }

    @Test
    public void noTestServerReportsAFailure() throws Exception {
        answeredPort = 0;
        InetSpeedImpl test = new SpeedService().getSpeedTestImpl(callback());
        test.startUploadSpeedTest();
        awaitStatus();

        assertEquals(-1, status);
        assertEquals(0, speed);
    }
}
