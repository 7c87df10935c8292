/*
 * Defines callbacks for inbound HTTP/2 stream events (request headers, later headers, data frames
 * and resets), each keyed by stream id, plus a do-nothing default.
 */
package app.core;

import java.io.IOException;
import java.util.List;

import okhttp3.internal.http2.ErrorCode;

import okio.BufferedSource;

public interface Http2Handler {
  boolean onRequest(int streamId, List<Header2> requestHeaders);

  void onReset(int streamId, ErrorCode errorCode);

  boolean onHeaders(int streamId, List<Header2> requestHeaders, boolean in);

  boolean onData(int streamId, BufferedSource source, int byteCount,
      boolean inFinished) throws IOException;

  /**
   * NO_OP returns true from each boolean callback and ignores resets, but still consumes exactly
   * byteCount bytes of data so they are not left unread in the source.
   */
  Http2Handler NO_OP = new Http2Handler() {
    @Override public boolean onRequest(int streamId, List<Header2> requestHeaders) {
      return true;
    }

    @Override public void onReset(int streamId, ErrorCode errorCode) {
    }

    @Override public boolean onHeaders(int streamId, List<Header2> requestHeaders, boolean in) {
      return true;
    }

    @Override public boolean onData(int streamId, BufferedSource source, int byteCount, boolean inFinished)
        throws IOException {
      // Discard the data
      source.skip(byteCount);
      return true;
    }
  };

}
