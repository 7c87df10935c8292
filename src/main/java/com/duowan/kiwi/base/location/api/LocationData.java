/*
 * Gson model for the province and city list. The JSON keys province, city, name, type, lat and lng
 * map onto the annotated fields below.
 */
package com.duowan.kiwi.base.location.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LocationData {

    @SerializedName("province")
    public List<Province> mProvinces;

    public static class Province  {
        @SerializedName("name")
        public String mName;

        @SerializedName("city")
        public List<City> mCities;
    }

    /**
     * City is Serializable, while Province and LocationData are not.
     */
    public static class City implements Serializable {
        public static final int TYPE_DEFAULT = -1; // 默认城市的类型，表示无需选择城市
        public static final int TYPE_NORMAL = 0; // 国内一区普通城市
        public static final int TYPE_NEARBY = 1; // 国内一区广东省附近城市
        public static final int TYPE_DIRECT_CONTROLLED_MUNICIPALITY = 2; // 国内直辖市
        public static final int TYPE_OVERSEA = 3; // 海外二区
        public static final int TYPE_SPECIAL_ADMINISTRATIVE_REGION = 4; // 港澳台三区

        @SerializedName("name")
        public String mName;

        @SerializedName("type")
        public int mType;

        @SerializedName("lat")
        public double mLat;

        @SerializedName("lng")
        public double mLng;

        /**
         * 构建一个表示默认城市（无需选择城市）的实例
         */
        public static City newDefaultCity() {
            // The default city has an empty name and -1 coordinates, the same -1 marker as
            // AppLocationResult.DEFAULT_COORDINATE.
            LocationData.City city = new LocationData.City();
            city.mName = "";
            city.mType = TYPE_DEFAULT;
            city.mLat = -1;
            city.mLng = -1;
            return city;
        }
    }

}
