/*
 * Reporting API that builds StatisticsContent for app events and hands it to LiveStaticsicsSdk. It
 * enriches each event with common fields, live-room fields and per-page fields. initSdk must run
 * first: it resolves channel info, starts the SDK, then installs providers, the logger, log
 * switches and the background install-referrer query. Normal events go through
 * reportEventInternal, which queues them in pendingEvents while StatisticsPauseState is active and
 * sends the queue before the next event once the pause ends. Shared state includes liveProvider
 * and streamProvider (read by the live common provider and the fill methods), commonFieldMaps
 * (keyed by curpage) and activeCount (which gates the debug event posting).
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.livestatistic.IHuyaReportModule;
import com.duowan.base.report.livestatistic.IHuyaStatisApi;
import com.duowan.base.report.provider.ILiveFieldProvider;
import com.duowan.base.report.provider.IStreamFieldProvider;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.report.hiido.EventIdFilter;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.basesubscribe.api.ISubscribeBaseModule;
import com.duowan.system.AppConstant;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.VersionUtil;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.statistics.LiveCommonFieldProvider;
import com.dallevex.statistics.LiveStaticsicsSdk;
import com.dallevex.statistics.StatisticsInitConfig;
import com.dallevex.statistics.core.StatisticsContent;
import com.dallevex.statistics.core.StatisticsLastUidProvider;
import com.dallevex.statistics.core.StatisticsUidProvider;
import com.dallevex.statistics.log.IL;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatisApiImpl implements IHuyaStatisApi {
    /**
     * Starts as the app-wide context. initSdk replaces it with the context it is given, and
     * applyLogConfig reads Config through it.
     */
    public Context context = BaseApp.gContext;
    /**
     * Filled by initChannelInfo, which only looks each one up while it is empty, so an earlier
     * value is kept.
     */
    public String channelName, localName;
    /**
     * Sent to the SDK as the sguid. reportEventInternal fetches it again while it is still empty.
     */
    public String guid = null;
    /**
     * Events held while the pause state is active. Every access is synchronized on this list, and
     * flush sends the events in insertion order before clearing it.
     */
    public final List<PendingEvent> pendingEvents = new LinkedList<>();
    /**
     * Extra fields keyed by a curpage value, registered through addCommonFieldMap.
     * fillCurpageParams merges one map when an event's curpage equals its tag exactly.
     */
    public Map<String, Map<String, String>> commonFieldMaps = new HashMap<>();

    /**
     * Changed by incrementActive and decrementActive. dispatchDebugReport posts a StatisticsEvent2
     * only while this is above zero.
     */
    public AtomicInteger activeCount = new AtomicInteger(0);

    /**
     * Set only once the referrer query has read a row, so later calls to that query return at
     * once.
     */
    public volatile boolean channelInfoLoaded = false;
    /**
     * When this is null, the live common provider and fillLiveRoomParams add no room fields.
     */
    public ILiveFieldProvider liveProvider;
    public IStreamFieldProvider streamProvider;
    /**
     * These four are written by the background referrer query and read on another thread when
     * copied into the SDK. They keep these defaults until a row has been read.
     */
    public volatile String installReferer = "";
    public volatile String downloadTime = "0";
    public volatile String installTime = "0";
    public volatile String trackId = "";

    /**
     * Snapshot of one deferred reportEventInternal call. The timestamp slot receives that call's
     * duration argument, and flush passes it back to reportEvent in the same argument position.
     */
    public static class PendingEvent {
        public StatisticsContent content;
        public String eventId;
        public String category;
        public Long timestamp;

        public PendingEvent(String eventId, String category, Long timestamp, StatisticsContent content) {
            this.content = content;
            this.eventId = eventId;
            this.category = category;
            this.timestamp = timestamp;
        }
    }

    /**
     * An empty lookup result leaves the field empty, so the next call tries again.
     */
    public final void initChannelInfo() {
        if (TextUtils.isEmpty(localName)) {
            localName = VersionUtil.getLocalName(BaseApp.gContext);
        }
        if (TextUtils.isEmpty(channelName)) {
            channelName = ArkValue.channelName();
        }
    }

    public void setLiveProvider(ILiveFieldProvider liveProvider) {
        this.liveProvider = liveProvider;
    }

    public void setStreamProvider(IStreamFieldProvider streamProvider) {
        this.streamProvider = streamProvider;
    }

    /**
     * Ends the channel session with sub_channel as its traceid. It then sets the session timeout
     * to 30000, far below the 86400000 set by reportStartSession.
     */
    public void reportEndSession(long pw, long yyid, String sub_channel) {
        StatisticsContent sc = new StatisticsContent();
        sc.put("traceid", sub_channel);
        LiveStaticsicsSdk.chnEndUp(pw, yyid, sc);
        LiveStaticsicsSdk.setSessionTimeOut(30000L);
    }

    /**
     * Starts a channel session tagged with traceId and sets the session timeout to 86400000, which
     * is 2880 times the value reportEndSession sets.
     */
    public void reportStartSession(String traceId) {
        StatisticsContent sc = new StatisticsContent();
        sc.put("traceid", traceId);
        LiveStaticsicsSdk.chnStartUp(sc);
        LiveStaticsicsSdk.setSessionTimeOut(86400000L);
    }

    /**
     * * The method is used to report payment.
     * * <p>
     * * @param dItemId  {Number} 道具id
     * * @param nItemCnt {Number} 道具数量
     * * @param dPayType {Number} 支付类型
     * * @param nPayTotal {Number} 本次付款的总价
     */

    @Override
    public void reportGiftSent(int dItemId, int nItemCnt, int dPayType, int nPayTotal) {
        if (ArkValue.debuggable()) {
            KLog.debug("HuyaStatisApi", "send %d %d", dItemId, nItemCnt);
        }

        // Item id and count are written as key=value text: dItemId 12 and nItemCnt 3 give dim
        // "_ditemid=12" and mea "_mnum=3". Pay type and total go in as separate fields, and the
        // event is sent through reportInternal.
        StatisticsContent sc = new StatisticsContent();
        sc.put("dim", String.format("_ditemid=%d", dItemId));
        sc.put("mea", String.format("_mnum=%d", nItemCnt));
        sc.put("_dpaytype", dPayType);
        sc.put(" _npaytotal", nPayTotal);
        reportInternal("send", null, sc);
    }

    @Override
    public void setUid(long uid) {
        LiveStaticsicsSdk.putCommonField("uid", String.valueOf(uid));
    }

    @Override
    public void setPresenterUid(long uid) {
        LiveStaticsicsSdk.putCommonField("ayyuid", String.valueOf(uid));
    }

    /**
     * content only describes the click for a reader; the event id alone is reported.
     */
    @Override
    public void reportClick(String type, String content) {
        reportInternal(type, null, null);
    }

    /**
     * A null or empty tag is ignored, so fillCurpageParams can never match such a map.
     */
    public void addCommonFieldMap(String tag, Map<String, String> commonFieldMap) {
        if (!TextUtils.isEmpty(tag)) {
            MapUtils.put(commonFieldMaps, tag, commonFieldMap);
        }
    }

    @Override
    public void reportChatTalk() {
        if (ArkValue.debuggable()) {
            KLog.debug("HuyaStatisApi", "chatTalk");
        }
        reportInternal("chatalk", null, null);
    }

    @Override
    public void reportFollow(long presenterId) {
        // The content records the followed presenter and whether it is the one being shown now;
        // see getSubscribeReportContent.
        reportInternal("follow", null, getSubscribeReportContent(presenterId));
    }

    @Override
    public void putCommonField(String key, String value) {
        LiveStaticsicsSdk.putCommonField(key, value);
    }

    @Override
    public void reportFollowCancel(long presenterId) {
        reportInternal("follow_cancel", null, getSubscribeReportContent(presenterId));
    }

    @Override
    public void gameDistribution(String eventId, String gameId, Map<String, Object> map) {
        KLog.info("HuyaStatisApi", "gameDistribution");

        // gameId is put in as extra before the caller's map entries are copied. Sending through
        // reportInternal means the live-room and page fields are filled as well.
        StatisticsContent sc = new StatisticsContent();
        sc.put("extra", gameId);
        putContents(sc, map);
        reportInternal(eventId, null, sc);
    }

    /**
     * Ids that reportEventInternal sends through reportDirectlyWithDb when isNow is set. A dynamic
     * config flag, default true, decides whether the single id is listed, so the list is either
     * empty or holds one entry.
     */
    private List<String> getTempEidList() {
        List<String> tempReport = new ArrayList<>();
        if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("should_use_new_report_api", true)) {
            KLog.info("HuyaStatisApi", "getTempEidList shouldAdd: ");
            ListUtils.add(tempReport, "StatActiveFromThirdApp");
        }
        return tempReport;
    }

    /**
     * The providers, logger and log switches are applied only after LiveStaticsicsSdk.init, and
     * the referrer query is started last.
     */
    public void initSdk(Context context, String appkey, StatisticsUidProvider uidProvider,
                        StatisticsLastUidProvider lastUidProvider) {
        initChannelInfo();
        KLog.info("HuyaStatisApi", "init (from, ver) = (%s, %s)", channelName, localName);

        this.context = context;
        this.guid = WupHelper.getGuid();

        StatisticsInitConfig config;
        boolean secretReport = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("should_use_secret_report_init", true);
        KLog.info("HuyaStatisApi", "init useSecret" + secretReport);
        // A dynamic flag, default true, picks between two StatisticsInitConfig constructors that
        // take their arguments in different orders. Keep each argument order exactly as written.
        if (secretReport) {
            config = new StatisticsInitConfig(channelName, localName, appkey, "", "live", "mobile/andriod","", true);
        } else {
            config = new StatisticsInitConfig(appkey, channelName, localName, "live");
        }
        LiveStaticsicsSdk.init(this.context, config, uidProvider, lastUidProvider);
        LiveStaticsicsSdk.registerActivityLifecycleMonitor();
        LiveStaticsicsSdk.setSguid(guid);
        LiveStaticsicsSdk.setPrivacyAuthority(true);
        initProviders();
        setupLogger();
        applyLogConfig();
        queryHuaweiChannel();
    }

    /**
     * Copies each non-null map value into content as its toString text, and skips null values. For
     * example, {a=1, b=null} adds a="1" only. One error line is logged after the loop if any value
     * was null. When MapUtils.keySet returns null, nothing is copied.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public static void putContents(StatisticsContent content, Map<String, Object> map) {
        boolean bContainNullValue = false;
        Set<String> keys = MapUtils.keySet(map);
        if (null != keys) {
            for (String key : keys) {
                if (null == MapUtils.get(map, key, null)) {
                    bContainNullValue = true;
                } else {
                    Object value = MapUtils.get(map, key, null);
                    if (null != value) {
                        content.put(key, value.toString());
                    }
                }
            }
        }

        if (bContainNullValue) {
            KLog.error("HuyaStatisApi", "[putContents], sc = " + content + ", has null value");
        }
    }

    /**
     * Release builds always report. Debuggable builds read a local Config switch, which defaults
     * to true.
     */
    public static boolean isStatusReportEnabled() {
        if (ArkValue.debuggable()) {
            return Config.getInstance(ArkValue.gContext).getBoolean("record_app_status_disable_report", true);
        }

        return true;
    }

    /**
     * Path for live-style events. It has no pause queue and no guid refresh, unlike
     * reportEventInternal. Common, live-room and page fields are filled in that order, so the
     * curpage fields are added last, and then reportLiveEvent sends the event.
     */
    public final void reportInternal(String eid, Long duration, StatisticsContent sc) {
        if (!isStatusReportEnabled()) {
            return;
        }
        // Replacing a null content gives every fill step below a target.
        if (sc == null) {
            sc = new StatisticsContent();
        }
        CommonStatistics.fillCommon(eid, sc);
        fillLiveRoomParams(sc);
        fillCurpageParams(sc);
        // Only the id given to the SDK is trimmed; the debug dispatch receives it as it was passed
        // in.
        LiveStaticsicsSdk.reportLiveEvent(eid.trim(), null, duration, sc);
        dispatchDebugReport(eid, sc);

    }

    /**
     * The event id is read from the "eid" entry of contents. Nothing is sent when it is missing,
     * empty or rejected by EventIdFilter. The whole map, eid entry included, is copied into the
     * content and passed to reportEventInternal along with isnow.
     */
    @Override
    public void reportNormalEvent(Map<String, Object> contents, boolean isnow) {
        if (ArkValue.debuggable()) {
            KLog.debug("HuyaStatisApi", "[reportNormalEvent], " + contents + "reportDirectly:" + isnow);
        }

        Object eidObj = MapUtils.get(contents, "eid", "");
        // The "" default is caught by the empty check below; this check only guards a null result.
        if (null == eidObj) {
            return;
        }

        String eidValue = eidObj.toString();
        if (TextUtils.isEmpty(eidValue)) {
            KLog.warn("HuyaStatisApi", "[reportNormalEvent] eid is empty, return!");
            return;
        }

        if (EventIdFilter.filter(eidValue)) {
            KLog.info("HuyaStatisApi", "[reportNormalEvent] %s has been filtered", eidValue);
            return;
        }
        KLog.info("HuyaStatisApi", "report-%s, contents: %s.", eidValue, contents);

        StatisticsContent sc = new StatisticsContent();
        putContents(sc, contents);
        //上报
        reportEventInternal(eidValue, null, null, sc, isnow);
    }

    /**
     * Same eid checks as reportNormalEvent but without the EventIdFilter step. The event goes
     * through reportInternal, so it skips the pause queue and is sent with reportLiveEvent.
     */
    @Override
    public void reportNormalEventWithLive(Map<String, Object> contents, boolean isnow) {
        if (ArkValue.debuggable()) {
            KLog.debug("HuyaStatisApi", "[reportNormalEventWithLive], " + contents + "reportDirectly:" + isnow);
        }

        Object eidObj = MapUtils.get(contents, "eid", "");
        if (null == eidObj) {
            return;
        }

        String eidValue = eidObj.toString();
        if (TextUtils.isEmpty(eidValue)) {
            KLog.warn("HuyaStatisApi", "[reportNormalEvent] eid is empty, return!");
            return;
        }

        StatisticsContent sc = new StatisticsContent();
        putContents(sc, contents);
        reportInternal(eidValue, null, sc);
    }

    /**
     * The unlocked isEmpty check skips the lock on the usual empty path, and the second check
     * under the lock sees what other threads have written. Queued events always go out through
     * reportEvent, in queue order, and then the list is cleared.
     */
    @Override
    public final void flush() {
        if (!pendingEvents.isEmpty()) {
            synchronized (pendingEvents) {
                if (!pendingEvents.isEmpty()) {
                    for (PendingEvent e : pendingEvents) {
                        LiveStaticsicsSdk.reportEvent(e.eventId, e.category, e.timestamp, e.content);
                    }
                    ListUtils.clear(pendingEvents);
                }
            }
        }
    }

    /**
     * getLiveCommonField reads liveProvider and streamProvider on every call, so providers set
     * after initSdk still take effect.
     */
    public final void initProviders() {

        LiveStaticsicsSdk.setLiveCommonFieldProvider(new LiveCommonFieldProvider() {
            @Override
            public Map<String, String> getLiveCommonField() {
                Map<String, String> liveCommonMap = new HashMap<String, String>();
                // Numbers become text by string concatenation: for example, sid 100 and subSid 200
                // give cid "100/200".
                if (liveProvider != null) {
                    //用于指定直播间号（可取）
                    MapUtils.put(liveCommonMap, "liveid", "" + liveProvider.getLiveId());
                    //表示主播，用于记录（可取）
                    MapUtils.put(liveCommonMap, "ayyuid", "" + liveProvider.getPresenterUid());
                    //游戏id（可取）
                    MapUtils.put(liveCommonMap, "game_id", "" + liveProvider.getGameId());
                    //用于指定渠道号（可取）
                    MapUtils.put(liveCommonMap, "scid", "" + liveProvider.getAsid());
                    // 频道号和子频道号，用于记录频道和子频道。（可取）
                    MapUtils.put(liveCommonMap, "cid", "" + liveProvider.getSid() + "/" + liveProvider.getSubSid());
                    // 关注数量（可取）
                    MapUtils.put(liveCommonMap, "follow_cnt", ServiceCenter2.getService(ISubscribeBaseModule.class).getSubscribedCount() + "");
                    // 在线数量（可取）
                    MapUtils.put(liveCommonMap, "online_cnt", "" + liveProvider.getOnlineCount());
                    // 表示房间id（可取）
                    MapUtils.put(liveCommonMap, "roomid", "" + liveProvider.getRoomid());

                    // Adds isanchorplay and orientation, then the join-channel traceid wrapped in
                    // extra.
                    addChannelLivingForLiveCommon(liveCommonMap);
                    fillTraceIdForLiveCommon(liveCommonMap);
                }

                // Stream fields, plus ref and cref, are added only when a streamProvider is set.
                // video_encode is "h265" when isH265 is true, otherwise "h264".
                if (streamProvider != null) {
                    KLog.info("HuyaStatisApi", "video_line: %s, video_definition:%s, video_encode:%s",
                            streamProvider.getVideoLine(), streamProvider.getVideoDefinition(), streamProvider.isH265() ? "h265" : "h264");

                    MapUtils.put(liveCommonMap, "video_line", streamProvider.getVideoLine());
                    MapUtils.put(liveCommonMap, "video_encode", streamProvider.isH265() ? "h265" : "h264");
                    MapUtils.put(liveCommonMap, "video_definition", streamProvider.getVideoDefinition());
                    MapUtils.put(liveCommonMap, "ref", RefTracer.getInstance().getRef());
                    MapUtils.put(liveCommonMap, "cref", RefTracer.getInstance().getCRef());
                }

                // These two fields are added on every call, even when neither provider is set.
                MapUtils.put(liveCommonMap, "version_name", "" + ArkValue.versionName());
                MapUtils.put(liveCommonMap, "abi_type", "" + AbiTypeUtil.getCurApkAbiType(BaseApp.gContext));
                return liveCommonMap;
            }
        });

        // The common field and page info providers are installed later through ThreadUtils, not
        // synchronously.
        ThreadUtils.runAsync(
                new CommonProviderInit());
    }

    // Reads the install referrer data of the Huawei app market once, off the main thread
    public final void queryHuaweiChannel() {
        // A query that found no cursor or threw an error leaves channelInfoLoaded false, so a
        // later call runs the query again.
        if (channelInfoLoaded) {
            return;
        }
        // The content query runs on the RxJava io scheduler.
        Schedulers.io().scheduleDirect(() -> {
            Uri uri = Uri.parse("content://com.huawei.appmarket.commondata/item/5");
            boolean useNewChannel = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("should_use_new_huawei_channel_api", true);
            ContentResolver contentResolver = BaseApp.gContext.getContentResolver();
            String[] selectionArgs = {BaseApp.gContext.getPackageName()};
            // try-with-resources closes a non-null cursor. Any Throwable raised while reading is
            // logged and leaves the fields as they were.
            try (Cursor cursor = contentResolver.query(uri, null, null, selectionArgs, null)) {
                if (cursor != null) {
                    cursor.moveToFirst();
                    // The config flag, default true, chooses column 5 or column 0 for the
                    // referrer. Columns 1, 2 and 4 give the download time, install time and track
                    // id.
                    if (useNewChannel) {
                        installReferer = cursor.getString(5);
                    } else {
                        installReferer = cursor.getString(0);
                    }
                    downloadTime = cursor.getString(1);
                    installTime = cursor.getString(2);
                    trackId = cursor.getString(4);
                    KLog.info("HuyaStatisApi", "useNewChannel" + useNewChannel);
                    KLog.info("HuyaStatisApi",
                            "fillHuaWeiSplitPkgCommon install_referer=%s | downloadTime = %s | installTime = %s | trackId=%s",
                            installReferer, downloadTime, installTime, trackId);
                    // The SDK fields are written through ThreadUtils, with null values replaced by
                    // "".
                    ThreadUtils.runAsync(() -> {
                        LiveStaticsicsSdk.putCommonField("install_referer", installReferer == null ? "" : installReferer);
                        LiveStaticsicsSdk.putCommonField("download_time", downloadTime == null ? "" : downloadTime);
                        LiveStaticsicsSdk.putCommonField("install_time", installTime == null ? "" : installTime);
                        LiveStaticsicsSdk.putCommonField("track_id", trackId != null ? trackId : "");
                    });
                    // Set once the SDK write has been queued, not once it has run.
                    channelInfoLoaded = true;
                } else {
                    KLog.error("HuyaStatisApi", "referrer is null");
                }
            } catch (Throwable e) {
                KLog.error("HuyaStatisApi", "getHuaWeiSplitPkgCommon", e);
            }
        });
    }


    /**
     * Both switches default to false and are re-read from the local Config each time this runs.
     */
    public final void applyLogConfig() {
        LiveStaticsicsSdk.setDetailsLogEnable(Config.getInstance(context).getBoolean("report_log", false));
        LiveStaticsicsSdk.realTimeReport(Config.getInstance(context).getBoolean("realTime_report", false));
    }

    /**
     * Routes SDK logging into KLog. Each method logs only the format text, passed as the single %s
     * argument, and debug output appears only in debuggable builds.
     */
    public final void setupLogger() {
        LiveStaticsicsSdk.setLogImp(new IL() {
            @Override
            public void debug(Object str, String format, Object... args) {
                if (ArkValue.debuggable()) {
                    KLog.debug(str, "%s", format);
                }
            }

            @Override
            public void error(Object str, String format, Object... args) {
                KLog.error(str, "%s", format);
            }

            @Override
            public void info(Object str, String format, Object... args) {
                KLog.info(str, "%s", format);
            }

            @Override
            public void warn(Object str, String format, Object... args) {
                KLog.warn(str, "%s", format);
            }
        });
    }

    /**
     * Needs a non-null liveProvider, which both callers check first. isanchorplay is "1" while the
     * room is living, otherwise "0".
     */
    private void addChannelLivingForLiveCommon(Map<String, String> liveCommonMap) {
        //表示直播状态 1开启直播，0不开播（可取）
        MapUtils.put(liveCommonMap, "isanchorplay", (liveProvider.isLiving() ? 1 : 0) + "");
        MapUtils.put(liveCommonMap, "orientation", liveProvider.getOrientation());
    }

    private void fillTraceIdForLiveCommon(@NotNull Map<String, String> liveCommonMap) {
        fillTraceIdForLiveCommon(liveCommonMap, 0L);
    }

    /**
     * A presenterUid of 0 means the current presenter is used, which needs liveProvider to be set.
     * The one-argument overload always passes 0. A traceId that is empty or equals "null" in any
     * case adds no extra. Otherwise extra becomes a one-element JSON array: traceId abc gives
     * [{"traceid":"abc"}]. If building the JSON fails, extra is "[]".
     */
    private void fillTraceIdForLiveCommon(@NotNull Map<String, String> liveCommonMap, long presenterUid) {
        long targetUid = presenterUid;
        if (0 == targetUid) {
            targetUid = liveProvider.getPresenterUid();
        }
        String traceId = ServiceCenter2.getService(IHuyaReportModule.class).getJoinChannerTraceId(targetUid);
        KLog.debug("HuyaStatisApi", "fillTraceIdForLiveCommon, presenterUid: %s, traceId: %s.", presenterUid, traceId);
        if (ArkValue.debuggable()) {
            KLog.debug("HuyaStatisApi", "traceId=%s", traceId);
        }
        if (!FP.empty(traceId) && !"null".equals(traceId.toLowerCase())) {
            try {
                JSONArray jsArray = new JSONArray();
                JSONObject currJsonObject = new JSONObject();
                currJsonObject.put("traceid", traceId);
                jsArray.put(currJsonObject);
                MapUtils.put(liveCommonMap, "extra", jsArray.toString());
            } catch (JSONException e) {
                MapUtils.put(liveCommonMap, "extra", "[]");
                KLog.error("HuyaStatisApi", e);
            }
        }
    }

    /**
     * Does nothing outside debuggable builds or when content is null. Otherwise, on a ThreadUtils
     * task, it logs the raw content, posts a StatisticsEvent2 through ArkUtils while activeCount
     * is positive, and runs RefInfoCheckUtils on the event.
     */
    public final void dispatchDebugReport(final String eventId, final StatisticsContent content) {
        if (!ArkValue.debuggable()) {
            return;
        }
        final String TAG = "HuyaStatisApi";
        if (content == null) {
            return;
        }
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                KLog.info(TAG, "reportContent: " + content.getRaw());
                if (activeCount.get() > 0) {
                    ArkUtils.send(new StatisticsEvent2(eventId, content));
                }
                RefInfoCheckUtils.checkEventParams(eventId, content);
            }
        });

    }


    public void decrementActive() {
        activeCount.decrementAndGet();
    }

    public void incrementActive() {
        activeCount.incrementAndGet();
    }

    /**
     * Main path for normal events. It sets the guid if still empty, fills common, live-room and
     * page fields, and then either queues the event while paused or flushes the queue and sends
     * this one. When AppConstant.getPitaya() is true, every event uses reportLiveEvent. Otherwise
     * isNow picks direct sending (ids from getTempEidList go through reportDirectlyWithDb) over
     * the batched reportEvent.
     */
    public final void reportEventInternal(String eid, String category, Long duration, StatisticsContent sc,
                                     boolean isNow) {
        if (StatisApiImpl.isStatusReportEnabled()) {
            if (sc == null) {
                sc = new StatisticsContent();
            }

            if (TextUtils.isEmpty(guid)) {
                guid = WupHelper.getGuid();
                LiveStaticsicsSdk.setSguid(guid);
            }

            CommonStatistics.fillCommon(eid, sc);
            fillLiveRoomParams(sc);
            fillCurpageParams(sc);

            // expireIfTimedOut runs first, so isActive is checked against the updated pause state.
            StatisticsPauseState.expireIfTimedOut();
            if (StatisticsPauseState.isActive()) {
                synchronized (pendingEvents) {
                    ListUtils.add(pendingEvents, new PendingEvent(eid, category, duration, sc));
                }
                return;
            }

            // Queued events are sent before the current one, which keeps them ahead of it in
            // order.
            flush();

            if (AppConstant.getPitaya()) {
                //report all event to pitaya .
                LiveStaticsicsSdk.reportLiveEvent(eid, category, duration, sc);
            } else {
                if (isNow) {
                    if (ListUtils.contains(getTempEidList(), eid)) {
                        KLog.info("HuyaStatisApi", "reportDirectlyWithDb: ");
                        LiveStaticsicsSdk.reportDirectlyWithDb(eid, category, "", null, sc);
                    } else {
                        LiveStaticsicsSdk.reportDirectly(eid, category, duration, sc);
                    }
                } else {
                    LiveStaticsicsSdk.reportEvent(eid, category, duration, sc);
                }
            }
            dispatchDebugReport(eid, sc);
        }
    }

    /**
     * Adds presenter, game, room and live-state fields only when curpage contains the live-room
     * marker text checked below. Other pages, or a missing liveProvider, leave the content
     * unchanged.
     */
    public final void fillLiveRoomParams(StatisticsContent statisticsContent) {
        if (liveProvider == null) {
            return;
        }
        if (!TextUtils.isEmpty(statisticsContent.get("curpage"))
                && statisticsContent.get("curpage").contains("直播间")) {
            Map<String, String> liveInfoMap = new HashMap<>();
            MapUtils.put(liveInfoMap, "ayyuid", "" + liveProvider.getPresenterUid());
            MapUtils.put(liveInfoMap, "game_id", "" + liveProvider.getGameId());
            MapUtils.put(liveInfoMap, "roomid", "" + liveProvider.getRoomid());

            addChannelLivingForLiveCommon(liveInfoMap);
            statisticsContent.putAll(liveInfoMap);
        }
    }

    /**
     * After addCommonFieldMap("home", {tab=1}), an event whose curpage is "home" gains tab=1. An
     * empty curpage, no registered maps or no match returns without any change. Every key and
     * value is logged before the merge.
     */
    public final void fillCurpageParams(StatisticsContent statisticsContent) {
        String inputCurpage = statisticsContent.get("curpage");
        if (TextUtils.isEmpty(inputCurpage)) {
            return;
        }
        if (commonFieldMaps == null || commonFieldMaps.isEmpty() || !MapUtils.containsKey(commonFieldMaps, inputCurpage, false)) {
            return;
        }
        Map<String, String> fieldMap = MapUtils.get(commonFieldMaps, inputCurpage, new HashMap<String, String>());
        KLog.info("HuyaStatisApi", "fillCommonCurpageParams inputCurpage: " + inputCurpage);
        if (fieldMap == null) {
            return;
        }

        Set<String> keys = MapUtils.keySet(fieldMap);
        for (String item : keys) {
            KLog.info("HuyaStatisApi", "fillCommonCurpageParams key: " + item);
            KLog.info("HuyaStatisApi", "fillCommonCurpageParams value: " + MapUtils.get(fieldMap, item, ""));
        }

        statisticsContent.putAll(fieldMap);
    }

    /**
     * Builds a single prop field holding JSON with uid and type. type is "0" when presenterId
     * equals the presenter liveProvider reports, otherwise "1". With no liveProvider the current
     * id is 0, so a presenterId of 0 also gives "0". For example, presenterId 42 while viewing 42
     * gives uid "42" and type "0".
     */
    @NotNull
    private StatisticsContent getSubscribeReportContent(long presenterId) {
        long curPresenterId = 0;

        if (liveProvider != null) {
            curPresenterId = liveProvider.getPresenterUid();
        }
        Map<String, String> map = new HashMap<>();
        MapUtils.put(map, "uid", String.valueOf(presenterId));
        MapUtils.put(map, "type", curPresenterId == presenterId ? "0" : "1");
        Map<String, Object> contentMap = new HashMap<>();
        MapUtils.put(contentMap, "prop", JsonUtils.toJson(map));
        StatisticsContent sc = new StatisticsContent();
        putContents(sc, contentMap);
        return sc;
    }
}
