/*
 * Collects exposure and click records for recommendation and live cards and sends them as
 * "pageview/position" or "pageview/banner" events through IRefReportHelper. Most public entry
 * points post their work to one lowest-priority handler thread. There they build a
 * LineItemReportInfo, turn it into a content string and pass it to putReport under a key made from
 * entry and column name. putReport buffers strings per key in positionReports or bannerReports and
 * flushes them; tryFreeSpace keeps each map near ten keys. aggregateReports comes from dynamic
 * config. Some putLiveCardReport and putVideoCardReport overloads skip the buffers and send one
 * event directly.
 */
package app.core;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Handler;
import android.os.Process;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.duowan.HUYA.CornerMark;
import com.duowan.HUYA.GameLiveInfo;
import com.duowan.HUYA.UserRecItem;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.tool.IHuyaReportHelper;
import com.duowan.base.report.tool.IRefReportHelper;
import com.duowan.base.report.tool.LineItemReportInfo;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.google.gson.Gson;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.FP;
import com.dallevex.statistics.LiveStaticsicsSdk;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Used as a singleton through instance. Building one also starts a handler thread, subscribes it
 * to ArkUtils events and applies the current dynamic config.
 */
public final class ReportHelper4 implements IHuyaReportHelper {
    private static final String TAG = "HuyaReportHelper";
    public static final int REPORT_POSITION = 1;
    public static final int REPORT_BANNER = 2;
    public int sequence;
    /**
     * Posted tasks run one after another on this handler's thread, in posting order.
     */
    public final Handler handler;
    /**
     * RefInfo per entry name, written by reportWithRef and removed by removeRefInfo from the
     * caller's thread rather than the handler's.
     */
    public Map<String, RefInfo> refInfoMap;

    public final static ReportHelper4 instance = new ReportHelper4();
    /**
     * The negation of the "key_hs_sdk_paused" config flag, so it stays false until onDynamicConfig
     * sees a config. When false, putReport also calls LiveStaticsicsSdk.pauseReport after each
     * flush.
     */
    public static boolean aggregateReports;

    public static ReportHelper4 getInstance() {
        return instance;
    }

    /**
     * Caches are created first, then the handler thread and event registration. The current config
     * is read last so aggregateReports is set without waiting for a change event.
     */
    public ReportHelper4() {
        Gson gson = new Gson();
        //上报缓存
        this.refInfoMap = new HashMap<>();
        // Initial capacity of ten matches the key count at which tryFreeSpace starts evicting.
        this.positionReports = new ArrayMap<>(10);
        this.bannerReports = new ArrayMap<>(10);
        new LinkedHashMap<>();
        this.handler = ThreadUtils.newThreadHandler(TAG, Process.THREAD_PRIORITY_LOWEST);
        ArkUtils.register(this);
        onDynamicConfig(ServiceCenter2.getService(IDynamicConfigModule.class).getConfig());
    }

