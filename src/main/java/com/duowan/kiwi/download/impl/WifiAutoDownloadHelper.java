/*
 * Keeps a list of LocalGameInfo entries for reserved and wifi-auto-download games, with at most
 * one entry per game, and stores it as JSON under the Config key "WifiAutoDownloadList".
 * getWifiAutoDownloadList loads the list lazily and caches it. The add, remove and status methods
 * change entries in place, and most of them write the whole list back through
 * saveWifiAutoDownloadList and persistList. getReserveOnlineDownloadList fetches the user's
 * reservations from the server at a throttled rate, merges each one in through
 * addWifiAutoDownload, and hands the status-6 entries to the caller. Static helpers also send an
 * order-success report event and keep a separate JSON string set under "TriggerReportSet".
 */
package com.duowan.kiwi.download.impl;

import android.text.TextUtils;

import com.duowan.GameCenter.GameReserveSimpleInfo;
import com.duowan.GameCenter.GetMyGameReserveResp;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.download.wupfunction.WupFunction;
import com.duowan.kiwi.gamedownload.GameDownloadConstants;
import com.duowan.kiwi.gamedownload.GameDownloadUtils;
import com.duowan.kiwi.gamedownload.IWifiAutoDownloadHelper;
import com.duowan.kiwi.gamedownload.LocalGameInfo;
import com.google.gson.Gson;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.MapUtils;
import app.core.ListUtils;
import app.core.CollectionUtils;
import app.core.ServiceCenter2;

public class WifiAutoDownloadHelper implements IWifiAutoDownloadHelper {
    public static String TAG = "WifiAutoDownloadHelper";

    /**
     * Config key that stores the time of the last reservation fetch, as
     * System.currentTimeMillis().
     */
    public static String RESERVE_LIST_LAST_REQUEST_TIME_KEY = "reserve_list_last_request_time";
    /**
     * Null until the first getWifiAutoDownloadList call; after that it holds the cached list that
     * saveWifiAutoDownloadList replaces and persists.
     */
    public CopyOnWriteArrayList<LocalGameInfo> wifiAutoDownloadList = null;
    /**
     * 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms, which is three days. The L suffix makes the last
     * multiplication use long.
     */
    public static long REQUEST_INTERVAL_MS = 3 * 24 * 60 * 60 * 1000L;


    public static String getTag() {
        return TAG;
    }

    public static WifiAutoDownloadHelper getInstance() {
        return WifiAutoDownloadHelperHolder.getInstance();
    }

    public static class WifiAutoDownloadHelperHolder {
        public static final WifiAutoDownloadHelper instance = new WifiAutoDownloadHelper();

        public static WifiAutoDownloadHelper getInstance() {
            return instance;
        }
    }

    @Override
    public void clearWifiAutoDownloadList() {
        // Only writes the current list to Config; the cached entries stay in memory.
        KLog.info(TAG, " onDestory");
        persistList();
    }

    @Override
    public boolean canAutoDownload(AppDownloadInfo appDownloadInfo, int status) {
        KLog.info(TAG, "【GameDownload】 updateWifiAutoDownloadStatus status " + status + " appDownloadInfo " + appDownloadInfo);
        if (appDownloadInfo != null) {
            return canDownloadNow(appDownloadInfo.getUrl(), appDownloadInfo.getDownloadTag(), appDownloadInfo.getPackageName(), appDownloadInfo.getGameId(), appDownloadInfo.getBaseGameId(), status);
        }
        return false;
    }


