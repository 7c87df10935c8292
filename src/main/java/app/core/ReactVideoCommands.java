package app.core;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.hybrid.common.biz.react.views.video.inner.SimpleVideoPlayer;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;

import java.util.Map;

/**
 * Singleton that maps React Native command names to ids and runs them on a SimpleVideoPlayer.
 */
public final class ReactVideoCommands {

    public static final int PLAYER_PLAY = 0;
    public static final int PLAYER_PAUSE = 1;
    public static final int PLAYER_RESUME = 2;
    public static final int PLAYER_MUTE = 3;
    public static final int PLAYER_RELEASE = 4;
    public static final int PLAYER_ADD_LISTENER = 5;
    public static final int PLAYER_REMOVE_LISTENER = 6;

    public static ReactVideoCommands getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The JS side sends these ids, so each one must match a case in receiveCommand.
     */
    public Map<String, Integer> getCommandsMap() {
        return MapBuilder.of("play", PLAYER_PLAY,
                "pause", PLAYER_PAUSE,
                "resume", PLAYER_RESUME,
                "mute", PLAYER_MUTE,
                "release", PLAYER_RELEASE,
                "addListener", PLAYER_ADD_LISTENER,
                "removeListener", PLAYER_REMOVE_LISTENER
        );
    }

    /**
     * args is read only by the mute command; every other command ignores it.
     */
    public void receiveCommand(final SimpleVideoPlayer simpleVideoPlayer, int command, @Nullable ReadableArray args) {
        boolean isDebug = ArkValue.debuggable();
        if (isDebug) {
            KLog.debug("PlayerCommandHelper", "receiveCommand,%d,%s", command, args);
        }

        switch (command) {
            case PLAYER_PLAY:
                simpleVideoPlayer.play();
                break;
            case PLAYER_PAUSE:
                simpleVideoPlayer.getPlayer().pause(false);
                break;
            case PLAYER_RESUME:
                simpleVideoPlayer.getPlayer().resume();
                break;
            case PLAYER_MUTE:
                // A null args unmutes, because isMute falls back to false.
                boolean isMute = args != null && args.getBoolean(0);
                simpleVideoPlayer.getPlayer().mute(isMute);
                break;
            case PLAYER_RELEASE:
                // The player is released before it is destroyed.
                simpleVideoPlayer.getPlayer().release();
                simpleVideoPlayer.getPlayer().destroy();
                break;
            case PLAYER_ADD_LISTENER:
                VideoPlayerEventBridge.getInstance().bind(simpleVideoPlayer);
                break;
            case PLAYER_REMOVE_LISTENER:
                VideoPlayerEventBridge.getInstance().unbind(simpleVideoPlayer);
                break;
            default:
                // Unknown command ids are logged, not thrown, so the bridge call returns normally.
                KLog.error("PlayerCommandHelper", new UnsupportedOperationException());
                break;
        }
    }

    public static class Holder {
        public static final ReactVideoCommands INSTANCE = new ReactVideoCommands();
    }
}
