/*
 * Lets a React Native extension report a monitoring metric. reportMetric checks the extension
 * context and API permission, turns the JS dimensions and fields maps into Dimension and Field
 * lists, and hands a MetricDetail to a MetricMonitor. Each call builds a fresh SDK config whose
 * user-id supplier fills the shared mUserId field and reuses it while it stays complete. The call
 * returns early without reporting when extension info is missing or canInvoke refuses.
 */
package com.dallevex.live.rn.modules;

import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.jce.UserId;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSTimeSyncApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.CrashSafeListUtil;
import app.core.MapUtils2;
import app.core.MetricMonitor;
import app.core.ParseUtil2;
import app.core.PromiseErrors;
import app.core.ReactHelper2;

public class HYExtFeedback extends BaseHyExtModule {

    public static final String TAG = "HYExtFeedback";
    public static final String NAMESPACE = "apm";
    /**
     * Cached across calls. The supplier rebuilds it from UserApi.getApmUserId when it is null, its
     * uid is 0 or its guid is empty.
     */
    public UserId mUserId;
    public final String APP_ID = "show";
    public final static String CONFIG_URL = "https://configapi.example";
    public final static String SERVICE_URL = "https://statwup.example";

    public HYExtFeedback(ReactApplicationContext reactContext, ReactInstanceManager instanceManager) {
        super(reactContext, instanceManager);
    }

    @Override
    public String getName() {
        return TAG;
    }

    @ReactMethod
    public void reportMetric(ReadableMap params, final Promise promise) {
        // Without extension info the promise is rejected as unsupported before any parsing
        // happens.
        if (getExtInfo() == null) {
            PromiseErrors.rejectUnsupportedOperation(promise);
            return;
        }
        String APILabel = "hyExt.feedback.reportMetric";
        boolean invoke = canInvoke(APILabel, promise);
        if (!invoke) {
            return;
        }

        String namespace = ReactHelper2.getStringOr(params, "namespace", "");
        String metricName = ReactHelper2.getStringOr(params, "metricName", "");
        Map<String, Object> dimensionsMap = new HashMap<>();
        List<Dimension> dimensionList = new ArrayList<>();
        String its = "";
        // Every dimension value is stringified, and JS numbers arrive as Double, so 3 becomes
        // "3.0". A dimension named its is also kept as the event timestamp.
        if (params.hasKey("dimensions")) {
            ReadableMap rm_dimension = params.getMap("dimensions");
            dimensionsMap = rm_dimension.toHashMap();
            for (String s : MapUtils2.keySet(dimensionsMap)) {
                Object o = MapUtils2.get(dimensionsMap, s, null);
                Dimension dimension = new Dimension();
                dimension.sName = s;
                dimension.sValue = String.valueOf(o);
                CrashSafeListUtil.add(dimensionList, dimension);

                if (dimension.sName.equals("its")) {
                    its = dimension.sValue;
                }
            }
        }

        Map<String, Object> fieldsMap = new HashMap<>();
        List<Field> fieldList = new ArrayList<>();
        if (params.hasKey("fields")) {
            ReadableMap rm_field = params.getMap("fields");
            fieldsMap = rm_field.toHashMap();
            for (String s : MapUtils2.keySet(fieldsMap)) {
                Object o = MapUtils2.get(fieldsMap, s, null);
                Field field = new Field();
                field.sName = s;
                // A null value becomes 0. Any other value goes through parseDouble with 0 as the
                // fallback, so "12.5" gives 12.5.
                field.fValue = o == null ? 0 : ParseUtil2.parseDouble(o.toString(), 0);
                CrashSafeListUtil.add(fieldList, field);
            }
        }
        // The supplier lambda runs whenever the SDK asks for a user id, and it writes the mUserId
        // field that all calls share.
        MonitorSDK.Config2 sdkConfig = new MonitorSDK.Config2(ArkValue.gContext, APP_ID, CONFIG_URL, SERVICE_URL, () -> {
            if (mUserId == null || mUserId.lUid == 0 || TextUtils.isEmpty(mUserId.sGuid)) {
                com.duowan.HUYA.UserId userId = UserApi.getApmUserId();
                mUserId = new UserId();
                mUserId.lUid = userId.lUid;
                mUserId.sGuid = userId.sGuid;
                mUserId.sToken = userId.sToken;
                mUserId.sHuYaUA = userId.sHuYaUA;
            }
            return mUserId;
        });
        MetricMonitor monitor = MetricMonitor.forName("huyalive");
        monitor.setSdkConfig(sdkConfig);
        MetricDetail detail = new MetricDetail();
        //如果没有传 its 则用同步后的当前时间
        detail.iTS = ParseUtil2.parseLong(its, NS.get(NSTimeSyncApi.class).getEpochTime());
        // The full name joins namespace and metricName with a dot, so "live" and "load" give
        // "live.load"; if both are missing the name is ".".
        detail.sMetricName = namespace + "." + metricName;
        detail.vDimension = dimensionList;
        detail.vFiled = fieldList;
        monitor.reportMetricDetail(detail);
        // Resolves with null as soon as the report is handed off, so no SDK outcome reaches JS.
        promise.resolve(null);
    }


}
