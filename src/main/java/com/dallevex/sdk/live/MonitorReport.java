/*
 * Sends SDK metrics to a monitoring service and keeps experiment settings from two dynamic-config
 * sources merged. init builds the monitoring config from APP_ID, CONFIG_URL and SERVICE_URL as
 * they stand at that moment, so setMonitorConfig must run before it, while user details are read
 * lazily through a provider and may change at any time. requestV2 turns flat key/value string
 * arrays into a metric record and, by a native flag read on every call, sends it through the
 * tagged MetricMonitor after registering experiment listeners or through the default MonitorSDK
 * after removing them. All state lives in static fields.
 */
package com.dallevex.sdk.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.ReportDataCallback;
import com.duowan.monitor.core.UserInfoProvider;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.jce.UserId;
import com.dallevex.mobile.experiment.ExperimentManager;
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.mtp.dynamicconfig.api.IDataConfigListener;
import com.dallevex.sdk.live.utils.YCLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core.MetricMonitor;

public class MonitorReport {
    public static final String TAG = "MonitorReport";
    public static final String KEY_NAME = "hysdk";
    public static final byte TRUE = 1;

    @SuppressLint("StaticFieldLeak")
    public static Context mContext;
    /**
     * Opaque native value handed back unchanged to nativeOnDataInfo on every data report; it
     * starts at 0.
     */
    public static long mCallback = 0L;
    public static long mUid = 0;
    public static String mGuid = null;
    public static String mToken = null;
    public static String mHuYaUA = null;

    /**
     * Records whether both experiment listeners are registered, so setUpExpermentConfig and
     * unregisterExpermentListener act only when the state actually changes.
     */
    public static boolean bSetupExpExperimentConfig = false;

    /**
     * On a default-source result the incoming map is copied first and the hysdk map laid over it,
     * so a shared key keeps the hysdk value, e.g. incoming a=1 with hysdk a=2 gives a=2.
     */
    public static IDataConfigListener defaultExperimentListener = new IDataConfigListener() {
        @Override
        public void onParamsConfigResult(Map<String, String> map, String dataType) {
        }

        @Override
        public void onExperimentResult(Map<String, String> map, String dataType) {
            Map allMap = new HashMap(map);
            Map hysdkMap = DynamicConfigManager.getInstance(KEY_NAME).getExperimentConfig().getMap();
            allMap.putAll(hysdkMap);
            ExperimentManager.getInstance(KEY_NAME).setExperiment(allMap);

            YCLog.info(TAG, "onExperimentResult with default DynamicConfigManager, map:" + map.size() + " allMap:" + allMap.size());
        }

        @Override
        public void onDynamicConfigRequestError(String s, String s1) {
        }
    };
    /**
     * For a hysdk-source result the default values go in first and the incoming map overrides
     * them, keeping the same precedence as the listener above whichever source reports.
     */
    public static IDataConfigListener hysdkExperimentListener = new IDataConfigListener() {
        @Override
        public void onParamsConfigResult(Map<String, String> map, String dataType) {
        }

        @Override
        public void onExperimentResult(Map<String, String> map, String dataType) {
            Map allMap = new HashMap(DynamicConfigManager.getDefault().getExperimentConfig().getMap());
            allMap.putAll(map);

            ExperimentManager.getInstance(KEY_NAME).setExperiment(allMap);
            YCLog.info(TAG, "onExperimentResult with hysdk DynamicConfigManager, map:" + map.size() + " allMap:" + allMap.size());
        }

        @Override
        public void onDynamicConfigRequestError(String s, String s1) {
        }
    };

