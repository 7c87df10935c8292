package com.dallevex.cast.http.threading;

import app.core.HttpClientHandler;

/**
 * The casting library's embedded HTTP server (an in-house NanoHTTPD fork, not served by any
 * registry): runs each client connection.
 */
public interface IAsyncRunner {

    void closeAll();

    void closed(HttpClientHandler clientHandler);

    void exec(HttpClientHandler clientHandler);
}
