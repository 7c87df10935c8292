/*
 * Presents an existing HttpURLConnection as an HttpsURLConnection. Nearly every call is forwarded
 * unchanged to the delegate, so request setup, connecting, headers and streams all live on that
 * one object. The TLS answers (cipher suite, local and peer certificates, and principals) come
 * instead from the SslSession that a subclass returns from getSecureSession. Each of those answers
 * is null when that session is null. A subclass only has to supply getSecureSession; everything
 * else already works through the delegate.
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

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

/**
 * An abstract class for forwarding {@code HttpsURLConnection} calls to a delegate connection.
 */
public abstract class HttpsConnectionBase extends HttpsURLConnection {

    /**
     * The wrapped connection. Setters write only to it, so the wrapper's own inherited request
     * fields are left as the superclass set them.
     */
    public final HttpURLConnection delegate;

    public HttpsConnectionBase(HttpURLConnection delegate) {
        // The superclass constructor requires a URL, so the delegate's URL is passed.
        super(delegate.getURL());
        this.delegate = delegate;
    }

    // HttpURLConnection methods.

    @Override
    public void addRequestProperty(String field, String newValue) {
        delegate.addRequestProperty(field, newValue);
    }

    @Override
    public void connect() throws IOException {
        // Sets the inherited connected flag on the wrapper, then has the delegate open the real
        // connection.
        connected = true;
        delegate.connect();
    }

    @Override
    public void disconnect() {
        delegate.disconnect();
    }

    @Override
    public boolean getAllowUserInteraction() {
        return delegate.getAllowUserInteraction();
    }

    @Override
    public String getCipherSuite() {
        // The suite is reported by its Java name, or null when there is no session.
        SslSession session = this.getSecureSession();
        return session != null ? session.cipherSuite().javaName() : null;
    }

    @Override
    public int getConnectTimeout() {
        return delegate.getConnectTimeout();
    }

    @Override
    public Object getContent() throws IOException {
        return delegate.getContent();
    }

    @Override
    public String getContentEncoding() {
        return delegate.getContentEncoding();
    }

    @Override
    public int getContentLength() {
        return delegate.getContentLength();
    }

    @Override
    @IgnoreJRERequirement
    public long getContentLengthLong() {
        // Long form of the content length; the int version reports -1 for bodies longer than
        // Integer.MAX_VALUE.
        return delegate.getContentLengthLong();
    }

    @Override
    public String getContentType() {
        return delegate.getContentType();
    }

    @Override
    public long getDate() {
        return delegate.getDate();
    }

    @Override
    public boolean getDefaultUseCaches() {
        return delegate.getDefaultUseCaches();
    }

    @Override
    public boolean getDoInput() {
        return delegate.getDoInput();
    }

    @Override
    public boolean getDoOutput() {
        return delegate.getDoOutput();
    }

    @Override
    public InputStream getErrorStream() {
        return delegate.getErrorStream();
    }

    @Override
    public long getExpiration() {
        return delegate.getExpiration();
    }

    @Override
    public String getHeaderField(int i) {
        return delegate.getHeaderField(i);
    }

    @Override
    public long getHeaderFieldDate(String s, long l) {
        return delegate.getHeaderFieldDate(s, l);
    }

    @Override
    public int getHeaderFieldInt(String s, int i) {
        return delegate.getHeaderFieldInt(s, i);
    }

    @Override
    public String getHeaderFieldKey(int i) {
        return delegate.getHeaderFieldKey(i);
    }

    @Override
    @IgnoreJRERequirement
    public long getHeaderFieldLong(String name, long Default) {
        // Forwarded with the caller's fallback value, which the delegate returns when the header
        // is missing or unparsable.
        return delegate.getHeaderFieldLong(name, Default);
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        return delegate.getHeaderFields();
    }

    @Override
    public long getIfModifiedSince() {
        return delegate.getIfModifiedSince();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return delegate.getInputStream();
    }

    @Override
    public boolean getInstanceFollowRedirects() {
        return delegate.getInstanceFollowRedirects();
    }

    @Override
    public long getLastModified() {
        return delegate.getLastModified();
    }

    @Override
    public Certificate[] getLocalCertificates() {
        SslSession session = this.getSecureSession();
        if (session == null) return null;
        List<Certificate> certificates = session.localCertificates();
        // An empty certificate list is reported as null, the same as a missing session.
        return !certificates.isEmpty() ? certificates.toArray(new Certificate[certificates.size()]) : null;
    }

