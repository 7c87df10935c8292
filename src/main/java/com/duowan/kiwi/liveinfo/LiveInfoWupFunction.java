/*
 * Defines network requests that fetch a room's living info and stream info, and that run AI
 * background, barrage-mask and order-broadcast detection, each passing its result or an error code
 * to a listener. Four static fields hold the latest instance of the living-info request and of
 * each of the three detection requests. Building one cancels the instance it replaces and
 * registers itself, and responses from an instance that is no longer registered are dropped. The
 * living-info request also tracks a GetLivingInfoStatus, which hasGetLivingInfo and
 * hasGetLivingInfoArrived read and which cancelGetLivingInfo resets by cancelling and clearing all
 * four fields.
 */
package com.duowan.kiwi.liveinfo;

import android.text.TextUtils;

import com.duowan.HUYA.GetLivingInfoReq;
import com.duowan.HUYA.GetLivingInfoRsp;
import com.duowan.HUYA.GetMaskConfigRsp;
import com.duowan.HUYA.GetOrderBroadcastInfoRsp;
import com.duowan.HUYA.GetStreamInfoByRoomRsp;
import com.duowan.HUYA.GetStreamInfoByStreamNameRsp;
import com.duowan.HUYA.VideoBackgroundDetectReq;
import com.duowan.HUYA.VideoBackgroundDetectRsp;
import com.duowan.ark.ArkValue;
import com.duowan.ark.data.transporter.Transporter;
import com.android.volley.Request;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.wup.mobileui.MobileUiWupFunction;
import com.duowan.kiwi.liveinfo.api.GetLivingInfoListener;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.streaminfo.ICallBackResult;
import com.duowan.kiwi.liveinfo.api.streaminfo.IGetStreamInfoByRoomListener;
import com.duowan.kiwi.liveinfo.wupfunction.WupFunction;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;

import java.util.ArrayList;

import app.core.ServiceCenter2;

public class LiveInfoWupFunction {
    /**
     * The living-info request most recently constructed; it is set by the GetLivingInfoWithStatus
     * constructor and cleared only by cancelGetLivingInfo.
     */
    public static GetLivingInfoWithStatus mGetLivingInfoWithStatusFunction;
    /**
     * Like the field above, each of these three holds the latest instance of its detection
     * request, and onResponse compares it with this to recognise superseded requests.
     */
    public static DetectAiBarrage mDetectAiBarrageFunction;
    public static DetectAiBackgroundInfo mDetectAiBackgroundFunction;
    public static DetectLiveOther mDetectLiveOtherFunction;

