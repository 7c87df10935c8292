/*
 * OkHttp ResponseBody backed by an already-open BufferedSource, with the length and media type
 * string supplied up front.
 */
package app.core;

import javax.annotation.Nullable;

import okio.BufferedSource;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

public final class SourceResponseBody extends ResponseBody {
    @Nullable public final String mediaTypeString;
    public final long contentLength;
    public final BufferedSource source;

    public SourceResponseBody(@Nullable String mediaTypeString, long contentLength,
                              BufferedSource source) {
        this.mediaTypeString = mediaTypeString;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override public long contentLength() {
        return contentLength;
    }

    @Override public MediaType contentType() {
        // Parses the stored string on each call; a null string gives a null content type, and
        // MediaType.parse also returns null for a string it cannot parse.
        return mediaTypeString != null ? MediaType.parse(mediaTypeString) : null;
    }

    @Override public BufferedSource source() {
        return source;
    }
}
