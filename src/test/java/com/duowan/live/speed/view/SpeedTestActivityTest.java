package com.duowan.live.speed.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.pitaya.R;
import com.duowan.HUYA.BandWidthMsg;
import com.duowan.ark.ArkValue;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

import app.core.DefaultHttpTransporter;
import app.core.HynsWupProtocol;

/**
 * The speed test screen: "begin" asks bandwidthui (a server on this machine) for the test server,
 * uploads to it, and the meter and button show the result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpeedTestActivityTest {

    HttpServer server;
    ServerSocket speedServer;

    @Before
    public void setUp() throws Exception {
        ArkValue.init(RuntimeEnvironment.getApplication());
        speedServer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread drain = new Thread(() -> {
            try (Socket s = speedServer.accept(); InputStream in = s.getInputStream()) {
                byte[] buf = new byte[8192];
                while (in.read(buf) > 0) {
                }
            } catch (Exception ignore) {
            }
        });
        drain.setDaemon(true);
        drain.start();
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
        UniPacket response = new UniPacket();
        response.setServantName(request.getServantName());
        response.setFuncName(request.getFuncName());
        response.setRequestId(request.getRequestId());
        response.put("", 0);
        BandWidthMsg msg = new BandWidthMsg();
        msg.ip = InetAddress.getLoopbackAddress().getHostAddress();
        msg.port = speedServer.getLocalPort();
        response.put("tRsp", msg);
        byte[] out = response.encode();
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    @Test
    public void beginRunsTheTestAndShowsTheSpeed() throws Exception {
        ActivityController<SpeedTestActivity> controller = Robolectric.buildActivity(SpeedTestActivity.class).setup();
        SpeedTestActivity activity = controller.get();
        SpeedContainer container = activity.mSpeedContainer.get();
        TextView begin = activity.findViewById(R.id.speed_begin);

        begin.performClick();
        assertTrue(container.mTesting);
        assertEquals(activity.getString(R.string.testing), begin.getText().toString());

        long deadline = System.currentTimeMillis() + 20000;
        while (container.mTesting && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("127.0.0.1", container.mIp);
        assertTrue(container.mSpeed > 0);
        assertEquals(activity.getString(R.string.speed_test_btn_begin_again), begin.getText().toString());
        controller.pause().stop().destroy();
    }
}
