/*
 * Follows one push attempt through start, connect, server list setup and success or failure, and
 * maps where it stopped to a start-live error. startPush arms a PushTimeTracker whose expiry
 * returns through onPushTimeOut. That either hands the timeout to the PushCallback as retryable or
 * notifies weakly held listeners of a final timeout. A failure recorded by setPushFail outranks
 * the state-based guess in resolvePushErrorConstant, and rtmpRetry links attempts so a timeout
 * during type 0 makes a later non-zero push report type 3.
 */
package com.dallevex.ciku.apm.tracker.statetracker;

import com.duowan.auk.util.L;
import com.dallevex.ciku.apm.constant.BeginLiveConstant;
import com.dallevex.ciku.apm.tracker.base.IPushTracker;
import com.dallevex.ciku.apm.tracker.base.PushTimeOutListener;

import java.lang.ref.WeakReference;

import ryxq.StartLiveError;

public class PushStateTracker implements IPushTracker, PushTimeTracker.TrackerListener {
    private static final String TAG = "LiveTracker.Push";

    //已停止状态
    public static final int NULL = -1;
    //推流准备中
    public static final int STOP = 3;
    //连接主播CDN
    public static final int CONN_MAIN_ING = 4;
    //设置VP列表成功
    public static final int SET_VP_LIST_SUCCESS = 5;
    //设置VP列表失败
    public static final int SET_VP_LIST_FAIL = 6;
    //第一次推流 成功后
    public static final int FIRST_SUCCESS = 7;

    /**
     * Starts at NULL, which resolvePushErrorConstant reports as an unknown failure; getPushError
     * also sets it back to NULL after reading it.
     */
    public int pushState = -1;
    public BeginLiveConstant pushFail;
    public int pushFailCode;
    /**
     * Time of the last push start or state change; updatePushState logs the gap since this time
     * and then moves it forward.
     */
    public long startTime;
    public boolean pushing;
    public boolean pushSuccess;

    public PushTimeTracker timeTracker;
    /**
     * Starts as a reference to null so the notify methods can call get() without a null check;
     * successListener has no such default and is checked for null.
     */
    public WeakReference<PushTimeOutListener> timeOutListener = new WeakReference<>(null);

    public PushCallback callback;
    public WeakReference<PushSuccessListener> successListener;

    // 默认是huya推流，无重试状态
    public boolean isHuya = true;
    /**
     * Type used for error lookup: startPush only ever sets 0 or 1, while getPushType computes a
     * separate value that can also be 3.
     */
    public int pushType;
    /**
     * Set by any timeout while type 0 is active and cleared only by startPush(0), so it carries
     * over into a following non-zero push.
     */
    public boolean rtmpRetry = false;


    /**
     * 标记推流成功 流程
     */
    public final void handlePushSuccess() {
        // The type is computed before the flags change; timeTracker.reset then cancels the timer
        // and zeroes its try count, so the next attempt counts from one.
        int pushType = getPushType();
        pushSuccess = true;
        pushing = false;

        timeTracker.reset();
        if (callback != null) {
            callback.onPushSuccess(pushType);
        }
        if (successListener != null) {
            PushSuccessListener pushListener = successListener.get();
            if (pushListener != null) {
                pushListener.onPushSuccess();
            }
        }
        // Any type other than 0, including 3, is logged as RTMP.
        L.info(TAG, (pushType == 0 ? "HUYA" : "RTMP") + " PUSH SUCCESS ... ");
    }

    public PushStateTracker() {
        // The tracker registers itself so that timer expiry reaches onPushTimeOut.
        timeTracker = new PushTimeTracker();
        timeTracker.setListener(this);
    }

    /**
     * Called by PushTimeTracker when a timed attempt expires. If the callback can retry, only the
     * callback hears of it; otherwise both weak listeners get the final timeout. Example:
     * startPush(0) times out with retry allowed, rtmpRetry becomes true, and a later startPush(1)
     * that succeeds reports type 3.
     */
    @Override
    public void onPushTimeOut(int pushType) {
        L.info(TAG, "onPushTimeOut pushType：" + pushType);
        pushing = false;

        if (callback != null && callback.canRetry()) {
            callback.onPushTryTimeOut(pushType);
        } else {
            // 首次推流超时或者二次推流超时
            notifyPushTimeOut();
        }

        if (isHuya) {
            rtmpRetry = true;
        }
    }

    /**
     * Forwards a retryable timeout to the weak listener, doing nothing once that listener has been
     * collected.
     */
    public void notifyPushTryTimeOut(int pushType) {
        PushTimeOutListener listener = timeOutListener.get();
        if (listener != null) {
            listener.onPushTryTimeOut(pushType);
        }
    }

