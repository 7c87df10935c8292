/*
 * Decides whether the game download entry shows a red-dot badge, from two stores kept in Config.
 * One store is a list of package names that finished downloading but are not installed; the other
 * is a JSON map from game id to a pair of an md5 string and a show flag. downloadComplete, install
 * and clear edit the in-memory package list and save a copy; queryGameRedDotDetail and the two
 * clear-by-id methods re-read the map, change flags and write it back. After a change,
 * updateNeedShowRedDot recomputes needShowRedDot() into a DependencyProperty that views bind to.
 * The package list loads lazily on first use; the map is re-read on every call.
 */
package com.duowan.kiwi.gamecenter.api;

import android.annotation.SuppressLint;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.duowan.GameCenter.MyGameDownloadGameId;
import com.duowan.GameCenter.MyGameRedDotDetail;
import com.duowan.GameCenter.MyGameRedDotResp;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.download.IGameDownloadHelper;
import com.duowan.kiwi.download.utils.GameDownloadObjectUtil;
import com.duowan.kiwi.gamedownload.LocalGameInfo;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.BindingHelper;
import app.core.MapUtils;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class GameDownloadRedDotHelper implements IGameDownloadRedDotHelper {

    public static final String TAG = "GameDownloadRedDotHelper";

    public static final String KEY_PACKAGE_LIST_DOWNLOAD_COMPLETE_NOT_INSTALL =
            "KEY_PACKAGE_LIST_DOWNLOAD_COMPLETE_NOT_INSTALL";

    public static final String KEY_GAME_RED_DOT_DETAIL = "KEY_PACKAGE_GAME_RED_DOT_DETAIL";

    /**
     * Eager singleton: building it runs the needShowRedDot initializer, so the package list and
     * the game map are read from Config when the class initializes.
     */
    public static IGameDownloadRedDotHelper instance = new GameDownloadRedDotHelper();

    /**
     * In-memory list of packages awaiting install; null until initPackageList loads it. Saves
     * write a copy of it, not the list itself.
     */
    public ArrayList<String> packageList;

    /**
     * Guards the one-time load in initPackageList; it is declared before needShowRedDot because
     * initializers run in textual order, and a later "= false" would undo the load flag set during
     * construction.
     */
    public boolean inited = false;

    /**
     * While true, downloadComplete ignores new packages; set only through
     * updateDownloadPageVisible.
     */
    public boolean isDownLoadManagerVisible = false;

    public DependencyProperty<Boolean> needShowRedDot = new DependencyProperty<>(needShowRedDot());

    /**
     * Returns a fresh map on each call, so callers can change it and save it back; an absent key
     * or a null parse gives an empty map rather than null.
     */
    private HashMap<Integer, Pair<String, Boolean>> getGameDotDetailFromConfig() {
        HashMap<Integer, Pair<String, Boolean>> gameDotMap = new HashMap<>();
        String list = Config.getInstance(BaseApp.gContext).getString(KEY_GAME_RED_DOT_DETAIL, null);
        KLog.info(TAG, "getGameDotDetailFromConfig, list: %s", list);
        if (list == null) {
            return gameDotMap;
        }

        Type type = new TypeToken<HashMap<Integer, Pair<String, Boolean>>>() {
        }.getType();
        HashMap<Integer, Pair<String, Boolean>> parseJson = JsonUtils.parseJson(list, type);
        return parseJson == null ? gameDotMap : parseJson;
    }

    public static IGameDownloadRedDotHelper getInstance() {
        return instance;
    }

    /**
     * Reloads from Config only when ListUtils reports the list empty, so a non-empty in-memory
     * list is not overwritten.
     */
    private void getPackageList() {
        if (ListUtils.empty(packageList)) {
            packageList = getPackageListFromConfig();
            KLog.info(TAG, "getPackageList, list: %s", JsonUtils.toJson(packageList));
        }
    }

    /**
     * A missing key, a null parse or any exception all yield an empty list, so callers get a list
     * object.
     */
    private ArrayList<String> getPackageListFromConfig() {
        ArrayList<String> list = new ArrayList<>();

        try {
            String json = Config.getInstance(BaseApp.gContext).getString(KEY_PACKAGE_LIST_DOWNLOAD_COMPLETE_NOT_INSTALL, null);
            if (json == null) {
                return list;
            }

            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            ArrayList<String> parseJson = JsonUtils.parseJson(json, type);
            return parseJson == null ? list : parseJson;
        } catch (Exception e) {
            return list;
        }
    }

    private void initPackageList() {
        if (inited) {
            return;
        }

        inited = true;
        getPackageList();
    }

    /**
     * True when no map is stored yet or any entry has its flag false; false only when every
     * non-null entry is flagged true. Example: {1:(a,true), 2:(b,false)} gives true; {1:(a,true)}
     * gives false.
     */
    private boolean isNeedQuery() {
        HashMap<Integer, Pair<String, Boolean>> gameDotDetailFromConfig = getGameDotDetailFromConfig();
        //is init
        if (MapUtils.size(gameDotDetailFromConfig) == 0) {
            return true;
        }
        for (Map.Entry<Integer, Pair<String, Boolean>> entry : MapUtils.entrySet(gameDotDetailFromConfig)) {
            if ((entry.getValue() != null) && !entry.getValue().second) {
                return true;
            }
        }
        return false;
    }

    /**
     * Inverse test: an empty map gives false, and any entry flagged true gives true.
     */
    private boolean isNeedShowGameInfoRedDot() {
        HashMap<Integer, Pair<String, Boolean>> gameDotDetailFromConfig = getGameDotDetailFromConfig();
        //is init
        if (MapUtils.size(gameDotDetailFromConfig) == 0) {
            return false;
        }
        for (Map.Entry<Integer, Pair<String, Boolean>> entry : MapUtils.entrySet(gameDotDetailFromConfig)) {
            if ((entry.getValue() != null) && entry.getValue().second) {
                return true;
            }
        }
        return false;
    }

    private void saveGameDotDetailToConfig(HashMap<Integer, Pair<String, Boolean>> list) {
        String data = JsonUtils.toJson(list);
        KLog.info(TAG, "saveGameDotDetailToConfig, list: %s", data);

        try {
            Config.getInstance(BaseApp.gContext).setString(KEY_GAME_RED_DOT_DETAIL, data);
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    /**
     * Serialized on a background thread from a copy of the list taken when the save is requested.
     */
    private void savePackageListToConfig(final ArrayList<String> list) {
        final ArrayList<String> snapshot = list == null ? null : new ArrayList<>(list);
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                KLog.info(TAG, "savePackageListToConfig, list: %s", JsonUtils.toJson(snapshot));

                try {
                    Config.getInstance(BaseApp.gContext).setString(KEY_PACKAGE_LIST_DOWNLOAD_COMPLETE_NOT_INSTALL, JsonUtils.toJson(snapshot));
                } catch (Exception e) {
                    KLog.error(TAG, e);
                }
            }
        });
    }

    /**
     * Pushes the recomputed value into the bound property so bound views refresh.
     */
    private void updateNeedShowRedDot() {
        needShowRedDot.set(needShowRedDot());
        KLog.info(TAG, "updateNeedShowRedDot, %s", needShowRedDot.get());
    }

    @Override
    public <V> void bindNeedShowRedDot(V view, ViewBinder<V, Boolean> binder) {
        BindingHelper.bindingView(view, needShowRedDot, binder);
    }

    @Override
    public void clear() {
        KLog.info(TAG, "clear");
        initPackageList();
        ListUtils.clear(packageList);
        updateNeedShowRedDot();
        savePackageListToConfig(packageList);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void clearGameDotByGameId(ArrayList<Integer> gameIds) {
        HashMap<Integer, Pair<String, Boolean>> gameDotMap = getGameDotDetailFromConfig();
        boolean isNeedToSave = false;
        for (int gameId : gameIds) {
            Pair<String, Boolean> gameDotDetail = MapUtils.get(gameDotMap, gameId, null);
            if (gameDotDetail == null) {
                continue;
            }
            if (gameDotDetail.second) {
                MapUtils.put(gameDotMap, gameId, new Pair<>(gameDotDetail.first, false));
                isNeedToSave = true;
            }
        }
        if (isNeedToSave) {
            saveGameDotDetailToConfig(gameDotMap);
            updateNeedShowRedDot();
        }
    }

    @Override
    public void clearGameDotByRemindGameId(ArrayList<Integer> gameIds) {
        KLog.info(TAG, "[clearGameDotByRemindGameId], gameIds: %s", gameIds);
        HashMap<Integer, Pair<String, Boolean>> gameDotMap = getGameDotDetailFromConfig();
        if (MapUtils.size(gameDotMap) == 0) { //本地没有红点信息，无需处理
            return;
        }

        boolean isNeedToSave = false;
        for (Map.Entry<Integer, Pair<String, Boolean>> entry : MapUtils.entrySet(gameDotMap)) {
            boolean isExist = false;
            for (int gameId : gameIds) { //不在gameIds中的游戏，清除其红点
                if (entry.getKey() == gameId) {
                    isExist = true;
                    break;
                }
            }
            if ((entry.getKey() != null) && (entry.getValue() != null) && !isExist) {
                MapUtils.put(gameDotMap, entry.getKey(), new Pair<>(entry.getValue().first, false));
                isNeedToSave = true;
            }
        }
        if (isNeedToSave) {
            saveGameDotDetailToConfig(gameDotMap);
            updateNeedShowRedDot();
        }
    }

    @Override
    public void downloadComplete(String packageName) {
        KLog.info(TAG, "downloadComplete, packageName: %s, packageList: %s", packageName, packageList);
        if (isDownLoadManagerVisible) {
            KLog.info(TAG, "downloadComplete failed, cause: isDownLoadManagerVisible is true");
            return;
        }

        initPackageList();
        // A package already in the list is not added again.
        if (packageList == null || !packageList.contains(packageName)) {
            ListUtils.add(packageList, packageName);
        }
        updateNeedShowRedDot();
        savePackageListToConfig(packageList);
    }

    @Override
    public void install(String packageName) {
        KLog.info(TAG, "install, packageName: %s, packageList:%s", packageName, packageList);
        initPackageList();
        // Removes one occurrence; downloadComplete adds each package at most once.
        ListUtils.remove(packageList, packageName);
        updateNeedShowRedDot();
        savePackageListToConfig(packageList);
    }

    @Override
    public boolean needShowRedDot() {
        initPackageList();
        int listSize = 0;
        if (packageList != null) {
            listSize = packageList.size();
        }
        return listSize > 0 || isNeedShowGameInfoRedDot();
    }

    @Override
    public void queryGameRedDotDetail() {
        List<LocalGameInfo> list = (List<LocalGameInfo>) ServiceCenter2.getService(IGameDownloadHelper.class).getWifiAutoDownloadHelper().getWifiAutoDownloadList();
        if (FP.empty(list)) {
            return;
        }

        // Skips the request when every stored game is already flagged true, since the response
        // could only set flags to true.
        if (!isNeedQuery()) {
            return;
        }

        ArrayList<MyGameDownloadGameId> gameIdList = new ArrayList<>();
        for (LocalGameInfo info : list) {
            if (info == null) {
                continue;
            }
            MyGameDownloadGameId myGameDownloadGameId =
                    GameDownloadObjectUtil.getMyGameDownloadGameId(info.gameId, info.baseGameId, info.appId);
            ListUtils.add(gameIdList, myGameDownloadGameId);
        }

        ServiceCenter2.getService(IGameCenterModule.class).queryGameRedDotDetail(gameIdList, new DataCallback<MyGameRedDotResp>() {
            @Override
            public void onResponse(MyGameRedDotResp rsp, Object cookie) {
                KLog.info(TAG, "[queryGameRedDotDetail]:rsp is: %s", rsp);
                boolean isNeedToSave = false;
                if ((rsp != null) && !FP.empty(rsp.details)) {
                    Map<Long, MyGameRedDotDetail> details = rsp.details;
                    HashMap<Integer, Pair<String, Boolean>> gameDotDetailFromConfig = getGameDotDetailFromConfig();
                    for (Map.Entry<Long, MyGameRedDotDetail> entry : MapUtils.entrySet(details)) {
                        // Response keys are Long and are narrowed with intValue, so a value
                        // outside int range wraps; a null key maps to id 0.
                        int gameId = entry.getKey() == null ? 0 : entry.getKey().intValue();
                        MyGameRedDotDetail detail = entry.getValue();
                        if (detail == null) {
                            continue;
                        }
                        Pair<String, Boolean> gameDotDetail = MapUtils.getOrNull(gameDotDetailFromConfig, gameId);
                        // A matching md5 leaves the entry untouched, so a flag the user cleared
                        // stays false. Example: stored 7:("a",false) with response "a" stays
                        // false; with response "b" it becomes ("b",true).
                        if (gameDotDetail != null && gameDotDetail.first.equals(detail.gameInfoMd5)) { //已经存在
                            continue;
                        }
                        MapUtils.put(gameDotDetailFromConfig, gameId, new Pair<>(detail.gameInfoMd5, true));
                        isNeedToSave = true;
                    }
                    if (isNeedToSave) {
                        saveGameDotDetailToConfig(gameDotDetailFromConfig);
                    }
                    // The badge is refreshed whenever the response has details, even if nothing
                    // was saved.
                    updateNeedShowRedDot();
                }
            }

            @Override
            public void onError(@NonNull CallbackError error) {

            }
        });
    }

    @Override
    public <V> void unbindNeedShowRedDot(V view) {
        BindingHelper.unbinding(view, needShowRedDot);
    }

    @Override
    public void updateDownloadPageVisible(boolean isVisible) {
        KLog.info(TAG, "updateDownloadPageVisible, isVisible: %s", isVisible);
        isDownLoadManagerVisible = isVisible;
        if (isVisible) {
            clear();
        }
    }
}