    @Override
    public synchronized void addWifiAutoDownload(LocalGameInfo localGameInfo) {
        // Entries with downloadArea 0 are not stored. localGameInfo must not be null, because it
        // is read before any check.
        if (localGameInfo.downloadArea == 0)
            return;
        KLog.info(TAG, "【GameDownload】 addWifiAutoDownload localGameInfo " + localGameInfo);
        CopyOnWriteArrayList<LocalGameInfo> wifiAutoDownloadList = getWifiAutoDownloadList();
        // The baseGameId to personalUid mapping is recorded even when the entry is rejected
        // further down.
        GameDownloadUtils.putGameBaseIdUUid(localGameInfo.baseGameId, localGameInfo.personalUid);
        if (null == wifiAutoDownloadList) {
            return;
        }
        for (LocalGameInfo lg : wifiAutoDownloadList) {
            if (GameDownloadUtils.isSameGame(lg, localGameInfo)) {
                KLog.info(TAG, "isSameGame " + lg);
                // Identity and URL fields are refreshed only when
                // GameDownloadConstants.isPendingStatus(lg.status) is false. Status, type and area are always
                // overwritten, and fromId and traceId are filled only when empty.
                if (!GameDownloadConstants.isPendingStatus(lg.status)) {
                    lg.url = localGameInfo.url;
                    lg.packageName = localGameInfo.packageName;
                    lg.fileName = localGameInfo.fileName;
                    lg.gameIcon = localGameInfo.gameIcon;
                    lg.positionForReport = localGameInfo.positionForReport;

                    lg.gameName = localGameInfo.gameName;
                    lg.gameId = localGameInfo.gameId;
                    lg.baseGameId = localGameInfo.baseGameId;

                    lg.appId = localGameInfo.appId;
                    lg.personalUid = localGameInfo.personalUid;
                    lg.cardName = localGameInfo.cardName;
                    lg.gid = localGameInfo.gid;
                    lg.versionCode = localGameInfo.versionCode;
                    lg.mDownloadFileName = localGameInfo.mDownloadFileName;
                    lg.customTag = localGameInfo.customTag;
                    lg.adConfig = localGameInfo.adConfig;
                    lg.curFromid = localGameInfo.curFromid;
                    lg.extFromid = localGameInfo.extFromid;
                    lg.prePost = localGameInfo.prePost;
                    lg.preVid = localGameInfo.preVid;
                    lg.post = localGameInfo.post;
                    lg.vid = localGameInfo.vid;

                    lg.mFileMd5 = localGameInfo.mFileMd5;
                    if (TextUtils.isEmpty(lg.fromId)) {
                        lg.fromId = localGameInfo.fromId;
                    }
                }
                lg.status = localGameInfo.status; //强制更新
                lg.downloadType = localGameInfo.downloadType;
                lg.downloadArea = localGameInfo.downloadArea;
                if (TextUtils.isEmpty(lg.getTraceId())) {
                    lg.setTraceId(localGameInfo.getTraceId());
                }
                // Saving and returning here keeps a matching game from also being appended below.
                saveWifiAutoDownloadList(wifiAutoDownloadList);
                KLog.info(TAG, "【GameDownload】 adding game:" + localGameInfo.gameName + " while gameId already exists, updating.");
                return;
            }
        }

        // A game is appended only when no existing entry matches by GameDownloadUtils.isSameGame, so each
        // game has at most one entry.
        ListUtils.add(wifiAutoDownloadList, localGameInfo);
        saveWifiAutoDownloadList(wifiAutoDownloadList);
        KLog.info(TAG, "【GameDownload】 add game successful localGameInfo " + localGameInfo);
    }


    @Override
    public void removeWifiAutoDownload(LocalGameInfo localGameInfo) {
        KLog.info(TAG, "【GameDownload】 tryRemoveWifiAutoDownload LocalGameInfo " + localGameInfo);
        if (null == localGameInfo) {
            return;
        }
        CopyOnWriteArrayList<LocalGameInfo> wifiAutoDownloadList = getWifiAutoDownloadList();
        if (null == wifiAutoDownloadList) {
            return;
        }
        LocalGameInfo remove = null;
        // Only the first match is taken, so at most one entry is removed per call.
        for (LocalGameInfo lg : wifiAutoDownloadList) {
            if (GameDownloadUtils.isSameGame(lg, localGameInfo)) {
                KLog.info(TAG, "remove game:" + localGameInfo.gameName);
                remove = lg;
                break;
            }
        }
        realRemove(wifiAutoDownloadList, remove);
    }

    /**
     * Despite the name, this removes the first entry matching the given info by
     * GameDownloadUtils.isSameGame.
     */
    @Override
    public void addReserveDownload(AppDownloadInfo reserveAppInfo) {
        KLog.info(TAG, "【GameDownload】 tryRemoveWifiAutoDownload AppDownloadInfo " + reserveAppInfo);
        if (null == reserveAppInfo) {
            return;
        }
        CopyOnWriteArrayList<LocalGameInfo> wifiAutoDownloadList = getWifiAutoDownloadList();
        if (null == wifiAutoDownloadList) {
            return;
        }
        LocalGameInfo remove = null;
        for (LocalGameInfo lg : wifiAutoDownloadList) {
            if (GameDownloadUtils.isSameGame(lg, reserveAppInfo)) {
                KLog.info(TAG, "remove game:" + reserveAppInfo.getDownloadName());
                remove = lg;
                break;
            }
        }
        realRemove(wifiAutoDownloadList, remove);

    }

