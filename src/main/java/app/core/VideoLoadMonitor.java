/*
 * Measures how long a live video takes to load, from the room UI starting to the first rendered
 * frame, and sends the result to a monitoring backend. The monitor hands out either the collecting
 * VideoLoadCollector or the do-nothing NoOpLoadStat, based on an "enabled" flag taken from the
 * config passed to onConfig. Callers drive the collector through lifecycle callbacks. onUiBegin
 * resets state and starts the clock. The living-info, join, line-select, pull, arrive and
 * FLV-metric callbacks then record millisecond offsets from startTime into a LoadTimings object
 * and a JSON detail. onRenderEnd snapshots the stream context and posts a delayed reportWhenReady,
 * which builds and sends one metric per session.
 */
package app.core;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.provider.IStreamFieldProvider;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.google.gson.JsonObject;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class VideoLoadMonitor implements OnStatusChangeListener {
    /**
     * Both stats are created once and getLoadStat only switches between them, so the collector
     * keeps its session state when the config flag flips off and back on.
     */
    public final NoOpLoadStat disabledStat = new NoOpLoadStat();
    public final VideoLoadCollector enabledStat = new VideoLoadCollector();

    /**
     * Written only by onConfig, so it stays false and callers get the no-op stat until a config
     * with enabled=true arrives.
     */
    public boolean statsEnabled;

    /**
     * Callers should fetch the stat on each use: a config change can swap the returned instance,
     * and callbacks sent to the no-op instance are dropped.
     */
    public IMonitorCenter.VideoLoadStat getLoadStat() {
        return this.statsEnabled
                ? this.enabledStat
                : this.disabledStat;
    }

    /**
     * The provider always goes to the collector, even while stats are disabled, so it is already
     * in place once collection is enabled.
     */
    public void setFieldProvider(IStreamFieldProvider streamFieldProvider) {
        this.enabledStat.setStreamFieldProvider(streamFieldProvider);
    }

    @Override
    public void onConfig(JSONObject config) {
        // A null config, or one without a true "enabled" key, turns collection off, because
        // optBoolean yields false for a missing key.
        this.statsEnabled = config != null && config.optBoolean("enabled");
    }

    /**
     * Start and stop need no action, since collection is gated only by the config flag.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Millisecond offsets from VideoLoadCollector.startTime for each load stage. A stage that
     * never fired stays at 0. reportDetail sends each field as a named metric Field.
     */
    public static class LoadTimings {
        public long uiEndTime;
        public long uiShowTime;
        public long livingInfoBeginTime;
        public long livingInfoEndTime;
        public long lineSelectTime;
        public long pullStreamStartTime;
        public long p2pToFlvTime;
        public long streamArriveTime;
        public long streamStartTime;
        public long renderStartTime;
        /**
         * Keyed by event name, with known raw FLV names mapped to onFlv* names in onFlvMetric.
         * Each entry becomes an extra Field in reportDetail, and a repeated key keeps only the
         * latest offset.
         */
        public Map<String, Long> flvMetrics = new HashMap<>();
    }

    /**
     * Session and stream context, filled in piece by piece by the callbacks. It is sent as
     * Dimensions by reportDetail and as JSON properties by onRenderEnd, and reset replaces the
     * whole object.
     */
    public static class StreamParams {
        public boolean isFromList;
        public boolean isFirstTime;
        public boolean isH265;
        public int cdnBrand;
        public String cdnIp;
        public boolean isHardDecode;
        public int pullStreamCount;
        public int lineIndex;
        public int codeRate;
        public int gameId;
        public long liveUid;
        public long roomId;
        public boolean isP2P;
        public boolean isP2PToFlv;
        public boolean isMini;
        public boolean isMiniKeep;
        public boolean isOnlySidWhenJoin;
        public String fromPage;
        public String ref;
        public int liveRoomType;
        public boolean xp2p;
        public String ipList;
    }

    /**
     * The boolean flags track which stages have fired in the current session. reportWhenReady and
     * onRenderEnd both need livingInfoStarted, joinedChannel and uiBegun to be true. reported
     * limits each session to one report until the next reset.
     */
    public static class VideoLoadCollector implements IMonitorCenter.VideoLoadStat {

        public boolean reported = false;
        public boolean uiBegun = false;
        public boolean joinedChannel = false;
        public boolean livingInfoStarted = false;
        public boolean lineSelected = false;
        public boolean pullStarted = false;
        /**
         * Stops a second onRenderEnd in the same session from scheduling another report.
         */
        public boolean renderReported = false;
        public boolean isMobile;
        public long startTime;
        /**
         * Every addProperty and the toString in reportWhenReady happen under lock. reset replaces
         * this object rather than clearing it, so a reference obtained earlier keeps the previous
         * session's data.
         */
        public JsonObject detailJson = new JsonObject();
        public final Object lock = new Object();
        public LoadTimings timings = new LoadTimings();
        /**
         * Coarse progress code set by the callbacks: 1 after reset, 1000 on living-info begin,
         * 1100 on its end, 2000 on pull start, 2100 on stream arrive, 3000 on the first-I-frame
         * FLV metric. The last call wins, so the code can move backwards.
         */
        public int status;
        public IStreamFieldProvider fieldProvider;
        public StreamParams streamParams = new StreamParams();
        /**
         * Posted 200 ms after the first qualifying render, and removed in reset, so starting a new
         * session cancels a pending report from the old one.
         */
        public Runnable reportRunnable = new Runnable() {
            @Override
            public void run() {
                VideoLoadCollector.this.reportWhenReady();
            }
        };
        /**
         * Static, so it is shared by every collector. Only the first onPullStreamStart after class
         * load sees true.
         */
        public static boolean firstPullStream = true;

        VideoLoadCollector() {
        }

        @Override
        public void cancel() {
            uiBegun = false;
            KLog.info("VideoLoadStatImp", "cancel");
        }

        /**
         * Runs on the startup handler after the 200 ms delay. It rechecks the stage flags because
         * cancel may have cleared uiBegun in the meantime. Setting reported first keeps a second
         * run from reporting again.
         */
        public final void reportWhenReady() {
            if (livingInfoStarted && joinedChannel && uiBegun && !reported) {
                reported = true;
                String jsonJemdes;
                // The string is taken under lock, so the log line is a consistent snapshot even
                // while other callbacks add properties.
                synchronized (lock) {
                    jsonJemdes = detailJson.toString();
                }
                ArkUtils.send(new VideoLoadTimeDetailEvent(detailJson));
                KLog.info("opensecond", "reportVideoLoadTime:" + jsonJemdes);
                reportDetail();
            }
        }

        /**
         * Builds a single MetricDetail for the "video" / "video_load_time_detail" metric and
         * passes it to MonitorSDK.request. It adds one Field per fixed stage offset, one per
         * flvMetrics entry, and one Dimension per stream parameter plus network type and hotfix
         * state.
         */
        public final void reportDetail() {
            ArrayList<Field> fieldList = new ArrayList<>();

            Field uiEndTime = new Field();
            uiEndTime.sName = "onUIEnd";
            uiEndTime.fValue = timings.uiEndTime;
            ListUtils.add(fieldList, uiEndTime);

            Field uiShowTime = new Field();
            uiShowTime.sName = "onUIDidShow";
            uiShowTime.fValue = timings.uiShowTime;
            ListUtils.add(fieldList, uiShowTime);

            Field livingInfoBeginTime = new Field();
            livingInfoBeginTime.sName = "onGetLivingInfoBegin";
            livingInfoBeginTime.fValue = timings.livingInfoBeginTime;
            ListUtils.add(fieldList, livingInfoBeginTime);

            Field livingInfoEndTime = new Field();
            livingInfoEndTime.sName = "onGetLivingInfoEnd";
            livingInfoEndTime.fValue = timings.livingInfoEndTime;
            ListUtils.add(fieldList, livingInfoEndTime);

            Field lineSelectTime = new Field();
            lineSelectTime.sName = "onStreamLineSelect";
            lineSelectTime.fValue = timings.lineSelectTime;
            ListUtils.add(fieldList, lineSelectTime);

            Field pullStreamStartTime = new Field();
            pullStreamStartTime.sName = "onStreamLinePullStart";
            pullStreamStartTime.fValue = timings.pullStreamStartTime;
            ListUtils.add(fieldList, pullStreamStartTime);

            Field p2pToFlvTime = new Field();
            p2pToFlvTime.sName = "onP2PToFlv";
            p2pToFlvTime.fValue = timings.p2pToFlvTime;
            ListUtils.add(fieldList, p2pToFlvTime);

            Field streamArriveTime = new Field();
            streamArriveTime.sName = "onVideoStreamArrive";
            streamArriveTime.fValue = timings.streamArriveTime;
            ListUtils.add(fieldList, streamArriveTime);

            Field streamStartTime = new Field();
            streamStartTime.sName = "onVideoStreamStart";
            streamStartTime.fValue = timings.streamStartTime;
            ListUtils.add(fieldList, streamStartTime);

            Field renderStartTime = new Field();
            renderStartTime.sName = "onVideoRenderStart";
            renderStartTime.fValue = timings.renderStartTime;
            ListUtils.add(fieldList, renderStartTime);

            // The headline "value" duplicates renderStartTime, so the metric's main number is the
            // time from UI begin to first rendered frame. For example, a render 1800 ms after
            // onUiBegin gives value 1800.
            Field valueField = new Field();
            valueField.sName = "value";
            valueField.fValue = timings.renderStartTime;
            ListUtils.add(fieldList, valueField);

            Map<String, Long> flvMetrics = timings.flvMetrics;
            // A null key set is skipped entirely and null keys are ignored. A key without a value
            // falls back to the 0L default.
            Set<String> keys = MapUtils.keySet(flvMetrics);
            if (keys != null) {
                for (String event : keys) {
                    if (event == null) {
                        continue;
                    }
                    Long time = MapUtils.get(flvMetrics, event, 0L);
                    Field field = new Field();
                    field.sName = event;
                    field.fValue = time;
                    ListUtils.add(fieldList, field);
                }
            }

            ArrayList<Dimension> dimensionList = new ArrayList<>();

            Dimension isP2P = new Dimension();
            isP2P.sName = "isP2P";
            // Boolean dimensions are encoded as "1" or "0", except isOnlySidWhenJoin below.
            isP2P.sValue = this.streamParams.isP2P ? "1" : "0";
            ListUtils.add(dimensionList, isP2P);

            Dimension pullStreamCount = new Dimension();
            pullStreamCount.sName = "pullStreamCount";
            pullStreamCount.sValue = Integer.toString(this.streamParams.pullStreamCount);
            ListUtils.add(dimensionList, pullStreamCount);

            Dimension isFromList = new Dimension();
            isFromList.sName = "isFromList";
            isFromList.sValue = this.streamParams.isFromList ? "1" : "0";
            ListUtils.add(dimensionList, isFromList);

            Dimension isFirstTime = new Dimension();
            isFirstTime.sName = "isFirstTime";
            isFirstTime.sValue = this.streamParams.isFirstTime ? "1" : "0";
            ListUtils.add(dimensionList, isFirstTime);

            Dimension isH265 = new Dimension();
            isH265.sName = "isH265";
            isH265.sValue = this.streamParams.isH265 ? "1" : "0";
            ListUtils.add(dimensionList, isH265);

            Dimension cdnBrand = new Dimension();
            cdnBrand.sName = "cdnBrand";
            cdnBrand.sValue = String.valueOf(this.streamParams.cdnBrand);
            ListUtils.add(dimensionList, cdnBrand);

            Dimension cdnip = new Dimension();
            cdnip.sName = "cdnip";
            // cdnIp, fromPage, ref and ipList are sent as stored. They stay null when the matching
            // setter, onUiBegin argument or provider value was never given this session.
            cdnip.sValue = this.streamParams.cdnIp;
            ListUtils.add(dimensionList, cdnip);

            Dimension lineIndex = new Dimension();
            lineIndex.sName = "lineIndex";
            lineIndex.sValue = String.valueOf(this.streamParams.lineIndex);
            ListUtils.add(dimensionList, lineIndex);

            Dimension codeRate = new Dimension();
            codeRate.sName = "codeRate";
            codeRate.sValue = String.valueOf(this.streamParams.codeRate);
            ListUtils.add(dimensionList, codeRate);

            Dimension gameID = new Dimension();
            gameID.sName = "gameID";
            gameID.sValue = String.valueOf(this.streamParams.gameId);
            ListUtils.add(dimensionList, gameID);

            Dimension liveUid = new Dimension();
            liveUid.sName = "liveUid";
            liveUid.sValue = String.valueOf(this.streamParams.liveUid);
            ListUtils.add(dimensionList, liveUid);

            Dimension isP2PToFlv = new Dimension();
            isP2PToFlv.sName = "isP2PToFlv";
            isP2PToFlv.sValue = this.streamParams.isP2PToFlv ? "1" : "0";
            ListUtils.add(dimensionList, isP2PToFlv);

            Dimension isMini = new Dimension();
            isMini.sName = "isMini";
            isMini.sValue = this.streamParams.isMini ? "1" : "0";
            ListUtils.add(dimensionList, isMini);

            Dimension isMiniKeep = new Dimension();
            isMiniKeep.sName = "isMiniKeep";
            isMiniKeep.sValue = this.streamParams.isMiniKeep ? "1" : "0";
            ListUtils.add(dimensionList, isMiniKeep);

            Dimension networkType = new Dimension();
            networkType.sName = "networkType";
            // Network type is read when the report is built, not when the stream started.
            networkType.sValue = NetworkUtils.getNetWorkType();
            ListUtils.add(dimensionList, networkType);

            Dimension isHardDecode = new Dimension();
            isHardDecode.sName = "isHardDecode";
            isHardDecode.sValue = this.streamParams.isHardDecode ? "1" : "0";
            ListUtils.add(dimensionList, isHardDecode);

            Dimension isOnlySidWhenJoin = new Dimension();
            isOnlySidWhenJoin.sName = "isOnlySidWhenJoin";
            // Unlike the other flags, this one goes through String.valueOf, so it is sent as
            // "true" or "false".
            isOnlySidWhenJoin.sValue = String.valueOf(this.streamParams.isOnlySidWhenJoin);
            ListUtils.add(dimensionList, isOnlySidWhenJoin);

            Dimension fromPage = new Dimension();
            fromPage.sName = "fromPage";
            fromPage.sValue = this.streamParams.fromPage;
            ListUtils.add(dimensionList, fromPage);

            Dimension ref = new Dimension();
            ref.sName = "ref";
            ref.sValue = this.streamParams.ref;
            ListUtils.add(dimensionList, ref);

            Dimension liveRoomType = new Dimension();
            liveRoomType.sName = "liveRoomType";
            liveRoomType.sValue = String.valueOf(this.streamParams.liveRoomType);
            ListUtils.add(dimensionList, liveRoomType);

            Dimension xp2p = new Dimension();
            xp2p.sName = "xp2p";
            xp2p.sValue = this.streamParams.xp2p ? "1" : "0";
            ListUtils.add(dimensionList, xp2p);

            Dimension ipList = new Dimension();
            ipList.sName = "ipList";
            ipList.sValue = this.streamParams.ipList;
            ListUtils.add(dimensionList, ipList);

            Dimension ishotfix = new Dimension();
            ishotfix.sName = "ishotfix";
            ishotfix.sValue = ArkValue.isHotFix() ? "1" : "0";
            ListUtils.add(dimensionList, ishotfix);

            MetricDetail metricDetail = MonitorSDK.createMetricDetail("video", "video_load_time_detail");
            metricDetail.vFiled = fieldList;
            metricDetail.vDimension = dimensionList;
            KLog.info("opensecond", "reportVideoLoadTimeDetail:" + metricDetail);
            MonitorSDK.request(metricDetail);
        }

        /**
         * Starts a clean session. The pending report is removed first so it cannot fire on the
         * fresh, empty state. Then the JSON, timings and params objects are replaced, every stage
         * flag is cleared and status becomes 1. startTime, isMobile, fieldProvider and the static
         * firstPullStream are left unchanged; onUiBegin sets startTime right after calling this.
         */
        public final void reset() {
            BaseApp.gStartupHandler.removeCallbacks(reportRunnable);
            synchronized (lock) {
                detailJson = new JsonObject();
            }
            uiBegun = false;
            joinedChannel = false;
            livingInfoStarted = false;
            lineSelected = false;
            pullStarted = false;
            reported = false;
            renderReported = false;
            status = 1;
            streamParams = new StreamParams();
            timings = new LoadTimings();
        }

        /**
         * The provider is read in onPullStreamStart. With no provider, cdnBrand, ipList and xp2p
         * keep their defaults.
         */
        public void setStreamFieldProvider(IStreamFieldProvider provider) {
            KLog.info("VideoLoadStatImp", "setStreamFieldProvider");
            this.fieldProvider = provider;
        }

        @Override
        public boolean getFromlist() {
            return this.streamParams.isFromList;
        }

        @Override
        public int getStatus() {
            return this.status;
        }

        /**
         * Returns the current object itself, without taking the lock. After a reset, an object
         * returned earlier no longer receives updates.
         */
        @Override
        public JsonObject getVideoLoadTimeDetail() {
            return detailJson;
        }

        @Override
        public void onFlvMetric(String metricName, long metricTime) {
            String key;
            // Metrics arriving before getLivingInfoBegin or after the report has been sent are
            // dropped.
            if (!livingInfoStarted || reported) {
                return;
            }
            synchronized (lock) {
                // The JSON keeps the raw metric name, while flvMetrics below uses the mapped name.
                detailJson.addProperty(metricName, metricTime - startTime);
            }
            // raw flv metric names are stored under their event names
            if ("flvSet".equals(metricName)) {
                key = "onFlvSet";
                // Each flvSet counts as one pull attempt; onRenderEnd derives setFlvCount and
                // retryCount from this count.
                this.streamParams.pullStreamCount++;
            } else if ("flvConnect".equals(metricName)) {
                key = "onFlvConnect";
            } else if ("flvHeaderComplete".equals(metricName)) {
                key = "onFlvHeaderComplete";
            } else if ("flvHeader302Complete".equals(metricName)) {
                key = "onFlvHeader302Complete";
            } else if ("flvHeader200Complete".equals(metricName)) {
                key = "onFlvHeader200Complete";
            } else if ("flvCdnParseBegin".equals(metricName)) {
                key = "onFlvCdnParseBegin";
            } else if ("flvCdnParseEnd".equals(metricName)) {
                key = "onFlvCdnParseEnd";
            } else if ("flvRecvFristIFrame".equals(metricName)) {
                // The incoming name must match "flvRecvFristIFrame" exactly as spelled here; it is
                // stored under the onFlvRecvFirstIFrame key.
                key = "onFlvRecvFirstIFrame";
                status = 3000;
            } else {
                // Unrecognised metrics keep their raw name, so they still reach reportDetail as
                // extra Fields.
                key = metricName;
            }
            MapUtils.put(timings.flvMetrics, key, metricTime - startTime);
        }

        @Override
        public void onGetLivingInfoBegin(long liveUid, int gameId, boolean isMobile, long roomId) {
            if (!livingInfoStarted) {
                livingInfoStarted = true;
                this.streamParams.liveUid = liveUid;
                this.streamParams.gameId = gameId;
                this.streamParams.roomId = roomId;
                this.isMobile = isMobile;
                long length = System.currentTimeMillis() - startTime;
                synchronized (lock) {
                    timings.livingInfoBeginTime = length;
                    detailJson.addProperty("getLivingInfoBegin", length);
                }
            }
            status = 1000;
        }

        @Override
        public void onGetLivingInfoEnd(long liveUid, int gameId, boolean isMobile, long roomId) {
            if (livingInfoStarted) {
                this.streamParams.liveUid = liveUid;
                this.streamParams.gameId = gameId;
                this.streamParams.roomId = roomId;
                this.isMobile = isMobile;
                long deltaTime = System.currentTimeMillis() - startTime;
                timings.livingInfoEndTime = deltaTime;
                synchronized (lock) {
                    detailJson.addProperty("getLivingInfoEnd", deltaTime);
                }
            }
            status = 1100;
        }

        @Override
        public void onLeaveChannel(String traceId) {
            long deltaTime = System.currentTimeMillis() - startTime;
            Map<String, String> eventProps = new HashMap<>();
            MapUtils.put(eventProps, "uid", String.valueOf(this.streamParams.liveUid));
            MapUtils.put(eventProps, "roomid", String.valueOf(this.streamParams.roomId));
            MapUtils.put(eventProps, "ref", this.streamParams.ref);
            MapUtils.put(eventProps, "duration", String.valueOf(deltaTime));
            MapUtils.put(eventProps, "traceid", traceId == null ? "" : traceId);
            ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/endplay/liveroom", eventProps);
        }

        @Override
        public void onPullStreamStart() {
            if (ArkValue.debuggable()) {
                KLog.debug("VideoLoadColloctor", "onPullStreamStart");
            }
            if (!pullStarted) {
                pullStarted = true;
                long deltaTime = System.currentTimeMillis() - startTime;
                synchronized (lock) {
                    timings.pullStreamStartTime = deltaTime;
                    detailJson.addProperty("pullStreamStart", deltaTime);
                }
            }
            this.streamParams.isFirstTime = firstPullStream;
            firstPullStream = false;
            // Without a provider these keep their reset defaults: 0, null and false.
            if (this.fieldProvider != null) {
                this.streamParams.cdnBrand = this.fieldProvider.getCdnBrand();
                this.streamParams.ipList = this.fieldProvider.getIpList();
                this.streamParams.xp2p = this.fieldProvider.isXp2p();
            }
            status = 2000;
        }

        @Override
        public void onRenderEnd(long time, int frameIndex, boolean isH265) {
            KLog.info("opensecond", "enter onRenderEnd");
            if (livingInfoStarted && joinedChannel && uiBegun && !renderReported && !reported) {
                synchronized (lock) {
                    VideoLoadMonitor2.getInstance().dispatch(100, startTime, frameIndex, isH265);
                    this.streamParams.isH265 = isH265;
                    timings.renderStartTime = time - startTime;
                    detailJson.addProperty("onCurrFrameIdx", frameIndex);
                    detailJson.addProperty("renderEnd", time - startTime);
                    detailJson.addProperty("line", this.streamParams.lineIndex);
                    detailJson.addProperty("codeRate", this.streamParams.codeRate);
                    detailJson.addProperty("hardDecode", this.streamParams.isHardDecode);
                    detailJson.addProperty("versionCode", ArkValue.hotfixVersion());
                    detailJson.addProperty("useHuyaSdk", true);
                    detailJson.addProperty("hasCutSdk", false);
                    // retryCount is pullStreamCount minus 1. Two flvSet metrics give 1, and none
                    // give -1.
                    detailJson.addProperty("retryCount", this.streamParams.pullStreamCount - 1);
                    detailJson.addProperty("h265", isH265);
                    detailJson.addProperty("mini", this.streamParams.isMini);
                    detailJson.addProperty("isMiniKeep", this.streamParams.isMiniKeep);
                    detailJson.addProperty("setFlvCount", this.streamParams.pullStreamCount);
                    detailJson.addProperty("isMobile", this.isMobile);
                    detailJson.addProperty("p2p", this.streamParams.isP2P);
                    detailJson.addProperty("liveUid", this.streamParams.liveUid);
                    detailJson.addProperty("setFromList", this.streamParams.isFromList);
                    // game_id is written as a string, unlike the other numeric properties.
                    detailJson.addProperty("game_id", String.valueOf(this.streamParams.gameId));
                    detailJson.addProperty("isOnlySidWhenJoin", this.streamParams.isOnlySidWhenJoin);
                    detailJson.addProperty("fromPage", this.streamParams.fromPage);
                    detailJson.addProperty("ref", this.streamParams.ref);
                    detailJson.addProperty("liveRoomType", this.streamParams.liveRoomType);
                    detailJson.addProperty("xp2p", this.streamParams.xp2p);
                    detailJson.addProperty("ipList", this.streamParams.ipList);
                }
                renderReported = true;
                BaseApp.gStartupHandler.postDelayed(reportRunnable, 200L);
            }
        }

        @Override
        public void onStreamLineSelect(int lineNum, int codeRate) {
            if (!lineSelected) {
                lineSelected = true;
                this.streamParams.lineIndex = lineNum;
                this.streamParams.codeRate = codeRate;

                timings.lineSelectTime = System.currentTimeMillis() - startTime;
            }
        }

        @Override
        public void onUiBegin(boolean isMini, boolean isMiniKeep, boolean isOnlySidWhenJoin, String fromPage, String ref, int liveRoomType) {
            reset();
            startTime = System.currentTimeMillis();
            DisplayTimeReporter.getInstance().onChannelPageStart();
            uiBegun = true;
            this.streamParams.isMini = isMini;
            if (isMini) {
                this.streamParams.isMiniKeep = isMiniKeep;
            }
            this.streamParams.isOnlySidWhenJoin = isOnlySidWhenJoin;
            this.streamParams.fromPage = fromPage;
            this.streamParams.ref = ref;
            this.streamParams.liveRoomType = liveRoomType;
            KLog.info("VideoLoadStatImp", "onUiBegin");
        }

        @Override
        public void onUiEnd() {
            if (uiBegun) {
                long deltaTime = System.currentTimeMillis() - startTime;
                synchronized (lock) {
                    timings.uiEndTime = deltaTime;
                    detailJson.addProperty("uiBeginToEndTime", deltaTime);
                    KLog.info("VideoLoadStatImp", "uiBeginToEndTime %s", deltaTime);
                }
            }
        }

        @Override
        public void onVideoJoinChannel() {
            if (!joinedChannel) {
                joinedChannel = true;
                synchronized (lock) {
                    detailJson.addProperty("videoJoinChannel", System.currentTimeMillis() - startTime);
                }
            }
        }

        @Override
        public void onVideoStreamArrive(boolean isHardDecode, int lineNum, int codeRate, boolean p2p, String traceId) {
            if (joinedChannel && !reported) {
                long deltaTime = System.currentTimeMillis() - startTime;
                synchronized (lock) {
                    timings.streamArriveTime = deltaTime;
                    detailJson.addProperty("videoStreamArrive", deltaTime);
                }
            }
            // These overwrite the values from onStreamLineSelect, so the report carries the line
            // and code rate of the latest arrival.
            this.streamParams.isHardDecode = isHardDecode;
            this.streamParams.lineIndex = lineNum;
            this.streamParams.codeRate = codeRate;
            this.streamParams.isP2P = p2p;
            status = 2100;

            Map<String, String> eventProps = new HashMap<>();
            MapUtils.put(eventProps, "uid", String.valueOf(this.streamParams.liveUid));
            MapUtils.put(eventProps, "roomid", String.valueOf(this.streamParams.roomId));
            MapUtils.put(eventProps, "ref", this.streamParams.ref);
            MapUtils.put(eventProps, "traceid", traceId == null ? "" : traceId);
            ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/play/liveroom", eventProps);
        }

        @Override
        public void onVideoStreamStart() {
            if (joinedChannel && !reported) {
                long deltaTime = System.currentTimeMillis() - startTime;
                synchronized (lock) {
                    timings.streamStartTime = deltaTime;
                    detailJson.addProperty("videoStreamStart", deltaTime);
                }
            }
        }

        @Override
        public void p2pToFlv() {
            this.streamParams.isP2PToFlv = true;
            synchronized (lock) {
                detailJson.addProperty("switch_flv", System.currentTimeMillis() - startTime);
            }
        }

        @Override
        public void setAddr(String ip) {
            this.streamParams.cdnIp = ip;
        }

        @Override
        public void setFromList(boolean fromlist) {
            this.streamParams.isFromList = fromlist;
        }
    }

    /**
     * Returned by getLoadStat while stats are disabled. Every callback does nothing, and the
     * getters return false, 0 and null, so callers of getVideoLoadTimeDetail must cope with null.
     */
    public static class NoOpLoadStat implements IMonitorCenter.VideoLoadStat {
        @Override
        public void onFlvMetric(String metricName, long metricTime) {

        }

        @Override
        public void cancel() {

        }

        @Override
        public void onUiBegin(boolean isMini, boolean isMiniKeep, boolean isSmallLive, String fromPage, String ref, int liveRoomType) {

        }

        @Override
        public void onUiEnd() {

        }

        @Override
        public void onGetLivingInfoBegin(long presenterId, int gameId, boolean isMobile, long roomId) {

        }

        @Override
        public void onGetLivingInfoEnd(long presenterId, int gameId, boolean isMobile, long roomId) {

        }

        @Override
        public void onVideoJoinChannel() {

        }

        @Override
        public void onPullStreamStart() {

        }

        @Override
        public void onVideoStreamArrive(boolean hardDecode, int lineIndex, int codeRate, boolean p2p, String traceId) {

        }

        @Override
        public void onVideoStreamStart() {

        }

        @Override
        public void onRenderEnd(long time, int frameIndex, boolean isH265) {

        }

        @Override
        public void onStreamLineSelect(int lineNum, int codeRate) {

        }

        @Override
        public void p2pToFlv() {

        }

        @Override
        public void setAddr(String ip) {

        }

        @Override
        public void setFromList(boolean fromlist) {

        }

        @Override
        public boolean getFromlist() {
            return false;
        }

        @Override
        public int getStatus() {
            return 0;
        }

        @Override
        public JsonObject getVideoLoadTimeDetail() {
            return null;
        }

        @Override
        public void onLeaveChannel(String traceId) {

        }
    }
}
