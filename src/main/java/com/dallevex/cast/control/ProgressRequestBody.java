/*
 * Reports upload progress for another request body. writeTo wraps the destination sink in a
 * counting forwarding sink and buffers it, and the wrapped body writes through that. Each chunk is
 * forwarded first, then added to a running count, and the listener gets the count, the total and
 * whether they are equal. Content length and type come straight from the wrapped body.
 */
package com.dallevex.cast.control;

import okhttp3.RequestBody;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import okhttp3.MediaType;

public class ProgressRequestBody extends RequestBody {
    public final RequestBody body;
    public final ProgressRequestListener listener;
    /**
     * Replaced on every writeTo call, so it refers to the sink used by the most recent write.
     */
    public BufferedSink progressSink;

    public ProgressRequestBody(RequestBody body, ProgressRequestListener listener) {
        this.body = body;
        this.listener = listener;
    }

    public interface ProgressRequestListener {
        void onProgress(long current, long total, boolean done);
    }

    public final Sink wrapSink(Sink sink) {
        // Each call builds a new sink with counters at zero, so writing the body a second time
        // restarts progress from the beginning.
        return new ForwardingSink(sink) {
            public long totalBytes;
            public long bytesWritten;

            @Override
            public void write(@NonNull Buffer source, long byteCount) throws IOException {
                // Forwarding happens before counting, so a write that throws is never reported as
                // progress.
                super.write(source, byteCount);
                // The total is looked up on the first write and again on later writes while it is
                // still zero. For a 1000-byte body written as 600 then 400 bytes, the listener
                // gets (600, 1000, false) and then (1000, 1000, true).
                if (totalBytes == 0) {
                    totalBytes = contentLength();
                }
                bytesWritten += byteCount;
                listener.onProgress(bytesWritten, totalBytes, bytesWritten == totalBytes);
            }
        };
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        progressSink = Okio.buffer(wrapSink(sink));
        body.writeTo(progressSink);
        // The buffered sink can still hold the last bytes. Flushing pushes them through the
        // counting sink, which sends the final progress report.
        progressSink.flush();
    }

}
