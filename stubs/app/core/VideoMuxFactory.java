// Stand-in for the media engine's muxer factory (not rebuilt): one plain muxer for every type.
package app.core;

public class VideoMuxFactory {
    public static BaseMuxer create(String videoMuxType) {
        return new BaseMuxer(videoMuxType);
    }
}
