/*
 * Defines a listener for the stages of a single HTTP call, from DNS lookup and connecting, through
 * request and response headers and bodies, to the end or failure of the call. Every hook has an
 * empty body, so a subclass overrides only the events it cares about and inherits no-ops for the
 * rest. A Factory yields a listener for each Call. factoryFor adapts one ready-made listener to
 * that interface.
 */
package app.core;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import javax.annotation.Nullable;

import okhttp3.Call;
import okhttp3.Protocol;

public abstract class CallEventListener {
    /**
     * Anonymous subclass that overrides nothing, so every event is ignored; usable wherever a
     * listener is required but none is wanted.
     */
    public static final CallEventListener NONE = new CallEventListener() {
    };

    public interface Factory {
        CallEventListener create(Call call);
    }

    public void callStart(Call call) {
    }

    public void dnsStart(Call call, String domainName) {
    }

    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
    }

    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
    }

    public void secureConnectStart(Call call) {
    }

    /**
     * handshake may be null, so overrides must check it before use.
     */
    public void secureConnectEnd(Call call, @Nullable TlsHandshake handshake) {
    }

    /**
     * protocol may be null here and in connectFailed, so overrides must handle the missing value.
     */
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, @Nullable Protocol protocol) {
    }

    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, @Nullable Protocol protocol, IOException ioe) {
    }

    public void connectionAcquired(Call call, HttpConnection connection) {
    }

    public void connectionReleased(Call call, HttpConnection connection) {
    }

    public void requestHeadersStart(Call call) {
    }

    public void requestHeadersEnd(Call call, HttpRequest request) {
    }

    public void requestBodyStart(Call call) {
    }

    public void requestBodyEnd(Call call, long bodyLength) {
    }

    public void responseHeadersStart(Call call) {
    }

    public void responseHeadersEnd(Call call, HttpResponse response) {
    }

    public void responseBodyStart(Call call) {
    }

    public void responseBodyEnd(Call call, long bodyLength) {
    }

    public void callEnd(Call call) {
    }

    public void callFailed(Call call, IOException ioe) {
    }

    /**
     * The returned factory ignores its Call argument and hands out the same listener object for
     * every call, so any state that listener keeps is shared by all calls it observes.
     */
    public static Factory factoryFor(final CallEventListener listener) {
        return new Factory() {
            @Override
            public CallEventListener create(Call call) {
                return listener;
            }
        };
    }
}
