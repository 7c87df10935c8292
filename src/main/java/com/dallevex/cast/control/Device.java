/*
 * Holds one discovered device: its discovery data, its description fields, the services it lists,
 * and counters used to age it out of search results. state moves between 0 (reset), 1 (being
 * detailed) and 2 (confirmed DLNA renderer) through synchronized setters, and isValidRender
 * combines state 2 with the search-count limit. The service list is guarded by locking the list
 * itself.
 */
package com.dallevex.cast.control;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.net.URL;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;

import app.core.TextRecord;

/**
 * 设备信息
 */
public class Device {

    /**
     * In-flight description request; cancelCall resets state to 0 before cancelling it.
     */
    public Call descDocCall;

    public String deviceType;

    public String location;

    public long expire;

    public String usn;

    public String mFriendlyName;

    public String mManufacturer;

    public String mModelName;

    public List<TextRecord> mServices = new LinkedList<>();

    /**
     * Compared with a limit by isTimeOut; resetSearchCount sets it back to 0.
     */
    public int searchCount = 0;

    public int maxAage = 120;

    public boolean isCache = false;

    public long foundTimeMillis = 0L;

    public int versionCode = 0;

    public String deviceLevelInfo = "";

    public volatile int state = 0;

    public void addService(TextRecord service) {
        if (service != null) {
            synchronized (mServices) {
                mServices.add(service);
            }
        }
    }

    /**
     * Does nothing when no call was set, so state is left as it is.
     */
    public void cancelCall() {
        Call call = descDocCall;
        if (call != null) {
            resetState();
            call.cancel();
        }
    }

    public String getDeviceId() {
        return usn;
    }

    public String getDeviceLevelInfo() {
        return deviceLevelInfo;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public long getFoundTimeMillis() {
        return foundTimeMillis;
    }

    @NonNull
    public String getFriendlyName() {
        return mFriendlyName == null ? "" : mFriendlyName;
    }

    /**
     * Host part of the location URL, or "" when there is no location.
     */
    public String getIp() {
        if (TextUtils.isEmpty(location)) {
            return "";
        }
        return Uri.parse(location).getHost();
    }

    public String getLocation() {
        return location;
    }

    public String getManufacturer() {
        return mManufacturer;
    }

    public int getMaxAage() {
        return maxAage;
    }

    public String getModelName() {
        return mModelName;
    }

    /**
     * Case-insensitive match on each record's firstText; returns the first match or null, and
     * service must not be null.
     */
    public TextRecord getService(String service) {
        synchronized (mServices) {
            for (TextRecord record : mServices) {
                if (service.equalsIgnoreCase(record.firstText)) {
                    return record;
                }
            }
            return null;
        }
    }

    /**
     * Returns the list object itself, not a copy.
     */
    public List<TextRecord> getServices() {
        return mServices;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void increaseSearchCount() {
        searchCount++;
    }

    public boolean isCache() {
        return isCache;
    }

    synchronized public boolean isDetailing() {
        return state == 1;
    }

    synchronized public boolean isDlnaDevice() {
        return state == 2;
    }

    /**
     * Example: with limit 3, the device times out after the third increaseSearchCount.
     */
    public boolean isTimeOut(int limit) {
        return searchCount >= limit;
    }

    public boolean isValidRender(int limit) {
        return isDlnaDevice() && !isTimeOut(limit);
    }

    public void resetSearchCount() {
        searchCount = 0;
    }

    public synchronized void resetState() {
        state = 0;
    }

    public void setCache(boolean cache) {
        isCache = cache;
    }

    public void setCall(Call call) {
        descDocCall = call;
    }

    synchronized public void setDetailing() {
        state = 1;
    }

    public void setDeviceId(String deviceId) {
        this.usn = deviceId;
    }

    public void setDeviceLevelInfo(String deviceLevelInfo) {
        this.deviceLevelInfo = deviceLevelInfo;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    synchronized public void setDlnaDevice() {
        state = 2;
    }

    public void setFoundTimeMillis(long foundTimeMillis) {
        this.foundTimeMillis = foundTimeMillis;
    }

    public void setFriendlyName(String friendlyName) {
        mFriendlyName = friendlyName;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setManufacturer(String manufacturer) {
        mManufacturer = manufacturer;
    }

    public void setMaxAage(int maxAage) {
        this.maxAage = maxAage;
    }

    public void setModelName(String modelName) {
        mModelName = modelName;
    }

    /**
     * Appends to the existing services rather than replacing them; null or empty input is ignored.
     */
    public void setServices(List<TextRecord> services) {
        if (services != null && services.size() > 0) {
            synchronized (mServices) {
                mServices.addAll(services);
            }
        }
    }

    /**
     * Text that is not a decimal integer leaves the previous value; "12" sets 12.
     */
    public void setVersionCode(String versionCodeText) {
        try {
            versionCode = Integer.valueOf(versionCodeText);
        } catch (Throwable t) {
            //do.nothing
        }
    }

    @Override
    public String toString() {
        // May return null, unlike getFriendlyName.
        return mFriendlyName;
    }

    /**
     * Compares only the hosts of the two location URLs, so different ports or paths on one host
     * still match; a missing or malformed location gives false.
     */
    public static boolean inSamePhysicalDevice(Device d1, Device d2) {
        if (d1 == null || d2 == null || TextUtils.isEmpty(d1.getLocation()) || TextUtils.isEmpty(d2.getLocation())) {
            return false;
        }
        try {
            URL url1 = new URL(d1.getLocation());
            URL url2 = new URL(d2.getLocation());
            if (url1.getHost().equals(url2.getHost())) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
