/*
 * Wraps a discovered casting Device together with local flags: cached, virtual with an extra IP,
 * and an optional LelinkServiceInfo. The maximum live and on-demand bitrates are read from fields
 * of the device's pipe-separated level string. equals and hashCode split devices into two kinds:
 * virtual ones are matched by extra IP, and real ones are matched through
 * Device.inSamePhysicalDevice.
 */
package com.duowan.kiwi.tvscreen.api.entity;

import android.net.Uri;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.dallevex.cast.control.Device;
import com.dallevex.mtp.utils.FP;

import java.util.Objects;

import app.core.ArrayUtils2;
import app.core.ParseUtil2;

public class TVDevice {

    /**
     * The wrapped device; toString, equals for non-virtual devices and both bitrate getters
     * dereference it.
     */
    public Device mDevice;

    public boolean mIsCache;

    /**
     * Switches equality to comparison by mExtraIp instead of by the wrapped device.
     */
    public boolean mIsVirtual;

    public String mExtraIp;

    public LelinkServiceInfo lelinkServiceInfo;

    public TVDevice(Device device) {
        mDevice = device;
    }

    public boolean isIsCache() {
        return mIsCache;
    }

    public void setCache(boolean cache) {
        mIsCache = cache;
    }

    public boolean isVirtual() {
        return mIsVirtual;
    }

    public void setIsVirtual(boolean isVirtual) {
        mIsVirtual = isVirtual;
    }

    public String getExtraIp() {
        return mExtraIp;
    }

    public void setExtraIp(String extraIp) {
        mExtraIp = extraIp;
    }

    public Device getDevice() {
        return mDevice;
    }

    public void setDevice(Device device) {
        mDevice = device;
    }

    public LelinkServiceInfo getLelinkServiceInfo() {
        return lelinkServiceInfo;
    }

    public void setLelinkServiceInfo(LelinkServiceInfo lelinkServiceInfo) {
        this.lelinkServiceInfo = lelinkServiceInfo;
    }

    // 适配部分协议没有最大码率
    public int getMaxLiveBitrate() {
        return getMaxBitrate(true);
    }

    /**
     * Reads field 3; for "a|b|8000|4000" this returns 4000.
     */
    public int getMaxVodBitrate() {
        return getMaxBitrate(false);
    }

    /**
     * If the string has too few fields (for example "a|b" when asking for field 2), this returns 0
     * without indexing; text in the field that cannot be parsed also falls back to 0.
     */
    private int getMaxBitrate(boolean isLiveBitrate) {
        int pos = isLiveBitrate ? 2 : 3;
        String[] array = getDeviceLevelInfo();
        int int_val = 0;
        if (array.length >= pos + 1) {
            String bitrateStr = ArrayUtils2.getString(array, pos, "0");
            int_val = ParseUtil2.parseInt(bitrateStr, 0);
        }
        return int_val;
    }

    /**
     * A null or empty level string gives an empty array, so callers see length 0 rather than a
     * null array.
     */
    private String[] getDeviceLevelInfo() {
        String deviceLevelStr = mDevice.getDeviceLevelInfo();
        if (FP.empty(deviceLevelStr)) {
            return new String[0];
        }

        // The pipe is escaped because split takes a regular expression and a bare | would split
        // between every character.
        return deviceLevelStr.split("\\|");
    }

    public static String getIpAndPort(String base64Url) {
        if (FP.empty(base64Url)) {
            return "";
        }
        try {
            Uri uri = Uri.parse(base64Url);
            return uri.getHost() + ":" + uri.getPort();
        } catch (Throwable ignore) {
            return "";
        }
    }

    @Override
    public String toString() {
        // Joins IP, names, model, host:port of the location and the wrapped device's own cache
        // flag with pipes.
        return mDevice.getIp() + "|" + mDevice.getFriendlyName() + "|" + mDevice.getManufacturer() + "|" +
                mDevice.getModelName() + "|" + getIpAndPort(mDevice.getLocation()) + "|" + mDevice.isCache();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // An exact class check rather than instanceof, so a subclass instance never equals a
        // TVDevice.
        if (obj == null || TVDevice.class != obj.getClass()) {
            return false;
        }

        TVDevice that = (TVDevice) obj;
        // A virtual device only equals another virtual device with the same extra IP, even when
        // both extra IPs are null.
        if (this.mIsVirtual) {
            return that.mIsVirtual && Objects.equals(this.mExtraIp, that.mExtraIp);
        } else {
            return !that.mIsVirtual && Device.inSamePhysicalDevice(this.mDevice, that.getDevice());
        }
    }

    @Override
    public int hashCode() {
        // Every non-virtual device hashes to the same value, so hashed collections fall back to
        // equals for them and equal devices always share a hash.
        return this.mIsVirtual ? Objects.hash(true, this.mExtraIp) : Objects.hash(false);
    }
}
