/*
 * Singleton that gets the device location through the Baidu location SDK, keeps the last result in
 * a JSON preference and broadcasts outcomes as LocationEvent messages. A request first checks
 * location permission for GPS mode. It then answers from the cache when the last fix is at most
 * ten minutes old and of a known type. Otherwise ensureInitAndRun creates the client if needed,
 * applies the mode and starts it, with a one-second timeout task. The listener stops the client,
 * cancels the timeout, and either reports, caches and broadcasts the fix or broadcasts a failure.
 * A province list can also be loaded from a bundled asset.
 */
package com.duowan.kiwi.base.location;

import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.preference.JsonPreference;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.base.location.api.AppLocationResult;
import com.duowan.kiwi.base.location.api.LocationData;
import com.duowan.kiwi.base.location.api.LocationEvent;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import ryxq.ListHelper;
import ryxq.LocationClientProxy;
import ryxq.LocationPermissionHelper;
import ryxq.LocationResultListener;
import app.core.MapUtils;
import ryxq.MockLocationHelper;
import app.core.ServiceCenter2;

public final class AppLocationManager {
    /**
     * Ten minutes in milliseconds (600000), the window in which requestLocation answers from the
     * cache.
     */
    public static final int CACHE_DURATION = (int) TimeUnit.MINUTES.toMillis(10);

    /**
     * Null until initBaiduLocation runs; ensureInitAndRun checks it to choose between running at
     * once and deferring setup to the main handler.
     */
    public LocationClientProxy locationClient;
    /**
     * Set only on success. It starts at 0, so the first request always passes the age check and
     * starts a real locate.
     */
    public long lastLocateTime; // LBS的缓存信息必须再10分钟内
    /**
     * Filled by loadCitiesFromAssets. Copy-on-write lets readers iterate while it is being filled,
     * and getProvinces hands out copies.
     */
    public List<LocationData.Province> provinces = new CopyOnWriteArrayList<>();

    /**
     * getAndSet makes the check and the set one atomic step, so the client is created at most once
     * even under repeated calls.
     */
    public AtomicBoolean sdkInitialized = new AtomicBoolean(false);

    /**
     * Stored under cache_last_location. The default has type 0 and -1 coordinates, and
     * requestLocation treats type 0 as having no usable cache.
     */
    public final JsonPreference<AppLocationResult> lastLocationCache = new JsonPreference<AppLocationResult>(
            new AppLocationResult(0, "", "", "", -1d, -1d, -1d),
            "cache_last_location") {
    };

    /**
     * Runs one second after the client starts unless a result cancels it first. It broadcasts the
     * cached location and does not stop the client.
     */
    public Runnable locateTimeoutTask = new Runnable() {
        @Override
        public void run() {
            ArkUtils.send(new LocationEvent.LocateTimeout(lastLocationCache.get()));
        }
    };

    public LocationReadyCallback sdkReadyCallback = new LocationReadyCallback() {
        @Override
        public void onReady() {
            // Starts only when the client is not already running, so a second request during a
            // locate neither restarts it nor resets the timeout.
            if (!locationClient.isStarted()) {
                locationClient.start();
                // Any pending timeout is removed before the new one is posted, so at most one is
                // queued.
                BaseApp.gStartupHandler.removeCallbacks(locateTimeoutTask);
                BaseApp.gStartupHandler.postDelayed(locateTimeoutTask, 1000);
            }
        }
    };

    public LocationResultListener locationListener = new LocationResultListener() {
        @Override
        public void onLocationResult(BDLocation bdLocation) {
            // Any callback ends the locate: the client is stopped and the timeout cancelled before
            // the result is examined, so a null or failed result also ends it.
            locationClient.stop();
            BaseApp.gStartupHandler.removeCallbacks(locateTimeoutTask);
            if (bdLocation == null) {
                KLog.warn(TAG, "bdLocation == null");
                onLocationFail(BDLocation.TypeNone);
                return;
            }

            int locType = bdLocation.getLocType();
            KLog.info(TAG, "locType = %d", locType);

            // Only GPS and network fixes count as success; any other type code is passed on to
            // onLocationFail.
            boolean success = locType == BDLocation.TypeGpsLocation ||
                    locType == BDLocation.TypeNetWorkLocation;
            if (success) {
                onLocationSuccess(bdLocation);
            } else {
                onLocationFail(locType);
            }
        }
    };

    private AppLocationManager() {
    }

    @NonNull
    private AppLocationResult getLocationSafely() {
        AppLocationResult loc = lastLocationCache.get();
        if (loc == null) {
            loc = new AppLocationResult(0, "", "", "", -1d, -1d, -1d);
            lastLocationCache.set(loc);
        }
        return loc;
    }

