/*
 * Tracks one push attempt, Huya or RTMP, as a numbered state and turns its outcome into a
 * BeginLiveReport. Callers drive it through the IPushTracker callbacks. onPushError picks the
 * protocol, clears old failure data and starts the per-attempt timer. Later callbacks move
 * pushState through updatePushState or store a failure through recordPushFail, and success or stop
 * cancels the timer. PushTimeTracker calls onPushTimeOut when an attempt runs too long, and
 * getPushResult reads the outcome and then resets pushState to -1.
 */
package com.dallevex.live.tracker.statetracker;

import com.dallevex.anchor.live.baseverify.verify.HYVerifyHelper;
import com.dallevex.live.tracker.TrackerLog;
import com.dallevex.live.tracker.base.PushTimeOutListener;
import com.dallevex.live.tracker.constant.BeginLiveConstant;
import com.dallevex.mint.common.apm.IPushTracker;

import java.lang.ref.WeakReference;

import app.core.BeginLiveReport;
import app.core.LiveStatusText;

public class PushStateTracker implements IPushTracker, PushTimeTracker.TrackerListener {
    //推流状态
    public int pushState = -1;
    //是否虎牙推流，否则为RTMP
    public boolean isHuyaPush = true;
    //用于追踪推流的失败原因
    public BeginLiveConstant pushFailReason;
    //推流失败时，用于追踪错误码
    public int pushFailCode;
    //是否虎牙认证成功
    public boolean hyVerified = false;
    //记录是否推流成功
    public boolean pushSucceeded;
    //记录是否正在推流中
    public boolean pushing;
    //推流回调
    public PushCallback pushCallback;
    /**
     * Public and starts null, so each read checks it before calling get().
     */
    public WeakReference<PushSuccessListener> successListenerRef;
    //推流类型 0:HUYA 1:RTMP
    public int pushType;
    // AEC type of the current push, as last set by the live page (0 = software AEC)
    public int aecType;

    public void setAecType(int aecType) {
        this.aecType = aecType;
    }
    //计时器，超时还未推流成功则认为推流超时
    public PushTimeTracker pushTimeTracker = new PushTimeTracker();
    //记录虎牙推流是否超时过
    public boolean hasTimedOut = false;
    //记录推流进度的时间
    public long stateChangeTime;
    //推流超时回调
    public WeakReference<PushTimeOutListener> timeOutListenerRef = new WeakReference<>(null);

    /**
     * Each expired attempt comes back through onPushTimeOut.
     */
    public PushStateTracker() {
        pushTimeTracker.setListener(this);
    }

    /**
     * Returns 0 for Huya, 1 for RTMP, or 3 for RTMP after a Huya timeout. Example: a Huya attempt
     * times out, onPushError(1) switches to RTMP, and success then reports 3.
     */
    public int getPushType() {
        int pushType;
        if (isHuyaPush) {
            pushType = 0;
            TrackerLog.info("Push", "getType HUYA PUSH SUCCESS ... ");

        } else {
            if (hasTimedOut) {
                pushType = 3;
            } else {
                pushType = 1;
            }
            TrackerLog.info("Push", "getType RTMP PUSH SUCCESS ... ");
        }
        return pushType;
    }

    /**
     * An explicitly recorded failure wins and keeps its code. Otherwise pushFailCode is zeroed and
     * the failure is inferred from the state the attempt stopped in, with the field pushType
     * choosing between RTMP and Huya constants. State 7 gives null (no failure), and -1 or any
     * unmapped state gives ERR_UNKNOW_FAIL. Example: stuck at 4 on RTMP gives
     * ERR_RTMP_CONNECT_TIME_OUT with code 0.
     */
    public BeginLiveConstant getPushFailReason() {
        if (pushFailReason != null) {
            return pushFailReason;
        }
        pushFailCode = 0;
        if (pushState == 3) {
            if (pushType == 1) {
                return BeginLiveConstant.ERR_RTMP_INIT_TIME_OUT;
            } else {
                return BeginLiveConstant.ERR_HUYA_INIT_TIME_OUT;
            }
        }
        if (pushState == 4) {
            if (pushType == 1) {
                return BeginLiveConstant.ERR_RTMP_CONNECT_TIME_OUT;
            } else {
                return BeginLiveConstant.ERR_HUYA_VP_TIME_OUT;
            }
        }
        if (pushState == 5) {
            return BeginLiveConstant.ERR_HUYA_LINK_TIME_OUT;
        }
        if (pushState == 6) {
            return BeginLiveConstant.ERR_HUYA_VP_TRY_TIME_OUT;
        }
        if (pushState == 7) {
            return null;
        }
        if (pushState == 8) {
            if (pushType == 1) {
                return BeginLiveConstant.ERR_RTMP_PUSH_FAIL;
            } else {
                return BeginLiveConstant.ERR_HUYA_PUSH_FAIL;
            }
        }
        return BeginLiveConstant.ERR_UNKNOW_FAIL;
    }

