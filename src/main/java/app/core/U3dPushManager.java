/*
 * Relays long-link push messages to registered PacketCallback listeners and manages push-group
 * registration. onPush drops any message whose uri a filter claims, then notifies listeners on a
 * dedicated handler thread. registerGroup and unRegisterGroup pass cleaned group lists to the NS
 * register API, and registered groups are tracked so release can unregister them. init must run
 * first: it adds this object as a push listener and creates groups, which is null before init and
 * after release.
 */
package app.core;

import android.text.TextUtils;

import com.duowan.ark.util.thread.KHandlerThread;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.unity.push.impl.IU3DPushFilter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class U3dPushManager implements NSLongLinkApi.PushListener {

    /**
     * Static, so shared by all instances; release quits it.
     */
    public static final KHandlerThread pushThread = new KHandlerThread("U3dMsgThread");
    public List<IU3DPushFilter> filters = new ArrayList<>();
    /**
     * Never mutated in place: addListener and removeListener swap in a new list under the object
     * lock, so a notify loop keeps iterating the list it started with.
     */
    public List<PacketCallback> listeners = new ArrayList<>();
    public List<String> groups;

    private ArrayList<String> filterNullElement(List<String> groups) {
        ArrayList<String> result = new ArrayList<>();
        // Null or empty input gives an empty list; otherwise null and empty strings are dropped,
        // so [a, "", null, b] becomes [a, b].
        if (groups == null || groups.size() < 1) {
            return result;
        }
        for (String it : groups) {
            if (!TextUtils.isEmpty(it)) {
                ListUtils.add(result, it);
            }
        }
        return result;
    }

    private void filterSameElement(List<String> groups) {
        try {
            ListUtils.addAll(this.groups, groups, false);
            if (this.groups != null) {
                // Deduplicates through a HashSet, so order is not kept: [a, b] merged with [b, c]
                // becomes a, b, c in hash order.
                HashSet<String> hashSet = new HashSet<>(this.groups);
                ListUtils.clear(this.groups);
                ListUtils.addAll(this.groups, hashSet, false);
            }
        } catch (Exception e) {
            UnityLog2.error("UnityInfo", "filterSameElement fail : " + e.getMessage());
        }
    }


    public void addFilter(IU3DPushFilter filter) {
        if (null == filter) {
            return;
        }
        ListUtils.add(filters, filter);

    }

    public final void notifyListeners(final int uri, final byte[] data) {
        final List<PacketCallback> listeners = this.listeners;
        if (listeners != null) {
            for (PacketCallback listener : listeners) {
                listener.onPacket(uri, data);
            }
        }
    }

    @Override
    public void onLinkStateChange(int state) {
        // do noting now
    }

    public void init() {
        NS.get(NSLongLinkApi.class).addPushListener(this);
        groups = new CopyOnWriteArrayList<>();
    }

    public synchronized void addListener(PacketCallback listener) {
        if (!ListUtils.contains(listeners, listener)) {
            // Copies into a list one slot larger, then appends; a listener already present is not
            // added again.
            ArrayList<PacketCallback> list = new ArrayList<>(listeners.size() + 1);
            ListUtils.addAll(list, listeners, false);
            ListUtils.add(list, listener);
            listeners = list;
        }
    }

    /**
     * Unregisters every tracked group, drops the groups and filters lists, and detaches from the
     * long link before quitting the shared thread.
     */
    public void release() {
        if (groups != null) {
            unRegisterGroup(groups);
            groups.clear();
            groups = null;
        }
        if (filters != null) {
            filters.clear();
            filters = null;
        }
        NS.get(NSLongLinkApi.class).removePushListener(this);
        pushThread.quitSafely();
    }

    public synchronized void removeListener(PacketCallback listener) {
        int index = ListUtils.indexOf(listeners, listener);
        if (index != -1) {
            // Rebuilds the list without the element at index: removing B from [A, B, C] copies [A]
            // and [C] into [A, C].
            ArrayList<PacketCallback> list = new ArrayList<>(listeners.size() - 1);
            ListUtils.addAll(list, ListUtils.subListCopy(listeners, 0, index, new ArrayList<PacketCallback>()), false);
            ListUtils.addAll(list, ListUtils.subListCopy(listeners, index + 1, listeners.size(), new ArrayList<PacketCallback>()), false);
            listeners = list;
        }
    }

    @Override
    public void onPush(final NSLongLinkApi.HySignalMessage signal) {
        // Filters run on the caller's thread; one match is enough to drop the message.
        for (IU3DPushFilter filter : filters) {
            if (null != signal && filter.needFilter(signal.iUri)) {
                return;
            }
        }
        // Delivery happens on pushThread, so listeners are called off the thread that received the
        // push.
        pushThread.post(new Runnable() {
            @Override
            public void run() {
                notifyListeners(signal.iUri, signal.sMsg);
            }
        });
    }

    public void registerGroup(List<String> groups) {
        ArrayList<String> filteredList = filterNullElement(groups);
        NSRegisterApi nsRegisterApi = NS.get(NSRegisterApi.class);
        // Results are only logged; a failure does not roll back the local record.
        nsRegisterApi.registerGroup(filteredList, new NSRegisterApi.RegisterPushMsgListener() {
            @Override
            public void onRegisterFailed(NSRegisterApi.RegistResultInfo registResultInfo) {
                UnityLog2.info("UnityInfo", "onRegisterFailed  : " + registResultInfo.getGroupId());
            }

            @Override
            public void onRegisterSucceed(NSRegisterApi.RegistResultInfo registResultInfo) {
                UnityLog2.info("UnityInfo", "onRegisterSucceed  : " + registResultInfo.getGroupId());
            }
        });
        // Groups are recorded right away, before any register result arrives.
        filterSameElement(groups);
    }

    /**
     * Does not remove the groups from the tracked list.
     */
    public void unRegisterGroup(List<String> groups) {
        NSRegisterApi nsRegisterApi = NS.get(NSRegisterApi.class);
        ArrayList<String> filteredList = filterNullElement(groups);
        nsRegisterApi.unRegisterGroup(filteredList, new NSRegisterApi.UnRegisterPushMsgListener() {
            @Override
            public void onUnRegisterFailed(NSRegisterApi.RegistResultInfo registResultInfo) {
                UnityLog2.info("UnityInfo", "onUnRegisterFailed  : " + registResultInfo.getGroupId());
            }

            @Override
            public void onUnRegisterSucceed(NSRegisterApi.RegistResultInfo registResultInfo) {
                UnityLog2.info("UnityInfo", "onUnRegisterSucceed  : " + registResultInfo.getGroupId());
            }
        });
    }

}
