/*
 * Joins a live channel's push groups through HySignalPushManager and retries a failed join with
 * growing delays. joinChannel stores the pid, password and caller's listener, then registers with
 * mJoinChannelListenerWrapper instead of the caller's listener. The wrapper passes success and
 * password results straight on, while onJoinFailed schedules mDelayRetryJoinChannel on the handler
 * given by setHandler. mPresenterUid, mPassword and mTryTimes are shared by joinChannel, the
 * wrapper, the retry runnable and leaveChannel. resetRetryJoinChannelValues clears them and
 * cancels any pending retry, so setHandler must be called before joinChannel for retries to run at
 * all.
 */
package com.dallevex.hysignal.biz;

import android.os.Handler;

import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.base.transmit.api.IChannelMsgPusher;
import com.duowan.kiwi.base.transmit.api.IDispatcher;
import com.duowan.kiwi.base.transmit.api.IPushFilter;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.base.transmit.api.JoinChannelListener;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.ServiceCenter2;

@Service
public class ChannelMsgPusher extends AbsXService implements IChannelMsgPusher {

    public static final String TAG = "ChannelMsgPusher";

    public static final int DEFAULT_JOIN_CHANNEL_RETRY_TIMES = 3;

    public static final String KEY_JOIN_CHANNEL_RETRY_TIMES = "join_channel_retry_time";

    public Handler mHandler = null;

    public JoinChannelListener mUpperJoinChannelListener = null;

    public long mPresenterUid = 0;
    public String mPassword = null;

