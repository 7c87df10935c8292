package com.duowan.live.voicechat.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.duowan.HUYA.MeetingActionReq;
import com.duowan.HUYA.MeetingActionRsp;
import com.duowan.HUYA.SetMakeFriendsAnnouncementReq;
import com.duowan.HUYA.SetMakeFriendsAnnouncementRsp;
import com.duowan.ark.Ark;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.http.v2.wup.KiwiWupProtocol;
import com.duowan.ark.util.KLogMgr;
import com.duowan.auk.signal.IASlot;
import com.duowan.jce.wup.UniPacket;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.dallevex.mtp.hyns.NS;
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

import app.core.DefaultHttpTransporter;
import app.core.SetRoomIntroductionError;
import app.core.SetRoomIntroductionRequest;
import app.core.VoiceChatActionHolder;
import app.core.VoiceChatActionRequest;

/**
 * The voice chat module as the room service starts it: a request event goes to the "mfui" servant
 * (here a server on this machine) and the answer comes back as an event; a server error code
 * reaches the listeners with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VoiceChatModuleTest {

    HttpServer server;
    volatile int answerCode;

    /** Listens to the events the module answers with. */
    public static class Listener {
        volatile Object event;

        @IASlot
        public void onSetError(SetRoomIntroductionError e) {
            event = e;
        }

        @IASlot
        public void onAction(VoiceChatActionHolder e) {
            event = e;
        }

        Object await() {
            long end = System.currentTimeMillis() + 10000;
            while (event == null) {
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue(System.currentTimeMillis() < end);
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            return event;
        }
    }

    Listener listener = new Listener();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ArkValue.init(app);
        KLogMgr.init(app);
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
        Ark.startModule(VoiceChatModule.class);
        ArkUtils.register(listener);
    }

    @After
    public void tearDown() {
        ArkUtils.unregister(listener);
        Ark.stopModule(VoiceChatModule.class);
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
        response.put("", answerCode);
        if ("setMakeFriendsAnnouncement".equals(request.getFuncName())) {
            SetMakeFriendsAnnouncementRsp rsp = new SetMakeFriendsAnnouncementRsp();
            rsp.sMessage = "rejected: " + request.getByClass("tReq", new SetMakeFriendsAnnouncementReq()).sAnnouncement;
            response.put("tRsp", rsp);
        } else {
            MeetingActionReq req = request.getByClass("tReq", new MeetingActionReq());
            MeetingActionRsp rsp = new MeetingActionRsp();
            rsp.sMessage = request.getServantName() + " " + req.lSessionId + " " + req.iAction + " " + req.lUid + " " + req.iPos;
            response.put("tRsp", rsp);
        }
        byte[] out = response.encode();
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    @Test
    public void actionOnAnotherUserAnswersWithItsRequest() {
        VoiceChatActionRequest request = new VoiceChatActionRequest(2, 100L, 42L, null, 3);
        ArkUtils.send(request);

        VoiceChatActionHolder holder = (VoiceChatActionHolder) listener.await();
        assertSame(request, holder.request);
        assertEquals("mfui 100 2 42 3", holder.response.sMessage);
    }

    @Test
    public void serverCodeReachesListenersWithTheServerMessage() {
        answerCode = 905;
        SetRoomIntroductionRequest request = new SetRoomIntroductionRequest("hello");
        ArkUtils.send(request);

        SetRoomIntroductionError error = (SetRoomIntroductionError) listener.await();
        assertSame(request, error.request);
        assertEquals(905, error.code);
        assertEquals("rejected: hello", error.message);
    }
}
