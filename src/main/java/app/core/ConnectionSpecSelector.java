package app.core;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.UnknownServiceException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;
import javax.net.ssl.SSLSocket;

public final class ConnectionSpecSelector {

    public int nextModeIndex = 0;
    public boolean isFallback;
    public boolean isFallbackPossible;

    public final List<ConnectionSpec> connectionSpecs;

    public ConnectionSpecSelector(List<ConnectionSpec> connectionSpecs) {
        this.connectionSpecs = connectionSpecs;
    }

    /**
     * Always marks the selector as in fallback, even when no retry is allowed.
     */
    public boolean retryAfterFailure(IOException ioe) {
        isFallback = true;

        // If there was a protocol problem, don't recover.
        return isFallbackPossible
                && !(ioe instanceof ProtocolException)
                && !(ioe instanceof InterruptedIOException)
                && ((!(ioe instanceof SSLHandshakeException) || !(ioe.getCause() instanceof CertificateException)))
                && !(ioe instanceof SSLPeerUnverifiedException)
                && ((ioe instanceof SSLHandshakeException
                || ioe instanceof SSLProtocolException || ioe instanceof SSLException));
    }

    public final boolean isCompatible(SSLSocket socket) {
        for (int i = nextModeIndex; i < connectionSpecs.size(); i++) {
            if (connectionSpecs.get(i).isCompatible(socket)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Configures the supplied SSLSocket using an appropriate
     * {@link ConnectionSpec}. Returns the chosen {@link ConnectionSpec}.
     *
     * @throws IOException if the socket does not support any of the TLS modes available
     */
    public ConnectionSpec configureSecureSocket(SSLSocket sslSocket)
            throws IOException {
        ConnectionSpec tlsConfiguration = null;
        // Scans from nextModeIndex, so each retry tries the next spec in list order.
        for (int i = nextModeIndex, size = connectionSpecs.size(); i < size; i++) {
            ConnectionSpec connectionSpec = connectionSpecs.get(i);
            if (connectionSpec.isCompatible(sslSocket)) {
                tlsConfiguration = connectionSpec;
                nextModeIndex = i + 1;
                break;
            }
        }

        if (tlsConfiguration == null) {
            // This may be the first time a connection has been attempted and the socket does not
            // support any the required protocols, or it may be a retry (but this socket supports
            // fewer protocols than was suggested by a prior socket).
            throw new UnknownServiceException(
                    "Unable to find acceptable protocols. isFallback=" + isFallback + ", modes=" + connectionSpecs
                            + ", supported protocols=" + Arrays.toString(sslSocket.getEnabledProtocols()));
        }

        // Records whether any spec after the chosen one still fits this socket, which gates
        // retryAfterFailure.
        isFallbackPossible = isCompatible(sslSocket);

        TlsPlatform.instance.apply(tlsConfiguration, sslSocket, isFallback);

        return tlsConfiguration;
    }
}