    /**
     * Builds a full report from a recommendation item. Game, streamer and video ids come from the
     * query of its action URI. For an item without an action, the video id comes from its first
     * moment card. When themeType is 6, the reason is taken from a corner mark.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void parseAndPutReport(UserRecItem item, int themeType, String entryName, String columnName, String sectionName, int sectionIndex,
                                   int position, String positionNew, String positionOld, String positionOldWithTraceid,
                                   boolean isBiliLiveTheme) {
        // Defaults kept when the item, URI or a parameter is missing: 0 for game id and uid, -1
        // for the video id, empty trace id.
        long uid = 0;
        long vid = -1;
        long gameID = 0;
        String traceID = "";
        if (item != null) {
            traceID = item.sTraceId;
            if (!FP.empty(item.sAction)) {
                try {
                    Uri actionUri = Uri.parse(item.sAction);
                    String gameIDString = actionUri.getQueryParameter("gameid");
                    // isNumeric is checked before parsing, so an absent or non-numeric "gameid"
                    // such as "abc" yields 0.
                    gameID = ReportContentBuilder.isNumeric(gameIDString)? DecimalUtils.safelyParseLong(gameIDString, 0) : 0;
                    String uidString = actionUri.getQueryParameter("liveuid");
                    uid = ReportContentBuilder.isNumeric(uidString) ? DecimalUtils.safelyParseLong(uidString, 0) : 0;
                    String vidString = actionUri.getQueryParameter("videoid");
                    vid = ReportContentBuilder.isNumeric(vidString) ? DecimalUtils.safelyParseLong(vidString, -1) : -1;
                    // The URI's traceid is used only when the item carries no trace id of its own.
                    if (TextUtils.isEmpty(traceID)) {
                        traceID = actionUri.getQueryParameter("traceid");
                    }
                } catch (Exception e) {
                    // A malformed action is logged and the defaults are kept, so the report is
                    // still built and buffered.
                    KLog.error(TAG, item.sAction, e);
                }
            } else if (item.tMCard != null && !FP.empty(item.tMCard.vMomentCard) && ListUtils.get(item.tMCard.vMomentCard, 0, null) != null && ListUtils.get(item.tMCard.vMomentCard, 0, null).tVideoInfo != null) {
                vid = ListUtils.get(item.tMCard.vMomentCard, 0, null).tVideoInfo.lVid;
            }
        }
        String reason = "";
        // Reason is the text of the first corner mark at position 6 that has no action of its own;
        // otherwise it stays empty.
        if (themeType == 6 && item != null && item.vCornerMarks != null && item.vCornerMarks.size() > 0) {
            for (int i = 0; i < item.vCornerMarks.size(); i++) {
                CornerMark mark = ListUtils.get(item.vCornerMarks, i, null);
                if (mark != null && mark.iPos == 6 && FP.empty(mark.sAction)) {
                    reason = mark.sText;
                    break;
                }
            }
        }

        // positionNew, positionOld and positionOldWithTraceid go into the type, content detail id
        // and desc fields.
        LineItemReportInfo info = new LineItemReportInfo.Builder().setEntryName(entryName).setColumnName(columnName).setSectionName(sectionName).setRegionIndex(sectionIndex).setPos(position).setGameId(gameID).setUid(uid).setVid(vid).setTraceId(traceID).setThemeType(themeType).setReason(reason).setType(positionNew).setContentDetailId(positionOld).setDesc(positionOldWithTraceid).setRealtimercmd(isBiliLiveTheme).setCornerMarkMap(CornerMarkHelper.getCornerMarkParamFromUserRecItem(item)).build();
        putLiveCardReportInner(info);
    }

    /**
     * Cards from the same entry and column share one buffer list. The RefInfo is looked up by
     * column, section and position, with a negative position clamped to 0 (e.g. -1 becomes 0).
     */
    private void putLiveCardReportInner(@NonNull LineItemReportInfo info) {
        String key = ReportContentBuilder.buildKey(info.mEntryName, info.mColumnName);
        String value = ReportContentBuilder.buildLiveCardReportContent(info);
        RefInfo refInfo = RefInfoHelper.getCurrentUnBindRef(info.mColumnName, info.mSectionName, Math.max(info.mPos, 0));
        putReport(key, value, REPORT_POSITION, refInfo);
    }

