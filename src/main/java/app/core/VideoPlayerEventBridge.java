/*
 * Forwards a native video player's state and progress callbacks to React Native as direct events
 * on the player's view. bind() creates a state listener and a progress listener for a
 * SimpleVideoPlayer and registers them on its inner player. unbind() removes only the listeners
 * stored by the latest bind(). Each listener holds the view weakly, packs the callback data into a
 * WritableMap, and emits it through RCTEventEmitter under the view's id, using event names that
 * getExportedCustomDirectEventTypeConstants declares. One shared instance is reached through
 * getInstance().
 */
package app.core;

import com.duowan.kiwi.hybrid.common.biz.react.views.video.inner.SimpleVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 监听播放器的状态回调，转换成 RN 的 event，变成一个 view 有多个 callback 的形式
 */
public final class VideoPlayerEventBridge {

    /**
     * 播放器状态映射到端上状态的枚举
     */
    public static int toStateCode(IVideoPlayerConstance.PlayerStatus status) {
        return mapStatus(status);
    }

    /**
     * Each listed status maps to a fixed code from 0 to 8; for example, PLAY gives 5 and
     * ERROR_IDLE gives 8. Any unlisted status yields -1, and a null status throws in the switch.
     */
    public static int mapStatus(IVideoPlayerConstance.PlayerStatus status) {
        switch (status) {
            case IDLE:
                return 0;
            case PREPARING:
                return 1;
            case PREPARED:
                return 2;
            case BUFFERING_PLAY:
                return 3;
            case BUFFERING_PAUSE:
                return 4;
            case PLAY:
                return 5;
            case PAUSE:
                return 6;
            case COMPLETED:
                return 7;
            case ERROR_IDLE:
                return 8;
        }
        return -1;
    }

    /**
     * Holder is loaded on the first getInstance() call, and JVM class initialization creates
     * instance exactly once.
     */
    public static class Holder {
        public static final VideoPlayerEventBridge instance = new VideoPlayerEventBridge();
    }

    public static VideoPlayerEventBridge getInstance() {
        return Holder.instance;
    }

    /**
     * These fields keep the listeners from the most recent bind(), and unbind() removes exactly
     * these objects.
     */
    public PlayStateListener playStateListener;
    public ProgressListener progressListener;

    public void bind(SimpleVideoPlayer player) {
        playStateListener = new PlayStateListener(player);
        progressListener = new ProgressListener(player);
        player.getPlayer().setPlayStateChangeListener(playStateListener);
        player.getPlayer().setOnProgressChangeListener(progressListener);
    }

    /**
     * Removal uses the stored fields, so unbinding a player other than the last bound one passes
     * listeners that were never registered on it.
     */
    public void unbind(SimpleVideoPlayer player) {
        player.getPlayer().removePlayStateChangeListener(playStateListener);
        player.getPlayer().removeOnProgressChangeListener(progressListener);
    }

    // 导出给 RN 的自定义事件名
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // Each key is a native event name, and registrationName is the JS prop that receives it.
        return MapBuilder.of(
                "onPlayStateChanged", MapBuilder.of("registrationName", "onPlayStateChanged"),
                "onVideoProgressChanged", MapBuilder.of("registrationName", "onVideoProgressChanged"),
                "onEnd", MapBuilder.of("registrationName", "onEnd")
        );
    }

    public static class PlayStateListener implements IVideoPlayer.IPlayStateChangeListener {

        /**
         * Held weakly so the listener does not keep the view alive; once collected, get() returns
         * null and the callback is ignored.
         */
        public WeakReference<SimpleVideoPlayer> playerRef = null;

        public PlayStateListener(SimpleVideoPlayer player) {
            playerRef = new WeakReference<>(player);
        }

        @Override
        public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus status, int errorCode) {
            WritableMap event = Arguments.createMap();
            // state carries mapStatus's code, and extra passes the player's errorCode through
            // unchanged.
            event.putInt("state", toStateCode(status));
            event.putInt("extra", errorCode);
            SimpleVideoPlayer player = playerRef.get();
            if (player == null) {
                return;
            }
            // The event is dispatched to the view's id, so only that component's
            // onPlayStateChanged prop fires.
            player.getReactContext()
                    .getJSModule(RCTEventEmitter.class)
                    .receiveEvent(player.getId(), "onPlayStateChanged", event);
        }

    }

    public static class ProgressListener implements IVideoPlayer.IVideoProgressChangeListener {

        /**
         * Held weakly for the same reason as in PlayStateListener, and events are dropped once the
         * view is collected.
         */
        public WeakReference<SimpleVideoPlayer> playerRef = null;

        public ProgressListener(SimpleVideoPlayer player) {
            playerRef = new WeakReference<>(player);
        }

        @Override
        public void onProgressChange(long currentPosition, long total, double speed) {
            WritableMap event = Arguments.createMap();
            // The long positions are widened to doubles by putDouble; for example, 1500 is sent as
            // 1500.0.
            event.putDouble("currentPosition", currentPosition);
            event.putDouble("total", total);
            event.putDouble("speed", speed);
            SimpleVideoPlayer player = playerRef.get();
            if (player == null) {
                return;
            }
            // The event is emitted under the name onVideoProgressChanged, which matches the key
            // exported to JS.
            player.getReactContext()
                    .getJSModule(RCTEventEmitter.class)
                    .receiveEvent(player.getId(), "onVideoProgressChanged", event);
        }

    }

}
