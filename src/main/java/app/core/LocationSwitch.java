package app.core;

import com.duowan.biz.util.PermissionUtils;

/**
 * The app's location switch: on when the user has granted a location permission.
 */
public class LocationSwitch {
    private static final LocationSwitch sInstance = new LocationSwitch();

    public static LocationSwitch getInstance() {
        return sInstance;
    }

    public boolean isEnabled() {
        return PermissionUtils.hasLocationPermission();
    }
}
