package com.duowan.live.voicechat.introduction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.GetMakeFriendsAnnouncementRsp;
import com.duowan.HUYA.SetMakeFriendsAnnouncementReq;
import com.duowan.HUYA.SetMakeFriendsAnnouncementRsp;
import com.duowan.ark.Ark;
import com.duowan.ark.ArkValue;
import com.duowan.ark.http.v2.wup.KiwiWupProtocol;
import com.duowan.ark.util.KLogMgr;
import com.duowan.auk.asignal.SignalCenterApiImpl;
import com.duowan.jce.wup.UniPacket;
import com.duowan.live.voicechat.module.VoiceChatModule;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.signal.SignalCenterApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.pitaya.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import app.core.DefaultHttpTransporter;

/**
 * The room introduction page of the voice chat room: it shows the introduction the server holds
 * and publishes an edited one through the voice chat module (the server here runs on this
 * machine).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoomIntroductionDialogFragmentTest {

    HttpServer server;
    volatile String published;
    SignalCenterApi savedSignalCenter;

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
        // as the app sets it up: the live screens register with the signal center
        savedSignalCenter = BaseApi.getSignalCenterApi();
        BaseApi.setSignalCenterApi(new SignalCenterApiImpl());
    }

    @After
    public void tearDown() {
        BaseApi.setSignalCenterApi(savedSignalCenter);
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
        response.put("", 0);
        if ("setMakeFriendsAnnouncement".equals(request.getFuncName())) {
            published = request.getByClass("tReq", new SetMakeFriendsAnnouncementReq()).sAnnouncement;
            response.put("tRsp", new SetMakeFriendsAnnouncementRsp());
        } else {
            GetMakeFriendsAnnouncementRsp rsp = new GetMakeFriendsAnnouncementRsp();
            rsp.sAnnouncement = "welcome to " + request.getServantName();
            response.put("tRsp", rsp);
        }
        byte[] out = response.encode();
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Test
    public void showsTheIntroductionAndPublishesAnEditedOne() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RoomIntroductionDialogFragment dialog = RoomIntroductionDialogFragment.getInstance(activity.getSupportFragmentManager());
        dialog.show(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        EditText text = dialog.getDialog().findViewById(R.id.announcement);
        waitFor(() -> "welcome to mfui".equals(text.getText().toString()));

        text.setText("new rules");
        dialog.onclickRightMenu();
        waitFor(() -> !dialog.isShow());
        assertEquals("new rules", published);
        assertFalse(dialog.isAdded() && dialog.getDialog() != null && dialog.getDialog().isShowing());
    }
}