    /**
     * Returns true only once the registered living-info request has reached Success, which
     * includes a failure with code 931; no request, Join, Failed and Leave all give false.
     */
    public static synchronized boolean hasGetLivingInfoArrived() {
        if (mGetLivingInfoWithStatusFunction != null) {
            GetLivingInfoStatus status = mGetLivingInfoWithStatusFunction.getStatus();
            if (ArkValue.debuggable()) {
                KLog.debug(LiveInfoWupFunction.class.getSimpleName(), "hasGetLivingInfoArrived status : %s", status);
            }
            if (status == GetLivingInfoStatus.Success) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike hasGetLivingInfoArrived, this also counts a request still in flight (Join), so it
     * answers whether a fetch is under way or done rather than whether data has come back.
     */
    public static synchronized boolean hasGetLivingInfo() {
        if (mGetLivingInfoWithStatusFunction != null) {
            GetLivingInfoStatus status = mGetLivingInfoWithStatusFunction.getStatus();
            if (ArkValue.debuggable()) {
                KLog.debug(LiveInfoWupFunction.class.getSimpleName(), "hasGetLivingInfo status : %s", status);
            }
            if (status == GetLivingInfoStatus.Join || status == GetLivingInfoStatus.Success) {
                return true;
            }
        }
        return false;
    }

    /**
     * Cancels every registered request and clears its field, so hasGetLivingInfo returns false
     * until a new GetLivingInfoWithStatus is built and executed. Cancelling a
     * GetLivingInfoWithStatus also sets it to Leave, so any callback still in transit fails
     * isRequestValid.
     */
    public static synchronized void cancelGetLivingInfo() {
        if (ArkValue.debuggable()) {
            KLog.debug(LiveInfoWupFunction.class.getSimpleName(), "cancelGetLivingInfo");
        }
        if (mGetLivingInfoWithStatusFunction != null) {
            mGetLivingInfoWithStatusFunction.cancel();
            mGetLivingInfoWithStatusFunction = null;
        }
        if (mDetectAiBarrageFunction != null) {
            mDetectAiBarrageFunction.cancel();
            mDetectAiBarrageFunction = null;
        }
        if (mDetectAiBackgroundFunction != null) {
            mDetectAiBackgroundFunction.cancel();
            mDetectAiBackgroundFunction = null;
        }
        if (mDetectLiveOtherFunction != null) {
            mDetectLiveOtherFunction.cancel();
            mDetectLiveOtherFunction = null;
        }
    }

    /**
     * Living-info request built from a ticket's presenter, channel ids, room, trace source and
     * password; it forwards success and failure to an optional listener but keeps no status.
     */
    public static class GetLivingInfo extends WupFunction.GameLiveWupFunction.getLivingInfo {
        public GetLivingInfoListener listener;

        public GetLivingInfo(ILiveTicket ticket, GetLivingInfoListener listener) {
            super(ticket.getPresenterUid(), ticket.getSid(), ticket.getSubSid(), ticket.getRoomid(),
                    ticket.getTraceSource(), ticket.getPassword());
            this.listener = listener;
        }

        @Override
        public void onResponse(GetLivingInfoRsp response, boolean fromCache) {
            GetLivingInfoReq request = getRequest();
            KLog.info(LiveInfoWupFunction.class.getSimpleName(),
                    "getLivingInfoEnd presenterUid=%d, sid=%d, subSid=%d, isLiving=%b, isSelfLiving=%b",
                    request.lPresenterUid, request.lTopSid, request.lSubSid,
                    response.bIsLiving == 1, response.bIsSelfLiving == 1);
            super.onResponse(response, fromCache);
            // The listener is told only after the base class has handled the response, and it
            // receives the stream setting notice carried in that same response as a second
            // argument.
            if (listener != null) {
                listener.onSuccess(response, response.tStreamSettingNotice);
            }
        }

        /**
         * Turns a failure into a code and an optional partial response. When the cause is a
         * WupError, its code is passed on, and so is its response if that is a GetLivingInfoRsp;
         * any other cause gives code 0 and a null response. The code is returned so
         * GetLivingInfoWithStatus can pick its status.
         */
        public int handleError(DataException e, boolean fromCache) {
            super.onError(e, fromCache);
            int code = 0;
            GetLivingInfoReq request = getRequest();
            KLog.error(LiveInfoWupFunction.class.getSimpleName(), "onError , multi thread error! presenterUid=%d, sid=%d, subSid=%d", request.lPresenterUid, request.lTopSid, request.lSubSid);
            GetLivingInfoRsp response = null;
            Throwable cause = e.getCause();
            if (cause instanceof WupError) {
                WupError wupError = (WupError) cause;
                code = wupError.mCode;
                JceStruct rsp = wupError.mResponse;
                if (rsp instanceof GetLivingInfoRsp) {
                    response = (GetLivingInfoRsp) rsp;
                }
            }
            if (listener != null) {
                listener.onError(response, code);
            }
            return code;
        }

        @Override
        public void onError(DataException e, boolean fromCache) {
            handleError(e, fromCache);
        }

        @Override
        public boolean shouldDeliverInBackground() {
            return true;
        }

        @Override
        public Request.Priority getPriority() {
            // Volley's highest priority, so this request is taken ahead of queued requests of
            // lower priority.
            return Request.Priority.IMMEDIATE;
        }

        @Override
        public boolean needPrintEntity() {
            return true;
        }

        @Override
        public int getTimeout() {
            // The timeout can be overridden remotely through the hyadr_live_info_timeout dynamic
            // config entry, with the base timeout passed as the fallback value.
            return ServiceCenter2.getService(IDynamicConfigModule.class).getInt("hyadr_live_info_timeout", super.getTimeout());
        }

        @Override
        public void cancel() {
            super.cancel();
        }

        @Override
        public void execute() {
            super.execute();
        }
    }

    /**
     * Living-info request whose progress is held in status: it moves from Leave to Join on execute
     * and then to Success or Failed, or back to Leave when cancelled. Only the instance registered
     * in mGetLivingInfoWithStatusFunction may deliver results.
     */
    public static class GetLivingInfoWithStatus extends GetLivingInfo {
        /**
         * Starts at Leave, which isRequestValid treats as cancelled, so a request that was never
         * executed rejects any callback.
         */
        public GetLivingInfoStatus status = GetLivingInfoStatus.Leave;

        public GetLivingInfoWithStatus(ILiveTicket ticket, GetLivingInfoListener listener) {
            super(ticket, listener);
            // Replacing the registered request cancels the old one first; if it was executing, it
            // drops to Leave and its later callbacks are ignored. Example: A executes (Join) and
            // then B is built, so A becomes Leave, B is registered, and a late response to A never
            // reaches the listener.
            if (mGetLivingInfoWithStatusFunction != null) {
                mGetLivingInfoWithStatusFunction.cancel();

            }
            mGetLivingInfoWithStatusFunction = this;
        }

        @Override
        public void onResponse(GetLivingInfoRsp response, boolean fromCache) {
            if (isRequestValid()) {
                status = GetLivingInfoStatus.Success;
                super.onResponse(response, fromCache);
            }
        }

        @Override
        public void onError(DataException e, boolean fromCache) {
            if (isRequestValid()) {
                int code = handleError(e, fromCache);
                // Code 931 from the server counts as Success, so hasGetLivingInfoArrived returns
                // true even though the listener was given onError with that code.
                if (code == 931) {
                    status = GetLivingInfoStatus.Success;
                } else {
                    status = GetLivingInfoStatus.Failed;
                }
            } else {
                // A stale or cancelled request takes the base single-argument error path, so
                // handleError does not run and the listener is not notified.
                super.onError(e);
            }
        }

        @Override
        public void cancel() {
            // Guarding on Leave makes cancel idempotent and skips the base cancel for a request
            // that was never executed.
            if (status != GetLivingInfoStatus.Leave) {
                super.cancel();
                status = GetLivingInfoStatus.Leave;
            }
        }

        public GetLivingInfoStatus getStatus() {
            return status;
        }

        /**
         * Accepts a callback only when this request is not cancelled and is either the registered
         * one or nothing is registered. Another registered instance means this one was superseded
         * without being cancelled, for instance because it was still Leave when it was replaced
         * and was executed later; it is then marked Failed.
         */
        public final boolean isRequestValid() {
            if (status == GetLivingInfoStatus.Leave) {
                KLog.error(LiveInfoWupFunction.class.getSimpleName(), "has canceled");
                return false;
            }
            GetLivingInfoReq request = getRequest();
            if (mGetLivingInfoWithStatusFunction != null && this != mGetLivingInfoWithStatusFunction) {
                KLog.error(LiveInfoWupFunction.class.getSimpleName(), "multi thread error! mPresenterUid:%d, mTopSid:%d, mSubSid:%d",
                        request.lPresenterUid, request.lTopSid, request.lSubSid);
                status = GetLivingInfoStatus.Failed;
                return false;
            }
            return true;
        }

        @Override
        public void execute() {
            super.execute();
            // Join is set after the base execute call; it marks the request as in flight for
            // hasGetLivingInfo and makes isRequestValid accept its callbacks.
            status = GetLivingInfoStatus.Join;
        }
    }

    /**
     * Stream info for one room, built from a room id and a source. Results and error codes go
     * straight to the listener with no registration or stale check, so several of these may run at
     * once.
     */
    public static class StreamInfoByRoom extends WupFunction.MediaUiWupFunction.StreamInfoByRoom {

        public IGetStreamInfoByRoomListener<GetStreamInfoByRoomRsp> listener;

        public StreamInfoByRoom(long roomid, String source, IGetStreamInfoByRoomListener<GetStreamInfoByRoomRsp> listener) {
            super(roomid, source);
            this.listener = listener;
        }

        @Override
        public void onResponse(GetStreamInfoByRoomRsp response, boolean fromCache) {
            super.onResponse(response, fromCache);
            KLog.info(LiveInfoWupFunction.class.getSimpleName(), "getStreamInfoByRoomEnd roomId=%s", getRequest().sRoomId);
            if (listener != null) {
                listener.onSuccess(response);
            }
        }

        @Override
        public void onError(DataException e, Transporter<?, ?> object) {
            super.onError(e, object);
            // The error code stays 0 unless the cause is a WupError, in which case that error's
            // code is passed on.
            int code = 0;
            Throwable cause = e.getCause();
            if (cause instanceof WupError) {
                WupError wupError = (WupError) cause;
                code = wupError.mCode;
            }
            KLog.info(LiveInfoWupFunction.class.getSimpleName(), "getStreamInfoByRoomError roomId=%s, errorCode=%s", getRequest().sRoomId, code);
            if (listener != null) {
                listener.onError(code);
            }
        }

        @Override
        public boolean shouldDeliverInBackground() {
            return true;
        }
    }

    /**
     * Same pattern as StreamInfoByRoom, but the request is keyed by a list of stream names, which
     * are joined with commas for logging.
     */
    public static class StreamInfoByStreamName extends WupFunction.MediaUiWupFunction.StreamInfoByStreamNameList {

        public IGetStreamInfoByRoomListener<GetStreamInfoByStreamNameRsp> listener;
        public StreamInfoByStreamName(ArrayList<String> streamNameList, String source
                , IGetStreamInfoByRoomListener<GetStreamInfoByStreamNameRsp> listener) {
            super(streamNameList, source);
            this.listener = listener;
        }

        @Override
        public void onResponse(GetStreamInfoByStreamNameRsp response, boolean fromCache) {
            super.onResponse(response, fromCache);
            KLog.info(LiveInfoWupFunction.class.getSimpleName(), "getStreamInfoByStreamListEnd streamNameList=%s",
                    TextUtils.join(",", getRequest().vStreamName));
            if (listener != null) {
                listener.onSuccess(response);
            }
        }

        @Override
        public void onError(DataException e, Transporter<?, ?> object) {
            super.onError(e, object);
            int code = 0;
            Throwable cause = e.getCause();
            if (cause instanceof WupError) {
                WupError wupError = (WupError) cause;
                code = wupError.mCode;
            }
            KLog.info(LiveInfoWupFunction.class.getSimpleName(), "getStreamInfoByStreamListError streamNameList=%s, errorCode=%s",
                    TextUtils.join(",", getRequest().vStreamName), code);
            if (listener != null) {
                listener.onError(code);
            }
        }

        @Override
        public boolean shouldDeliverInBackground() {
            return true;
        }
    }

    /**
     * Background detection request built from a ready VideoBackgroundDetectReq; like the other
     * detection requests, it cancels and replaces the registered instance in its constructor.
     */
    public static class DetectAiBackgroundInfo extends MobileUiWupFunction<VideoBackgroundDetectReq, VideoBackgroundDetectRsp> {

        public ICallBackResult<VideoBackgroundDetectRsp> mAiBackgroundListener;

        public DetectAiBackgroundInfo(VideoBackgroundDetectReq req, ICallBackResult<VideoBackgroundDetectRsp> listener) {
            super(req);
            mAiBackgroundListener = listener;
            if (mDetectAiBackgroundFunction != null) {
                mDetectAiBackgroundFunction.cancel();
            }
            mDetectAiBackgroundFunction = this;
        }

        /**
         * Unlike onResponse, failures reach the listener whether or not this instance is still
         * registered, and a cause other than WupError reports code 0.
         */
        @Override
        public void onError(DataException e, Transporter<?, ?> object) {
            super.onError(e, object);
            int code = 0;
            Throwable cause = e.getCause();
            if (cause instanceof WupError) {
                WupError wupError = (WupError) cause;
                code = wupError.mCode;
            }
            if (mAiBackgroundListener != null) {
                mAiBackgroundListener.onCallBackFail(code);
            }
        }

        @Override
        public VideoBackgroundDetectRsp getRspProxy() {
            // Supplies a new, empty response object to the base class each time it is asked.
            return new VideoBackgroundDetectRsp();
        }

        @Override
        public void onResponse(VideoBackgroundDetectRsp response, Transporter<?, ?> object) {
            super.onResponse(response, object);
            // Only the registered instance delivers success; a superseded one just logs.
            if (this != mDetectAiBackgroundFunction) {
                KLog.info(LiveInfoWupFunction.class.getSimpleName(), "DetectAiBackgroundInfo request response not same");
            } else {
                if (mAiBackgroundListener != null) {
                    mAiBackgroundListener.onCallBackSuccess(response);
                }
            }
        }

        @Override
        public String getFuncName() {
            // Function name the base class sends for this request.
            return "getVideoBackgroundDetectInfo";
        }
    }

    /**
     * Barrage mask configuration request for a presenter; the constructor takes the presenter id
     * before the source but passes them to the base class the other way round.
     */
    public static class DetectAiBarrage extends WupFunction.MediaUiWupFunction.AiBarrageByStreamName {

        public ICallBackResult<GetMaskConfigRsp> listener;
        public DetectAiBarrage(long presenterId, String source, ICallBackResult<GetMaskConfigRsp> listener) {
            super(source, presenterId);
            this.listener = listener;

            if (mDetectAiBarrageFunction != null) {
                mDetectAiBarrageFunction.cancel();
            }
            mDetectAiBarrageFunction = this;
        }

        @Override
        public void onResponse(GetMaskConfigRsp response, boolean fromCache) {
            super.onResponse(response, fromCache);
            // The log is written before the stale check, so it appears for superseded requests
            // too.
            KLog.info(LiveInfoWupFunction.class.getSimpleName(), "DetectAiBarrageFunction presenterId=%s streamName=%s",
                    getRequest().uid, getRequest().streamName);
            if (this != mDetectAiBarrageFunction) {
                KLog.info(LiveInfoWupFunction.class.getSimpleName(), "DetectAiBarrageFunction request response not same");
            } else {
                if (listener != null) {
                    listener.onCallBackSuccess(response);
                }
            }
        }

        @Override
        public void onError(DataException e, Transporter<?, ?> object) {
            // As with the background request, errors are reported regardless of registration.
            super.onError(e, object);
            int code = 0;
            Throwable cause = e.getCause();
            if (cause instanceof WupError) {
                WupError wupError = (WupError) cause;
                code = wupError.mCode;
            }
            KLog.info(LiveInfoWupFunction.class.getSimpleName(), "detectAiBarrage presenterId=%s streamName=%s",
                    getRequest().uid, getRequest().streamName);
            if (listener != null) {
                listener.onCallBackFail(code);
            }
        }

        @Override
        public boolean shouldDeliverInBackground() {
            return true;
        }
    }

    /**
     * Order-broadcast detection for a list of stream names and a presenter, registered in
     * mDetectLiveOtherFunction in the same cancel-and-replace way.
     */
    public static class DetectLiveOther extends WupFunction.MediaUiWupFunction.DetectLiveOtherInfo {

        public ICallBackResult<GetOrderBroadcastInfoRsp> listener;

        public DetectLiveOther(ArrayList<String> lstStreamName
                , long presenterId, String source, ICallBackResult<GetOrderBroadcastInfoRsp> listener) {
            super(lstStreamName, presenterId, source);
            this.listener = listener;

            if (mDetectLiveOtherFunction != null) {
                mDetectLiveOtherFunction.cancel();
            }
            mDetectLiveOtherFunction = this;
        }

        @Override
        public void onResponse(GetOrderBroadcastInfoRsp response, boolean fromCache) {
            super.onResponse(response, fromCache);
            // Here both the log and the listener call happen only for the registered instance.
            if (this != mDetectLiveOtherFunction) {
                KLog.info(LiveInfoWupFunction.class.getSimpleName(), "detectLiveOtherInfoFunction request response not same");
            } else {
                KLog.info(LiveInfoWupFunction.class.getSimpleName(), "detectLiveOtherInfoFunction presenterId=%s streamName=%s",
                        getRequest().anthorId, getRequest().streamName);
                if (listener != null) {
                    listener.onCallBackSuccess(response);
                }
            }
        }

        @Override
        public void onError(DataException e, Transporter<?, ?> object) {
            super.onError(e, object);
            int code = 0;
            Throwable cause = e.getCause();
            if (cause instanceof WupError) {
                WupError wupError = (WupError) cause;
                code = wupError.mCode;
            }
            KLog.info(LiveInfoWupFunction.class.getSimpleName(), "detectLiveOtherInfoFunction presenterId=%s streamName=%s",
                    getRequest().anthorId, getRequest().streamName);
            if (listener != null) {
                listener.onCallBackFail(code);
            }
        }

        @Override
        public boolean shouldDeliverInBackground() {
            return true;
        }
    }

    /**
     * Join means executed and awaiting a reply, and Success means a response or a code-931 error
     * arrived. Failed means another error or a superseded request, and Leave means not yet
     * executed or cancelled.
     */
    public enum GetLivingInfoStatus {
        Join,
        Success,
        Failed,
        Leave;
    }
}
