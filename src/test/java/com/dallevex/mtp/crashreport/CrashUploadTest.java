package com.dallevex.mtp.crashreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * A java crash caught by CrashHandler is written to a dump file and uploaded in its three stages
 * (report json, dump, syslog) to a server on this machine at the address CrashReport.setServerHost
 * gives; after the 201 answers the files and the stored record are gone and the crash is passed
 * on to the previous handler.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashUploadTest {

    HttpServer server;
    final Map<String, String> stages = new ConcurrentHashMap<>();
    Thread.UncaughtExceptionHandler saved;
    volatile Throwable passedOn;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
        saved = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn = e);
    }

    @After
    public void tearDown() {
        server.stop(0);
        Thread.setDefaultUncaughtExceptionHandler(saved);
    }

    void answer(HttpExchange exchange) throws java.io.IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            body.write(buf, 0, n);
        }
        String query = exchange.getRequestURI().getQuery();
        String stage = query.replaceAll(".*stage=(\\d).*", "$1");
        String content = "1".equals(stage) ? body.toString("UTF-8") : unzip(body.toByteArray());
        stages.put(stage, exchange.getRequestURI().getPath() + " " + content);
        exchange.sendResponseHeaders(201, -1);
        exchange.close();
    }

    static String unzip(byte[] zip) throws java.io.IOException {
        StringBuilder sb = new StringBuilder();
        ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip));
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            sb.append(e.getName()).append('=').append(new String(in.readAllBytes(), StandardCharsets.UTF_8)).append('\n');
        }
        return sb.toString();
    }

    @Test
    public void caughtCrashIsWrittenAndUploadedInThreeStages() {
        Application app = RuntimeEnvironment.getApplication();
        String base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
        CrashReport.setServerHost(base, base, base);
        assertTrue(CrashReport.initWithConfig(new CrashReport.CrashConfig().setContext(app).setAppVersion("9.9.9")));

        RuntimeException crash = new RuntimeException("boom in test");
        CrashHandler.instance().uncaughtException(Thread.currentThread(), crash);

        assertSame(crash, passedOn);
        assertEquals(3, stages.size());
        String report = stages.get("1");
        assertTrue(report, report.startsWith("/crash/reporting {"));
        assertTrue(report, report.contains("JAVA_CRASH") && report.contains("9.9.9"));
        assertTrue(stages.get("2"), stages.get("2").matches("(?s).*\\.dmpv1=java.lang.RuntimeException: boom in test.*"));
        assertTrue(stages.get("3"), stages.get("3").contains(".syslog=") && stages.get("3").contains("start report crash"));
        File[] left = new File(app.getFilesDir(), "crashreport").listFiles((d, n) -> n.endsWith(".dmpv1") || n.endsWith(".syslog"));
        assertEquals(0, left.length);
        assertFalse(CrashReport.getCrashDB().getAll().iterator().hasNext());
    }
}
