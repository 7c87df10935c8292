/*
 * Checks the network location provider through LocationManager and PackageManager.
 */
package app.core;

import android.content.Context;
import android.location.LocationManager;

import androidx.annotation.NonNull;

import java.util.List;

public class NetworkLocationChecker {
    public @NonNull
    final Context context;

    public NetworkLocationChecker(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Returns true when the network provider is among the enabled providers or the device lacks
     * the network-location feature; otherwise returns whether isProviderEnabled reports it
     * disabled. Any exception from these system calls reaches the caller.
     */
    public boolean test() throws Throwable {
        final LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        final List<String> providers = lm.getProviders(true);
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            return true;
        }
        if (!context.getPackageManager().hasSystemFeature("android.hardware.location.network")) {
            return true;
        }
        return !lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

}
