/*
 * Connects the app's download service interface to NewDownloadManager. onStart reads tuning values
 * from dynamic config, initializes the manager with a DownloadConfiguration, adds a global
 * callback, loads the PCDN rules and registers this object on the event bus. The download, cancel,
 * pause and speed-limit methods check that the manager is initialized (logging and returning
 * otherwise) and pass BaseApp.gContext along. Before each download, doDownload looks up a rule set
 * by the source string that bindDownloadSource put in the info's extra bundle, and the first
 * matching rule sets a CDN url with the host swapped. The rules are re-parsed on every dynamic
 * config result event, and foreground/background events are forwarded to the manager.
 */
package com.duowan.kiwi.services.newdownloadservice;

import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.DynamicConfigResult;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.INewDownloadComponent;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.dallevex.downloadmanager.NewDownloadInfo;
import com.dallevex.downloadmanager.config.DownloadConfiguration;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import common.DownloadGlobalCallback;
import common.DownloadOrderPolicy;
import app.core.MapUtils;
import common.NewDownloadManager;
import common.ReportTimeOutPolicy;
import app.core.ServiceCenter2;

@Service
public class NewDownloadComponent extends AbsXService implements INewDownloadComponent {

    public static final String TAG = "NewDownloadComponent";

    /**
     * Key inside each per-source map that names the list of PCDN rewrite rules.
     */
    public static final String PCDN_KEY = "pcdnRules";

    /**
     * Raw JSON of the last refresh, compared against the newly read value to skip re-parsing; it
     * starts empty, so an empty config on the first refresh returns early and the map stays null.
     */
    public String pcdnConfigMapJson = "";

    /**
     * Outer key is the download source and inner key is PCDN_KEY, mapping to the rule list; null
     * when there is no config or parsing failed, and replaced as a whole on each refresh.
     */
    public Map<String, Map<String, List<PcdnConfig>>> pcdnConfigMap = null;

    @Override
    public void onStart() {
        boolean useRemoteNewDownloadService = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("key_use_remote_download_service_new",
                true);

        boolean defaultDownloadCheckLocalFile = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("key_use_default_download_check_local_file",
                true);

        int downloadRetryTimes = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("key_download_retry_times",
                0);

        long reportTimeOut = ServiceCenter2.getService(IDynamicConfigModule.class).getLong("key_download_path_report_time_out",
                120000L);

        long sendIntentInterval = ServiceCenter2.getService(IDynamicConfigModule.class).getLong("key_download_send_intent_interval",
                50L);


        // Clamps processors minus one into the range 2..4: with 8 cores, min(7, 4) = 4 and max(2,
        // 4) = 4; with 2 cores, min(1, 4) = 1, which is raised to 2.
        int defaultCorePoolSize = Math.max(2,
                Math.min(Runtime.getRuntime().availableProcessors() - 1,
                4));

        int corePoolSize = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("key_download_core_pool_size",
                defaultCorePoolSize);

        int maxIntentOrderSize = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("key_download_max_intent_order_size",
                50);

        int maxOrderFailCount = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("key_download_max_order_fail_count",
                1);

        int maxDownloadTaskSize = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("key_max_download_task_size",
                1000);

        boolean enableLocalCache = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("key_download_default_local_file_cache",
                true);

        KLog.info(TAG, "[download] NewDownloadComponent onStart, corePoolSize %s, useRemoteDownloadService %s, defaultDownloadCheckLocalFile %s, reportTimeOut %s, defaultLocalFileCache %s",
                corePoolSize, useRemoteNewDownloadService, defaultDownloadCheckLocalFile, reportTimeOut, enableLocalCache);

        // An earlier initialization is only logged here; init below still runs.
        if (NewDownloadManager.isInit()) {
            KLog.error(TAG, "download manager is already init ???");
        }

        // The policy supplies the initial timeout value and is also passed as the timeout handler.
        ReportTimeOutPolicy reportTimeOutPolicy = new ReportTimeOutPolicy(reportTimeOut);

        // The max pool is one thread larger than the core size, and the current foreground state
        // is passed in so the manager starts with it before any onAppGround event arrives.
        NewDownloadManager.init(BaseApp.gContext,
                useRemoteNewDownloadService,
                BaseApp.isForeGround(),
                DownloadFrequencyInterceptor.getInstance(),
                new DownloadConfiguration.Builder()
                        .setCorePoolSize(corePoolSize)
                        .setMaxPoolSize(corePoolSize + 1)
                        .setConnectManagerClass(OkHttpConnectManager.class)
                        .setEnabled(true)
                        .setLoggerClass(KLogLogger.class)
                        .setCheckLocalFile(defaultDownloadCheckLocalFile)
                        .setRetryTimes(downloadRetryTimes)
                        .setReportTimeOut(reportTimeOutPolicy.getReportTimeOut(), reportTimeOutPolicy)
                        .setSendIntentInterval(sendIntentInterval)
                        .setMaxIntentOrderSize(maxIntentOrderSize)
                        .setMaxOrderFailCount(maxOrderFailCount)
                        .setOrderPolicy(DownloadOrderPolicy.getInstance())
                        .setLocalFileCache(enableLocalCache)
                        .setMaxTaskSize(maxDownloadTaskSize)
                        .build());

        NewDownloadManager.addGlobalCallback(new DownloadGlobalCallback());

        // Loads the rules now; later changes come through onDynamicReceived once the bus
        // registration below is done.
        refreshPcdnConfig();

        ArkUtils.register(this);
    }

