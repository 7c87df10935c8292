/*
 * Converts a longitude/latitude pair between the coordinate systems named WGS84, GCJ-02 and BD-09
 * using closed-form formulas, with no state or lookup tables. wgs84ToGcj02 adds an offset made of
 * polynomial and sine terms of the distance from (105, 35). wgs84ToBd09 feeds that result into
 * gcj02ToBd09, which perturbs the point in polar form. Every method returns a new two-element
 * array with longitude first and latitude second.
 */
package app.core;

import static java.lang.Math.abs;
import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.pow;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

/** 坐标转换 */
public class CoordinateConverter {
    /**
     * WGS84坐标转换为百度坐标
     *
     * @param lng 经度
     * @param lat 纬度
     * @return 转换后的百度坐标
     */
    public static double[] wgs84ToBd09(double lng, double lat) {
        double[] gcjLngLat = wgs84ToGcj02(lng, lat);
        return gcj02ToBd09(gcjLngLat[0], gcjLngLat[1]);
    }

    /**
     * WGS84坐标转 高德,腾讯，谷歌等地图上的点坐标
     *
     * @param lng 经度
     * @param lat 纬度
     * @return 在高德，谷歌等地图上标出来的点坐标
     */

    public static double[] wgs84ToGcj02(double lng, double lat) {
        double a = 6378245.0;
        double ee = 0.006693421622965943;
        double pi = 3.141592653589793;
        double degToRad = 0.017453292519943295;
        // offsets relative to (105, 35)
        double y = lat - 35.0;
        double x = lng - 105.0;
        double yPi = y * pi;
        double xPi = pi * x;
        double xy = y * x;
        // abs keeps sqrt defined for points west of 105, where x is negative.
        double sqrtX = sqrt(abs(x));
        double sinX = (sin(6.0 * xPi) + sin(xPi * 2.0)) * 20.0;
        double radlat = lat * degToRad;
        double magic = 1.0 - pow(sin(radlat), 2.0) * ee;
        double radius = a / sqrt(magic);
        // At (105, 35), x and y are both 0, so every sine and polynomial term vanishes: dLng is
        // 300 and dLat below is -100.
        double dLng = (sin(xPi) * 20.0 + sinX + sin(xPi / 3.0) * 40.0 + sin(xPi / 12.0) * 150.0
                + sin(xPi / 30.0) * 300.0) / 1.5 + y * 2.0 + x + (pow(x, 2.0) + xy + sqrtX) / 10.0 + 300.0;
        double dLat = (sinX + sin(yPi) * 20.0 + sin(yPi / 3.0) * 40.0 + sin(yPi / 12.0) * 160.0
                + sin(yPi / 30.0) * 320.0) / 1.5 + 3.0 * y + x * 2.0 + xy / 10.0
                + (pow(y, 2.0) + sqrtX) / 5.0 - 100.0;
        // The offsets are scaled by the radius term, and longitude also by 1/cos(radlat), so the
        // longitude shift grows without bound as latitude nears ±90 degrees. The shift is applied
        // to every input point, wherever it lies.
        double mglng = lng + dLng / radius / cos(radlat) / degToRad;
        double mglat = lat + dLat / radius / 0.9933065783770341 * magic / degToRad;
        return new double[]{mglng, mglat};
    }

    /**
     * 高德，谷歌等地图上的点坐标转百度上的点坐标
     *
     * @param gg_lon 地图上的经度
     * @param gg_lat 地图上的纬度
     * @return 百度上的点坐标
     */

    public static double[] gcj02ToBd09(double gg_lon, double gg_lat) {
        double x = gg_lon, y = gg_lat;
        double x_pi = 52.35987755982988;
        // The point is treated as a plane vector. z is its length and theta its angle; each is
        // nudged by a small term before the point is converted back and fixed offsets are added.
        double z = sqrt(pow(y, 2.0) + pow(x, 2.0)) + sin(y * x_pi) * 0.00002;
        double theta = atan2(y, x) + cos(x * x_pi) * 0.000003;
        double bd_lon = z * cos(theta) + 0.0065;
        double bd_lat = sin(theta) * z + 0.006;
        return new double[]{bd_lon, bd_lat};
    }
}
