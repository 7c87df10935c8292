package com.dallevex.cast.http.request;

/**
 * The casting library's embedded HTTP server (an in-house NanoHTTPD fork, not served by any
 * registry): HTTP methods, with the UPnP ones (SSDP search, GENA subscribe and notify).
 */
public enum Method {
    GET("GET"),
    PUT("PUT"),
    POST("POST"),
    DELETE("DELETE"),
    HEAD("HEAD"),
    OPTIONS("OPTIONS"),
    TRACE("TRACE"),
    CONNECT("CONNECT"),
    PATCH("PATCH"),
    NOTIFY("NOTIFY"),
    M_SEARCH("M-SEARCH"),
    SUBSCRIBE("SUBSCRIBE"),
    UNSUBSCRIBE("UNSUBSCRIBE");

    public final String value;

    Method(String value) {
        this.value = value;
    }

    /**
     * null for a method this server does not know
     */
    public static Method lookup(String method) {
        if (method == null) {
            return null;
        }
        for (Method m : values()) {
            if (m.value.equalsIgnoreCase(method)) {
                return m;
            }
        }
        return null;
    }
}
