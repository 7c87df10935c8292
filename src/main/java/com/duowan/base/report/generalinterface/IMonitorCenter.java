/*
 * Declares what one monitoring component offers: many report calls, each taking the measurements
 * of one kind of event, plus a few getters. The events include on-demand video load and playback,
 * image and resource downloads, React and web page loads, app start and payments. A nested
 * VideoLoadStat callback instance can be registered and fetched, and two setters take field
 * providers for stream and live data. The interface holds no state and fixes no call order itself.
 */
package com.duowan.base.report.generalinterface;

import androidx.annotation.NonNull;

import com.duowan.base.report.monitor.api.ApiStat;
import com.duowan.base.report.param.EndPlayParams;
import com.duowan.base.report.param.ImageSizeReportParam;
import com.duowan.base.report.param.PlayParams;
import com.duowan.base.report.provider.ILiveFieldProvider;
import com.duowan.base.report.provider.IStreamFieldProvider;
import com.duowan.biz.report.monitor.api.HybridWupError;
import com.duowan.biz.report.monitor.api.ReactBlankScreenStat;
import com.duowan.biz.report.monitor.api.ReactExtPopupShowUIStat;
import com.duowan.biz.report.monitor.api.ReactRequestExtListStat;
import com.duowan.biz.report.monitor.api.ReactShowEntranceStat;
import com.duowan.biz.report.monitor.api.ReactStat;
import com.google.gson.JsonObject;
import com.dallevex.hybrid.webview.core.ISDKEventHandler;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import app.core.CpuCoreInfo;
import app.core.DownloadRateReportParam;
import app.core.DownloadReportParam;
import app.core.DownloadReportParam2;
import app.core.RNReportEntity;

public interface IMonitorCenter {

    void reportVodBadQuality(int successCount, double failRate, String failType, String vid, String reason);
    /**
     * Takes the same parameters as reportVodSdkNoPicture plus a trailing vodId string.
     */
    void reportVodNoPicture(boolean fromCache, String failType, int livePic, String vid, long renderTs, int resultCode, int specType, String vodId);

    /**
     * Takes the same parameter list as reportVodSdkLoadTime plus a trailing protocol string.
     */
    void reportVodLoadTime(int errCode, String streamline, String vid, int isLive, int sdkVer, int playerType, String protocol);

    void reportVodSdkBadQuality(int successCount, String failType, String vid);

    void reportVodSdkNoPicture(boolean fromCache, String failType, int livePic, String vid, long renderTs, int resultCode, int specType);

    void reportVodSdkLoadTime(int errCode, String streamline, String vid, int isLive, int sdkVer, int playerType);

    /**
     * Accepts a VideoLoadStat implementation; getVideoLoadStat returns the same type, but the
     * interface alone does not say whether it returns this registered instance.
     */
    void registerVideoLoadStat(VideoLoadStat stat);

    void reportImgDownloadRate(String url, long transSize, String resIp, int retcode, int errorCode, long totalCost, long costTime, int isConnected);
    void reportVodPlayError(String type, int errorCode, String tip, long startTime, long duration, String streamline);
    void reportUnZipInfo(boolean result, long compressSize, long uncompressSize, String hashValue, String sdkVer, String fromWhere, boolean isAssetFile, String exceptionMessage, String bugFlag, boolean retry);
    void reportExtPopupShowUI(ReactExtPopupShowUIStat stat);
    /**
     * Here refInfo is an int, not the RefInfo type that the reporting modules use.
     */
    void reportRnValue(double debugState, String jsState, String videoStatus, int sdkVer, int refInfo, String viewId);
   
    void reportReactLoadTime(ReactStat reactStat);
    void reportPluginInstallResult(String loc, String id, int infoId, List<Long> costTimeList, long timeNs, long check, long zip, long bs);
    /**
     * Takes the load-time entry type nested in ISDKEventHandler from the hybrid web view library,
     * so every implementation depends on that library.
     */
    void reportWebLoadTime(ISDKEventHandler.WebReportLoadTimeEntry entry);
    void reportShowExtEntrance(ReactShowEntranceStat reactShowEntranceStat);
    void reportVodLoadDetailTime(String vid, String sourcelist, String loadM3U8List, String f5, Map<String, Integer> map, String info, String extra);
    void reportReactBlankScreen(ReactBlankScreenStat reactBlankScreenStat);
    void reportRequestExtList(ReactRequestExtListStat reactRequestExtListStat);

