/*
 * Singleton that takes pushed messages from the IHal long link, drops filtered ones, caps the
 * backlog and hands the rest to every subscribed IDispatcher on one worker thread. It also wraps
 * IHal group registration, turning per-group results into JoinChannelListener callbacks chosen by
 * group-id prefix. init registers this object as the push listener, so pushes only arrive after it
 * runs. mMessageCount counts messages posted but not yet started, and onPush and the worker both
 * update it. subscribe and unSubscribe replace mDispatchers with a fresh list rather than editing
 * it, so a dispatch loop already running keeps iterating the list it started with.
 */
package com.dallevex.hysignal.biz;

import android.os.SystemClock;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.hal.IHal;
import com.duowan.kiwi.base.transmit.api.IDispatcher;
import com.duowan.kiwi.base.transmit.api.IHysignalDynamicModule;
import com.duowan.kiwi.base.transmit.api.IPushFilter;
import com.duowan.kiwi.base.transmit.api.JoinChannelListener;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.ListUtils;
import app.core.ServiceCenter2;

public class HySignalPushManager implements NSLongLinkApi.PushListener {

    public static final String TAG = "HySignalPushManager";
    public static final String LIVE_GROUP_PREFIX = "live:";
    public static final String CHAT_GROUP_PREFIX = "chat:";
    public static final String SLIVE_GROUP_PREFIX = "slive:";
    public static final String SCHAT_GROUP_PREFIX = "schat:";
    public static final String SLIVE_COMMON = "comm:";

    public static final long MAX_MESSAGE_COUNT = 100000;

    /**
     * One shared worker thread, so messages are dispatched in the order onPush posts them.
     */
    public static final KHandlerThread sHysignalProxyPushMsgThread = new KHandlerThread("HysignalProxyPushMsgThread");

    public static HySignalPushManager sInstance;

    public long mMaxMessageCount = MAX_MESSAGE_COUNT;
    /**
     * 0 turns off the slow-dispatch warning.
     */
    public long mDispatchTimeConsumingThreshold = 0;
    /**
     * Time of the last backlog-full log, used to log that state at most once per 10 s.
     */
    public long mLastLogTime = 0;
    /**
     * Incremented for each message that passes the filters and decremented only when one is
     * dispatched, so messages dropped by the cap stay counted here.
     */
    public final AtomicInteger mAllMessageCount = new AtomicInteger(0);
    public final AtomicInteger mMessageCount = new AtomicInteger(0);
    /**
     * Set at the start of each dispatch to time that dispatch.
     */
    public long mDispatchTime = SystemClock.uptimeMillis();

    public final List<IPushFilter> filterList = new ArrayList<>();
    public List<IDispatcher> mDispatchers = new ArrayList<>();

    /**
     * Lazily created on first call; synchronized so concurrent first calls share one instance.
     */
    public static synchronized HySignalPushManager getInstance() {
        if (sInstance == null) {
            sInstance = new HySignalPushManager();
        }
        return sInstance;
    }

    public void init() {
        if (ArkValue.debuggable()) KLog.debug(TAG, "init");
        ServiceCenter2.getService(IHal.class).addPushListener(this);
        ServiceCenter2.startService(IHysignalDynamicModule.class);
    }

    public void setMaxMessageCount(long max) {
        mMaxMessageCount = max;
    }

    public void setDispatchTimeConsumingThreshold(long threshold) {
        mDispatchTimeConsumingThreshold = threshold;
    }