    /**
     * Does nothing when no match was found (remove is null), so nothing is written to Config in
     * that case.
     */
    private synchronized void realRemove(CopyOnWriteArrayList<LocalGameInfo> wifiAutoDownloadList, LocalGameInfo remove) {
        if (null != wifiAutoDownloadList && null != remove) {
            ListUtils.remove(wifiAutoDownloadList, remove);
            KLog.info(TAG, "【GameDownload】 wifiautodownload real remove game:" + remove.gameName + " successful.");
            saveWifiAutoDownloadList(wifiAutoDownloadList);
        }
    }

    @Override
    public synchronized void removeReserveDownload(AppDownloadInfo reserveAppInfo) {
        if (null == reserveAppInfo) {
            return;
        }
        CopyOnWriteArrayList<LocalGameInfo> wifiAutoDownloadList = getWifiAutoDownloadList();
        if (null == wifiAutoDownloadList) {
            return;
        }
        for (LocalGameInfo lg : wifiAutoDownloadList) {
            if (GameDownloadUtils.isSameGame(lg, reserveAppInfo)) {
                lg.progress = reserveAppInfo.getProgress();
                lg.downloadPerSize = reserveAppInfo.getDownloadPerSize();
                lg.finished = reserveAppInfo.getFinished();
                lg.total = reserveAppInfo.getTotal();
                KLog.info(TAG, "updateDownloadProgress " + lg);
                break;
            }
        }
    }


    @Override
    public void removeWifiAutoDownloadByPackage(String packageNameToBeRemoved) {
        KLog.info(TAG, "【GameDownload】 tryRemoveWifiAutoDownload fileName " + packageNameToBeRemoved);
        if (TextUtils.isEmpty(packageNameToBeRemoved)) {
            return;
        }
        CopyOnWriteArrayList<LocalGameInfo> wifiAutoDownloadList = getWifiAutoDownloadList();
        if (null == wifiAutoDownloadList) {
            return;
        }
        LocalGameInfo remove = null;
        for (LocalGameInfo lg : wifiAutoDownloadList) {
            // The argument is compared with lg.fileName, not with lg.packageName.
            if (packageNameToBeRemoved.equals(lg.fileName)) {
                KLog.info(TAG, "remove game:" + lg.fileName);
                remove = lg;
                break;
            }
        }
        realRemove(wifiAutoDownloadList, remove);

    }