    public static void init() {
        Context context = HYMedia.getInstance().getAppContext();

        // Without an app context the method returns silently, leaving mContext unset and no config
        // installed.
        if (null != context) {
            UserInfoProvider userInfoProvider = new UserInfoProvider() {
                @Override
                public UserId getUserId() {
                    // A new UserId is built from the static fields on each call, so updateUserInfo
                    // after init still reaches later reports.
                    return new UserId(mUid, mGuid, mToken, mHuYaUA);
                }
            };

            ReportDataCallback dataCallback = new ReportDataCallback() {
                @Override
                public void onReportDataProvider(int sent, int buffered, int saved) {
                    // Only sent and saved go to native code; buffered is logged under the label
                    // size and otherwise dropped.
                    YCLog.info(TAG, "zipSize: " + sent + " size: " + buffered);
                    nativeOnDataInfo(mCallback, sent, saved);
                }
            };

            // The app id and URLs are read here, so later setMonitorConfig calls do not alter this
            // config.
            MonitorSDK.Config2 config2 = new MonitorSDK.Config2(context, APP_ID, CONFIG_URL, SERVICE_URL, 0L, 0, 0, 0L, true, userInfoProvider, dataCallback, false);

            // Installed under the hysdk tag, the same instance requestV2 reports through when
            // multi-instance mode is on.
            MetricMonitor.getOrCreate(KEY_NAME).setSdkConfigWithTag(config2, KEY_NAME);

            mContext = context;

            YCLog.info(TAG, "MonitorSDK.init success.");
        }
    }

    public static void updateUserInfo(long uid, String guid, byte[] token, String huyaUA) {
        mUid = uid;
        mGuid = guid;
        // The token bytes are stored as their text; a null array stays null.
        mToken = token == null ? null : new String(token);
        mHuYaUA = huyaUA;

        // The token is masked in the log while the other values are written as given.
        YCLog.info(TAG, "luid = " + mUid + ", sGuid = " + mGuid + ", sToken = ***, sHuYaUA = " + mHuYaUA);

    }

    /**
     * Read only by init; setMonitorConfig overwrites all three.
     */
    public static String APP_ID = "YOUR_APP_ID";
    public static String CONFIG_URL = "https://config.example";
    public static String SERVICE_URL = "https://stat.example";

    public static void setMonitorConfig(String app_id, String config_url, String service_url) {
        APP_ID = app_id;
        CONFIG_URL = config_url;
        SERVICE_URL = service_url;

        YCLog.info(TAG, "APP_ID = " + APP_ID + ",CONFIG_URL = " + CONFIG_URL + ",SERVICE_URL = " + SERVICE_URL);
    }

    /**
     * Every argument is ignored and only an error is logged, so nothing is reported through this
     * signature.
     */
    public static void request(String appKey, String cmd, int result, int errorCode, String[] vDimensions, byte ifPeakUpload, double percent, long throughPut) {
        YCLog.error(TAG, "MonitorSDK.request deprecated");
    }

    @SuppressLint("LongLogTag")
    public static void requestV2(String sMetricName, String[] vDimensions, String[] vFiled) {
        // A null or empty array on either side drops the whole report.
        if (null == vDimensions || null == vFiled || 0 == vDimensions.length || 0 == vFiled.length) {
            YCLog.error(TAG, "MonitorSDK.requestV2 error, vDimensions or vFiled is null");
            return;
        }

        List<Dimension> allDimension = new ArrayList<>();
        List<Field> allField = new ArrayList<>();
        // Even indexes are keys and the next odd index their value; an odd-length array loses its
        // last element, e.g. {a,1,b} yields one dimension a=1.
        for (int i = 0; i + 1 < vDimensions.length; i += 2) {
            Dimension dim = new Dimension(vDimensions[i], vDimensions[i + 1]);
            allDimension.add(dim);
        }
        for (int i = 0; i + 1 < vFiled.length; i += 2) {
            // Values must parse as doubles; a non-numeric value throws NumberFormatException out
            // of this method and nothing is sent.
            Field field = new Field(vFiled[i], Double.parseDouble(vFiled[i + 1]));
            allField.add(field);
        }

        // For this metric the live JVM threads are added on top of the caller's data.
        if (sMetricName.equals("sdk.thread.info")) {
            String jointThreadInfo = "";

            Set<Thread> threadSet = Thread.getAllStackTraces().keySet();
            int threadInfoCount = threadSet.size();

            // Thread names are grouped 20 per dimension value
            int i = 1;
            // With 45 threads: i=20 writes java_value1 since (20+19)/20 is 1, i=40 writes
            // java_value2, and i=45, the last, writes java_value3 holding five names; the integer
            // division rounds i up to its group.
            for (Iterator<Thread> it = threadSet.iterator(); it.hasNext(); ++i) {
                Thread thread = it.next();
                jointThreadInfo = jointThreadInfo + "k" + i + ":" + thread.getName();
                if (i % 20 == 0 || i == threadInfoCount) {
                    String key = "java_value" + (i + 19) / 20;
                    allDimension.add(new Dimension(key, jointThreadInfo));
                    jointThreadInfo = "";
                } else {
                    jointThreadInfo += ",";
                }
            }

            // The thread count is added as a numeric field under the bare java_value name.
            allField.add(new Field("java_value", threadInfoCount));
        }

        MetricDetail detail = new MetricDetail();
        detail.sMetricName = sMetricName;
        detail.vDimension = allDimension;
        detail.vFiled = allField;
        // Epoch milliseconds taken when the record is built.
        detail.iTS = System.currentTimeMillis();

        // Because the flag is read per report, switching it moves listener registration in step
        // with the chosen sender.
        if (nativeGetEnableMulInstance()) {
            setUpExpermentConfig();
            MetricMonitor.getOrCreate(KEY_NAME).reportMetricDetail(detail);
            YCLog.info(TAG, "MonitorSDK.request with hysdk MonitorSdk success, " + sMetricName);
        } else {
            unregisterExpermentListener();
            MonitorSDK.request(detail);
            YCLog.info(TAG, "MonitorSDK.request with default MonitorSdk success, " + sMetricName);
        }
    }

