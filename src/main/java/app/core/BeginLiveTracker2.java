/*
 * Tracks one begin-live attempt as a state number plus a timestamp and turns a failure into a
 * report. start() arms tracking at state 0, updateState moves it forward, setBeginFail records a
 * known failure, and finishFail builds the report and disarms tracking back to -1. While disarmed,
 * updateState and setBeginFail do nothing and buildFailResult returns null.
 */
package app.core;

import com.dallevex.live.tracker.TrackerLog;
import com.dallevex.live.tracker.base.ITracker;
import com.dallevex.live.tracker.constant.BeginLiveConstant;
import com.dallevex.live.tracker.constant.ErrorCode;

public class BeginLiveTracker2 implements ITracker {
    /**
     * Failure recorded by setBeginFail; when set, it wins over the state-based guess in
     * resolveFailConstant.
     */
    public BeginLiveConstant beginFail = null;
    public int failCount;
    // -1 means no begin-live flow is being tracked
    public int state = -1;
    /**
     * Time the current state was entered; updateState resets it, so logged durations are per
     * state, not since start.
     */
    public long startTime;

    public final boolean isStarted() {
        return state != -1;
    }

    public BeginLiveReport finishFail(ErrorCode errorCode) {
        // The report is built before state is cleared, because buildFailResult returns null once
        // tracking is off.
        BeginLiveReport report = buildFailResult(errorCode);
        state = -1;
        return report;
    }

    public final BeginLiveReport buildFailResult(ErrorCode errorCode) {
        if (!isStarted()) {
            TrackerLog.info("begin", "Start live fail:未开播");
            return null;
        }
        TrackerLog.info("begin", " ------------- StartLiveFail , time = " + (System.currentTimeMillis() - startTime) + "-------------");
        TrackerLog.info("begin", "onStartLiveFail " + errorCode.getCode() + ",msg:" + errorCode.getMsg() + ",updateState:" + state);
        // Specific error codes map one-to-one to report constants; the last three also carry the
        // server response code and message.
        if (errorCode.equals(ErrorCode.ERR_GET_CONFIG_FAIL)) {
            return BeginLiveReport.of(BeginLiveConstant.ERR_GET_CONFIG_FAIL);
        } else if (errorCode.equals(ErrorCode.ERR_LIVE_CONFIG_INVALID)) {
            return BeginLiveReport.of(BeginLiveConstant.ERR_LIVE_CONFIG_INVALID);
        } else if (errorCode.equals(ErrorCode.ERR_UID_INVALID)) {
            return BeginLiveReport.of(BeginLiveConstant.ERR_UID_INVALID);
        } else if (errorCode.equals(ErrorCode.ERR_TICKET_EMPTY)) {
            return BeginLiveReport.of(BeginLiveConstant.ERR_TICKET_EMPTY);
        } else if (errorCode.equals(ErrorCode.ERR_BEGIN_LIVE_FAIL)) {
            return BeginLiveReport.of(BeginLiveConstant.ERR_START_LIVE_FAIL, errorCode.getSvrRespCode(), errorCode.getMsg());
        } else if (errorCode.equals(ErrorCode.ERR_BEGIN_LIVE_TIMEOUT)) {
            return BeginLiveReport.of(BeginLiveConstant.ERR_START_LIVE_TIMEOUT, errorCode.getSvrRespCode(), errorCode.getMsg());
        } else if (errorCode.equals(ErrorCode.ERR_NO_STREAM_NAME)) {
            return BeginLiveReport.of(BeginLiveConstant.ERR_NO_STREAM_NAME, errorCode.getSvrRespCode(), errorCode.getMsg());
        } else {
            // Any other code falls back to the recorded failure or the current state; a null here
            // means the flow had reached state 2, which is logged as success.
            BeginLiveConstant fail = resolveFailConstant();
            if (fail != null) {
                return BeginLiveReport.of(fail, failCount);
            } else {
                TrackerLog.info("begin", "total timeout, beginlive is success");
                return null;
            }
        }
    }

    public final BeginLiveConstant resolveFailConstant() {
        BeginLiveConstant beginFail = this.beginFail;
        if (beginFail != null) {
            return beginFail;
        }
        // Without a recorded failure the count is zeroed, so a state-based report carries count 0.
        // For example, state 1 yields the start-live timeout constant with count 0, while state 5
        // yields the unknown-failure constant.
        this.failCount = 0;
        int i = state;
        if (i == 0) {
            return BeginLiveConstant.ERR_GET_CONFIG_FAIL;
        }
        if (i == 1) {
            return BeginLiveConstant.ERR_START_LIVE_TIMEOUT;
        }
        if (i != 2) {
            return BeginLiveConstant.ERR_UNKNOW_FAIL;
        }
        return null;
    }

    public void start() {
        this.beginFail = null;
        this.state = 0;
        this.startTime = System.currentTimeMillis();
    }

    public void setBeginFail(BeginLiveConstant beginFail, int failCount) {
        // Ignored while no flow is tracked; passing null clears a failure recorded earlier.
        if (isStarted()) {
            this.beginFail = beginFail;
            this.failCount = failCount;
            if (beginFail != null) {
                TrackerLog.info("begin", "Start live fail:" + beginFail.code() + ",msg:" + beginFail.msg());
            } else {
                TrackerLog.info("begin", "clear mBeginFail, mBeginFail == null");
            }
        }
    }

    public void updateState(int newState) {
        if (isStarted()) {
            long now = System.currentTimeMillis();
            TrackerLog.keyInfo("begin", "updateState from " + LiveStatusText.getLiveStatusText(this.state) + " to " + LiveStatusText.getLiveStatusText(newState) + ",use time:" + (now - this.startTime), "beginlive", newState);
            this.startTime = now;
            this.state = newState;
        }
    }
}
