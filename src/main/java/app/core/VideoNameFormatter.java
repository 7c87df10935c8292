package app.core;

/**
 * 视频中订阅: the subscribe source (ModRelationReq.sSource) a subscription from a video carries.
 */
public class VideoNameFormatter {

    public static String formatVideoName(long videoId) {
        return "video_" + videoId;
    }
}
