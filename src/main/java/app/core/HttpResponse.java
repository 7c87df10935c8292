package app.core;

/**
 * An HTTP response received over UDP (SSDP search reply): status line and headers.
 */
public class HttpResponse extends HttpMessage {
    public final int statusCode;
    public final String statusDesc;

    public HttpResponse(int statusCode, String statusDesc) {
        super();
        this.statusCode = statusCode;
        this.statusDesc = statusDesc;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public byte[] getBodyBytes() {
        StringBuilder sb = new StringBuilder();
        sb.append("HTTP/1.1 ").append(statusCode).append(" ").append(statusDesc).append("\r\n");
        for (String key : headers.keySet()) {
            sb.append(key.toUpperCase()).append(": ").append(headers.get(key)).append("\r\n");
        }
        sb.append("\r\n");
        if (body != null) sb.append(body);
        return sb.toString().getBytes();
    }
}
