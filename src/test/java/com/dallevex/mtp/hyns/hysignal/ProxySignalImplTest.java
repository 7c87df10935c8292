package com.dallevex.mtp.hyns.hysignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallevex.mtp.hyns.api.IProxySignalListener;
import com.dallevex.mtp.hyns.api.NSConnectConfig;
import com.dallevex.mtp.hyns.api.NSProxySignalApi;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The mini-app WebSocket channel: text goes out and comes back as package 2, binary as package 3.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ProxySignalImplTest {

    private WebSocketServer server;

    @Before
    public void startEchoServer() throws Exception {
        final CountDownLatch started = new CountDownLatch(1);
        server = new WebSocketServer(new InetSocketAddress("127.0.0.1", 0)) {
            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            }

            @Override
            public void onMessage(WebSocket conn, String message) {
                conn.send(message);
            }

            @Override
            public void onMessage(WebSocket conn, ByteBuffer message) {
                conn.send(message);
            }

            @Override
            public void onError(WebSocket conn, Exception ex) {
            }

            @Override
            public void onStart() {
                started.countDown();
            }
        };
        server.setReuseAddr(true);
        server.start();
        assertTrue(started.await(5, TimeUnit.SECONDS));
    }

    @After
    public void stopServer() throws Exception {
        server.stop(1000);
    }

    @Test
    public void echoesTextAndBinaryPackages() throws Exception {
        final CountDownLatch connected = new CountDownLatch(1);
        final LinkedBlockingQueue<Object[]> received = new LinkedBlockingQueue<>();
        NSProxySignalApi.IProxySignalManager manager = new ProxySignalImpl()
                .newProxySignalItem(new NSProxySignalApi.NSProxySignalInitParam(), RuntimeEnvironment.getApplication());
        manager.addJceRspListener((packageId, data) -> received.add(new Object[]{packageId, data}));
        manager.connect(new NSConnectConfig("ws://127.0.0.1:" + server.getPort() + "/", null, "huya", true),
                new IProxySignalListener() {
                    @Override
                    public void onSocketConnected() {
                        connected.countDown();
                    }

                    @Override
                    public void onSocketDisconnected() {
                    }

                    @Override
                    public void onSocketError(int errId, Throwable throwable) {
                    }
                });
        assertTrue(connected.await(5, TimeUnit.SECONDS));

        manager.sendWebSocketPacket("hello".getBytes(StandardCharsets.UTF_8), NSProxySignalApi.OPCODE_TEXT);
        Object[] text = received.poll(5, TimeUnit.SECONDS);
        assertEquals(2, text[0]);
        assertEquals("hello", new String((byte[]) text[1], StandardCharsets.UTF_8));

        manager.sendWebSocketPacket(new byte[]{1, 2, 3}, NSProxySignalApi.OPCODE_BINARY);
        Object[] binary = received.poll(5, TimeUnit.SECONDS);
        assertEquals(3, binary[0]);
        assertEquals(3, ((byte[]) binary[1]).length);
        manager.destroy();
    }

    @Test
    public void serverCloseReachesTheDisconnectCallback() throws Exception {
        final CountDownLatch connected = new CountDownLatch(1);
        final CountDownLatch disconnected = new CountDownLatch(1);
        NSProxySignalApi.IProxySignalManager manager = new ProxySignalImpl()
                .newProxySignalItem(new NSProxySignalApi.NSProxySignalInitParam(), RuntimeEnvironment.getApplication());
        manager.connect(new NSConnectConfig("ws://127.0.0.1:" + server.getPort() + "/", null, "huya", true),
                new IProxySignalListener() {
                    @Override
                    public void onSocketConnected() {
                        connected.countDown();
                    }

                    @Override
                    public void onSocketDisconnected() {
                        disconnected.countDown();
                    }

                    @Override
                    public void onSocketError(int errId, Throwable throwable) {
                    }
                });
        assertTrue(connected.await(5, TimeUnit.SECONDS));

        for (WebSocket conn : server.getConnections()) {
            conn.close(1000, "bye");
        }
        assertTrue(disconnected.await(5, TimeUnit.SECONDS));
        manager.destroy();
    }
}
