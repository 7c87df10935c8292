package app.core;

import com.duowan.HUYA.BeginLiveNotice;
import com.duowan.HUYA.StreamSettingNotice;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;

/**
 * Stream info that the floating window keeps for the live it plays.
 */
public class MultiStreamInfoHelper {

    /**
     * Null unless the notice has both stream lines and bitrate entries.
     */
    public static MultiStreamInfo2 createMultiStreamInfo(BeginLiveNotice beginLiveNotice, StreamSettingNotice streamSettingNotice) {
        return ServiceCenter2.getService(ILiveInfoModule.class).getLiveStreamInfoDispatcher().buildLiveInfo(beginLiveNotice, streamSettingNotice);
    }

    /**
     * Nothing to apply, as with LiveStreamInfoDispatcher.applyLiveInfo.
     */
    public static void updateLineInfo(MultiStreamInfo2 info, int gameId, long roomId, long presenterUid, boolean isStartAfterEnd) {
    }
}
