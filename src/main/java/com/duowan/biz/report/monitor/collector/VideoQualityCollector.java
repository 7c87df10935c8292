/*
 * Measures live video playback quality and sends the results as MonitorSDK metrics. Line, bitrate,
 * codec, P2P and address state sit in static fields, which onSwitchLine, updateOriginalBitrate and
 * onFlvOverHttpStatus write and every report builder reads. onStart builds a NoPictureReporter on
 * the looper of mRecvHanlder and registers mStatus with MonitorSDK, so reports go out only while
 * the SDK has started and its config enables them. startReport arms two delayed no-picture checks;
 * a render start cancels them and reports success and load time, while a timer that fires first
 * reports a 100 percent no-picture ratio. FLV stage events drive a separate no-stream timeout, and
 * reportVideoQuality sends a bad-quality ratio with extra log fields.
 */
package com.duowan.biz.report.monitor.collector;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.base.report.provider.ILiveFieldProvider;
import com.duowan.base.report.provider.IStreamFieldProvider;
import com.duowan.base.report.videoquality.IVideoQualityReport;
import com.duowan.kiwi.base.location.api.AppLocationResult;
import com.duowan.kiwi.base.location.api.ILocationModule;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import app.core.DisplayTimeReporter;
import app.core.FlvEvent;
import app.core.MomentReportInfo;
import app.core.ListUtils;
import app.core.SendAbnormalityInfo;
import app.core.ServiceCenter2;

@Service
public class VideoQualityCollector extends AbsXService implements IVideoQualityReport {

    /**
     * Delay in milliseconds between an FLV event with code 999 and runnable reporting a no-stream
     * ratio of 100; a code 1004 event inside that window removes the pending runnable and reports
     * 0 instead.
     */
    public static final int RECV_DATA_TIME_OUT = 4000;
    public static final String TAG = "VideoQualityCollector";
    public static final String HYSDK_EXT_DESC = "hysdk";

    /**
     * Handler returned by ThreadUtils.newThreadHandler; runnable is posted to it, and its Looper
     * is handed to NoPictureReporter, so the no-stream timeout and the no-picture state machine
     * are both dispatched through this looper.
     */
    public Handler mRecvHanlder = ThreadUtils.newThreadHandler("MetricNoPicture", 10);
    public NoPictureReporter mMetricNoPicture;


    /**
     * Static so the static nested NoPictureReporter can read them; they are set only through
     * setLiveFieldProvider and setStreamFieldProvider, and every reader null-checks them, and
     * while the live provider is null handleMessage drops every message.
     */
    public static ILiveFieldProvider mLiveFieldProvider;
    public static IStreamFieldProvider mStreamFieldProvider;


    /**
     * Shared with NoPictureReporter and registered as a MonitorSDK listener in onStart; its
     * canReport gates every ratio and load-time report below, but not the p2p_to_flv_reason or FLV
     * stage metrics.
     */
    public final VideoQualityCollector.ReportStatus mStatus = new VideoQualityCollector.ReportStatus();


    /**
     * Stream state written by onSwitchLine; codeRate stays -1 until the first switch and can also
     * be incremented by the MSG_RENDER branch, which changes what later reports carry.
     */
    public static boolean isH265;
    public static boolean isP2pMode;
    public static int lineIndex;
    public static int codeRate = -1;
    public static int sOriginalBitrate;
    public static String sConsistenHashInfo;

    /**
     * mLastReportBadQualityStamp is set at MSG_START and after each reportVideoRatio, giving the
     * duration dimension; mIsCancelReport is set by cancel and pause, cleared by resume and
     * MSG_START, and blocks reportRecvTimeOut and reportVideoQuality.
     */
    public static long mLastReportBadQualityStamp = 0;
    public static boolean mIsCancelReport = false;
    public static boolean mHasMini = false;
    public static boolean mIsMiniKeep = false;

    /**
     * Last address passed to onFlvOverHttpStatus, sent as the cdnip field; onSwitchLine puts it
     * back to this default.
     */
    public static String mAddr = "0.0.0.0";

    /**
     * Reason from the latest onVideoSendAbnormality; reportVideoQuality uses it once as the metric
     * return code and then sets it back to 0.
     */
    public int mBadQualityReason = 0;


    /**
     * Values for a single report; retCode 0 means reportVideoRatio leaves the metric's own return
     * code as createMetric set it.
     */
    public static class ReportDimensions {
        public boolean isP2p;
        public boolean theoryP2p;
        public boolean switchP2p;
        public int line;
        public boolean isH265;
        public int codeRate;
        public boolean originalPainting;
        public int reason;
        public long presenterUid;
        public int retCode = 0;
        public boolean xp2p;
        public boolean hardDecode;
    }

    /**
     * Fills a fresh snapshot from the static fields and providers; fields that come from a null
     * provider stay false or 0, and reason is never set here, so it is 0. originalPainting is true
     * when the current bitrate equals the original, for example codeRate 2000 and sOriginalBitrate
     * 2000. It never returns null.
     */
    private ReportDimensions getBaseDimensions() {
        ReportDimensions dimension = new ReportDimensions();
        dimension.line = lineIndex;
        dimension.codeRate = codeRate;
        dimension.isH265 = isH265;
        if (mStreamFieldProvider != null) {
            dimension.switchP2p = mStreamFieldProvider.isSwitchP2p();
            dimension.xp2p = mStreamFieldProvider.isXp2p();
        }
        dimension.isP2p = isP2pMode;
        dimension.originalPainting = codeRate == sOriginalBitrate;
        if (mLiveFieldProvider != null) {
            dimension.presenterUid = mLiveFieldProvider.getPresenterUid();
        }
        if (mStreamFieldProvider != null) {
            dimension.theoryP2p = mStreamFieldProvider.isTheoryP2p();
            dimension.hardDecode = mStreamFieldProvider.isHardDecode();
        }
        return dimension;
    }

