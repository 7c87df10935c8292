/*
 * Computes the great-circle distance in meters between two latitude/longitude points in degrees
 * with the haversine formula, rounded to four decimals.
 */
package app.core;

public class GeoDistance {
    /**
     * 地球半径（以米计）
     *
     * */
    private static final double earthRadius = 6378137;

    /**
     * 两经纬度间的距离（以米计）
     */
    public static double haversineDistance(double lat1, double lon1, double lat2, double lon2) {
        lat1 = lat1 * Math.PI / 180;
        lat2 = lat2 * Math.PI / 180;
        double a = Math.pow(Math.sin((lat1 - lat2) / 2.0), 2.0);
        double b = Math.cos(lat1) * Math.cos(lat2);
        // Longitudes are only converted to radians here, inline, because only the latitudes were
        // reassigned to radians above.
        double c = Math.pow(Math.sin((lon1 - lon2) * Math.PI / 180 / 2.0), 2.0);
        double h = 2 * Math.asin(Math.sqrt(a + b * c)) * earthRadius;
        // 四舍五入保留四位小数点
        h = Math.round(h * 10000) / 10000.0;
        return h;
    }
}
