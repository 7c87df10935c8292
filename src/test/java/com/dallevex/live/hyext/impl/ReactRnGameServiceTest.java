package com.dallevex.live.hyext.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dallevex.live.rngame.api.IReactGameService;
import com.dallevex.live.rngame.api.data.LuaInfo;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.ArkValue;
import com.duowan.ark.http.HttpClient;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.LuaGameHelper;
import app.core.LuaGameState;
import app.core.ServiceCenter;

/**
 * The RN game service as ServiceCenter hands it out: it tells whether a game runs from the Lua
 * game's status the game helper reports and from the Lua nodes it holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ReactRnGameServiceTest {

    @Test
    public void serviceCenterHandsOutTheGameServiceAndItFollowsTheLuaGameStatus() {
        IReactGameService service = ServiceCenter.getInstance().getService(IReactGameService.class);
        assertTrue(String.valueOf(service), service instanceof ReactRnGameService);
        assertFalse(service.isRunningRnGame());

        LuaGameHelper.notifyLuaGameStatus(true, null);
        assertTrue(service.isRunningRnGame());

        LuaGameHelper.notifyLuaGameStatus(false, null);
        assertFalse(service.isRunningRnGame());
    }

    @Test
    public void aFrontNodeCountsAsARunningGameButABackNodeDoesNot() {
        IReactGameService service = ServiceCenter.getInstance().getService(IReactGameService.class);
        service.getLuaGameApi().addNode(new LuaInfo(4, "p_backLua", "/back", 0));
        assertFalse(service.isRunningRnGame());

        service.getLuaGameApi().addNode(new LuaInfo(2, "p_frontLua", "/front", 0));
        assertTrue(service.isRunningRnGame());

        service.getLuaGameApi().removeNode("p_frontLua");
        service.getLuaGameApi().removeNode("p_backLua");
        assertFalse(service.isRunningRnGame());
    }

    @Test
    public void aLuaUpdateWhoseDownloadFailedIsFetchedAgain() throws Exception {
        ArkValue.init(RuntimeEnvironment.getApplication());
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String local = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
        // The script info points at a zip the server does not have.
        server.createContext("/", exchange -> {
            if ("/lua".equals(exchange.getRequestURI().getPath())) {
                byte[] body = ("{\"url\":\"" + local + "/game.zip\",\"md5\":\"new-md5\"}").getBytes();
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
        server.start();
        HttpClient.addUrlPrepare(url -> "http://lua.test:3000/lua".equals(url) ? local + "/lua" : url);
        LuaGameState.lastLuaMd5 = null;
        ExtMain extMain = new ExtMain();
        extMain.extFrontDomain = "http://lua.test:8080";
        List<Object> answers = new CopyOnWriteArrayList<>();
        try {
            for (int call = 1; call <= 2; call++) {
                LuaGameHelper.updateLuaGame(extMain, JavaOnlyMap.of("oldMd5", "lua-game"),
                        new PromiseImpl(args -> answers.add(args[0]), args -> answers.add("rejected")));
                long deadline = System.currentTimeMillis() + 10000;
                while (answers.size() < call && System.currentTimeMillis() < deadline) {
                    Thread.sleep(20);
                    shadowOf(Looper.getMainLooper()).idle();
                }
            }
        } finally {
            server.stop(0);
        }

        assertEquals(Arrays.asList(false, false), answers);
    }
}