    public boolean isPushSucceeded() {
        return pushSucceeded;
    }

    public boolean isPushing() {
        return pushing;
    }

    public void setPushCallback(final PushCallback callback) {
        this.pushCallback = callback;
    }

    /**
     * A null listener clears the existing reference in place, so the field never becomes null.
     */
    public void setPushTimeOutListener(PushTimeOutListener listener) {
        TrackerLog.info("Push", "setPushTimeOutListener...");
        if (null == listener) {
            timeOutListenerRef.clear();
        } else {
            timeOutListenerRef = new WeakReference<>(listener);
        }
    }

    /**
     * Takes effect at the next startTiming. A timeout that is already posted keeps its delay.
     */
    public void setPushTimeOutMillis(final long timeOutMillis) {
        pushTimeTracker.setTimeOutMillis(timeOutMillis);
    }

    /**
     * Snapshots the global verification flag at connect time for getPushResult. On RTMP,
     * hyVerified keeps its earlier value.
     */
    @Override
    public void onPushStart() {
        if (isHuyaPush) {
            hyVerified = HYVerifyHelper.verifySuccess;
            TrackerLog.keyInfo("Push", "startPushConnect is huyaPush,mHyVerify is " + hyVerified, "PUSH", 4);
        } else {
            TrackerLog.info("Push", "startPushConnect is rtmp");
        }
        updatePushState(4);
    }

    /**
     * Begins a new attempt: resId 0 selects Huya, any other value selects RTMP. stateChangeTime is
     * set before updatePushState(3), so the logged time for entering state 3 is about zero.
     */
    @Override
    public void onPushError(int resId) {
        stateChangeTime = System.currentTimeMillis();
        pushFailReason = null;
        pushFailCode = 0;
        if (0 == resId) {
            isHuyaPush = true;
            hasTimedOut = false;
            pushType = 0;
            TrackerLog.info("Push", "******startHuyaPush******");
        } else {
            isHuyaPush = false;
            pushType = 1;
            TrackerLog.info("Push", "******startRtmpPush******");
        }
        if (pushCallback != null) {
            pushCallback.onPushStart(pushType);
        }
        updatePushState(3);
        // Replaces any pending timeout and counts one more try.
        pushTimeTracker.startTiming(pushType);
        pushing = true;
    }

    /**
     * On false, records the push-fail constant for the current protocol, with code 0.
     */
    @Override
    public void onPushState(boolean result, int pushType) {
        if (result) {
            onPushSucceeded();
        } else {
            if (isHuyaPush) {
                recordPushFail(BeginLiveConstant.ERR_HUYA_PUSH_FAIL, 0);
                TrackerLog.info("Push", "HUYA PUSH Fail... ");
            } else {
                recordPushFail(BeginLiveConstant.ERR_RTMP_PUSH_FAIL, 0);
                TrackerLog.info("Push", "RTMP PUSH Fail... ");
            }
        }
    }

    @Override
    public void onPushConnected(boolean success) {
        TrackerLog.info("Push", "onSetVpListResult " + (success ? "success" : "fail"));
        if (success) {
            updatePushState(5);
        } else {
            updatePushState(6);
        }
    }

    /**
     * Cancelling means no onPushTimeOut follows a stop. pushState and any recorded failure stay
     * for getPushResult.
     */
    @Override
    public void onPushStop() {
        pushSucceeded = false;
        pushing = false;
        TrackerLog.info("Push", (isHuyaPush ? "HUYA" : "RTMP") + " stopPush... ");
        pushTimeTracker.cancelTiming();
    }

    /**
     * Success reaches state 7, which means no failure. A failure records its error code, which
     * then takes precedence over the state.
     */
    @Override
    public void onPushRetry(boolean success, int errorCode) {
        TrackerLog.info("Push", "onConnectResult:" + success + ",code:" + errorCode + ",isHuya:" + isHuyaPush);
        if (success) {
            updatePushState(7);
        } else {
            if (isHuyaPush) {
                recordPushFail(BeginLiveConstant.ERR_HUYA_BREAK, errorCode);
            } else {
                recordPushFail(BeginLiveConstant.ERR_RTMP_CONNECT_FAIL, errorCode);
            }
        }
    }

    @Override
    public void onPushSuccess() {
        if (pushCallback != null) {
            pushCallback.onVideoSend();
        }
        TrackerLog.info("Push", "onVideoSend: ");
    }


