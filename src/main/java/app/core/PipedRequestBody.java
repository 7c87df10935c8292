/*
 * Request body fed through an Okio pipe. A producer writes into the buffered pipe sink given to
 * initSink, and writeTo copies the pipe source into the outgoing sink. The pipe holds at most 8192
 * bytes, so a producer that writes more blocks until writeTo drains it.
 */
package app.core;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Pipe;

public final class PipedRequestBody extends AbstractBody implements WritableBody {

    public final Pipe pipe = new Pipe(8192L);

    public PipedRequestBody(long contentLength) {
        initSink(Okio.buffer(this.pipe.sink()), contentLength);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Buffer buffer = new Buffer();
        while(true) {
            // read blocks until data arrives and returns -1 only after the pipe's sink is closed,
            // which ends the body.
            if (this.pipe.source().read(buffer, 8192L) == -1L) {
                return;
            }
            sink.write(buffer, buffer.size());
        }
    }
}