    /**
     * Number of retries already scheduled for the current join; 0 after any reset.
     */
    public AtomicInteger mTryTimes = new AtomicInteger(0);

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }


    @Override
    public void addFilter(IPushFilter filter) {
        HySignalPushManager.getInstance().addFilter(filter);
    }

    @Override
    public void setHandler(Handler handler) {
        mHandler = handler;
    }


    @Override
    public void subscribe(IDispatcher dispatcher) {
        HySignalPushManager.getInstance().subscribe(dispatcher);
    }

    @Override
    public void unSubscribe(IDispatcher dispatcher) {
        HySignalPushManager.getInstance().unSubscribe(dispatcher);
    }


    @Override
    public void joinChannel(long pid, String password, JoinChannelListener joinChannelListener) {
        // When subscription is disabled, both success callbacks fire at once and nothing is
        // registered or stored.
        if (ServiceCenter2.getService(ITransmitService.class).isDisableSubscribe()) {
            joinChannelListener.onJoinSucceed();
            joinChannelListener.onJoinPasswordSucceed();
            return;
        }

        // Cancels a retry still pending from an earlier join before the new pid and password are
        // stored.
        resetRetryJoinChannelValues();

        KLog.info(TAG, "joinChannel, pid:%d, password:%s", pid, password == null ? null : "***");

        mUpperJoinChannelListener = joinChannelListener;
        mPresenterUid = pid;
        mPassword = password;

        // The wrapper, not the caller's listener, receives the result, so a failure goes through
        // the retry logic before the caller hears of it.
        HySignalPushManager.getInstance().registerGroup(pid, password, mJoinChannelListenerWrapper);

        HysignalPushFrequencyConfig.INSTANCE.updateFrequencyConfig();
    }

    @Override
    public void leaveChannel(long pid) {
        KLog.info(TAG, "leaveChannel, pid:%d", pid);
        HySignalPushManager.getInstance().unRegisterGroup(pid);
        // Resetting the retry values makes pid 0 and password null, so a failure callback arriving
        // after leaving stops at the reset check instead of rejoining.
        HySignalPushManager.getInstance().resetRegisterGroup();
        resetRetryJoinChannelValues();
    }

    @Override
    public void registerGroup(ArrayList<String> groups, JoinChannelListener listener) {
        if (ServiceCenter2.getService(ITransmitService.class).isDisableSubscribe()) {
            listener.onJoinSucceed();
            listener.onJoinPasswordSucceed();
            return;
        }

        HySignalPushManager.getInstance().registerGroup(groups, listener);
    }

    @Override
    public void unRegisterGroup(ArrayList<String> groups) {
        HySignalPushManager.getInstance().unRegisterGroup(groups);
    }


    /**
     * Adapter between HySignalPushManager results and the caller's listener; every outcome except
     * a retryable failure ends in resetRetryJoinChannelValues.
     */
    public JoinChannelListener mJoinChannelListenerWrapper = new JoinChannelListener() {
        @Override
        public void onJoinSucceed() {
            KLog.info(TAG, "onJoinChannel succeed");
            if (mUpperJoinChannelListener != null) {
                mUpperJoinChannelListener.onJoinSucceed();
            }

            resetRetryJoinChannelValues();
        }

        /**
         * 失败的情况下，需要进行重试，最多重试次数取自动态配置，默认 DEFAULT_JOIN_CHANNEL_RETRY_TIMES 次
         */
        @Override
        public void onJoinFailed() {
            KLog.info(TAG, "onJoinChannel failed, maybe retry! has tried time : %d", mTryTimes.get());

            // pid 0 with a null password means a reset already happened (success, leave or
            // exhausted retries), so a late failure is ignored.
            if (mPresenterUid == 0 && mPassword == null) {
                KLog.info(TAG, "has been reset, quit, not retry!");
                return;
            }

            int retryTimes = ServiceCenter2.getService(IDynamicConfigModule.class).getInt(KEY_JOIN_CHANNEL_RETRY_TIMES, DEFAULT_JOIN_CHANNEL_RETRY_TIMES);

            // With the default limit of 3, the first three failures schedule retries after 1 s, 5
            // s and 10 s, and the fourth reports onJoinFailed. A configured limit above 3 keeps 10
            // s for the later tries.
            if (mTryTimes.get() < retryTimes) {
                mTryTimes.incrementAndGet();

                int defaultTryDelay = 10 * 1000;
                //前几次都是快速重试的，不行再减慢
                if (mTryTimes.get() == 1) {
                    defaultTryDelay = 1 * 1000;
                } else if (mTryTimes.get() == 2) {
                    defaultTryDelay = 5 * 1000;
                } else if (mTryTimes.get() == 3) {
                    // 已经是 10 s 了，无需再写一遍
                }

                // Removing before posting keeps at most one retry queued on the handler.
                removeCallBack(mDelayRetryJoinChannel);
                postDelay(mDelayRetryJoinChannel, defaultTryDelay);

            } else {
                // Retries exhausted: state is cleared first, so the caller's onJoinFailed sees no
                // pending retry.
                resetRetryJoinChannelValues();

                if (mUpperJoinChannelListener != null) {
                    mUpperJoinChannelListener.onJoinFailed();
                }
            }
        }

        @Override
        public void onJoinPasswordSucceed() {
            KLog.info(TAG, "onJoinPasswordSucceed");
            if (mUpperJoinChannelListener != null) {
                mUpperJoinChannelListener.onJoinPasswordSucceed();
            }

            resetRetryJoinChannelValues();
        }

        @Override
        public void onJoinPasswordFailed() {
            KLog.info(TAG, "onJoinPasswordFailed");
            if (mUpperJoinChannelListener != null) {
                mUpperJoinChannelListener.onJoinPasswordFailed();
            }

            resetRetryJoinChannelValues();
        }
    };

    /**
     * Without a handler the retry is silently not scheduled and the caller is not told of the
     * failure.
     */
    private void postDelay(Runnable runnable, int delay) {
        if (mHandler != null) {
            mHandler.postDelayed(runnable, delay);
        }
    }

    private void removeCallBack(Runnable runnable) {
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
        }
    }


    private void resetRetryJoinChannelValues() {
        mPresenterUid = 0;
        mPassword = null;
        mTryTimes.set(0);

        removeCallBack(mDelayRetryJoinChannel);
    }


    public Runnable mDelayRetryJoinChannel = new Runnable() {
        @Override
        public void run() {
            //这里 mPresenterUid 和 mPassword 不可重置为 0 和 null，因为在第二/三次失败时需要用到该值
            KLog.info(TAG, "rejoinChannel, mPresenterUid:%d, mPassword:%s", mPresenterUid, mPassword == null ? null : "***");
            HySignalPushManager.getInstance().registerGroup(mPresenterUid, mPassword, mJoinChannelListenerWrapper);
        }
    };

}
