package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.downloadmanager.aidl.IDownloadDelayManagerAIDL;
import com.dallevex.downloadmanager.architecture.DownloadResponse;
import com.dallevex.downloadmanager.config.DefaultDownloadThreadCountAdapter;
import com.dallevex.downloadmanager.config.DownloadConfiguration;
import com.dallevex.downloadmanager.db.DefaultDataBaseManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A file is downloaded by the download service's DownloaderImpl from a server on this machine, in
 * byte ranges over several threads, and lands whole; a missing file ends in the connect failure.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloaderImplTest {

    static final byte[] DATA = new byte[3 * 1024 * 1024 + 123];

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    HttpServer server;
    String base;
    final List<String> calls = new CopyOnWriteArrayList<>();
    final CountDownLatch ended = new CountDownLatch(1);

    @Before
    public void setUp() throws Exception {
        new Random(1).nextBytes(DATA);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            if (!exchange.getRequestURI().getPath().equals("/f.bin")) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            String range = exchange.getRequestHeaders().getFirst("Range");
            int start = 0, end = DATA.length - 1;
            if (range != null) {
                String[] parts = range.substring("bytes=".length()).split("-");
                start = Integer.parseInt(parts[0]);
                if (parts.length > 1 && !parts[1].isEmpty()) end = Math.min(Integer.parseInt(parts[1]), end);
            }
            exchange.sendResponseHeaders(range != null ? 206 : 200, end - start + 1);
            exchange.getResponseBody().write(DATA, start, end - start + 1);
            exchange.close();
        });
        server.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4));
        server.start();
        base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    void download(String path, File dir) throws Exception {
        DownloadResponse response = (DownloadResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{DownloadResponse.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    // onResumed is what DownloaderImpl reports once the file is complete.
                    if (method.getName().equals("onResumed") || method.getName().equals("onConnectFailed")) {
                        ended.countDown();
                    }
                    return null;
                });
        DefaultDataBaseManager db = new DefaultDataBaseManager();
        db.init(RuntimeEnvironment.getApplication());
        PriorityBlockingQueue<Runnable> queue = new PriorityBlockingQueue<>();
        PriorityExecutorWrapper scheduler = new PriorityExecutorWrapper(
                new ThreadPoolExecutor(3, 4, 30, TimeUnit.SECONDS, queue), 3, queue);
        NewDownloadInfo info = new NewDownloadInfo.Builder(base + path, dir.getPath(), "f.bin").build();
        new DownloaderImpl(info, response, scheduler, db, "task", 3, new DefaultDownloadThreadCountAdapter(),
                (key, downloader) -> { }, 1, new IDownloadDelayManagerAIDL.DefaultImpl(),
                new DownloadConfiguration.Builder().setDefaultLocalFileCache(false).build()).start(false);
        assertTrue(ended.await(30, TimeUnit.SECONDS));
    }

    @Test
    public void downloadsWholeFileInRanges() throws Exception {
        File dir = tmp.newFolder("out");
        download("/f.bin", dir);
        assertTrue(calls.toString(), calls.contains("onResumed"));
        assertArrayEquals(DATA, Files.readAllBytes(new File(dir, "f.bin").toPath()));
    }

    @Test
    public void missingFileFails() throws Exception {
        download("/none.bin", tmp.newFolder("out"));
        assertTrue(calls.toString(), calls.contains("onConnectFailed"));
    }
}
