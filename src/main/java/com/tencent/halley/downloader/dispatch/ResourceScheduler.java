/*
 * Keeps every candidate download address for one resource and decides which one to try next. The
 * requested URL is the primary address and a secondary one can be set. Further addresses are
 * grouped per network key in HostSourceSet objects, filled by addUrl, addAlternateUrl,
 * addUrlOfType and by the cloud dispatch that requestCloudDispatch runs through DispatchCallback.
 * chooseAddress and pickUnusedAddress read the set for a network and fall back to the primary
 * address, while one shared counter numbers addresses in creation order. Per-network flags record
 * that dispatch results arrived, so that network is not asked again.
 */
package com.tencent.halley.downloader.dispatch;

import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.halley.common.cloud.CloudManager;
import com.tencent.halley.common.cloud.protocol.request.CloudRequest;
import com.tencent.halley.common.cloud.protocol.request.model.ResScheduleInfo;
import com.tencent.halley.common.network.NetworkMonitor;
import com.tencent.halley.common.transport.http.HttpRequest;
import com.tencent.halley.common.transport.http.HttpResponse;
import com.tencent.halley.common.util.Utils;
import com.tencent.halley.downloader.schedule.DispatchListener;
import com.tencent.halley.downloader.schedule.SourceInfo;
import com.tencent.halley.downloader.schedule.model.ResDispatchResult;
import com.tencent.halley.downloader.dispatch.ResourceAddress.ResourceType;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * 资源调度器
 */
public final class ResourceScheduler {

    public String host; // 资源url的host

    public String dispatchInfo = ""; // 调度时得到的信息

    /**
     * Read before each request to choose firstRequest; only the first successful dispatch sets it
     * and copies the dispatch metadata.
     */
    public volatile boolean dispatched; // 是否已经调度过

    /**
     * Assigned only in the constructor in this class; chooseAddress falls back to it when nothing
     * else is found.
     */
    public ResourceAddress primaryAddress; // 首选地址（业务请求地址）--TYPE_2

    public ResourceAddress secondaryAddress; // 次选地址--TYPE_7

    /**
     * Keyed by the value of NetworkMonitor.getNetworkKey(), so addresses learned on one network
     * are not offered on another.
     */
    public Map<String, HostSourceSet> hostQueues = new ConcurrentHashMap<String, HostSourceSet>(); // 网络类型对应的地址集合

    public List<SourceInfo> sourceList; // 从服务器获得的资源信息

    /**
     * Shared by the scheduler and every HostSourceSet; the primary address takes 0 and each later
     * address takes the next number.
     */
    public AtomicInteger sequenceCounter = new AtomicInteger(0); // 地址序号计数器

    public int costTime; // 用时

    /**
     * -1 means no dispatch has started yet; requestCloudDispatch sets it once and DispatchCallback
     * measures costTime from it.
     */
    public long startTime = -1L; // 调度资源开始时间，毫秒

    public volatile long serverTime = -1; // 从服务器发送回来的时间

    // 服务端返回的id
    public String serverId = "";

    // 文件大小
    public long fileSize = -1;

    // 调度返回的HTTP头，按地址类型索引
    public Map<Integer, Map<String, String>> headersByType;

    // 备用地址池
    public final List<ResourceAddress> pendingList = new ArrayList<ResourceAddress>();

