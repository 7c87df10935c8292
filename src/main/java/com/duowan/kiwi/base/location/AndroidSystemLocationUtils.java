/*
 * Gets the device position from Android's LocationManager, turns it into province and city with
 * Geocoder, and caches the result for five minutes. getLastLocationResult returns the cache when
 * it is fresh. Otherwise it starts requestCurrentLocationInner on a background thread and returns
 * a placeholder. That thread calls getLocation, which picks the network or GPS provider from the
 * connection type, then stores the geocoded AppLocationResult in lastResult and lastLocateTime.
 * Network lookups also register locationListener, which passes later fixes to the registered
 * callbacks until stopNetworkUpdates removes it.
 */
package com.duowan.kiwi.base.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.base.location.api.AppLocationResult;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.mtp.logwrapper.KLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.LocationSwitch;
import app.core.ListUtils;

public class AndroidSystemLocationUtils {
    public static String logTag = "AndroidSystemLocationUtils";
    public Context context;
    /**
     * Created lazily by getInstance; the first context passed is kept and later context arguments
     * are ignored.
     */
    public static AndroidSystemLocationUtils instance;
    public AppLocationResult lastResult = null;
    /**
     * Set only after a successful geocode. With locateIntervalMs = 300000 (5 minutes), a result
     * stored at time t is reused up to t + 299999 ms.
     */
    public static long lastLocateTime = 0L;
    public static int locateIntervalMs = 60 * 5 * 1000;

    /**
     * Sends each fix to every callback in registration order; it only receives fixes after
     * getLocationByNetwork has registered it.
     */
    public final LocationListener locationListener = new LocationListener() {

        public void onLocationChanged(final Location location) {
            KLog.info(logTag, "onLocationChanged location: " + location);
            for (OnGetLocationCallback callback : callbacks) {
                callback.onLocation(location);
            }
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
            KLog.info(logTag, "onStatusChanged");
        }

        public void onProviderEnabled(String provider) {
            KLog.info(logTag,"onProviderEnabled");
        }

        public void onProviderDisabled(String provider) {
            KLog.info(logTag, "onProviderDisabled");
        }

    };

    public interface OnGetLocationCallback {
        void onLocation(Location location);
    }

    public List<OnGetLocationCallback> callbacks = new ArrayList<>();

    /**
     * Duplicate registrations are ignored, so each callback is told once per fix.
     */
    public void addCallback(OnGetLocationCallback callback) {
        if (!ListUtils.contains(callbacks, callback)) {
            ListUtils.add(callbacks, callback);
        }
    }

    public void removeCallback(OnGetLocationCallback callback) {
        if (ListUtils.contains(callbacks, callback)) {
            ListUtils.remove(callbacks, callback);
        }
    }

    public static AndroidSystemLocationUtils getInstance(Context context) {
        if (instance == null) {
            instance = new AndroidSystemLocationUtils(context);
        }
        return instance;
    }

    public AndroidSystemLocationUtils(Context context) {
        this.context = context;
    }

