package com.duowan.networkmars.push;

import android.os.Handler;
import android.os.Looper;

import com.duowan.ark.util.KLog;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.push.hychannellistener.DispatcherContainer;

import java.util.List;

/**
 * Hands long-link pushes to the watchers registered per uri. start() listens on the long link;
 * while its protocol is not initialised yet, start is retried as setRetryConfig says.
 */
public class TransmitService implements NSLongLinkApi.PushListener {

    public static final String TAG = "TransmitService";

    public static volatile TransmitService sInstance;

    public final DispatcherContainer<IPushWatcher, Integer, Void> mDispatcher = new DispatcherContainer<>();

    public final Handler mHandler = new Handler(Looper.getMainLooper());

    public int mRetryCount;
    public int mRetryIntervalMs;
    public volatile boolean mStarted;

    public static TransmitService getInstance() {
        if (sInstance == null) {
            synchronized (TransmitService.class) {
                if (sInstance == null) {
                    sInstance = new TransmitService();
                }
            }
        }
        return sInstance;
    }

    /**
     * @param retryCount      how many more times start tries while the long link is not ready
     * @param retryIntervalMs the delay before each of those tries
     */
    public void setRetryConfig(int retryCount, int retryIntervalMs) {
        mRetryCount = retryCount;
        mRetryIntervalMs = retryIntervalMs;
    }

    public void start() {
        start(mRetryCount);
    }

    public synchronized void start(final int retriesLeft) {
        if (mStarted) {
            return;
        }
        if (!NS.isApiInit(NSLongLinkApi.class)) {
            KLog.warn(TAG, "start: long link not ready, retries left %d", retriesLeft);
            if (retriesLeft > 0) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        start(retriesLeft - 1);
                    }
                }, mRetryIntervalMs);
            }
            return;
        }
        NS.get(NSLongLinkApi.class).addPushListener(this);
        mStarted = true;
        KLog.info(TAG, "start");
    }

    public synchronized void stop() {
        mHandler.removeCallbacksAndMessages(null);
        if (mStarted) {
            NS.get(NSLongLinkApi.class).removePushListener(this);
            mStarted = false;
        }
        KLog.info(TAG, "stop");
    }

    public void registerWatcher(IPushWatcher watcher, int uri) {
        KLog.info(TAG, "registerWatcher %s uri %d", watcher, uri);
        mDispatcher.subscribe(watcher, uri);
    }

    public void unregisterWatcher(IPushWatcher watcher, int uri) {
        KLog.info(TAG, "unregisterWatcher %s uri %d", watcher, uri);
        mDispatcher.unSubscribe(watcher, uri);
    }

    @Override
    public void onPush(NSLongLinkApi.HySignalMessage message) {
        List<IPushWatcher> watchers = mDispatcher.getDispatchers(message.iUri);
        for (IPushWatcher watcher : watchers) {
            try {
                watcher.onCastPush(message.iUri, message.sMsg);
            } catch (Exception e) {
                // one failing watcher must not keep the push from the others
                KLog.error(TAG, e);
            }
        }
    }

    @Override
    public void onLinkStateChange(int state) {
        KLog.debug(TAG, "onLinkStateChange %d", state);
    }
}
