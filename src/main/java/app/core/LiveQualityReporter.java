/*
 * Sends live-broadcast quality metrics from one shared instance. Each report goes through request,
 * which puts an anchoruid dimension holding the login uid first and stamps the current time.
 * reportError sends a begin-live outcome, and reportPushCount2 sends the pushCount value.
 * onBeginLive2 and onEndLive2 bracket a session: begin zeroes pushCount, and end reports it only
 * when positive and then zeroes it. The version dimension is computed once and cached in the
 * version field.
 */
package app.core;

import com.duowan.auk.util.L;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.networkmars.wup.WupHelper;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.tracker.constant.ErrorCode;
import com.dallevex.mtp.utils.StringUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 直播质量上报。
 */
public class LiveQualityReporter {
    /**
     * Shared instance returned by getInstance; it holds the cached version and the session
     * pushCount.
     */
    public static LiveQualityReporter INSTANCE = new LiveQualityReporter();

    /**
     * Cached formatted version; getVersion recomputes it only while it is null.
     */
    public String version;

    /**
     * Value sent by reportPushCount2; it is zeroed both when a session begins and when it ends.
     */
    public int pushCount = 0;

    public static LiveQualityReporter getInstance() {
        return INSTANCE;
    }

    /**
     * Builds one metric record. The anchoruid dimension always comes first, followed by the
     * caller's dimensions when they are not null. Fields pass through as given, and the timestamp
     * is the current time in milliseconds.
     */
    private void request(String metric, ArrayList<Dimension> dimensions, ArrayList<Field> fields) {
        ArrayList<Dimension> dimensions2 = new ArrayList<>();
        MetricDetail detail = new MetricDetail();
        detail.sMetricName = metric;
        detail.iTS = System.currentTimeMillis();

        Dimension tmpDim = new Dimension();
        tmpDim.sName = "anchoruid";
        tmpDim.sValue = String.valueOf(LoginApi.getUid());
        CrashSafeListUtil.add(dimensions2, tmpDim);

        if (dimensions != null) {
            CrashSafeListUtil.addAll(dimensions2, dimensions, false);
        }
        detail.vDimension = dimensions2;
        detail.vFiled = fields;
        MonitorSDK.request(detail);
    }

    /**
     * Turns the app version into dot-separated groups of at least two digits plus a trailing 0000,
     * so 7.12.3 becomes 07.12.03.0000. If the lookup throws or returns null or empty, 0.0.0 is
     * used, which gives 00.00.00.0000.
     */
    public final String getVersion() {
        if (version == null) {
            String ver = "0.0.0";

            try {
                ver = WupHelper.getAppVersion();
            } catch (Exception e) {
            } finally {
                ver = StringUtils.isNullOrEmpty(ver) ? "0.0.0" : ver;
            }

            String[] verParts = ver.split("\\.");
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < verParts.length; ++i) {
                // A non-numeric part parses to 0 and prints as 00; a part above 99 prints in full.
                int num = ParseUtil2.safelyParseInt(SafeArrays.getString(verParts, i, ""), 0);
                buffer.append(String.format(Locale.CHINA, "%02d.", num));
            }
            buffer.append("0000");
            version = buffer.toString();
        }

        return version;
    }

    public void onBeginLive2() {
        // A new session starts counting pushes from zero.
        pushCount = 0;
        L.info("LiveQualityReport", "reportBeginLive:onBeginLive()");
    }

    public void onEndLive2() {
        // Reports the push count only when at least one push was counted, then clears it so the
        // next session starts from zero.
        if (pushCount > 0) {
            reportPushCount2();
        }
        pushCount = 0;
        L.info("LiveQualityReport", "reportBeginLive:onEndLive()");
    }

    /**
     * Reports a begin-live outcome under anchor.quality.beginlive, with the version, uid, inner
     * error code and server response code. A null code sends nothing.
     */
    public void reportError(ErrorCode errorCode) {
        if (errorCode == null) {
            return;
        }

        L.info("LiveQualityReport", "reportBeginLive:%s", errorCode.getMsg());

        final String METRIC_BEGINLIVE = "anchor.quality.beginlive";

        ArrayList<Dimension> dimensions = new ArrayList<>();
        Dimension tmpDim = new Dimension();
        tmpDim.sName = "version2";
        tmpDim.sValue = getVersion();
        CrashSafeListUtil.add(dimensions, tmpDim);

        tmpDim = new Dimension();
        tmpDim.sName = "auid";
        tmpDim.sValue = String.valueOf(LoginApi.getUid());
        CrashSafeListUtil.add(dimensions, tmpDim);

        tmpDim = new Dimension();
        tmpDim.sName = "inner_err";
        tmpDim.sValue = String.valueOf(errorCode.getCode());
        CrashSafeListUtil.add(dimensions, tmpDim);

        tmpDim = new Dimension();
        tmpDim.sName = "svr_retcode";
        tmpDim.sValue = String.valueOf(errorCode.getSvrRespCode());
        CrashSafeListUtil.add(dimensions, tmpDim);

        tmpDim = new Dimension();
        tmpDim.sName = "success";
        // success is 0 only for ErrorCode.OK and 1 for any other code.
        tmpDim.sValue = errorCode.equals(ErrorCode.OK) ? "0" : "1";
        CrashSafeListUtil.add(dimensions, tmpDim);

        request(METRIC_BEGINLIVE, dimensions, new ArrayList<Field>());
    }

    /**
     * Sends pushCount as the single value field under anchor.quality.aotuswitch, always with
     * success 0; it does not reset the count itself.
     */
    public final void reportPushCount2() {
        final String METRIC_BEGINLIVE = "anchor.quality.aotuswitch";
        ArrayList<Dimension> dimensions = new ArrayList<>();
        Dimension tmpDim = new Dimension();
        tmpDim.sName = "version2";
        tmpDim.sValue = getVersion();
        CrashSafeListUtil.add(dimensions, tmpDim);

        tmpDim = new Dimension();
        tmpDim.sName = "auid";
        tmpDim.sValue = String.valueOf(LoginApi.getUid());
        CrashSafeListUtil.add(dimensions, tmpDim);

        tmpDim = new Dimension();
        tmpDim.sName = "success";
        tmpDim.sValue = "0";
        CrashSafeListUtil.add(dimensions, tmpDim);

        ArrayList<Field> fields = new ArrayList<>();
        Field field = new Field();
        field.sName = "value";
        field.fValue = pushCount;
        CrashSafeListUtil.add(fields, field);

        request(METRIC_BEGINLIVE, dimensions, fields);
        L.info("LiveQualityReport", "reportBeginLive:reportPushCount():%d", pushCount);
    }
}
