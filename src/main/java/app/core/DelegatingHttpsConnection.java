/*
 * Presents an existing HttpURLConnection as an HttpsURLConnection. Nearly every URLConnection and
 * HttpURLConnection method is forwarded unchanged to the wrapped delegate, so request setup,
 * connecting, headers, streams and response codes all act on the delegate's state rather than on
 * this object's inherited fields. The TLS getters (cipher suite, local and server certificates,
 * local and peer principals) instead read the SslSession that a subclass supplies through
 * getSslSession, and return null whenever that session is null. Configure the connection through
 * the wrapper or through the delegate; either way the change lands in the delegate.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.security.Principal;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * 代理https请求
 */
public abstract class DelegatingHttpsConnection extends HttpsURLConnection {
    /**
     * Receives every forwarded call. It is public and final, so subclasses and callers can reach
     * the underlying connection directly, and changes made on it show up through this wrapper's
     * getters.
     */
    public final HttpURLConnection delegate;

    /**
     * The superclass gets the delegate's URL so the inherited url field matches it; a null
     * argument fails here with a NullPointerException before the field is assigned.
     */
    public DelegatingHttpsConnection(HttpURLConnection httpURLConnection) {
        super(httpURLConnection.getURL());
        this.delegate = httpURLConnection;
    }

    @Override // java.net.URLConnection
    public void addRequestProperty(String key, String value) {
        this.delegate.addRequestProperty(key, value);
    }

    /**
     * Sets the inherited connected flag, then lets the delegate open the actual connection.
     */
    @Override // java.net.URLConnection
    public void connect() throws IOException {
        this.connected = true;
        this.delegate.connect();
    }

    /**
     * Closing is left entirely to the delegate; the inherited connected flag is not cleared here.
     */
    @Override // java.net.HttpURLConnection
    public void disconnect() {
        this.delegate.disconnect();
    }

    @Override // java.net.URLConnection
    public boolean getAllowUserInteraction() {
        return this.delegate.getAllowUserInteraction();
    }

    /**
     * Returns the name of the cipherSuite value of the subclass-supplied session, or null when
     * there is no session.
     */
    @Override // javax.net.ssl.HttpsURLConnection
    public String getCipherSuite() {
        SslSession sslSession = getSslSession();
        return sslSession != null ? sslSession.cipherSuite().name() : null;
    }

    @Override // java.net.URLConnection
    public int getConnectTimeout() {
        return this.delegate.getConnectTimeout();
    }

    @Override // java.net.URLConnection
    public Object getContent() throws IOException {
        return this.delegate.getContent();
    }

    @Override // java.net.URLConnection
    public String getContentEncoding() {
        return this.delegate.getContentEncoding();
    }

    @Override // java.net.URLConnection
    public int getContentLength() {
        return this.delegate.getContentLength();
    }

    @Override // java.net.URLConnection
    public long getContentLengthLong() {
        return this.delegate.getContentLengthLong();
    }

    @Override // java.net.URLConnection
    public String getContentType() {
        return this.delegate.getContentType();
    }

    @Override // java.net.URLConnection
    public long getDate() {
        return this.delegate.getDate();
    }

    @Override // java.net.URLConnection
    public boolean getDefaultUseCaches() {
        return this.delegate.getDefaultUseCaches();
    }

    @Override // java.net.URLConnection
    public boolean getDoInput() {
        return this.delegate.getDoInput();
    }

    @Override // java.net.URLConnection
    public boolean getDoOutput() {
        return this.delegate.getDoOutput();
    }

    /**
     * Forwarded, so the error body comes from the delegate's response; as with any
     * HttpURLConnection it may be null when there was no error response.
     */
    @Override // java.net.HttpURLConnection
    public InputStream getErrorStream() {
        return this.delegate.getErrorStream();
    }

    // Supplies the TLS session details of the wrapped connection.
    public abstract SslSession getSslSession();

    @Override // java.net.URLConnection
    public long getExpiration() {
        return this.delegate.getExpiration();
    }

    /**
     * Index-based header access follows the delegate's header order; use getHeaderFieldKey with
     * the same index to pair a name with its value.
     */
    @Override // java.net.URLConnection
    public String getHeaderField(int i) {
        return this.delegate.getHeaderField(i);
    }

