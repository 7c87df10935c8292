/*
 * Wraps a header map. setHeader stores the given map itself and returns this for chaining, and
 * headers stays null until it is called.
 */
package app.core;

import java.util.HashMap;

public class RequestHeaders {
    public HashMap<String, String> headers;

    public HashMap<String, String> getHeader() {
        return headers;
    }

    public RequestHeaders setHeader(HashMap<String, String> header) {
        this.headers = header;
        return this;
    }
}