    /**
     * Copies the last known coordinates only when neither is -1; otherwise both stay -1, so a
     * latitude of 30.5 with a longitude of -1 is reported as -1 and -1.
     */
    private LocationInfo getLocation() {
        LocationInfo location = new LocationInfo();
        AppLocationResult lastLocation = ServiceCenter2.getService(ILocationModule.class).getLastLocation();
        if (lastLocation.mLatitude != -1 && lastLocation.mLongitude != -1) {
            location.latitude = lastLocation.mLatitude;
            location.longitude = lastLocation.mLongitude;
        }
        return location;
    }

    /**
     * Coordinates default to -1, which the reports send as the unknown value.
     */
    public static class LocationInfo {
        public double longitude = -1;
        public double latitude = -1;
    }


    /**
     * Posted by reportFlvLoad; when it runs it reports a no-stream ratio of 100 percent.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            reportRecvTimeOut(100);
        }
    };

    public VideoQualityCollector() {
    }

    @Override
    public void onStart() {
        // The reporter is built before the listener is added, so the delegating methods below work
        // once onStart has run; calls made before it are dropped by their null checks.
        mMetricNoPicture = new NoPictureReporter(mStatus, mRecvHanlder.getLooper());
        MonitorSDK.addListener("videoCollector", mStatus);
        // The signal_level dimension in reportVideoRatio is read under the same API level check,
        // so it only appears where this initialisation has been done.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            com.dallevex.mtp.utils.NetworkUtils.InitNetworkSignal(BaseApp.gContext);
            KLog.info(TAG, "InitNetworkSignal");
        }
    }

    @Override
    public void onStop() {

    }


    @Override
    public void onSwitchLine(int lineIndex, int bitrate, int originalBitrate, boolean isP2p, boolean is265, String consistenHashInfo) {
        KLog.info(TAG, "onSwitchLine line=%d, bitrate=%d, originalBitrate=%d, p2p=%b, 265=%b",
                                    lineIndex, bitrate, originalBitrate, isP2p, is265);
        this.lineIndex = lineIndex;
        this.codeRate = bitrate;
        this.sOriginalBitrate = originalBitrate;
        this.isH265 = is265;
        this.isP2pMode = isP2p;
        this.sConsistenHashInfo = consistenHashInfo;
        this.mAddr = "0.0.0.0"; //换台时候初始化为默认地址
    }

    @Override
    public void updateOriginalBitrate(int originalBitrate) {
        KLog.info(TAG, "updateOriginalBitrate bitrate=%d", originalBitrate);
        this.sOriginalBitrate = originalBitrate;
    }


    @Override
    public void onVideoStageTime(FlvEvent evt) {
        reportFlvLoad(evt);
    }


    /**
     * Code 999 removes any pending runnable before posting, so only one timeout is pending and it
     * is measured from the latest event; code 1004 cancels it and reports 0 at once. Every event,
     * of any code, is also forwarded as a load metric.
     */
    private void reportFlvLoad(FlvEvent evt) {
        if (evt.code == 999) {
            mRecvHanlder.removeCallbacks(runnable);
            mRecvHanlder.postDelayed(runnable, RECV_DATA_TIME_OUT);
        } else if (evt.code == 1004) {
            mRecvHanlder.removeCallbacks(runnable);
            reportRecvTimeOut(0);
        }

        reportFlvLoadMetric(evt.code, evt.name, evt.timeMillis);
    }

    /**
     * Negative times are skipped; non-negative ones are logged and handed to the monitor center's
     * video load stat.
     */
    public static void reportFlvLoadMetric(int code,String name, long value) {
        if (value >= 0) {
            KLog.info(TAG, name + " time=%d", value);
            //代理打点
            ServiceCenter2.getService(IMonitorCenter.class).getVideoLoadStat().onFlvMetric(name,value);
        }
    }

    /**
     * Value is a percentage, 100 from the timeout runnable or 0 from a code 1004 event; nothing is
     * sent while mStatus cannot report or reporting is cancelled.
     */
    private void reportRecvTimeOut(double value) {
        if (!mStatus.canReport() || mIsCancelReport) {
            return;
        }
        //无流比率打点
        ReportDimensions dimension = getBaseDimensions();

        ArrayList<Dimension> dimensions = new ArrayList<>();
        Dimension d = new Dimension();
        d.sName = "anchorUid";
        d.sValue = String.valueOf(dimension.presenterUid);
        ListUtils.add(dimensions, d);

        Dimension line = new Dimension();
        line.sName = "line";
        line.sValue = Integer.toString(dimension.line);
        ListUtils.add(dimensions, line);

        Dimension bitrate = new Dimension();
        bitrate.sName = "codeRate";
        bitrate.sValue = Integer.toString(dimension.codeRate);
        ListUtils.add(dimensions, bitrate);

        Dimension h265 = new Dimension();
        h265.sName = "h265";
        h265.sValue = dimension.isH265 ? "1" : "0";
        ListUtils.add(dimensions, h265);

        Dimension p2p = new Dimension();
        p2p.sName = "p2p";
        p2p.sValue = dimension.isP2p ? "1" : "0";
        ListUtils.add(dimensions, p2p);

        Dimension xp2p = new Dimension();
        xp2p.sName = "xp2p";
        xp2p.sValue = dimension.xp2p ? "1" : "0";
        ListUtils.add(dimensions, xp2p);

        Metric metric = MonitorSDK.createMetric("video", "no_stream_ratio", value, EUnit.EUnit_Percent);
        metric.vDimension = dimensions;
        // Only a positive value sets iSuccess to 1 and iRetCode to 0; a value of 0 keeps whatever
        // createMetric gave the metric.
        if (value > 0) {
            metric.iSuccess = 1;
            metric.iRetCode = 0;
        }

        KLog.info(TAG, "report no_stream_ratio %b", (value == 100.0d ? true : false));

        MonitorSDK.request(metric);
    }

