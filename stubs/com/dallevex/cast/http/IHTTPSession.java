package com.dallevex.cast.http;

import com.dallevex.cast.http.request.Method;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * The casting library's embedded HTTP server (an in-house NanoHTTPD fork, not served by any
 * registry): one request read from a client connection.
 */
public interface IHTTPSession {

    void execute() throws IOException;

    Map<String, String> getHeaders();

    InputStream getInputStream();

    Method getMethod();

    String getUri();
}
