package com.duowan.live.live.living.advertisement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Looper;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.duowan.HUYA.GameAdvertisement;
import com.duowan.HUYA.GetUserInitInfoRsp;
import com.duowan.HUYA.UserInitPacket;
import com.duowan.auk.asignal.SignalCenter;
import com.duowan.auk.signal.IASlot;
import com.duowan.jce.wup.UniPacket;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.DefaultHttpTransporter;
import app.core.HynsWupProtocol;

/**
 * The game advertisement as the game room fetches it: huyauserui (here a server on this machine)
 * answers getUserInitInfo with packets, and the first one's data is the advertisement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdvertisementWupHelperTest {

    /** Receives the result the way the game interact manager does. */
    public static class Slots {
        final List<AdvertisementCallback.AdvertisementResult> results = new CopyOnWriteArrayList<>();

        @IASlot(executorID = 1)
        public void onAdvertisementResult(AdvertisementCallback.AdvertisementResult result) {
            results.add(result);
        }
    }

    private final Slots slots = new Slots();
    private HttpServer server;
    private volatile byte[] packetData;

    @Before
    public void setUp() throws Exception {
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
        SignalCenter.register(slots);
    }

    @After
    public void tearDown() {
        SignalCenter.unregister(slots);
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
        UniPacket response = new UniPacket();
        response.setServantName(request.getServantName());
        response.setFuncName(request.getFuncName());
        response.setRequestId(request.getRequestId());
        response.put("", 0);
        GetUserInitInfoRsp rsp = new GetUserInitInfoRsp();
        rsp.vPkt = new ArrayList<>();
        rsp.vPkt.add(new UserInitPacket(6201, 0, "", packetData));
        response.put("tRsp", rsp);
        byte[] out = response.encode();
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private AdvertisementCallback.AdvertisementResult fetch() throws InterruptedException {
        AdvertisementWupHelper.fetchAdvertisement();
        long deadline = System.currentTimeMillis() + 10000;
        while (slots.results.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            // the slot runs on the main thread
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, slots.results.size());
        return slots.results.get(0);
    }

    @Test
    public void theFirstPacketIsReadAsTheAdvertisement() throws Exception {
        GameAdvertisement ad = new GameAdvertisement();
        ad.lID = 7L;
        ad.sGameAdName = "summer";
        ad.sGameUrl = "https://game.example/summer";
        packetData = ad.toByteArray();

        GameAdvertisement got = fetch().advertisement;

        assertEquals(7L, got.lID);
        assertEquals("summer", got.sGameAdName);
        assertEquals("https://game.example/summer", got.sGameUrl);
    }

    @Test
    public void aPacketThatDoesNotDecodeGivesNoAdvertisement() throws Exception {
        packetData = new byte[]{(byte) 0xff, 0x01};

        assertNull(fetch().advertisement);
    }
}
