/*
 * Copies a cast-control Device into a flat record of its fields and rebuilds a Device from it, so
 * a found device's description can be kept and restored later. convertToCacheDevice stamps the
 * time of conversion in lastUseTime.
 */
package com.duowan.kiwi.tvscreen.impl.device;

import androidx.annotation.NonNull;

import com.duowan.auk.NoProguard;
import com.dallevex.cast.control.Device;

import java.util.List;

import app.core.TextRecord;

public class DeviceCache implements NoProguard {

    public String friendlyName;
    public String manufacturer;
    public String modelName;
    public String deviceType ;
    public String location ;
    public String usn;
    /**
     * Default age kept until a device's own value is copied in.
     */
    public int maxAage = 120;
    public List<TextRecord> serviceList;
    public long lastUseTime = 0L;
    public int versionCode = 0;


    public static DeviceCache convertToCacheDevice(@NonNull Device device){
        DeviceCache cacheDevice = new DeviceCache();
        cacheDevice.friendlyName = device.getFriendlyName();
        cacheDevice.manufacturer = device.getManufacturer();
        cacheDevice.modelName = device.getModelName();
        cacheDevice.deviceType = device.getDeviceType();
        cacheDevice.location = device.getLocation();
        cacheDevice.usn = device.getDeviceId();
        cacheDevice.maxAage = device.getMaxAage();
        cacheDevice.serviceList = device.getServices();
        cacheDevice.lastUseTime = System.currentTimeMillis();
        cacheDevice.versionCode = device.getVersionCode();
        return cacheDevice;
    }

    /**
     * lastUseTime is not carried over, and versionCode goes from an int to its decimal string, so
     * 3 becomes "3".
     */
    public Device convertToDevice(){
        Device device = new Device();
        device.setFriendlyName(friendlyName);
        device.setManufacturer(manufacturer);
        device.setModelName(modelName);
        device.setDeviceType(deviceType);
        device.setLocation(location);
        device.setDeviceId(usn);
        device.setMaxAage(maxAage);
        device.setServices(serviceList);
        device.setVersionCode(String.valueOf(versionCode));
        return device;
    }

    public String getDeviceId(){
        // A missing id becomes an empty string, so callers can compare or use it without a null
        // check.
        if (usn == null) {
            return "";
        }else
            return usn;
    }


}
