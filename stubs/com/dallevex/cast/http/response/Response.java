package com.dallevex.cast.http.response;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The casting library's embedded HTTP server (an in-house NanoHTTPD fork, not served by any
 * registry): a fixed-length response written back to the client.
 */
public class Response {
    public final Status status;
    public final String mimeType;
    public final byte[] data;
    public boolean keepAlive = true;

    public Response(Status status, String mimeType, byte[] data) {
        this.status = status;
        this.mimeType = mimeType;
        this.data = data == null ? new byte[0] : data;
    }

    public static Response newFixedLengthResponse(Status status, String mimeType, String txt) {
        return new Response(status, mimeType, txt == null ? null : txt.getBytes(StandardCharsets.UTF_8));
    }

    public Status getStatus() {
        return status;
    }

    public void send(OutputStream outputStream) throws IOException {
        StringBuilder head = new StringBuilder();
        head.append("HTTP/1.1 ").append(status.getDescription()).append("\r\n");
        if (mimeType != null) {
            head.append("Content-Type: ").append(mimeType).append("\r\n");
        }
        head.append("Content-Length: ").append(data.length).append("\r\n");
        head.append("Connection: ").append(keepAlive ? "keep-alive" : "close").append("\r\n");
        head.append("\r\n");
        outputStream.write(head.toString().getBytes(StandardCharsets.UTF_8));
        outputStream.write(data);
        outputStream.flush();
    }
}
