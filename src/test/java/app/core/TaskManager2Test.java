package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.duowan.live.upgrade.multithreaddownload.CallBack;
import com.duowan.live.upgrade.multithreaddownload.DownloadException;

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
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TaskManager2Test {

    private static final byte[] BODY = "upgrade-package-bytes".getBytes(StandardCharsets.UTF_8);
    // md5 of BODY
    private static final String BODY_MD5 = md5(BODY);

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ServerSocket server;
    private Thread serverThread;

    @Before
    public void serve() throws Exception {
        server = new ServerSocket(0);
        serverThread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket s = server.accept()) {
                    InputStream in = s.getInputStream();
                    byte[] buf = new byte[4096];
                    in.read(buf);
                    OutputStream out = s.getOutputStream();
                    out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + BODY.length + "\r\nConnection: close\r\n\r\n")
                            .getBytes(StandardCharsets.US_ASCII));
                    out.write(BODY);
                    out.flush();
                } catch (Exception ignored) {
                }
            }
        });
        serverThread.start();
        TaskManager2.getInstance().init(RuntimeEnvironment.getApplication(), new PageParams());
    }

    @After
    public void stop() throws Exception {
        server.close();
    }

    @Test
    public void downloadsTheFileAndChecksItsMd5() throws Exception {
        File dir = tmp.newFolder();
        Result result = download(dir, "ok.apk", BODY_MD5);

        assertEquals("completed", result.end);
        assertArrayEquals(BODY, Files.readAllBytes(new File(dir, "ok.apk").toPath()));
    }

    @Test
    public void aWrongMd5FailsAndRemovesTheFile() throws Exception {
        File dir = tmp.newFolder();
        Result result = download(dir, "bad.apk", "00000000000000000000000000000000");

        assertEquals("file md5 failed", result.end);
        assertFalse(new File(dir, "bad.apk").exists());
    }

    private Result download(File dir, String name, String md5) throws Exception {
        String url = "http://127.0.0.1:" + server.getLocalPort() + "/" + name;
        FileInfo info = new FileInfo.Builder().title(url).subtitle(md5).file(dir).description(name).build();
        Result result = new Result();
        TaskManager2.getInstance().startDownload(info, url, result);
        long deadline = System.currentTimeMillis() + 10000;
        while (result.end == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return result;
    }

    static class Result implements CallBack {
        volatile String end;

        public void onConnecting() {}
        public void onConnected(long total, boolean isRangeSupport) {}
        public void onProgress(long finished, long total, int progress) {}
        public void onError(DownloadException e) { end = e.getErrorMessage(); }
        public void onStarted() {}
        public void onCompleted() { end = "completed"; }
        public void onDownloadPaused() { end = "paused"; }
        public void onDownloadCanceled() { end = "canceled"; }
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
