/*
 * Exposes game download, install, reserve and launch actions to mini-app JavaScript as a React
 * Native module registered under "HYExtDC". Each bridged method first checks permission through
 * tryCall with its own "hyExt.dc.*" name, then reads fields from the JS map, falling back to
 * defaults for missing keys, and forwards them to download services. Download progress goes back
 * to JavaScript through one shared listener held by the DownloadManagerDelegate singleton.
 * JavaScript must call addEventListener before any "onDownload" events arrive, and the listener is
 * removed again by removeEventListener or when the bridge instance is destroyed.
 */
package com.duowan.kiwi.download.hybrid.react;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.ILaunchAppModule;
import com.duowan.kiwi.ad.api.IHyAdModule;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.download.IGameDownloadHelper;
import com.duowan.kiwi.gamedownload.GameDownloadEvent;
import com.duowan.kiwi.gamedownload.GameDownloadUtils;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.ReactLog;
import app.core.ReactConvertHelper2;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;

import java.util.HashMap;

import app.core.DownloadUtils;
import app.core.MapUtils;
import app.core.ServiceCenter2;

public class HYExtDownloadCenter extends BaseMiniAppJavaModule {
    public static final String TAG = "HYExtDownloadCenter";
    /**
     * Event name under which every download update is emitted to JavaScript through
     * RCTDeviceEventEmitter.
     */
    public static final String EVENT_NAME_DOWNLOAD = "onDownload";
    /**
     * Module name JavaScript uses to reach these methods; getName returns it.
     */
    public static final String REACT_CLASS = "HYExtDC";

