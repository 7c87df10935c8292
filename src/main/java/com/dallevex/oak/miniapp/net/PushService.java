/*
 * Fans out NS long-link push messages to IPushWatcher instances kept by one singleton. The shared
 * NS push listener is added when the watcher list goes from empty to one entry and removed when it
 * becomes empty again, both under the list's lock. joinGroup and leaveGroup pass group
 * subscription changes to NSRegisterApi, separate from the watchers.
 */
package com.dallevex.oak.miniapp.net;

import androidx.annotation.NonNull;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.HyLog;
import app.core.ListUtils;

/**
 * push 服务
 */

public class PushService {
    /**
     * Holds the one instance created when this holder class initializes; both getInstance methods
     * return it.
     */
    public static class SingletonHolder {
        public final static PushService instance = new PushService();

        public static PushService getInstance() {
            return instance;
        }
    }

    public static PushService getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * A synchronized list locks on itself, so the synchronized (watchers) blocks and the list's
     * own methods share one monitor.
     */
    public final List<IPushWatcher> watchers = Collections.synchronizedList(new ArrayList<IPushWatcher>());

    public final NSLongLinkApi.PushListener pushListener = new NSLongLinkApi.PushListener() {
        @Override
        public void onLinkStateChange(int linkState) {
            HyLog.debugTag("PushService", "onLinkStateChange=%s", linkState == 4);
        }

        @Override
        public void onPush(NSLongLinkApi.HySignalMessage msg) {
            // Holding the list lock during dispatch means a watcher that adds or removes watchers
            // from onPush runs on the same thread and re-enters the lock rather than hitting a
            // concurrent modification from others; iterating a copy keeps such changes from
            // disturbing the loop.
            synchronized (watchers){
                for(final IPushWatcher watcher : new ArrayList<IPushWatcher>(watchers)) {
                    try {
                        int serviceType = msg.iUri;
                        byte[] data = msg.sMsg;

                        // iUri is passed as msgType and sMsg as the raw payload; every watcher
                        // receives the same array.
                        watcher.onPush(serviceType, data);
                    } catch (Exception e) {
                        // 崩溃可能发生在 被通知调用的onPush中, 需要捕获起来
                    }
                }
            }
        }
    };

    /**
     * Locks on the PushService class, not on the watchers list; group registration does not depend
     * on any watcher being present.
     */
    public static synchronized void joinGroup(@NonNull ArrayList<String> groupIds, @NonNull NSRegisterApi.RegisterPushMsgListener listener) {
        NS.get(NSRegisterApi.class)
                .registerGroup(groupIds, listener);
    }

    public static synchronized void leaveGroup(@NonNull ArrayList<String> groupIds, @NonNull NSRegisterApi.UnRegisterPushMsgListener listener) {
        NS.get(NSRegisterApi.class)
                .unRegisterGroup(groupIds, listener);
    }

    /**
     * Adds the single listener field, so the object removed later is the same one that was added.
     */
    public final void registerPushListener() {
        NS.get(NSLongLinkApi.class).addPushListener(pushListener);
    }

    public void addWatcher(IPushWatcher watcher) {
        synchronized (watchers){
            // Checked before adding, so the listener is registered only on the change from no
            // watchers to one.
            if (watchers.isEmpty()) {
                registerPushListener();
            }

            if (!ListUtils.contains(watchers, watcher)) {
                ListUtils.add(watchers, watcher);
            }
        }
    }

    public final void unregisterPushListener() {
        NS.get(NSLongLinkApi.class).removePushListener(pushListener);
    }

    public void removeWatcher(IPushWatcher watcher) {
        synchronized (watchers){
            ListUtils.remove(watchers, watcher);

            // An empty list after removal means the last watcher has left, so NS stops delivering
            // to this listener.
            if (watchers.isEmpty()) {
                unregisterPushListener();
            }
        }
    }

    /**
     * An exception thrown by an implementation is caught and dropped in the dispatch loop, and the
     * remaining watchers still run.
     */
    public interface IPushWatcher {
        void onPush(int msgType, byte[] response);
    }
}
