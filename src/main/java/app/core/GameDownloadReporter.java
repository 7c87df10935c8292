/*
 * Builds property maps for game download analytics and sends them through reporting services
 * looked up from ServiceCenter2. Entry points such as reportDownloadStatus and reportToStatics
 * first filter by download area or event code. They then either build properties with one of the
 * two getReportProps overloads and pass them to realReportToStatics, or forward ids to the
 * download helper's server reporter. Both overloads classify the network the same way, and both
 * turn area codes into page names and download types into mode strings through the helpers below.
 * Every member is static and keeps no state, so network status is read fresh on each call.
 */
package app.core;

import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.tool.IRefReportHelper;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.download.IGameDownloadHelper;
import com.duowan.kiwi.download.utils.GameDownloadObjectUtil;
import com.duowan.kiwi.gamedownload.GameDownloadConstants;
import com.duowan.kiwi.gamedownload.GameDownloadEvent;
import com.duowan.kiwi.gamedownload.GameDownloadUtils;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class GameDownloadReporter {
    /**
     * Any type that GameDownloadConstants does not count as an app download type, including an
     * unknown one, reports as "manual".
     */
    public static String getDownloadMode(int downloadtype) {
        if (GameDownloadConstants.isAppDownloadType(downloadtype)) {
            return "automatic";
        } else {
            return "manual";
        }
    }

    /**
     * For event codes 1 and 16 this gives the same answer as getDownloadMode. For code 3 the type
     * is tested with isReservedStatus instead, so a resumed reserved download reports
     * "automatic-breakpoint-continued" and any other resumed download reports
     * "manual-breakpoint-continued". Every other event code falls through to getDownloadMode.
     */
    public static String getBreakpointDownloadMode(int downloadevent, int downloadtype) {
        if (downloadevent == 1 || downloadevent == 16) {
            if (GameDownloadConstants.isAppDownloadType(downloadtype)) {
                return "automatic";
            }
            return "manual";
        } else if (downloadevent == 3 ) {
            if (GameDownloadConstants.isReservedStatus(downloadtype)) {
                return "automatic-breakpoint-continued";
            } else {
                return "manual-breakpoint-continued";
            }
        } else {
            return getDownloadMode(downloadtype);
        }
    }

    public static String getDownloadModeFromInfo(AppDownloadInfo appDownloadInfo) {
        int downloadType = appDownloadInfo.getDownloadType();
        // When the stored type is -1, the type is read instead from the extra info parsed out of
        // the getGameDownloadExtra payload, and that type is then mapped as usual.
        if (downloadType == -1) {
            downloadType = GameDownloadObjectUtil.getGameDownloadType(GameDownloadObjectUtil.getGameDownloadExtraInfo(appDownloadInfo.getGameDownloadExtra()));
        }
        return getDownloadMode(downloadType);
    }

    public static void reportEventWithRef(String event, RefInfo refInfo) {
        ServiceCenter2.getService(IRefReportHelper.class).event(event, refInfo);
    }

    public static void reportAutoDownloadPush(int gameId, int gameBaseId, int isReserveWifi, String gameName) {
        // The ref info is taken from RefManager at the moment of the call, so the event is tied to
        // whatever page context is current then.
        RefInfo refInfo = RefManager.getInstance().getCurrentReportRefInfo();
        HashMap<String, String> reportMap = new HashMap();
        MapUtils.put(reportMap, "gamename", gameName);
        MapUtils.put(reportMap, "gameid", String.valueOf(gameId));
        MapUtils.put(reportMap, "basegameid", String.valueOf(gameBaseId));
        MapUtils.put(reportMap, "isreservewifi", String.valueOf(isReserveWifi));

        String networkType;
        // Only an available network whose type string is exactly "wifi" keeps that value. Any
        // other available network collapses to "mobile", and no network gives "other", so the
        // property has three possible values. Both getReportProps overloads repeat this rule.
        if (NetworkUtils.isNetworkAvailable()) {
            networkType = NetworkUtils.getNetWorkType();
            if (!networkType.equals("wifi")) {
                networkType = "mobile";
            }
        } else {
            networkType = "other";
        }
        MapUtils.put(reportMap, "networktype", networkType);
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("state/game_auto_download_push", refInfo, reportMap);
    }

    public static void reportPureMode(int open) {
        HashMap<String, String> properties = new HashMap();
        // The flag is sent as its decimal string, so 1 is reported as "1".
        MapUtils.put(properties, "status", String.valueOf(open));
        ServiceCenter2.getService(INewReportModule.class).eventWithProps("state/game_pure_mode", properties);
    }

    public static Map<String, String> getReportProps(GameDownloadEvent gameDownloadEvent) {
        // A null event yields null rather than an empty map, so callers pass null properties
        // straight on to realReportToStatics.
        if (gameDownloadEvent == null) {
            return null;
        }
        AppDownloadInfo appDownloadInfo = gameDownloadEvent.mAppDownloadInfo;
        String fromId = "";
        String extFromId = "";
        String curFromId = "";
        long preVid = 0;
        long vid = 0;
        long prePost = 0;
        long post = 0;
        String url = "";
        // Without download info the fromId, url and vid/post fields keep their "" and 0 defaults,
        // so the same keys are still written to the map.
        if (appDownloadInfo != null) {
            fromId = appDownloadInfo.getFromId();
            extFromId = appDownloadInfo.getExtFromId();
            curFromId = appDownloadInfo.getCurFromId();
            preVid = appDownloadInfo.getPreVid();
            vid = appDownloadInfo.getVid();
            prePost = appDownloadInfo.getPrePost();
            post = appDownloadInfo.getPost();
            url = appDownloadInfo.getUrl();
        }
        //network
        String networkType;
        if (NetworkUtils.isNetworkAvailable()) {
            networkType = NetworkUtils.getNetWorkType();
            if (!networkType.equals("wifi")) {
                networkType = "mobile";
            }
        } else {
            networkType = "other";
        }

        HashMap<String, String> map = new HashMap<String, String>();
        MapUtils.put(map, "gameid", String.valueOf(gameDownloadEvent.gameId));
        MapUtils.put(map, "area", getAreaPageName(gameDownloadEvent.area));
        MapUtils.put(map, "networktype", networkType);
        MapUtils.put(map, "downloadtype", getBreakpointDownloadMode(gameDownloadEvent.downloadEvent, gameDownloadEvent.downloadType));
        MapUtils.put(map, "actid", gameDownloadEvent.actid);
        MapUtils.put(map, "packageName", gameDownloadEvent.packageName);
        // An empty anchor uid is reported as "other".
        MapUtils.put(map, "anchorid", (!TextUtils.isEmpty(gameDownloadEvent.anchoruid)) ? gameDownloadEvent.anchoruid : "other");

        String traceId = "";
        // The event's own trace id wins. Otherwise the download info's trace id is used, and when
        // neither exists the value is "".
        if (!TextUtils.isEmpty(gameDownloadEvent.getTraceId())) {
            traceId = gameDownloadEvent.getTraceId();
        } else if (gameDownloadEvent.mAppDownloadInfo != null) {
            traceId = gameDownloadEvent.mAppDownloadInfo.getTraceId();
        }

        int gameBaseId = gameDownloadEvent.gameBaseId;
        // A base id of 0 on the event counts as missing and is replaced from the download info
        // when one exists.
        if (gameBaseId == 0 && gameDownloadEvent.mAppDownloadInfo != null) {
            gameBaseId = gameDownloadEvent.mAppDownloadInfo.getBaseGameId();
        }

        MapUtils.put(map, "traceId", traceId);
        MapUtils.put(map, "game_baseid", String.valueOf(gameBaseId));

        MapUtils.put(map, "fromId", fromId);
        // The channel is derived from the event's url, while the "url" property written below
        // comes from the download info. The two can differ.
        MapUtils.put(map, "channel", GameDownloadUtils.getChannelFromUrl(gameDownloadEvent.url));
        MapUtils.put(map, "ext_fromid", extFromId);
        MapUtils.put(map, "cur_fromid", curFromId);
        MapUtils.put(map, "pre_vid", String.valueOf(preVid));
        MapUtils.put(map, "vid", String.valueOf(vid));
        MapUtils.put(map, "pre_post", String.valueOf(prePost));
        MapUtils.put(map, "post", String.valueOf(post));
        MapUtils.put(map, "url", url);
        MapUtils.put(map, "gametype", GameDownloadConstants.isDownloadableStatus(gameDownloadEvent.area) ? "united" : "other");

        // The gid and recommend_traceid keys appear only when extra info exists, whereas the
        // AppDownloadInfo overload always writes them.
        GameDownloadExtraInfo info = gameDownloadEvent.getGameDownloadExtraInfo();
        if (info != null) {
            MapUtils.put(map, "gid", info.gid);
            MapUtils.put(map, "recommend_traceid", info.recommendTraceId);
        }

        // Each event gets its own "detail": code 14 gives the pre-download result code, 15 the
        // progress, and 4 and 2 the download error. For 4 and 2, "rate" uses the download info's
        // progress cast to int when info exists, and the event's mDownloadProgress otherwise.
        if (gameDownloadEvent.downloadEvent == 14) {
            MapUtils.put(map, "detail", gameDownloadEvent.getPreDownloadResultCode());
        } else if (gameDownloadEvent.downloadEvent == 15) {
            MapUtils.put(map, "detail", String.valueOf(gameDownloadEvent.getDownloadProgress()));
        } else if (gameDownloadEvent.downloadEvent == 4) {
            MapUtils.put(map, "detail", String.valueOf(gameDownloadEvent.getDownloadError()));
            int rate = gameDownloadEvent.mAppDownloadInfo != null ? (int) gameDownloadEvent.mAppDownloadInfo.getProgress() : gameDownloadEvent.mDownloadProgress;
            MapUtils.put(map, "rate", String.valueOf(rate));
        } else if (gameDownloadEvent.downloadEvent == 2) {
            MapUtils.put(map, "detail", String.valueOf(gameDownloadEvent.getDownloadError()));
            int rate = gameDownloadEvent.mAppDownloadInfo != null ? (int) gameDownloadEvent.mAppDownloadInfo.getProgress() : gameDownloadEvent.mDownloadProgress;
            MapUtils.put(map, "rate", String.valueOf(rate));
        }

        return map;
    }

    public static void reportInterceptInstall(int gameId, String gameName) {
        // A game id of 0 or a null name sends nothing. reportPullUpInstall has no such guard.
        if (gameId == 0 || gameName == null) {
            return;
        }
        HashMap<String, String> reportMap = new HashMap();
        MapUtils.put(reportMap, "game_id", String.valueOf(gameId));
        MapUtils.put(reportMap, "game_name", gameName);
        ServiceCenter2.getService(INewReportModule.class).eventWithProps("state/intercept_install", reportMap);
    }

    public static void reportPullUpInstall(int gameId, String gameName) {
        HashMap<String, String> reportMap = new HashMap();
        MapUtils.put(reportMap, "game_id", String.valueOf(gameId));
        MapUtils.put(reportMap, "game_name", gameName);
        ServiceCenter2.getService(INewReportModule.class).eventWithProps("state/pull_up_install", reportMap);
    }

    public static void reportDownloadMonitor(int downloadevent, AppDownloadInfo appDownloadInfo, String detailValue) {
        // The arguments are passed to the monitor in a different order: info, event code, detail.
        ServiceCenter2.getService(IGameDownloadHelper.class).getGameDownloadMonitor().downloadMonitor(appDownloadInfo, downloadevent, detailValue);
    }

    public static void reportToServer(int downloadEvent, AppDownloadInfo appDownloadInfo) {
        // A null info sends nothing. When the package name is empty, the app name is sent in its
        // place, and the two branches make otherwise identical calls with a trailing 0.
        if (appDownloadInfo != null) {
            String packageName;
            GameDownloadExtraInfo extraInfo = GameDownloadObjectUtil.getGameDownloadExtraInfo(appDownloadInfo.getGameDownloadExtra());
            if (!TextUtils.isEmpty(appDownloadInfo.getPackageName())) {
                packageName = appDownloadInfo.getPackageName();
                ServiceCenter2.getService(IGameDownloadHelper.class).getGameDownloadReportHelper().realReportToServer(appDownloadInfo.getGameId(), appDownloadInfo.getBaseGameId(), appDownloadInfo.getAppId(), downloadEvent, packageName, appDownloadInfo.getDownloadArea(), GameDownloadUtils.getChannelFromUrl(appDownloadInfo.getUrl()), extraInfo, 0);
            } else {
                packageName = appDownloadInfo.getName();
                ServiceCenter2.getService(IGameDownloadHelper.class).getGameDownloadReportHelper().realReportToServer(appDownloadInfo.getGameId(), appDownloadInfo.getBaseGameId(), appDownloadInfo.getAppId(), downloadEvent, packageName, appDownloadInfo.getDownloadArea(), GameDownloadUtils.getChannelFromUrl(appDownloadInfo.getUrl()), extraInfo, 0);
            }

        }
    }

    public static void reportGameDownloadEvent(GameDownloadEvent gameDownloadEvent) {
        if (gameDownloadEvent == null) {
            return;
        }
        // Only event codes 1 and 10 are forwarded, and both are sent to the server as code 2
        // rather than their own code. The base id and app id come from the download info when it
        // is present, and from the event's fields otherwise.
        if (gameDownloadEvent.downloadEvent == 1 || gameDownloadEvent.downloadEvent == 10) {
            KLog.info("GameDownloadReportHelp", "realReportToServer__gameDownloadEvent__start:%s", gameDownloadEvent);
            int gameBaseId, appId;
            if (gameDownloadEvent.mAppDownloadInfo != null) {
                gameBaseId = gameDownloadEvent.mAppDownloadInfo.getBaseGameId();
                appId = gameDownloadEvent.mAppDownloadInfo.getAppId();
            } else {
                gameBaseId = gameDownloadEvent.gameBaseId;
                appId = gameDownloadEvent.appId;
            }

            ServiceCenter2.getService(IGameDownloadHelper.class).getGameDownloadReportHelper().realReportToServer(gameDownloadEvent.gameId, gameBaseId, appId, 2, gameDownloadEvent.packageName, gameDownloadEvent.area, GameDownloadUtils.getChannelFromUrl(gameDownloadEvent.url), gameDownloadEvent.getGameDownloadExtraInfo(), 0);
        }
    }

    public static void reportToStatics(final int downloadEvent, final AppDownloadInfo appDownloadInfo) {
        if (appDownloadInfo == null) {
            return;
        }
        KLog.info("GameDownloadReportHelp", "【GameDownload】 [reportToStatics] eid=[%d], appDownloadInfo=[%s].", downloadEvent, appDownloadInfo.toString());
        // In a reportable area the monitor receives every event with an empty detail. Only code 5
        // (download complete) and code 6 (install complete) also send a statistics event. Outside
        // a reportable area nothing is sent, and a debug line is logged only in debuggable builds.
        if (isReportableArea(appDownloadInfo.getDownloadArea())) {
            reportDownloadMonitor(downloadEvent, appDownloadInfo, "");

            if (downloadEvent == 5) {
                realReportToStatics("usr/downloadcomplete/gc", getReportProps(appDownloadInfo));
            } else if (downloadEvent == 6) {
                realReportToStatics("usr/installcomplete/gc", getReportProps(appDownloadInfo));
            }
        } else {
            if (ArkValue.debuggable())
                KLog.debug("GameDownloadReportHelp", "reportToStatics else");
        }
    }

    public static void reportDownloadStatus(GameDownloadEvent gameDownloadEvent) {
        if (gameDownloadEvent == null) {
            return;
        }

        String detail = "";
        // This filter accepts downloadable, failed and unknown areas but leaves out the disabled
        // status that isReportableArea accepts. Events from any other area return before both the
        // statistics event and the monitor call.
        if (!((GameDownloadConstants.isDownloadableStatus(gameDownloadEvent.area) || GameDownloadConstants.isFailedStatus(gameDownloadEvent.area)) || GameDownloadConstants.isUnknownStatus(gameDownloadEvent.area))) {
            return;
        }
        // Codes 1 and 10 share the trigger key, and codes 3 and 11 share the continue key. A code
        // not listed sends no statistics event but still reaches the monitor below. Only codes 4
        // and 14 set a non-empty detail.
        switch (gameDownloadEvent.downloadEvent) {
            case 1:
                realReportToStatics("usr/trigger/download/gc", getReportProps(gameDownloadEvent));
                break;
            case 2:
                realReportToStatics("usr/click/download-pause/gc", getReportProps(gameDownloadEvent));
                break;
            case 3:
                realReportToStatics("usr/click/download-continue/gc", getReportProps(gameDownloadEvent));
                break;
            case 4:
                detail = gameDownloadEvent.getDownloadError();
                realReportToStatics("sys/download-exception/gc", getReportProps(gameDownloadEvent));
                break;
            case 16:
                realReportToStatics("sys/trigger/download/gc", getReportProps(gameDownloadEvent));
                break;
            case 14:
                detail = gameDownloadEvent.getPreDownloadResultCode();
                realReportToStatics("sys/predownload/gc", getReportProps(gameDownloadEvent));
                break;
            case 15:
                realReportToStatics("sys/downloading/gc", getReportProps(gameDownloadEvent));
                break;
            case 21:
                realReportToStatics("sys/startinstall/gc", getReportProps(gameDownloadEvent));
                break;
            case 10:
                realReportToStatics("usr/trigger/download/gc", getReportProps(gameDownloadEvent));
                break;
            case 11:
                realReportToStatics("usr/click/download-continue/gc", getReportProps(gameDownloadEvent));
                break;
            default:
                break;
        }
        // This runs for every event that passed the area filter, and it passes mAppDownloadInfo
        // even when that is null.
        reportDownloadMonitor(gameDownloadEvent.downloadEvent, gameDownloadEvent.mAppDownloadInfo, detail);
    }

    public static void reportEasyInstallClick(String buttonName) {
        // The popup show and click events are tied to the current ref info and use the same
        // popup_type, so the two can be matched up.
        RefInfo refInfo = RefManager.getInstance().getCurrentReportRefInfo();
        HashMap<String, String> reportMap = new HashMap();
        MapUtils.put(reportMap, "popup_type", "easy_installation");
        MapUtils.put(reportMap, "button_name", buttonName);
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/universal_popup", refInfo, reportMap);
    }

    public static void reportEasyInstallShow() {
        RefInfo refInfo = RefManager.getInstance().getCurrentReportRefInfo();
        HashMap<String, String> reportMap = new HashMap();
        MapUtils.put(reportMap, "popup_type", "easy_installation");
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("show/universal_popup", refInfo, reportMap);
    }

    public static boolean isReportableArea(int downloadArea) {
        // True when the area is downloadable, failed, disabled or unknown. reportToStatics uses
        // this check; reportDownloadStatus uses its own, narrower one.
        return GameDownloadConstants.isDownloadableStatus(downloadArea) || GameDownloadConstants.isFailedStatus(downloadArea) || GameDownloadConstants.isDisabledStatus(downloadArea) || GameDownloadConstants.isUnknownStatus(downloadArea);
    }

    /**
     * Logs the key and properties, then sends them through INewReportModule without any ref info.
     * The three-argument overload below sends through IRefReportHelper instead and does not log.
     */
    public static void realReportToStatics(String event, Map<String, String> properties) {
        KLog.info("GameDownloadReportHelp", "【GameDownload】 realReportToStatics key =[%s], props=[%s].", event, properties);
        ServiceCenter2.getService(INewReportModule.class).eventWithProps(event, properties);
    }

    public static void realReportToStatics(String event, Map<String, String> properties, RefInfo refInfo) {
        IRefReportHelper helper = (ServiceCenter2.getService(IRefReportHelper.class));
        helper.eventWithProps(event, properties, refInfo);
    }

    public static Map<String, String> getReportProps(AppDownloadInfo appDownloadInfo) {
        // Unlike the event overload, this one writes every key every time, using "" or "other"
        // where a value is missing.
        if (appDownloadInfo == null) {
            return null;
        }

        HashMap<String, String> map = new HashMap<>();

        String networkType;
        if (NetworkUtils.isNetworkAvailable()) {
            networkType = NetworkUtils.getNetWorkType();
            if (!networkType.equals("wifi")) {
                networkType = "mobile";
            }
        } else {
            networkType = "other";
        }

        MapUtils.put(map, "gameid", String.valueOf(appDownloadInfo.getGameId()));
        MapUtils.put(map, "game_baseid", String.valueOf(appDownloadInfo.getBaseGameId()));
        MapUtils.put(map, "networktype", networkType);
        MapUtils.put(map, "packageName", appDownloadInfo.getPackageName());
        MapUtils.put(map, "channel", GameDownloadUtils.getChannelFromUrl(appDownloadInfo.getUrl()));
        MapUtils.put(map, "traceId", appDownloadInfo.getTraceId());
        MapUtils.put(map, "gametype", GameDownloadConstants.isDownloadableStatus(appDownloadInfo.getDownloadArea()) ? "united" : "other");

        // The mode comes from getDownloadModeFromInfo, so this path never reports the
        // breakpoint-continued variants.
        MapUtils.put(map, "downloadtype", getDownloadModeFromInfo(appDownloadInfo));
        MapUtils.put(map, "area", getAreaPageName(appDownloadInfo.getDownloadArea()));

        String fromId = appDownloadInfo.getFromId();
        String actId = "other";
        String anchorId = "other";
        String gid;
        String recommendTraceId = "";
        GameDownloadExtraInfo info = GameDownloadObjectUtil.getGameDownloadExtraInfo(appDownloadInfo.getGameDownloadExtra());
        // When extra info exists, an empty fromId on the download info falls back to the extra
        // info's fromId. In that case actid, anchorid, recommend_traceid and gid take the extra
        // info's values even when those are empty. Without extra info they stay "other", "other",
        // "" and "".
        if (info != null) {
            if (TextUtils.isEmpty(fromId)) {
                fromId = info.fromId;
            }
            actId = info.actid;
            anchorId = info.anchorUid;
            recommendTraceId = info.recommendTraceId;
            gid = info.gid;
        } else {
            gid = "";
        }

        MapUtils.put(map, "fromId", !TextUtils.isEmpty(fromId) ? fromId : "");
        MapUtils.put(map, "ext_fromid", appDownloadInfo.getExtFromId());
        MapUtils.put(map, "cur_fromid", appDownloadInfo.getCurFromId());

        MapUtils.put(map, "pre_vid", String.valueOf(appDownloadInfo.getPreVid()));
        MapUtils.put(map, "vid", String.valueOf(appDownloadInfo.getVid()));
        MapUtils.put(map, "pre_post", String.valueOf(appDownloadInfo.getPrePost()));
        MapUtils.put(map, "post", String.valueOf(appDownloadInfo.getPost()));
        MapUtils.put(map, "url", appDownloadInfo.getUrl());
        MapUtils.put(map, "actid", actId);
        MapUtils.put(map, "anchorid", anchorId);
        MapUtils.put(map, "recommend_traceid", recommendTraceId);
        MapUtils.put(map, "gid", gid);
        return map;
    }

    public static String getAreaPageName(int area) {
        // The position of the default label does not change matching, so any unlisted area returns
        // "other": 1 and 8 both give "gamecenter", and 7 gives "other".
        switch (area) {
            case 6:
                return "active";
            default:
                return "other";
            case 1:
            case 8:
                return "gamecenter";
            case 2:
                return "live-chattab-popup";
            case 3:
                return "live-anchor-card";
            case 4:
                return "live-categorypage-newgame-channel-carousel";
            case 5:
                return "live-categorypage-category-gamecard";
            case 109:
                return "newgames-ranklist";
            case 108:
                return "newgames-recommend";
        }
    }
}
