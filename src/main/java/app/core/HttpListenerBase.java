package app.core;

import com.dallevex.cast.http.NanoHTTPD;
import com.dallevex.cast.log.ICastLog;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

/**
 * A socket listener for HTTPU (unicast) packets: sends SSDP searches from its own port and
 * receives the replies on it.
 */
public abstract class HttpListenerBase {

    public volatile DatagramSocket socket;
    public String serviceName;
    public Thread listenerThread;
    public ICastLog log;
    public int sendCount;
    public IOException lastError;

    public HttpListenerBase(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setLog(ICastLog log) {
        this.log = log;
    }

    public void start() throws IOException {
        final DatagramSocket s = new DatagramSocket();
        socket = s;
        lastError = null;
        listenerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[8192];
                DatagramPacket p = new DatagramPacket(buffer, buffer.length);
                while (!s.isClosed()) {
                    try {
                        s.receive(p);
                        HttpMessage msg = null;
                        try {
                            msg = HttpMessage.decode(p);
                        } catch (Exception e) {
                            HttpMuListener.logError(log, "decode packet broken", e);
                        }
                        if (msg != null) {
                            onPacket(msg);
                        }
                    } catch (IOException e) {
                        if (!s.isClosed()) {
                            lastError = e;
                            HttpMuListener.logError(log, "receive packet error", e);
                        }
                    } finally {
                        p.setLength(buffer.length);
                    }
                }
            }
        });
        listenerThread.setDaemon(true);
        listenerThread.setName(serviceName + " Listener");
        listenerThread.start();
    }

    public void stop() {
        NanoHTTPD.safeClose(socket);
        socket = null;
        if (listenerThread != null) {
            try {
                listenerThread.join();
            } catch (InterruptedException e) {
                // ignore
            }
            listenerThread = null;
        }
    }

    /**
     * Sends the search and returns how many searches this listener has sent.
     */
    public int sendSearch(HttpRequest request, InetSocketAddress address) throws IOException {
        DatagramSocket s = socket;
        if (s == null) {
            throw new IOException(serviceName + " not started");
        }
        byte[] data = request.getBodyBytes();
        s.send(new DatagramPacket(data, data.length, address));
        return ++sendCount;
    }

    public String getAddress() {
        DatagramSocket s = socket;
        return s == null ? "" : String.valueOf(s.getLocalSocketAddress());
    }

    public String getState() {
        if (socket == null) {
            return "stopped";
        }
        return lastError == null ? "running" : "error:" + lastError.getMessage();
    }

    public abstract void onPacket(HttpMessage msg);
}
