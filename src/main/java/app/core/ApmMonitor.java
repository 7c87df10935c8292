/*
 * Sets up and feeds the app's metric reporting: initMonitor binds a MetricMonitor named unity_sdk
 * to an SDK config and hooks a function-call collector into it, and reportMetric then forwards
 * each MetricDetail to that monitor. The static helpers build metric names under the show.apm.
 * prefix and derive an app name that gets a _test suffix in the test environment, caching the
 * first non-empty result.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.UserInfoProvider;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.unity.apm.Func;
import com.dallevex.unity.apm.FuncCollector;

public class ApmMonitor {

    public static final ApmMonitor instance = new ApmMonitor();
    public MetricMonitor monitor;
    public static String cachedAppName = null;

    public static ApmMonitor getInstance() {
        return instance;
    }

    /**
     * Any non-empty result is cached in cachedAppName and returned on every later call whatever
     * its argument; an empty input returns an empty string without caching.
     */
    public static String resolveAppName(String originName) {
        if (cachedAppName != null) {
            return cachedAppName;
        }
        if (StringUtils.isNullOrEmpty(originName)) {
            return "";
        }
        if (!ArkValue.isTestEnv()) {
            cachedAppName = originName;
            return originName;
        }
        // In the test environment only the first &-separated part gets the suffix, so "show&a=1"
        // becomes "show_test&a=1"; a name made only of & characters splits to an empty array and
        // yields an empty string.
        String[] splits = originName.split("&");
        if (splits.length >= 1) {
            if (!splits[0].endsWith("_test")) {
                splits[0] = splits[0] + "_test";
            }
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < splits.length; i++) {
            sb.append(splits[i]);
            if (i != splits.length - 1) {
                sb.append("&");
            }
        }
        cachedAppName = sb.toString();
        return cachedAppName;
    }

    /**
     * Throws on null or empty input; "fps" gives "show.apm.fps".
     */
    public static String buildMetricName(String metricName) {
        if (TextUtils.isEmpty(metricName)) {
            throw new IllegalArgumentException("metricName should not be empty");
        }
        return "show.apm." + metricName;
    }

    /**
     * Must run before reportMetric, which dereferences monitor without a null check.
     */
    public void initMonitor(Context context, UserInfoProvider userInfoProvider) {
        MonitorSDK.Config2 config = new MonitorSDK.Config2(context, "show", "https://configapi.monitor.example", "https://statwup.monitor.example",
                0L, 0, 0, 0L, false, userInfoProvider, false);

        // 获取名为 unity_sdk 的 MetricMonitor
        monitor = MetricMonitor.forName("unity_sdk");
        // 给这个 MetricMonitor 设置 SDK 配置
        monitor.setSdkConfig(config);


        FuncCollector collector = new FuncCollector();
        collector.setStrategy(new FuncCollector.Strategy() {
            @Override
            public int adjustLevel(int level) {
                return level;
            }
        });
        Func.setCollector(collector);
        monitor.setStatusListener("funcCollector", collector);
    }

    public void reportMetric(MetricDetail metricDetail) {
        monitor.reportMetricDetail(metricDetail);
    }
}
