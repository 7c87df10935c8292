/*
 * Tracks one start-live attempt as a small state machine and reports its outcome through
 * BeginLiveReporter. Success is reported with a duration bucket and failure with a failure code.
 * startLive must run first: it resets every field and moves the state out of LAZY. Until then,
 * checkState turns the update and outcome methods into no-ops. Progress arrives via
 * updateLiveState and server-side failures via updateBeginFail. The attempt ends with
 * onStartLiveSuccess or onStartLiveFail, whose report call drops the state back to LAZY, so later
 * events are ignored until the next startLive. For unmapped failures, getTimeOutConstant picks the
 * code by priority: a recorded server failure, then a media-state failure, then the stage the
 * attempt stalled in.
 */
package com.dallevex.ciku.apm.tracker.statetracker;

import com.duowan.auk.util.L;
import com.dallevex.ciku.apm.constant.BeginLiveConstant;
import com.dallevex.ciku.apm.tracker.base.ILiveStateTracker;
import com.dallevex.ciku.apm.tracker.base.IMediaState;
import com.dallevex.ciku.apm.tracker.base.ITracker;
import com.dallevex.ciku.apm.tracker.constant.ErrorCode;

import org.jetbrains.annotations.NotNull;

import ryxq.BeginLiveReporter;

/**
 * 开播状态管理器
 */
@Deprecated
public class LiveStateTracker implements ITracker, ILiveStateTracker {
    public static final String TAG = "LiveTracker";

    /**
     * Set by startLive and forwarded, together with mGameId, on every report.
     */
    public boolean isGameType;
    public int mGameId;
    /**
     * Holds either a LiveState value or a HuyaLiveState stage number passed to updateLiveState;
     * the two sets of numbers do not overlap, so getTimeOutConstant can tell them apart. Starting
     * at LAZY makes events before the first startLive be ignored.
     */
    public int mLiveState = LiveState.LAZY;
    /**
     * Stays true after a success even though report later resets mLiveState to LAZY; checkState
     * reads both.
     */
    public boolean mStartLiveSuccess = false;
    public int mPushType;
    /**
     * Time of the last state change: updateLiveState logs the time spent in the previous state
     * from it, and onStartLiveFail logs the time since it.
     */
    public long mStateTime;
    public long mStartBeginLiveTime;
    public BeginLiveConstant mBeginFail = null;//优先级最高，会覆盖站内错误。初始值为null
    /**
     * Written by updateBeginFail, overwritten by getTimeOutConstant unless a server failure is
     * recorded, and passed to report in the fallback failure path.
     */
    public int mSecondCode;//开播失败的二码

    /**
     * 设置推流方式
     *
     * @param pushType 推流方式：虎牙推流、RTMP
     */
    @Override
    public void setPushType(int pushType) {
        // Not guarded by checkState, so it takes effect even between attempts; startLive resets it
        // to HUYA.
        mPushType = pushType;
    }

    /**
     * 开始开播, 应该是点击开播按钮的时候调用。因为没有判断空指针，所以必须调用
     *
     * @param isGameLive
     */
    @Override
    public void startLive(boolean isGameLive, int gameId) {
        // Clearing the outcome fields here keeps a previous attempt's failure or success from
        // leaking into this one; moving to GET_CONFIG is what lets checkState accept later
        // updates.
        isGameType = isGameLive;
        mGameId = gameId;

        mStartLiveSuccess = false;
        mBeginFail = null;
        mSecondCode = 0;
        mLiveState = LiveState.GET_CONFIG;
        mPushType = PushType.HUYA;

        // Both timers start together: mStartBeginLiveTime measures the whole attempt for the
        // success buckets, mStateTime the current stage.
        mStartBeginLiveTime = System.currentTimeMillis();
        mStateTime = mStartBeginLiveTime;
    }

