package com.dallevex.pitaya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.pitaya.home.PitayaHomePage;
import com.duowan.jce.wup.UniPacket;
import com.duowan.kiwi.loginui.impl.activity.LoginActivity;
import com.duowan.kiwi.loginui.impl.fragment.LoginDialogFragment;
import com.duowan.kiwi.pluginbase.debug.PluginDebugActivity;
import com.duowan.kiwi.ui.widget.PrivacyWindow;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app started from its manifest, as the README's start command starts it: on a first start the
 * launcher screen asks for consent to the privacy terms; once agreed, the app initialises and,
 * with no signed-in account, settles on the login page; the start's requests (the remote config,
 * the kiwi WUP functions) reach the server that hyns.server names; the plugin debug page opens; a
 * later launcher screen doesn't ask again.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppStartTest {

    @Test
    public void firstStartAsksForConsentThenSettlesOnTheLoginPage() throws Exception {
        List<String> calls = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            UniPacket packet = new UniPacket();
            packet.decode(ex.getRequestBody().readAllBytes());
            calls.add(packet.getServantName() + "." + packet.getFuncName());
            ex.sendResponseHeaders(503, -1);
            ex.close();
        });
        server.start();
        System.setProperty("hyns.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            AppStart app = new AppStart();

            Activity first = app.launch();
            assertEquals(SplashActivity.class, first.getClass());
            assertTrue(ShadowDialog.getLatestDialog() instanceof PrivacyWindow);

            assertTrue(app.tap("同意并继续"));
            Activity settled = app.follow();

            assertEquals(LoginActivity.class, settled.getClass());
            assertTrue(calls.toString(), calls.contains("mobileui.getConfig"));
            assertTrue(calls.toString(), calls.contains("mobileui.reportAdrOpen"));

            app.open(PluginDebugActivity.class.getName());
            assertEquals(PluginDebugActivity.class, app.follow().getClass());

            app.open(SplashActivity.class.getName());
            assertEquals(LoginActivity.class, app.follow().getClass());
        } finally {
            System.clearProperty("hyns.server");
            server.stop(0);
        }
    }

    @Test
    public void theHomePagesLoginBarOpensTheLoginBox() {
        AppStart app = new AppStart();
        app.launch();
        app.tap("同意并继续");
        app.follow();
        app.open(PitayaHomePage.class.getName());
        Activity home = app.follow();
        assertEquals(PitayaHomePage.class, home.getClass());

        home.findViewById(R.id.login_alert).performClick();
        app.follow();

        assertTrue(LoginDialogFragment.exists(((FragmentActivity) home).getSupportFragmentManager()));
    }
}