    /**
     * Takes two string maps plus a cost; isReportSMBusinessEnable is a separate boolean query, and
     * this signature does not tie the two together.
     */
    void reportSMBusiness(Map<String,String> map,Map<String,String> map2 ,double cost);

    void reportDownloadSpeed(double speedKb, String errCode, String errCodeMsg);
    void reportThreadActiveCount(int count, int serial, String errCode, String errCodeMsg);
    void reportDownloadEnd(String cdnUrl, String ip);
    void reportDownloadStart(String cdnUrl, String ip);
    void reportARResult(int type, int num, int costTimes);
    void reportActivityStartCostTime(long timeMsec, String activityName);
    void reportRemoteInteractionResult(int remoteVer, String commandString, int cmdId);
    void reportHiicat(String liveRoomId, String requestId);
    void reportDelayHiicat(String liveRoomId, double hiicatDelay, int hiicatLinkCount, String requestId);
    /**
     * Nested interfaces are implicitly public and static, so an implementation needs no
     * IMonitorCenter instance. The on* callbacks carry ids, timestamps and stream details, while
     * getStatus, cancel and getVideoLoadTimeDetail take no arguments. Callers, not this type,
     * decide the order of the calls.
     */
    interface VideoLoadStat {

        void setFromList(boolean changeFromList);

        /**
         * Pairs with setFromList above; the getter is spelled with a lowercase l, and
         * implementations must match that exact name.
         */
        boolean getFromlist();

        /**
         * The begin and end calls take the same uid, seqId and lineValid values and differ only in
         * the final time argument.
         */
        void onGetLivingInfoBegin(long uid, int seqId, boolean lineValid, long beginTime);

        void onGetLivingInfoEnd(long uid, int seqId, boolean lineValid, long endTime);

        void onFlvMetric(String metric, long nowTime);

        void onVideoStreamStart();

        void onStreamLineSelect(int selectIndex, int advLine);

        void onPullStreamStart();

        void onVideoStreamArrive(boolean isH265, int getw, int geth, boolean resolutionSwitchCalc, String curSelectStreamName);

        void onVideoJoinChannel();

        void onLeaveChannel(String leaveChannelTime);

        void onRenderEnd(long timestampRender, int renderCode, boolean success);

        int getStatus();

        void cancel();

        JsonObject getVideoLoadTimeDetail();

        void onUiBegin(boolean fromList, boolean triggerSwitch, boolean aidRef, String streamLine, String streamInfo, int entry);

        void onUiEnd();

        void p2pToFlv();

        void setAddr(String addr);
    }
    VideoLoadStat getVideoLoadStat();
    long getVodNoPictureWaitTime();

    void setStreamFieldProvider(IStreamFieldProvider streamFieldProvider);

    void reportDlnaPlayResult(boolean reSearch, boolean expectPlay, boolean success, boolean isPlaying, boolean isPlayingError, String nameOrIp, int retryCount, String model, String doType, String devId, int playerType, String videoStatus, String ddf, int sdkVer, @NonNull Map<String, String> map, int devLevel, int times);
    /**
     * The five list parameters are marked javax.annotation.Nullable and may be null, while
     * colorTag is marked androidx NonNull and must not be.
     */
    void reportFindDevice(int expectPlay, boolean success, boolean isPlaying, @Nullable List<String> expectStart, @Nullable List<String> stateStart, @Nullable List<String> stateEnd, @Nullable List<String> iconIndex, @Nullable List<String> infoIndex, int showReportType, String phone, String model, @NonNull Map<String, String> colorTag, int sdkVer);
    void reportImageSize(ImageSizeReportParam imageSizeReportParam);

