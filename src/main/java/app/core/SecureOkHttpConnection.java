/*
 * Exposes an OkHttp-backed URL connection through HttpsConnectionBase: the base class receives the
 * same OkHttpURLConnection, and the TLS getters and setters here read or replace the OkHttpClient
 * held by that delegate. Since OkHttpClient is immutable, each setter builds a modified copy via
 * newBuilder and swaps it into the delegate, so only requests made afterwards see the change.
 */
package app.core;

import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;
import okhttp3.internal.huc.OkHttpURLConnection;

public final class SecureOkHttpConnection extends HttpsConnectionBase {
    public final OkHttpURLConnection delegate;

    public SecureOkHttpConnection(URL url, OkHttpClient client) {
        this(new OkHttpURLConnection(url, client));
    }

    /**
     * The permission checker goes straight to the OkHttpURLConnection constructor; all three
     * constructors end in the one that stores the delegate.
     */
    public SecureOkHttpConnection(URL url, OkHttpClient client, UrlPermissionChecker permissionChecker) {
        this(new OkHttpURLConnection(url, client, permissionChecker));
    }

    public SecureOkHttpConnection(OkHttpURLConnection delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public TlsHandshake handshake() {
        if (this.delegate.e == null) {
            throw new IllegalStateException("Connection has not yet been established");
        } else {
            return this.delegate.o;
        }
    }

    @Override
    public HostnameVerifier getHostnameVerifier() {
        return this.delegate.client.hostnameVerifier();
    }

    @Override
    public SSLSocketFactory getSSLSocketFactory() {
        return this.delegate.client.sslSocketFactory();
    }

    @Override
    public void setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        this.delegate.client = this.delegate.client.newBuilder().hostnameVerifier(hostnameVerifier).build();
    }

    @Override
    public void setSSLSocketFactory(SSLSocketFactory sslSocketFactory) {
        if (sslSocketFactory == null) {
            throw new IllegalArgumentException("sslSocketFactory == null");
        } else {
            this.delegate.client = this.delegate.client.newBuilder().sslSocketFactory(sslSocketFactory).build();
        }
    }
}
