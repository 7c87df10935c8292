package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.duowan.jce.wup.UniPacket;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.jce.MetricDetailSet;
import com.duowan.monitor.jce.UserId;
import com.duowan.monitor.utility.MonitorThread;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A metric detail handed to the cache reporter while offline is written to the disk cache, kept
 * there while the network is down, and sent to a server on this machine once it is back; the sent
 * records leave the cache.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MetricCacheReporterTest {

    HttpServer server;
    String url;
    final List<MetricDetailSet> received = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
        url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/report";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    void answer(HttpExchange exchange) throws java.io.IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            body.write(buf, 0, n);
        }
        UniPacket packet = new UniPacket();
        packet.decode(body.toByteArray());
        synchronized (received) {
            received.add(packet.getByClass("tReq", new MetricDetailSet()));
        }
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
    }

    /** Moves the test clock on and waits until MonitorThread has run what became due. */
    static void advance(int seconds) throws InterruptedException {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds));
        CountDownLatch done = new CountDownLatch(1);
        MonitorThread.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void detailCachedOfflineIsSentWhenOnline() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);

        // report interval 1 s (uploadBatchSize), no trimming
        MonitorSDK.Config2 config = new MonitorSDK.Config2(context, "key", "show", url, 0L, 0, 1000, 0L,
                () -> new UserId(7L, "guid", "token", "ua"), false);
        MetricCacheReporter reporter = new MetricCacheReporter(new ArrayList<MetricDetail>(), config, "cachetest");
        MetricDetail detail = new MetricDetail("app.offline", System.currentTimeMillis(), new ArrayList<>(),
                new ArrayList<>(), new ArrayList<>());
        detail.vFiled.add(new Field("cost", 3.0));
        reporter.addDetail(detail);

        advance(1);
        advance(1);
        assertEquals(1, reporter.getDiskCount());
        assertTrue(received.isEmpty());

        shadowOf(cm).setActiveNetworkInfo(online);
        for (int i = 0; i < 5 && received.isEmpty(); i++) {
            advance(1);
        }
        assertEquals(1, received.size());
        MetricDetailSet set = received.get(0);
        assertEquals("show", set.sAppId);
        MetricDetail sent = set.vMetricDetail.get(0);
        assertEquals("app.offline", sent.sMetricName);
        assertEquals(3.0, sent.vFiled.get(0).fValue, 0.0);
        assertEquals(0, reporter.getDiskCount());
    }
}