    @Override
    public void download(List<NewDownloadInfo> infos) {
        // A null list is logged and ignored, an empty list submits nothing, and null elements are
        // rejected one by one in doDownload.
        if (infos == null) {
            KLog.error(TAG, "download with null list !");
            return;
        }

        if (!NewDownloadManager.isInit()) {
            KLog.error(TAG, "download list, NewDownloadManager is not init");
            return;
        }

        // Each item gets its own PCDN rewrite and its own submission.
        for (NewDownloadInfo info : infos) {
            doDownload(info);
        }
    }

    @Override
    public void download(NewDownloadInfo info) {
        if (!NewDownloadManager.isInit()) {
            KLog.error(TAG, "download, NewDownloadManager is not init");
            return;
        }

        doDownload(info);
    }

    @Override
    public void cancel(String url) {
        if (!NewDownloadManager.isInit()) {
            KLog.error(TAG, "cancel, NewDownloadManager is not init");
            return;
        }
        NewDownloadManager.cancel(BaseApp.gContext, url);
    }

    @Override
    public void cancelAll() {
        if (!NewDownloadManager.isInit()) {
            KLog.error(TAG, "cancelAll, NewDownloadManager is not init");
            return;
        }
        NewDownloadManager.cancelAll(BaseApp.gContext);
    }

    @Override
    public void pause(String url) {
        if (!NewDownloadManager.isInit()) {
            KLog.error(TAG, "pause, NewDownloadManager is not init");
            return;
        }
        NewDownloadManager.pause(BaseApp.gContext, url);
    }

    @Override
    public void pauseAll() {
        if (!NewDownloadManager.isInit()) {
            KLog.error(TAG, "pauseAll, NewDownloadManager is not init");
            return;
        }
        NewDownloadManager.pauseAll(BaseApp.gContext);
    }

    @Override
    public void setUrlSpeedLimit(String url, long speedLimit) {
        if (!NewDownloadManager.isInit()) {
            KLog.error(TAG, "setUrlSpeedLimit, NewDownloadManager is not init");
            return;
        }
        NewDownloadManager.setUrlSpeedLimit(BaseApp.gContext, url, speedLimit);
    }

    @Override
    public void stopUrlSpeedLimit(String url) {
        if (!NewDownloadManager.isInit()) {
            KLog.error(TAG, "stopUrlSpeedLimit, NewDownloadManager is not init");
            return;
        }
        NewDownloadManager.stopUrlSpeedLimit(BaseApp.gContext, url);
    }

    /**
     * Stores the source under the bundle key that doDownload reads to choose a rule set, so it has
     * to be called before download to have any effect; unlike the forwarding methods, it does not
     * require the manager to be initialized.
     */
    @Override
    public void bindDownloadSource(NewDownloadInfo info, String source) {
        if(info == null) return;
        info.getExtraBundle().putString("key_download_source", source);
    }

    /**
     * Clears the record of the interceptor that was handed to the manager in onStart.
     */
    public void clearFrequencyInterceptorRecord() {
        KLog.info(TAG, "clearFrequencyInterceptorRecord");
        DownloadFrequencyInterceptor.getInstance().clearRecord();
    }

