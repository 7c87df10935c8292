/*
 * Exposes game-download operations to React Native JavaScript as a native bridge module and pushes
 * download progress back to it as events. Each bridge method reads its arguments from a
 * ReadableMap through ReactHelper, filling in defaults for missing keys, and hands the work to
 * download, ad and live-info services obtained from ServiceCenter2. Progress flows the other way:
 * addListener registers the single mOnDownloadListener with the DownloadManagerDelegate singleton,
 * and each update it receives is converted to a WritableMap and emitted to JavaScript under
 * EVENT_NAME_DOWNLOAD. The listener stays registered until JavaScript calls removeListener or the
 * React instance is destroyed.
 */
package com.duowan.kiwi.download.hybrid.react;

import android.content.Context;
import android.text.TextUtils;

import com.duowan.GameCenter.GameInfo;
import com.duowan.GameCenter.GameLivePromote;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.hal.IHal;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.ILaunchAppModule;
import com.duowan.kiwi.ad.api.IHyAdModule;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.download.IGameDownloadHelper;
import com.duowan.kiwi.gamedownload.GameDownloadEvent;
import com.duowan.kiwi.gamedownload.GameDownloadUtils;
import com.duowan.kiwi.gamedownload.monitor.GameMonitorInfo;
import com.duowan.kiwi.livead.api.adcommercial.api.IAdCommercialModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.ReactLog;
import app.core.ReactConvertHelper2;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.DownloadUtils;
import app.core.GameDownloadExtraInfo;
import app.core.ServiceCenter2;
import app.core.ListUtils;
import app.core.MapUtils;

public class HYRNDownloadCenter extends ReactContextBaseJavaModule {
    /**
     * Returned by getName, so this is the name JavaScript uses to look up the module; renaming it
     * breaks every JavaScript caller.
     */
    public static final String REACT_CLASS = "HYRNDownloadCenter";
    public static final String TAG = "HYRNDownloadCenter";
    /**
     * Event name JavaScript must subscribe to on the device event emitter to receive the maps
     * emitted by mOnDownloadListener.
     */
    public static final String EVENT_NAME_DOWNLOAD = "onDownload";

