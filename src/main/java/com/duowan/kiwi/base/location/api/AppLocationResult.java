/*
 * Immutable location snapshot passed between the location service and its callers. It holds a
 * source type, province, city, city code, coordinates and a radius.
 */
package com.duowan.kiwi.base.location.api;

import android.location.Location;

public class AppLocationResult {

    /**
     * Marks an unknown coordinate; the placeholder from getLastLocationResult and
     * City.newDefaultCity use -1 the same way.
     */
    public final static int DEFAULT_COORDINATE = -1;

    public final int mLocationType;
    public final String mProvinceName;
    public final String mCityName;
    public final String mCityCode;
    public final double mLatitude;
    public final double mLongitude;
    public final double mRadius;

    public AppLocationResult(int locType, String provinceName, String cityName, String cityCode, double latitude, double longitude, double radius) {
        mLocationType = locType;
        mProvinceName = provinceName;
        mCityName = cityName;
        mCityCode = cityCode;
        mLatitude = latitude;
        mLongitude = longitude;
        mRadius = radius;
    }

    /**
     * Builds a result with type 1, empty names and radius 0.
     */
    public static AppLocationResult fromCoordinate(double latitude, double longitude) {
        return new AppLocationResult(1, "", "", "", latitude, longitude, 0);
    }

    public static AppLocationResult fromLocation(Location location) {
        return fromCoordinate(location.getLatitude(), location.getLongitude());
    }

    /**
     * Uses an exact comparison with -1. The placeholder is invalid, as is any real coordinate of
     * exactly -1, while 0 counts as valid.
     */
    public boolean isCoordinateValid() {
        return mLatitude != AppLocationResult.DEFAULT_COORDINATE && mLongitude != AppLocationResult.DEFAULT_COORDINATE;
    }

    @Override
    public String toString() {
        return "AppLocationResult{" +
                "mLocationType=" + mLocationType +
                ", mProvinceName='" + mProvinceName + '\'' +
                ", mCityName='" + mCityName + '\'' +
                ", mCityCode='" + mCityCode + '\'' +
                ", mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                ", mRadius=" + mRadius +
                '}';
    }
}