    /**
     * Sends every buffered position string under entryName as one pageview/position event carrying
     * the section name and prefix, then empties the list. The key stays in the map, and the
     * ReportRepeatHelper check used by report is not applied.
     */
    private void realReportLiveCard(@NonNull String entryName, String sectionName, String sectionNamePrefix, RefInfo refInfo) {
        ArrayMap<String, List<String>> reportMap = getReportContentContainer(REPORT_POSITION);
        if (reportMap == null) {
            return;
        }

        List<String> contents = reportMap.get(entryName);
        if (!FP.empty(contents)) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "realReportLiveCard, key=%s, size=%d, clear", entryName, contents.size());
            }
            ServiceCenter2.getService(IRefReportHelper.class).pasExtraEvent("pageview/position", ReportContentBuilder.buildReportContent(contents), sectionName, sectionNamePrefix, refInfo);
            ListUtils.clear(contents);
        }
    }

    /**
     * Joins the strings into one content, and empty content sends nothing. Position content goes
     * out only when ReportRepeatHelper.checkAndRecord returns true for it. Banner content is sent
     * without that check, and any other report type sends nothing.
     */
    private void report(List<String> reports,int reportType,RefInfo refInfo) {
        String content = ReportContentBuilder.buildReportContent(reports);
        if (!FP.empty(content)) {
            switch (reportType) {
                case REPORT_POSITION:
                    if (ReportRepeatHelper.getInstance().checkAndRecord(content)) {
                        ServiceCenter2.getService(IRefReportHelper.class).pasExtraEvent("pageview/position", content, refInfo);
                    }
                    break;
                case REPORT_BANNER:
                    ServiceCenter2.getService(IRefReportHelper.class).pasExtraEvent("pageview/banner", content,refInfo);
                    break;
            }
        }
    }
    /**
     * The list is emptied after sending so the same strings are not sent again on a later flush.
     * The list object itself stays in its map.
     */
    private void reportAndClear(List<String> reports, int reportType, RefInfo refInfo) {
        if(!FP.empty(reports)) {
            report(reports,reportType,refInfo);
            ListUtils.clear(reports);
        }
    }

    /**
     * Called before a new key is inserted. Once the map has ten or more keys, it removes one
     * entry: the first key whose list is empty, or else the key at index 0 after its pending
     * strings are sent.
     */
    private void tryFreeSpace(ArrayMap<String, List<String>> reportMap,int reportType,RefInfo refInfo){
        if (!FP.empty(reportMap) && reportMap.size() >= 10) {
            int size = reportMap.size();
            int i = 0;
            for (; i < size; i++) {
                if (FP.empty(ArrayMapUtil.valueAt(reportMap, i, null))) {
                    break;
                }
            }
            // The loop ran to the end without finding an empty list, so -1 selects the
            // flush-and-evict branch.
            if (i >= size) {
                i = -1;
            }

            if (i > -1) {
                // Example: ten keys with the third list empty; that key is dropped, leaving nine,
                // and the new key brings the map back to ten.
                reportMap.removeAt(i);
            } else {
                // ArrayMap orders by key hash, so index 0 is not necessarily the oldest key. Its
                // strings are flushed with the RefInfo of the report that triggered eviction.
                List<String> bannerReportCache = reportMap.removeAt(0);
                reportAndClear(bannerReportCache,reportType,refInfo);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "tryFreeSpace_reportAndClear");
                }
            }
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "tryFreeSpace");
            }
        }
    }

    /**
     * Parses ids from the action URI like parseAndPutReport, but with no moment card, theme or
     * corner mark handling. The trace id is read only when the item has a non-empty action,
     * otherwise it stays empty.
     */
    @Override
    public void reportCardClick(String entryName, String columnName, String sectionName, int sectionIndex, int position, UserRecItem item) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                long uid = 0;
                long vid = -1;
                long gameID = 0;
                String traceID = "";
                if (item != null && !FP.empty(item.sAction)) {
                    try {
                        Uri actionUri = Uri.parse(item.sAction);
                        String gameIDString = actionUri.getQueryParameter("gameid");
                        gameID = ReportContentBuilder.isNumeric(gameIDString) ? DecimalUtils.safelyParseLong(gameIDString, 0) : 0;
                        String uidString = actionUri.getQueryParameter("liveuid");
                        uid = ReportContentBuilder.isNumeric(uidString) ? DecimalUtils.safelyParseLong(uidString, 0) : 0;
                        String vidString = actionUri.getQueryParameter("videoid");
                        vid = ReportContentBuilder.isNumeric(vidString) ? DecimalUtils.safelyParseLong(vidString, -1) : -1;
                        traceID = item.sTraceId;
                        traceID = TextUtils.isEmpty(traceID) ? actionUri.getQueryParameter("traceid") : traceID;
                    } catch (Exception e) {
                        KLog.error(TAG, item.sAction, e);
                    }
                }
                LineItemReportInfo info = new LineItemReportInfo.Builder().setEntryName(entryName).setColumnName(columnName).setSectionName(sectionName).setRegionIndex(sectionIndex).setPos(position).setGameId(gameID).setUid(uid).setVid(vid).setTraceId(traceID).build();
                putLiveCardReportInner(info);
            }
        });
    }

    @Override
    public void reportLiveCard(String entryName, String columnName, String sectionName, int[] sectionAndPos, GameLiveInfo liveInfo) {
        // Validation runs on the caller's thread, so invalid input never posts a task.
        if (!isValidLiveInfo(entryName, columnName, sectionAndPos, liveInfo)) {
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                // sectionAndPos holds region then position, e.g. {2, 5} gives region 2, position
                // 5. The video id is always -1 for live cards.
                LineItemReportInfo info = new LineItemReportInfo.Builder().setEntryName(entryName).setColumnName(columnName).setSectionName(sectionName).setRegionIndex(ArrayUtils2.getInt(sectionAndPos, 0, 0)).setPos(ArrayUtils2.getInt(sectionAndPos, 1, 0)).setGameId(liveInfo.iGameId).setUid(liveInfo.lUid).setVid(-1).setTraceId(liveInfo.sTraceId).build();
                putLiveCardReportInner(info);
            }
        });
    }

    @Override
    public void reportCard(String entryName, String columnName, String sectionName, int sectionIndex, String cardInfo, long uid, long vid, String traceID) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The card is identified by cardInfo as positionNew; no position or game id is
                // set.
                LineItemReportInfo info = new LineItemReportInfo.Builder().setEntryName(entryName).setColumnName(columnName).setSectionName(sectionName).setRegionIndex(sectionIndex).setPositionNew(cardInfo).setUid(uid).setVid(vid).setTraceId(traceID).build();
                putLiveCardReportInner(info);
            }
        });
    }

    @Override
    public void reportClickCard(LineItemReportInfo info) {
        // A null info is dropped before posting, since putLiveCardReportInner requires one.
        if (info == null) {
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                putLiveCardReportInner(info);
            }
        });
    }

    @Override
    public void reportWithRef(@NonNull String entryName, @NonNull RefInfo refInfo) {
        MapUtils.put(refInfoMap, entryName, refInfo);
    }

    public Map<String, RefInfo> getRefInfoMap() {
        return refInfoMap;
    }

    /**
     * Only liveInfo and sectionAndPos are checked; sectionAndPos must contain exactly two values.
     */
    public boolean isValidLiveInfo(String entryName, String columnName, int[] sectionAndPos, GameLiveInfo liveInfo) {
        if (liveInfo == null || sectionAndPos == null || sectionAndPos.length != 2) {
            return false;
        }
        return true;
    }

    //持续记录上报的key/缓存
    public ArrayMap<String, List<String>> positionReports;
    public ArrayMap<String, List<String>> bannerReports;

    @Nullable
    private ArrayMap<String, List<String>> getReportContentContainer(int reportType) {
        ArrayMap<String, List<String>> reportMap = null;
        if (reportType == REPORT_POSITION) {
            reportMap = positionReports;
        } else if (reportType == REPORT_BANNER) {
            reportMap = bannerReports;
        }
        return reportMap;
    }

    /**
     * Same buffered path as reportCard but with an explicit position and no game id or cardInfo.
     */
    public void putLiveCardReportDetailed(String entryName, String columnName, String sectionName, int sectionIndex, int pos, long uid, long vid, String traceID) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LineItemReportInfo info = new LineItemReportInfo.Builder().setEntryName(entryName).setColumnName(columnName).setSectionName(sectionName).setRegionIndex(sectionIndex).setPos(pos).setUid(uid).setVid(vid).setTraceId(traceID).build();
                putLiveCardReportInner(info);
            }
        });
    }

    /**
     * Appends content to the list for key, creating the list and making room first when the key is
     * new. It then flushes that list on either branch below.
     */
    public final void putReport(String key, String content, int reportType,RefInfo refInfo) {
        ArrayMap<String, List<String>> reportMap = getReportContentContainer(reportType);
        if (reportMap == null) {
            return;
        }
        List<String> contents = reportMap.get(key);
        if (contents == null) {
            contents = new ArrayList(1);
            // Eviction runs before put, so the map never grows past the threshold plus the new
            // key.
            tryFreeSpace(reportMap,reportType,refInfo);
            reportMap.put(key, contents);
        }
        ListUtils.add(contents, content);

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "putReport key=%s, size=%d, reportType=%d", key, contents.size(), reportType);
        }

        // With aggregation off, the list is flushed and LiveStaticsicsSdk.pauseReport(300L) is
        // called before returning.
        if(!aggregateReports){
            reportAndClear(contents,reportType,refInfo);
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "put_reportAndClear no Polymerization Report");
            }
            LiveStaticsicsSdk.pauseReport(300L);
            return;
        }
        // With aggregation on, the list is flushed as soon as it holds one string, without the SDK
        // pause.
        if (contents.size() >= 1) {
            reportAndClear(contents,reportType,refInfo);
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "put_reportAndClear");
            }
        }
    }

    public void removeRefInfo(String entryName){
        MapUtils.remove(refInfoMap,entryName);
    }

    /**
     * An empty prefix is ignored. columnName is passed on as the event's section name and
     * sectionName as its prefix.
     */
    public void reportLiveCardInternal(String entryPrefix, String columnName, @NonNull String sectionName, final RefInfo refInfo) {
        if (FP.empty(entryPrefix)) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                realReportLiveCard(entryPrefix, columnName, sectionName, refInfo);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onDynamicConfig(IDynamicConfigResult config){
        if (config == null) {
            return;
        }
        boolean paused = config.getBooleanValue("key_hs_sdk_paused", false);
        aggregateReports = !paused;
    }

    /**
     * Sends one card at once as its own event, with extendInfo as extra properties. It bypasses
     * the buffer maps, the repeat check and the SDK pause. RefInfo is looked up with the position
     * clamped to 0.
     */
    public void putLiveCardReport(LineItemReportInfo info, Map<String, String> extendInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String value = ReportContentBuilder.buildLiveCardReportContent(info);
                List<String> values = new ArrayList<>();
                ListUtils.add(values, value);
                RefInfo refInfo = RefInfoHelper.getCurrentUnBindRef(info.mColumnName, info.mSectionName, Math.max(info.mPos, 0));
                ServiceCenter2.getService(IRefReportHelper.class).eventExtraEventWithProps("pageview/position", ReportContentBuilder.buildReportContent(values), extendInfo, refInfo);
            }
        });
    }

    /**
     * Buffered path; extendInfo becomes the corner mark map of the built info.
     */
    public void putVideoCardReport(String entryName, String columnName, String sectionName, int sectionIndex, int pos, long uid, long vid, String traceID, Map<String, String> extendInfo) {
        handler.post(() -> {
            LineItemReportInfo info = new LineItemReportInfo.Builder().setEntryName(entryName).setColumnName(columnName).setSectionName(sectionName).setRegionIndex(sectionIndex).setPos(pos).setUid(uid).setVid(vid).setTraceId(traceID).setCornerMarkMap(extendInfo).build();
            putLiveCardReportInner(info);
        });
    }

    @Override
    public void reportLiveCardWithRef(String entryPrefix , String sectionName, String columnName, String tabName) {
        RefInfo refInfo = RefInfoHelper.getUnBindRef(sectionName);
        reportLiveCardInternal(ReportContentBuilder.buildKey(entryPrefix, sectionName), columnName, tabName, refInfo);
    }

    /**
     * Same direct send as the other putLiveCardReport, but with a RefInfo supplied by the caller
     * instead of one looked up by position.
     */
    public void putLiveCardReport(LineItemReportInfo info, RefInfo refInfo, Map<String, String> extendInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String value = ReportContentBuilder.buildLiveCardReportContent(info);
                List<String> values = new ArrayList<>();
                ListUtils.add(values, value);
                ServiceCenter2.getService(IRefReportHelper.class).eventExtraEventWithProps("pageview/position", ReportContentBuilder.buildReportContent(values), extendInfo, refInfo);
            }
        });
    }

    /**
     * Direct send: extendInfo goes into the content's corner mark map, while param is sent as the
     * event's extra properties.
     */
    public void putVideoCardReport(String entryName, String columnName, String sectionName, int sectionIndex, int pos, long uid, long vid, String traceID, Map<String, String> extendInfo, Map<String, String> param, RefInfo refInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LineItemReportInfo info = new LineItemReportInfo.Builder().setEntryName(entryName).setColumnName(columnName).setSectionName(sectionName).setRegionIndex(sectionIndex).setPos(pos).setUid(uid).setVid(vid).setTraceId(traceID).setCornerMarkMap(extendInfo).build();
                String value = ReportContentBuilder.buildLiveCardReportContent(info);
                List<String> values = new ArrayList<>();
                ListUtils.add(values, value);
                ServiceCenter2.getService(IRefReportHelper.class).eventExtraEventWithProps("pageview/position", ReportContentBuilder.buildReportContent(values), param, refInfo);
            }
        });
    }

    /**
     * Buffered position report with a RefInfo supplied by the caller instead of one looked up by
     * column, section and position.
     */
    private void putLiveCardReportInner(@NonNull LineItemReportInfo info, RefInfo refInfo) {
        putReport(ReportContentBuilder.buildKey(info.mEntryName, info.mColumnName), ReportContentBuilder.buildLiveCardReportContent(info), REPORT_POSITION, refInfo);
    }
}