    /**
     * If the URL cannot be parsed, host stays null but the primary address is still kept.
     */
    public ResourceScheduler(String respUrl, long fileSize) {
        // 确定首选地址，根据传入的资源url，先要确定host信息
        this.primaryAddress = new ResourceAddress(respUrl, ResourceAddress.ResourceType.TYPE_2);
        this.primaryAddress.sequence = this.sequenceCounter.getAndIncrement();
        this.fileSize = fileSize;
        try {
            URL u = new URL(this.primaryAddress.url);
            this.host = u.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

    }

    // 针对不同的网络有不同的flag
    public final boolean isStale(boolean check) {
        // 获取当前的网络类型
        NetworkMonitor.refresh();
        // Refreshing before reading the key makes the answer follow the current network; with no
        // key the result is false, so requestCloudDispatch skips the request.
        String ne = NetworkMonitor.getNetworkKey();
        if (TextUtils.isEmpty(ne)) {
            return false;
        }
        // A network without a HostSourceSet counts as stale for both flags; check=true reads the
        // cloud flag and false reads the other one.
        boolean stale = true;
        HostSourceSet hs = this.hostQueues.get(ne);
        if (hs != null) {
            if (check) {
                stale = !hs.cloudMarked;
            } else {
                stale = !hs.otherMarked;
            }
        }
        return stale;
    }

    /**
     * true sets cloudMarked and false sets otherMarked for the current network, creating its
     * HostSourceSet if needed; nothing happens without a network key.
     */
    public final void markState(boolean stale) {
        NetworkMonitor.refresh();
        String ne = NetworkMonitor.getNetworkKey();
        if (TextUtils.isEmpty(ne)) {
            return;
        }
        HostSourceSet hs = getOrCreateHostQueue(ne);
        if (hs != null) {
            if (stale) {
                hs.cloudMarked = true;
            } else {
                hs.otherMarked = true;
            }
        }

    }

    /**
     * Builds new SourceInfo objects from each key and value under the list's lock, so the caller
     * can change the copy without touching the stored list; returns null when no list was
     * received.
     */
    public final List<SourceInfo> copySourceList() {
        List<SourceInfo> copyList = null;
        if (this.sourceList == null) {
            return null;
        }
        synchronized (this.sourceList) {
            copyList = new ArrayList<SourceInfo>();
            for (SourceInfo source : this.sourceList) {
                SourceInfo item = new SourceInfo(source.key, source.value);
                copyList.add(item);
            }
        }
        return copyList;

    }

    // 请求云调度
    public final void requestCloudDispatch(int mType) {
        // 如果是第一次使用了
        if (startTime == -1) {
            // Only the first call sets startTime, so costTime spans from the first request to the
            // first successful dispatch.
            startTime = SystemClock.elapsedRealtime();
        }
        boolean cloudStale = isStale(true);
        if (!cloudStale) { // 如果当前不是过期状态，直接返回
            return;
        }
        // The callback counts this latch down once, whichever outcome is reported below.
        final CountDownLatch latch = new CountDownLatch(1);
        DispatchListener dispatchCallback = new DispatchCallback(this, latch);

        // The value is 1 until some dispatch has succeeded, and 0 afterwards.
        int firstRequest = this.dispatched ? 0 : 1;
        String resUrl = this.primaryAddress.url;
        long size = this.fileSize;
        long requestStart = SystemClock.elapsedRealtime();
        CloudRequest request = new CloudRequest();
        ResScheduleInfo scheduleInfo = new ResScheduleInfo();
        scheduleInfo.url = resUrl;
        scheduleInfo.fileSize = size;
        scheduleInfo.firstRequest = firstRequest;
        Object info = scheduleInfo.encode();
        request.params.put("resScheduleInfo", info);
        HttpRequest httpRequest = HttpRequest.create("https://dispatch-service.example/cloud", false, null, request.encode(), mType,
                Utils.getRequestExtra(), false, CloudManager.getInstance().getRequestConfig());
        httpRequest.setScene("res_sche");
        // The request runs on this thread, and every branch below calls the callback. A 200
        // reply with an empty body is treated as a failed dispatch.
        HttpResponse response = httpRequest.execute();
        // Non-200 replies and transport error codes go to onDispatchFailed, as do an unparsable
        // body and a result whose success flag is false.
        if (response.httpCode == 200 && response.errorCode == 0) {
            byte[] data = response.data;
            if (!Utils.isEmpty(data)) {
                try {
                    // The body is decoded with the platform default charset; a missing ResDispatch
                    // object reaches ResDispatchResult as null.
                    String content = new String(data);
                    JSONObject object = new JSONObject(content);
                    ResDispatchResult result = new ResDispatchResult(object.optJSONObject("ResDispatch"), resUrl);
                    if (result.success) {
                        dispatchCallback.onDispatchSuccess(result.urls, result.serverTime, result.dispatchInfo, result.sourceList, result.serverId,
                                result.headers);
                    } else {
                        dispatchCallback.onDispatchFailed();
                    }
                } catch (Throwable e) {
                    dispatchCallback.onDispatchFailed();
                    e.printStackTrace();
                }
            } else {
                dispatchCallback.onDispatchFailed();
            }
        } else {
            dispatchCallback.onDispatchFailed();
        }
        // Timing and reporting run after the callback, so the measured cost includes parsing and
        // storing the result.
        httpRequest.costTime = SystemClock.elapsedRealtime() - requestStart;
        httpRequest.report(false);
        CloudManager.getInstance().notifyRequest(2);
        try { // 等待请求完成
            SystemClock.elapsedRealtime();
            // Waits at most 20 seconds. An interrupt ends the wait and restores the thread's
            // interrupt flag.
            latch.await(20000, TimeUnit.MILLISECONDS);
            SystemClock.elapsedRealtime();
        } catch (InterruptedException e1) {
            Thread.currentThread().interrupt();
        }
    }

    public final long getServerTime() {
        return this.serverTime;
    }

    /**
     * Without a network key no set exists and null is returned; TYPE_1 and TYPE_2 map to the set's
     * TYPE_4 slot and every other type maps to its TYPE_9 slot. Unlike isStale, this reads the key
     * without refreshing it.
     */
    public final ResourceAddress getAddressForType(int resType) {
        // 获取当前的网络类型
        String ne = NetworkMonitor.getNetworkKey();
        HostSourceSet hs = getOrCreateHostQueue(ne);
        if (hs == null) {
            return null;
        }
        if (resType == ResourceType.TYPE_2 || resType == ResourceType.TYPE_1) {
            return hs.type4Address;
        } else {
            return hs.type9Address;
        }
    }

    /**
     * 具体选择一个资源地址
     * 
     * @param hostname 网络类型标识
     * @param origSource 原来的资源，如果不为空，去掉该资源顺延后面的一个
     * @param direct 为true时使用首选类型顺序
     * @param original 为true时不在同类型列表中顺延
     * @param assignPending 是否先从备用地址池中选取
     * @param preferCloud 是否先从https调度地址中选取
     * @return 选中的地址
     */
    public final ResourceAddress chooseAddress(String hostname, ResourceAddress origSource, boolean direct, boolean original, boolean assignPending, boolean preferCloud) {
        // Sources are tried in a fixed order: the next https dispatch address, the next pending
        // address, the next address of the same listed type, and then a walk over the type
        // ranking; the primary address is used when all of these give nothing.
        ResourceAddress ret = null;
        // 先从https调度地址中顺延
        if (preferCloud) {
            ret = nextAddressFor(hostname, origSource);
            if (ret != null) {
                return ret;
            }
        }
        // 首选备用地址池
        if (assignPending) {
            ret = nextPendingAddress(origSource);
            if (ret != null) {
                return ret;
            }
        }
        int resType = 0; // 初始化选择的资源类型
        if (origSource != null) {
            resType = origSource.type;
            // With original false and a listed type, the next address of that same type is tried
            // first; a missing set or the end of the list falls through to the type walk.
            if (!original && ResourceAddress.isDirectType(resType)) { // 如果是优先使用原始的资源，不要从当前的地址列表里面取了
                HostSourceSet hs = hostQueues.get(hostname);
                if (hs != null) {
                    ret = hs.getNextAddress(origSource);// 这里根据当前地址的类型，获取下一个同类型的地址
                    if (ret != null) {
                        return ret;
                    }
                }
            }
        }
        // 按类型顺序查找下一种类型的地址
        int count = ResourceType.values().length;
        for (;;) {
            if (ret != null || count < 1) {
                break;
            }
            count--;
            // Starting from null with direct false, the walk looks for stored addresses of types
            // 6, 3, 5, 4 and 10, then reaches 2 and takes the primary; with direct true it checks
            // only 3 before reaching 2.
            resType = ResourceAddress.nextType(resType, direct);
            if (ResourceAddress.isSupportedType(resType)) {
                // 首先如果容器中有合适类型的资源则获取相应的资源
                HostSourceSet hs = hostQueues.get(hostname);
                if (hs != null) {
                    ret = hs.getAddressOfType(resType);
                    if (ret != null) {
                        break;
                    }
                }
            } else {
                // TYPE_7 yields the secondary address, which may be null and lets the walk
                // continue; TYPE_2 yields the primary address and ends it.
                if (resType == ResourceType.TYPE_7) { // 使用次选
                    ret = secondaryAddress;
                } else {
                    ret = primaryAddress;
                }
            }
        }
        if (ret == null) {
            ret = primaryAddress; // 最后的默认
        }
        return ret;
    }

    /**
     * 获取没有排除的资源地址 类型优先级参照ResourceAddress 如果preferCloud为true，则优先返回https调度地址
     * 
     * @param excluded 排除的地址
     * @param preferCloud 是否优先返回https调度地址
     * @return 地址
     */
    public synchronized final ResourceAddress pickUnusedAddress(List<ResourceAddress> excluded, boolean preferCloud) {
        // Only the current network's set is searched; once a set exists, excluded must not be
        // null, and it matches by identity because ResourceAddress does not override equals.
        HostSourceSet hs = hostQueues.get(NetworkMonitor.getNetworkKey());
        if (hs != null) {
            List<ResourceAddress> resList = hs.getAllAddresses();
            // 优先使用https
            if (preferCloud) {
                // A TYPE_10 address is returned even when marked used, as long as it is not in
                // excluded.
                for (ResourceAddress ra : resList) {
                    if (ra.type == ResourceType.TYPE_10) {
                        if (!excluded.contains(ra)) { // 跳过已排除的地址
                            return ra;
                        }
                    }
                }
            }

            // getAllAddresses starts with the primary address, so the primary wins whenever it is
            // neither excluded nor used.
            for (ResourceAddress ra : resList) {
                if (!excluded.contains(ra) && !ra.used) { // 跳过已排除和已使用的地址
                    return ra;
                }
            }
        }
        return null;
    }

    /**
     * Marks the address excluded and appends it; the same object can be added more than once.
     */
    final public void addPending(ResourceAddress ra) {
        synchronized (this.pendingList) {
            ra.excluded = true;
            this.pendingList.add(ra);
        }
    }

    /**
     * Stores the URL as the network's TYPE_4 address; only the first one per network is kept.
     */
    public final void addUrl(String hostname, String resUrl) {
        if (TextUtils.isEmpty(hostname) || TextUtils.isEmpty(resUrl)) {
            return;
        }
        HostSourceSet hs = getOrCreateHostQueue(hostname);
        if (hs != null) {
            hs.setDefaultUrl(resUrl);
        }
    }

    /**
     * Empty input is ignored; HostSourceSet.addTypedUrl also drops types without a list and URLs
     * already present.
     */
    public final void addUrlOfType(String hostname, String resUrl, int type) {
        if (TextUtils.isEmpty(hostname) || TextUtils.isEmpty(resUrl)) {
            return;
        }
        HostSourceSet hs = getOrCreateHostQueue(hostname);
        if (hs != null) {
            hs.addTypedUrl(resUrl, type);
        }
    }

    public final String getDispatchInfo() {
        return this.dispatchInfo;
    }

    /**
     * Each call replaces the secondary address and takes a new sequence number.
     */
    public final void setSecondaryAddress(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        this.secondaryAddress = new ResourceAddress(url, ResourceAddress.ResourceType.TYPE_7);
        this.secondaryAddress.sequence = sequenceCounter.getAndIncrement();
    }

    /**
     * Stores the URL as the network's TYPE_9 address, kept only if none was set before.
     */
    public final void addAlternateUrl(String hostname, String url) {
        if (TextUtils.isEmpty(hostname) || TextUtils.isEmpty(url)) {
            return;
        }
        HostSourceSet hs = getOrCreateHostQueue(hostname);
        if (hs != null) {
            hs.setRetryUrl(url);
        }
    }

    public final String getServerId() {
        return this.serverId;
    }

    /**
     * The headers map uses key 0 for http TYPE_6 addresses and key 1 for https TYPE_10; any other
     * type, or a null or empty map, gives null.
     */
    public final Map<String, String> getHeadersForType(int type) {
        Map<String, String> headers = null;
        if (headersByType != null && headersByType.size() > 0) {
            switch (type) {
                case ResourceType.TYPE_6: { // http 类型
                    headers = headersByType.get(0);
                    break;
                }
                case ResourceType.TYPE_10: { // https 类型
                    headers = headersByType.get(1);
                    break;
                }
            }
        }
        return headers;
    }

    /**
     * 资源url的host
     * 
     * @return host
     */
    public final String getHost2() {
        return this.host;
    }

    public final int getPendingCount() {
        synchronized (pendingList) {
            return pendingList.size();
        }
    }

    // 获取当前的资源数量
    public final int getAddressCount() {
        // The count includes the primary and any secondary address, as getAllAddresses does;
        // without a set for this network only the primary is counted.
        String ne = NetworkMonitor.getNetworkKey();
        HostSourceSet hs = hostQueues.get(ne);
        if (hs != null) {
            List<ResourceAddress> addresses = hs.getAllAddresses();
            return addresses.size();
        }
        return 1; // 至少有首选地址
    }

    // 是否有调度返回的地址
    public final boolean hasAddresses() {
        // True only if the current network holds at least one TYPE_6 or TYPE_10 address, the two
        // types that dispatch stores.
        String ne = NetworkMonitor.getNetworkKey();
        HostSourceSet hs = hostQueues.get(ne);
        if (hs == null) {
            return false;
        }
        boolean has = false;
        if (hs.type6List != null && hs.type6List.size() > 0) {
            has = true;
        }
        if (!has && hs.type10List != null && hs.type10List.size() > 0) {
            has = true;
        }
        return has;
    }

    /**
     * Locks the set, the same monitor its synchronized methods use, so the list cannot change
     * between indexOf and get. A source not in the list, including null, yields the first https
     * address, and the last one yields null, so chooseAddress moves on.
     */
    private ResourceAddress nextAddressFor(String hostname, ResourceAddress origSource) {
        ResourceAddress ret = null;
        HostSourceSet hs = hostQueues.get(hostname);
        if (hs != null) {
            synchronized (hs) {
                if (hs.type10List != null && hs.type10List.size() > 0) {
                    int index = hs.type10List.indexOf(origSource);
                    if (index == -1) { // 取第一个
                        ret = hs.type10List.get(0);
                    } else {
                        if (index == hs.type10List.size() - 1) { // 最后一个
                            ret = null;
                        } else {
                            ret = hs.type10List.get(index + 1); // 取下一个元素
                        }
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Steps through the pending pool like nextAddressFor: for a pool [a, b], null or an unknown
     * source gives a, a gives b, and b gives null.
     */
    private ResourceAddress nextPendingAddress(ResourceAddress origSource) {
        ResourceAddress ret = null;
        synchronized (pendingList) {
            if (pendingList.size() > 0) {
                int index = pendingList.indexOf(origSource);
                if (index == -1) { // 取第一个
                    ret = pendingList.get(0);
                } else {
                    if (index == pendingList.size() - 1) { // 最后一个
                        ret = null;
                    } else {
                        ret = pendingList.get(index + 1); // 取下一个元素
                    }
                }
            }
            return ret;
        }
    }

    /**
     * The map lock turns lookup and insert into one step, so two threads cannot create separate
     * sets for the same key; an empty key yields null.
     */
    private HostSourceSet getOrCreateHostQueue(String hostname) {
        if (TextUtils.isEmpty(hostname)) {
            return null;
        }
        HostSourceSet result = null;
        synchronized (hostQueues) {
            result = hostQueues.get(hostname);
            if (result == null) {
                result = new HostSourceSet(hostname);
                hostQueues.put(hostname, result);
            }
        }
        return result;
    }

    /**
     * Entries are separated by ";": "0," plus the primary, "1," plus the secondary if set, then
     * one entry per network set in map iteration order.
     */
    public final String serializeAddresses() {
        StringBuilder sb = new StringBuilder();
        if (primaryAddress != null) {
            sb.append("0,");
            sb.append(primaryAddress);
            sb.append(";");
        }
        if (secondaryAddress != null) {
            sb.append("1,");
            sb.append(secondaryAddress);
            sb.append(";");
        }
        for (String ip : hostQueues.keySet()) {
            HostSourceSet hss = hostQueues.get(ip);
            if (hss != null) {
                sb.append(hss);
                sb.append(";");
            }
        }
        return sb.toString();
    }

    /**
     * 每种网络类型下资源规划
     */
    public final class HostSourceSet {
        /**
         * The network key this set was created under, not the resource URL's host.
         */
        public String host;

        public ResourceAddress type4Address; // TYPE_4 地址

        public ResourceAddress type9Address; // TYPE_9 地址

        public List<ResourceAddress> type3List; // TYPE_3 地址

        public List<ResourceAddress> type5List; // TYPE_5 地址

        public List<ResourceAddress> type6List; // 调度返回的http地址

        public List<ResourceAddress> type10List; // 调度返回的https地址

        public List<ResourceAddress> type8List; // TYPE_8 地址

        /**
         * The enclosing scheduler, used for its primary and secondary addresses and its shared
         * sequence counter.
         */
        public ResourceScheduler owner;

        /**
         * Set by markState(true) once dispatch results are stored; read by isStale(true).
         */
        public boolean cloudMarked = false;

        /**
         * Set by markState(false); read by isStale(false).
         */
        public boolean otherMarked = false;

        public HostSourceSet(String host) {
            this.owner = ResourceScheduler.this;
            this.host = host;
        }

        /**
         * 返回所有的资源地址
         * 
         * @return 资源集合
         */
        public synchronized final List<ResourceAddress> getAllAddresses() {
            // Result order is primary, TYPE_3, TYPE_5, TYPE_6, TYPE_10, TYPE_4, TYPE_8, TYPE_9,
            // then secondary; pickUnusedAddress depends on this order, and a new list is built on
            // each call.
            List<ResourceAddress> resList = new ArrayList<ResourceAddress>();

            // 首选地址
            resList.add(owner.primaryAddress);

            if (type3List != null && type3List.size() > 0) {
                resList.addAll(type3List);
            }

            if (type5List != null && type5List.size() > 0) {
                resList.addAll(type5List);
            }

            // http
            if (type6List != null && type6List.size() > 0) {
                resList.addAll(type6List);
            }

            // https
            if (type10List != null && type10List.size() > 0) {
                resList.addAll(type10List);
            }

            if (type4Address != null) {
                resList.add(type4Address);
            }

            if (type8List != null && type8List.size() > 0) {
                resList.addAll(type8List);
            }

            if (type9Address != null) {
                resList.add(type9Address);
            }

            // 次选地址
            if (owner.secondaryAddress != null) {
                resList.add(owner.secondaryAddress);
            }

            return resList;
        }

        /**
         * 设置TYPE_9地址
         * 
         * @param resUrl 期望设置的url
         */
        public synchronized final void setRetryUrl(String resUrl) {
            if (TextUtils.isEmpty(resUrl)) {
                return;
            }
            // Only the first URL is kept; later calls with a different URL are ignored.
            if (type9Address == null) {
                type9Address = new ResourceAddress(resUrl, ResourceAddress.ResourceType.TYPE_9);
                type9Address.sequence = owner.sequenceCounter.getAndIncrement();
            }
        }

        /**
         * 添加一个指定类型的地址
         * 
         * @param resUrl 地址url
         * @param type 地址类型
         */
        public synchronized final void addTypedUrl(String resUrl, int type) {
            if (TextUtils.isEmpty(resUrl)) {
                return;
            }
            // Lists are created only when a URL is about to be added, so a stored list is never
            // empty and getAddressOfType can read its first element.
            List<ResourceAddress> targetList = null;
            if (type == ResourceType.TYPE_3) {
                if (type3List == null) {
                    type3List = new ArrayList<ResourceAddress>();
                }
                targetList = type3List;
            } else if (type == ResourceType.TYPE_5) {
                if (type5List == null) {
                    type5List = new ArrayList<ResourceAddress>();
                }
                targetList = type5List;
            } else if (type == ResourceType.TYPE_6) { // http
                if (type6List == null) {
                    type6List = new ArrayList<ResourceAddress>();
                }
                targetList = type6List;
            } else if (type == ResourceType.TYPE_10) { // https
                if (type10List == null) {
                    type10List = new ArrayList<ResourceAddress>();
                }
                targetList = type10List;
            } else if (type == ResourceType.TYPE_8) {
                if (type8List == null) {
                    type8List = new ArrayList<ResourceAddress>();
                }
                targetList = type8List;
            } else { // 非相应的类型，直接返回
                return;
            }

            // 已经包含的url不再添加
            for (ResourceAddress res : targetList) {
                if (resUrl.equalsIgnoreCase(res.url)) {
                    return; // 已包含
                }
            }

            ResourceAddress res = new ResourceAddress(resUrl, type);
            res.sequence = owner.sequenceCounter.getAndIncrement();
            targetList.add(res);
        }

        /**
         * 设置TYPE_4地址
         * 
         * @param resUrl 期望设置的其他资源地址
         */
        public synchronized final void setDefaultUrl(String resUrl) {
            if (TextUtils.isEmpty(resUrl)) {
                return;
            }
            if (type4Address == null) {
                type4Address = new ResourceAddress(resUrl, ResourceAddress.ResourceType.TYPE_4);
                type4Address.sequence = owner.sequenceCounter.getAndIncrement();
            }

        }

        /**
         * 根据资源类型来找对应资源类型的资源列表
         * 
         * @param type 资源类型
         * @return 资源列表
         */
        private List<ResourceAddress> getListOfType(int type) {
            if (type == ResourceType.TYPE_3) {
                return this.type3List;
            } else if (type == ResourceType.TYPE_5) {
                return this.type5List;
            } else if (type == ResourceType.TYPE_6) {
                return this.type6List;
            } else if (type == ResourceType.TYPE_10) {
                return this.type10List;
            } else if (type == ResourceType.TYPE_8) {
                return this.type8List;
            }
            return null;
        }

        /**
         * 获取某种类型的单个资源
         * 
         * @param type 资源类型
         * @return 具体资源
         */
        public synchronized final ResourceAddress getAddressOfType(int type) {
            // TYPE_4 and TYPE_9 come from single slots and listed types from the first list
            // element; any other type gives null.
            if (type == ResourceType.TYPE_4) {
                return type4Address;
            }

            if (type == ResourceType.TYPE_9) {
                return type9Address;
            }

            if (ResourceAddress.isDirectType(type)) {
                List<ResourceAddress> typeList = getListOfType(type);
                if (typeList != null) {
                    return typeList.get(0);
                }
            }

            return null;
        }

        public synchronized final ResourceAddress getNextAddress(ResourceAddress origSource) {
            if (origSource == null) {
                return null;
            }

            // Compares by identity, so an equal URL in a different object is not found and null is
            // returned; the last element also gives null.
            List<ResourceAddress> typeList = getListOfType(origSource.type);

            if (typeList != null) {
                for (int i = 0; i < typeList.size(); i++) {
                    if (origSource == typeList.get(i)) {
                        if (i == typeList.size() - 1) {
                            return null;
                        }
                        return typeList.get(i + 1);
                    }
                }
            }
            return null;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(Utils.formatKey(host));
            sb.append(",");
            appendAddresses(sb, type3List);
            appendAddresses(sb, type5List);
            appendAddresses(sb, type6List);
            appendAddresses(sb, type10List);
            if (type4Address != null) {
                sb.append(type4Address);
                sb.append(",");
            }
            appendAddresses(sb, type8List);
            if (type9Address != null) {
                sb.append(type9Address);
                sb.append(",");
            }
            // 删除最后一个字符
            sb.deleteCharAt(sb.length() - 1);
            return sb.toString();
        }

        /**
         * Null entries are skipped; each address is followed by a comma that toString trims at the
         * end.
         */
        public static void appendAddresses(StringBuilder sb, List<ResourceAddress> addresses) {
            if (addresses != null) {
                synchronized (addresses) {
                    if (addresses != null && addresses.size() > 0) {
                        for (ResourceAddress res : addresses) {
                            if (res != null) {
                                sb.append(res);
                                sb.append(",");
                            }
                        }
                    }
                }
            }
        }

    }
}
