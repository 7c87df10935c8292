/*
 * Holds one row of the video list as plain public fields and builds it from two sources.
 * fromDetail and fromDetails map server VideoDetail records, while fromUploadRequests maps local
 * UploadRequest entries. Server records fill ids, counts, channel and a status derived from the
 * server code; uploads fill fid, local paths, progress and a local status. Each model therefore
 * only carries the fields of its own source. MyVideoViewHolder reads status to choose how the row
 * looks, and a null status is shown as a plain title.
 */
package com.duowan.kiwi.myVideo;

import android.support.annotation.NonNull;

import com.duowan.HUYA.VideoDetail;
import com.duowan.HUYA.VideoInfo;
import com.duowan.HUYA.VideoMisc;
import com.dallevex.mtp.utils.FP;
import com.duowan.kiwi.recorder.data.UploadRequest;
import com.duowan.kiwi.recorder.data.UploadStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.core.DurationFormatter;
import app.core.ListUtils;

public class MyVideoViewModel implements Serializable {
    /**
     * Only set from an upload request; server-built models keep the empty string.
     */
    public String fid = "";
    public long videoId;
    public String coverPath = "";
    public String videoTitle = "";
    public String subTitle = "";
    public String duration = "";
    /**
     * The default survives only in upload-built models; fromDetail overwrites it with the server
     * channel.
     */
    public String channel = "vhuyafans";

    public long playSum;
    public long commentSum;

    public String videoPath = "";
    public String videoUrl = "";
    public long anchorUid;

    /**
     * Null when the server status is NO_STATUS or NET_IGNORED.
     */
    public MyVideoStatus status;
    public String errorReason = "";

    /**
     * Upload progress copied from the request; stays zero for server-built models.
     */
    public int progress;

    @Override
    public String toString() {
        return "MyVideoViewModel{" +
                "fid='" + fid + '\'' +
                ", videoId=" + videoId +
                ", coverPath='" + coverPath + '\'' +
                ", videoTitle='" + videoTitle + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", duration='" + duration + '\'' +
                ", channel='" + channel + '\'' +
                ", playSum=" + playSum +
                ", commentSum=" + commentSum +
                ", videoPath='" + videoPath + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", anchorUid=" + anchorUid +
                ", status=" + status +
                ", errorReason='" + errorReason + '\'' +
                ", progress=" + progress +
                '}';
    }

    /**
     * PUBLISHING and LOCAL_ERROR come only from fromUploadRequests; the others come from server
     * codes in fromDetail.
     */
    public static enum MyVideoStatus {
        PUBLISHING,
        LOCAL_ERROR,
        NET_ERROR,
        NET_PUBLISHING,
        NET_AUDITING,
        NET_BACK,
        NET_LOCK,
        PUBLISHED,
    }

    /**
     * Integer codes returned by VideoMisc.getStatus and matched in fromDetail; any code not listed
     * here becomes NET_ERROR.
     */
    public static class StatusCode{
        public static final int PUBLISHED = 0;
        public static final int NET_PUBLISHING = 101;
        public static final int NET_AUDITING = 102;
        public static final int NET_BACK = 103;
        public static final int NET_LOCK = 105;
        public static final int NET_IGNORED = 104;
        public static final int NO_STATUS = -101;
    }


    /**
     * Returns a new list, empty for null or empty input, holding one model per detail in input
     * order.
     */
    public static List<MyVideoViewModel> fromDetails(List<VideoDetail> all) {
        List<MyVideoViewModel> result = new ArrayList<>();
        if (FP.empty(all)) {
            return result;
        }
        for (VideoDetail detail : all) {
            ListUtils.add(result, fromDetail(detail));
        }
        return result;
    }


    @NonNull
    public static MyVideoViewModel fromDetail(VideoDetail detail) {
        // There are no null checks, so the detail and both of its parts must be present.
        VideoInfo videoInfo = detail.getVideoInfo();
        VideoMisc videoMisc = detail.getVideoMisc();
        MyVideoViewModel localModel = new MyVideoViewModel();
        localModel.videoId = videoInfo.getVideoId();
        localModel.coverPath = videoInfo.getCover();
        localModel.videoTitle = videoInfo.getVideoTitle();
        localModel.channel = videoInfo.getChannel();
        localModel.duration = videoInfo.getDuration();
        localModel.playSum = videoInfo.getPlaySum();
        localModel.commentSum = videoInfo.getCommentSum();
        localModel.videoUrl = videoInfo.getVideoUrl();
        localModel.anchorUid = videoInfo.getAnchorUid();
        localModel.subTitle = videoInfo.getSubTitle();
        //这边的status通过videoMisc.getStatus()来设置
        switch (videoMisc.getStatus()) {
            case StatusCode.NO_STATUS:
                // 无状态时不设置status
                break;
            case StatusCode.NET_LOCK:
                localModel.status = MyVideoStatus.NET_LOCK;
                localModel.errorReason = videoMisc.getReason();
                break;
            case StatusCode.NET_BACK:
                localModel.status = MyVideoStatus.NET_BACK;
                localModel.errorReason = videoMisc.getReason();
                break;
            case StatusCode.NET_AUDITING:
                localModel.status = MyVideoStatus.NET_AUDITING;
                localModel.errorReason = videoMisc.getReason();
                break;
            case StatusCode.NET_PUBLISHING:
                localModel.status = MyVideoStatus.NET_PUBLISHING;
                break;
            case StatusCode.PUBLISHED:
                localModel.status = MyVideoStatus.PUBLISHED;
                break;
            case StatusCode.NET_IGNORED:
                /**
                 * 不需要添加这一段代码，表示把它忽略
                 */
                break;
            default:
                localModel.status = MyVideoStatus.NET_ERROR;
                localModel.errorReason = videoMisc.getReason();
                break;
        }

        return localModel;
    }


    /**
     * Builds one model per upload request in input order; null or empty input gives an empty list.
     */
    public static List<MyVideoViewModel> fromUploadRequests(List<UploadRequest> all) {
        List<MyVideoViewModel> result = new ArrayList<>();
        if (FP.empty(all)) {
            return result;
        }
        for (UploadRequest request : all) {
            MyVideoViewModel myVideoViewModel = new MyVideoViewModel();
            myVideoViewModel.fid = request.getFid();
            myVideoViewModel.coverPath = request.getCoverPath();
            myVideoViewModel.videoTitle = request.getTitle();
            // The raw duration is passed through DurationFormatter, so the model holds display
            // text.
            myVideoViewModel.duration = DurationFormatter.format(request.getDuration());
            myVideoViewModel.progress = request.getProgress();
            // Any upload status other than UPLOADING is shown as LOCAL_ERROR, which is the state
            // whose row offers republish.
            if (request.getUploadStatus() == UploadStatus.UPLOADING.value()){
                myVideoViewModel.status = MyVideoStatus.PUBLISHING;
            }else{
                myVideoViewModel.status = MyVideoStatus.LOCAL_ERROR;
            }
            myVideoViewModel.videoPath = request.getVideoPath();

            ListUtils.add(result, myVideoViewModel);
        }
        return result;
    }
}
