/*
 * Shows the distance between the user and a VipBarItem in a TextView. The view is hidden when
 * location is unavailable or when the item's coordinates are missing or not positive.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import com.duowan.HUYA.VipBarItem;
import com.dallevex.live.location.LocationPerformer;
import com.dallevex.mtp.utils.StringUtils;

public class VipBarDistanceHelper {

    public static void showDistance(TextView view, VipBarItem item) {
        LocationPerformer performer = new LocationPerformer();
        if (!performer.getLocator().isAvailable()) {
            view.setVisibility(View.GONE);
            return;
        }
        // Both coordinate strings must be non-empty and must parse to a value above zero, or the
        // view is hidden.
        if (StringUtils.isNullOrEmpty(item.sLat) || StringUtils.isNullOrEmpty(item.sLon)
            || ParseUtil.parseDouble(item.sLat) <= 0 || ParseUtil.parseDouble(item.sLon) <= 0) {
            view.setVisibility(View.GONE);
            return;
        }
        double[] myLoc = performer.getLocator().getLocation();
        // The location array is read with index 1 as latitude and index 0 as longitude, and 0 is
        // passed as the fallback.
        double latitude = SafeArrays.getDouble(myLoc, 1, 0);
        double longitude = SafeArrays.getDouble(myLoc, 0, 0);
        double distance = GeoDistance.haversineDistance(latitude, longitude, ParseUtil.parseDouble(item.sLat), ParseUtil.parseDouble(item.sLon));
        // The result is compared with 1000 and divided by 1000 for km, so it is treated as metres:
        // 999 shows "< 1km" and 2345 shows "2.3km".
        view.setText(distance < 1000 ? "< 1km" : String.format("%1$.1fkm", distance / 1000));
    }
}
