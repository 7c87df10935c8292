package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.live.rngame.resource.ExtEndpointSourceRequestCacheKey;
import com.dallevex.live.rngame.resource.ExtMainGlobalKey;
import com.duowan.MidExtQuery.EndpointSource;
import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.MidExtQuery.ExtVersion;
import com.duowan.ark.ArkValue;
import com.sun.net.httpserver.HttpServer;
import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.extension.FileRequestListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A source requested through the resource manager, as the mini-app resource code asks for it, is
 * fetched from a server on this machine, lands at the cache location and is then cached; a failed
 * download reaches the caller's failure callback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceDownloadTest {

    static final byte[] BODY = "console.log('bundle');".getBytes(StandardCharsets.UTF_8);

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    HttpServer server;
    String base;

    @Before
    public void setUp() throws Exception {
        ArkValue.gContext = RuntimeEnvironment.getApplication();
        CometStorage.setRootPath(tmp.newFolder("comet").getAbsolutePath());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/main.js");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? BODY.length : -1);
            if (found) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(BODY);
                }
            }
            exchange.close();
        });
        server.start();
        base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    static class Result implements FileRequestListener<RequestCacheKey<?>> {
        final CountDownLatch done = new CountDownLatch(1);
        volatile File file;
        volatile boolean success;

        @Override
        public void onProgress(RequestCacheKey<?> key, int progress, int maxProgress) {
        }

        @Override
        public void onSuccess(RequestCacheKey<?> key, File targetFile) {
            file = targetFile;
            success = true;
            done.countDown();
        }

        @Override
        public void onFailed(RequestCacheKey<?> key, File expectFile, Exception exception) {
            done.countDown();
        }
    }

    ExtEndpointSourceRequestCacheKey key(ExtMain main, String path, String sourceId) {
        EndpointSource source = new EndpointSource();
        source.sourcePath = base + path;
        source.sourceMd5 = FileCopyUtils2.streamMd5(new java.io.ByteArrayInputStream(BODY));
        source.sourceId = sourceId;
        return ExtEndpointSourceRequestCacheKey.create(main, source);
    }

    @Test
    public void downloadsToCacheLocationAndReportsFailure() throws Exception {
        ExtMain main = new ExtMain();
        main.extUuid = "ext1";
        main.extVersionDetail = new ExtVersion();
        main.extVersionDetail.extVersionId = 3;
        main.extVersionDetail.extVersion = "1.0.3";
        ExtComEndpoint endpoint = new ExtComEndpoint();
        endpoint.extType = "app_panel";
        ResourceManager manager = ResourceManagerRegistry.get(ExtMainGlobalKey.create(main, endpoint));

        ExtEndpointSourceRequestCacheKey ok = key(main, "/main.js", "s1");
        String expected = manager.query(ok).title;
        Result result = new Result();
        manager.enqueue(ok, false, result);
        assertTrue(result.done.await(20, TimeUnit.SECONDS));
        assertTrue(result.success);
        assertEquals(expected, result.file.getAbsolutePath());
        assertArrayEquals(BODY, Files.readAllBytes(result.file.toPath()));
        CacheQueryResult cached = manager.query(ok);
        assertTrue(cached.enabled);
        assertEquals("3|1.0.3", ((CacheEntry) cached.payload).extraInfo);

        Result failed = new Result();
        manager.enqueue(key(main, "/missing.js", "s2"), false, failed);
        assertTrue(failed.done.await(20, TimeUnit.SECONDS));
        assertFalse(failed.success);
        assertNotNull(manager.queryFileSync(base + "/main.js"));
    }

    @Test
    public void firstRecordInAFreshSandboxIsKept() {
        ExtMain main = new ExtMain();
        main.extUuid = "ext2";
        main.extVersionDetail = new ExtVersion();
        main.extVersionDetail.extVersionId = 1;
        main.extVersionDetail.extVersion = "1.0.1";
        ExtComEndpoint endpoint = new ExtComEndpoint();
        endpoint.extType = "app_panel";
        SandboxCacheManager storage = new SandboxCacheManager(ExtMainGlobalKey.create(main, endpoint));

        assertTrue(storage.update(key(main, "/main.js", "s1")));
        assertEquals(1, storage.getFiles().size());
    }
}