    /**
     * 返回最近一次缓存的定位结果，调试模式下可返回模拟坐标
     */
    @NonNull
    public AppLocationResult getLastLocation() {
        // 扩展修改坐标位置
        if (ArkValue.debuggable() && MockLocationHelper.isMockEnabled()) {
            // Mock coordinates are used only in debuggable builds with mocking enabled and both
            // values above -1. They go in the latitude and longitude positions with type 0, and
            // the cache age is not checked.
            Pair<Float, Float> mockLocation = MockLocationHelper.getMockLocation();
            if (mockLocation.first > -1f && mockLocation.second > -1f) {
                return new AppLocationResult(0, "", "", "",
                        mockLocation.first, mockLocation.second, -1d);
            }
        }
        return getLocationSafely();
    }

    public List<LocationData.Province> getProvinces() {
        return new ArrayList<>(provinces);
    }

    /**
     * 定位成功：上报定位信息，保存到本地，并广播给其他地方
     *
     * @param bdLocation 百度BDLocation
     */
    public void onLocationSuccess(BDLocation bdLocation) {
        // The cache is written before the broadcast, so getLocationSafely sends the new fix;
        // swapping the two steps would broadcast the previous one.
        reportLocation(bdLocation);
        lastLocateTime = System.currentTimeMillis();
        updateCurrentLocation(bdLocation);
        ArkUtils.send(new LocationEvent.LocateSuccess(getLocationSafely()));
    }

    /**
     * Null or empty input gives an empty string, and an encoding error is logged and also yields
     * an empty string.
     */
    public final String urlEncode(String value) {
        String newValue = "";
        if (TextUtils.isEmpty(value))
            return newValue;
        try {
            newValue = URLEncoder.encode(value, "utf-8");
        } catch (UnsupportedEncodingException e) {
            KLog.error(TAG, e);
        }
        return newValue;
    }

    /**
     * Sends the fields, each URL-encoded, as one JSON string under parm on the
     * state/locate/success event; a null location sends nothing. A longitude of 116.4 stays 116.4,
     * while address text with spaces or non-ASCII characters is percent-encoded.
     */
    public final void reportLocation(BDLocation bdLocation) {
        if (bdLocation == null) {
            return;
        }

        // 上报定位信息
        Map<String, String> props = new HashMap<>(3);
        MapUtils.put(props, "longitude", urlEncode(String.valueOf(bdLocation.getLongitude())));
        MapUtils.put(props, "latitude", urlEncode(String.valueOf(bdLocation.getLatitude())));
        MapUtils.put(props, "loctype", urlEncode(String.valueOf(bdLocation.getLocType())));
        MapUtils.put(props, "loctype_desc", urlEncode(bdLocation.getLocTypeDescription()));
        MapUtils.put(props, "addr", urlEncode(bdLocation.getAddrStr()));
        MapUtils.put(props, "country", urlEncode(bdLocation.getCountry()));
        MapUtils.put(props, "province", urlEncode(bdLocation.getProvince()));
        MapUtils.put(props, "city", urlEncode(bdLocation.getCity()));
        MapUtils.put(props, "district", urlEncode(bdLocation.getDistrict()));
        MapUtils.put(props, "street", urlEncode(bdLocation.getStreet()));

        String filter = JsonUtils.toJson(props);
        KLog.debug(TAG, "propStr=%s", filter);
        ServiceCenter2.getService(IReportModule.class).eventDelegate("state/locate/success").put("parm", filter).b();
    }

    /**
     * The failure event carries no code; the code reaches only the log.
     */
    public void onLocationFail(int locType) {
        ArkUtils.send(new LocationEvent.LocateFail());
        KLog.warn(TAG, "[onLocationFail] resultCode=%d", locType);
    }

    /**
     * Reads city.json into memory, parses it into LocationData, adds its provinces through
     * ListHelper and broadcasts a copy. If parsing gives null or no provinces, nothing is added or
     * sent, and an I/O error is only logged.
     */
    public void loadCitiesFromAssets() {
        try {
            AssetManager assetManager = BaseApp.gContext.getResources().getAssets();
            InputStream inputStream = assetManager.open("city.json");
            int size = inputStream.available();

            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();

            String jsonText = new String(buffer, "utf-8");

            LocationData locationData = JsonUtils.parseJson(jsonText, LocationData.class);
            if (locationData != null && !FP.empty(locationData.mProvinces)) {
                ListHelper.addAll(provinces, locationData.mProvinces, false);
                ArkUtils.send(new LocationEvent.OnLoadCityFromFileSuccess(new ArrayList<>(provinces)));
            }
        } catch (IndexOutOfBoundsException | IOException exception) {
            KLog.error(TAG, "[loadCitiesFromConfig] err:%s", exception);
        }
    }

    /**
     * 通过网络定位获取定位数据
     */
    public void requestLocationWithNetwork() {
        KLog.info(TAG, "requestLocationWithNetwork", new Exception("debug"));
        requestLocation(LocationClientOption.LocationMode.Battery_Saving);
    }

