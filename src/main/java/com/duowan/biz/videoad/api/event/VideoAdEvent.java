/*
 * Plain data objects that the video ad flow passes around as events, covering task fetch results,
 * fetch failures, dismissal, prize requests and results, level-task completion, and lucky-package
 * downloads. Each constructor copies its arguments into public fields with no checks, so null
 * responses or ids pass through unchanged.
 */
package com.duowan.biz.videoad.api.event;

import com.duowan.HUYA.AdInfo;
import com.duowan.HUYA.AwardADTaskRsp;
import com.duowan.HUYA.FinishAdUserLevelTaskRsp;
import com.duowan.HUYA.GetADTaskRsp;
import com.duowan.kiwi.AppDownloadInfo;

public class VideoAdEvent {

    /**
     * Pairs the fetched response with a success flag and the business and task ids it was
     * requested for; this is the observer type used by subscribeAdTask.
     */
    public static class GetAdTaskResult {
        public boolean mSuccess;
        public int iBusiness;
        public String sTaskId;
        public GetADTaskRsp mAdTask;

        public GetAdTaskResult(int iBusiness, String sTaskId, GetADTaskRsp adTask, boolean success) {
            this.iBusiness = iBusiness;
            this.sTaskId = sTaskId;
            this.mAdTask = adTask;
            this.mSuccess = success;
        }
    }

    /**
     * Failure notice that carries the scene and id passed in, plus the mIsMoreMoreAd flag exactly
     * as the sender set it.
     */
    public static class GetVideoAdFail {
        public int mScene;
        public String mId;
        public boolean mIsMoreMoreAd;

        public GetVideoAdFail(int scene, String id, boolean isMoreMoreAd) {
            this.mScene = scene;
            this.mId = id;
            this.mIsMoreMoreAd = isMoreMoreAd;
        }
    }

    // 广告退出
    public static class VideoAdDismiss {
        public int mScene;
        public String sTaskId;
        public boolean mHasAdCompleteOnce;

        public VideoAdDismiss(int scene, String sTaskId, boolean hasAdCompleteOnce) {
            this.mScene = scene;
            this.sTaskId = sTaskId;
            this.mHasAdCompleteOnce = hasAdCompleteOnce;
        }
    }

    /**
     * 发放奖励.
     */
    public static class AdPrizeRequest {
        public int scene;
        public String sTaskId;
        /**
         * The constructor always replaces this empty-string default, so the field holds exactly
         * the adId passed in, null included.
         */
        public String mAdId = "";
        public int iOpType;
        public int businessId;
        public int iRoundLoopStart;

        public AdPrizeRequest(int scene, String taskId, String adId, int opType, int businessId, int iRoundLoopStart) {
            this.scene = scene;
            this.sTaskId = taskId;
            this.mAdId = adId;
            this.iOpType = opType;
            this.businessId = businessId;
            this.iRoundLoopStart = iRoundLoopStart;
        }
    }

    /**
     * 奖励发放后，封装奖励结果.
     */
    public static class AdAwardResult {
        /**
         * Result of granting an ad prize; it repeats AdPrizeRequest's scene, task, business and ad
         * ids, so a listener can match the result to its request.
         */
        public int scene;
        public String sTaskId;
        public int businessId;
        public String mAdId = "";
        public AwardADTaskRsp mRsp;
        public boolean isSuccess;

        public AdAwardResult(int scene, String taskId, int businessId, String adId, AwardADTaskRsp rsp,
                boolean success) {
            this.sTaskId = taskId;
            this.businessId = businessId;
            this.mAdId = adId;
            this.mRsp = rsp;
            this.isSuccess = success;
            this.scene = scene;
        }
    }

    /**
     * 通知广告任务完成了.
     */
    public static class AdVideoAwardTaskFinish {
        /**
         * Final fields make this event immutable once built; taskId is an int here, while bizId is
         * a string.
         */
        public final int taskId;
        public final String bizId;
        public final AdInfo adInfo;

        public AdVideoAwardTaskFinish(int taskId,String bizId, AdInfo adInfo) {
            this.taskId = taskId;
            this.bizId = bizId;
            this.adInfo = adInfo;
        }
    }

    /**
     * 提交广告任务的结果.
     */
    public static class AdVideoAwardTaskFinishResult {
        public final boolean isSuccess;
        public final FinishAdUserLevelTaskRsp mRsp;
        public final int taskId;

        /**
         * The parameters run success, taskId, response, which differs from the field order, so
         * positional call sites must follow this signature.
         */
        public AdVideoAwardTaskFinishResult(boolean isSuccess, int taskId, FinishAdUserLevelTaskRsp rsp) {
            this.isSuccess = isSuccess;
            this.taskId = taskId;
            this.mRsp = rsp;
        }
    }

    /**
     * 幸运礼包下载广告
     */
    public static class ShowAdLuckyDownloadComplete {
        public AppDownloadInfo mAppDownloadInfo;

        /**
         * Wraps the download info of a finished lucky-package download; the event class after it
         * has no fields and signals by its type alone.
         */
        public ShowAdLuckyDownloadComplete(AppDownloadInfo appDownloadInfo) {
            mAppDownloadInfo = appDownloadInfo;
        }
    }

    /**
     * 幸运礼包广告已经下载完成
     */
    public static class AdLuckyTaskDownloadCompleteEvent {

    }
}
