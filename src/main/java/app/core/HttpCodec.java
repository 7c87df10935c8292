/*
 * Declares the steps of an HTTP exchange: a request body sink, header writing, flush and finish,
 * reading response headers, opening the response body, and cancelling.
 */
package app.core;

import java.io.IOException;

import okio.Sink;

public interface HttpCodec {

    Sink createRequestBody(HttpRequest3 request, long contentLength);

    void writeRequestHeaders(HttpRequest3 request) throws IOException;

    void flushRequest() throws IOException;

    void finishRequest() throws IOException;

    HttpResponse3.Builder readResponseHeaders(boolean expectContinue) throws IOException;

    HttpResponseBody openResponseBody(HttpResponse3 response) throws IOException;

    void cancel();
}