    /**
     * 更新状态
     *
     * @param state 状态
     */
    @Override
    public void updateLiveState(int state) {
        // Ignored before startLive and after the outcome has been reported.
        if (!checkState()) {
            return;
        }
        long tempTime = System.currentTimeMillis();
        L.info(TAG, "updateState from " + mLiveState + " to " + state + ",use time:" + (tempTime - mStateTime));
        mStateTime = tempTime;
        mLiveState = state;
    }

    /**
     * 更新开播失败的state，将结合服务端错误，上传错误信息
     * <p>
     * 这个目前主要是针对服务端错误，例如断网超时等错误。
     * 站内错误，现在使用 {@link LiveStateTracker#onStartLiveFail(ErrorCode, IMediaState) 直接传入}。
     * </p>
     *
     * @param error
     * @param secondCode 二码，成功的情况下传入 0 即可
     */
    public void updateBeginFail(BeginLiveConstant error, int secondCode) {
        if (!checkState()) {
            return;
        }
        // A null error clears a previously recorded failure, so getTimeOutConstant falls back to
        // the media state and the stage.
        mBeginFail = error;
        mSecondCode = secondCode;
        if (mBeginFail != null) {
            L.error(TAG, "Start live fail:" + mBeginFail.code() + ",msg:" + mBeginFail.msg());
        } else {
            L.info(TAG, "clear mBeginFail, mBeginFail == null");
        }
    }

    /**
     * 当前开播状态是否为未开始状态、已经开播成功（停播之前发生的事件不作处理）
     *
     * @return true 为未开播状态， false 为已经开始
     */
    private boolean checkState() {
        // True only while an attempt is running: startLive has left LAZY and neither a success nor
        // a report (which resets to LAZY) has ended it.
        return mLiveState != LiveState.LAZY // 没有开播,直接返回
                && mLiveState != LiveState.BEGIN_LIVE_SUCCESS
                && !mStartLiveSuccess;

    }

    public void onStartLiveSuccess(int pushType) {
        if (!checkState()) {
            return;
        }
        // Setting both markers before report means a second success or a late failure is rejected
        // by checkState.
        mStartLiveSuccess = true;
        mLiveState = LiveState.BEGIN_LIVE_SUCCESS;
        long costTime = System.currentTimeMillis() - mStartBeginLiveTime; // 开播时长
        BeginLiveConstant beginLiveConstant;
        int secondCode = 0;

        // Example: RTMP_FROM_HUYA reports SUCCESS_HUYA_TO_RTMP with second code 0 whatever the
        // duration; RTMP after 7,200 ms gives second code 1 and SUCCESS_TEN_S; HUYA after 4,000 ms
        // gives 0 and SUCCESS.
        if (pushType == PushType.RTMP_FROM_HUYA) {
            beginLiveConstant = BeginLiveConstant.SUCCESS_HUYA_TO_RTMP;
        } else { // 在统计中，如果secondCode为0, 则是虎牙推流
            // Any push type other than HUYA, including values with no named constant, maps to
            // second code 1.
            secondCode = (pushType == PushType.HUYA) ? 0 : 1;
            // Both tests are strict, so exactly 5,000 ms falls into SUCCESS_TEN_S and exactly
            // 10,000 ms into SUCCESS_MINUTE.
            if (costTime < 5 * 1000) { //小于5s
                beginLiveConstant = BeginLiveConstant.SUCCESS;
            } else if (costTime < 10 * 1000) { // 小于10s
                beginLiveConstant = BeginLiveConstant.SUCCESS_TEN_S;
            } else { //不小于10s
                beginLiveConstant = BeginLiveConstant.SUCCESS_MINUTE;
            }
        }
        report(beginLiveConstant, secondCode);
        L.info(TAG, " ------------- StartLiveSuccess , time = " + costTime + "-------------");
    }

