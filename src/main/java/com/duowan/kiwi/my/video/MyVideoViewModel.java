/*
 * Holds the display data for one row of the user's video list, built either from local upload
 * requests or from server VideoDetail records. It implements Serializable because it travels in
 * the more dialog's arguments and in the route to the edit page. changeUploadRequestToViewModel
 * yields only the two local states, PUBLISHING and LOCAL_ERROR. The VideoDetail mapper turns the
 * server state code into the other statuses and copies the server's state description as
 * errorReason. Fields that a mapper does not set keep their defaults, such as fid, videoPath and
 * progress for server rows.
 */
package com.duowan.kiwi.my.video;

import androidx.annotation.NonNull;

import com.duowan.HUYA.VideoDetail;
import com.duowan.HUYA.VideoInfo;
import com.duowan.HUYA.VideoMisc;
import com.duowan.kiwi.base.upload.data.UploadRequest;
import com.duowan.kiwi.base.upload.data.UploadStatus;
import com.dallevex.mtp.utils.FP;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.core.DateUtil;
import app.core.ListUtils;

public class MyVideoViewModel implements Serializable {

    public String fid = "";//标示唯一ID

    public long videoId;//视频ID

    public String coverPath = "";//封面地址

    public String videoTitle = "";//视频标题

    public String subTitle = "";//对视频的简单描述

    public String duration = "";//视频的时长

    /**
     * Default value that only the server mapper replaces; local upload rows keep it.
     */
    public String channel = "vhuyafans";//视频所属的频道

    public long playSum;//视频累计的播放次数

    public long commentSum;//视频累计的评论数

    public String videoPath = "";//本地视频地址(用于视频缓存本地)

    public String videoUrl = "";//网络视频地址

    /**
     * Set only by the server mapper; it stays 0 for local upload rows.
     */
    public long anchorUid;//所属主播ID,用于视频分享使用

    /**
     * Null until a mapper sets it. Server states 104 and -101 map to NET_ERROR.
     */
    public MyVideoStatus status;//当前视频的状态

    public String errorReason = "";//发布失败的原因

    public int progress;//视频缓存进度

    public enum MyVideoStatus {
        PUBLISHING, //正在发布
        LOCAL_ERROR,//本地发布失败
        NET_ERROR, //网络错误状态
        NET_PUBLISHING,//服务端发布状态
        NET_AUDITING,//服务端审核状态
        NET_BACK,//服务端回档不发布
        NET_LOCK,//服务端锁定
        PUBLISHED //服务端发布成功, 显示分享按钮
    }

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
     * An empty input gives a new empty list, and each upload request yields exactly one model.
     * videoId, playSum and the server-only fields keep their defaults.
     */
    public static List<MyVideoViewModel> changeUploadRequestToViewModel(List<UploadRequest> list) {
        List<MyVideoViewModel> retList = new ArrayList<MyVideoViewModel>();
        if (FP.empty(list)) {
            return retList;
        }

        for (UploadRequest temp : list) {
            MyVideoViewModel viewModel = new MyVideoViewModel();
            viewModel.fid = temp.getFid();
            viewModel.coverPath = temp.getCoverPath();
            viewModel.videoTitle = temp.getTitle();
            // The raw upload duration goes through DateUtil.formatMinuteSecond into the display
            // string that the row shows as is.
            viewModel.duration = DateUtil.formatMinuteSecond(temp.getDuration());
            viewModel.progress = temp.getProgress();

            // Only the UPLOADING value maps to PUBLISHING, which shows a progress bar. Any other
            // upload status counts as a local failure and gets the republish button, so a request
            // of any other status is shown as failed.
            if (temp.getUploadStatus() == UploadStatus.UPLOADING.value()) {
                viewModel.status = MyVideoStatus.PUBLISHING;
            } else {
                viewModel.status = MyVideoStatus.LOCAL_ERROR;
            }
            viewModel.videoPath = temp.getVideoPath();//视频地址
            ListUtils.add(retList, viewModel);
        }

        return retList;
    }

    //从服务端映射到界面展示数据的更新中转
    public static List<MyVideoViewModel> changeVideoDetailToViewModel(List<VideoDetail> list){
        // An empty input gives an empty list; otherwise each record is passed to the single-record
        // overload in order.
        List<MyVideoViewModel> retList = new ArrayList<MyVideoViewModel>();
        if (FP.empty(list)) {
            return retList;
        }

        for (VideoDetail temp : list) {
            ListUtils.add(retList, changeVideoDetailToViewModel(temp));
        }

        return retList;
    }


    /**
     * 映射
     */
    @NonNull
    public static MyVideoViewModel changeVideoDetailToViewModel(VideoDetail videoDetail) {
        VideoInfo videoInfo = videoDetail.tVideoBase;
        VideoMisc videoMisc = videoDetail.tMisc;

        MyVideoViewModel model = new MyVideoViewModel();
        model.videoId = videoInfo.lVid;
        model.coverPath = videoInfo.sVideoCover;
        model.videoTitle = videoInfo.sVideoTitle;
        model.channel = videoInfo.sVideoChannel;
        model.duration = videoInfo.sVideoDuration;
        model.playSum = videoInfo.lVideoPlayNum;
        model.commentSum = videoInfo.iCommentCount;
        model.videoUrl = videoInfo.sVideoUrl;
        model.anchorUid = videoInfo.lActorUid;
        model.subTitle = videoInfo.sBriefIntroduction;

        // Codes 0 and 101 leave errorReason as ""; every other code copies sStateDesc. For
        // example, 103 gives NET_BACK with the server's reason, which the row shows as its error
        // text.
        switch (videoMisc.iState) {
            case 0: {
                model.status = MyVideoStatus.PUBLISHED;//发布成功状态
                break;
            }
            case 101: {//正在上传状态
                model.status = MyVideoStatus.NET_PUBLISHING;
                break;
            }
            case 102: {//正在审核状态
                model.status = MyVideoStatus.NET_AUDITING;
                model.errorReason = videoMisc.sStateDesc;
                break;
            }
            case 103: {//审核回档状态
                model.status = MyVideoStatus.NET_BACK;
                model.errorReason = videoMisc.sStateDesc;
                break;
            }
            case 104: {
                model.status = MyVideoStatus.NET_ERROR;
                model.errorReason = videoMisc.sStateDesc;
                break;
            }
            case 105: {//审核被锁定
                model.status = MyVideoStatus.NET_LOCK;//锁定
                model.errorReason = videoMisc.sStateDesc;
                break;
            }
            case -101: {
                model.status = MyVideoStatus.NET_ERROR;
                model.errorReason = videoMisc.sStateDesc;
                break;
            }
            // Any unlisted code also becomes NET_ERROR, which the view holder handles in its
            // default branch.
            default: {//其他后台返回的状态直接映射到网络错误状态
                model.status = MyVideoStatus.NET_ERROR;
                model.errorReason = videoMisc.sStateDesc;
            }
        }
        return model;
    }
}
