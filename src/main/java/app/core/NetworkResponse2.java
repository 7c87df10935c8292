package app.core;

import java.util.Collections;
import java.util.Map;

/**
 * Data and headers of an HTTP response.
 */
public class NetworkResponse2 {
    /**
     * Creates a new network response.
     *  @param statusCode           the HTTP status code
     * @param data                 raw bytes of response body
     * @param headers              HTTP headers
     * @param notModified          {@code true} if server returned 304 and the original cached data
     * @param networkTimeMs        network roundtrip time in milliseconds
     */
    public NetworkResponse2(int statusCode, byte[] data, Map<String, String> headers,
                            boolean notModified, long networkTimeMs) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
        this.notModified = notModified;
        this.networkTimeMs = networkTimeMs;
    }

    /**
     * Network time defaults to 0 here.
     */
    public NetworkResponse2(int statusCode, byte[] data, Map<String, String> headers,
                            boolean notModified) {
        this(statusCode, data, headers, notModified, 0);
    }

    /**
     * Status defaults to 200 with empty headers, not modified, and a time of 0.
     */
    public NetworkResponse2(byte[] data) {
        this(200, data, Collections.emptyMap(), false, 0);
    }

    /**
     * Status defaults to 200, not modified, with a time of 0. The headers are stored exactly as
     * passed in.
     */
    public NetworkResponse2(byte[] data, Map<String, String> headers) {
        this(200, data, headers, false, 0);
    }

    /** The HTTP status code. */
    public final int statusCode;
    /** Raw data from this response. */
    public byte[] data;
    /** Response headers. */
    public final Map<String, String> headers;
    /** True if the server returned a 304 and the data was already in cache. */
    public final boolean notModified;
    /** Network roundtrip time in milliseconds. */
    public final long networkTimeMs;
}