    @Override
    public void onRenderStart(long startTime) {
        // mMetricNoPicture exists only after onStart, so this and the delegating methods below
        // ignore calls made earlier.
        if (mMetricNoPicture != null) {
            mMetricNoPicture.markRenderStart(startTime);
        }
    }

    @Override
    public void cancelReport() {
        if (mMetricNoPicture != null) {
            mMetricNoPicture.cancelReport2();
        }
    }

    @Override
    public void pauseReport() {
        if (mMetricNoPicture != null) {
            mMetricNoPicture.pauseReport2();
        }
    }

    @Override
    public void resumeReport() {
        if (mMetricNoPicture != null) {
            mMetricNoPicture.resumeReport2();
        }
    }

    @Override
    public void startReport(boolean hasMini, boolean isMiniKeep) {
        if (mMetricNoPicture != null) {
            mMetricNoPicture.startReport2(hasMini, isMiniKeep);
        }
    }

    @Override
    public void onSwitchP2pToFlvNotify(int line, int bitrate, int errorCode) {
        if (mMetricNoPicture != null) {
            mMetricNoPicture.reportSwitchP2pToFlv(line, bitrate, errorCode);
        }
    }

    /**
     * Keeps the reason for the next reportVideoQuality call; the other fields are only logged.
     */
    public void onVideoSendAbnormality(SendAbnormalityInfo abnormalityInfo) {
        mBadQualityReason = abnormalityInfo.reason;
        KLog.info(TAG, "onVideoSendAbnormality uid=%d, sid=%d, lineId=%d, tranVersion=%d, reason=%d",
                abnormalityInfo.uid, abnormalityInfo.sid, abnormalityInfo.lineId, abnormalityInfo.tranVersion, abnormalityInfo.reason);

    }

    /**
     * Starts from getBaseDimensions and overrides several fields from reportInfo, with liveFlag
     * going into theoryP2p, replayFlag into switchP2p and pageSource into reason, then sends
     * video_bad_quality_ratio.
     */
    public void reportVideoQuality(MomentReportInfo reportInfo) {

        if (!mStatus.canReport() || mIsCancelReport) {
            return;
        }
        ReportDimensions reportDimension = getBaseDimensions();
        if (reportDimension == null){
            return;
        }
        reportDimension.isP2p = reportInfo.isP2p;
        reportDimension.line = reportInfo.lineIndex;
        reportDimension.theoryP2p = reportInfo.liveFlag;
        reportDimension.switchP2p = reportInfo.replayFlag;
        reportDimension.reason = reportInfo.pageSource;
        reportDimension.codeRate = reportInfo.codeRate;
        reportDimension.retCode = mBadQualityReason;

        // Default brand when there is no stream provider; reportVideoRatio sends it only while
        // isP2pMode is set.
        String cdnBrand = String.valueOf(1); // 只在P2P模式下使用这个数据
        String streamUrl = reportInfo.title;
        String stream = reportInfo.extra;

        if (mStreamFieldProvider != null) {
            //上报业务层数据
            if(TextUtils.isEmpty(streamUrl)){
                streamUrl = getUrlHost(mStreamFieldProvider.getStreamUrl());
            }
            if(TextUtils.isEmpty(reportInfo.extra)){
                stream = mStreamFieldProvider.getStreamName();
            }

            cdnBrand = String.valueOf(mStreamFieldProvider.getCdnBrand());
        }

        KLog.info(TAG,"reportVideoQuality streamName : "+stream+" --> host :"+streamUrl);
        // Any positive pageType counts as bad quality, so the metric is 100 percent; zero or a
        // negative value gives 0.
        double value = reportInfo.pageType > 0 ? 100.0 : 0.0;
        // Argument order maps streamUrl, which holds a host, to the cdnDomain slot and
        // reportInfo.subtitle to the streamUrl slot.
        reportVideoRatio("video_bad_quality_ratio", value, EUnit.EUnit_Percent, reportDimension, mAddr, streamUrl, stream, reportInfo.subtitle, cdnBrand);

        // Cleared after sending, so an abnormality reason goes out with only one report.
        mBadQualityReason = 0;

    }

    /**
     * Shorter overload: the extra log then holds only cdnip, when it is not empty, and xp2p.
     */
    private void reportVideoRatio(String name, double value, EUnit unit, ReportDimensions dimension, String cdnIp) {
        reportVideoRatio(name, value, unit, dimension, cdnIp, null, null, null, null);
    }