    public HYRNDownloadCenter(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * 获取当前的Context
     */
    private Context getCurrentContext() {
        // Prefers the foreground activity and falls back to the application context. A null result
        // is only logged here, so each caller checks for null itself.
        Context context = getCurrentActivity();
        if (context == null) {
            context = getReactApplicationContext();
        }
        if (context == null) {
            ReactLog.error(TAG, "getCurrentContext is null,act=%s", getCurrentActivity());
        }
        return context;
    }

    /**
     * 依次读取 fromId、fromID、fromid, 都为空时返回默认值
     */
    private String getFromId(ReadableMap params) {
        // Keys are tried in order and the first non-empty value wins. For example, {fromID: "abc"}
        // skips the empty "fromId" and returns "abc". If all three keys are missing or empty, the
        // result is "from_HYRN".
        String fromIdWithKey = ReactHelper.safelyParseString(params, "fromId", "");
        if (!TextUtils.isEmpty(fromIdWithKey)) {
            return fromIdWithKey;
        }

        fromIdWithKey = ReactHelper.safelyParseString(params, "fromID", "");
        if (!TextUtils.isEmpty(fromIdWithKey)) {
            return fromIdWithKey;
        }

        fromIdWithKey = ReactHelper.safelyParseString(params, "fromid", "");
        if (!TextUtils.isEmpty(fromIdWithKey)) {
            return fromIdWithKey;
        }

        return "from_HYRN";
    }

    /**
     * 下载观察者
     */
    public DownloadManagerDelegate.OnDownloadListener mOnDownloadListener = new DownloadManagerDelegate.OnDownloadListener() {
        @Override
        public void onDownloadUpdate(AppDownloadInfo appDownloadInfo) {
            // Each AppDownloadInfo update reported by DownloadManagerDelegate is converted and
            // sent under "onDownload", so JavaScript receives one event per update.
            WritableMap writableMap = ReactConvertHelper2.toWritableMap(appDownloadInfo);
            getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(EVENT_NAME_DOWNLOAD, writableMap);
        }
    };

    @ReactMethod
    public void addListener() {
        // JavaScript must call this before it gets any "onDownload" events.
        DownloadManagerDelegate.getInstance().addListener(mOnDownloadListener);
    }

    @ReactMethod
    public void removeListener() {
        DownloadManagerDelegate.getInstance().removeListener(mOnDownloadListener);
    }

    @Override
    public void onCatalystInstanceDestroy() {
        // Unregistering before the superclass teardown stops the delegate from emitting through a
        // React context that is being destroyed.
        DownloadManagerDelegate.getInstance().removeListener(mOnDownloadListener);
        super.onCatalystInstanceDestroy();
    }

    /**
     * 游戏下载接口监控上报
     */
    @ReactMethod
    public void gameDownloadInterfaceMonitor(ReadableMap params) {
        KLog.info(TAG, "gameDownloadInterfaceMonitor params " + params);

        // Defaults apply when a key is missing: is_req becomes true, req_status becomes -1 and
        // interface_name becomes null.
        boolean isReq = ReactHelper.safelyParseBoolean(params, "is_req", true);
        int reqStatus = ReactHelper.safelyParseInt(params, "req_status", -1);
        String interfaceName = ReactHelper.safelyParseString(params, "interface_name", null);
        // JavaScript numbers arrive as doubles, and the cast truncates them; for example, 12.7
        // becomes 12. The same applies to pid below.
        long elapsedTime = (long) ReactHelper.safelyParseDouble(params, "elapsed_time", 0);
        String traceid = ReactHelper.safelyParseString(params, "traceid", "");
        long pid = (long) ReactHelper.safelyParseDouble(params, "pid", 0);
        String channel = ReactHelper.safelyParseString(params, "channel", "");
        String curFromid = ReactHelper.safelyParseString(params, "cur_fromid", "");
        String extFromid = ReactHelper.safelyParseString(params, "ext_fromid", "");
        int gameId = ReactHelper.safelyParseInt(params, "gameid", 0);
        String gameUrl = ReactHelper.safelyParseString(params, "download_url", "");
        String apkSize = ReactHelper.safelyParseString(params, "apk_size", "");
        String fileMd5 = ReactHelper.safelyParseString(params, "file_md5", "");

        // interfaceMonitor takes a list of games, so the single reported game is wrapped in a
        // one-element list.
        List<GameInfo> gameInfos = new ArrayList<>();
        GameInfo gameInfo = new GameInfo();
        gameInfo.gameId = gameId;
        gameInfo.gameUrl = gameUrl;
        gameInfo.apkSize = apkSize;
        gameInfo.FileMd5 = fileMd5;

        ListUtils.add(gameInfos, gameInfo);

        ServiceCenter2.getService(IGameDownloadHelper.class).getGameDownloadMonitor().interfaceMonitor(reqStatus, interfaceName, elapsedTime, traceid, pid, channel,
                curFromid, extFromid, gameInfos, isReq);
    }

    /**
     * 根据游戏参数获取下载信息
     */
    @ReactMethod
    public void getDownloadInfo(ReadableMap params, Promise promise) {
        // With no context the method returns at once, before any parsing or service call.
        if (getCurrentContext() == null)
            return;
        String name = ReactHelper.safelyParseString(params, "package", null);
        String appName = ReactHelper.safelyParseString(params, "name", null);
        String fileMd5 = ReactHelper.safelyParseString(params, "fileMd5", "");
        String url = ReactHelper.safelyParseString(params, "url", null);
        int gameId = ReactHelper.safelyParseInt(params, "gameId", 0);
        int gameBaseId = ReactHelper.safelyParseInt(params, "gameBaseId", 0);
        // versionCode is parsed as an int and then widened to long for the helper call.
        long vercode = ReactHelper.safelyParseInt(params, "versionCode", 0);
        int joint = ReactHelper.safelyParseInt(params, "joint", 0);
        // Both from ids default to "gamecenter" when JavaScript omits them.
        String curFromid = ReactHelper.safelyParseString(params, "cur_fromid", "gamecenter");
        String extFromid = ReactHelper.safelyParseString(params, "ext_fromid", "gamecenter");
        AppDownloadInfo appDownloadInfo = ServiceCenter2.getService(IGameDownloadHelper.class).getCrossPlatformDownloadHelper().getAppDownloadInfo(gameId, gameBaseId, 1
                , appName, name, url, fileMd5, joint, vercode, 1, extFromid, curFromid);

        // Whatever AppDownloadInfo the helper returns is converted and resolved as the promise
        // value.
        promise.resolve(ReactConvertHelper2.toWritableMap(appDownloadInfo));
    }

    /**
     * 返回游戏中心的GameMonitorInfo打点信息
     */
    @ReactMethod
    public void getGameMonitorInfo(Promise promise) {
        KLog.info(TAG, "getGameMonitorInfo");
        // Combines the download monitor id, the fixed platform string "Android", the device guid
        // from IHal, the app version name and the device brand.
        GameMonitorInfo gameMonitorInfo = new GameMonitorInfo(GameDownloadUtils.getMonitorId(), "Android", ServiceCenter2.getService(IHal.class).getGuid(), ArkValue.versionName(), SystemInfoUtils.getBrand());
        promise.resolve(ReactConvertHelper2.toWritableMap(gameMonitorInfo));
    }

    @ReactMethod
    public void install(ReadableMap params) {
        if (getCurrentContext() == null)
            return;
        int gameId = ReactHelper.safelyParseInt(params, "gameId", 0);
        int gameBaseId = ReactHelper.safelyParseInt(params, "gameBaseId", 0);
        String name = ReactHelper.safelyParseString(params, "name", null);
        String appPackage = ReactHelper.safelyParseString(params, "package", null);
        int joint = ReactHelper.safelyParseInt(params, "joint", 0);
        long versionCode = ReactHelper.safelyParseInt(params, "versionCode", 0);
        String url = ReactHelper.safelyParseString(params, "url", "");
        String curFromid = ReactHelper.safelyParseString(params, "cur_fromid", "gamecenter");
        String extFromid = ReactHelper.safelyParseString(params, "ext_fromid", "gamecenter");

        // Unlike getDownloadInfo, this passes an empty string in the md5 position, and url
        // defaults to "" rather than null.
        ServiceCenter2.getService(IGameDownloadHelper.class).getCrossPlatformDownloadHelper().installApp(gameId,
                gameBaseId, 1, name, appPackage, url, "", versionCode, 1, extFromid, curFromid);
    }

    @ReactMethod
    public void start(ReadableMap params) {
        String appPackage = ReactHelper.safelyParseString(params, "package", "");
        String name = ReactHelper.safelyParseString(params, "name", null);
        String url = ReactHelper.safelyParseString(params, "url", null);
        String extra = ReactHelper.safelyParseString(params, "extra", null);
        String fileMd5 = ReactHelper.safelyParseString(params, "fileMd5", "");
        int joint = ReactHelper.safelyParseInt(params, "joint", 0);
        int gameId = ReactHelper.safelyParseInt(params, "gameId", 0);
        int gameBaseId = ReactHelper.safelyParseInt(params, "gameBaseId", 0);
        int downloadStatus = ReactHelper.safelyParseInt(params, "downloadStatus", -1);
        String gameIcon = ReactHelper.safelyParseString(params, "gameIcon", "");
        long versionCode = (long) ReactHelper.safelyParseInt(params, "versionCode", 0);
        String webId = ReactHelper.safelyParseString(params, "webId", "");
        String actId = ReactHelper.safelyParseString(params, "actid", "other");
        // When "anchoruid" is absent, the current presenter uid is used as a string; for example,
        // presenter 12345 gives "12345".
        String subChannelId = ReactHelper.safelyParseString(params, "anchoruid", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() + "");
        String adConfig = ServiceCenter2.getService(IHyAdModule.class).getAdConfigByWebId(webId);
        String fromId = getFromId(params);
        String curFromid = ReactHelper.safelyParseString(params, "cur_fromid", "gamecenter");
        String extFromid = ReactHelper.safelyParseString(params, "ext_fromid", "gamecenter");

        // For example, gameId 7 with subChannelId "12345" gives the key "7&12345", which is used
        // to look up a live promotion for this game and anchor.
        String gameKey = gameId + "&" + subChannelId;

        GameLivePromote promote = ServiceCenter2.getService(IAdCommercialModule.class).getGameLivePromote(gameKey);

        String gameCenterExtra = "";
        // If serialization fails, gameCenterExtra stays "" and the download still proceeds.
        try {
            GameDownloadExtraInfo gameDownloadExtraInfo = new GameDownloadExtraInfo(actId, subChannelId);
            gameDownloadExtraInfo.recommendTraceId = ServiceCenter2.getService(ILiveInfoModule.class).getTraceIdForChannel();
            // With no promotion found, autoInfo and gameType keep the values the
            // GameDownloadExtraInfo constructor gave them.
            if (promote != null) {
                gameDownloadExtraInfo.autoInfo = promote.authInfo;
                gameDownloadExtraInfo.gameType = promote.gameType;
            }
            gameCenterExtra = JsonUtils.toJson(gameDownloadExtraInfo);
        } catch (Exception e) {
            KLog.error(TAG, "gameCenterExtra toJson failed");
        }

        // These entries travel with the created AppDownloadInfo, keyed by the lowercase names
        // shown here.
        Map<String, Object> extraMap = new HashMap<>();
        MapUtils.put(extraMap, "joint", joint);
        MapUtils.put(extraMap, "extra", extra);
        MapUtils.put(extraMap, "gamedownloadextra", gameCenterExtra);
        MapUtils.put(extraMap, "webid", webId);
        MapUtils.put(extraMap, "adconfig", adConfig);
        MapUtils.put(extraMap, "fromid", fromId);
        AppDownloadInfo appDownloadInfo = GameDownloadUtils.createAppDownloadInfo(gameId, gameBaseId, appPackage, versionCode, url, fileMd5,
                name, gameIcon, 1, 3, 1,
                extFromid, curFromid, downloadStatus, extraMap);

        int gameDownloadEvent;
        // Maps the incoming status to an event code. Status 3 or 21 gives 3, status 20 gives 10,
        // and any other status, including the default -1, gives 1.
        if (downloadStatus != 3 && downloadStatus != 21) {
            gameDownloadEvent = downloadStatus == 20 ? 10 : 1;
        } else {
            gameDownloadEvent = 3;
        }

        // The event is posted before the download is handed to the launch module, so listeners see
        // it ahead of the actual download and install.
        ArkUtils.send(new GameDownloadEvent(appDownloadInfo, gameDownloadEvent));
        KLog.info(TAG, "【Download_GameCenterRn】startDownload appDownloadInfo " + appDownloadInfo);
        ServiceCenter2.getService(ILaunchAppModule.class).appDownloadAndInstall(getCurrentActivity(), appDownloadInfo, null);
    }

    /**
     * 暂停
     */
    @ReactMethod
    public void pause(ReadableMap params) {
        // Only gameId, gameBaseId, package and tag reach pauseDownload, with 0L passed in the
        // version position.
        boolean pauseAll = ReactHelper.safelyParseBoolean(params, "pauseAll", false);
        String tag = ReactHelper.safelyParseString(params, "tag", null);
        String name = ReactHelper.safelyParseString(params, "name", null);
        String appPackage = ReactHelper.safelyParseString(params, "package", "");

        int gameId = ReactHelper.safelyParseInt(params, "gameId", 0);
        int gameBaseId = ReactHelper.safelyParseInt(params, "gameBaseId", 0);
        String gameIcon = ReactHelper.safelyParseString(params, "gameIcon", "");

        ServiceCenter2.getService(IGameDownloadHelper.class).getCrossPlatformDownloadHelper()
                .pauseDownload(gameId, gameBaseId, appPackage, 0L, tag);
    }

    /**
     * @param params cancelAll 是否全部取消
     *               tag,     下载任务标识
     */
    @ReactMethod
    public void cancel(ReadableMap params) {
        boolean cancelAll = ReactHelper.safelyParseBoolean(params, "cancelAll", false);
        String tagRN = ReactHelper.safelyParseString(params, "tag", null);
        String appPackage = ReactHelper.safelyParseString(params, "package", "");
        int gameId = ReactHelper.safelyParseInt(params, "gameId", 0);

        // Nothing happens unless cancelAll is set or a non-empty tag is given, and a context is
        // available.
        if ((cancelAll || !TextUtils.isEmpty(tagRN)) && getCurrentContext() != null) {

            String tag = tagRN;

            // When both a package and a positive gameId are supplied, the tag is rebuilt from
            // them. For example, gameId 0 keeps the caller's tag. The raw tagRN is still passed
            // alongside the rebuilt tag.
            if (!TextUtils.isEmpty(appPackage) && gameId > 0) {
                tag = DownloadUtils.buildDownloadTag(gameId, appPackage);
            }

            DownloadManagerDelegate.getInstance().cancelDownload(getCurrentContext(), cancelAll, tagRN, tag);
        }
    }

    @ReactMethod
    public void startApp(ReadableMap params) {
        String appPackage = ReactHelper.safelyParseString(params, "package", null);
        // An empty or missing package, or a missing context, turns this into a no-op.
        if (!TextUtils.isEmpty(appPackage) && getCurrentContext() != null) {
            RouterHelper.startActivityWihPackageName(getCurrentContext(), appPackage);
        }
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }


}
