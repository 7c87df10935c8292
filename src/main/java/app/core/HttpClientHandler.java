/*
 * Serves one accepted client connection on its own thread: run builds a CastHttpSession over the
 * socket's streams with a fresh temp-file manager from the server, then calls execute repeatedly
 * until the socket closes or an exception ends the loop. The finally block closes the output
 * stream, the input stream and the socket, then tells the server's asyncRunner that this handler
 * is closed. closeResources closes only the input stream and the socket, and does not notify the
 * runner.
 */
package app.core;

import com.dallevex.cast.http.NanoHTTPD;
import com.dallevex.cast.http.tempfiles.ITempFileManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public class HttpClientHandler implements Runnable {

    public final NanoHTTPD server;
    public final InputStream inputStream;
    public final Socket socket;

    public HttpClientHandler(NanoHTTPD server, InputStream inputStream, Socket socket) {
        this.server = server;
        this.inputStream = inputStream;
        this.socket = socket;
    }

    public void closeResources() {
        NanoHTTPD.safeClose(this.inputStream);
        NanoHTTPD.safeClose(this.socket);
    }

    @Override
    public void run() {
        OutputStream outputStream = null;
        try {
            outputStream = this.socket.getOutputStream();
            ITempFileManager tempFileManager = server.getTempFileManagerFactory().create();
            CastHttpSession session = new CastHttpSession(server, tempFileManager, this.inputStream, outputStream, this.socket.getInetAddress());
            while (!this.socket.isClosed()) {
                session.execute();
            }
        } catch (Exception e) {
            // When the socket is closed by the client,
            // we throw our own SocketException
            // to break the "keep alive" loop above. If
            // the exception was anything other
            // than the expected SocketException OR a
            // SocketTimeoutException, print the
            // stacktrace
            if (!(e instanceof SocketException && "NanoHttpd Shutdown".equals(e.getMessage())) && !(e instanceof SocketTimeoutException)) {
                // Only unexpected failures are logged; a SocketException carrying the "NanoHttpd
                // Shutdown" message, or a read timeout, counts as a normal end of the connection.
                NanoHTTPD.LOG.log(Level.SEVERE, "Communication with the client broken, or an bug in the handler code", e);
            }
        } finally {
            NanoHTTPD.safeClose(outputStream);
            NanoHTTPD.safeClose(this.inputStream);
            NanoHTTPD.safeClose(this.socket);
            // Runs after the streams and socket are closed, so the runner drops this handler only
            // once its resources are released.
            server.asyncRunner.closed(this);
        }
    }
}