    @Override
    public Principal getLocalPrincipal() {
        SslSession session = this.getSecureSession();
        return session != null ? session.localPrincipal() : null;
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        return delegate.getOutputStream();
    }

    @Override
    public Principal getPeerPrincipal() throws SSLPeerUnverifiedException {
        SslSession session = this.getSecureSession();
        // With no session this returns null rather than throwing SSLPeerUnverifiedException.
        return session != null ? session.peerPrincipal() : null;
    }

    @Override
    public Permission getPermission() throws IOException {
        return delegate.getPermission();
    }

    @Override
    public int getReadTimeout() {
        return delegate.getReadTimeout();
    }

    @Override
    public String getRequestMethod() {
        return delegate.getRequestMethod();
    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        return delegate.getRequestProperties();
    }

    @Override
    public String getRequestProperty(String name) {
        return delegate.getRequestProperty(name);
    }

    @Override
    public int getResponseCode() throws IOException {
        return delegate.getResponseCode();
    }

    @Override
    public String getResponseMessage() throws IOException {
        return delegate.getResponseMessage();
    }

    @Override
    public Certificate[] getServerCertificates() throws SSLPeerUnverifiedException {
        SslSession session = this.getSecureSession();
        if (session == null) return null;
        List<Certificate> certificates = session.peerCertificates();
        // Peer certificates follow the same rule: null for a missing session or an empty list.
        return !certificates.isEmpty() ? certificates.toArray(new Certificate[certificates.size()]) : null;
    }

    @Override
    public URL getURL() {
        return delegate.getURL();
    }

    @Override
    public boolean getUseCaches() {
        return delegate.getUseCaches();
    }

    @Override
    public void setAllowUserInteraction(boolean newValue) {
        delegate.setAllowUserInteraction(newValue);
    }

    @Override
    public void setChunkedStreamingMode(int chunkLength) {
        delegate.setChunkedStreamingMode(chunkLength);
    }

    @Override
    public void setConnectTimeout(int timeoutMillis) {
        delegate.setConnectTimeout(timeoutMillis);
    }

    @Override
    public void setDefaultUseCaches(boolean newValue) {
        delegate.setDefaultUseCaches(newValue);
    }

    @Override
    public void setDoInput(boolean newValue) {
        delegate.setDoInput(newValue);
    }

    @Override
    public void setDoOutput(boolean newValue) {
        delegate.setDoOutput(newValue);
    }

    @Override
    @IgnoreJRERequirement
    public void setFixedLengthStreamingMode(long contentLength) {
        delegate.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setIfModifiedSince(long newValue) {
        delegate.setIfModifiedSince(newValue);
    }

    @Override
    public void setInstanceFollowRedirects(boolean followRedirects) {
        delegate.setInstanceFollowRedirects(followRedirects);
    }

    @Override
    public void setReadTimeout(int timeoutMillis) {
        delegate.setReadTimeout(timeoutMillis);
    }

    @Override
    public void setRequestMethod(String method) throws ProtocolException {
        // A ProtocolException from the delegate for an unsupported method reaches the caller
        // unchanged.
        delegate.setRequestMethod(method);
    }

    @Override
    public void setRequestProperty(String field, String newValue) {
        delegate.setRequestProperty(field, newValue);
    }

    @Override
    public void setUseCaches(boolean newValue) {
        delegate.setUseCaches(newValue);
    }

    @Override
    public String toString() {
        // Logging the wrapper shows the delegate's description.
        return delegate.toString();
    }

    @Override
    public boolean usingProxy() {
        return delegate.usingProxy();
    }

    @Override
    public Object getContent(Class[] types) throws IOException {
        return delegate.getContent(types);
    }

    @Override
    public String getHeaderField(String key) {
        return delegate.getHeaderField(key);
    }

    @Override
    public void setFixedLengthStreamingMode(int contentLength) {
        // The int overload is forwarded separately from the long one, so either call reaches the
        // delegate.
        delegate.setFixedLengthStreamingMode(contentLength);
    }

    // HttpsURLConnection methods that depend on SslSession.

    /**
     * Returns the secure session of the connection, or null if there is none.
     */
    public abstract SslSession getSecureSession();
}
