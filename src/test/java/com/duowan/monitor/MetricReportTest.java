package com.duowan.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.jce.wup.UniPacket;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.jce.MetricDetailSet;
import com.duowan.monitor.jce.UserId;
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

import app.core.MetricMonitor;

/**
 * A metric detail reported through MonitorSDK runs through the filters and reaches a small server
 * on this machine as a wup packet holding the MetricDetailSet; a batch the server refuses is sent
 * again with the next report.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MetricReportTest {

    HttpServer server;
    String url;
    volatile int httpStatus = 200;
    final List<MetricDetailSet> received = new ArrayList<>();
    CountDownLatch arrived;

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
        int status = httpStatus;
        if (status == 200) {
            UniPacket packet = new UniPacket();
            packet.decode(body.toByteArray());
            assertEquals("metric", packet.getServantName());
            assertEquals("reportDetailV2", packet.getFuncName());
            synchronized (received) {
                received.add(packet.getByClass("tReq", new MetricDetailSet()));
            }
        }
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
        arrived.countDown();
    }

    /**
     * MonitorThread sends a second after a report, on the test clock.
     */
    boolean sendsWithin10s() throws InterruptedException {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        return arrived.await(10, TimeUnit.SECONDS);
    }

    MonitorSDK.Config2 config() {
        return new MonitorSDK.Config2(RuntimeEnvironment.getApplication(), "key", "show", url,
                () -> new UserId(7L, "guid", "token", "ua"));
    }

    @Test
    public void reportedDetailReachesTheServerWithFilterDimensionsAndUser() throws Exception {
        arrived = new CountDownLatch(1);
        MonitorSDK.init(config());
        MonitorSDK.addFilter(detail -> {
            detail.vDimension.add(new Dimension("device", "robolectric"));
            return false;
        });
        MonitorSDK.addFilter(detail -> "app.dropped".equals(detail.sMetricName));
        MonitorSDK.request(MonitorSDK.createMetricDetail("app", "dropped"));
        MetricDetail detail = MonitorSDK.createMetricDetail("app", "file_upload");
        detail.vFiled.add(new Field("cost", 12.5));
        MonitorSDK.request(detail);

        assertTrue(sendsWithin10s());
        MetricDetailSet set = received.get(0);
        assertEquals("show", set.sAppId);
        assertEquals(7L, set.tId.lUid);
        assertEquals(1, set.vMetricDetail.size());
        MetricDetail sent = set.vMetricDetail.get(0);
        assertEquals("app.file_upload", sent.sMetricName);
        assertEquals("device", sent.vDimension.get(0).sName);
        assertEquals("robolectric", sent.vDimension.get(0).sValue);
        assertEquals(12.5, sent.vFiled.get(0).fValue, 0.0);
    }

    @Test
    public void refusedBatchIsSentAgainWithTheNextReport() throws Exception {
        MetricMonitor monitor = MetricMonitor.forName("retry");
        monitor.setSdkConfigWithTag(config(), "retry");
        httpStatus = 500;
        arrived = new CountDownLatch(1);
        monitor.reportMetricDetail(monitor.getMetricDetail("first"));
        assertTrue(sendsWithin10s());

        httpStatus = 200;
        arrived = new CountDownLatch(1);
        monitor.reportMetricDetail(monitor.getMetricDetail("second"));
        assertTrue(sendsWithin10s());
        List<MetricDetail> sent = received.get(0).vMetricDetail;
        assertEquals(2, sent.size());
        assertEquals("first", sent.get(0).sMetricName);
        assertEquals("second", sent.get(1).sMetricName);
    }
}
