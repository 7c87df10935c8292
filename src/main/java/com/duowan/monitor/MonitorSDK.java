/*
 * Gives static access to a MetricMonitor metrics reporter. init configures the default instance
 * under the tag "default", and initMulti configures a separate instance named "multi". Every other
 * call goes to the default instance, including the tag-based detail lookup. Config2 bundles app
 * credentials, cache and upload tuning, flags and callbacks for those init calls. Each of its
 * constructors initialises DeviceInfo from the context, so the context must be usable when a
 * Config2 is built.
 */
package com.duowan.monitor;

import android.content.Context;

import com.duowan.monitor.core.DeviceInfo;
import com.duowan.monitor.core.ILog;
import com.duowan.monitor.core.MetricFilter;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.core.ReportDataCallback;
import com.duowan.monitor.core.UserInfoProvider;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.duowan.monitor.jce.MetricDetail;

import java.util.List;
import java.util.Map;

import app.core.MetricMonitor;

public final class MonitorSDK {
  
  /**
   * Configuration passed to init or initMulti; fields left unset by the chosen constructor keep
   * Java defaults, except reportEnabled.
   */
  public static class Config2 {
    public Context context;

    public String appKey;
    public String appId;
    public String appSecret;

    public String packageName;
    public String versionName;
    /**
     * Assigned only by the constructor that takes a channel argument; the others leave it null.
     */
    public String channel;

    public long cacheExpireTime;
    public int cacheMaxCount;
    public long uploadBatchSize;
    public long uploadIntervalMs;

    /**
     * Defaults to true; only the constructors with a reportEnabled parameter can turn reporting
     * off.
     */
    public boolean reportEnabled = true;
    public boolean debugMode;

    public UserInfoProvider userInfoProvider;
    /**
     * Assigned only by the longest constructor; null otherwise.
     */
    public ReportDataCallback reportCallback;

    /**
     * Delegates to the constructor taking reportEnabled, with zero cache and upload settings,
     * reporting on and debug off.
     */
    public Config2(Context context, String appId, String appKey, String appSecret,
        UserInfoProvider userInfoProvider) {
      this(context, appId, appKey, appSecret, 0l, 0, 0, 0, true, userInfoProvider, false);
    }

    /**
     * Same as the short constructor, but passes the debug flag through.
     */
    public Config2(Context context, String appId, String appKey, String appSecret,
        UserInfoProvider userInfoProvider, boolean debug) {
      this(context, appId, appKey, appSecret, 0l, 0, 0, 0, true, userInfoProvider, debug);
    }

    public Config2(Context context, String appKey, String appId, String appSecret,
        long cacheExpireTime, int cacheMaxCount, int uploadBatchSize,
        long uploadIntervalMs, UserInfoProvider userInfoProvider, boolean debugMode) {

      this.context = context;
      this.appKey = appKey;
      this.appId = appId;
      this.appSecret = appSecret;
      this.userInfoProvider = userInfoProvider;

      // DeviceInfo is initialised with the context before its instance is asked for the version
      // name on the next lines.
      DeviceInfo.init(context);
      packageName = context.getPackageName();
      versionName = DeviceInfo.getInstance().getVersionName();

      this.cacheExpireTime = cacheExpireTime;
      this.cacheMaxCount = cacheMaxCount;
      this.uploadBatchSize = uploadBatchSize;
      this.uploadIntervalMs = uploadIntervalMs;
      this.debugMode = debugMode;
    }

    /**
     * Same as the preceding constructor, additionally recording the distribution channel.
     */
    public Config2(Context context, String appKey, String appId, String appSecret,
        long cacheExpireTime, int cacheMaxCount, int uploadBatchSize,
        long uploadIntervalMs, UserInfoProvider userInfoProvider, String channel, boolean debugMode) {

      this.context = context;
      this.appKey = appKey;
      this.appId = appId;
      this.appSecret = appSecret;
      this.userInfoProvider = userInfoProvider;

      DeviceInfo.init(context);
      packageName = context.getPackageName();
      versionName = DeviceInfo.getInstance().getVersionName();

      this.cacheExpireTime = cacheExpireTime;
      this.cacheMaxCount = cacheMaxCount;
      this.uploadBatchSize = uploadBatchSize;
      this.uploadIntervalMs = uploadIntervalMs;
      this.debugMode = debugMode;
      this.channel = channel;
    }