    /**
     * 通过媒体状态机，也就是 {@link IMediaState#getFailConstant()}。
     * 用于获取主播开播失败的反馈结果。
     *
     * @param error 错误码
     */
    public void onStartLiveFail(ErrorCode error, @NotNull IMediaState iMediaState) {
        if (!checkState()) {
            L.error(TAG, "Start live fail:未开播");
            return;
        }
        L.info(TAG, "onStartLiveFail " + error.getCode() + ",msg:" + error.getMsg() + ",updateState:" + mLiveState);

        long tempTime = System.currentTimeMillis(); // 失败时间

        // Errors with a fixed mapping are reported directly: the first four with second code 0 and
        // an empty message, the next three with the server response code and message.
        if (error.equals(ErrorCode.ERR_GET_CONFIG_FAIL)) {
            report(BeginLiveConstant.ERR_GET_CONFIG_FAIL);
        } else if (error.equals(ErrorCode.ERR_LIVE_CONFIG_INVALID)) {
            report(BeginLiveConstant.ERR_LIVE_CONFIG_INVALID);
        } else if (error.equals(ErrorCode.ERR_UID_INVALID)) {
            report(BeginLiveConstant.ERR_UID_INVALID);
        } else if (error.equals(ErrorCode.ERR_TICKET_EMPTY)) {
            report(BeginLiveConstant.ERR_TICKET_EMPTY);
        } else if (error.equals(ErrorCode.ERR_BEGIN_LIVE_FAIL)) {
            report(BeginLiveConstant.ERR_START_LIVE_FAIL, error.getSvrRespCode(), error.getMsg());
        } else if (error.equals(ErrorCode.ERR_BEGIN_LIVE_TIMEOUT)) {
            report(BeginLiveConstant.ERR_START_LIVE_TIMEOUT, error.getSvrRespCode(), error.getMsg());
        } else if (error.equals(ErrorCode.ERR_NO_STREAM_NAME)) {
            report(BeginLiveConstant.ERR_NO_STREAM_NAME, error.getSvrRespCode(), error.getMsg());
        } else {
            // Any other error is classified by getTimeOutConstant, which may also set mSecondCode
            // before it is passed to report here.
            BeginLiveConstant beginLiveConstant = getTimeOutConstant(iMediaState);
            if (null != beginLiveConstant) {
                report(beginLiveConstant, mSecondCode);
            } else {
                L.error(TAG, "Start live fail:未开播");
            }
        }

        // Elapsed time here is measured from the last state change, not from startLive.
        L.info(TAG, " ------------- StartLiveFail , time = " + (tempTime - mStateTime) + "-------------");
    }


    /**
     * The overloads default the second code to 0 and the message to an empty string.
     */
    private void report(BeginLiveConstant beginLiveConstant) {
        report(beginLiveConstant, 0);
    }

    private void report(BeginLiveConstant value, int secondKey) {
        report(value, secondKey, "");
    }

    /**
     * Every report, success or failure, puts the tracker back to LAZY, which closes the attempt
     * for checkState.
     */
    private void report(BeginLiveConstant beginLiveConstant, int secondKey, String msg) {
        L.info(TAG, "report code = " + beginLiveConstant.code() + " secondCode = " + secondKey + " msg = " + msg);
        BeginLiveReporter.getInstance().reportBeginLive(beginLiveConstant.code(), secondKey, msg, isGameType, mGameId);
        mLiveState = LiveState.LAZY;
    }


    /**
     * Values -1, 0, 1 and 9 do not collide with the HuyaLiveState stages 3 to 8 stored in the same
     * field.
     */
    private static class LiveState {

        public static final int LAZY = -1;//未开始

        public static final int GET_CONFIG = 0;//请求config
        public static final int BEGIN_LIVE = 1;//请求开播
        public static final int BEGIN_LIVE_SUCCESS = 9;//开播成功

    }

    /**
     * getTimeOutConstant tests only for RTMP, so every other push type takes the non-RTMP branch
     * there; RTMP_FROM_HUYA is only distinguished in onStartLiveSuccess.
     */
    private static class PushType {
        public static final int HUYA = 0;
        public static final int RTMP = 1;
        public static final int RTMP_FROM_HUYA = 3;

    }

