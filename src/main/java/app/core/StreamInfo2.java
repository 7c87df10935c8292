/*
 * Mutable data record for one stream; every field starts at its default value, with flags set to 0
 * explicitly.
 */
package app.core;

public final class StreamInfo2 extends EmptyMarker {
    public String title;
    public int flags = 0;

    public String url;
    public long duration;
    public long timestamp;
    public int retryCount;
    public int status;
    public int width;
    public int height;
    public int fps;
    public int bitrate;
}
