package com.dallevex.mtp.crashreport;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A native crash reported without a dump file name is still recorded and sent in its first and
 * last upload stages to a server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashReportTest {

    HttpServer server;
    final Map<String, String> stages = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    void answer(HttpExchange exchange) throws java.io.IOException {
        exchange.getRequestBody().readAllBytes();
        String stage = exchange.getRequestURI().getQuery().replaceAll(".*stage=(\\d).*", "$1");
        stages.put(stage, exchange.getRequestURI().getPath());
        exchange.sendResponseHeaders(201, -1);
        exchange.close();
    }

    @Test
    public void nativeCrashWithoutDumpFileIsStillUploaded() {
        Application app = RuntimeEnvironment.getApplication();
        String base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
        CrashReport.setServerHost(base, base, base);
        assertTrue(CrashReport.initWithConfig(new CrashReport.CrashConfig().setContext(app).setAppVersion("9.9.9")));

        CrashReport.handleCrash(1, null, null, null, false, 0, null, 0L, false, null, null);

        assertTrue(stages.toString(), stages.containsKey("1"));
        assertTrue(stages.toString(), stages.containsKey("3"));
    }
}
