/*
 * Tracks how far media startup has progressed, as a state code plus capture, encode and first-send
 * flags, and turns that snapshot into a start-live error. Setters update the flags and, for video
 * capture and first send, also advance the state. getErrorConstant prefers an explicitly recorded
 * failure and otherwise infers the stage that stalled. reset is the only method that clears every
 * flag and the recorded failure together.
 */
package com.dallevex.ciku.apm.tracker.statetracker;

import com.duowan.auk.util.L;
import com.dallevex.ciku.apm.constant.BeginLiveConstant;
import com.dallevex.ciku.apm.tracker.base.IMediaState;

import ryxq.StartLiveError;

public class MediaStateTracker implements IMediaState {
    private static final String TAG = "MediaStateTracker";

    /**
     * Explicit failure recorded by setStartFail; while it is non-null it overrides any inferred
     * error and leaves secondCode untouched.
     */
    public BeginLiveConstant beginFail = null;
    /**
     * Secondary code paired with beginFail; getErrorConstant zeroes it whenever it falls back to
     * inference.
     */
    public int secondCode;
    /**
     * Holds one of the MediaState codes; it is changed only through updateMediaState, which also
     * clears mediaErrorMsg.
     */
    public int mediaState = MediaState.MEDIA_STATE_INIT;
    public String mediaErrorMsg;

    // 0: HUYA, 2: RTSP, 其他: RTMP
    public int pushType = 0;

    public boolean videoCaptureSuccess = false;
    public boolean audioCaptureSuccess = false;
    public boolean videoEncodeSuccess = false;
    public boolean audioEncodeSuccess = false;
    public boolean firstVideoSend = false;


    /**
     * 获取媒体状态错误信息
     */
    public StartLiveError getErrorInfo() {
        // getErrorConstant runs first because Java evaluates arguments left to right, so the
        // secondCode passed here already reflects its reset to 0 when no explicit failure was
        // recorded.
        return StartLiveError.create(getErrorConstant(), secondCode, mediaErrorMsg);
    }

    /**
     * Human-readable label for a MediaState code, used in the transition log; unknown codes are
     * echoed after a prefix.
     */
    public String getStateName(int status) {
        switch (status) {
            case MediaState.MEDIA_STATE_INIT:
                return "媒体初始";
            case MediaState.MEDIA_STATE_MEDIA_INIT:
                return "初始化媒体相关";
            case MediaState.MEDIA_STATE_ENCODER_INIT:
                return "初始化编码器";
            case MediaState.MEDIA_STATE_CAPTURE_START:
                return "开始采集";
            case MediaState.MEDIA_STATE_ENCODE_START:
                return "开始编码";
            case MediaState.MEDIA_STATE_FIRST_VIDEO_SEND:
                return "编码完成并有数据输出";
            default:
                return "未知状态：" + status;
        }
    }

    /**
     * Picks the error for a stalled start, in this order: the recorded beginFail, then a push
     * timeout if first video was sent, then the current stage. Example: state CAPTURE_START with
     * audio captured but video not gives ERR_VIDEO_COLLECTION_FAIL, and with both captured it
     * gives the collection timeout.
     */
    public BeginLiveConstant getErrorConstant() {
        L.info(TAG, "getTimeOutConstant: ");
        logState();
        if (beginFail != null) {

            return beginFail;
        }
        secondCode = 0;
        // Data already left the encoder, so the stall is blamed on the push, with the variant
        // chosen by pushType.
        if (firstVideoSend) {
            if (pushType == 0) {
                return BeginLiveConstant.ERR_HUYA_PUSH_TIME_OUT;
            } else if (pushType == 2) {
                return BeginLiveConstant.ERR_RTSP_PUSH_TIME_OUT;
            } else {
                return BeginLiveConstant.ERR_RTMP_PUSH_TIME_OUT;
            }
        }
        switch (mediaState) {
            case MediaState.MEDIA_STATE_INIT:
                return BeginLiveConstant.ERR_VIDEO_OTHER_FAIL;
            case MediaState.MEDIA_STATE_MEDIA_INIT:
                return BeginLiveConstant.ERR_VIDEO_CONFIG_INVALID;
            case MediaState.MEDIA_STATE_ENCODER_INIT:
                return BeginLiveConstant.ERR_VIDEO_ENCODER_INIT_FAIL;
            case MediaState.MEDIA_STATE_CAPTURE_START:
                // Audio is checked before video, so when both captures failed the audio error
                // wins.
                if (!audioCaptureSuccess) {
                    return BeginLiveConstant.ERR_AUDIO_COLLECTION_FAIL;
                } else if (!videoCaptureSuccess) {
                    return BeginLiveConstant.ERR_VIDEO_COLLECTION_FAIL;
                }
                // 获取不到SampleSuccess信息
                return BeginLiveConstant.ERR_VIDEO_COLLECTION_TIME_OUT;

            case MediaState.MEDIA_STATE_ENCODE_START:
                // Here video is checked first, the reverse of the capture stage.
                if (!videoEncodeSuccess) {
                    return BeginLiveConstant.ERR_VIDEO_ENCODER_FAIL;
                } else if (!audioEncodeSuccess) {
                    return BeginLiveConstant.ERR_AUDIO_OTHER_FAIL;
                }
                // 获取不到EncodeSuccess信息
                return BeginLiveConstant.ERR_VIDEO_OTHER_FAIL;
            // Reached for MEDIA_STATE_FIRST_VIDEO_SEND when firstVideoSend is false, and for any
            // unlisted code; both fall back to a push timeout.
            default:
                // 上面几种状态逃逸
                if (pushType == 0) {
                    return BeginLiveConstant.ERR_HUYA_PUSH_TIME_OUT;
                } else if (pushType == 2) {
                    return BeginLiveConstant.ERR_RTSP_PUSH_TIME_OUT;
                } else {
                    return BeginLiveConstant.ERR_RTMP_PUSH_TIME_OUT;
                }
        }
    }

