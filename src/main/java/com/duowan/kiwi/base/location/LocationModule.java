/*
 * Provides the location feature as a service. Cached location and refresh requests go to the
 * AndroidSystemLocationUtils singleton built on the application context. Permission handling and
 * Flowable location requests go to PitayaLocationManager.INSTANCE, and the province list comes
 * from AppLocationManager. onStart loads a dynamic-config flag and the city list on a worker
 * thread, so neither is ready at once after startup.
 */
package com.duowan.kiwi.base.location;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.base.location.api.AppLocationResult;
import com.duowan.kiwi.base.location.api.ILocationModule;
import com.duowan.kiwi.base.location.api.LocationData;
import com.duowan.kiwi.base.location.api.UseLocationType;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.core.AppLocationManager;
import app.core.MapUtils;
import app.core.ServiceCenter2;

@Service
public class LocationModule extends AbsXService implements ILocationModule {

    public static String TAG = "LocationModule";

    /**
     * Written by the worker task posted in onStart; stays false until that task runs.
     */
    public boolean mBaiduSdkEnable = false;

    public LocationModule() {
    }

    @Override
    @NonNull
    public AppLocationResult getLastLocation() {
        // The log line, the report and the return each call getLastLocationResult separately. When
        // the cache is stale, each call can start its own background refresh, and all three get
        // the placeholder.
        KLog.warn(TAG, "getSystemLocation: " + AndroidSystemLocationUtils.getInstance(BaseApp.gContext).getLastLocationResult());

        reportSystemLocationEvent();

        return AndroidSystemLocationUtils.getInstance(BaseApp.gContext).getLastLocationResult();
    }

    /**
     * Both request methods run the same refresh. GPS or network is chosen inside getLocation from
     * the connection type, not by which method was called.
     */
    @Override
    public void requestLocationWithGPS() {
        AndroidSystemLocationUtils.getInstance(BaseApp.gContext).requestCurrentLocationInner();
    }

    @Override
    public void requestLocationWithNetwork() {
        AndroidSystemLocationUtils.getInstance(BaseApp.gContext).requestCurrentLocationInner();
    }

    @Override
    public boolean hasGPSAndGrantPermission(Context context) {
        return PitayaLocationManager.INSTANCE.checkPermission(context);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PitayaLocationManager.INSTANCE.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void checkOrRequestPermission(Fragment fragment, Runnable granted, Runnable denied,
                                         Runnable rejected) {
        // Throws NullPointerException when the fragment is not attached to an activity.
        PitayaLocationManager.INSTANCE.checkOrRequestPermission(Objects.requireNonNull(fragment.getActivity()), fragment, granted, denied, rejected);
    }

    @Override
    public List<LocationData.Province> getProvinces() {
        return AppLocationManager.getInstance().getProvinces();
    }

    @Override
    public void onStart() {
        // Logs the value before the worker task below has loaded it.
        KLog.info(TAG, "mBaiduSdkEnable: " + mBaiduSdkEnable);
        ServiceCenter2.postToWorker(new Runnable() {
            @Override
            public void run() {
                mBaiduSdkEnable = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("baidu_map_sdk_enable", false);
                AppLocationManager.getInstance().loadCitiesFromConfig();
            }
        });
    }

    @Override
    public void onStop() {
    }

    @Override
    public Flowable<AppLocationResult> requestLocation(@UseLocationType int type) {
        return PitayaLocationManager.INSTANCE.requestLocation(type);
    }

    @Override
    public void checkOrRequestPermission(Activity activity, Runnable granted, Runnable denied,
                                         Runnable rejected) {
        // The activity variant passes no fragment.
        PitayaLocationManager.INSTANCE.checkOrRequestPermission(activity, null, granted, denied, rejected);
    }

    /**
     * All fields are turned into strings for the props map, but the event is sent only when
     * latitude is above zero. The -1 placeholder and any latitude of zero or below are not
     * reported.
     */
    private void reportSystemLocationEvent() {
        AppLocationResult result = AndroidSystemLocationUtils.getInstance(BaseApp.gContext).getLastLocationResult();
        HashMap<String, String> map = new HashMap<>();
        MapUtils.put(map, "mLocationType", String.valueOf(result.mLocationType));
        MapUtils.put(map, "mProvinceName", result.mProvinceName);
        MapUtils.put(map, "mCityName", result.mCityName);
        MapUtils.put(map, "mCityCode", result.mCityCode);
        MapUtils.put(map, "mLatitude", String.valueOf(result.mLatitude));
        MapUtils.put(map, "mLongitude", String.valueOf(result.mLongitude));
        if (result.mLatitude > 0) {
            ServiceCenter2.getService(INewReportModule.class).eventWithProps("state/sys_location_succ", map);
        }
    }
}
