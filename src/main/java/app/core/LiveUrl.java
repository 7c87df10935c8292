package app.core;

/**
 * A live stream source: plays the stream config's URL and carries the config on to the live
 * player.
 */
public class LiveUrl extends VodDefinitionInfo {

    public final StreamConfig livePlayerConfig;

    public LiveUrl(StreamConfig config) {
        super(config == null ? "" : config.getStreamUrl());
        livePlayerConfig = config;
    }

    public StreamConfig getLivePlayerConfig() {
        return livePlayerConfig;
    }
}
