/*
 * Base for bridge modules that reads the mini app's launch props from HyExtPropsManager and
 * applies per-API rules from the ext's app endpoint. The ext, type, frame type and template all
 * come from the props' extAppInfo entry, and the endpoint is chosen by that type. tryCall decides
 * whether an API may run now, counting calls in a fixed time window per API name.
 * getMaxPackageSize reports the size limit for an API.
 */
package com.dallevex.kiwi.hyext.base;

import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.duowan.HUYA.ExtAPIAuthority;
import com.duowan.HUYA.ExtComEndpoint;
import com.duowan.HUYA.ExtMain;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.util.HashMap;
import java.util.Map;

import ryxq.HyExtPropsManager;
import app.core.MapUtils;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;

public abstract class BaseHyExtModule extends ReactContextBaseJavaModule {
    private final ReactInstanceManager mReactInstanceManager;

    /**
     * Call counts per API name for the frequency limit, kept per module instance and accessed only
     * through the synchronized isInPeriod.
     */
    private final Map<String, FrequencyRecord> mFrequencyState = new HashMap<>();

    public BaseHyExtModule(ReactApplicationContext reactContext,
                           ReactInstanceManager reactInstanceManager) {
        super(reactContext);
        mReactInstanceManager = reactInstanceManager;
    }

    @Nullable
    protected ExtMain getExtInfo() {
        // Reads the props, then the extAppInfo map, then the ext entry. A missing level yields
        // null.
        Map<String, Object> propsMap = HyExtPropsManager.getInstance().getProps(mReactInstanceManager);
        final Map<String, Object> extAppInfo = propsMap == null ? null : MapUtils.get(propsMap, "extAppInfo", null);
        return extAppInfo == null ? null : MapUtils.get(extAppInfo, "ext", null);
    }

    @Nullable
    protected String getExtType() {
        Map<String, Object> propsMap = HyExtPropsManager.getInstance().getProps(mReactInstanceManager);
        final Map<String, Object> extAppInfo = propsMap == null ? null : MapUtils.get(propsMap, "extAppInfo", null);
        return extAppInfo == null ? null : MapUtils.get(extAppInfo, "extType", null);
    }

    /**
     * Returns 0 when the props or extAppInfo are missing.
     */
    protected int getExtFrameType() {
        Map<String, Object> propsMap = HyExtPropsManager.getInstance().getProps(mReactInstanceManager);
        final Map<String, Object> extAppInfo = propsMap == null ? null : MapUtils.get(propsMap, "extAppInfo", null);
        return extAppInfo == null ? 0 : MapUtils.get(extAppInfo, "extFrameType", Integer.valueOf(0));
    }

    protected int getExtTemplate() {
        Map<String, Object> propsMap = HyExtPropsManager.getInstance().getProps(mReactInstanceManager);
        final Map<String, Object> extAppInfo = propsMap == null ? null : MapUtils.get(propsMap, "extAppInfo", null);
        return extAppInfo == null ? 0 : MapUtils.get(extAppInfo, "extTemplate", Integer.valueOf(0));
    }

    /**
     * Returns the first authority whose apiName equals api. Null means there is no rule, which
     * tryCall treats as allowed and getMaxPackageSize as unlimited.
     */
    @Nullable
    private ExtAPIAuthority getExtAPIAuthority(@NonNull String api) {
        ExtComEndpoint endPoint = getExtComEndpoint();
        if (endPoint == null || endPoint.typeAuthority == null
                || endPoint.typeAuthority.apiAuthority == null
                || endPoint.typeAuthority.apiAuthority.isEmpty()) {
            return null;
        }
        for (ExtAPIAuthority apiAuthority : endPoint.typeAuthority.apiAuthority) {
            if (apiAuthority.apiName != null && apiAuthority.apiName.equals(api)) {
                return apiAuthority;
            }
        }
        return null;
    }

    /**
     * Picks the first endpoint whose endpointType is app and whose extType equals this module's
     * type.
     */
    @Nullable
    private ExtComEndpoint getExtComEndpoint() {
        ExtMain extInfo = getExtInfo();
        String extType = getExtType();
        if (extInfo == null || extInfo.extVersionDetail == null
                || extInfo.extVersionDetail.extEndpoints == null || extType == null) {
            return null;
        }

        for (ExtComEndpoint ep : extInfo.extVersionDetail.extEndpoints) {
            if ("app".equals(ep.endpointType) && extType.equals(ep.extType)) {
                return ep;
            }
        }

        return null;
    }

    /**
     * Fixed window per API: the first call opens a window, and calls within period seconds count
     * up to maxRequest. For example, with period 10 and maxRequest 2, calls at 0 s and 3 s pass. A
     * call at 5 s brings the count to 3 and fails, and a call at 11 s opens a new window with
     * count 1. Refused calls still count.
     */
    private synchronized boolean isInPeriod(@NonNull String api, int period, int maxRequest) {
        FrequencyRecord record = MapUtils.get(mFrequencyState, api, null);

        if (record == null) {
            record = new FrequencyRecord(SystemClock.elapsedRealtime(), 1);
            MapUtils.put(mFrequencyState, api, record);
            return true;
        }

        if (SystemClock.elapsedRealtime() - record.lastTimeMs > period * 1000) {
            record.lastTimeMs = SystemClock.elapsedRealtime();
            record.count = 1;
            return true;
        }

        record.count++;
        return record.count <= maxRequest;
    }

    /**
     * Returns true when the call may proceed. On refusal it rejects the promise with code 9015 and
     * returns false. usable 2 always refuses, and usable 1 applies the frequency limit unless
     * maxRequest is negative. Any other value allows the call.
     */
    protected boolean tryCall(@NonNull String api, Promise promise) {
        ExtAPIAuthority extAPIAuthority = getExtAPIAuthority(api);
        if (extAPIAuthority == null) {
            return true;
        }

        if (extAPIAuthority.usable == 2) {
            ReactPromiseUtils.reject(promise, 9015, String.format("%s usable=2", api));
            return false;
        }

        if (extAPIAuthority.usable == 1) {
            if (extAPIAuthority.maxRequest < 0) {
                return true;
            }
            if (isInPeriod(api, extAPIAuthority.frequencySecond, extAPIAuthority.maxRequest)) {
                return true;
            } else {
                ReactPromiseUtils.reject(promise, 9015, String.format("%s is on code time", api));
                return false;
            }
        }

        return true;
    }

    /**
     * A limit applies only when usable is 1. A missing rule, any other usable value or a size of
     * -1 gives Integer.MAX_VALUE.
     */
    protected int getMaxPackageSize(@NonNull String api) {
        ExtAPIAuthority extAPIAuthority = getExtAPIAuthority(api);
        if (extAPIAuthority == null || extAPIAuthority.usable != 1) {
            return Integer.MAX_VALUE;
        }

        return extAPIAuthority.maxPackageSize == -1 ? Integer.MAX_VALUE : extAPIAuthority.maxPackageSize;
    }

    /**
     * Holds the window start from SystemClock.elapsedRealtime in milliseconds, and the number of
     * calls counted since then.
     */
    static class FrequencyRecord {

        long lastTimeMs;

        int count;

        FrequencyRecord(long lastTimeMs, int count) {
            this.lastTimeMs = lastTimeMs;
            this.count = count;
        }
    }
}
