/*
 * Runs on its own thread, binding the server's socket and then accepting connections until the
 * socket is closed. Each connection is handed to the server's async runner. A bind failure is
 * stored in bindError and the thread ends; callers check isBound() and getBindError() to learn the
 * outcome.
 */
package app.core;

import com.dallevex.cast.http.NanoHTTPD;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.logging.Level;

public class ServerListenerThread implements Runnable {

    public IOException bindError;
    public boolean bound = false;
    public final int socketTimeout;
    public NanoHTTPD server;

    public ServerListenerThread(NanoHTTPD server, int socketTimeout) {
        this.server = server;
        this.socketTimeout = socketTimeout;
    }

    public IOException getBindError() {
        return this.bindError;
    }

    public boolean isBound() {
        return this.bound;
    }

    @Override
    public void run() {
        try {
            server.getMyServerSocket().bind(server.hostname != null ? new InetSocketAddress(server.hostname, server.myPort) : new InetSocketAddress(server.myPort));
            bound = true;
        } catch (IOException ioe) {
            this.bindError = ioe;
            return;
        } catch (Exception e) {
            // Non-IO exceptions from bind are wrapped, so getBindError() only ever returns an
            // IOException.
            this.bindError = new IOException("happen IllegalStateException when socket bind, at android Q");
            return;
        }
        do {
            try {
                final Socket finalAccept = server.getMyServerSocket().accept();
                // A timeout of 0 or less leaves the accepted socket's read timeout at its default.
                if (this.socketTimeout > 0) {
                    finalAccept.setSoTimeout(this.socketTimeout);
                }
                final InputStream inputStream = finalAccept.getInputStream();
                server.asyncRunner.exec(server.createClientHandler(finalAccept, inputStream));
            } catch (IOException e) {
                NanoHTTPD.LOG.log(Level.FINE, "Communication with the client broken", e);
            }
        } while (!server.getMyServerSocket().isClosed());
    }
}