    @Override
    public void onPush(final NSLongLinkApi.HySignalMessage message) {
        // A message is dropped as soon as any filter claims its uri.
        for (IPushFilter iPushFilter : filterList) {
            if (message != null && iPushFilter.needFilter(message.iUri)) {
                if (ArkValue.debuggable())
                    KLog.debug(TAG, "uri %s filter by iPushFilter", message.iUri);
                return;
            }
        }

        mAllMessageCount.incrementAndGet();
        // The check uses >, so with the default 100000 a message is still accepted at 100000
        // queued (making 100001), and the next one is dropped.
        if (mMessageCount.get() > mMaxMessageCount) {
            long now = SystemClock.uptimeMillis();
            if (now - mLastLogTime > 10000) {
                mLastLogTime = now;
                KLog.info(TAG, "onPush max count return queueCount=%s, " +
                        "allCount=%s", mMessageCount.get(), mAllMessageCount.get());
            }
            // These two uris are queued even when the backlog is over the cap.
            if (message.iUri == 6501 || message.iUri == 6202) {
                /* ignore max count limit */
            } else {
                return;
            }
        }
        // Counted before posting so the decrement in the worker always pairs with it.
        mMessageCount.incrementAndGet();
        sHysignalProxyPushMsgThread.post(new Runnable() {
            @Override
            public void run() {
                mDispatchTime = SystemClock.uptimeMillis();
                // Decremented when work starts, so the backlog counts only messages not yet begun.
                mMessageCount.decrementAndGet();
                mAllMessageCount.decrementAndGet();
                // Exceptions from dispatchers are caught and logged so they do not escape the
                // posted task.
                try {
                    int uri = message.iUri;
                    if (ArkValue.debuggable())
                        KLog.debug(TAG, "onPush uri= %s, groupId = %s",
                                uri, message.sGroupId);
                    dispatch(message.iUri, message.sMsg);
                    // Measures only this message's dispatch, from the time set at the task's
                    // start.
                    long usingTime = SystemClock.uptimeMillis() - mDispatchTime;
                    if (mDispatchTimeConsumingThreshold > 0
                            && usingTime > mDispatchTimeConsumingThreshold) {
                        KLog.warn(TAG,
                                "onDispatchTimeout " +
                                        "uri= %s, " +
                                        "groupId=%s, " +
                                        "time=%s", uri,
                                message.sGroupId,
                                usingTime);
                    }
                } catch (Exception e) {
                    KLog.error(TAG, "onPush errorMsg=%s", e);
                }
            }
        });
    }

    public void addFilter(IPushFilter iPushFilter) {
        if (iPushFilter == null) {
            return;
        }

        ListUtils.add(filterList, iPushFilter);
    }

    /**
     * Each dispatcher gets the uri, the raw message bytes and a fixed 2. The for-each takes one
     * iterator over the current list, so a swap by subscribe or unSubscribe does not affect this
     * loop.
     */
    private void dispatch(int uri, byte[] msg) {
        if (mDispatchers != null) {
            for (IDispatcher dispatch : mDispatchers) {
                dispatch.onTransmit(uri, msg, 2);
            }
        }
    }

    /**
     * 注册群组。
     */
    public void registerGroup(long pid, String sid, final JoinChannelListener listener) {
        // pid 0 fails at once, synchronously, without calling IHal.
        if (pid == 0) {
            KLog.error(TAG, "registerGroup pid = %s", pid);
            if (listener != null) {
                listener.onJoinFailed();
            }
            return;
        }
        // For example pid 123 and sid "abc" give live:123, chat:123, slive:123-abc and
        // schat:123-abc; an empty sid gives only the first two.
        ArrayList<String> groups = new ArrayList<>();

        ListUtils.add(groups, LIVE_GROUP_PREFIX + pid);
        ListUtils.add(groups, CHAT_GROUP_PREFIX + pid);

        if (!FP.empty(sid)) {
            ListUtils.add(groups, SLIVE_GROUP_PREFIX + pid + "-" + sid);
            ListUtils.add(groups, SCHAT_GROUP_PREFIX + pid + "-" + sid);
        }
        ServiceCenter2.getService(IHal.class)
                .registerGroup(groups, new NSRegisterApi.RegisterPushMsgListener() {
                    @Override
                    public void onRegisterFailed(NSRegisterApi.RegistResultInfo pushResultInfo) {
                        String groupId = pushResultInfo.getGroupId();
                        if (ArkValue.debuggable())
                            KLog.debug(TAG, "onRegisterFailed groupId = %s", groupId);
                        if (listener != null) {
                            // Only live: and slive: results reach the listener; chat: and schat:
                            // results are only logged. startsWith keeps "slive:" from matching the
                            // "live:" test.
                            if (groupId.startsWith(LIVE_GROUP_PREFIX)) {
                                listener.onJoinFailed();
                            }
                            if (groupId.startsWith(SLIVE_GROUP_PREFIX)) {
                                listener.onJoinPasswordFailed();
                            }
                        }
                    }

                    @Override
                    public void onRegisterSucceed(NSRegisterApi.RegistResultInfo pushResultInfo) {
                        String groupId = pushResultInfo.getGroupId();
                        if (ArkValue.debuggable())
                            KLog.debug(TAG, "onRegisterSucceed groupId = %s", groupId);
                        if (listener != null) {
                            if (groupId.startsWith(LIVE_GROUP_PREFIX)) {
                                listener.onJoinSucceed();
                            }
                            if (groupId.startsWith(SLIVE_GROUP_PREFIX)) {
                                listener.onJoinPasswordSucceed();
                            }
                        }
                    }
                });
    }

