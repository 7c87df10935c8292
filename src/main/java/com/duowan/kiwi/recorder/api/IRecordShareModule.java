package com.duowan.kiwi.recorder.api;

import com.duowan.HUYA.LiveShareInfo;

import java.util.ArrayList;

/**
 * Share operations for recorded fan videos, from fetching share info to reporting that a video was
 * shared.
 */
public interface IRecordShareModule {

    /**
     * 获取分享数据的接口
     *
     * @param platforms   分享平台
     * @param startTime   视频录制开始时间
     * @param coverPath   视频封面
     * @param videoLength 视频时长
     * @param fileSize    文件大小
     * @param source      场景来源
     * @param suffix      视频格式，例如mp4、flv 等
     */
    void getFansVideoShareInfo(ArrayList<Integer> platforms, long startTime,
                               String coverPath, long videoLength, long fileSize, int source, String suffix,
                               GetShareInfoListener getShareInfoListener);

    /**
     * 上报分享信息
     *
     * @param coverPath     视频封面
     * @param filePath      视频路径
     * @param info          分享信息
     * @param videoDuration 视频时长
     * @param fileSize      文件大小
     * @param startTime     视频录制开始时间
     * @param vid           VID
     * @param source        场景来源
     * @param suffix        视频格式，例如mp4、flv 等
     */
    void reportFansVideoShared(String coverPath, String filePath, LiveShareInfo info,
                               long videoDuration, long fileSize, long startTime, long vid, int source, String suffix);

    /**
     * Callback for getFansVideoShareInfo; a request ends with either onSuccess carrying the share
     * info or onError with a code and message.
     */
    interface GetShareInfoListener {
        void onSuccess(LiveShareInfo liveShareInfo);

        void onError(int errorCode, String errorMessage);
    }
}
