package com.dallevex.cast.http.tempfiles;

/**
 * The casting library's embedded HTTP server (an in-house NanoHTTPD fork, not served by any
 * registry): the temporary files of one connection, cleared when it ends.
 */
public interface ITempFileManager {

    void clear();

    ITempFile createTempFile(String filename_hint) throws Exception;
}
