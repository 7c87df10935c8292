/*
 * Singleton bridge that turns React Native view commands into calls on an IRNVideoView.
 * getCommandsMap publishes command names with ids 0 to 5, and receiveCommand switches on the id to
 * call the matching view method, adding a VideoPlayerManager call for the play, release and
 * visibility commands. getShouldScrollToComment reads an optional flag from the first argument map
 * for the detail-page command.
 */
package app.core;

import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.hyvideoview.simple.IRNVideoView;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.MapBuilder;
import com.dallevex.hybrid.react.ReactLog;

import java.util.Map;

public class RNVideoViewManager {
    public static final String TAG = "ri1";

    public static class InstanceHolder {
        /**
         * Holder-class idiom: the instance is created lazily, and thread-safely, on the first
         * getInstance call.
         */
        public static final RNVideoViewManager INSTANCE = new RNVideoViewManager();
    }

    public static RNVideoViewManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public final int getShouldScrollToComment(ReadableArray args) {
        int shouldScrollToComment = 0;
        try {
            if (args != null && args.size() > 0) {
                ReadableMap readableMap = args.getMap(0);
                if (readableMap != null) {
                    // The flag is read as a string and parsed with fallback 0. Empty args, a null
                    // first map, a missing key or any exception all leave the result at 0.
                    String shouldScrollString = readableMap.hasKey("shouldScrollToComment") ? readableMap.getString("shouldScrollToComment") : "0";
                    shouldScrollToComment = ParseUtil2.safelyParseInt(shouldScrollString, 0);
                }
            }
        } catch (Exception e) {
            KLog.error(TAG, "getShouldScrollToComment e =%s", e);
        }
        return shouldScrollToComment;
    }

    public Map<String, Integer> getCommandsMap() {
        // These ids must match the case labels in receiveCommand.
        return MapBuilder.of(
                "startPlay", 0,
                "releasePlay", 1,
                "mute", 2,
                "enterDetailView", 3,
                "onVisibleToUser", 4,
                "onInvisibleToUser", 5);
    }

    public void receiveCommand(IRNVideoView videoView, int commandId, @Nullable ReadableArray args) {
        ReactLog.debug(TAG, "receiveCommand,%d,%s", commandId, args);
        switch (commandId) {
            case 0: //startPlay
                videoView.start();
                VideoPlayerManager.getInstance().releaseOtherViews(videoView);
                break;
            case 1: //releasePlay
                videoView.release();
                VideoPlayerManager.getInstance().resumeView(videoView);
                break;
            case 2: //mute
                // Null args means unmuted; otherwise the first argument is read as a boolean.
                boolean shouldMute = args != null && args.getBoolean(0);
                videoView.setMute(shouldMute);
                break;
            case 3: //enterDetailView 进入播放详情页看播
                videoView.goDetailPage(getShouldScrollToComment(args), false, args);
                break;
            case 4: //onVisibleToUser
                videoView.rnPlayVisible();
                VideoPlayerManager.getInstance().destroyView(videoView);
                break;
            case 5: //onInvisibleToUser
                videoView.rnPlayInvisible();
                VideoPlayerManager.getInstance().pauseView(videoView);
                break;
            default:
                // Unknown ids are only logged, and nothing is thrown to the caller.
                ReactLog.error(TAG, "%s", new UnsupportedOperationException());
                break;
        }
    }
}