    /**
     * Builds the main dimensions, adding signal_level only on API 23 and above and simCardType
     * only with a stream provider, then puts the extra log fields on the metric and sends it.
     * Afterwards it records the send time, which the next report's duration is measured from.
     */
    private void reportVideoRatio(String name, double value, EUnit unit, ReportDimensions dimension, String cdnIp,
            String cdnDomain, String stream, String streamUrl, String cdnBrand) {
        LocationInfo location = getLocation();
        ArrayList<Dimension> dimensions = new ArrayList<>();
        ArrayList<Dimension> exLogs = new ArrayList<>();

        Dimension d = new Dimension();
        d.sName = "anchorUid";
        d.sValue = String.valueOf(dimension.presenterUid);
        ListUtils.add(dimensions, d);

        Dimension line = new Dimension();
        line.sName = "line";
        line.sValue = Integer.toString(dimension.line);
        ListUtils.add(dimensions, line);

        Dimension bitrate = new Dimension();
        bitrate.sName = "codeRate";
        bitrate.sValue = Integer.toString(dimension.codeRate);
        ListUtils.add(dimensions, bitrate);

        Dimension h265 = new Dimension();
        h265.sName = "h265";
        h265.sValue = dimension.isH265 ? "1" : "0";
        ListUtils.add(dimensions, h265);

        Dimension p2p = new Dimension();
        p2p.sName = "p2p";
        p2p.sValue = dimension.isP2p ? "1" : "0";
        ListUtils.add(dimensions, p2p);

        Dimension theoryP2p = new Dimension();
        theoryP2p.sName = "theoryP2p";
        theoryP2p.sValue = dimension.theoryP2p ? "1" : "0";
        ListUtils.add(dimensions, theoryP2p);

        Dimension switchP2p = new Dimension();
        switchP2p.sName = "switchP2p";
        switchP2p.sValue = dimension.switchP2p ? "1" : "0";
        ListUtils.add(dimensions, switchP2p);

        Dimension consistenHashInfo = new Dimension();
        consistenHashInfo.sName = "consistenHashInfo";
        consistenHashInfo.sValue = sConsistenHashInfo;
        ListUtils.add(dimensions, consistenHashInfo);

        Dimension hardDecode = new Dimension();
        hardDecode.sName = "hardDecode";
        hardDecode.sValue = dimension.hardDecode ? "1" : "0";
        ListUtils.add(dimensions, hardDecode);

        Dimension networkType = new Dimension();
        networkType.sName = "networkType";
        networkType.sValue = NetworkUtils.getNetWorkType();
        ListUtils.add(dimensions, networkType);

        Dimension longitude = new Dimension();
        longitude.sName = "longitude";
        longitude.sValue = Double.toString(location.longitude);
        ListUtils.add(dimensions, longitude);

        Dimension latitude = new Dimension();
        latitude.sName = "latitude";
        latitude.sValue = Double.toString(location.latitude);
        ListUtils.add(dimensions, latitude);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Dimension signalLevel = new Dimension();
            signalLevel.sName = "signal_level";
            signalLevel.sValue = NetworkUtils.getLevel(BaseApp.gContext);
            ListUtils.add(dimensions, signalLevel);
        }

        if (mStreamFieldProvider != null) {
            Dimension simCardType = new Dimension();
            simCardType.sName = "simCardType";
            simCardType.sValue = mStreamFieldProvider.getFreeSimCardTypeForCollector();
            ListUtils.add(dimensions, simCardType);
        }

        Dimension originalPainting = new Dimension();
        originalPainting.sName = "originalPainting";
        originalPainting.sValue = dimension.originalPainting ? "1" : "0";
        ListUtils.add(dimensions, originalPainting);

        Dimension reason = new Dimension();
        reason.sName = "reason";
        reason.sValue = Integer.toString(dimension.reason);
        ListUtils.add(dimensions, reason);

        Dimension duration = new Dimension();
        duration.sName = "duration";
        // Milliseconds since the stream started or since the previous bad-quality report; for
        // example, MSG_START at 1000 and a report at 6000 give "5000".
        duration.sValue = String.valueOf(System.currentTimeMillis() - mLastReportBadQualityStamp);
        ListUtils.add(dimensions, duration);

        // Tests the static isP2pMode, not dimension.isP2p, which reportVideoQuality may have
        // replaced with reportInfo.isP2p.
        if (isP2pMode) {
            Dimension cdn_brand = new Dimension();
            cdn_brand.sName = "cdn_brand";
            cdn_brand.sValue = cdnBrand;
            ListUtils.add(dimensions, cdn_brand);
        }

        Metric metric = MonitorSDK.createMetric("video", name, value, unit);
        metric.vDimension = dimensions;

        //扩展日志字段
        if (!TextUtils.isEmpty(cdnIp)) {
            Dimension cdnIpDimen = new Dimension();
            cdnIpDimen.sName = "cdnip";
            cdnIpDimen.sValue = cdnIp;
            ListUtils.add(exLogs, cdnIpDimen);
        }
        if (!TextUtils.isEmpty(cdnDomain)) {
            Dimension cdnDomainDimen = new Dimension();
            cdnDomainDimen.sName = "cdndomain";
            cdnDomainDimen.sValue = cdnDomain;
            ListUtils.add(exLogs, cdnDomainDimen);
        }
        if (!TextUtils.isEmpty(stream)) {
            Dimension streamDimen = new Dimension();
            streamDimen.sName = "stream";
            streamDimen.sValue = stream;
            ListUtils.add(exLogs, streamDimen);
        }
        if (!TextUtils.isEmpty(streamUrl)) {
            Dimension streamUrlDimen = new Dimension();
            streamUrlDimen.sName = "streamUrl";
            streamUrlDimen.sValue = streamUrl;
            ListUtils.add(exLogs, streamUrlDimen);
        }

        Dimension xp2p = new Dimension();
        xp2p.sName = "xp2p";
        xp2p.sValue = dimension.xp2p ? "1" : "0";
        ListUtils.add(exLogs, xp2p);