    /**
     * Registers caller-named groups. Both failure and success of a chat: or comm: group report
     * onJoinSucceed, once per such group, and other groups are only logged.
     */
    public void registerGroup(ArrayList<String> groups, final JoinChannelListener listener) {
        ServiceCenter2.getService(IHal.class)
                .registerGroup(groups, new NSRegisterApi.RegisterPushMsgListener() {
                    @Override
                    public void onRegisterFailed(NSRegisterApi.RegistResultInfo pushResultInfo) {
                        String groupId = pushResultInfo.getGroupId();
                        KLog.error(TAG, "onRegisterFailed groupId = %s", groupId);
                        if (listener != null) {
                            if (groupId.startsWith(CHAT_GROUP_PREFIX)
                                    || groupId.startsWith(SLIVE_COMMON)) {
                                listener.onJoinSucceed();
                            }
                        }
                    }

                    @Override
                    public void onRegisterSucceed(NSRegisterApi.RegistResultInfo pushResultInfo) {
                        String groupId = pushResultInfo.getGroupId();
                        KLog.info(TAG, "onRegisterSucceed groupId = %s", groupId);
                        if (listener != null) {
                            if (groupId.startsWith(CHAT_GROUP_PREFIX)
                                    || groupId.startsWith(SLIVE_COMMON)) {
                                listener.onJoinSucceed();
                            }
                        }
                    }
                });
    }

    public void unRegisterGroup(ArrayList<String> groups) {
        ServiceCenter2.getService(IHal.class)
                .unRegisterGroup(groups, new NSRegisterApi.UnRegisterPushMsgListener() {
                    @Override
                    public void onUnRegisterFailed(NSRegisterApi.RegistResultInfo unRegistResultInfo) {
                        KLog.error(TAG, "onUnRegisterFailed groupId = %s", unRegistResultInfo.getGroupId());
                    }

                    @Override
                    public void onUnRegisterSucceed(NSRegisterApi.RegistResultInfo unRegistResultInfo) {
                        KLog.info(TAG, "onUnRegisterSucceed groupId = %s", unRegistResultInfo.getGroupId());
                    }
                });
    }

    /**
     * Delegates live-group removal for the pid to IHal with no result listener.
     */
    public void unRegisterGroup(long pid) {
        ServiceCenter2.getService(IHal.class).unRegisterLiveGroup(pid, null);
    }

    public void resetRegisterGroup() {
        ServiceCenter2.getService(IHal.class).resetRegisterGroup();
    }

    @Override
    public void onLinkStateChange(int link) {
        KLog.info(TAG, "onLinkStateChange =%b", link == 4);
    }

    /**
     * Copy-on-write add; a listener already present is not added again.
     */
    public synchronized void subscribe(IDispatcher listener) {
        if (!ListUtils.contains(mDispatchers, listener)) {
            List<IDispatcher> tempList = new ArrayList(mDispatchers.size() + 1);
            ListUtils.addAll(tempList, mDispatchers, false);
            ListUtils.add(tempList, listener);
            mDispatchers = tempList;
        }
    }

    /**
     * Copy-on-write removal: for [A, B, C] removing B finds index 1 and joins [A] with [C]. An
     * unknown listener leaves the list unchanged.
     */
    public synchronized void unSubscribe(IDispatcher listener) {
        int index = ListUtils.indexOf(mDispatchers, listener);
        if (index != -1) {
            List<IDispatcher> tempList = new ArrayList(mDispatchers.size() - 1);
            ListUtils.addAll(tempList,
                    ListUtils.subListCopy(mDispatchers, 0, index, new ArrayList<IDispatcher>()),
                    false);
            ListUtils.addAll(tempList,
                    ListUtils.subListCopy(mDispatchers, index + 1, mDispatchers.size(), new ArrayList<IDispatcher>()),
                    false);

            mDispatchers = tempList;
        }
    }
}
