package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's fix (com.baidu.location.BDLocation), which no registry
 * here serves: a plain holder of the location type, coordinates, address and the type's
 * description, as the SDK hands them to its listeners.
 */
public class BDLocation {
    public int locType;
    public double latitude;
    public double longitude;
    public String addrStr;
    public String locTypeDescription;

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getLocTypeDescription() {
        return locTypeDescription;
    }
}
