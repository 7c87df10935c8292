package app.core;

import com.duowan.HUYA.MomentInfo;
import com.duowan.HUYA.VideoInfo;
import com.duowan.kiwi.floatingvideo.data.Model;

/**
 * Turns a moment from the server into the local video item the players show.
 */
public class MomentConverter {

    /**
     * Null for a null moment or a moment without video.
     */
    public static Model.VideoShowItem parseMomentToLocal(MomentInfo momentInfo) {
        if (momentInfo == null || momentInfo.tVideoInfo == null) {
            return null;
        }
        VideoInfo videoInfo = momentInfo.tVideoInfo;
        Model.VideoShowItem item = new Model.VideoShowItem();
        item.momId = momentInfo.lMomId;
        item.vid = videoInfo.lVid;
        item.aid = videoInfo.lUid;
        item.nick_name = videoInfo.sNickName;
        item.avatar = videoInfo.sAvatarUrl;
        item.video_title = videoInfo.sVideoTitle;
        item.cover = videoInfo.sVideoCover;
        item.videoBigCover = videoInfo.sVideoBigCover;
        item.play_sum = videoInfo.lVideoPlayNum;
        item.extPlayCount = videoInfo.iExtPlayTimes;
        item.comment_sum = momentInfo.iCommentCount;
        item.duration = videoInfo.sVideoDuration;
        item.video_url = videoInfo.sVideoUrl;
        item.uploadTime = videoInfo.sVideoUploadTime;
        item.channel = videoInfo.sVideoChannel;
        item.category = videoInfo.sCategory;
        item.mVideoDefinitions = videoInfo.vDefinitions;
        item.videoRank = videoInfo.lVideoRank;
        item.traceId = momentInfo.sTraceId;
        item.actorUid = videoInfo.lActorUid;
        item.actorNick = videoInfo.sActorNick;
        item.actorAvatar = videoInfo.sActorAvatarUrl;
        item.tags = videoInfo.vTags;
        item.mVideoDirection = videoInfo.iVideoDirection;
        item.introduction = videoInfo.sBriefIntroduction;
        item.iVideoType = videoInfo.iVideoType;
        item.iOpt = momentInfo.iOpt;
        item.iFavorCount = momentInfo.iFavorCount;
        item.iStepOnCount = momentInfo.iStepOnCount;
        item.hasDraw = momentInfo.iHasDraw;
        item.shareCount = momentInfo.iShareCount;
        return item;
    }
}
