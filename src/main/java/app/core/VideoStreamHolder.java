package app.core;

import com.dallevex.mint.client.base.video.VideoStream;

/**
 * Holds the client's video stream, created on first use.
 */
public class VideoStreamHolder {
    public VideoStream stream;

    public synchronized VideoStream getStream() {
        if (stream == null) {
            stream = new VideoStream();
        }
        return stream;
    }
}
