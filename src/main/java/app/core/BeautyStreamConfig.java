package app.core;

/**
 * What the stream side tells the beauty services when it (re)applies beauty: whether the channel's
 * own beauty percentages override the stored values, and whether a lost PK forces its prop.
 */
public class BeautyStreamConfig {
    private final boolean channelOverride;
    private final boolean pkLose;
    private final String pkLoseResPath;
    private final String keyPkLose;

    public BeautyStreamConfig(boolean channelOverride, boolean pkLose, String pkLoseResPath, String keyPkLose) {
        this.channelOverride = channelOverride;
        this.pkLose = pkLose;
        this.pkLoseResPath = pkLoseResPath;
        this.keyPkLose = keyPkLose;
    }

    public boolean isChannelOverride() {
        return channelOverride;
    }

    public boolean isPkLose() {
        return pkLose;
    }

    public String getPkLoseResPath() {
        return pkLoseResPath;
    }

    public String getKeyPkLose() {
        return keyPkLose;
    }
}