        metric.vExLog = exLogs;
        // Only a nonzero reason replaces the metric's return code.
        if (dimension.retCode != 0) {
            metric.iRetCode = dimension.retCode;
        }
        MonitorSDK.request(metric);
        KLog.info(TAG, metric.toString());
        mLastReportBadQualityStamp = System.currentTimeMillis();
    }

    /**
     * Returns the host part of the URL, or null when java.net.URL rejects the string as malformed.
     */
    public static String getUrlHost(String url){
        String host = null;
        try {
            URL url_ = new URL(url);
            host = url_.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return host;
    }

    @Override
    public void setLiveFieldProvider(ILiveFieldProvider liveFieldProvider) {
        // Stored statically, so it replaces the provider for every instance and for
        // NoPictureReporter.
        VideoQualityCollector.mLiveFieldProvider = liveFieldProvider;
    }

    @Override
    public void setStreamFieldProvider(IStreamFieldProvider streamFieldProvider) {
        VideoQualityCollector.mStreamFieldProvider = streamFieldProvider;
    }


    /**
     * Handles the start, pause and render messages on the looper it was given and reports
     * no-picture ratios and load time; its reported flags let each metric go out at most once per
     * MSG_START.
     */
    public static class NoPictureReporter implements Handler.Callback {

        /**
         * startTime is set on the caller's thread in startReport2; loadReported starts true, so no
         * load time is sent before the first MSG_START clears it.
         */
        public long startTime = 0;
        public long firstRenderDelay;
        public boolean loadReported = true;
        public boolean cancelled = false;
        public boolean p2pToFlv = false;
        public int p2pRetCode = 0;
        public boolean noPictureReported = false;
        public boolean noPictureNewReported = false;

        public Handler handler;

        public ReportStatus status;

        public NoPictureReporter(ReportStatus status, Looper looper) {
            // This object is the handler's callback, so every message lands in handleMessage on
            // the given looper.
            this.handler = new Handler(looper, this);
            this.status = status;
        }


        /**
         * Sets p2pToFlv, which adds 200 to the return code of later timeout reports, and sends
         * p2p_to_flv_reason at once on the caller's thread, with no canReport check, and only when
         * a live provider is set.
         */
        public void reportSwitchP2pToFlv(int line, int bitrate, int errorCode) {
            p2pToFlv = true;
            this.p2pRetCode = errorCode;
            ServiceCenter2.getService(IMonitorCenter.class).getVideoLoadStat().p2pToFlv();
            if (mLiveFieldProvider != null) {
                long anchorUid = mLiveFieldProvider.getPresenterUid();
                reportP2pToFlvReason(100, EUnit.EUnit_Percent, line, bitrate, anchorUid, p2pRetCode);
            }
        }

        public void markRenderStart(long startTime) {
            // Computed on the caller's thread before posting; for example, a start at 1000 and a
            // render at 1850 give 850 ms. Without a prior startReport2, startTime is 0, but
            // loadReported is still true, so no load time goes out.
            firstRenderDelay = startTime - this.startTime;
            handler.sendEmptyMessage(MSG_RENDER);
            DisplayTimeReporter.getInstance().onVideoLoadEnd();
        }

        /**
         * Sets the flags directly instead of through the handler; cancelled stops the render and
         * timer reports until the next MSG_START clears it.
         */
        public void cancelReport2() {
            KLog.info(TAG, "cancelReport");
            cancelled = true;
            mIsCancelReport = true;
            ServiceCenter2.getService(IMonitorCenter.class).getVideoLoadStat().cancel();
        }

        public void pauseReport2() {
            KLog.info(TAG, "pauseReport");
            // Goes through the handler so the pending timers are removed on the looper thread.
            handler.sendEmptyMessage(MSG_PAUSE);
        }

        public void resumeReport2() {
            KLog.info(TAG, "resumeReport");
            // Only clears the cancel flag; timers removed by a pause are not re-armed here.
            mIsCancelReport = false;
        }

        public void startReport2(boolean hasMini, boolean isMiniKeep) {
            KLog.info(TAG, "startReport mHasMini=%b, isMiniKeep=%b", mHasMini, isMiniKeep);
            // Set on the caller's thread before MSG_START is handled, so a markRenderStart that
            // arrives first still measures from this start.
            startTime = System.currentTimeMillis();
            mHasMini = hasMini;
            mIsMiniKeep = isMiniKeep;
            handler.sendEmptyMessage(MSG_START);
        }

        final static int MSG_REPORT = 4;
        final static int MSG_NO_PIC_REPORT = 5;
        final static int MSG_PAUSE = 1;
        final static int MSG_RENDER = 2;
        final static int MSG_START = 3;

        @Override
        public boolean handleMessage(Message message) {
            if(ArkValue.debuggable()){
                KLog.debug("Msg type : "+message.what+" Record time : "+startTime);
            }

            IMonitorCenter monitorCenter = ServiceCenter2.getService(IMonitorCenter.class);

            if (mLiveFieldProvider == null) {
                return false;
            }
            //增加描述性属性分类
            int loadStatus = monitorCenter.getVideoLoadStat().getStatus();
            boolean fromList = monitorCenter.getVideoLoadStat().getFromlist();

            int retCode = loadStatus;
            if (p2pToFlv) {
                retCode = loadStatus + 200;
            }

            long anchorUid = mLiveFieldProvider.getPresenterUid();
            long stamp = java.lang.System.currentTimeMillis();
            switch (message.what) {
                // Resets the per-session flags and removes any earlier timers, so a repeated start
                // replaces them. It then arms MSG_REPORT after the configured wait (10000 ms by
                // default) and MSG_NO_PIC_REPORT after 5000 ms.
                case MSG_START: {
                    p2pRetCode = 0;
                    loadReported = false;
                    mIsCancelReport = false;
                    cancelled = false;
                    p2pToFlv = false;
                    noPictureReported = false;
                    noPictureNewReported=false;
                    mLastReportBadQualityStamp = stamp;
                    handler.removeMessages(MSG_REPORT);
                    handler.removeMessages(MSG_NO_PIC_REPORT);
                    handler.sendEmptyMessageDelayed(MSG_REPORT, status.getWaitTime());
                    handler.sendEmptyMessageDelayed(MSG_NO_PIC_REPORT, 5000);
                    break;
                }
                // Removes both timers and blocks the ratio reports in the outer class;
                // loadReported is left as it was, so a later render can still report load time.
                case MSG_PAUSE:
                    handler.removeMessages(MSG_REPORT);
                    handler.removeMessages(MSG_NO_PIC_REPORT);
                    mIsCancelReport = true;
                    break;
                // Render wins the race: the timers are removed and both ratios are sent as 0
                // unless a timer already sent them. codeRate may be incremented first, so these
                // reports and later ones carry the new value.
                case MSG_RENDER:
                    handler.removeMessages(MSG_REPORT);
                    handler.removeMessages(MSG_NO_PIC_REPORT);
                    if (cancelled) {
                        break;
                    }
                    if (mStreamFieldProvider != null
                            && mStreamFieldProvider.shouldIncreaseCodeRate(anchorUid, lineIndex, codeRate)) {
                        codeRate++;
                    }
                    reportNoPictureNewRatio(0, anchorUid, status.getWaitTime(), 0);
                    reportNoPictureRatio(0, anchorUid, status.getWaitTime(), 0);
                    reportVideoLoadTime(firstRenderDelay, anchorUid, fromList);
                    KLog.debug(TAG, "video_load_time value:" + firstRenderDelay + ", line:%d, h265:%b, p2p:%b", lineIndex, isH265, isP2pMode);
                    p2pRetCode = 0;
                    break;
                case MSG_REPORT:
                    // Reports only when at least the wait time has passed since startTime; for
                    // example, with a wait of 10000, a start at 0 and a stamp of 10003, it
                    // reports.
                    if (stamp - startTime >= status.getWaitTime()) {
                        if (!cancelled) {
                            reportNoPictureRatio(100.0d, anchorUid, status.getWaitTime(), retCode);
                            KLog.info(TAG, "MSG_REPORT MetricNoPicture is pass  %d %d", (stamp - startTime), status.getWaitTime());
                        }
                    }

                    // Set even when nothing was reported, so a render arriving after this timer
                    // sends no load time.
                    loadReported = true;
                    ServiceCenter2.getService(IMonitorCenter.class).getVideoLoadStat().cancel();
                    p2pToFlv = false;
                    p2pRetCode = 0;
                    break;
                case MSG_NO_PIC_REPORT:
                    // Sends the new ratio at 100 after 5000 ms, and in P2P mode the old ratio too;
                    // that sets noPictureReported, so the later MSG_REPORT and the render path
                    // skip the old ratio.
                    if (stamp - startTime >= 5000) {
                        if (!cancelled) {
                            reportNoPictureNewRatio(100.0d, anchorUid, status.getWaitTime(), retCode);
                            if(isP2pMode) {
                                reportNoPictureRatio(100.0d, anchorUid, status.getWaitTime(), retCode);
                            }
                            KLog.info(TAG, "MSG_NO_PIC_REPORT MetricNoPicture is pass  %d %d", (stamp - startTime), status.getWaitTime());
                        }
                    }
                    break;
            }
            return false;
        }

        /**
         * Both the metric value and iRetCode take retCode; the dimensions come from the arguments,
         * not the static state.
         */
        public final void reportP2pToFlvReason(double v, EUnit unit, int line, int bitrate, long anchorUid, int retCode) {
            ArrayList<Dimension> dimensions = new ArrayList<>();
            Dimension d = new Dimension();
            d.sName = "anchorUid";
            d.sValue = String.valueOf(anchorUid);
            ListUtils.add(dimensions, d);

            Dimension l = new Dimension();
            l.sName = "line";
            l.sValue = Integer.toString(line);
            ListUtils.add(dimensions, l);

            Dimension bt = new Dimension();
            bt.sName = "codeRate";
            bt.sValue = Integer.toString(bitrate);
            ListUtils.add(dimensions, bt);

            Metric metric = MonitorSDK.createMetric("video", "p2p_to_flv_reason", retCode, unit);

            metric.iRetCode = retCode;
            metric.vDimension = dimensions;

            KLog.info(TAG, "report p2p_to_flv_reason : %d", retCode);
            MonitorSDK.request(metric);
        }

        /**
         * Sent at most once per session and only while status allows it; the render branch checks
         * cancelled before calling it.
         */
        public final void reportVideoLoadTime(double v, final long anchorUid, boolean fromList) {
            if (!(status.canReport()) || loadReported) {
                return;
            }

            loadReported = true;

            ArrayList<Dimension> dimensions = new ArrayList<>();
            Dimension d = new Dimension();
            d.sName = "anchorUid";
            d.sValue = String.valueOf(anchorUid);
            ListUtils.add(dimensions, d);

            Dimension line = new Dimension();
            line.sName = "line";
            line.sValue = Integer.toString(lineIndex);
            ListUtils.add(dimensions, line);

            Dimension bitrate = new Dimension();
            bitrate.sName = "codeRate";
            bitrate.sValue = Integer.toString(codeRate);
            ListUtils.add(dimensions, bitrate);

            Dimension h265 = new Dimension();
            h265.sName ="h265";
            h265.sValue = isH265 ? "1":"0";
            ListUtils.add(dimensions, h265);

            Dimension p2p = new Dimension();
            p2p.sName = "p2p";
            p2p.sValue = isP2pMode ? "1" : "0";
            ListUtils.add(dimensions, p2p);


            Dimension miniDimen = new Dimension();
            miniDimen.sName = "mini";
            miniDimen.sValue = mHasMini ? "1" : "0";
            ListUtils.add(dimensions, miniDimen);

            Dimension isMiniKeepDimen = new Dimension();
            isMiniKeepDimen.sName = "isMiniKeep";
            isMiniKeepDimen.sValue = mIsMiniKeep ? "1" : "0";
            ListUtils.add(dimensions, isMiniKeepDimen);

            Dimension fromListDimen = new Dimension();
            fromListDimen.sName = "fromList";
            fromListDimen.sValue = fromList ? "1" : "0";
            ListUtils.add(dimensions, fromListDimen);

            Dimension isP2pToFlvDimen = new Dimension();
            isP2pToFlvDimen.sName = "p2pToFlv";
            isP2pToFlvDimen.sValue = p2pToFlv ? "1" : "0";
            ListUtils.add(dimensions, isP2pToFlvDimen);

            Dimension consistenHashInfo = new Dimension();
            consistenHashInfo.sName = "consistenHashInfo";
            consistenHashInfo.sValue = sConsistenHashInfo;
            ListUtils.add(dimensions, consistenHashInfo);


            //上报业务层数据
            if (mStreamFieldProvider != null) {
                String streamUrl = getUrlHost(mStreamFieldProvider.getStreamUrl());
                String stream = mStreamFieldProvider.getStreamName();

                Dimension params = new Dimension();
                params.sName = "cdndomain";
                params.sValue = streamUrl;
                ListUtils.add(dimensions, params);
                params = new Dimension();
                params.sName = "stream";
                params.sValue = stream;
                ListUtils.add(dimensions, params);

                if (isP2pMode) {
                    Dimension cdn_brand = new Dimension();
                    cdn_brand.sName = "cdn_brand";
                    cdn_brand.sValue = String.valueOf(mStreamFieldProvider.getCdnBrand());
                    ListUtils.add(dimensions, cdn_brand);
                }
            }

            Dimension cdnIp = new Dimension();
            cdnIp.sName = "cdnip";
            cdnIp.sValue = mAddr;
            ListUtils.add(dimensions, cdnIp);

            Metric metric = MonitorSDK.createMetric("video", "video_load_time", v, EUnit.EUnit_Milliseconds);

            metric.vDimension = dimensions;
            metric.sExtDesc = HYSDK_EXT_DESC;
            KLog.info(TAG, "reportVideoLoadTime:" + metric);
            MonitorSDK.request(metric);
        }


        /**
         * The first call after MSG_START wins: for example, a 100 from the 5000 ms timer in P2P
         * mode makes the later 0 from the render path return early.
         */
        public final void reportNoPictureRatio(double v, final long anchorUid, long time, int retCode) {
            if (!(status.canReport()) || noPictureReported) {
                return;
            }

            noPictureReported = true;

            ArrayList<Dimension> dimensions = new ArrayList<>();
            Dimension d = new Dimension();
            d.sName = "anchorUid";
            d.sValue = String.valueOf(anchorUid);
            ListUtils.add(dimensions, d);

            Dimension line = new Dimension();
            line.sName = "line";
            line.sValue = Integer.toString(lineIndex);
            ListUtils.add(dimensions, line);

            Dimension bitrate = new Dimension();
            bitrate.sName = "codeRate";
            bitrate.sValue = Integer.toString(codeRate);
            ListUtils.add(dimensions, bitrate);

            Dimension h265 = new Dimension();
            h265.sName = "h265";
            h265.sValue = isH265 ? "1" : "0";
            ListUtils.add(dimensions, h265);

            Dimension p2p = new Dimension();
            p2p.sName = "p2p";
            p2p.sValue = isP2pMode ? "1" : "0";
            ListUtils.add(dimensions, p2p);

            Dimension ntime = new Dimension();
            ntime.sName = "time";
            ntime.sValue = String.valueOf(time);
            ListUtils.add(dimensions, ntime);


            Dimension miniDimen = new Dimension();
            miniDimen.sName = "mini";
            miniDimen.sValue = mHasMini ? "1" : "0";
            ListUtils.add(dimensions, miniDimen);

            Dimension isMiniKeepDimen = new Dimension();
            isMiniKeepDimen.sName = "isMiniKeep";
            isMiniKeepDimen.sValue = mIsMiniKeep ? "1" : "0";
            ListUtils.add(dimensions, isMiniKeepDimen);

            Dimension consistenHashInfo = new Dimension();
            consistenHashInfo.sName = "consistenHashInfo";
            consistenHashInfo.sValue = sConsistenHashInfo;
            ListUtils.add(dimensions, consistenHashInfo);

            //上报业务层数据
            if (mStreamFieldProvider != null) {

                String streamUrl = getUrlHost(mStreamFieldProvider.getStreamUrl());
                String stream = mStreamFieldProvider.getStreamName();

                Dimension params = new Dimension();
                params.sName = "cdndomain";
                params.sValue = streamUrl;
                ListUtils.add(dimensions, params);
                params = new Dimension();
                params.sName = "stream";
                params.sValue = stream;
                ListUtils.add(dimensions, params);

                if (isP2pMode) {
                    Dimension cdn_brand = new Dimension();
                    cdn_brand.sName = "cdn_brand";
                    cdn_brand.sValue = String.valueOf(mStreamFieldProvider.getCdnBrand());
                    ListUtils.add(dimensions, cdn_brand);
                }

            }

            Dimension cdnIp = new Dimension();
            cdnIp.sName = "cdnip";
            cdnIp.sValue = mAddr;
            ListUtils.add(dimensions, cdnIp);

            Metric metric = MonitorSDK.createMetric("video", "video_no_picture_ratio", v, EUnit.EUnit_Percent);
            metric.vDimension = dimensions;
            // Only a positive ratio marks the metric and carries the load-status return code.
            if (v > 0) {
                metric.iSuccess = 1;
                metric.iRetCode = retCode;
            }

            KLog.info(TAG, "report video_no_picture_ratio %b", (v == 100.0d ? true : false));
            MonitorSDK.request(metric);
        }

        /**
         * Sent once per session like the old ratio, with fewer dimensions, no cdnip, and xp2p read
         * from the provider when one is set.
         */
        public final void reportNoPictureNewRatio(double v, final long anchorUid, long time, int retCode) {
            if (!(status.canReport()) || noPictureNewReported) {
                return;
            }

            noPictureNewReported = true;

            ArrayList<Dimension> dimensions = new ArrayList<>();
            Dimension d = new Dimension();
            d.sName = "anchorUid";
            d.sValue = String.valueOf(anchorUid);
            ListUtils.add(dimensions, d);

            Dimension line = new Dimension();
            line.sName = "line";
            line.sValue = Integer.toString(lineIndex);
            ListUtils.add(dimensions, line);

            Dimension bitrate = new Dimension();
            bitrate.sName = "codeRate";
            bitrate.sValue = Integer.toString(codeRate);
            ListUtils.add(dimensions, bitrate);

            Dimension h265 = new Dimension();
            h265.sName = "h265";
            h265.sValue = isH265 ? "1" : "0";
            ListUtils.add(dimensions, h265);

            Dimension p2p = new Dimension();
            p2p.sName = "p2p";
            p2p.sValue = isP2pMode ? "1" : "0";
            ListUtils.add(dimensions, p2p);

            Dimension ntime = new Dimension();
            ntime.sName = "time";
            ntime.sValue = String.valueOf(time);
            ListUtils.add(dimensions, ntime);


            Dimension miniDimen = new Dimension();
            miniDimen.sName = "mini";
            miniDimen.sValue = mHasMini ? "1" : "0";
            ListUtils.add(dimensions, miniDimen);

            Dimension isMiniKeepDimen = new Dimension();
            isMiniKeepDimen.sName = "isMiniKeep";
            isMiniKeepDimen.sValue = mIsMiniKeep ? "1" : "0";
            ListUtils.add(dimensions, isMiniKeepDimen);

            if (mStreamFieldProvider != null) {
                if (isP2pMode) {
                    Dimension cdn_brand = new Dimension();
                    cdn_brand.sName = "cdn_brand";
                    cdn_brand.sValue = String.valueOf(mStreamFieldProvider.getCdnBrand());
                    ListUtils.add(dimensions, cdn_brand);
                }

                Dimension xp2p = new Dimension();
                xp2p.sName = "xp2p";
                xp2p.sValue = mStreamFieldProvider.isXp2p() ? "1" : "0";
                ListUtils.add(dimensions, xp2p);
            }

            Metric metric = MonitorSDK.createMetric("video", "video_no_picture_new_ratio", v, EUnit.EUnit_Percent);
            metric.vDimension = dimensions;
            if (v > 0) {
                metric.iSuccess = 1;
                metric.iRetCode = retCode;
            }

            KLog.info(TAG, "report video_no_picture_new_ratio %b", (v == 100.0d ? true : false));
            MonitorSDK.request(metric);
        }
    }


    /**
     * 启动/取消监控所需状态数据
     */
    public static class ReportStatus implements OnStatusChangeListener {

        /**
         * The default wait is 10 seconds, that is 10000 ms; stopped stays true until MonitorSDK
         * calls onStart, and enabled stays false until a config enables it, so nothing is reported
         * before both happen.
         */
        public final long defaultWaitTime = TimeUnit.SECONDS.toMillis(10L);
        public long waitTime = defaultWaitTime;
        public boolean stopped = true;
        public boolean enabled;

        public long getWaitTime() {
            return waitTime;
        }

        /**
         * True only while the SDK is started and the latest config has enabled reporting.
         */
        public boolean canReport() {
            return !stopped && enabled;
        }

        public final void setWaitTime(long waitTime) {
            // Zero or negative values fall back to the default, so 0 becomes 10000.
            this.waitTime = waitTime <= 0 ? defaultWaitTime : waitTime;
        }

        @Override
        public void onStart() {
            if (stopped) {
                stopped = false;
            }
        }

        @Override
        public void onStop() {
            if (!stopped) {
                stopped = true;
            }
        }

        @Override
        public void onConfig(JSONObject config) {
            boolean enabled = false;
            int waitTime = 0;
            if (config != null) {
                enabled = config.optBoolean("enabled");
                waitTime = config.optInt("noPictureWaitTime");
            }
            setWaitTime(waitTime);
            this.enabled = enabled;
        }
    }

    @Override
    public void onFlvOverHttpStatus(String addr) {
        mAddr = addr;
        ServiceCenter2.getService(IMonitorCenter.class).getVideoLoadStat().setAddr(mAddr);
    }
}
