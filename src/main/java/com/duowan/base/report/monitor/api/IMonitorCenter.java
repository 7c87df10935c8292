/*
 * Declares the monitoring entry point that receives performance and failure measurements from
 * webviews, payment, video, downloads, React and Flutter pages, with one report method per
 * measurement and its fields passed as arguments. It also holds the endpoint and app-name
 * constants and exposes wait-time and threshold lookups. Callers get a VideoLoadStat that follows
 * one video load through start, outcome, playback and stop callbacks. A live-field provider is set
 * separately through setLiveFieldProvider.
 */
package com.duowan.base.report.monitor.api;

import com.duowan.base.report.provider.ILiveFieldProvider;
import com.duowan.biz.report.monitor.api.ReactStat;
import com.google.gson.JsonObject;

import java.util.Map;

import com.duowan.biz.report.monitor.api.FlutterStat;

public interface IMonitorCenter {
    /**
     * Config endpoint; CONFIG_API_URL_BACKUP below is the second one named alongside it, and both
     * are compile-time constants of the interface.
     */
    String CONFIG_API_URL = "https://configapi.acme.example";
    String CONFIG_API_URL_BACKUP = "https://configapi2.acme.example";
    /**
     * Endpoint for statistics uploads, kept apart from the config endpoints above.
     */
    String STAT_API_URL = "https://statwup.acme.example";
    String APP_NAME = "acme";
    String TEST_WEBSOCKET_URL = "http://testwebsocket.acme.example:8083";

    /**
     * Returns a timeout as a long, with no arguments, so the value comes entirely from the
     * implementation.
     */
    long getWebViewEventReportTimeout();

    /**
     * Both bounds are passed by the caller, and the result is a single long duration computed from
     * them.
     */
    long getSuspendDuration(long minTime, long maxTime);

    long getVodNoPictureWaitTime();


    /**
     * Hands out the VideoLoadStat that a player calls into while one video loads and plays.
     */
    VideoLoadStat getVideoLoadStat();


    public void reportLinkMicState(int ret, long time, long cost, int cdn, int stream);

    /**
     * Detailed timings go in as a map from String keys to Integer values, next to the URL and a
     * String code; reportVodLoadDetailTime takes the same kind of map.
     */
    public void reportApiDetail(String url, String code, Map<String, Integer> detailTime);

    public void reportWebviewLoadTime(int cost, String code, String errCode, int sPanelId, int sCacheStatus, String callsite);

    public void reportLocalWebviewLoadTime(int cost, String url, String code, int sPanelId, int sCacheStatus, String bundleVersion, String reactSite);

    public void reportPayTime(int cost, int type, int pid, String errCode, String msg, String payWay, String level);

    public void reportDoMoneyPayTime(int cost, int type, int pid, String errCode, String msg, String payWay, String level);

    public void reportOrderCreateTime(int cost, int productId, int cPrice, String payWay, String errCode, String msg, String level);

    public void reportHomePageLoadTime(int time);

    public void reportScanTime(long time, int isScan, int result);

    public void reportVodLoadDetailTime(String code, String url, String vid, String errorCode, Map<String, Integer> detail);

    public void reportVodLoadTime(int cost, String vid, String errCode, int openSource, int netType, int cdn, String erDetail);

    public void reportVodSdkLoadTime(int cost, String vid, String errCode, int openSource, int netType, int cdn);

    public void reportVodPlayError(String vid, int errCode, String errDetail, long startTime, long endTime, String type);

    public void reportAdSplashTime(int time);

    public void reportImgDownloadRate(long time, String size, int rate, int code, int netType);

    public void reportResDownloadRate(long size, String time, int code, int from, int netType);

    public void reportVodUploadSpeed(int kpbs, String vid, String md5, int code, int netType, String msg);

    /**
     * Unlike reportVodSdkNoPicture, this variant also carries the stream url; isP2P is a long here
     * rather than a boolean.
     */
    public void reportVodNoPicture(boolean sdk, String vid, int netType, String md5, long isP2P, int cost, int broadcast, String url);

