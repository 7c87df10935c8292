package app.core;

import android.util.Log;

import com.dallevex.cast.http.NanoHTTPD;
import com.dallevex.cast.log.ICastLog;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;

/**
 * A socket listener for HTTPMU packets.
 */
public abstract class HttpMuListener {

    /**
     * Volatile because stop() nulls it from another thread while the receive loop polls it.
     */
    public volatile MulticastSocket socket;
    public String serviceName;
    public Thread listenerThread;
    public ICastLog log;

    /**
     * Construct a listener using a service name
     *
     * @param serviceName Used for the thread name
     */
    public HttpMuListener(String serviceName) {
        this.serviceName = serviceName;
    }

    public static void logError(ICastLog log, String msg, Exception e) {
        if (log != null) {
            log.error("HTTPMU", msg, e);
        } else {
            // Without a log set, errors go to the platform log.
            android.util.Log.e("HTTPMU", msg, e);
        }
    }

    public static void logMulticastError(ICastLog log, String msg, Exception e) {
        logError(log, msg, e);
    }

    /**
     * @return The active muticast socket
     */
    public final MulticastSocket getSocket() {
        return socket;
    }

    public void setLog(ICastLog log) {
        this.log = log;
    }
    /**
     * Stops the socket listener
     */
    public void stop() {
        try {
            if (socket != null) {
                try {
                    socket.leaveGroup(InetAddress.getByName("239.255.255.250"));
                } catch (Exception e) {
                    logError(log, "Could not leaveGroup", e);
                }
                NanoHTTPD.safeClose(socket);
                socket = null;
            }
            if (listenerThread != null) {
                listenerThread.join();
                listenerThread = null;
            }
        } catch (Exception e) {
            logError(log, "Could not stop multicast", e);
        }
    }

    /**
     * Starts the listener.
     *
     * @throws IOException If creating or binding the multicast socket fails
     */
    public void start() throws IOException {
        // Reuse is enabled before binding so port 1900 can be shared with other SSDP listeners.
        socket = new MulticastSocket(null);
        socket.setReuseAddress(true);
        // The loop copies the socket at construction, so it must be created after the socket.
        ReceiveLoop loop = new ReceiveLoop(this, log);
        listenerThread = new Thread(loop);
        listenerThread.setDaemon(true);
        listenerThread.setName(serviceName + " Listener");
        listenerThread.start();
        // Waits until the thread has bound and joined the group or has failed; a bind error is
        // rethrown here.
        while (!loop.isReady() && loop.getError() == null) {
            try {
                Thread.sleep(10);
            } catch (Throwable e) {
                // ignore
            }
        }
        if (loop.getError() != null) {
            NanoHTTPD.safeClose(socket);
            socket = null;
            throw loop.getError();
        }
    }

    /**
     * Called when a packet is received.
     *
     * @param msg The received message
     */
    public abstract void onPacket(HttpMessage msg);


    public static class ReceiveLoop implements Runnable {

        public volatile boolean ready = false;
        public volatile IOException ioError;
        public MulticastSocket socket;
        public ICastLog log;
        public HttpMuListener owner;
        /**
         * Datagrams longer than 8192 bytes are truncated.
         */
        public byte[] buffer = new byte[8192];
        public DatagramPacket p = new DatagramPacket(buffer, buffer.length);

        public ReceiveLoop(HttpMuListener owner, ICastLog log) {
            this.owner = owner;
            this.socket = owner.getSocket();
            this.log = log;
        }

        public IOException getError() {
            return ioError;
        }

        public boolean isReady() {
            return ready;
        }

        @Override
        public void run() {
            try {
                if (socket != null) {
                    socket.bind(new InetSocketAddress(1900));
                    InetAddress group = InetAddress.getByName("239.255.255.250");
                    socket.joinGroup(group);
                    ready = true;
                }
            } catch (IOException e) {
                ioError = e;
                return;
            }
            // The loop ends once the socket is closed; a packet that fails to decode is logged and
            // skipped.
            do {
                try {
                    // block while waiting for and incoming packet
                    // an exception will be thrown when socket is closed.
                    if (socket != null) {
                        socket.receive(p);
                        HttpMessage msg = null;
                        try {
                            msg = HttpMessage.decode(p);
                        } catch (Exception e) {
                            logMulticastError(log, "decode packet broken", e);
                        }
                        // notify subclass of a valid message received
                        if (msg != null) {
                            owner.onPacket(msg);
                        }
                    }
                } catch (Exception e) {
                    logMulticastError(log, "receive packet error", e);
                } finally {
                    // receive shrinks the packet length to the last datagram, so it is restored
                    // before the next read.
                    p.setLength(buffer.length);
                }
            } while (socket != null && !socket.isClosed());
        }
    }
}
