package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A mini-game's local server as HYExtDevice starts it through MiniGameServerManager: files under
 * the game folder are served (index.html for "/"), nothing outside it is.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MiniGameServerManagerTest {

    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private static String get(int port, String path, int[] status) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        status[0] = conn.getResponseCode();
        InputStream in = status[0] < 400 ? conn.getInputStream() : conn.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    @After
    public void tearDown() {
        MiniGameServerManager.getInstance().stopAllServer();
    }

    @Test
    public void servesGameFilesAndNothingOutsideTheFolder() throws Exception {
        File parent = Files.createTempDirectory("minigame").toFile();
        File game = new File(parent, "game");
        game.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(game, "index.html"))) {
            out.write("<html>game</html>".getBytes(StandardCharsets.UTF_8));
        }
        try (FileOutputStream out = new FileOutputStream(new File(parent, "secret.txt"))) {
            out.write("secret".getBytes(StandardCharsets.UTF_8));
        }
        int port = freePort();
        MiniGameServerManager.getInstance().startServer("game1", game.getAbsolutePath(), port);
        Thread.sleep(300);

        int[] status = new int[1];
        assertEquals("<html>game</html>", get(port, "/", status));
        assertEquals(200, status[0]);

        get(port, "/../secret.txt", status);
        assertEquals(404, status[0]);
    }
}
