/*
 * Sends video viewing reports to the server. Each method builds one VideoUiWupFunction request,
 * runs it with CacheType.NetOnly and overrides the response and error callbacks to call super and
 * log under TAG, so the call returns before any result arrives. The view and heartbeat reports
 * also forward results to an optional DataCallback; the others give the caller no result.
 */
package app.core;

import com.duowan.HUYA.UserBehaviorRsp;
import com.duowan.HUYA.UserClickVideoRsp;
import com.duowan.HUYA.UserRealPlayVideoRsp;
import com.duowan.HUYA.UserViewVideoEndRsp;
import com.duowan.HUYA.UserViewVideoHeartBeatRsp;
import com.duowan.HUYA.UserViewVideoRsp;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.videoplayer.util.WupFunction.VideoUiWupFunction;
import com.dallevex.mtp.data.exception.DataException;

import java.util.Map;

public class VideoReportApi {

    public static final String TAG = "nm3";

    /**
     * Overrides the error callback that takes a Transporter, unlike the other methods, which
     * override the one taking isFromCache; its error log includes the exception.
     */
    public static void reportUserClickVideo(final String videoId) {
        new VideoUiWupFunction.UserClickVideo(videoId) {
            @Override
            public void onResponse(UserClickVideoRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                KLog.info(TAG, "reportUserClickVideo success %s", isFromCache);
            }

            @Override
            public void onError(DataException e, Transporter<?, ?> transporter) {
                super.onError(e, transporter);
                KLog.info(TAG, "reportUserClickVideo error %s", e);
            }
        }.execute(CacheType.NetOnly);
    }

    /**
     * Fire-and-forget: the error log records only isFromCache, not the exception.
     */
    public static void reportUserRealPlayVideo(final String videoId) {
        new VideoUiWupFunction.UserRealPlayVideo(videoId) {
            @Override
            public void onResponse(UserRealPlayVideoRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                KLog.info(TAG, "reportUserRealPlayVideo success %s", isFromCache);
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                KLog.info(TAG, "reportUserRealPlayVideo error %s", isFromCache);
            }
        }.execute(CacheType.NetOnly);
    }

    /**
     * clickType goes to the request alongside videoId; only isFromCache is logged on either
     * outcome.
     */
    public static void reportUserViewVideoEnd(final String videoId, final String clickType) {
        new VideoUiWupFunction.UserViewVideoEnd(videoId, clickType) {
            @Override
            public void onResponse(UserViewVideoEndRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                KLog.info(TAG, "reportUserViewVideoEnd success %s", isFromCache);
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                KLog.info(TAG, "reportUserViewVideoEnd onError %s", isFromCache);
            }
        }.execute(CacheType.NetOnly);
    }

    /**
     * extData, keyed by integers, goes to the request constructor with videoId and behaviorType;
     * results are only logged.
     */
    public static void reportUserBehavior(final String videoId, final String behaviorType, final Map<Integer, String> extData) {
        new VideoUiWupFunction.UserBehavior(videoId, behaviorType, extData) {
            @Override
            public void onResponse(UserBehaviorRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                KLog.info(TAG, "reportUserBehavior success %s", isFromCache);
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                KLog.info(TAG, "reportUserBehavior error %s", isFromCache);
            }
        }.execute(CacheType.NetOnly);
    }


    /**
     * dataCallback may be null. On success it receives the response before the log. On error the
     * exception is logged and the callback gets code 0 with an empty message, so the exception
     * itself stays only in the log.
     */
    public static void reportUserViewVideo(final String videoId,final DataCallback<UserViewVideoRsp> dataCallback) {
        new VideoUiWupFunction.UserViewVideo(videoId){
            @Override
            public void onResponse(UserViewVideoRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                if (dataCallback != null) {
                   dataCallback.onResponseInner(response,isFromCache);
                }
                KLog.info(TAG, "reportUserViewVideo success %s", isFromCache);
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                KLog.info(TAG, "reportUserViewVideo error %s", e);
                if (dataCallback != null) {
                    dataCallback.onErrorInner(0,"",isFromCache);
                }
            }
        }.execute(CacheType.NetOnly);
    }



    /**
     * Reports playback progress: videoId, traceId, playSeconds, partitionAndGame and clientToken
     * all go to the request. dataCallback may be null. Success forwards the response and failure
     * forwards code 0 with an empty message, each before logging. Unlike reportUserViewVideo, the
     * error log holds only isFromCache, not the exception.
     */
    public static void reportUserViewVideoHeartBeat(final String videoId,final String traceId,final long playSeconds,final Map<String, String> partitionAndGame,final int clientToken,final  DataCallback<UserViewVideoHeartBeatRsp> dataCallback) {
        new VideoUiWupFunction.UserViewVideoHeartBeat(videoId,traceId,playSeconds,partitionAndGame,clientToken) {
            @Override
            public void onResponse(UserViewVideoHeartBeatRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                if (dataCallback != null) {
                    dataCallback.onResponseInner(response,isFromCache);
                }
                KLog.info(TAG, "reportUserViewVideoHeartBeat success %s", isFromCache);

            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                if (dataCallback != null) {
                    dataCallback.onErrorInner(0,"",isFromCache);
                }
                KLog.info(TAG, "reportUserViewVideoHeartBeat onError %s", isFromCache);
            }
        }.execute(CacheType.NetOnly);
    }
}
