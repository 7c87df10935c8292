/*
 * Rechecks a list of cached devices and keeps the ones that still answer on the local network.
 * setCacheList removes entries that match a booked device by id, then posts one CheckTask per
 * remaining device to the shared work handler, spaced by index. Each task pings the device host
 * and, if the reply looks local, fetches its description over HTTP. Devices that pass are
 * refreshed and stored in devices under their usn. When completedCount reaches totalCount the
 * callback receives that map. setCacheList does not reset the counters, the map or the task list,
 * so clearTasks must run before the checker is reused.
 */
package com.dallevex.cast.control;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.CacheControl;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dallevex.cast.log.ICastLog;

import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import app.core.OkHttpClientFactory2;
import app.core.ThreadHandlers;

/**
 * 检查缓存的设备是否仍在同一局域网内。
 * 每个检查任务之间延迟8毫秒投递到WorkHandler。
 * 使用okhttp客户端获取设备详情。
 */
public class DeviceCacheChecker {
    public OkHttpClient httpClient;
    public ICastLog log;

    /**
     * Results are keyed by usn, so a later device with the same usn replaces the earlier one. The
     * callback receives this same instance, not a copy.
     */
    public Map<String, Device> devices = new HashMap<>();
    /**
     * Set by setCacheList after booked devices are filtered out. The callback fires when
     * completedCount equals this value.
     */
    public int totalCount = 0; //任务总数
    /**
     * Incremented only after isInSameLan returns without throwing.
     */
    public int completedCount = 0; //已经完成的任务数
    /**
     * Start of the current batch; each device's found time is measured from it.
     */
    public long startTimeMillis = 0;

    public CacheCheckerCallback callback = null;

    public DeviceCacheChecker(ICastLog log) {
        this.log = log;
        httpClient = OkHttpClientFactory2.createClient(2);
    }

    /**
     * Returns true only when both the ping test and the description fetch pass. A missing location
     * returns false before any process starts. Errors from starting or reading the process are
     * thrown, and CheckTask catches them.
     */
    private boolean isInSameLan(Device device, int pingCount) throws Throwable {
        log.infoFormat("DeviceCacheChecker", "start check cache, %s, %s, %s", pingCount, device.getFriendlyName(), device.getLocation());
        if (device.getLocation() == null || device.getLocation().isEmpty()) {
            return false;
        }
        String host = Uri.parse(device.getLocation()).getHost();
        // Sends pingCount echoes, and -w 1 ends the run after about one second, so an unreachable
        // host does not stall the task for long.
        Process process = Runtime.getRuntime().exec(
                new String[]{"ping", "-c", String.valueOf(pingCount), "-w", "1", String.valueOf(host)});
        InputStreamReader r = new InputStreamReader(process.getInputStream());
        LineNumberReader returnData = new LineNumberReader(r);

        String line = "";
        StringBuilder result = new StringBuilder();
        // Output lines are joined without separators, which is enough for the substring test
        // below.
        while ((line = returnData.readLine()) != null) {
            result.append(line);
        }
        process.getInputStream().close();
        r.close();
        returnData.close();
        process.destroy();

        String ttl = result.toString().toLowerCase();
        // A reply counts as local only when its TTL is one of the usual starting values, which
        // means no router has lowered it. Example: output with ttl=64 passes, while ttl=63 (one
        // hop away) or output with no reply fails.
        boolean sameLan = (ttl.contains("ttl=32") || ttl.contains("ttl=64") || ttl.contains("ttl=128") || ttl.contains("ttl=255"));
        log.infoFormat("DeviceCacheChecker", "ping result, name=%s, sameLan=%s, msg=%s", device.getFriendlyName(), sameLan, ttl);
        // Because && short-circuits, the HTTP fetch runs only after the ping test passes.
        return sameLan && isDeviceReachable(device);
    }