    /**
     * Seeds the hysdk experiment manager once, default values overlaid by hysdk ones, then
     * registers both listeners so later updates re-merge with that same precedence.
     */
    public static void setUpExpermentConfig() {
        if (bSetupExpExperimentConfig) {
            return;
        }
        bSetupExpExperimentConfig = true;

        /* 初始化的时候，对于实验组的值，需要将DefaultExpermentManager和DynamicConfigManager获取的值合并 */
        Map allExperimentMap = new HashMap(DynamicConfigManager.getDefault().getExperimentConfig().getMap());
        allExperimentMap.putAll(DynamicConfigManager.getInstance(KEY_NAME).getExperimentConfig().getMap());

        YCLog.info(TAG, "setUpExpermentConfig with default DynamicConfigManager, map:" + allExperimentMap.size());
        ExperimentManager.getInstance(KEY_NAME).setExperiment(allExperimentMap);

        DynamicConfigManager.getInstance(KEY_NAME).registerListener(hysdkExperimentListener);
        DynamicConfigManager.getDefault().registerListener(defaultExperimentListener);
    }

    /**
     * Does nothing unless setup ran; clearing the flag lets a later setup register the listeners
     * again.
     */
    public static void unregisterExpermentListener() {
        if (!bSetupExpExperimentConfig) {
            return;
        }
        bSetupExpExperimentConfig = false;

        DynamicConfigManager.getInstance(KEY_NAME).unregisterListener(hysdkExperimentListener);
        DynamicConfigManager.getDefault().unregisterListener(defaultExperimentListener);
    }

    public static boolean setSimCardType(String sim_card_type) {
        // Encoded with the platform default charset; the method returns true once the native call
        // returns.
        byte[] sSimCardInfo = sim_card_type.getBytes();
        nativeSetSimCardType(sSimCardInfo);
        return true;
    }

    public static String getNetWorkType() {
        String net_type = AppStatusReportUtil.getNetworkTypeString();
        return net_type;
    }

    public static String getDeviceModel() {
        String model = "";
        try {
            // Any Throwable is caught, so a failure yields an empty model string instead of
            // propagating.
            model = SystemInfoUtils.getModel();
        } catch (Throwable t) {
            YCLog.error(TAG, "getDeviceModel fail: %s", t);
        }
        return model;
    }

    public static String getSystemVersion() {
        String ver = "";
        try {
            // Returns the API level as decimal text, e.g. "30", guarded the same way as
            // getDeviceModel.
            ver = String.valueOf(Build.VERSION.SDK_INT);
        } catch (Throwable t) {
            YCLog.error(TAG, "getSystemVersion fail: %s", t);
        }
        return ver;
    }

    public static native void nativeSetSimCardType(byte[] cardType);

    public static native void nativeOnDataInfo(long callback, int sent, int saved);

    /**
     * Read on every requestV2 call to choose the sender and the experiment setup.
     */
    public static native boolean nativeGetEnableMulInstance();

    public static native boolean nativeGetUseNewDynamicConfig();
}
