package app.core;

/**
 * Config parsed by Gson from the broadcast config JSON in VirtualService; value, 0 when absent, is
 * passed on as the video quality level.
 */
public class VideoQualityConfig {
    public int value = 0;
}