    /**
     * Same field setup as the constructors above, additionally storing reportEnabled.
     */
    public Config2(Context context, String appKey, String appId, String appSecret,
        long cacheExpireTime, int cacheMaxCount, int uploadBatchSize,
        long uploadIntervalMs, boolean reportEnabled,UserInfoProvider userInfoProvider, boolean debugMode) {

      this.context = context;
      this.appKey = appKey;
      this.appId = appId;
      this.appSecret = appSecret;
      this.userInfoProvider = userInfoProvider;

      DeviceInfo.init(context);
      packageName = context.getPackageName();
      versionName = DeviceInfo.getInstance().getVersionName();

      this.cacheExpireTime = cacheExpireTime;
      this.cacheMaxCount = cacheMaxCount;
      this.uploadBatchSize = uploadBatchSize;
      this.uploadIntervalMs = uploadIntervalMs;
      this.debugMode = debugMode;
      this.reportEnabled = reportEnabled;
    }

    /**
     * Adds a ReportDataCallback on top of the reportEnabled variant.
     */
    public Config2(Context context, String appKey, String appId, String appSecret,
        long cacheExpireTime, int cacheMaxCount, int uploadBatchSize,
        long uploadIntervalMs, boolean reportEnabled, UserInfoProvider userInfoProvider,
        ReportDataCallback callback, boolean debugMode) {

      this.context = context;
      this.appKey = appKey;
      this.appId = appId;
      this.appSecret = appSecret;
      this.userInfoProvider = userInfoProvider;

      DeviceInfo.init(context);
      packageName = context.getPackageName();
      versionName = DeviceInfo.getInstance().getVersionName();

      this.cacheExpireTime = cacheExpireTime;
      this.cacheMaxCount = cacheMaxCount;
      this.uploadBatchSize = uploadBatchSize;
      this.uploadIntervalMs = uploadIntervalMs;
      this.debugMode = debugMode;
      this.reportEnabled = reportEnabled;
      this.reportCallback = callback;
    }

  }

  /**
   * 填入产品配置信息
   */
  public static synchronized void init(Config2 config) {
    // Both init methods lock on the MonitorSDK class, so two configurations cannot be applied at
    // the same time; the other methods do not lock.
    MetricMonitor.getDefault().setSdkConfigWithTag(config, "default");
  }

  public static synchronized void initMulti(Config2 config) {
    // Configures a second, separately named monitor; the reporting methods below still use the
    // default instance.
    MetricMonitor.forName("multi").setSdkConfigWithTag(config,"multi");
  }

  /**
   * 设置日志
   */
  public static void setLog(ILog log) {
    MetricMonitor.getDefault().setLog(log);
  }

  /**
   * 添加状态回调
   */
  public static void addListener(String name, OnStatusChangeListener statusChangeListener) {
    MetricMonitor.getDefault().setStatusListener(name, statusChangeListener);
  }

  /**
   * 移除状态回调
   */
  public static void removeListener(String name) {
    // Forwards the name to removeMetric on the default monitor.
    MetricMonitor.getDefault().removeMetric(name);
  }

  /**
   * 添加Metric拦截器
   */
  public static void addFilter(MetricFilter filter) {
    MetricMonitor.getDefault().addFilter(filter);
  }

  /**
   * 移除Metric拦截器
   */
  public static void removeFilter(MetricFilter filter) {
    MetricMonitor.getDefault().removeFilter(filter);
  }

  /**
   * 设置额外参数
   */
  public static void setConfigParams(Map<String, String> params) {
    MetricMonitor.getDefault().setConfigParams(params);
  }
  /**
   * 创建Metric
   */
  public static Metric createMetric(String name, double value, EUnit unit) {
    return MetricMonitor.getDefault().createMetric(name, value, unit);
  }

  /**
   * Tagged variant, created through createMetricWithTag on the default monitor.
   */
  public static Metric createMetric(String name, String tag, double value, EUnit unit) {
    return MetricMonitor.getDefault().createMetricWithTag(name, tag, value, unit);
  }

  /**
   * 创建MetricDetail
   */
  public static MetricDetail createMetricDetail(String name) {
    return MetricMonitor.getDefault().getMetricDetail(name);
  }

  /**
   * The first argument is passed as the tag to getMetricDetailByTag on the default monitor.
   */
  public static MetricDetail createMetricDetail(String multi, String name) {
    return MetricMonitor.getDefault().getMetricDetailByTag(multi, name);
  }

  public static void request(MetricDetail metric) {
    MetricMonitor.getDefault().reportMetricDetail(metric);
  }

  /**
   * 请求上报一个时序类型的指标
   */
  public static void request(Metric tm) {
    MetricMonitor.getDefault().reportMetric(tm);
  }

  /**
   * 批量上报时序数据
   */
  public static void requestMetrics(List<Metric> tms) {
    // Hands the whole list to the default monitor in one call rather than reporting each metric
    // separately.
    MetricMonitor.getDefault().requestMetrics(tms);
  }

  /**
   * 批量上报MetricDetail数据
   */
  public static void requestMetricDetails(List<MetricDetail> mds) {
    MetricMonitor.getDefault().requestMetricDetails(mds);
  }
}