    /**
     * Prepares for a new start: it logs the outgoing snapshot first, then clears the flags and the
     * recorded failure. pushType is kept, and updateMediaState also empties mediaErrorMsg.
     */
    public void reset() {
        L.info(TAG, "initStatus: mBeginFail = " + beginFail + ", mSecondCode = " + secondCode);
        logState();
        videoCaptureSuccess = false;
        audioCaptureSuccess = false;
        videoEncodeSuccess = false;
        audioEncodeSuccess = false;
        firstVideoSend = false;
        beginFail = null;
        secondCode = 0;
        updateMediaState(MediaState.MEDIA_STATE_INIT);
    }

    public boolean isAudioCaptureSuccess() {
        return audioCaptureSuccess;
    }

    public boolean isFirstVideoSend() {
        return firstVideoSend;
    }

    public boolean isVideoCaptureSuccess() {
        return videoCaptureSuccess;
    }

    public boolean isVideoEncodeSuccess() {
        return videoEncodeSuccess;
    }

    public final void logState() {
        L.info(TAG, "logState:"+ mediaState + ",mFirstVideoSend:" + firstVideoSend + ",mAudioCaptureSuccess:"
                + audioCaptureSuccess + ",mVideoCaptureSuccess:" + videoCaptureSuccess + ",mVideoEncodeSuccess:"
                + videoEncodeSuccess + ",mAudioEncodeSuccess:" + audioEncodeSuccess);
    }

    public void setAudioCaptureSuccess(boolean audioCaptureSuccess) {
        this.audioCaptureSuccess = audioCaptureSuccess;
    }

    /**
     * Moves the state to FIRST_VIDEO_SEND even when passed false, in which case getErrorConstant
     * lands in its default branch.
     */
    public void setFirstVideoSend(boolean firstVideoSend) {
        this.firstVideoSend = firstVideoSend;
        updateMediaState(MediaState.MEDIA_STATE_FIRST_VIDEO_SEND);
    }

    public void setMediaErrorMsg(String errorMsg) {
        L.info(TAG, "setMediaErrorMsg:"+ errorMsg);
        this.mediaErrorMsg = errorMsg;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    /**
     * A successful video capture jumps straight to ENCODE_START; a failure leaves the state where
     * it was, and audio capture never changes it.
     */
    public void setVideoCaptureSuccess(boolean videoCaptureSuccess) {
        this.videoCaptureSuccess = videoCaptureSuccess;
        if (videoCaptureSuccess) {
            updateMediaState(MediaState.MEDIA_STATE_ENCODE_START);
        }
    }

    public void setVideoEncodeSuccess(boolean videoEncodeSuccess) {
        this.videoEncodeSuccess = videoEncodeSuccess;
    }

    /**
     * 设置媒体启动启动基础错误信息
     *
     * @param constant 错误码
     */
    public void setStartFail(BeginLiveConstant constant, int secondCode) {
        // constant must be non-null, since it is dereferenced for the log line; secondCode is
        // stored as given and later returned alongside it.
        beginFail = constant;
        this.secondCode = secondCode;
        L.error(TAG, "Start live fail:" + beginFail.code() + ",msg:" + beginFail.msg());
    }

    /**
     * 设置启动错误并标记状态
     *
     * @param constant 错误码
     */
    public void failLive(BeginLiveConstant constant, String errorMsg) {
        // The message is set after the failure; any later updateMediaState call would blank it
        // again.
        setStartFail(constant, 0);
        setMediaErrorMsg(errorMsg);
    }

    /**
     * Every transition blanks mediaErrorMsg, so a message must be set after the state it
     * describes.
     */
    public void updateMediaState(int mediaState) {
        L.info(TAG, "updateMediaState from " + getStateName(this.mediaState) + " to " + getStateName(mediaState));
        this.mediaState = mediaState;
        this.mediaErrorMsg = "";
    }

    /**
     * State codes in pipeline order: 0 for the initial state, then 100 to 104 for the successive
     * stages.
     */
    public interface MediaState {
        int MEDIA_STATE_INIT = 0;
        //初始化媒体相关
        int MEDIA_STATE_MEDIA_INIT = 100;
        //初始化编码器结果
        int MEDIA_STATE_ENCODER_INIT = 101;
        //采集开始
        int MEDIA_STATE_CAPTURE_START = 102;
        //编码开始 结束
        int MEDIA_STATE_ENCODE_START = 103;
        //首次数据发送
        int MEDIA_STATE_FIRST_VIDEO_SEND = 104;
    }
}
