package app.core;

import android.content.Context;

import com.duowan.HUYA.ReportGameInstallListRsp;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.livestatistic.IHuyaStatisAgent;
import com.duowan.base.report.livestatistic.IHuyaStatisApi;
import com.duowan.base.report.livestatistic.IReportHelper;
import com.duowan.base.report.provider.ILiveFieldProvider;
import com.duowan.base.report.provider.IStreamFieldProvider;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.device.api.IDeviceInfoModule;
import com.duowan.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.statistics.core.StatisticsLastUidProvider;
import com.dallevex.statistics.core.StatisticsUidProvider;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * Eager singleton that hands everything to one StatisApiImpl.
 */
public class HuyaStatisAgentProvider implements IHuyaStatisAgent {

    public static HuyaStatisAgentProvider INSTANCE = new HuyaStatisAgentProvider();
    public StatisApiImpl statisApi;

    public IReportHelper reportHelper;

    public HuyaStatisAgentProvider() {
        statisApi = new StatisApiImpl();
    }

    public static HuyaStatisAgentProvider getInstance() {
        return INSTANCE;
    }

    public void onInit() {

    }

    @Override
    public IHuyaStatisApi getStatisApi() {
        return statisApi;
    }

    public void addCommonFieldMap(String module, Map<String, String> fieldMap) {
        statisApi.addCommonFieldMap(module, fieldMap);
    }

    public void setReportHelper(IReportHelper reportHelper) {
        this.reportHelper = reportHelper;
    }


    /**
     * Forwards to reportEndSession.
     */
    public void reportDuration(long databand, long costTime, String tag) {
        statisApi.reportEndSession(databand, costTime, tag);
    }


    /**
     * Forwards to reportStartSession, despite the method name.
     */
    public void reportEvent(String tag) {
        statisApi.reportStartSession(tag);
    }

    public IReportHelper getReportHelper() {
        return reportHelper;
    }

    /**
     * debugHost is ignored; only releaseHost reaches the SDK.
     */
    public void init(Context context, String debugHost, String releaseHost, StatisticsUidProvider uidProvider, StatisticsLastUidProvider lastUidProvider) {
        statisApi.initSdk(context, releaseHost, uidProvider, lastUidProvider);
    }

    /**
     * Raises the active count, and release lowers it, so the two calls should be paired.
     */
    public void flush() {
        statisApi.incrementActive();
    }

    public void reportInstalledApps() {
        // Reports at most once per uid per day. The key is the prefix plus the uid, and the value
        // is the day in yyyyMMdd form.
        final String prefKey = "REPORT_GAME_INSTALL_LIST" + WupHelper.getUid();
        final String spValue = Config.getInstance(ArkValue.gContext).getString(prefKey, null);
        final String today = DateUtil.formatTime(System.currentTimeMillis(), "yyyyMMdd");
        if (spValue != null && spValue.equals(today)) {
            return;
        }
        Map<String, String> installedAppsMap = ServiceCenter2.getService(IDeviceInfoModule.class).getApps(BaseApp.gContext, 2);
        // Only package names, the map keys, are sent.
        ArrayList<String> packageNames = new ArrayList<>(MapUtils.keySet(installedAppsMap));
        new WupFunction.WupUIFunction.ReportGameInstallList(packageNames) {
            @Override
            public void onResponse(ReportGameInstallListRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                // The day is stored only on a response, so after an error the next call retries.
                // The uid is read again here, at response time.
                Config.getInstance(ArkValue.gContext).setString("REPORT_GAME_INSTALL_LIST" + WupHelper.getUid(), today);
                if (ArkValue.debuggable()) {
                    KLog.debug("HuyaStatisAgent", "ReportGameInstallList onResponse:" + response);
                }
            }

            @Override
            public void onError(DataException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                if (ArkValue.debuggable()) {
                    KLog.debug("HuyaStatisAgent", "ReportGameInstallList onError:" + error);
                }
            }
        }.execute();
    }

    /**
     * Joins app names, the map values, with "|". For keys a and b with values X and Y this gives
     * "X|Y". An empty or null map gives "".
     */
    private String getInstallApps(Map<String, String> installedAppsMap) {
        if (FP.empty(installedAppsMap)) {
            return "";
        }
        StringBuilder sb = new StringBuilder(0);
        Set<String> pkgName = MapUtils.keySet(installedAppsMap);
        int i = 0;
        if (pkgName != null) {
            for (String eachPkgName : pkgName) {
                if (i++ > 0) {
                    sb.append("|");
                }
                final String appName = MapUtils.get(installedAppsMap, eachPkgName, "");
                sb.append(appName);
            }
        }
        return sb.toString();
    }

    public void release() {
        statisApi.decrementActive();
    }

    @Override
    public void setLiveFieldProvider(ILiveFieldProvider liveFieldProvider) {
        statisApi.setLiveProvider(liveFieldProvider);
    }

    @Override
    public void setStreamFieldProvider(IStreamFieldProvider uSimplePlayer) {
        statisApi.setStreamProvider(uSimplePlayer);
    }
}