    /**
     * Returns the last-known fix, or null when the context or service is missing, no provider has
     * a fix, or an exception is caught and logged. On Wi-Fi the network provider is used even if
     * GPS is on. Otherwise GPS is tried first, and network is used when GPS is disabled or has no
     * cached fix.
     */
    @SuppressLint("MissingPermission")
    public Location getLocation() {
        Location loc = null;
        try {
            if (context == null) {
                return null;
            }
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null) {
                return null;
            }

            if (isWifi(context)) {
                loc = getLocationByNetwork();
            } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                loc = SystemInfoUtils.getLastKnownLocation(locationManager, LocationManager.GPS_PROVIDER);
                if(loc == null) {
                    loc = getLocationByNetwork();
                }
            } else {
                loc = getLocationByNetwork();
            }
        } catch (Exception e) {
            android.util.Log.e(logTag, e.getMessage());
        }
        return loc;
    }

    /**
     * Registers locationListener through SystemInfoUtils with 1000 and 0, then returns the
     * provider's cached fix at once without waiting. A first call can therefore give null while
     * newer fixes reach only the callbacks. Gives null when the network provider is disabled.
     */
    @SuppressLint("MissingPermission")
    private Location getLocationByNetwork() {
        Location location = null;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                SystemInfoUtils.requestLocationUpdates(locationManager, LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
                location = SystemInfoUtils.getLastKnownLocation(locationManager, LocationManager.NETWORK_PROVIDER);
            }
        } catch (Exception e) {
            android.util.Log.e(logTag, e.getMessage());
        }

        return location;
    }

    /**
     * The listener is removed only while the network provider is enabled, because the removal sits
     * inside that check.
     */
    public void stopNetworkUpdates() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                SystemInfoUtils.removeUpdates(locationManager, locationListener);
            }
        } catch (Exception e) {
            android.util.Log.e(logTag, e.getMessage());
        }
    }

    /**
     * Never returns null. A fresh cached result is returned as it is. Otherwise a refresh starts
     * in the background and this call gets the placeholder: type 0, empty names and -1 for
     * latitude, longitude and radius. Callers see the new value only on a later call.
     */
    public AppLocationResult getLastLocationResult() {
        AppLocationResult result = null;
        if(null != lastResult && System.currentTimeMillis() - lastLocateTime < locateIntervalMs) {
            result = lastResult;
        } else {
            requestCurrentLocationInner();
        }

        if(null == result) {
            result = new AppLocationResult(0, "", "", "", -1, -1, -1);
        }

        return result;
    }

    /**
     * True only when there is an active network and its type is Wi-Fi; mobile data or no
     * connection gives false.
     */
    public final boolean isWifi(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Does nothing while LocationSwitch is disabled. Nothing is returned to the caller; success
     * shows only in lastResult and lastLocateTime.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public void requestCurrentLocationInner(){
        if (LocationSwitch.getInstance().isEnabled()) {
            ThreadUtils.runAsyncOnAvailableThread(new Runnable() {
                @Override
                public void run() {
                    Location location = AndroidSystemLocationUtils.getInstance(BaseApp.gContext).getLocation();
                    // A null fix leaves the cache as it was, so the next getLastLocationResult
                    // call starts another attempt.
                    if (location != null) {
                        KLog.info(logTag,"经度:" + location.getLatitude() + ",纬度:" + location.getLongitude());

                        List<Address> result = null;
                        try {
                            Geocoder geoCoder = new Geocoder(BaseApp.gContext, Locale.getDefault());
                            // Asks for at most one address; a geocoder I/O failure throws
                            // IOException, which the catch below logs.
                            result = geoCoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                            KLog.info(logTag, "result: " + result);

                            if (result != null && result.size() > 0) {
                                for (int i = 0; i < result.size(); ++i) {
                                    Address address = ListUtils.get(result, i, null);
                                    KLog.info(logTag, "国家 : " + address.getCountryName());
                                    KLog.info(logTag, "省份 : " + address.getAdminArea());
                                    KLog.info(logTag, "城市 : " + address.getLocality());

                                    AppLocationResult searchResult = null;
                                    // Type is 0 on Wi-Fi and 1 otherwise. Province is the admin
                                    // area, city is the locality, city code is empty, and radius
                                    // is the fix accuracy in metres.
                                    searchResult = new AppLocationResult(
                                            isWifi(context) ? 0 : 1,
                                            address.getAdminArea(), address.getLocality(), "",
                                            location.getLatitude(), location.getLongitude(), location.getAccuracy());
                                    lastResult = searchResult;
                                    lastLocateTime = System.currentTimeMillis();
                                }
                            }
                        } catch (IOException | SecurityException e) {
                            // Only IOException and SecurityException are caught here; in either
                            // case the cache keeps its previous value.
                            KLog.error(logTag, "获取位置信息失败" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }
}
