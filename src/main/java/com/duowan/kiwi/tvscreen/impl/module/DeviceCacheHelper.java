/*
 * Keeps cast devices per Wi-Fi network in two forms: an in-memory TVDevice list keyed by SSID, and
 * a JSON list of DeviceCache entries saved in Config under a fixed prefix plus the SSID.
 * loadCacheList reads the feature flag and the saved JSON, sorts it newest-use first, keeps it in
 * cachedDevices and returns it as Device objects. reportDevicesFound later merges a fresh search
 * result with that snapshot, writes it back and reports search statistics. setSsid should run
 * before loadCacheList, getDeviceCache and setDeviceCache, since all three key on ssid.
 */
package com.duowan.kiwi.tvscreen.impl.module;

import android.annotation.SuppressLint;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.tvscreen.api.entity.TVDevice;
import com.duowan.kiwi.tvscreen.api.event.TVScreenEvent;
import com.duowan.kiwi.tvscreen.impl.device.DeviceCache;
import com.google.gson.reflect.TypeToken;
import com.dallevex.cast.control.Device;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core.MapUtils;
import app.core.PlayReportHelper;
import app.core.ListUtils;

public class DeviceCacheHelper {

    /**
     * Snapshot of the saved cache, sorted by lastUseTime descending with service-less entries
     * removed by loadCacheList; reportDevicesFound reads it on a background thread, and it is only
     * ever replaced whole, never edited in place.
     */
    public volatile List<DeviceCache> cachedDevices = new ArrayList<>();

    public String ssid;
    public boolean useCacheFeature = false;

    /**
     * Holds at most one entry, because setDeviceCache clears it before putting the list for the
     * current ssid.
     */
    public Map<String, List<TVDevice>> deviceCacheMap = new ConcurrentHashMap<>();

    /**
     * Memoizes TVDevice.getIpAndPort per location in the caller's map, so the nested duplicate
     * check in reportDevicesFound parses each location once per save.
     */
    private String getIpAndPort(final Map<String, String> ipPortCache, final String location) {
        String ipAndPort;
        if (MapUtils.containsKey(ipPortCache, location, false)) {
            ipAndPort = MapUtils.get(ipPortCache, location, "");
        } else {
            ipAndPort = TVDevice.getIpAndPort(location);
            MapUtils.put(ipPortCache, location, ipAndPort);
        }
        return ipAndPort;
    }

    /**
     * Uses the same prefix that reportDevicesFound writes with, so a save made under an event's
     * SSID is found here when ssid equals it.
     */
    public String getCacheKey() {
        return "dlna_cache_devices_" + ssid;
    }

    public String getSsid() {
        return ssid;
    }

    public boolean isUseCacheFeature() {
        return useCacheFeature;
    }

