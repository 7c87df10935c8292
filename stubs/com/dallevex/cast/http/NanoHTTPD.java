package com.dallevex.cast.http;

import com.dallevex.cast.http.response.Response;
import com.dallevex.cast.http.response.Status;
import com.dallevex.cast.http.tempfiles.ITempFileManager;
import com.dallevex.cast.http.threading.IAsyncRunner;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.core.DefaultTempFileManager;
import app.core.HttpClientHandler;
import app.core.RequestThreadRunner;
import app.core.ServerListenerThread;

/**
 * The casting library's embedded HTTP server (an in-house NanoHTTPD fork, not served by any
 * registry): binds the port, hands each connection to the async runner and answers through serve.
 */
public abstract class NanoHTTPD {

    public static final int SOCKET_READ_TIMEOUT = 5000;

    public static final Logger LOG = Logger.getLogger(NanoHTTPD.class.getName());

    public interface TempFileManagerFactory {
        ITempFileManager create();
    }

    public static final class ResponseException extends Exception {
        private final Status status;

        public ResponseException(Status status, String message) {
            super(message);
            this.status = status;
        }

        public ResponseException(Status status, String message, Exception e) {
            super(message, e);
            this.status = status;
        }

        public Status getStatus() {
            return this.status;
        }
    }

    public final String hostname;
    public int myPort;
    public volatile ServerSocket myServerSocket;
    public Thread myThread;
    public IAsyncRunner asyncRunner = new RequestThreadRunner();
    public TempFileManagerFactory tempFileManagerFactory = new TempFileManagerFactory() {
        @Override
        public ITempFileManager create() {
            return new DefaultTempFileManager();
        }
    };

    public NanoHTTPD(int port) {
        this(null, port);
    }

    public NanoHTTPD(String hostname, int port) {
        this.hostname = hostname;
        this.myPort = port;
    }

    public static void safeClose(Object closeable) {
        try {
            if (closeable instanceof Closeable) {
                ((Closeable) closeable).close();
            } else if (closeable instanceof Socket) {
                ((Socket) closeable).close();
            } else if (closeable instanceof ServerSocket) {
                ((ServerSocket) closeable).close();
            } else if (closeable != null) {
                throw new IllegalArgumentException("Unknown object to close");
            }
        } catch (IOException e) {
            LOG.log(Level.SEVERE, "Could not close", e);
        }
    }

    public ServerSocket getMyServerSocket() {
        return myServerSocket;
    }

    public TempFileManagerFactory getTempFileManagerFactory() {
        return tempFileManagerFactory;
    }

    public HttpClientHandler createClientHandler(Socket finalAccept, InputStream inputStream) {
        return new HttpClientHandler(this, inputStream, finalAccept);
    }

    public final boolean isAlive() {
        return myServerSocket != null && !myServerSocket.isClosed() && myThread != null && myThread.isAlive();
    }

    public void start() throws IOException {
        myServerSocket = new ServerSocket();
        myServerSocket.setReuseAddress(true);
        ServerListenerThread listener = new ServerListenerThread(this, SOCKET_READ_TIMEOUT);
        myThread = new Thread(listener);
        myThread.setDaemon(true);
        myThread.setName("NanoHttpd Main Listener");
        myThread.start();
        // waits until the socket is bound or binding failed
        while (!listener.isBound() && listener.getBindError() == null) {
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                break;
            }
        }
        if (listener.getBindError() != null) {
            safeClose(myServerSocket);
            myServerSocket = null;
            throw listener.getBindError();
        }
    }

    public void stop() {
        try {
            safeClose(myServerSocket);
            asyncRunner.closeAll();
            if (myThread != null) {
                myThread.join();
            }
        } catch (Exception e) {
            LOG.log(Level.SEVERE, "Could not stop all connections", e);
        }
    }

    /**
     * Answers one request; a server that handles nothing answers 404.
     */
    public Response serve(IHTTPSession session) {
        return Response.newFixedLengthResponse(Status.NOT_FOUND, "text/plain", "Not Found");
    }
}