    /**
     * The final timeout goes to both listener kinds, each skipped if absent or collected.
     */
    public void notifyPushTimeOut() {
        PushTimeOutListener listener = timeOutListener.get();
        if (listener != null) {
            listener.onPushTimeOut();
        }
        if (successListener != null) {
            PushSuccessListener pushListener = successListener.get();
            if (pushListener != null) {
                pushListener.onPushTimeOut();
            }
        }
    }

    /**
     * 获取推流错误信息
     *
     * @return Error 构造实例
     */
    public StartLiveError getPushError() {
        // The result is null only when the state is FIRST_SUCCESS and no failure is recorded;
        // reading also moves the state to NULL, so a second call without a recorded failure yields
        // the unknown failure.
        BeginLiveConstant timeOutConstant = resolvePushErrorConstant();
        //获取了推流状态信息
        pushState = PushStateTracker.NULL;
        // pushFailCode is read after the lookup, so it is 0 unless a failure was recorded.
        return timeOutConstant != null ? StartLiveError.create(timeOutConstant, pushFailCode) : null;
    }

    /**
     * 获取推流错误常量
     *
     * @return 推流错误构造实例
     */
    public BeginLiveConstant resolvePushErrorConstant() {
        // A recorded failure wins and keeps its code; otherwise the code is cleared and the error
        // is inferred from state and pushType, where only 1 selects the RTMP variants.
        if (pushFail != null) {
            return pushFail;
        }
        pushFailCode = 0;
        switch (pushState) {
            case PushStateTracker.STOP:
                if (pushType == 1) {
                    return BeginLiveConstant.ERR_RTMP_INIT_TIME_OUT;
                } else {
                    return BeginLiveConstant.ERR_HUYA_INIT_TIME_OUT;
                }
            case PushStateTracker.CONN_MAIN_ING:
                if (pushType == 1) {
                    return BeginLiveConstant.ERR_RTMP_CONNECT_TIME_OUT;
                } else {
                    return BeginLiveConstant.ERR_HUYA_VP_TIME_OUT;
                }
            case PushStateTracker.FIRST_SUCCESS:
                return null;
            // State 8 has no named constant here; it maps to the push failure of the current type.
            case 8:
                if (pushType == 1) {
                    return BeginLiveConstant.ERR_RTMP_PUSH_FAIL;
                } else {
                    return BeginLiveConstant.ERR_HUYA_PUSH_FAIL;
                }

            // A failed server list setup counts as a retry timeout, while a successful one that
            // then stalls counts as a link timeout.
            case PushStateTracker.SET_VP_LIST_FAIL:
                return BeginLiveConstant.ERR_HUYA_VP_TRY_TIME_OUT;
            case PushStateTracker.SET_VP_LIST_SUCCESS:
                return BeginLiveConstant.ERR_HUYA_LINK_TIME_OUT;
            default:
                return BeginLiveConstant.ERR_UNKNOW_FAIL;
        }
    }

    /**
     * 推流类型
     *
     * @return 推流类型
     */
    public int getPushType() {
        // Example: type 0 active gives 0; otherwise the result is 3 when rtmpRetry is set, else 1.
        int type;
        //第一次推流 成功后
        if (isHuya) {
            L.info(TAG, "getType HUYA PUSH SUCCESS ... ");
            type = 0;
        } else {
            L.info(TAG, "getType RTMP PUSH SUCCESS ... ");
            if (rtmpRetry) {
                type = 3;
            } else {
                type = 1;
            }
        }
        return type;
    }

    /**
     * The value is only stored in the timer and takes effect at the next startPush, because the
     * delay is read when the timeout is posted.
     */
    public void setPushTimeOut(long timeOutMillis) {
        timeTracker.setTimeOutMillis(timeOutMillis);

    }

    public boolean isPushSuccess() {
        return pushSuccess;
    }

    public boolean isPushing() {
        return pushing;
    }

    /**
     * Success only advances the state; failure records an error that then outranks any state, with
     * the variant chosen by the active push.
     */
    public void onConnectResult(boolean success, int errorCode) {
        L.info(TAG, "onConnectResult:" + success + ",code:" + errorCode + ",isHuya:" + isHuya);
        if (success) {
            updatePushState(FIRST_SUCCESS);
        } else {
            if (isHuya) {
                setPushFail(BeginLiveConstant.ERR_HUYA_BREAK, errorCode);
            } else {
                setPushFail(BeginLiveConstant.ERR_RTMP_CONNECT_FAIL, errorCode);
            }
        }
    }