    @Override // java.net.URLConnection
    public long getHeaderFieldDate(String name, long defaultValue) {
        return this.delegate.getHeaderFieldDate(name, defaultValue);
    }

    @Override // java.net.URLConnection
    public int getHeaderFieldInt(String name, int defaultValue) {
        return this.delegate.getHeaderFieldInt(name, defaultValue);
    }

    @Override // java.net.URLConnection
    public String getHeaderFieldKey(int i) {
        return this.delegate.getHeaderFieldKey(i);
    }

    @Override // java.net.URLConnection
    public long getHeaderFieldLong(String name, long defaultValue) {
        return this.delegate.getHeaderFieldLong(name, defaultValue);
    }

    /**
     * Returns whatever map the delegate builds; this wrapper keeps no header copy of its own.
     */
    @Override // java.net.URLConnection
    public Map<String, List<String>> getHeaderFields() {
        return this.delegate.getHeaderFields();
    }

    @Override // java.net.URLConnection
    public long getIfModifiedSince() {
        return this.delegate.getIfModifiedSince();
    }

    /**
     * The delegate connects implicitly if needed, so calling connect on this wrapper first is not
     * required; in that case the inherited connected flag stays false.
     */
    @Override // java.net.URLConnection
    public InputStream getInputStream() throws IOException {
        return this.delegate.getInputStream();
    }

    @Override // java.net.HttpURLConnection
    public boolean getInstanceFollowRedirects() {
        return this.delegate.getInstanceFollowRedirects();
    }

    @Override // java.net.URLConnection
    public long getLastModified() {
        return this.delegate.getLastModified();
    }

    /**
     * Copies the session's local certificate list into a new array of the same size and order, so
     * two certificates give a two-element array. A null session and an empty list both give null,
     * never a zero-length array.
     */
    @Override // javax.net.ssl.HttpsURLConnection
    public Certificate[] getLocalCertificates() {
        SslSession sslSession = getSslSession();
        if (sslSession == null) {
            return null;
        }
        List<Certificate> localCertificates = sslSession.localCertificates();
        return !localCertificates.isEmpty() ? (Certificate[]) localCertificates.toArray(new Certificate[localCertificates.size()]) : null;
    }

    /**
     * Null without a session; otherwise the session's localPrincipal is passed through unchanged.
     */
    @Override // javax.net.ssl.HttpsURLConnection
    public Principal getLocalPrincipal() {
        SslSession sslSession = getSslSession();
        return sslSession != null ? sslSession.localPrincipal() : null;
    }

    @Override // java.net.URLConnection
    public OutputStream getOutputStream() throws IOException {
        return this.delegate.getOutputStream();
    }

    /**
     * The signature declares SSLPeerUnverifiedException to match the superclass, but a missing
     * session is reported here as null rather than thrown.
     */
    @Override // javax.net.ssl.HttpsURLConnection
    public Principal getPeerPrincipal() throws SSLPeerUnverifiedException {
        SslSession sslSession = getSslSession();
        return sslSession != null ? sslSession.peerPrincipal() : null;
    }

    @Override // java.net.URLConnection
    public Permission getPermission() throws IOException {
        return this.delegate.getPermission();
    }

    @Override // java.net.URLConnection
    public int getReadTimeout() {
        return this.delegate.getReadTimeout();
    }

    @Override // java.net.HttpURLConnection
    public String getRequestMethod() {
        return this.delegate.getRequestMethod();
    }

    @Override // java.net.URLConnection
    public Map<String, List<String>> getRequestProperties() {
        return this.delegate.getRequestProperties();
    }

    @Override // java.net.URLConnection
    public String getRequestProperty(String key) {
        return this.delegate.getRequestProperty(key);
    }

    @Override // java.net.HttpURLConnection
    public int getResponseCode() throws IOException {
        return this.delegate.getResponseCode();
    }

    @Override // java.net.HttpURLConnection
    public String getResponseMessage() throws IOException {
        return this.delegate.getResponseMessage();
    }