    @Override
    public void getReserveOnlineDownloadList(DataCallback<List<LocalGameInfo>> callback) {
        if (!ServiceCenter2.getService(ILoginModule.class).isLogin()) {
            KLog.info(TAG, "getReserveOnlineDownloadList but not logined");

            // When the user is not logged in, the error is reported with code -1, no request is
            // sent, and the stored timestamp stays unchanged.
            callback.onErrorInner(-1, "not login", false);

            return;
        }
        long lastRequestTime = Config.getInstance(BaseApp.gContext).getLong(RESERVE_LIST_LAST_REQUEST_TIME_KEY, 0);
        KLog.info(TAG, "【GameDownload】  getOrUpdateWifiAutoDownloadList lastRequestTime " + lastRequestTime);
        boolean needUpdate = true;
        // A lastRequestTime of 0 (never fetched) or one older than three days always triggers a
        // fetch. For example, a fetch made one day ago gives 86,400,000 < 259,200,000, so a new
        // fetch happens only if some entry has status 1, 5 or 7.
        if (lastRequestTime > 0 && System.currentTimeMillis() - lastRequestTime < REQUEST_INTERVAL_MS) {
            // Within the interval, request again only while a reserved game is still pending
            boolean hasReverseGame = false;
            CopyOnWriteArrayList<LocalGameInfo> wifiAutoDownloadList1 = getWifiAutoDownloadList();
            if (null != wifiAutoDownloadList1 && !wifiAutoDownloadList1.isEmpty()) {
                for (LocalGameInfo information : wifiAutoDownloadList1) {
                    if (null != information) {
                        if (information.status == 1
                                ||information.status == 5
                               || information.status == 7) {
                            hasReverseGame = true;
                            break;
                        }
                    }
                }
            }
            needUpdate = hasReverseGame;
        }
        if (!needUpdate) {
            return;
        }

        KLog.info(TAG, " start getMyGameReserve ");

        // The timestamp is stored before the request is sent, so a failed request still counts
        // toward the three-day interval.
        Config.getInstance(BaseApp.gContext).setLong(RESERVE_LIST_LAST_REQUEST_TIME_KEY, System.currentTimeMillis());

        List<LocalGameInfo> reserveAutoDownloadList = new ArrayList<>();
        new WupFunction.GameDownloadUiWupFunction.getMyGameReserve() {
            @Override
            public void onResponse(GetMyGameReserveResp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                KLog.info(TAG, "【GameDownload】  GetMyGameReserveResp response " + response);
                if (response != null && response.games != null) {
                    if (!response.games.isEmpty()) {
                        for (GameReserveSimpleInfo game : response.games) {
                            // The report event is sent for each returned game before the game is
                            // converted.
                            reportOrderSuccess(game.gameId, (int) game.baseGameId, game.isReserveWifi, game.gameName, game.postStatus, game.area, game.fromId);
                            LocalGameInfo lgi = new LocalGameInfo();
                            lgi.baseGameId = (int) game.baseGameId;
                            lgi.appId = game.appId;
                            lgi.gameId = game.gameId;
                            lgi.gameIcon = game.gameIcon;
                            String gameName = game.gameName;
                            lgi.gameName = gameName;
                            lgi.joint = game.joint;
                            // downloadArea must be non-zero, otherwise addWifiAutoDownload would
                            // ignore this entry.
                            lgi.downloadArea = 1;
                            lgi.packageName = game.adrPackageName;
                            lgi.versionCode = game.adrVersionCode;
                            lgi.url = game.adrDownloadUrl;
                            lgi.gameBrief = game.gameBrief;
                            lgi.dlWndContent = game.dlWndContent;
                            lgi.downloadType = 2;
                            lgi.fromId = "other";
                            lgi.extFromid = game.fromId;
                            lgi.curFromid = game.curFromId;
                            lgi.mFileMd5 = game.adrFileMd5;
                            lgi.setTraceId(GameDownloadUtils.generateTraceId(gameName));
                            // Status mapping: isReserveWifi 1 with postStatus 1 gives 6;
                            // isReserveWifi 1 with any other postStatus gives 1; other
                            // isReserveWifi with postStatus 1 gives 7; otherwise 5.
                            if (game.isReserveWifi == 1) {
                                lgi.status = game.postStatus == 1 ? 6 : 1;
                            } else {
                                lgi.status = game.postStatus == 1 ? 7 : 5;
                            }


                            String tag = lgi.customTag;
                            // When customTag is empty, the download key built from gameId,
                            // baseGameId, packageName and url is used as the tag.
                            if (TextUtils.isEmpty(tag)) {
                                tag = GameDownloadUtils.getDownloadKey(lgi.gameId, lgi.baseGameId, lgi.packageName, lgi.url);
                            }
                            lgi.customTag = tag;

                            // If an entry for the same game already exists, that entry is updated
                            // instead, but lgi is still the object added to the result list.
                            addWifiAutoDownload(lgi);
                            if (lgi.status == 6) {
                                ListUtils.add(reserveAutoDownloadList, lgi);
                            }
                        }
                    }
                }
                // The callback also receives an empty list when the response or its games list is
                // null or empty.
                if (callback != null) {
                    callback.onResponseInner(reserveAutoDownloadList, null);

                }
            }

            @Override
            public void onError(DataException e, boolean fromCache) {

                KLog.info(TAG, "【GameDownload】  GetMyGameReserveResp onError " + e);
                // Request failures reach the callback with code -2.
                callback.onErrorInner(-2, "request exception", false);
                super.onError(e, fromCache);
            }
        }.execute();
    }


