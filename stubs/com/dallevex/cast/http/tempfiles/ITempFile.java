package com.dallevex.cast.http.tempfiles;

/**
 * The casting library's embedded HTTP server (an in-house NanoHTTPD fork, not served by any
 * registry): a temporary file holding an uploaded body.
 */
public interface ITempFile {

    void delete() throws Exception;

    String getPath();
}
