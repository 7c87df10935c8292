package app.core;

import com.duowan.live.beauty.config.BeautyConfigManager;

/**
 * Rules keyed on the current channel (game) id, as MagicsStateHolder.getValue() reports it.
 */
public class ChannelUtil {

    public static boolean isValid(long gameId) {
        return gameId > 0;
    }

    /**
     * Without a channel there is no filter of its own: the beauty panel starts on "filter_none".
     */
    public static boolean isUseFilterNone(long gameId) {
        return !isValid(gameId);
    }

    public static boolean isFilterDisabled(long gameId) {
        return isUseFilterNone(gameId);
    }

    /**
     * A channel runs the HD (new) beauty engine when one is open and the engine is switched to HD.
     */
    public static boolean isHdMode(long gameId) {
        return isValid(gameId) && BeautyConfigManager.getInstance().isHdMode();
    }

    /**
     * Channel types of the live (IStickerSetting.getChannelType()): game (screen) lives keep their
     * own sticker layout apart from camera lives. The values are a guess.
     */
    public static final int CHANNEL_TYPE_GAME = 1;
    public static final int CHANNEL_TYPE_ENTERTAINMENT = 2;

    public static boolean isGameChannel(int channelType) {
        return channelType == CHANNEL_TYPE_GAME;
    }

    public static boolean isEntertainmentChannel(int channelType) {
        return channelType == CHANNEL_TYPE_ENTERTAINMENT;
    }

    /**
     * Whether the live has a channel type at all (stickers are offered only then); a guess.
     */
    public static boolean isChannelLive(int channelType) {
        return channelType > 0;
    }

    /**
     * The living (picture) background needs an open channel, like the channel's own filter.
     */
    public static boolean isLivingBgEnabled(long gameId) {
        return isValid(gameId);
    }
}