    /**
     * 请求设备描述地址，返回内容包含<device>标签时认为设备可达
     */
    public final boolean isDeviceReachable(Device device) {
        String url = device.location;
        Request request = null;

        try {
            if (TextUtils.isEmpty(url) || url.trim().contains(";}")) {
                log.info("DeviceCacheChecker", "[postAction] invalid url:" + url);
                return false;
            }

            Request.Builder builder = new Request.Builder().get();
            // FORCE_NETWORK skips the HTTP cache, so a stored copy of the description cannot make
            // an absent device look reachable. Connection: close avoids keeping a socket open to
            // the device.
            builder.cacheControl(CacheControl.FORCE_NETWORK);
            builder.url(url);
            builder.header("Connection", "close");
            request = builder.build();
        } catch (Exception e) {
            log.info("DeviceCacheChecker", "Exception Request.Builder().url(devicesUrl)");
            return false;
        }

        Call call = httpClient.newCall(request);
        // The call is stored on the device, and isCanceled is checked on it right after execute
        // returns.
        device.setCall(call);
        log.info("DeviceCacheChecker", String.format("get device detail call, name:%s, url:%s, host:%s", device.getFriendlyName(), call.request().url(), call.request().url().host()));
        Response response = null;
        try {
            // execute blocks the work-handler thread until a response arrives or the client times
            // out, so later tasks on that handler wait.
            response = call.execute();
            if (response == null) {
                log.info("DeviceCacheChecker", "get device detail, null response");
                return false;
            }

            if (call.isCanceled()) {
                log.info("DeviceCacheChecker", "get device detail, request cancel");
                return false;
            }
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body != null) {
                    String result = body.string();
                    if (result != null && result.contains("<device>")) {
                        return true;
                    }
                    log.info("DeviceCacheChecker", "get device detail, do not contain <device> tag");
                } else {
                    log.info("DeviceCacheChecker", "get device detail, null response");
                }
            } else {
                log.info("DeviceCacheChecker", "get device detail, not isSuccessful");
            }
        } catch (Exception e) {
            log.error("DeviceCacheChecker", "isConnect error!!", e);
            e.printStackTrace();
        } finally {
            if (response != null && response.body() != null) {
                response.close();
            }
        }
        return false;
    }

    /**
     * Keeps each posted task so clearTasks can remove the ones that have not run yet.
     */
    public List<Runnable> pendingTasks = new ArrayList<>();
    /**
     * Removing callbacks stops only tasks that are still queued. A task that is already running
     * finishes and can still update the counters and the map after this reset.
     */
    public void clearTasks() {
        for (Runnable runnable : pendingTasks) {
            ThreadHandlers.getWorkHandler().removeCallbacks(runnable);
        }
        completedCount = 0;
        totalCount = 0;
        devices.clear();
        pendingTasks.clear();
    }

    /**
     * Changes cacheList in place by removing entries whose device id equals a booked device's id.
     * The callback and start time are stored even for an empty list, but the method then returns
     * without posting tasks or calling the callback.
     */
    public void setCacheList(@Nullable List<Device> cacheList, List<Device> bookDevice, int pingCount, CacheCheckerCallback callback) {
        this.callback = callback;
        startTimeMillis = System.currentTimeMillis();

        int cacheListSize = (cacheList == null ? 0 : cacheList.size());
        log.info("DeviceCacheChecker", "setCacheList size:" + cacheListSize);
        if (cacheListSize == 0) {
            return;
        }
        // A count of zero or less becomes 1, so ping sends at least one echo.
        if (pingCount <= 0) {
            pingCount = 1;
        }

        if (bookDevice != null && bookDevice.size() > 0) {
            Iterator<Device> iterator = cacheList.iterator();
            while (iterator.hasNext()) {
                Device cacheDevice = iterator.next();
                for (Device bookvice : bookDevice) {
                    if (TextUtils.equals(cacheDevice.getDeviceId(), bookvice.getDeviceId())) {
                        iterator.remove();
                        break;
                    }
                }
            }
        }

        // Example: cache A, B, C with B booked gives totalCount 2; A is posted at 0 ms and C at 8
        // ms.
        totalCount = cacheList.size();
        log.info("DeviceCacheChecker", " final setCacheList size:" + totalCount);
        if (totalCount == 0) {
            return;
        }
        int i = 0;
        for (Device device : cacheList) {
            CheckTask checkTask = new CheckTask(device, pingCount);
            pendingTasks.add(checkTask);
            ThreadHandlers.getWorkHandler().postDelayed(checkTask, (i++) * 8L);//控制两个任务之间延迟8毫秒
        }
    }

    /**
     * Receives the shared result map when the last task of a batch finishes.
     */
    public interface CacheCheckerCallback {
        void callback(Map<String, Device> devices);
    }

    /**
     * Runs on the work handler; run reads and writes the outer checker's counters and map.
     */
    public class CheckTask implements Runnable {
        public final Device device;
        public final int pingCount;

        public CheckTask(Device device, int pingCount) {
            this.device = device;
            this.pingCount = pingCount;
        }

        @Override
        public void run() {
            try {
                boolean reachable = isInSameLan(device, pingCount);
                ++completedCount;
                log.infoFormat("DeviceCacheChecker", "check result:%s, %s, %s", reachable, completedCount, totalCount);
                if (reachable) {
                    device.resetSearchCount();
                    // maxAage is in seconds: for example, 1800 sets the expiry 1,800,000 ms from
                    // now.
                    device.expire = System.currentTimeMillis() + device.maxAage * 1000L;
                    device.setFoundTimeMillis(System.currentTimeMillis() - startTimeMillis);
                    device.setCache(true);
                    device.setDlnaDevice();
                    devices.put(device.usn, device);
                }
                //最后一个任务完成
                if (totalCount > 0 && completedCount == totalCount && callback != null) {
                    callback.callback(devices);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                log.error("DeviceCacheChecker", "isReachable error:" + device.getFriendlyName(), e);
            }
        }
    }
}
