package app.core;

import com.baidu.location.BDLocation;

/**
 * Receives the fixes of a {@link LocationClientWrapper}, valid or not (a null or failed fix is
 * passed on as it came).
 */
public interface LocationListener {
    void onReceiveLocation(BDLocation location);
}