    /**
     * The list is loaded lazily from Config on first use. Every loaded entry is passed through
     * GameDownloadUtils.putGameBaseIdUUid once.
     */
    @Override
    public synchronized CopyOnWriteArrayList<LocalGameInfo> getWifiAutoDownloadList() {
        if (null == wifiAutoDownloadList) {
            wifiAutoDownloadList = getWifiAutoDowloadListFromConfig();
            if (null == wifiAutoDownloadList) {
                wifiAutoDownloadList = new CopyOnWriteArrayList<>();
            }
            for (LocalGameInfo LocalGameInfo : wifiAutoDownloadList) {
                GameDownloadUtils.putGameBaseIdUUid(LocalGameInfo.baseGameId, LocalGameInfo.personalUid);
            }

        }
        return wifiAutoDownloadList;
    }

    @Override
    public boolean isReservedGame(int game_id, int base_game_id) {
        CopyOnWriteArrayList<LocalGameInfo> wifiAutoDownloadList1 = getWifiAutoDownloadList();
        if (null != wifiAutoDownloadList1) {
            for (LocalGameInfo lgi : wifiAutoDownloadList1) {
                if (lgi.gameId == game_id || (lgi.baseGameId > 0 && lgi.baseGameId == base_game_id)) {
                    return lgi.status == 1 || lgi.status == 6;
                }
            }
        }
        return false;
    }

    @Override
    public synchronized boolean canDownloadNow(String downloadUrl, String downloadTag, String packageName, int gameId, int baseGameId, int status) {
        KLog.info(TAG, "【GameDownload】 updateWifiAutoDownloadStatus downloadUrl " + downloadUrl + " downloadTag " + downloadTag + " packageName " + packageName + " gameId " + gameId + " status " + status);
        CopyOnWriteArrayList<LocalGameInfo> wifiAutoDownloadList = getWifiAutoDownloadList();
        boolean return_value = false;
        if (wifiAutoDownloadList == null)
            return false;
        KLog.info(TAG, "updateWifiAutoDownloadStatus mWifiAutoDownloadList" + wifiAutoDownloadList);
            for (LocalGameInfo lg : wifiAutoDownloadList) {
                if (matchesGame(downloadUrl, downloadTag, packageName, gameId, baseGameId, lg)) {
                    return_value = true;
                    KLog.info(TAG, "updateWifiAutoDownloadStatus() 更新游戏: " + lg.gameName + " 状态 from " + lg.status + " to " + status);
                    lg.status = status;
                }
            }
        saveWifiAutoDownloadList(wifiAutoDownloadList);
        return return_value;

    }

    /**
     * Returns true as soon as any one given key equals the entry's field, checked in this order:
     * url, tag, package name, gameId, baseGameId. Empty strings and non-positive ids are skipped.
     * For example, an empty url with an equal packageName still matches.
     */
    public static boolean matchesGame(String downloadUrl, String downloadTag, String packageName, int gameId, int baseGameId, LocalGameInfo lg) {
        if (lg == null)
            return false;
        if (!TextUtils.isEmpty(downloadUrl) && downloadUrl.equals(lg.url)) {
            return true;
        }
        if (!TextUtils.isEmpty(downloadTag) && downloadTag.equals(lg.customTag)) {
            return true;
        }
        if (!TextUtils.isEmpty(packageName) && packageName.equals(lg.packageName)) {
            return true;
        }
        if (gameId > 0 && gameId == lg.gameId) {
            return true;
        }
        if (baseGameId > 0 && baseGameId == lg.baseGameId) {
            return true;
        }
        return false;
    }


    /**
     * This loads the list lazily if it has not been loaded yet. gameId takes precedence over
     * baseGameId when positive.
     */
    @Override
    public LocalGameInfo findWifiAutoDownloadInfo(int gameId, int baseGameId) {
        if (gameId > 0) {
            for (LocalGameInfo wifiInfo : getWifiAutoDownloadList()) {
                if (wifiInfo.gameId == gameId) {
                    return wifiInfo;
                }
            }

        } else if (baseGameId > 0) {
            for (LocalGameInfo wifiInfo : getWifiAutoDownloadList()) {
                if (wifiInfo.baseGameId == baseGameId) {
                    return wifiInfo;
                }
            }

        }
        return null;
    }

