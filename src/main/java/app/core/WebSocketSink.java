/*
 * Sends text or binary messages and closes the socket, each returning a boolean result.
 */
package app.core;

import javax.annotation.Nullable;

import okio.ByteString;

public interface WebSocketSink {

    boolean sendBytes(ByteString bytes);

    boolean close(int code, @Nullable String reason);

    boolean send(String text);
}
