/*
 * A process-wide singleton that times one live-stream start attempt and decides whether it ends in
 * success, timeout or failure. startLive starts the TimeTracker and resets the per-attempt flags.
 * The first push success seen while beginLiveActive is set stops the timer, records a
 * BeginLiveReport and tells the LiveTrackerListener. onBeginLiveSuccess can also trigger this when
 * the push finished earlier. A begin-live timeout that fires during a push is held through
 * waitingForPush until onPushTimeOut, while reportBeginLiveFail and stopLive end the attempt from
 * outside.
 */
package app.core;

import android.os.SystemClock;
import android.text.TextUtils;

import com.duowan.auk.util.L;
import com.dallevex.live.tracker.ComnTracker;
import com.dallevex.live.tracker.TrackerLog;
import com.dallevex.live.tracker.base.ILiveStartTracker;
import com.dallevex.live.tracker.base.LiveTrackerListener;
import com.dallevex.live.tracker.constant.BeginLiveConstant;
import com.dallevex.live.tracker.constant.ErrorCode;
import com.dallevex.live.tracker.statetracker.PushStateTracker;
import com.dallevex.live.tracker.statetracker.TimeTracker;

import java.util.Locale;

public class BeginLiveTracker extends ComnTracker implements ILiveStartTracker, TimeTracker.TrackerListener, PushStateTracker.PushCallback {

    /**
     * Set on every startLive and cleared only by stopLive; it gates reportBeginLiveFail and
     * onStartLiveSuccess and is the answer to isTimeOutHandled.
     */
    public boolean startingLive;
    /**
     * True when the begin-live timer expired while a push was still running, so the timeout is
     * reported later from onPushTimeOut rather than at once.
     */
    public boolean waitingForPush;
    public LiveTrackerListener liveTrackerListener;
    public BeginLiveReport beginLiveResult;
    /**
     * Makes handlePushSuccess report success and call onLivePushFinish at most once per attempt;
     * only a fresh startLive resets it.
     */
    public boolean startLiveSucceeded = false;
    public TimeTracker timeTracker;
    public PushStateTracker pushTracker;
    /**
     * Set at onPushStart; pushDuration is measured from it when a push succeeds or times out.
     */
    public long pushStartTime = 0L;
    public long pushDuration = 0;
    public long startLiveTime;
    public BeginLiveTracker2 beginLiveState = new BeginLiveTracker2();
    /**
     * True from a fresh startLive until success, timeout, failure report or stopLive; while it is
     * true, further startLive calls do not restart the timer.
     */
    public boolean beginLiveActive;

    public static class SingletonHolder {
        public static final BeginLiveTracker INSTANCE = new BeginLiveTracker();

        public static BeginLiveTracker getInstance() {
            return INSTANCE;
        }
    }

    public static BeginLiveTracker getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Registers this instance with both sub-trackers, so timer expiry arrives as
     * onLiveStartTimeOut and push events arrive through the PushCallback methods.
     */
    public BeginLiveTracker() {
        timeTracker = new TimeTracker();
        timeTracker.setListener(this);
        pushTracker = new PushStateTracker();
        pushTracker.setPushCallback(this);
    }

    public long getPushDuration() {
        return pushDuration;
    }

    public PushStateTracker getPushTracker() {
        return pushTracker;
    }

    public long getStartLiveTime() {
        return startLiveTime;
    }

    public BeginLiveReport getBeginLiveResult() {
        return beginLiveResult;
    }

    /**
     * A null report is never a success, and any count of zero or below is.
     */
    public boolean isSuccessResult(BeginLiveReport result) {
        return result != null && result.count <= 0;
    }

    /**
     * Uses result.detail when present, so result must not be null. Otherwise, for a report with
     * count <= 0 and a non-empty message, it appends a hint chosen by count: -1000, -1001, -1002
     * and -1003 each add their own suffix, and any other count leaves the message as is. Every
     * remaining case falls back to "msg(code)" from errorCode.
     */
    public String getErrorMessage(BeginLiveReport result, ErrorCode errorCode) {
        String message = result.detail;
        if (TextUtils.isEmpty(message)) {
            if (isSuccessResult(result)) {
                if (!TextUtils.isEmpty(result.message)) {
                    message = result.message;
                    int count = result.count;
                    if (count == -1001) {
                        message = message + ",请重启APP";
                    } else if (count == -1002) {
                        message = message + ",请重启手机后再重新开播";
                    } else if (count == -1003) {
                        message = message + ",请查看相关权限设置";
                    } else if (count == -1000) {
                        message = message + ",请重新开播";
                    }
                }
                // Still empty only when result.message was empty, so the errorCode fallback
                // applies here too.
                if (TextUtils.isEmpty(message)) {
                    message = String.format(Locale.US, "%s(%d)", errorCode.getMsg(), errorCode.getCode());
                }
            } else {
                message = String.format(Locale.US, "%s(%d)", errorCode.getMsg(), errorCode.getCode());
            }
        }
        return message;
    }

