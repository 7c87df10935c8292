package app.core;

import com.hpplay.a.a.a.d_2;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.logging.Level;

/**
 * Binds the server socket, then accepts clients until the socket closes.
 */
public class ServerAcceptorTask implements Runnable
{
    /**
     * Listener for the {@link ServerAcceptorTask}
     */
    public static interface ServerListener
    {
        /**
         * Called as soon as the ServerSocket has been bound to the specified port.
         * <p/>
         * Note that the execution of this method is in the context of the
         * acceptor task thread and you have to consider that fact when
         * implementing the code for the callback.
         */
        void onBound();

        /**
         * Called as soon as the server has been closed.
         * <p/>
         * Note that the execution of this method is in the context of the
         * acceptor task thread and you have to consider that fact when
         * implementing the code for the callback.
         */
        void onClosed();
    }

    public final int soTimeout;

    public IOException bindException;
    public ServerListener serverListener;
    public boolean bound = false;

    public d_2 server;

    public ServerAcceptorTask(d_2 server, int soTimeout) {
        this.server = server;
        this.soTimeout = soTimeout;
    }

    public IOException getBindException()
    {
        return bindException;
    }

    public void setServerListener(ServerListener listener)
    {
        this.serverListener = listener;
    }

    /**
     * @return if the ServerSocket has been bound to the specified port.
     */
    public boolean isBound()
    {
        return bound;
    }

    /**
     * On a bind failure the exception is stored and no listener callback is made.
     */
    public void run() {
        try {
            // With no host, InetSocketAddress(port) binds all local interfaces.
            if (server.a_4 != null)
                server.g().bind(new InetSocketAddress(server.a_4, server.b));
            else
                server.g().bind(new InetSocketAddress(server.b));
            bound = true;
        } catch (IOException ioe) {
            bindException = ioe;
            return;
        }

        if(serverListener != null) {
            serverListener.onBound();
        }

        do {
            try {
                final Socket finalAccept = server.g().accept();
                // Zero or a negative value keeps the socket's default timeout.
                if (soTimeout > 0) {
                    finalAccept.setSoTimeout(soTimeout);
                }

                final InputStream inputStream = finalAccept.getInputStream();
                server.h.b(server.c(finalAccept, inputStream));
            } catch (IOException e) {
                d_2.n.log(Level.FINE, "Communication with the client broken", e);
                continue;
            }
        } while (!server.g().isClosed());
        // Runs once the loop ended because the server socket has been closed.
        if(serverListener != null) {
            serverListener.onClosed();
        }
    }
}