    /**
     * If the key is missing, the string is empty, or parsing throws, the failure is logged and an
     * empty list is returned.
     */
    public static CopyOnWriteArrayList<LocalGameInfo> getWifiAutoDowloadListFromConfig() {
        try {
            String jsonStr = Config.getInstance(BaseApp.gContext).getString("WifiAutoDownloadList", null);
            KLog.info(TAG, "getWifiAutoDowloadListFromConfig jsonStr " + jsonStr);
            if (!StringUtils.isNullOrEmpty(jsonStr)) {
                return new Gson().fromJson(jsonStr, new com.google.gson.reflect.TypeToken<CopyOnWriteArrayList<LocalGameInfo>>() {
                }.getType());
            }
        } catch (Exception e) {
            KLog.info(TAG, "getWifiAutoDowloadListFromConfig exception ");

        }
        return new CopyOnWriteArrayList<>();

    }

    /**
     * The whole list is serialized. If nothing has been cached yet, getWifiAutoDownloadList loads
     * it from Config first.
     */
    public final synchronized void persistList() {
        KLog.info(TAG, "saveWifiAutoDownloadListToConfig mWifiAutoDownloadList " + wifiAutoDownloadList);
        Config.getInstance(BaseApp.gContext).setString("WifiAutoDownloadList", new Gson().toJson(getWifiAutoDownloadList()));
    }


    //缓存起来
    @Override
    public synchronized void saveWifiAutoDownloadList(CopyOnWriteArrayList<LocalGameInfo> wifiAutoDownloadList) {
        // Replaces the cached reference with the argument. The callers in this class pass the list
        // they got from getWifiAutoDownloadList.
        this.wifiAutoDownloadList = wifiAutoDownloadList;
        persistList();
    }


    /**
     * Sends the "state/game_request_order_success" event with the current ref info. An empty
     * from_id is sent as "other".
     */
    public static void reportOrderSuccess(int game_id, int base_game_id, int is_wifi, String game_name, int postStatus, int area, String from_id) {
        RefInfo lastReportRefInfo = RefManager.getInstance().getCurrentReportRefInfo();
        HashMap map = new HashMap<>();
        MapUtils.put(map, "gamename", game_name);
        MapUtils.put(map, "gameid", String.valueOf(game_id));
        MapUtils.put(map, "basegameid", String.valueOf(base_game_id));
        MapUtils.put(map, "isreservewifi", String.valueOf(is_wifi));
        MapUtils.put(map, "status", String.valueOf(postStatus));
        MapUtils.put(map, "downloadarea", String.valueOf(area));
        MapUtils.put(map, "fromid", TextUtils.isEmpty(from_id) ? "other" : from_id);

        // Sends "wifi" when the network is available and its type is "wifi", "mobile" for any
        // other available network, and "other" when there is no network.
        MapUtils.put(map, "networktype", NetworkUtils.isNetworkAvailable() ? NetworkUtils.getNetWorkType().equals("wifi") ? "wifi" : "mobile" : "other");
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("state/game_request_order_success", lastReportRefInfo, map);
    }


    /**
     * Returns an empty set when the key is missing, empty, or cannot be parsed.
     */
    public static HashSet<String> getTriggerReportSetFromConfig() {
        try {
            String jsonStr = Config.getInstance(BaseApp.gContext).getString("TriggerReportSet", null);
            KLog.info(TAG, "getTriggerReportSetFromConfig jsonStr " + jsonStr);
            if (!StringUtils.isNullOrEmpty(jsonStr)) {
                return new Gson().fromJson(jsonStr, new com.google.gson.reflect.TypeToken<HashSet<String>>() {
                }.getType());
            }
        } catch (Exception e) {
            KLog.info(TAG, "getTriggerReportSetFromConfig exception ");

        }
        return new HashSet<>();
    }

    public static void saveTriggerReportSet(HashSet<String> triggerReportSet) {
        KLog.info(TAG, "saveTriggerReportSet is" + triggerReportSet);
        Config.getInstance(BaseApp.gContext).setString("TriggerReportSet", new Gson().toJson(triggerReportSet));
    }

    /**
     * Reads the whole set, removes the url if present, and always writes the set back, even when
     * the url was not in it.
     */
    public static void removeTriggerReport(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        HashSet<String> triggerReportSet = getTriggerReportSetFromConfig();
        if (CollectionUtils.contains(triggerReportSet, url, false)) {
            CollectionUtils.remove(triggerReportSet, url);
        }
        saveTriggerReportSet(triggerReportSet);
    }

}