    public void updateTimeouts(long beginLiveTimeOut, long pushTimeOut) {
        timeTracker.setTimeOutMillis(beginLiveTimeOut);
        pushTracker.setPushTimeOutMillis(pushTimeOut);
    }


    @Override
    public void onVideoSend() {
    }


    //内部回调
    @Override
    public void onLiveStartTimeOut(long timeOutMillis) {
        // While a push is running, the timeout is deferred: onPushTimeOut reports it later, or
        // handlePushSuccess clears waitingForPush if the push succeeds first.
        if (pushTracker.isPushing()) {
            waitingForPush = true;
            TrackerLog.info("TimeTracker", "beginLiveTimeOut,pushing,wait... ");
        } else {
            notifyLiveStartTimeOut(timeOutMillis);
        }
    }

    /**
     * Clears beginLiveActive before notifying, so a push success arriving afterwards is only
     * logged. The listener is read into a local before its null check.
     */
    public final void notifyLiveStartTimeOut(long timeOutMillis) {
        TrackerLog.keyInfo("Tracker", "-------------onLiveStartTimeOut-------------", "Tracker", -1);
        pushTracker.deliverTotalPushTimeOut();
        LiveTrackerListener listener = liveTrackerListener;
        beginLiveActive = false;
        if (listener != null) {
            listener.onLiveStartTimeOut(timeOutMillis);
        }
    }

    //push回调
    @Override
    public void onPushTimeOut(int pushType) {
        pushDuration = SystemClock.elapsedRealtime() - pushStartTime;
        // A pending deferred timeout is completed here, reporting the timer's elapsed time; in
        // every other case the push tracker notifies its own timeout listener.
        if (beginLiveActive) {
            if (waitingForPush) {
                waitingForPush = false;
                notifyLiveStartTimeOut(timeTracker.getElapsedTime());
            } else {
                pushTracker.notifyTimeOutListener(pushType);
            }
        } else {
            pushTracker.notifyTimeOutListener(pushType);
        }

    }