    /**
     * A PushCallback whose isTimeOutHandled is true takes the timeout. Otherwise the listeners are
     * told the whole push failed. hasTimedOut is set after these calls, so they still see its old
     * value.
     */
    @Override
    public void onPushTimeOut(int pushType) {
        pushing = false;
        if (pushCallback != null && pushCallback.isTimeOutHandled()) {
            TrackerLog.info("Push", "onPushTimeOut onPushTimeOut：" + pushType);
            pushCallback.onPushTimeOut(pushType);
        } else {
            TrackerLog.info("Push", "onPushTimeOut deliverTotalPushTimeOut：" + pushType);
            deliverTotalPushTimeOut();
        }
        if (isHuyaPush) {
            hasTimedOut = true;
        }
    }

    /**
     * pushFailReason is not cleared here. A recorded failure is returned again on a second call,
     * while an inferred one turns into ERR_UNKNOW_FAIL once pushState is -1.
     */
    public BeginLiveReport getPushResult() {
        // A Huya push that got past state 3 unverified is reported with code -1000, ahead of any
        // recorded failure.
        if (isHuyaPush && !hyVerified && (pushState > 3)) {
            pushState = -1;
            TrackerLog.info("Push", "getFail：Huya推流，推流前未鉴权成功");
            return BeginLiveReport.of(BeginLiveConstant.ERR_HUYA_INIT_TIME_OUT, -1000, "鉴权未完成，请稍候重试");
        }
        BeginLiveConstant pushFail = getPushFailReason();
        pushState = -1;
        return pushFail != null ? BeginLiveReport.of(pushFail, pushFailCode) : null;
    }

    /**
     * Passing null clears the failure, so getPushFailReason infers it from pushState again.
     */
    public final void recordPushFail(final BeginLiveConstant pushFail, int code) {
        pushFailReason = pushFail;
        pushFailCode = code;
        if (pushFail != null) {
            TrackerLog.info("Push", "push fail:" + pushFail.code() + ",msg:" + pushFail.msg());
        } else {
            TrackerLog.info("Push", "clear pushFail, pushFail == null");
        }
    }

    public void notifyTimeOutListener(int pushType) {
        PushTimeOutListener pushTimeOutListener = timeOutListenerRef.get();
        if (null != pushTimeOutListener) {
            pushTimeOutListener.onPushTimeOut(pushType);
        }
    }

    /**
     * Either listener is skipped if it was never set or has been garbage-collected.
     */
    public void deliverTotalPushTimeOut() {
        PushTimeOutListener listener = timeOutListenerRef.get();
        if (null != listener) {
            TrackerLog.info("Push", "deliverTotalPushTimeOut onPushTimeOut..");
            listener.onPushTimeOutFinish();
        }
        if (successListenerRef != null) {
            PushSuccessListener pushSuccessListener = successListenerRef.get();
            if (pushSuccessListener != null) {
                TrackerLog.info("Push", "deliverTotalPushTimeOut onPushFail..");
                pushSuccessListener.onPushFailed();
            }
        }
    }

    public final void updatePushState(int newPushState) {
        long currentTime = System.currentTimeMillis();
        TrackerLog.keyInfo("Push", "updatePushState from " + LiveStatusText.getLiveStatusText(pushState) + " to " + LiveStatusText.getLiveStatusText(newPushState) + ",use time:" + (currentTime - stateChangeTime), "PUSH", newPushState);
        pushState = newPushState;
        stateChangeTime = currentTime;
    }

    /**
     * getPushType runs before anything is reset, so earlier timeouts still count. resetTryCount
     * also cancels the pending timeout, and the last log names type 3 as RTMP.
     */
    public final void onPushSucceeded() {
        int pushType = getPushType();
        pushSucceeded = true;
        pushing = false;
        pushTimeTracker.resetTryCount();
        if (pushCallback != null) {
            pushCallback.onPushSucceeded(pushType);
        }
        if (successListenerRef != null) {
            PushSuccessListener pushSuccessListener = successListenerRef.get();
            if (pushSuccessListener != null) {
                pushSuccessListener.onPushSucceeded();
            }
        }
        TrackerLog.info("Push", (pushType == 0 ? "HUYA" : "RTMP") + " PUSH SUCCESS ... ");
    }

    public interface PushSuccessListener {
        void onPushSucceeded();

        void onPushFailed();
    }

    /**
     * Held strongly. isTimeOutHandled decides whether a timeout comes here or goes to
     * deliverTotalPushTimeOut.
     */
    public interface PushCallback {
        void onPushTimeOut(int pushType);

        void onPushStart(int pushType);

        void onPushSucceeded(int pushType);

        void onVideoSend();

        boolean isTimeOutHandled();
    }
}