    /**
     * A final modifier on an interface method's parameter is not part of the signature, so
     * implementations may leave it out; the same holds for reportAppStartTime and reportMemInfo.
     */
    void reportHomePageLoadTime(final int expend);

    void reportResDownloadRate(DownloadRateReportParam downloadRateReportParam);

    void reportOrderCreateTime(int shopId, int itemId, int installId, int cost, int welfare, String orderId, String cuid, String failtime, String itemType);

    void reportChannelPageH5(boolean isByUrl, String entrance, String fileZipPath);
    /**
     * Seven long costs follow statInfo, and three booleans close the list. Because neighbouring
     * arguments share a type, a call with two of them swapped still compiles, so callers must keep
     * this exact order.
     */
    void reportAppStartTime(int statInfo, final long coverComCost, final long initCost, final long firstLaunchingCost,
                            final long startingCost, final long ServiceLoadCost, final long loadApplicationCost,
                            final long launcherCost, final boolean isWebPage, final boolean isHotLaunch, boolean refresh);
    void reportPayTime(int payType, int isAll, int payMethod, int process, int size, String uid, String itemId, String itemType, String type);

    void reportDoMoneyPayTime(int payType, int success, int typeInt, int type, int passCount, String vid, String sessionId, String loadType, String carryVid);

    void reportFirstJoinLiveFromHomePageFocusTime(long expend, long cost);

    void reportDyResInterceptInfo(String dyHidden, boolean dynamicPhotoshopFastFail, String freq, long version, boolean isOptEnable);

    void reportDynamicSoOptResult(String hashStr, int switchInt, boolean canGzip, String optimizeResult, long totalSize);
    void reportfdInfo(int isBlueTooth, String idFa, String bluetoothStr);
    void reportReactMonitor(String bundleName, int result, int st);

    void reportReactBundleDownload(String bundleId, String path, double downloadSpeed, int errorCode, int status, int isBackup, String retryCount, String downUrl);

    void reportReactReportFailed(RNReportEntity reportEntity);

    /**
     * Takes per-core info in a map keyed by Integer, plus the big and little core frequencies
     * passed as strings.
     */
    void reportCpuInfo(float st, Map<Integer, CpuCoreInfo> freqs, String bigCoreFreq, String littleCoreFreq);

    void reportVodUploadSpeed(int errorCode, String status, String netType, int speed, int isFree, String pauseCount);
    void reportVodEndPlay(EndPlayParams endPlayParams);
    void reportVodPlay(PlayParams playParams);

    /**
     * Like setStreamFieldProvider, takes a provider object rather than report data, for the
     * implementation to hold.
     */
    void setLiveFieldProvider(ILiveFieldProvider liveFieldProvider);

    long getAppDiskSize();

    void reportMemInfo(Map<String, Long> memInfo2, final String keyJavaHeap, String type
    );

    void reportNewDownloadPath(DownloadReportParam2 report2);

    void reportDownloadEvent(DownloadReportParam param);

    void reportHybridWupError(HybridWupError error);
    /**
     * Unlike reportTxApiStat, which takes one ApiStat object, this call passes the method,
     * version, a map of Integer values and a cost as separate arguments.
     */
    void reportApiDetail(String method, String ver, Map<String, Integer> map, long cost);

    /**
     * Takes a start and an end value and returns a long; how the result is derived is left to the
     * implementation.
     */
    long getSuspendDuration(long start, long end);

    void reportTxApiStat(ApiStat apiStat);
    void reportTxVodLoadTime(int status, String line, String taskId, int taskStatus, int originalSpeedKbps, int errId, String isLive, String speedKbps, String plaform, String plaformExt, int retryCount);

    boolean isReportSMBusinessEnable();

    /**
     * Takes five plain values; here vodId is an int, whereas reportVodNoPicture takes its vodId as
     * a String.
     */
    void reportH265( long appId,  int status,  int livePic,  int vodId,  int isLive);
    void reportLinkMicState(int sdkSupportValue, long navStartValue, long logicStartValue, int subResultCode,int screenTypeValue);

    void reportScanTime(long cost, int result, int count);
}