    /**
     * 通过GPS定位获取定位数据
     */
    public void requestLocationWithGPS() {
        KLog.info(TAG, "requestLocationWithGPS", new Exception("debug"));
        requestLocation(LocationClientOption.LocationMode.Hight_Accuracy);
    }

    public final void requestLocation(LocationClientOption.LocationMode locationMode) {
        // Only GPS mode needs the permission. Without it, failure is broadcast with code -1 and
        // the client is never touched.
        if (locationMode == LocationClientOption.LocationMode.Hight_Accuracy && !LocationPermissionHelper.getInstance().hasLocationPermission()) {
            KLog.info(TAG, "requestLocation--has no permission");
            onLocationFail(-1);
            return;
        }

        long currentTime = System.currentTimeMillis();
        AppLocationResult result = getLocationSafely();

        // Example: after a fix at time t, a request at t+9 minutes, or at exactly t+10, gets the
        // cached result as a success event. At t+11 minutes, or while the cache holds the type-0
        // default, a new locate starts.
        if (!((currentTime - lastLocateTime) > CACHE_DURATION) && (result.mLocationType != 0)) {
            KLog.debug(TAG, "requestLocation--duration short");
            ArkUtils.send(new LocationEvent.LocateSuccess(result));
            return;
        }

        KLog.debug(TAG, "requestLocation start, locationModel=%s", locationMode);

        ensureInitAndRun(sdkReadyCallback, locationMode);
    }

    /**
     * With a client present, this applies the mode and calls back at once on the caller's thread.
     * Otherwise setup, mode and callback are posted together to the main handler, so the client
     * exists before the callback uses it. A second post made before the first runs only repeats
     * the mode and callback, because the init flag skips the second setup.
     */
    public final void ensureInitAndRun(final LocationReadyCallback callback, final LocationClientOption.LocationMode locationMode) {
        if (this.locationClient != null) {
            setLocationMode(locationMode);
            callback.onReady();
        } else {
            BaseApp.gMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.debug(TAG, "use bd sdk before init");
                    initBaiduLocation();
                    setLocationMode(locationMode);
                    callback.onReady();
                }
            });
        }
    }

    /**
     * Network fixes are stored as type 3 and every other type as 1. Both are nonzero, so any
     * stored fix counts as cached in requestLocation.
     */
    public final void updateCurrentLocation(BDLocation location) {
        int locationType;
        if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
            locationType = 3;
        } else {
            locationType = 1;
        }

        AppLocationResult result = new AppLocationResult(locationType,
                location.getProvince(), location.getCity(), location.f(),
                location.getLatitude(), location.getLongitude(), location.r());
        lastLocationCache.set(result);

        KLog.debug(TAG, "[updateCurrentLocation] useLocationType=%d,location:[%s,%s]", locationType, location.getLatitude(), location.getLongitude());
    }

    /**
     * Changes the client's option object in place. Before init there is no client and nothing
     * happens, which is why ensureInitAndRun calls this after initBaiduLocation.
     */
    public final void setLocationMode(LocationClientOption.LocationMode locationMode) {
        // Battery_Saving--网络定位，Hight_Accuracy--GPS定位
        if (locationClient != null && locationClient.getLocOption() != null) {
            LocationClientOption option = locationClient.getLocOption();
            option.setLocationMode(locationMode);
            option.u(locationMode == LocationClientOption.LocationMode.Hight_Accuracy); // 是否开启GPS
        }
    }

    /**
     * Creates the client only on the first call, registers the result listener and sets the
     * default options, including high-accuracy mode and gcj02 coordinates. Later calls only log.
     */
    public void initBaiduLocation() {
        if (!sdkInitialized.getAndSet(true)) {
            KLog.info(TAG, "[initBDLBS] initBDLBS real");
            locationClient = new LocationClientProxy(BaseApp.gContext);
            locationClient.registerLocationListener(locationListener);
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType("gcj02");
            option.v(1000);
            option.u(true);
            option.m(false);
            option.a(false);
            option.l(false);
            option.n(true);
            locationClient.setLocOption(option);
        } else {
            KLog.info(TAG, "[initBDLBS] ignore initBDLBS() cause duplicate call");
        }
    }

    /**
     * Called once the client exists and its mode has been set.
     */
    public interface LocationReadyCallback {
        void onReady();
    }

    /**
     * The JVM initializes this holder on the first getInstance call, so the singleton is created
     * lazily and exactly once.
     */
    public static class InstanceHolder {

        public static final AppLocationManager INSTANCE = new AppLocationManager();
    }

    private static final String TAG = "AppLocationManager";

    public static AppLocationManager getInstance() {
        return InstanceHolder.INSTANCE;
    }
}
