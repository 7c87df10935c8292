package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.cast.control.OnEventNotifyListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The casting control point's local event server: a TV's UPnP NOTIFY reaches the event listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotifyHttpServerTest {

    private NotifyHttpServer server;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new NotifyHttpServer((Application) RuntimeEnvironment.getApplication());
        server.setEventListener(new OnEventNotifyListener() {
            @Override
            public void onEvent(String sid, int seq, String body) {
                events.add(sid + "|" + seq + "|" + body);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String send(String request) throws Exception {
        try (Socket socket = new Socket("127.0.0.1", server.myPort)) {
            socket.setSoTimeout(5000);
            OutputStream out = socket.getOutputStream();
            out.write(request.getBytes(StandardCharsets.UTF_8));
            out.flush();
            InputStream in = socket.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                answer.write(buf, 0, n);
            }
            return answer.toString("UTF-8");
        }
    }

    @Test
    public void notifyFromTheTvIsHandedToTheListener() throws Exception {
        String body = "<e:propertyset><LastChange>PLAYING</LastChange></e:propertyset>";
        String answer = send("NOTIFY / HTTP/1.1\r\nHOST: 127.0.0.1\r\nNT: upnp:event\r\nNTS: upnp:propchange\r\nSID: uuid:tv-1\r\nSEQ: 3\r\n"
                + "Content-Length: " + body.getBytes(StandardCharsets.UTF_8).length + "\r\n\r\n" + body);

        assertTrue(answer, answer.startsWith("HTTP/1.1 200"));
        assertEquals(1, events.size());
        assertEquals("uuid:tv-1|3|" + body, events.get(0));
    }

    @Test
    public void otherMethodsAreRefused() throws Exception {
        String answer = send("GET / HTTP/1.1\r\nHOST: 127.0.0.1\r\n\r\n");

        assertTrue(answer, answer.startsWith("HTTP/1.1 405"));
        assertTrue(events.isEmpty());
    }
}