    private static class HuyaLiveState {
        public static final int HUYA_LIVE_STAGE_INIT = 3;
        public static final int HUYA_LIVE_STAGE_CONNECT_INIT = 4;
        public static final int HUYA_LIVE_STAGE_LINK_SEND = 5;
        public static final int HUYA_LIVE_STAGE_GET_VP = 6;
        public static final int HUYA_LIVE_STAGE_GET_STREAM = 7;
        public static final int HUYA_LIVE_STAGE_LIVE_READY = 8;
    }


    /**
     * Returns null when no attempt is running. Sets mSecondCode from the media state, or to 0 for
     * stage-based codes, and leaves it unchanged when a server failure is recorded.
     */
    public BeginLiveConstant getTimeOutConstant(IMediaState iMediaState) {
        if (!checkState()) {
            return null;
        }
        // A failure recorded by updateBeginFail wins even if the media state also reports a
        // failure.
        if (null != mBeginFail) {
            return mBeginFail;
        } else if (iMediaState.hasFailure()) {
            mSecondCode = iMediaState.getSecondCode();
            return iMediaState.getFailConstant();
        } else {
            mSecondCode = 0;
            // With no explicit failure, the code names the stage the attempt was stuck in: for
            // example, state 4 with RTMP push gives ERR_RTMP_CONNECT_TIME_OUT, and with any other
            // push type ERR_HUYA_VP_TIME_OUT.
            if (mLiveState == LiveState.GET_CONFIG) {
                return BeginLiveConstant.ERR_GET_CONFIG_FAIL;
            } else if (mLiveState == LiveState.BEGIN_LIVE) {
                return BeginLiveConstant.ERR_START_LIVE_TIMEOUT;
            } else if (mLiveState == 2) {
                return BeginLiveConstant.ERR_START_LIVE_TIMEOUT;
            } else if (mLiveState == HuyaLiveState.HUYA_LIVE_STAGE_INIT) {
                if (mPushType == PushType.RTMP) {
                    return BeginLiveConstant.ERR_RTMP_INIT_TIME_OUT;
                } else {
                    return BeginLiveConstant.ERR_HUYA_INIT_TIME_OUT;
                }
            } else if (mLiveState == HuyaLiveState.HUYA_LIVE_STAGE_CONNECT_INIT) {
                if (mPushType == PushType.RTMP) {
                    return BeginLiveConstant.ERR_RTMP_CONNECT_TIME_OUT;
                } else {
                    return BeginLiveConstant.ERR_HUYA_VP_TIME_OUT;
                }
            } else if (mLiveState == HuyaLiveState.HUYA_LIVE_STAGE_LINK_SEND) {
                return BeginLiveConstant.ERR_HUYA_LINK_TIME_OUT;
            } else if (mLiveState == HuyaLiveState.HUYA_LIVE_STAGE_GET_VP) {
                return BeginLiveConstant.ERR_HUYA_VP_TRY_TIME_OUT;
            } else if (mLiveState == HuyaLiveState.HUYA_LIVE_STAGE_GET_STREAM) {
                // The get-stream stage delegates to the media state; if that returns null,
                // onStartLiveFail logs instead of reporting, and the state is not reset to LAZY.
                return iMediaState.getStreamFailConstant();
            } else if (mLiveState == HuyaLiveState.HUYA_LIVE_STAGE_LIVE_READY) {
                if (mPushType == PushType.RTMP) {
                    return BeginLiveConstant.ERR_RTMP_PUSH_FAIL;
                } else {
                    return BeginLiveConstant.ERR_HUYA_PUSH_FAIL;
                }
            } else {
                // Any stage number without a mapping gives ERR_UNKNOW_FAIL.
                return BeginLiveConstant.ERR_UNKNOW_FAIL;
            }
        }
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
