package com.dallevex.mtp.dynamicconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.dallevex.data.MonitorReqData;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.api.MonitorApi;
import com.dallevex.mtp.dynamicconfig.api.IDataConfigListener;
import com.dallevex.mtp.dynamicconfig.protocol.GetConfigReq;
import com.dallevex.mtp.dynamicconfig.protocol.GetConfigRsp;
import com.dallevex.mtp.dynamicconfig.protocol.PullDynamicConfigNotify;
import com.dallevex.mtp.dynamicconfig.utils.CallbackManager;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.protocol.NSImplProtocol;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.duowan.jce.wup.UniPacket;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.core.DefaultHttpTransporter;
import app.core.DynamicConfigManager2;
import app.core.HynsWupProtocol;

/**
 * A dynamic config query goes to a small server on this machine through the WUP layer; the config
 * it answers reaches the registered listener and the manager's getters, and a failed query reaches
 * the listener's error path.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DynamicConfigFetchTest {

    HttpServer server;
    volatile GetConfigReq received;
    volatile int httpStatus = 200;
    final List<Map<String, String>> params = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    final List<String> errors = Collections.synchronizedList(new ArrayList<String>());

    @Before
    public void setUp() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        MTPApi.setContextApi(new ContextApi() {
            @Override
            public Application getApplication() {
                return app;
            }

            @Override
            public Context getApplicationContext() {
                return app;
            }
        });
        MTPApi.setMonitorApi(new MonitorApi() {
            @Override
            public void execute(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void executeDelayed(Runnable runnable, long delayMillis) {
            }

            @Override
            public void request(MonitorReqData data) {
            }
        });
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
        // The long-link SDK has registered its protocol: the manager only queries once it has.
        NS.initProtocol(NSImplProtocol.class, new NSImplProtocol());
    }

    @After
    public void tearDown() {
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
        received = request.get("tReq", new GetConfigReq());
        byte[] out = new byte[0];
        if (httpStatus == 200) {
            UniPacket response = new UniPacket();
            response.setServantName(request.getServantName());
            response.setFuncName(request.getFuncName());
            response.setRequestId(request.getRequestId());
            response.put("", 0);
            Map<String, String> config = new HashMap<>();
            config.put("room_style", "dark for " + received.mpVariable.get("platform"));
            Map<String, String> experiment = new HashMap<>();
            experiment.put("exp_a", "1");
            response.put("tRsp", new GetConfigRsp(config, experiment, "md5-1"));
            out = response.encode();
        }
        exchange.sendResponseHeaders(httpStatus, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    void awaitMain(List<?> list) throws InterruptedException {
        for (int i = 0; i < 100 && list.isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    DynamicConfigManager manager() {
        DynamicConfigManager manager = new DynamicConfigManager("fetch-test");
        manager.requestParams.put("platform", "adr");
        manager.registerListener(new IDataConfigListener() {
            @Override
            public void onParamsConfigResult(Map<String, String> map, String requestTag) {
                params.add(map);
            }

            @Override
            public void onExperimentResult(Map<String, String> map, String requestTag) {
            }

            @Override
            public void onDynamicConfigRequestError(String errorMsg, String requestTag) {
                errors.add(errorMsg);
            }
        });
        ShadowLooper.idleMainLooper();
        return manager;
    }

    @Test
    public void queriedConfigReachesTheListenerAndTheGetters() throws Exception {
        DynamicConfigManager manager = manager();
        manager.queryDynamicConfig("test");
        awaitMain(params);

        assertEquals("adr", received.mpVariable.get("platform"));
        assertEquals(1, params.size());
        assertEquals("dark for adr", params.get(0).get("room_style"));
        assertEquals("dark for adr", manager.getString("room_style", "none"));
        assertEquals("1", manager.getExperimentConfig().getMap().get("exp_a"));
        assertTrue(errors.isEmpty());
    }

    @Test
    public void failedQueryReachesTheErrorPath() throws Exception {
        httpStatus = 500;
        DynamicConfigManager manager = manager();
        manager.queryDynamicConfig("test");
        awaitMain(errors);

        assertEquals(1, errors.size());
        assertTrue(params.isEmpty());
        assertEquals("none", manager.getString("room_style", "none"));
    }

    @Test
    public void pushWhoseMinimumIsTheLocalVersionRefetches() throws Exception {
        DynamicConfigManager2.versionName = "1.2.3";
        try {
            DynamicConfigManager manager = manager();
            PullDynamicConfigNotify notify = new PullDynamicConfigNotify();
            notify.sMinVersion = "1.2.3";
            manager.onPushNotify(notify);
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            awaitMain(params);

            assertEquals(1, params.size());
            assertEquals("dark for adr", params.get(0).get("room_style"));
        } finally {
            DynamicConfigManager2.versionName = null;
        }
    }

    @Test
    public void testModeReadsTheInstancesOwnParamsFile() throws Exception {
        File dir = DynamicConfigManager2.getApplication().getExternalCacheDir();
        File own = new File(dir, "file-test-params.config");
        try {
            try (OutputStream os = new FileOutputStream(own)) {
                os.write("{\"room_style\":\"from file\"}".getBytes());
            }

            assertEquals("from file", new DynamicConfigManager("file-test").getString("room_style", "none"));
        } finally {
            own.delete();
        }
    }

    /** A callback that removes itself during traversal leaves the next one still called. */
    @Test
    public void callbackRemovingItselfDuringTraversalKeepsTheNextOne() {
        final CallbackManager<String> manager = new CallbackManager<>();
        manager.addCallback("first");
        manager.addCallback("second");
        final List<String> called = new ArrayList<>();
        manager.traversal(cb -> {
            called.add(cb);
            manager.removeCallback(cb);
        });
        assertEquals(Arrays.asList("first", "second"), called);
    }
}
