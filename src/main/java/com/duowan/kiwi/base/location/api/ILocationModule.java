/*
 * Contract for the location service: a cached or refreshed location, permission checks and
 * requests for an activity or fragment, the province list, and a reactive request keyed by a
 * UseLocationType value.
 */
package com.duowan.kiwi.base.location.api;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.Flowable;

import java.util.List;

public interface ILocationModule {

    /**
     * Returns a placeholder instead of null when nothing is cached.
     */
    @NonNull
    AppLocationResult getLastLocation();

    void requestLocationWithGPS();

    void requestLocationWithNetwork();

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    boolean hasGPSAndGrantPermission(Context context);

    void checkOrRequestPermission(Activity activity, Runnable granted, Runnable denied,
                                  Runnable rejected);

    void checkOrRequestPermission(Fragment fragment, Runnable granted, Runnable denied,
                                  Runnable rejected);

    List<LocationData.Province> getProvinces();

    Flowable<AppLocationResult> requestLocation(@UseLocationType int type);
}
