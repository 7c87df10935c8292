/*
 * Holds the dimensions of one report event and turns them into two maps: string dimensions from
 * dimensionMap and numeric fields from getFieldMap. Device type and OS version are computed once
 * when the class loads, while the app version is rebuilt on every dimensionMap call. The
 * constructor does not set scene or retryTimes; they come from their setters, so scene stays null
 * and retryTimes stays 0 until then.
 */
package app.core;

import android.os.Build;

import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.mtp.api.MTPApi;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * Template
 * -----------------------------------------|--------------
 *          module_name                     | 模块名
 *          entry                           | 入口名
 *          app_ver                         | app版本号
 *          busi_ver                        | 业务版本
 *          base_ver                        | 基础版本
 *          scene                           | 场景
 *          event                           | 事件
 *          retry_times                     | 重试次数
 *          osversion                       | Android API版本
 *          devicetype                      | 设备+机型
 *
 */
public class RNReportEntity {
    /**
     * Brand and model are joined by an underscore, so brand B and model M give B_M.
     */
    public static final String DEVICE_TYPE = SystemInfoUtils.getBrand() + "_" + SystemInfoUtils.getModel();
    public static final String OS_VERSION = String.valueOf(Build.VERSION.SDK_INT);

    public String moduleName;
    public String entryName;
    public String busiVersion;
    public String baseVersion;
    public String scene;

    public String event;

    public int retryTimes;

    public RNReportEntity(String moduleName, String entryName, String busiVersion, String baseVersion,
                          String event) {
        this.moduleName = moduleName;
        this.entryName = entryName;
        this.busiVersion = busiVersion;
        this.baseVersion = baseVersion;
        this.event = event;
    }

    /**
     * app版本号拼接热更版本号
     */
    public static String getAppVersion() {
        String appVerName = MTPApi.ENVVAR.getVersionName();
        int hotFixVerCode = MTPApi.ENVVAR.getHotFixVersionCode();
        String appVer =  (appVerName == null ? "" : (appVerName + ".")) + hotFixVerCode;
        return appVer;
    }

    public String getEvent() {
        return event;
    }

    public void setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    /**
     * Every call builds a new map. retry_times from the table is left out here and goes to
     * getFieldMap instead.
     */
    public Map<String, String> dimensionMap() {
        Map<String, String> map = new HashMap<>();
        MapUtils.put(map, "module_name", moduleName);
        MapUtils.put(map, "entry", entryName);
        MapUtils.put(map, "app_ver", getAppVersion());
        MapUtils.put(map, "busi_ver", busiVersion);
        MapUtils.put(map, "base_ver", baseVersion);
        MapUtils.put(map, "scene", scene);
        MapUtils.put(map, "event", event);
        MapUtils.put(map, "osversion", OS_VERSION);
        MapUtils.put(map, "devicetype", DEVICE_TYPE);
        return map;
    }

    /**
     * 设置field
     */
    public Map<String, Number> getFieldMap() {
        Map<String, Number> map = new HashMap<>();
        MapUtils.put(map, "retry_times", retryTimes);
        return map;
    }

    @Override
    public String toString() {
        // App version, OS version and device type are not part of this string, only the instance
        // fields.
        return "RNReportEntity{" +
                "mModuleName='" + moduleName + '\'' +
                ", mBusiVer='" + busiVersion + '\'' +
                ", mBaseVer='" + baseVersion + '\'' +
                ", mScene='" + scene + '\'' +
                ", mEvent='" + event + '\'' +
                ", mEntryName='" + entryName + '\'' +
                ", mRetryTimes=" + retryTimes +
                '}';
    }
}