    /**
     * Works like getLocalCertificates on the peer side: null when there is no session or the peer
     * list is empty, otherwise an array copy in list order.
     */
    @Override // javax.net.ssl.HttpsURLConnection
    public Certificate[] getServerCertificates() throws SSLPeerUnverifiedException {
        SslSession sslSession = getSslSession();
        if (sslSession == null) {
            return null;
        }
        List<Certificate> peerCertificates = sslSession.peerCertificates();
        return !peerCertificates.isEmpty() ? (Certificate[]) peerCertificates.toArray(new Certificate[peerCertificates.size()]) : null;
    }

    /**
     * Answers from the delegate rather than from the inherited url field set in the constructor,
     * so the two differ only if the delegate's own value changes.
     */
    @Override // java.net.URLConnection
    public URL getURL() {
        return this.delegate.getURL();
    }

    @Override // java.net.URLConnection
    public boolean getUseCaches() {
        return this.delegate.getUseCaches();
    }

    @Override // java.net.URLConnection
    public void setAllowUserInteraction(boolean allowUserInteraction) {
        this.delegate.setAllowUserInteraction(allowUserInteraction);
    }

    /**
     * Streaming modes are set on the delegate, which is the connection that writes the request
     * body returned by getOutputStream.
     */
    @Override // java.net.HttpURLConnection
    public void setChunkedStreamingMode(int chunkLength) {
        this.delegate.setChunkedStreamingMode(chunkLength);
    }

    @Override // java.net.URLConnection
    public void setConnectTimeout(int timeout) {
        this.delegate.setConnectTimeout(timeout);
    }

    @Override // java.net.URLConnection
    public void setDefaultUseCaches(boolean defaultUseCaches) {
        this.delegate.setDefaultUseCaches(defaultUseCaches);
    }

    @Override // java.net.URLConnection
    public void setDoInput(boolean doInput) {
        this.delegate.setDoInput(doInput);
    }

    @Override // java.net.URLConnection
    public void setDoOutput(boolean doOutput) {
        this.delegate.setDoOutput(doOutput);
    }

    /**
     * The int overload here and the long overload below are both forwarded, so either form sets
     * the delegate's body length.
     */
    @Override // java.net.HttpURLConnection
    public void setFixedLengthStreamingMode(int contentLength) {
        this.delegate.setFixedLengthStreamingMode(contentLength);
    }

    @Override // java.net.URLConnection
    public void setIfModifiedSince(long ifModifiedSince) {
        this.delegate.setIfModifiedSince(ifModifiedSince);
    }

    @Override // java.net.HttpURLConnection
    public void setInstanceFollowRedirects(boolean followRedirects) {
        this.delegate.setInstanceFollowRedirects(followRedirects);
    }

    @Override // java.net.URLConnection
    public void setReadTimeout(int timeout) {
        this.delegate.setReadTimeout(timeout);
    }

    /**
     * Any ProtocolException, such as for an unsupported method, comes from the delegate.
     */
    @Override // java.net.HttpURLConnection
    public void setRequestMethod(String method) throws ProtocolException {
        this.delegate.setRequestMethod(method);
    }

    @Override // java.net.URLConnection
    public void setRequestProperty(String key, String value) {
        this.delegate.setRequestProperty(key, value);
    }

    @Override // java.net.URLConnection
    public void setUseCaches(boolean useCaches) {
        this.delegate.setUseCaches(useCaches);
    }

    /**
     * Log and debug output shows the delegate's description, not one specific to the wrapper.
     */
    @Override // java.net.URLConnection
    public String toString() {
        return this.delegate.toString();
    }

    @Override // java.net.HttpURLConnection
    public boolean usingProxy() {
        return this.delegate.usingProxy();
    }

    @Override // java.net.URLConnection
    public Object getContent(Class[] classes) throws IOException {
        return this.delegate.getContent(classes);
    }

    @Override // java.net.URLConnection
    public String getHeaderField(String name) {
        return this.delegate.getHeaderField(name);
    }

    @Override // java.net.HttpURLConnection
    public void setFixedLengthStreamingMode(long contentLength) {
        this.delegate.setFixedLengthStreamingMode(contentLength);
    }
}