    @Override
    public void onPushStart(int pushType) {
        pushStartTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onPushSucceeded(int pushType) {
        pushDuration = SystemClock.elapsedRealtime() - pushStartTime;
        // A push success ends the attempt only while beginLiveActive is set; after a timeout, a
        // failure report or stopLive it is just logged.
        if (beginLiveActive) {
            handlePushSuccess(pushType);
        } else {
            TrackerLog.info("Tracker", "onPushSuccess but not beginlive");
        }
    }

    @Override
    public boolean isTimeOutHandled() {
        return startingLive;
    }

    /**
     * Clears any recorded stage failure and moves the begin-live state to 2. This covers the order
     * where the push already succeeded; the startLiveSucceeded guard in handlePushSuccess prevents
     * a second report.
     */
    public void onBeginLiveSuccess() {
        TrackerLog.info("Tracker", "beginLiveSuccess...");
        beginLiveState.setBeginFail(null, 0);
        beginLiveState.updateState(2);
        //推流完成了，直接成功
        if (pushTracker.isPushSucceeded()) {
            TrackerLog.info("Tracker", "already push success");
            handlePushSuccess(pushTracker.getPushType());
        }
    }


    /**
     * 首次推流成功时记录开播成功并通知监听者
     */
    public final void handlePushSuccess(int pushType) {
        // Stopping the timer and clearing both flags on every call means a later onPushTimeOut
        // takes the non-deferred branch instead of reporting a begin-live timeout.
        timeTracker.stopTiming();
        beginLiveActive = false;
        waitingForPush = false;
        if (!startLiveSucceeded) {
            TrackerLog.info("Tracker", "********FIRST onPushSuccess,onStartLiveSuccess,type->" + pushType + "*********");
            startLiveSucceeded = true;
            onStartLiveSuccess(pushType);
            LiveTrackerListener listener = liveTrackerListener;
            if (listener != null) {
                listener.onLivePushFinish();
            }
        } else {
            TrackerLog.info("Tracker", "totalStartSuccess but have started success");
        }
    }

    /**
     * The recorded state and number are what finishFail can later turn into the failure report.
     */
    public void reportBeginLiveState(BeginLiveConstant state, int num) {
        beginLiveState.setBeginFail(state, num);
    }

    /**
     * Returns null if the attempt already succeeded or startLive was never called. Otherwise it
     * ends the attempt and takes the first non-null report from the begin-live state, the push
     * tracker, getMediaFail and finally the unknown-failure constant, so this path never returns
     * null.
     */
    public BeginLiveReport reportBeginLiveFail(ErrorCode errorCode) {
        if (startLiveSucceeded) {
            L.error("Tracker", "report fail: start live is success,do not report start");
            return null;
        }
        if (!startingLive) {
            L.error("Tracker", "report fail: Haven't started live yet");
            return null;
        }
        beginLiveActive = false;
        timeTracker.stopTiming();
        beginLiveResult = beginLiveState.finishFail(errorCode);
        if (beginLiveResult == null) {
            TrackerLog.info("Tracker", "beginLiveFail: BeginLive is success");
            beginLiveResult = pushTracker.getPushResult();
        }
        if (beginLiveResult == null) {
            TrackerLog.info("Tracker", "beginLiveFail: push is connent success");
            beginLiveResult = getMediaFail();
        }
        if (beginLiveResult == null) {
            TrackerLog.info("Tracker", "beginLiveFail: all sub-process success but failed");
            beginLiveResult = BeginLiveReport.of(BeginLiveConstant.ERR_UNKNOW_FAIL);
        }
        return beginLiveResult;
    }

    public void onStartLiveSuccess(int pushType) {
        if (!startingLive) {
            TrackerLog.info("Tracker", "onStartLiveSuccess: but is not starting live");
            return;
        }
        BeginLiveConstant result;
        long beginDuration = SystemClock.elapsedRealtime() - startLiveTime;
        int count = 0;
        // Push type 3 has its own constant whatever the duration. Other types are bucketed by time
        // since startLive: under 5000 ms, under 10000 ms, or longer, so 7200 ms gives
        // SUCCESS_TEN_S. count becomes 1 for any push type other than 0 and 3.
        if (pushType == 3) {
            result = BeginLiveConstant.SUCCESS_HUYA_TO_RTMP;
        } else {
            result = beginDuration < 5000 ? BeginLiveConstant.SUCCESS : (beginDuration < 10000 ? BeginLiveConstant.SUCCESS_TEN_S : BeginLiveConstant.SUCCESS_MINUTE);
            if (pushType != 0) {
                count = 1;
            }
        }
        beginLiveResult = BeginLiveReport.of(result, count);
        TrackerLog.keyInfo("Tracker", " ------------- StartLiveSuccess , time = " + beginDuration + "-------------", "Tracker", result.code());
    }

    public void setLiveTrackerListener(LiveTrackerListener liveTrackerListener) {
        TrackerLog.info("Tracker", "setLiveTrackerListener...");
        this.liveTrackerListener = liveTrackerListener;
    }

    /**
     * Only the first call of an attempt resets the flags, starts the begin-live state and timer
     * and records startLiveTime; repeat calls only set startingLive.
     */
    public void startLive(boolean needProcess, int liveReportType) {
        startingLive = true;
        if (!beginLiveActive) {
            TrackerLog.keyInfo("Tracker", "-------------startLive-------------", "Tracker", 0);
            startLiveSucceeded = false;
            waitingForPush = false;
            beginLiveActive = Boolean.TRUE;
            beginLiveState.start();
            timeTracker.startTiming();// begin live timeout
            startLiveTime = SystemClock.elapsedRealtime();
        } else {
            TrackerLog.info("Tracker", "startLive but not the first startLive");
        }
    }

    /**
     * Moves the begin-live state to 1; onBeginLiveSuccess later moves it to 2.
     */
    public void startBeginLive() {
        TrackerLog.info("Tracker", "startBeginLive...");
        beginLiveState.updateState(1);
    }


    /**
     * Dropping the listener means a later timeout or push success reaches no listener, and with
     * beginLiveActive false a push success is only logged.
     */
    public void stopLive() {
        TrackerLog.info("Tracker", "-------------stop...");
        startingLive = false;
        liveTrackerListener = null;
        timeTracker.stopTiming();
        beginLiveActive = Boolean.FALSE;
    }
}
