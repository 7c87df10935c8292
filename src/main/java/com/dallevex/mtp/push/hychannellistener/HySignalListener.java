/*
 * Receives long-link pushes, limits how many are handled at once, and routes each one by uri to
 * the watchers registered for it. regCastProto and unRegCastProto maintain mCastDispatcher, which
 * is keyed by uri and carries the Jce struct class as the extra. onPush passes the message bytes
 * to dispatch, which decodes them with that class and hands the same struct object to every
 * watcher of the uri. Pushes only arrive after init registers this object with NSLongLinkApi.
 */
package com.dallevex.mtp.push.hychannellistener;

import android.os.SystemClock;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HySignalListener implements NSLongLinkApi.PushListener {

    public static volatile HySignalListener sInstance = null;

    public static final String TAG = "HySignalListener";

    public DispatcherContainer<IPushWatcher, Integer, Class<? extends JceStruct>> mCastDispatcher;

    public void init() {
        MTPApi.LOGGER.debug(TAG, "init");
        NS.get(NSLongLinkApi.class).addPushListener(this);
    }

    public void unRegCastProto(IPushWatcher watcher) {
        // iterate a copy, unSubscribe removes keys from the watcher's own set
        Set<Integer> keys = new HashSet<>(mCastDispatcher.getDispatcherKeys(watcher));
        for (int key : keys) {
            mCastDispatcher.unSubscribe(watcher, key);
        }
    }

    /**
     * Only raises the cap. Values at or below 1000 are ignored: 500 leaves the current value, 2000
     * replaces it.
     */
    public void setMaxMessageCount(long maxMessageCount) {
        if (maxMessageCount > MAX_MESSAGE_COUNT) {
            this.mMaxMessageCount = maxMessageCount;
        }
    }

    public HySignalListener() {
        mCastDispatcher = new DispatcherContainer<>();
    }

    /**
     * Double-checked lazy creation. sInstance is volatile so other threads see a fully built
     * instance.
     */
    public static HySignalListener getInstance() {
        if (sInstance == null) {
            synchronized (HySignalListener.class) {
                if (sInstance == null) {
                    sInstance = new HySignalListener();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onLinkStateChange(int state) {
    }

    public long mMaxMessageCount = MAX_MESSAGE_COUNT;

    public static final long MAX_MESSAGE_COUNT = 1000;

    // 当前消息总数
    public volatile long mMessageCount = 0;
    /**
     * Guards the increment and decrement of mMessageCount, which counts onPush calls still in
     * progress.
     */
    public final Object mMessageCountLock = new Object();

    //循环日志的最近一次的打印时间
    public long mLastLogTime = 0;

    @Override
    public void onPush(NSLongLinkApi.HySignalMessage message) {

        // This check runs without the lock and drops the push. The drop log is printed at most
        // once per 10 seconds.
        if (mMessageCount > mMaxMessageCount) {
            long curTime = SystemClock.uptimeMillis();
            if (curTime - mLastLogTime > 10 * 1000) {
                mLastLogTime = curTime;
                MTPApi.LOGGER.debug(TAG, "onPush max count return %d", mMessageCount);
            }
            return;
        }
        synchronized (mMessageCountLock) {
            // Checked again under the lock because other threads may have raised the count since
            // the fast check. With the cap at 1000, a count of 1000 still passes and becomes 1001,
            // so up to 1001 calls can run at once.
            if (mMessageCount <= mMaxMessageCount) {
                mMessageCount++;
            } else {
                return;
            }
        }
        try {
            int uri = message.getIUri();
            MTPApi.LOGGER.debug(TAG,
                    "onPush uri = %s, groupId = %s",
                    uri, message.getSGroupId());
            // Exceptions from decoding or from watchers are caught here so the decrement below
            // still runs.
            dispatch(uri, message.getSMsg());
        } catch (Exception e) {
            MTPApi.LOGGER.error(TAG, "onPush errorMsg = %s", e);
        }

        synchronized (mMessageCountLock) {
            mMessageCount--;
        }
    }

    private void dispatch(int uri, byte[] message) {
        // Uris that nobody registered for are dropped before any decoding.
        if (!mCastDispatcher.getAllKeys().contains(uri)) {
            return;
        }
        MTPApi.LOGGER.debug(TAG, "onCastPush uri %d", uri);
        JceStruct payload = null;
        Class<? extends JceStruct> clazz = mCastDispatcher.getExtra(uri);
        // With no registered class, watchers receive a null payload. With one, a failed
        // instantiation or read drops the push for every watcher of the uri.
        if (clazz != null) {
            try {
                payload = clazz.newInstance();
                payload.readFrom(new JceInputStream(message));
            } catch (Exception e) {
                MTPApi.LOGGER.error(TAG, e);
                payload = null;
            }

            if (payload == null) {
                MTPApi.LOGGER.warn(TAG, "unknown proto Jce , sub uri = %d", uri);
                return;
            }
        }
        // getDispatchers returns a new list, so a watcher may unregister inside onCastPush without
        // disturbing this loop.
        List<IPushWatcher> watchers = mCastDispatcher.getDispatchers(uri);
        for (IPushWatcher watcher : watchers) {
            watcher.onCastPush(uri, payload);
        }
    }

    public void regCastProto(IPushWatcher watcher, int uri, Class<? extends JceStruct> clazz) {
        MTPApi.LOGGER.debug(TAG,
                "regCastProto watcher %s msgType = %d, clazz = %s",
                watcher == null ? "null" : watcher.toString(), uri, clazz != null ? clazz.toString() : "null");
        // A null clazz keeps whatever class the uri already has.
        mCastDispatcher.subscribe(watcher, uri, clazz);
    }
}
