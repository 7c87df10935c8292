/*
 * Records entry to the login view. It passes the last known longitude and latitude and the Wi-Fi
 * SSID to the login module's start report, then logs the StatEnterLoginView event.
 */
package app.core;

import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.base.location.api.AppLocationResult;
import com.duowan.kiwi.base.location.api.ILocationModule;
import com.duowan.kiwi.base.login.api.ILoginModule;

/**
 * @Description: Reports entering the login view
 */
public final class LoginEntryReporter {
    public static void reportLoginEntry() {
        AppLocationResult lastLocation = ServiceCenter2.getService(ILocationModule.class).getLastLocation();
        ServiceCenter2.getService(ILoginModule.class).reportLoginStart(lastLocation.mLongitude, lastLocation.mLatitude, DeviceHelper.getWifiSsid());
        ServiceCenter2.getService(IReportModule.class).event("StatEnterLoginView");
    }
}