    public HYExtDownloadCenter(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    /**
     * Prefers the current Activity and falls back to the application context when no Activity is
     * attached. If both are null it logs an error and returns null, so callers that need a context
     * check for null themselves.
     */
    private Context getCurrentContext() {
        ContextWrapper act = getCurrentActivity();
        if (act == null) {
            act = getReactApplicationContext();
        }

        if (act == null) {
            ReactLog.error(TAG, "getCurrentContext is null,act=%s", getCurrentActivity());
        }
        return act;
    }

    /**
     * Accepts three spellings of the key, checked in the order "fromId", "fromID", "fromid", and
     * returns the first non-empty value. For example {fromID:"abc", fromid:"x"} yields "abc". If
     * none is set it returns "from_HYEXT".
     */
    private String getFromId(ReadableMap item) {
        String fromID = ReactHelper.safelyParseString(item, "fromId", "");
        if (!TextUtils.isEmpty(fromID)) {
            return fromID;
        }
        fromID = ReactHelper.safelyParseString(item, "fromID", "");
        if (!TextUtils.isEmpty(fromID)) {
            return fromID;
        }
        fromID = ReactHelper.safelyParseString(item, "fromid", "");
        if (!TextUtils.isEmpty(fromID)) {
            return fromID;
        }
        return "from_HYEXT";
    }

    /**
     * A single listener instance per module, so the add and remove calls below always refer to the
     * same object. Each AppDownloadInfo update is converted to a WritableMap and emitted as
     * "onDownload".
     */
    public DownloadManagerDelegate.OnDownloadListener mOnDownloadListener = new DownloadManagerDelegate.OnDownloadListener() {
        @Override
        public void onDownloadUpdate(AppDownloadInfo data) {
            WritableMap map = ReactConvertHelper2.toWritableMap(data);
            getReactApplicationContext()
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(EVENT_NAME_DOWNLOAD, map);
        }
    };

    /**
     * @param event onDownload
     */
    @ReactMethod
    public void addEventListener(String event, Promise promise) {
        // The event argument is not inspected; any name registers the shared listener, and the
        // promise always resolves true.
        DownloadManagerDelegate.getInstance().addListener(mOnDownloadListener);
        promise.resolve(true);
    }

    /**
     * @param event onDownload
     */
    @ReactMethod
    public void removeEventListener(String event, Promise promise) {
        // Unregisters the same listener object that addEventListener registered, again ignoring
        // the event name.
        DownloadManagerDelegate.getInstance().removeListener(mOnDownloadListener);
        promise.resolve(true);
    }

    @Override
    public void onCatalystInstanceDestroy() {
        // Unregisters before the parent teardown so the delegate stops calling a listener that
        // emits through a destroyed context.
        DownloadManagerDelegate.getInstance().removeListener(mOnDownloadListener);
        super.onCatalystInstanceDestroy();
    }

    /**
     * 获取Android设备下载信息
     *
     * @param appInfo 游戏数据
     */
    @ReactMethod
    public void getDownloadInfo(ReadableMap appInfo, Promise promise) {
        //检测权限
        if (!tryCall("hyExt.dc.getDownloadInfo", promise)) {
            // When tryCall returns false the method returns without resolving the promise here.
            return;
        }
        KLog.info(TAG, "[getDownloadInfo]on mini app get params " + appInfo);
        String pkgName = ReactHelper.safelyParseString(appInfo, "package", null);
        String gameName = ReactHelper.safelyParseString(appInfo, "name", null);
        String downloadUrl = ReactHelper.safelyParseString(appInfo, "url", null);
        String fileMd5 = ReactHelper.safelyParseString(appInfo, "fileMd5", "");
        int downloadType = ReactHelper.safelyParseInt(appInfo, "joint", 0);
        int gameId = ReactHelper.safelyParseInt(appInfo, "gameId", 0);
        // versionCode is parsed as an int and widened to long, so JS values beyond the int range
        // do not survive as given.
        long gameVersionCode = ReactHelper.safelyParseInt(appInfo, "versionCode", 0);
        int gameType = ReactHelper.safelyParseInt(appInfo, "downLoadAppId", 0);
        int gameBaseId = ReactHelper.safelyParseInt(appInfo, "gameBaseId", 0);
        // Unlike startDownload, the from-id here is fixed to "mini_game" and serves only as the
        // default for both cur_fromid and ext_fromid.
        String fromid = "mini_game";
        String curFromid = ReactHelper.safelyParseString(appInfo, "cur_fromid", fromid);
        String extFromid = ReactHelper.safelyParseString(appInfo, "ext_fromid", fromid);

        // The constant 101 is the same value passed by startDownload and installApk and used as
        // the default area in reserveGame.
        AppDownloadInfo appDownloadInfo = ServiceCenter2.getService(IGameDownloadHelper.class).getCrossPlatformDownloadHelper()
                .getAppDownloadInfo(gameId, gameBaseId, gameType, gameName, pkgName,
                downloadUrl, fileMd5, downloadType, gameVersionCode, 101, extFromid, curFromid);

        // The looked-up info is converted to a WritableMap and returned as the promise result.
        WritableMap result = ReactConvertHelper2.toWritableMap(appDownloadInfo);
        promise.resolve(result);
    }

    /**
     * 开始下载
     *
     * @param appInfo 游戏数据
     */
    @ReactMethod
    public void startDownload(ReadableMap appInfo) {
        //检测权限
        if (!tryCall("hyExt.dc.startDownload", null)) {
            return;
        }
        String pkgName = ReactHelper.safelyParseString(appInfo, "package", "");
        String name = ReactHelper.safelyParseString(appInfo, "name", null);
        String downloadUrl = ReactHelper.safelyParseString(appInfo, "url", null);
        String uiExtraInfo = ReactHelper.safelyParseString(appInfo, "extra", null);
        int gameID = ReactHelper.safelyParseInt(appInfo, "gameId", 0);
        boolean continueDownload = ReactHelper.safelyParseBoolean(appInfo, "continueDownload", false);
        int downloadStatus = ReactHelper.safelyParseInt(appInfo, "downloadStatus", -1);
        String gameIcon = ReactHelper.safelyParseString(appInfo, "gameIcon", "");
        long gameVersionCode = ReactHelper.safelyParseInt(appInfo, "versionCode", 0);
        String actId = ReactHelper.safelyParseString(appInfo, "actid", "other");
        String uid = ReactHelper.safelyParseString(appInfo, "anchoruid", "other");
        String webId = ReactHelper.safelyParseString(appInfo, "webId", "");
        // The ad config is looked up by webId even when webId is missing and defaults to "".
        String adConfig = ServiceCenter2.getService(IHyAdModule.class).getAdConfigByWebId(webId);
        String fileMd5 = ReactHelper.safelyParseString(appInfo, "fileMd5", "");
        int downLoadAppId = ReactHelper.safelyParseInt(appInfo, "downLoadAppId", 0);
        int gameBaseId = ReactHelper.safelyParseInt(appInfo, "gameBaseId", 0);
        String fromid = getFromId(appInfo);
        String curFromid = ReactHelper.safelyParseString(appInfo, "cur_fromid", "mini_game");
        String extFromid = ReactHelper.safelyParseString(appInfo, "ext_fromid", "mini_game");

        // The extra data, webId, ad config and resolved from-id travel with the download inside
        // ext_info.
        HashMap<String, String> ext_info = new HashMap<>();
        MapUtils.put(ext_info, "extra", uiExtraInfo);
        MapUtils.put(ext_info, "webid", webId);
        MapUtils.put(ext_info, "adconfig", adConfig);
        MapUtils.put(ext_info, "fromid", fromid);

        AppDownloadInfo appDownloadInfo =
                GameDownloadUtils.createAppDownloadInfo(gameID, gameBaseId, pkgName, gameVersionCode, downloadUrl, fileMd5, name,
                        gameIcon, 101, 3, downLoadAppId, extFromid, curFromid, downloadStatus, ext_info);
        // The event type depends on the caller's downloadStatus. The default -1 sends type 1, 20
        // sends type 10, and 3 or 21 sends type 3.
        if (downloadStatus != 3 && downloadStatus != 21) {
            boolean isContinue = downloadStatus == 20;
            ArkUtils.send(new GameDownloadEvent(appDownloadInfo, isContinue ? 10 : 1));
        } else {
            ArkUtils.send(new GameDownloadEvent(appDownloadInfo, 3));
        }

        KLog.info(TAG, "【Download_GameCenterExt】startDownload appDownloadInfo " + appDownloadInfo);
        // The event is sent before the hand-off, and getCurrentActivity may be null at this point.
        ServiceCenter2.getService(ILaunchAppModule.class).appDownloadAndInstall(getCurrentActivity(), appDownloadInfo, null);
    }

    /**
     * 预约
     */
    @ReactMethod
    public void reserveGame(ReadableMap appInfo, Promise promise) {
        //检测权限
        if (!tryCall("hyExt.dc.reserveGame", promise)) {
            return;
        }
        // Key names differ from the other methods: the name comes from "gameName" and the id from
        // "gameCenterId".
        String gameName = ReactHelper.safelyParseString(appInfo, "gameName", null);
        int gameId = ReactHelper.safelyParseInt(appInfo, "gameCenterId", 0);
        int gameBaseId = ReactHelper.safelyParseInt(appInfo, "gameBaseId", 0);
        int gameType = ReactHelper.safelyParseInt(appInfo, "downLoadAppId", 0);
        String gid = ReactHelper.safelyParseString(appInfo, "gid", "0");
        // Declared final because the async callback below fills it in and resolves with it.
        final WritableMap result = Arguments.createMap();

        String fromid = getFromId(appInfo);
        String extFromid = ReactHelper.safelyParseString(appInfo, "ext_fromid", "mini_game");
        String curFromid = ReactHelper.safelyParseString(appInfo, "cur_fromid", "mini_game");
        // Area defaults to 101 when JavaScript omits it.
        int area = ReactHelper.safelyParseInt(appInfo, "area", 101);

        KLog.info(TAG, "[reserveGame]on mini app click reserve: " + appInfo);

        // Falls back to BaseApp.gContext when no context is available, so the reservation proceeds
        // even without an Activity.
        ServiceCenter2.getService(IGameDownloadHelper.class).getGameReserveHelper()
                .doGameReserve(getCurrentContext() != null ? getCurrentContext() : BaseApp.gContext, gameId, gameName, gameBaseId, fromid,
                extFromid, curFromid, gid, gameType, area, true, null, new DataCallback<Boolean>() {
                    @Override
                    public void onResponse(Boolean data, Object extra) {
                        // A null or false result is treated as failure and rejected with code
                        // "-1", the same as onError.
                        if (data != null && data) {
                            result.putInt("isReserved", 1);
                            promise.resolve(result);
                        } else {
                            promise.reject("-1", "预约失败");
                        }
                    }

                    @Override
                    public void onError(CallbackError error) {
                        promise.reject("-1", "预约失败");
                    }
                });
    }

    /**
     * 覆盖安装
     *
     * @param appInfo 游戏数据
     */
    @ReactMethod
    public void installApk(ReadableMap appInfo) {
        //检测权限
        if (!tryCall("hyExt.dc.installApk", null)) {
            return;
        }
        // Returns silently when no context is available, even though the install call below does
        // not take one.
        if (getCurrentContext() == null) {
            return;
        }
        int gameId = ReactHelper.safelyParseInt(appInfo, "gameId", 0);
        int gameBaseId = ReactHelper.safelyParseInt(appInfo, "gameBaseId", 0);
        String gameName = ReactHelper.safelyParseString(appInfo, "name", null);
        String pkgName = ReactHelper.safelyParseString(appInfo, "package", null);
        long gameVersionCode = ReactHelper.safelyParseInt(appInfo, "versionCode", 0);
        // The APK location is read from the "downloadUrl" key, not "url" as in startDownload.
        String apkPath = ReactHelper.safelyParseString(appInfo, "downloadUrl", null);
        int downloadType = ReactHelper.safelyParseInt(appInfo, "downLoadAppId", 0);
        String fromid = "mini_game";
        String curfromid = ReactHelper.safelyParseString(appInfo, "cur_fromid", fromid);
        String extfromid = ReactHelper.safelyParseString(appInfo, "ext_fromid", fromid);

        IGameDownloadHelper gameDownloadHelper = ServiceCenter2.getService(IGameDownloadHelper.class);
        gameDownloadHelper.getCrossPlatformDownloadHelper()
                .installApp(gameId, gameBaseId, downloadType, gameName, pkgName, apkPath, "", gameVersionCode, 101, extfromid, curfromid);
    }

    /**
     * 启动APP
     */
    @ReactMethod
    public void startApp(ReadableMap appInfo) {
        //检测权限
        if (!tryCall("hyExt.dc.startApp", null)) {
            return;
        }
        String pkgName = ReactHelper.safelyParseString(appInfo, "package", null);
        // The app is launched only when a package name is present and a context exists; otherwise
        // the call does nothing.
        if (!TextUtils.isEmpty(pkgName) && getCurrentContext() != null) {
            RouterHelper.startActivityWihPackageName(getCurrentContext(), pkgName);
        }
    }

    @ReactMethod
    public void pauseDownload(ReadableMap appInfo) {
        //检测权限
        if (!tryCall("hyExt.dc.pauseDownload", null)) {
            return;
        }
        boolean pauseAll = ReactHelper.safelyParseBoolean(appInfo, "pauseAll", false);
        String tag = ReactHelper.safelyParseString(appInfo, "tag", null);
        String appName = ReactHelper.safelyParseString(appInfo, "name", null);
        String pkgName = ReactHelper.safelyParseString(appInfo, "package", "");
        int gameId = ReactHelper.safelyParseInt(appInfo, "gameId", 0);
        int gameBaseId = ReactHelper.safelyParseInt(appInfo, "gameBaseId", 0);
        String gameIcon = ReactHelper.safelyParseString(appInfo, "gameIcon", "");
        String fromID = getFromId(appInfo);

        IGameDownloadHelper gameDownloadHelper = ServiceCenter2.getService(IGameDownloadHelper.class);
        // Only gameId, gameBaseId, pkgName and tag reach the pause call, with 0L as the fourth
        // argument; pauseAll is read but does not change what is called.
        gameDownloadHelper.getCrossPlatformDownloadHelper().pauseDownload(gameId, gameBaseId, pkgName, 0L, tag);
    }

    @ReactMethod
    public void cancelDownload(ReadableMap appInfo) {
        //检测权限
        if (!tryCall("hyExt.dc.cancelDownload", null)) {
            return;
        }
        boolean cancelAll = ReactHelper.safelyParseBoolean(appInfo, "cancelAll", false);
        String tag = ReactHelper.safelyParseString(appInfo, "tag", null);
        // Requires either cancelAll or a non-empty tag. {cancelAll:false, tag:""} returns here,
        // while {cancelAll:true} continues even without a tag.
        if (!cancelAll && TextUtils.isEmpty(tag)) {
            return;
        }
        String pkgName = ReactHelper.safelyParseString(appInfo, "package", "");
        int gameId = ReactHelper.safelyParseInt(appInfo, "gameId", 0);
        if (getCurrentContext() == null) {
            return;
        }
        String realTag = tag;
        // When both a package and a positive gameId are given, a tag is rebuilt from them. For
        // gameId 5 and package "com.x", realTag becomes buildDownloadTag(5, "com.x") while the
        // caller's tag is still passed alongside.
        if (!TextUtils.isEmpty(pkgName) && gameId > 0) {
            realTag = DownloadUtils.buildDownloadTag(gameId, pkgName);
        }
        DownloadManagerDelegate.getInstance().cancelDownload(getCurrentContext(), cancelAll, tag, realTag);
    }

    @Override
    public String getName() {
        // Must match the module name JavaScript uses to reach these methods.
        return REACT_CLASS;
    }
}
