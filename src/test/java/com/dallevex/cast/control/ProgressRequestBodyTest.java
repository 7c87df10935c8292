package com.dallevex.cast.control;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

public class ProgressRequestBodyTest {

    @Test
    public void secondWriteGoesToNewSinkAndRestartsCount() throws Exception {
        final long[] last = new long[1];
        ProgressRequestBody body = new ProgressRequestBody(
                RequestBody.create(MediaType.parse("text/plain"), "hello"),
                (current, total, done) -> last[0] = current);
        body.writeTo(new Buffer());
        Buffer retry = new Buffer();
        body.writeTo(retry);
        assertEquals("hello", retry.readUtf8());
        assertEquals(5, last[0]);
    }
}
