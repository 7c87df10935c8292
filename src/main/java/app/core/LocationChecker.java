/*
 * Answers one location check for a held Context by combining the location service's enabled
 * providers with the package manager's GPS hardware feature.
 */
package app.core;

import android.content.Context;
import android.location.LocationManager;

import androidx.annotation.NonNull;

import java.util.List;

public class LocationChecker {

    @NonNull
    public final Context context;

    public LocationChecker(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Returns true when gps or passive is among the enabled providers, or when the device lacks
     * GPS hardware; otherwise the result is the negation of isProviderEnabled for gps.
     */
    public boolean test() throws Throwable {
        LocationManager providerList = (LocationManager) this.context.getSystemService("location");
        List<String> providers = providerList.getProviders(true);
        boolean hasGps = providers.contains("gps");
        boolean hasPassive = providers.contains("passive");
        if (hasGps || hasPassive) {
            return true;
        }
        boolean hasGpsFeature = this.context.getPackageManager().hasSystemFeature("android.hardware.location.gps");
        if (!hasGpsFeature) {
            return true;
        }
        return !providerList.isProviderEnabled("gps");
    }
}