    /**
     * 功能：下载
     */
    private void doDownload(NewDownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            KLog.error(TAG, "info is null !!!");
            return;
        }

        // Reads the field once, so the whole lookup uses a single map even if refreshPcdnConfig
        // replaces it in the meantime.
        Map<String, Map<String, List<PcdnConfig>>> pcdnConfigMap = this.pcdnConfigMap;
        if(pcdnConfigMap != null) {
            String source = downloadInfo.getExtraBundle().getString("key_download_source");
            if(!TextUtils.isEmpty(source)) {
                Map<String, List<PcdnConfig>> config = MapUtils.get(pcdnConfigMap, source, null);
                if(config != null) {
                    // A source without a rule list yields an empty list, so the loop is skipped
                    // and no CDN url is set.
                    List<PcdnConfig> pcdnConfigs = MapUtils.get(config, PCDN_KEY, new ArrayList<>());
                    for(PcdnConfig pcdnConfig : pcdnConfigs) {
                        if(pcdnConfig.toReplaceHost != null
                                && downloadInfo.getUrl() != null
                                && downloadInfo.getUrl().startsWith(pcdnConfig.toReplaceHost)) {

                            String newUrl = downloadInfo.getUrl().replace(pcdnConfig.toReplaceHost, pcdnConfig.replacementHost);

                            downloadInfo.setCdnUrl(newUrl);

                            KLog.info(TAG, "download source: %s, url: %s, build new cdn url: %s", source, downloadInfo.getUrl(), newUrl);

                            break;
                        }
                    }
                }
            }
        }

        // Submitted whether or not a CDN url was set.
        NewDownloadManager.download(BaseApp.gContext, downloadInfo);
    }

    /**
     * 功能：获取pcdn配置
     */
    private void refreshPcdnConfig() {
        String newPcdnConfigJson = ServiceCenter2.getService(IDynamicConfigModule.class).getString("kiwisdkDownloaderBusinessConfig", "");
        // A null value becomes "", so the equality check and the isEmpty test below behave the
        // same for a missing config.
        if(newPcdnConfigJson == null) newPcdnConfigJson = "";
        if(newPcdnConfigJson.equals(pcdnConfigMapJson)) {
            KLog.info(TAG, "pcdn config json is same with last time, just ignored !!!");
            return;
        }
        // Stored before parsing, so JSON that fails to parse is not parsed again until the config
        // text changes.
        pcdnConfigMapJson = newPcdnConfigJson;

        KLog.info(TAG, "parse new pcdn config json: %s", pcdnConfigMapJson);

        // Cleared first, so an empty or unparsable config turns rewriting off instead of keeping
        // the previous rules.
        pcdnConfigMap = null;
        if(TextUtils.isEmpty(pcdnConfigMapJson)) {
            KLog.info(TAG, "pcdn config is empty !!!");
        } else {
            try {
                // The anonymous TypeToken subclass captures the full nested generic type that Gson
                // needs to build the maps and lists of PcdnConfig.
                pcdnConfigMap = new Gson().fromJson(pcdnConfigMapJson, new TypeToken<Map<String, Map<String, List<PcdnConfig>>>>(){}.getType());
                KLog.info(TAG, "parse pcdn config success !!! config: %s", pcdnConfigMap);
            } catch (Exception e) {
                KLog.error(TAG, "parse pcdn config fail !!!");
            }
        }
    }

    /**
     * Delivered on the main thread; the initialization check comes before the null-event check,
     * and the new state is passed to the manager.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAppGround(BaseApp.AppGroundEvent event) {
        if (!NewDownloadManager.isInit()) {
            KLog.error(TAG, "onAppGround, NewDownloadManager is not init");
            return;
        }

        if (event == null) {
            return;
        }

        KLog.info(TAG, "onAppGround, isForeGround: %s", event.isForeGround);
        NewDownloadManager.onAppGround(BaseApp.gContext, event.isForeGround);
    }

    /**
     * Any dynamic config result triggers a re-read; unchanged JSON returns early inside
     * refreshPcdnConfig.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDynamicReceived(DynamicConfigResult dynamicConfigResult) {
        refreshPcdnConfig();
    }
}
