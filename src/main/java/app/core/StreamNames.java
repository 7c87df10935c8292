/*
 * Picks stream names from live properties, preferring special-purpose streams when their names are
 * set.
 */
package app.core;

import android.text.TextUtils;

import com.dallevex.liveconfig.api.LiveProperties;

public class StreamNames {

    /**
     * Joins with hyphens and appends "-src": nick "abc" and game "12" give "abc-12-src"; null
     * parts become the text "null".
     */
    public static String buildSrcStreamName(String playerNick, String gameId) {
        return playerNick + "-" + gameId + "-src";
    }

    public static String getPlaybackStreamName() {
        String playStreamName;
        // With frame index 2, a non-empty virtual 3D name replaces the source name; an empty one
        // falls back to the source name.
        if (LiveConfigManager.getInstance().getFrameIndex() == 2 && !TextUtils.isEmpty(LiveProperties.virtual3DStreamName.get())) {
            playStreamName = LiveProperties.virtual3DStreamName.get();
        }
        else {
            playStreamName = LiveProperties.srcStreamName.get();
        }
        return playStreamName;
    }

    public static String getMixedStreamName() {
        String pushStreamName = getPlaybackStreamName();
        // Priority: cloud game mix, then whiteboard, then the leaf processor name only while
        // muted; if none applies the playback name is kept.
        if (!TextUtils.isEmpty(LiveProperties.cloudGameMixStreamName.get())) {
            pushStreamName = LiveProperties.cloudGameMixStreamName.get();
        } else if (!TextUtils.isEmpty(LiveProperties.whiteBoardStreamName.get())) {
            pushStreamName = LiveProperties.whiteBoardStreamName.get();
        } else if (LiveConfigManager.getInstance().isMuted() && !TextUtils.isEmpty(LiveProperties.leafProcessorStreamName.get())) {
            pushStreamName = LiveProperties.leafProcessorStreamName.get();
        }

        return pushStreamName;
    }

    public static String getLiveStreamName() {
        String liveStreamName;
        // Same frame-index-2 rule as getPlaybackStreamName, but the fallback is the live stream
        // name.
        if (LiveConfigManager.getInstance().getFrameIndex() == 2 && !TextUtils.isEmpty(LiveProperties.virtual3DStreamName.get())) {
            liveStreamName = LiveProperties.virtual3DStreamName.get();
        }else {
            liveStreamName = LiveProperties.liveStreamName.get();
        }

        return liveStreamName;
    }

}