    /**
     * With a null event, a report with zero counts and times goes out at once. Otherwise all work
     * moves to a background thread, where real devices that have services feed the report lists.
     * When the cache feature is on, they also become DeviceCache entries that are topped up from
     * the old cache and saved. The reported count is the number of entries built, so it is 0 with
     * the feature off.
     */
    public void reportDevicesFound(TVScreenEvent.OnCastDeviceChange deviceChangeEvent, long searchStartTime, int searchType, long searchDuration, int flowType) {
        Map<String, String> dimensionMap = PlayReportHelper.buildFindDeviceDimensionMap(searchStartTime, searchType, searchDuration);
        if (deviceChangeEvent == null) {
            PlayReportHelper.addFindItemTime(dimensionMap, 0L, 0L);
            PlayReportHelper.reportFindDevicesResult(useCacheFeature, 0, 0,
                    null, null, null,  null, null, dimensionMap, flowType);
            return;
        }
        ThreadUtils.runAsync(() -> {
            // These lists stay null until the first real device with services is seen, so a search
            // that finds none reports null lists.
            List<String> suspectList = null;
            List<String> manufacturerList = null;
            List<String> deviceModelList = null;
            List<String> cacheList = null;

            //乐联设备名列表
            List<String> friendList = new ArrayList<>();

            // 0 means unset; the loop keeps the minimum and maximum found time, e.g. found times
            // 500, 300 and 800 give first 300 and last 800.
            long firstFoundTime = 0;
            long lastFoundTime = 0;
            List<DeviceCache> cacheDevices = new ArrayList<>();
            if (deviceChangeEvent.devices != null) {
                for (TVDevice uuidDevice : deviceChangeEvent.devices) {
                    // Any device with non-null extra service info adds its name to friendList,
                    // whether or not it is virtual.
                    if (uuidDevice.getLelinkServiceInfo() != null) {
                        KLog.info("DeviceCacheHelper", "add getFriendlyName: " + uuidDevice.getDevice().getFriendlyName());
                        ListUtils.add(friendList, uuidDevice.getDevice().getFriendlyName());
                    }

                    // Virtual devices and devices without services are left out of both the report
                    // lists and the cache.
                    if (!uuidDevice.isVirtual() && !FP.empty(uuidDevice.getDevice().getServices())) {
                        if (suspectList == null) {
                            // All four lists are sized to the whole event list, an upper bound on
                            // what they receive.
                            suspectList = new ArrayList<>(FP.size(deviceChangeEvent.devices));
                            manufacturerList = new ArrayList<>(FP.size(deviceChangeEvent.devices));
                            deviceModelList = new ArrayList<>(FP.size(deviceChangeEvent.devices));
                            cacheList = new ArrayList<>(FP.size(deviceChangeEvent.devices));
                        }
                        if (firstFoundTime == 0 || uuidDevice.getDevice().getFoundTimeMillis() < firstFoundTime) {
                            firstFoundTime = uuidDevice.getDevice().getFoundTimeMillis();
                        }
                        if (lastFoundTime == 0 || uuidDevice.getDevice().getFoundTimeMillis() > lastFoundTime) {
                            lastFoundTime = uuidDevice.getDevice().getFoundTimeMillis();
                        }
                        ListUtils.add(suspectList, uuidDevice.getDevice().getFriendlyName());
                        ListUtils.add(manufacturerList, uuidDevice.getDevice().getManufacturer());
                        ListUtils.add(deviceModelList, uuidDevice.getDevice().getModelName());
                        // Records whether this device itself came from the cache, at the same
                        // position as its name.
                        ListUtils.add(cacheList, uuidDevice.getDevice().isCache() ? "1" : "0");

                        if (useCacheFeature) {
                            ListUtils.add(cacheDevices, DeviceCache.convertToCacheDevice(uuidDevice.getDevice()));
                        }
                    }
                }
                if (useCacheFeature) {
                    int maxCount = DynamicHelper.getMaxCacheCount();
                    // Top-up runs only with an old cache, at least one fresh entry and room left.
                    // Example: maxCount 10 and 4 fresh entries give needCount 6, so the first 6
                    // old entries that match no fresh one are appended in newest-use order. With
                    // 10 or more fresh entries nothing is added and nothing is cut.
                    if (FP.size(cachedDevices) > 0 && FP.size(cacheDevices) > 0 &&
                            FP.size(cacheDevices) < maxCount) { // 用旧缓存中未重复的设备补足到最大缓存数
                        int needCount = maxCount - FP.size(cacheDevices);
                        // Reads the volatile field once and iterates a copy, so a reassignment by
                        // loadCacheList on another thread does not affect this loop.
                        List<DeviceCache> cachedDevicesCopy = new ArrayList<>(cachedDevices);
                        int lastCount = 0;
                        Map<String, String> ipPortCache = new HashMap<>();
                        for (DeviceCache cachedDevice : cachedDevicesCopy) {
                            // Stops once needCount old entries have been appended.
                            if (needCount == lastCount) {
                                break;
                            }
                            String ipAndPort = getIpAndPort(ipPortCache, cachedDevice.location);
                            boolean isHit = false;
                            for (DeviceCache cacheDevice : cacheDevices) {
                                // A match on either device id or ip and port counts as a
                                // duplicate, so an old entry at the same address as a fresh one
                                // under a new id is not re-added.
                                if (cachedDevice.getDeviceId().equals(cacheDevice.getDeviceId())||
                                        ipAndPort.equals(getIpAndPort(ipPortCache, cacheDevice.location))
                                ) {
                                    isHit = true;
                                    break;
                                }
                            }
                            if (!isHit) {
                                ListUtils.add(cacheDevices, cachedDevice);
                                lastCount++;
                            }
                        }
                    }
                    // An empty result writes nothing, so the previous save for that SSID stays in
                    // Config.
                    if (FP.empty(cacheDevices)) {
                        KLog.info("DeviceCacheHelper", "===saveDeviceList, no device to cache");
                    } else {
                        String json = JsonUtils.toJson(cacheDevices);
                        // Keyed by the event's SSID, not the ssid field, so the save lands under
                        // the network the search ran on.
                        Config.getInstance(BaseApp.gContext).setString("dlna_cache_devices_" + deviceChangeEvent.wifiSSID, json);
                        KLog.info("DeviceCacheHelper", "=saveDeviceList,ssid:%s,size:%s", deviceChangeEvent.wifiSSID, FP.size(cacheDevices));
                        if (ArkValue.debuggable()) {
                            KLog.debug("DeviceCacheHelper", "=saveDeviceList,devices is:%s", json);
                        }
                    }
                } else {
                    KLog.info("DeviceCacheHelper", "===saveDeviceList, mUseCacheFeature is false");
                }
            }
            // Both times stay 0 when no real device with services was found.
            PlayReportHelper.addFindItemTime(dimensionMap, firstFoundTime, lastFoundTime);
            PlayReportHelper.reportFindDevicesResult(useCacheFeature, deviceChangeEvent.errorCode, FP.size(cacheDevices),
                    suspectList, friendList, manufacturerList, deviceModelList, cacheList, dimensionMap, flowType);
        } );
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public List<TVDevice> getDeviceCache() {
        // Returns null when ssid is empty or nothing is stored for it.
        return FP.empty(ssid) ? null : MapUtils.get(deviceCacheMap, ssid, null);
    }

    public void setUseCacheFeature(boolean isUseCacheFeature) {
        this.useCacheFeature = isUseCacheFeature;
    }


    public List<Device> loadCacheList() {
        // Refreshes useCacheFeature from config first, so reportDevicesFound follows the flag of
        // the last load. Returns null when the feature is off, no JSON is saved, or the parsed
        // list is empty; otherwise one Device per entry with services, which is an empty list if
        // none have any.
        setUseCacheFeature(DynamicHelper.isUseCacheFeatureConfig());
        if (useCacheFeature) {
            String jsonList = Config.getInstance(BaseApp.gContext).getString(getCacheKey(), null);
            if (!FP.empty(jsonList)) {
                List<DeviceCache> loadedDevices;
                try {
                    loadedDevices = JsonUtils.parseJson(jsonList, new TypeToken<List<DeviceCache>>() {
                    }.getType());
                    // 按最近使用时间倒序
                    Collections.sort(loadedDevices, (deviceCache, t1) -> {
                        // Null entries compare as equal to anything.
                        if (deviceCache != null && t1 != null) {
                            if (deviceCache.lastUseTime > t1.lastUseTime) {
                                return -1;
                            }
                            if (deviceCache.lastUseTime < t1.lastUseTime) {
                                return 1;
                            }
                        }
                        return 0;
                    });
                } catch (Throwable e) {
                    // Any parse or sort failure is logged and replaced by an empty list rather
                    // than thrown.
                    KLog.error("TVScreenHelper", "parse cahce json error");
                    loadedDevices = new ArrayList<>();
                }
                // If parsing threw, the list is empty and the code below runs on it.
                KLog.info("TVScreenHelper", "cache size:%s", loadedDevices.size());
                if (loadedDevices != null && FP.size(loadedDevices) > 0) {
                    List<Device> devices = new ArrayList<>(FP.size(loadedDevices));
                    Iterator<DeviceCache> iterator = ListUtils.iterator(loadedDevices);
                    while (iterator.hasNext()) {
                        DeviceCache deviceCache = iterator.next();
                        // The iterator removes service-less entries from loadedDevices itself, so
                        // they are also gone from the cachedDevices snapshot stored below.
                        if (FP.empty(deviceCache.serviceList)) {
                            iterator.remove();
                            continue;
                        }
                        ListUtils.add(devices, deviceCache.convertToDevice());
                    }
                    cachedDevices = loadedDevices;
                    return devices;
                }
                // An empty parse still replaces cachedDevices, clearing any earlier snapshot.
                cachedDevices = loadedDevices;
            } else {
                if (ArkValue.debuggable()) {
                    KLog.debug("TVScreenHelper", "==jsonList==>" + jsonList);
                }
            }
        }
        return null;
    }

    public void setDeviceCache(List<TVDevice> tvDevices) {
        // tvDevices must not be null, since its size is read here for logging.
        KLog.info("DeviceCacheHelper", "ssid =%s tvDevicesSize=%d  mDeviceCache size =%d",  ssid, tvDevices.size(), deviceCacheMap.size());
        // Cleared first, so an empty list or empty ssid leaves no in-memory cache at all.
        MapUtils.clear(deviceCacheMap);
        if (!(FP.empty(ssid) || tvDevices.size() <= 0)) {
            KLog.info("DeviceCacheHelper", "really put ssid =%s size =%d,tvDevices =%s", ssid, tvDevices.size(), tvDevices.toString());
            MapUtils.put(deviceCacheMap, ssid, tvDevices);
        } else {
            KLog.info("DeviceCacheHelper", "no need to put tvDevices  null");
        }
    }
}
