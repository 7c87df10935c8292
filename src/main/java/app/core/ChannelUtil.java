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
}
