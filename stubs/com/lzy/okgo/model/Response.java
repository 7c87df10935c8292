/*
 * Stand-in for the OkGo HTTP library (com.lzy.net:okgo, not served by the registry): only the
 * members the app calls, doing the real work over OkHttp.
 */
package com.lzy.okgo.model;

/** The outcome of a request: the converted body, or the exception that ended it. */
public class Response<T> {
    private T body;
    private Throwable exception;

    public static <T> Response<T> success(T body) {
        Response<T> response = new Response<>();
        response.body = body;
        return response;
    }

    public static <T> Response<T> error(Throwable exception) {
        Response<T> response = new Response<>();
        response.exception = exception;
        return response;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    /** The HTTP status message; the stand-in keeps no raw HTTP response, so there is none (null). */
    public String message() {
        return null;
    }
}
