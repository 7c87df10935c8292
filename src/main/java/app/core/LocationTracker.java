/*
 * Keeps one process-wide cached device location and serves it as a "latitude x longitude x
 * accuracy" string. getLocationString returns the cache and calls requestLocation when the cache
 * is empty or older than two minutes. requestLocation needs both fine and coarse location
 * permission. It seeds the cache from the last known GPS or network fix and registers the listener
 * through a main-looper handler. The listener refreshes the cache on each fix. A 20-second timeout
 * removes the listener and clears the requesting flag, so a later call can start a new request.
 */
package app.core;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.duowan.kiwi.utils.SystemInfoUtils;

import java.util.List;

public class LocationTracker {
    /**
     * Double-checked lazy singleton; volatile so other threads see a fully constructed instance.
     * Only the first caller's Context is kept.
     */
    private static volatile LocationTracker instance;

    private Context context;

    private LocationManager locationManager;

    private Location lastLocation;

    private long lastLocationTime = 0L;

    /**
     * True from the moment updates are registered until the timeout runs or an exception is
     * caught; stops repeated calls from stacking registrations and timeouts.
     */
    private boolean requesting;

    /**
     * Static, but assigned only in the constructor, which the singleton runs once.
     */
    private static Handler handler;

    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // Stops updates 20 seconds after registration whether or not a fix arrived; the cached
            // location stays as it was.
            SystemInfoUtils.removeUpdates(locationManager, locationListener);
            requesting = false;
            handler.removeCallbacks(timeoutRunnable);
        }
    };

    private LocationTracker(Context context) {
        this.context = context;

        requesting = false;
        lastLocation = null;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        handler = new Handler(Looper.getMainLooper());
    }

    public static LocationTracker getInstance(Context context) {
        if (null == instance) {
            synchronized (LocationTracker.class) {
                if (null == instance) {
                    instance = new LocationTracker(context);
                }
            }
        }
        return instance;
    }

    public String getLocationString() {
        // With no cache, the first call returns "" and only starts a request; the value becomes
        // available on a later call.
        if (lastLocation == null) {
            requestLocation();
            return "";
        } else {
            // Example: a fix cached 150 s ago gives 150000 > 120000, so a refresh starts, but this
            // call still returns the old value.
            if (System.currentTimeMillis() - lastLocationTime > 120L * 1000) {
                requestLocation();
            }
        }

        // Output looks like "31.2x121.4x20.0": latitude, longitude and accuracy in meters, joined
        // by "x".
        StringBuffer locationString = new StringBuffer();

        try {
            locationString.append(lastLocation.getLatitude());
            locationString.append("x");
            locationString.append(lastLocation.getLongitude());
            locationString.append("x");
            locationString.append(lastLocation.getAccuracy());
        } catch (Exception e) { }

        return locationString.toString();
    }

    public void requestLocation() {
        try {
            boolean isAvailableLocation = false;
            boolean hasGpsPermission = PermissionChecker3.hasSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) || PermissionChecker3.hasPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION);
            boolean hasNetLocationPermission = PermissionChecker3.hasSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) || PermissionChecker3.hasPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION);
            // Both permissions are required; if either is missing, the method returns without
            // touching the cache or registering.
            if (hasGpsPermission && hasNetLocationPermission) {
                isAvailableLocation = true;
            }
            if (!isAvailableLocation) {
                return;
            }
            String provider = "";
            Location location = null;
            // With true, only enabled providers are listed.
            List<String> providers = locationManager.getProviders(true);
            if (providers == null) {
                LogUtil4.e("no available Location Provider!");
                return;
            }
            // GPS is tried first. The network provider is used only when GPS is disabled or has no
            // last known fix, so the registered provider is the last one tried.
            if (providers.contains(LocationManager.GPS_PROVIDER)) {
                provider = LocationManager.GPS_PROVIDER;
                location = SystemInfoUtils.getLastKnownLocation(locationManager, provider);
            }
            if (location == null && providers.contains(LocationManager.NETWORK_PROVIDER)) {
                provider = LocationManager.NETWORK_PROVIDER;
                location = SystemInfoUtils.getLastKnownLocation(locationManager, provider);
            }
            // Neither provider is enabled, so nothing is cached or registered.
            if (TextUtils.isEmpty(provider)) {
                return;
            }

            if (location != null) {
                lastLocation = location;
                lastLocationTime = System.currentTimeMillis();
            }

            // Registration is posted to the main-looper handler, so it runs on the main thread
            // whichever thread called. The interval is 5 minutes with 0 minimum distance, and the
            // 20-second timeout is queued at the same time.
            if (!requesting) {
                final String finalProvider = provider;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        SystemInfoUtils.requestLocationUpdates(locationManager, finalProvider, 5L * 60 * 1000, 0, locationListener);
                    }
                });
                requesting = true;
                handler.postDelayed(timeoutRunnable, 20L * 1000);
            }
        } catch (Exception e) {
            // Clears the flag so a later call can try again after any failure.
            requesting = false;
        }
    }

    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Stamps the time so the new fix counts as fresh for another two minutes in
            // getLocationString.
            lastLocationTime = System.currentTimeMillis();
            lastLocation = location;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

}