    public void reportVodSdkNoPicture(boolean sdk, String vid, int netType, String md5, long isP2P, int cost, int broadcast);

    public void reportVodSdkBadQuality(int rate, String vid, String md5);

    public void reportBigSp(long size, String filename, String content);

    /**
     * Takes the same four arguments as reportDelayHiicat, so a caller picks the destination only
     * by which method it calls.
     */
    public void reportDelayMetric(String cmd, double delay, int status, String description);

    /**
     * Passes the raw frame bytes along with the mode name and a double value.
     */
    public void reportSmMetric(String smMode, double qValue, byte[] frameData);

    public void reportDelayHiicat(String cmd, double delay, int status, String description);

    /**
     * Flutter, React and API statistics are handed over as whole stat objects, not as separate
     * arguments.
     */
    public void reportFlutterWhiteScreenTime(FlutterStat data);

    public void reportTxVodLoadTime(int cost, String vid, String errCode, int openSource, int netType, int cdn, String erDetail);

    public void reportTxApiStat(ApiStat apiStat);

    public void reportVodBadQuality(int type, double idx, String type1, String idx1, String url);

    public void reportChannelPageH5(boolean ret, String cbSize, String dbSize);

    public void reportH265(long decodeCost, int codecType, int hardwareDecodeFormat, int w, int h);

    public void reportReactLoadTime(ReactStat reactStat);

    public void reportHiicat(String name, String reason);

    public void reportPreviewVideoLoad(int errorWhat, int errorExtra, String errorInfo, String vid);

    public void reportWebviewDelayTime(String url, int costTime, String orgUrl, int panelId, int delayToInjectionJs, String injectJs);

    public void reportRnValue(double rnValue, String use, String ldCpu, int memoryUse, int screenSize, String from);

    public void reportFirstJoinLiveFromHomePageFocusTime(long ayyuId, long cost);

    public void reportActivityStartCostTime(long cost, String from);

    public void reportAppStartTime(int ret, boolean isFirst, boolean isStartWithPush);

    public void reportReactBundleDownload(String bundleCode, String bundleId, double cost, int netType, int errCode, String bundleVersion);

    /**
     * reportDownloadStart, reportDownloadEnd and reportDownloadSpeed all key a download by url and
     * fileName, so a caller should pass the same pair for one file.
     */
    public void reportDownloadStart(String url, String fileName);

    public void reportDownloadEnd(String url, String fileName);

    public void reportDownloadSpeed(double speed, String url, String fileName);

    /**
     * Per-load statistics for one video; lifecycle callbacks such as load start, outcome, retry,
     * pause, resume, seek, play and stop mark points in time, and toJson returns the result as a
     * Gson JsonObject.
     */
    public interface VideoLoadStat {
        boolean isLoaded();

        int getBufferCount();

        void onLoadStart();

        /**
         * Success, failure and timeout share one signature: total time, an int type and whether
         * the player was shown.
         */
        void onLoadSuccess(long totalTime, int type, boolean showPlayer);

        void onLoadFailed(long totalTime, int type, boolean showPlayer);

        void onTimeout(long totalTime, int type, boolean showPlayer);

        /**
         * Takes one flag, isLowCDN, for each retry.
         */
        void onRetry(boolean isLowCDN);

        void onResume();

        void onPause();

        void onLoadEnd();

        void onUrlChanged(String url);

        void onFirstFrame(boolean cost);

        void onStateChange(boolean isP2p, int offset, int offset2, boolean isHuya);

        JsonObject toJson();

        void onSeek();

        void onPlayStart();

        void onPlayEnd();

        void onStop();

        void onPlayEvent(String event, long cost);

        void onNetworkChange(boolean isVideoLoadStart, int reason);

        /**
         * Receives both the current and the previous buffer info value in one call.
         */
        void onBufferInfo(int bufInfo, int preBufInfo);
    }

    /**
     * 设置直播字段提供者
     */
    void setLiveFieldProvider(ILiveFieldProvider iLiveFieldProvider);
}
