/*
 * Builds and reads UPnP SUBSCRIBE and UNSUBSCRIBE requests on top of a header-based message.
 * subscribe, renew and unsubscribe each set the method and host information, then add their own
 * headers: CALLBACK, NT and TIMEOUT for a new subscription, SID and TIMEOUT for a renewal, and SID
 * alone for an unsubscribe. SID and TIMEOUT values pass through ConfigValueCodec when written and
 * when read, and toMessage wraps the resulting headers in a SessionConfig.
 */
package app.core;

public class SubscribeRequest extends BaseUpnpMessage {

    public SubscribeRequest() {
        // The request carries no body, so its content length starts at zero.
        setContentLength(0L);
    }

    public SubscribeRequest(final BaseUpnpMessage msg) {
        this();
        copyFrom(msg);
    }

    public java.lang.String getCallback() {
        return getWrappedHeaderValue(
                "CALLBACK",
                "<",
                ">");
    }

    /**
     * Returns the decoded SID, or an empty string when decoding yields null, so callers never
     * receive null from here.
     */
    public java.lang.String getSid() {
        java.lang.String storeVal =
                getStringHeaderValue("SID");
        java.lang.String newVal = null;
        newVal = ConfigValueCodec.decodeSid(storeVal);
        java.lang.String finalVal = newVal;
        if (newVal == null) {
            finalVal = "";
        }
        return finalVal;
    }

    public long getTimeout() {
        java.lang.String timeoutVal =
                getStringHeaderValue("TIMEOUT");
        return ConfigValueCodec.parseTimeout(timeoutVal);
    }

    public boolean hasCallback() {
        java.lang.String callback = getCallback();
        return (callback != null && callback.length() > 0);
    }

    public boolean hasSid() {
        java.lang.String sid = getSid();
        return (sid != null && sid.length() > 0);
    }

    /**
     * Builds a SessionConfig from the BaseConfig that sendRequest returns for the current type and
     * version parts.
     */
    public SessionConfig toMessage() {
        BaseConfig headers = sendRequest(getTypePart(), getVersionPart());
        SessionConfig retMsg = new SessionConfig(headers);

        return retMsg;
    }

    public void setMessage(final SessionConfig msg) {
        super.applyMessage(msg);
    }

    public void setCallback(final java.lang.String callback) {
        setWrappedHeaderValue(
                "CALLBACK",
                callback,
                "<",
                ">");
    }

    public void setNotificationType(final java.lang.String notifType) {
        setHeaderValue(
                "NT",
                notifType);
    }

    /**
     * Unlike subscribe, a renewal sends the existing SID instead of CALLBACK and NT.
     */
    public void renew(
            final UpnpRequestInfo reqInfo,
            final java.lang.String sid,
            long timeout) {
        setMethod("SUBSCRIBE");
        setHostInfo(reqInfo);
        setSid(sid);
        setTimeout(timeout);
    }

    public void setSid(final java.lang.String sid) {
        java.lang.String value = null;
        value = ConfigValueCodec.encodeSid(sid);
        setHeaderValue(
                "SID",
                value);
    }

    // Prefers the address's base URL, then the fallback address's base URL and location; the request URL is used only when all are empty.
    public final void setHostInfo(final UpnpRequestInfo reqInfo) {
        // The request URI is set from the request URL before the Host value is resolved, whichever
        // address ends up supplying that value.
        java.lang.String host = reqInfo.getRequestUrl();
        setRequestUri(host, true);

        UpnpAddress addr = reqInfo.getAddress();
        java.lang.String hostVal = "";
        if (addr != null) {
            hostVal = addr.getBaseUrl();
        }
        if (hostVal == null || hostVal.length() <= 0) {
            addr = reqInfo.getParentAddress();
            if (addr != null) {
                hostVal = addr.getBaseUrl();
            }
        }
        if (hostVal == null || hostVal.length() <= 0) {
            addr = reqInfo.getParentAddress();
            if (addr != null) {
                hostVal = addr.getLocation();
            }
        }
        // The request URL must also pass isValidUrl; if it fails, hostVal stays as the empty or
        // null value left by the fallbacks.
        if ((hostVal == null || hostVal.length() <= 0) && UrlUtils2.isValidUrl(host)) {
            hostVal = host;
        }
        // The chosen host and port are stored twice, once through setHost and once through the
        // request host and port setters.
        host = UrlUtils2.getHost(hostVal);
        int port = UrlUtils2.getPort(hostVal);
        setHost(host, port);

        setRequestHost(host);
        setRequestPort(port);
    }

    public void subscribe(
            final UpnpRequestInfo reqInfo,
            final java.lang.String callback,
            long timeout) {
        setMethod("SUBSCRIBE");
        setHostInfo(reqInfo);
        setCallback(callback);
        setNotificationType("upnp:event");
        setTimeout(timeout);
    }

    /**
     * Formats the timeout through ConfigValueCodec, the counterpart of the parse in getTimeout.
     */
    public final void setTimeout(long timeout) {
        java.lang.String timeoutVal =
                ConfigValueCodec.formatTimeout(timeout);
        setHeaderValue(
                "TIMEOUT",
                timeoutVal);
    }

    /**
     * Only the method, host information and the SID from reqInfo are set here; no TIMEOUT or
     * CALLBACK header is added.
     */
    public void unsubscribe(
            final UpnpRequestInfo reqInfo) {
        setMethod("UNSUBSCRIBE");
        setHostInfo(reqInfo);
        setSid(reqInfo.getSid());
    }
}