    /**
     * Failure records the error but leaves pushing set and the timer running, so a later timeout
     * can still fire.
     */
    public void onPushResult(boolean success, int code) {
        if (success) {
            handlePushSuccess();
        } else if (isHuya) {
            setPushFail(BeginLiveConstant.ERR_HUYA_PUSH_FAIL, code);
            L.error(TAG, "HUYA PUSH Fail... ");
        } else {
            setPushFail(BeginLiveConstant.ERR_RTMP_PUSH_FAIL, code);
            L.error(TAG, "RTMP PUSH Fail... ");
        }
    }

    /**
     * 所有CDN初始化完毕
     *
     * @param success 设置成功
     */
    public void onSetVpListResult(boolean success) {
        // Either outcome only changes the state and records no failure, so
        // resolvePushErrorConstant decides later from that state.
        L.info(TAG, "onSetVpListResult " + (success ? "success" : "fail"));
        if (success) {
            updatePushState(SET_VP_LIST_SUCCESS);
        } else {
            updatePushState(SET_VP_LIST_FAIL);
        }
    }

    /**
     * 首次数据发送
     */
    public void onVideoSend() {
        // Only forwards to the callback; the push state is not changed here.
        if (callback != null) {
            callback.onFirstVideoSend();
        }
        L.info(TAG, "onVideoSend: ");
    }

    public void setPushCallback(PushCallback pushCallback) {
        callback = pushCallback;
    }

    /**
     * 开始推流
     */
    public void startPush(int startPushType) {
        // Clears any earlier failure so the new attempt starts with state-based error lookup; any
        // non-zero startPushType is treated as type 1.
        startTime = System.currentTimeMillis();
        pushFail = null;
        pushFailCode = 0;
        if (startPushType == 0) {
            isHuya = true;
            rtmpRetry = false;
            pushType = 0;
            L.info(TAG, "******startHuyaPush******");
        } else {
            isHuya = false;
            pushType = 1;
            L.info(TAG, "******startRtmpPush******");
        }

        // The callback hears of the start before the state becomes STOP and before the timer is
        // armed.
        if (callback != null) {
            callback.onPushStart(pushType);
        }
        // 推流开始 等于初始化成功
        updatePushState(PushStateTracker.STOP);
        // Each call increments the timer's try count and restarts its window.
        timeTracker.startTiming(pushType);
        pushing = true;
    }

    /**
     * 开始连接
     */
    public void startPushConnect() {
        L.info(TAG, "startPushConnect is huyaPush:" + isHuya);
        updatePushState(PushStateTracker.CONN_MAIN_ING);
    }

    /**
     * 停止推流
     */
    public void stopPush() {
        // Cancels the timer but, unlike the success path, leaves its try count and any recorded
        // failure in place.
        pushSuccess = false;
        pushing = false;
        L.info(TAG, (isHuya ? "HUYA" : "RTMP") + " stopPush... ");
        timeTracker.stopTiming();
    }


    /**
     * 设置推流失败基础信息
     *
     * @param pushFail     推流错误类型
     * @param pushFailCode 第二错误码
     */
    public final void setPushFail(BeginLiveConstant pushFail, int pushFailCode) {
        // Passing null clears the failure, so lookup falls back to the state.
        this.pushFail = pushFail;
        this.pushFailCode = pushFailCode;
        if (this.pushFail != null) {
            L.error(TAG, "push fail:" + this.pushFail.code() + ",msg:" + this.pushFail.msg());
        } else {
            L.info(TAG, "clear pushFail, pushFail == null");
        }
    }

    /**
     * Logs the time spent in the previous state, then restarts that clock. Example: startPush at t
     * and startPushConnect at t+200 logs 200 for the STOP state.
     */
    public final void updatePushState(int newState) {
        long now = System.currentTimeMillis();
        L.info(TAG, "updatePushState from " + pushState + " to " + newState + ",use time:" + (now - startTime));
        pushState = newState;
        startTime = now;
    }


    /**
     * Weakly held observer of the final outcome; it hears success and final timeouts but never
     * retryable ones.
     */
    public interface PushSuccessListener {
        void onPushSuccess();

        void onPushTimeOut();
    }


    /**
     * Strongly held callback; canRetry decides on each timeout whether it is reported as retryable
     * or as final.
     */
    public interface PushCallback {
        void onPushStart(int pushType);

        void onPushSuccess(int pushType);

        void onPushTryTimeOut(int pushType);

        void onFirstVideoSend();

        boolean canRetry();
    }
}
