/*
 * Bridges a hybrid web page to the app's download and install services, exposed to JavaScript
 * under the module name "HYDownload". The page calls the @JsApi methods with a parameter map; each
 * method reads its keys with string defaults or with numeric coercion through
 * getIntValue/getLongValue, then passes the work to services looked up through ServiceCenter2.
 * Status flows back the other way: register() attaches two broadcast receivers and a game-resource
 * listener, and each of them reports changes to the page through onChanged under one of the two
 * event ids. unregister() undoes these registrations and is meant to follow a matching register(),
 * because the install receiver is unregistered without any check.
 */
package com.duowan.kiwi.download.hybrid.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.hal.IHal;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.IDownloadComponent;
import com.duowan.kiwi.ILaunchAppModule;
import com.duowan.kiwi.ILiveInfoHelper;
import com.duowan.kiwi.ad.api.IHyAdLiveInfoModule;
import com.duowan.kiwi.ad.api.IHyAdModule;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.download.IGameCenterDownload;
import com.duowan.kiwi.download.IGameDownloadHelper;
import com.duowan.kiwi.gamecenter.api.IGameDownloadModule;
import com.duowan.kiwi.gamedownload.GameDownloadEvent;
import com.duowan.kiwi.gamedownload.GameDownloadUtils;
import com.duowan.kiwi.gamedownload.gameres.GameResDownloading;
import com.duowan.kiwi.gamedownload.gameres.GameResInfo;
import com.duowan.kiwi.gamedownload.monitor.GameMonitorInfo;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsEmitterModule;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.AppUtils3;
import app.core.DownloadUtils;
import app.core.GameDownloadExtraInfo;
import app.core.JsCallbackUtils;
import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.ServiceCenter2;

public class HYWebDownload extends BaseJsEmitterModule {

    public static final String TAG = "HYWebDownload";
    public static final String PARAM_KEY_GAMEID = "gameId";
    public static final String PARAM_KEY_GAMEBASEID = "gameBaseId";
    public static final String PARAM_KEY_URL = "url";
    public static final String PARAM_KEY_NAME = "name";
    public static final String PARAM_KEY_PACKAGENAME = "packageName";
    public static final String PARAM_KEY_AND_PACKAGENAME = "adrPackageName";
    public static final String PARAM_KEY_VERSIONCODE = "versionCode";
    public static final String PARAM_KEY_EXTRA = "extra";
    public static final String PARAM_KEY_FILE_MD5 = "fileMd5";
    public static final String PARAM_KEY_JOINT = "joint";
    public static final String PARAM_KEY_ACTID = "actid";
    public static final String PARAM_KEY_ANCHORUID = "anchoruid";
    public static final String PARAM_KEY_GAME_ICON = "gameIcon";
    public static final String PARAM_KEY_GAMERES_BUNDLE_ID = "gameResBundleId";

    public static final String PARAM_KEY_AND_TYPE = "type";
    public static final String PARAM_KEY_SHARE_ASSIST_URL = "shareAssistUrl";
    public static final String PARAM_KEY_SHARE_ASSIST_DESC = "assist_desc";
    public static final String PARAM_KEY_SHARE_ASSIST_BTN_DESC = "action_btn_desc";

    public static final String EVENT_ID_INSTALL_APK_EVENT_CHANGED = "INSTALL_APK_EVENT_CHANGED";
    public static final String EVENT_ID_DOWNLOAD_GAME_RES_EVENT_CHANGED = "DOWNLOAD_GAME_RES_EVENT_CHANGED";

    /**
     * Created in registerDownloadReceiver and null until then, which is why
     * unRegisterDownloadReceiver checks it before unregistering.
     */
    public AppDownloadReceiver mReceiver;

    /**
     * Receives the download service's in-process broadcasts and forwards the serialized
     * AppDownloadInfo from "extra_app_info" to the page as an install event; it drops intents that
     * have no action, a different action or no info.
     */
    public class AppDownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (!action.equals("com.duowan.kiwi.services.downloadservice.demo:action_download_broad_cast")) {
                return;
            }
            AppDownloadInfo appDownloadInfo = (AppDownloadInfo) intent.getSerializableExtra("extra_app_info");
            if (appDownloadInfo == null) {
                return;
            }
            onChanged(EVENT_ID_INSTALL_APK_EVENT_CHANGED, appDownloadInfo);
        }
    }


    /**
     * Listens to system package broadcasts. Only ACTION_PACKAGE_ADDED produces an event, even
     * though the filter also admits ACTION_PACKAGE_INSTALL, and the page receives a map holding
     * the package name and result "success".
     */
    public BroadcastReceiver mInstallApkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
                // Package broadcasts carry a data URI such as "package:com.example.game", whose
                // scheme-specific part is the bare package name "com.example.game"; if there is no
                // URI, a null name is put in the map.
                String packageName = intent.getData() != null ? intent.getData().getSchemeSpecificPart() : null;
                Map<String, Object> extra = new HashMap<>();
                MapUtils.put(extra, PARAM_KEY_PACKAGENAME, packageName);
                MapUtils.put(extra, "result", "success");
                onChanged(EVENT_ID_INSTALL_APK_EVENT_CHANGED, extra);
            }
        }
    };

    /**
     * Declares the only two event ids that the receivers and the game-resource listener pass to
     * onChanged.
     */
    @Override
    public List<String> getCompatiableEventIds() {
        return Arrays.asList(
                EVENT_ID_INSTALL_APK_EVENT_CHANGED,
                EVENT_ID_DOWNLOAD_GAME_RES_EVENT_CHANGED
        );
    }

    @Override
    public void register() {
        // The base registration runs first, and the three status sources are attached after it.
        super.register();
        registerInstallReceiver();
        registerDownloadReceiver();
        // Every game-resource status change, including a null GameResInfo, is pushed to the page
        // as a game-res event; unregister() removes this listener again.
        ServiceCenter2.getService(IGameDownloadHelper.class).getGameResHelper().registerWebDownloadListener(new GameResDownloading() {
            @Override
            public void onStatusChanged(@Nullable GameResInfo gameResInfo) {
                onChanged(EVENT_ID_DOWNLOAD_GAME_RES_EVENT_CHANGED, gameResInfo);
            }
        });
    }

    private void registerInstallReceiver() {
        IntentFilter intentFilterInstall = new IntentFilter();
        intentFilterInstall.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilterInstall.addAction(Intent.ACTION_PACKAGE_INSTALL);
        // Without the "package" data scheme the filter would not match package broadcasts, because
        // those intents carry a package: URI and a filter with no scheme only matches intents with
        // no data.
        intentFilterInstall.addDataScheme("package");
        // Registered on the application context, so it outlives any single Activity until
        // unregisterInstallReceiver runs.
        BaseApp.gContext.registerReceiver(mInstallApkReceiver, intentFilterInstall);
    }

    private void registerDownloadReceiver() {
        mReceiver = new AppDownloadReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.duowan.kiwi.services.downloadservice.demo:action_download_broad_cast");
        // Uses LocalBroadcastManager, so only broadcasts sent inside this process reach mReceiver.
        LocalBroadcastManager.getInstance(BaseApp.gContext).registerReceiver(mReceiver, intentFilter);
    }

    private void unRegisterDownloadReceiver() {
        if (mReceiver == null) {
            return;
        }
        LocalBroadcastManager.getInstance(BaseApp.gContext).unregisterReceiver(mReceiver);
    }

    @Override
    public void unregister() {
        super.unregister();
        unregisterInstallReceiver();
        unRegisterDownloadReceiver();
        // Called on the same helper that register() used, to detach the game-resource listener.
        ServiceCenter2.getService(IGameDownloadHelper.class).getGameResHelper().unregisterWebDownloadLister();
    }

    private void unregisterInstallReceiver() {
        BaseApp.gContext.unregisterReceiver(mInstallApkReceiver);
    }

    @Override
    public String getName() {
        // The name the page uses to address this module, which differs from the class name.
        return "HYDownload";
    }

    @JsApi(compatible = true)
    public void cancelDownLoad(Object param) {
        // Cancels by a tag built from the game id and the package name, preferring adrPackageName
        // over packageName. If the tag is empty it falls back to using the url as both url and
        // tag, and if both are empty nothing is cancelled. Any exception, for example a non-String
        // value in a String field, is swallowed without logging.
        if (param instanceof Map) {
            try {
                Map<String, Object> serializationDownloadData = (Map<String, Object>) param;
                String url = (String) MapUtils.get(serializationDownloadData, PARAM_KEY_URL, "");
                int gameId = getIntValue(serializationDownloadData, PARAM_KEY_GAMEID);
                String adrPackageName = (String) MapUtils.get(serializationDownloadData, PARAM_KEY_AND_PACKAGENAME, "");
                if (StringUtils.isNullOrEmpty(adrPackageName)) {
                    adrPackageName = (String) MapUtils.get(serializationDownloadData, PARAM_KEY_PACKAGENAME, "");
                }
                String downListTag = DownloadUtils.buildDownloadTag(gameId, adrPackageName);
                if (!TextUtils.isEmpty(downListTag))
                    ServiceCenter2.getService(IDownloadComponent.class).cancel(BaseApp.gContext, url, downListTag);
                else if (!TextUtils.isEmpty(url)) {
                    ServiceCenter2.getService(IDownloadComponent.class).cancel(BaseApp.gContext, url, url);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Pauses a game-resource download identified only by its url; the gameId value is read but not
     * used.
     */
    @JsApi(compatible = true)
    public void gameResPauseDownload(Object param) {
        KLog.info(TAG, "gameResDownload param " + param);
        if (param instanceof Map) {
            Map<String, Object> downloadDataMap = (Map<String, Object>) param;
            getIntValue(downloadDataMap, PARAM_KEY_GAMEID);
            String url = (String) MapUtils.get(downloadDataMap, PARAM_KEY_URL, "");
            ServiceCenter2.getService(IGameDownloadHelper.class).getGameResHelper().pauseDownload(url);
        }
    }

    /**
     * Builds a GameResInfo from the page's fields and starts the download. Both from-ids default
     * to "active" when the page omits them.
     */
    @JsApi(compatible = true)
    public void gameResStartDownload(Object param) {
        KLog.info(TAG, "gameResDownload param " + param);
        if (param instanceof Map) {
            Map<String, Object> downloadDataMap = (Map<String, Object>) param;
            int gameId = getIntValue(downloadDataMap, PARAM_KEY_GAMEID);
            String packageName = (String) MapUtils.get(downloadDataMap, PARAM_KEY_PACKAGENAME, "");
            String url = (String) MapUtils.get(downloadDataMap, PARAM_KEY_URL, "");
            String name = (String) MapUtils.get(downloadDataMap, PARAM_KEY_NAME, "");
            String fileMd5 = (String) MapUtils.get(downloadDataMap, PARAM_KEY_FILE_MD5, "");
            String gameIcon = (String) MapUtils.get(downloadDataMap, PARAM_KEY_GAME_ICON, "");
            String gameResBundleId = (String) MapUtils.get(downloadDataMap, PARAM_KEY_GAMERES_BUNDLE_ID, "");
            String type = (String) MapUtils.get(downloadDataMap, PARAM_KEY_AND_TYPE, "");
            String extFromId = (String) MapUtils.get(downloadDataMap, "ext_fromid", "active");
            String curFromId = (String) MapUtils.get(downloadDataMap, "cur_fromid", "active");
            // versionCode may arrive as a number or as a numeric string; getLongValue turns either
            // into a long, and anything it cannot read becomes 0.
            long versonCode = getLongValue(downloadDataMap, PARAM_KEY_VERSIONCODE);
            GameResInfo gameResInfo = new GameResInfo(gameId, url, packageName, versonCode, fileMd5, name, gameIcon, gameResBundleId);
            gameResInfo.setCurFromId(curFromId);
            gameResInfo.setExtFromId(extFromId);
            ServiceCenter2.getService(IGameDownloadHelper.class).getGameResHelper().startDownload(gameResInfo);
        }
    }

    @JsApi(compatible = true)
    public void getAppDownloadInfo(Object param, JsCallback callback) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "GetAppDownloadInfo call");
        }
        if (param instanceof Map) {
            Map<String, Object> downloadDataMap = (Map<String, Object>) param;
            int gameId = getIntValue(downloadDataMap, PARAM_KEY_GAMEID);
            int gameBaseId = getIntValue(downloadDataMap, PARAM_KEY_GAMEBASEID);
            String url = (String) MapUtils.get(downloadDataMap, PARAM_KEY_URL, "");
            String name = (String) MapUtils.get(downloadDataMap, PARAM_KEY_NAME, "");
            String packageName = (String) MapUtils.get(downloadDataMap, PARAM_KEY_PACKAGENAME, "");
            // Unlike the other methods, this one prefers "packageName" and only falls back to
            // "adrPackageName" when that is empty.
            if (StringUtils.isNullOrEmpty(packageName)) {
                packageName = (String) MapUtils.get(downloadDataMap, PARAM_KEY_AND_PACKAGENAME, "");
            }
            String fileMd5 = (String) MapUtils.get(downloadDataMap, PARAM_KEY_FILE_MD5, "");
            int joint = getIntValue(downloadDataMap, PARAM_KEY_JOINT);
            long versonCode = getLongValue(downloadDataMap, PARAM_KEY_VERSIONCODE);
            String extFromId = (String) MapUtils.get(downloadDataMap, "ext_fromid", "active");
            String curFromId = (String) MapUtils.get(downloadDataMap, "cur_fromid", "active");

            // The fixed arguments 1 and 6 are passed exactly as startDownload's appType and
            // intallApk's arguments pass them; changing them here alone would make the lookup
            // disagree with those calls.
            AppDownloadInfo appInfo = ServiceCenter2.getService(IGameDownloadHelper.class).getCrossPlatformDownloadHelper().
                    getAppDownloadInfo(gameId, gameBaseId, 1, name, packageName, url, fileMd5, joint, versonCode, 6, extFromId, curFromId);
            JsCallbackUtils.succeed(callback, appInfo);
        } else {
            JsCallbackUtils.fail(callback, new AppDownloadInfo());
        }
    }

    @JsApi(compatible = true)
    public void getGameResDownloadInfo(Object param, JsCallback callback) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "GetAppDownloadInfo call");
        }
        if (param instanceof Map) {
            Map<String, Object> downloadDataMap = (Map<String, Object>) param;
            int gameId = getIntValue(downloadDataMap, PARAM_KEY_GAMEID);
            String packageName = (String) MapUtils.get(downloadDataMap, PARAM_KEY_PACKAGENAME, "");
            String url = (String) MapUtils.get(downloadDataMap, PARAM_KEY_URL, "");
            String name = (String) MapUtils.get(downloadDataMap, PARAM_KEY_NAME, "");
            String fileMd5 = (String) MapUtils.get(downloadDataMap, PARAM_KEY_FILE_MD5, "");
            String gameIcon = (String) MapUtils.get(downloadDataMap, PARAM_KEY_GAME_ICON, "");
            String gameResBundleId = (String) MapUtils.get(downloadDataMap, PARAM_KEY_GAMERES_BUNDLE_ID, "");
            long versonCode = getLongValue(downloadDataMap, PARAM_KEY_VERSIONCODE);
            GameResInfo gameResInfo = new GameResInfo(gameId, url, packageName, versonCode, fileMd5, name, gameIcon, gameResBundleId);
            JsCallbackUtils.succeed(callback, ServiceCenter2.getService(IGameDownloadHelper.class).getGameResHelper().getGameResDownloadInfo(gameResInfo));
        } else {
            JsCallbackUtils.fail(callback, new GameResInfo());
        }
    }

    /**
     * Starts downloading and installing the app described by the web page's parameters.
     */
    @JsApi(compatible = true)
    public void startDownload(Object param) {
        // A non-map param is ignored without any callback or log.
        if (param instanceof Map) {
            KLog.info(TAG, "gamedownload param " + param.toString());
            Map<String, Object> downloadDataMap = (Map<String, Object>) param;
            String url = (String) MapUtils.get(downloadDataMap, PARAM_KEY_URL, "");
            String name = (String) MapUtils.get(downloadDataMap, PARAM_KEY_NAME, "");
            String extra = (String) MapUtils.get(downloadDataMap, PARAM_KEY_EXTRA, "");
            String fileMd5 = (String) MapUtils.get(downloadDataMap, PARAM_KEY_FILE_MD5, "");
            int joint = getIntValue(downloadDataMap, PARAM_KEY_JOINT);
            String actId = (String) MapUtils.get(downloadDataMap, PARAM_KEY_ACTID, "");
            // When the page omits anchoruid, the default is the presenter uid returned by
            // ILiveInfoHelper.
            String anchorUid = (String)MapUtils.get(downloadDataMap, PARAM_KEY_ANCHORUID, ServiceCenter2.getService(ILiveInfoHelper.class).getPresenterUid());
            int gameId = getIntValue(downloadDataMap, PARAM_KEY_GAMEID);
            int gameBaseId = getIntValue(downloadDataMap, PARAM_KEY_GAMEBASEID);
            String packageName = (String) MapUtils.get(downloadDataMap, PARAM_KEY_AND_PACKAGENAME, "");
            String gameIcon = (String) MapUtils.get(downloadDataMap, PARAM_KEY_GAME_ICON, "");
            // The from-id is taken from "fromId", "fromID" or "fromid", whichever non-empty value
            // comes first in that order.
            String formId = getFromIdStringMap(downloadDataMap);
            String type = (String) MapUtils.get(downloadDataMap, PARAM_KEY_AND_TYPE, "");
            if (StringUtils.isNullOrEmpty(packageName)) {
                packageName = (String) MapUtils.get(downloadDataMap, PARAM_KEY_PACKAGENAME, "");
            }
            long versonCode = getLongValue(downloadDataMap, PARAM_KEY_VERSIONCODE);
            String shareAssistUrl = (String) MapUtils.get(downloadDataMap, PARAM_KEY_SHARE_ASSIST_URL, "");
            // These default labels are used for the share-assist prompt only when the page leaves
            // the keys out.
            String shareAssistDesc = (String) MapUtils.get(downloadDataMap, PARAM_KEY_SHARE_ASSIST_DESC, "立即助力");
            String shareAssistBtnDesc = (String) MapUtils.get(downloadDataMap, PARAM_KEY_SHARE_ASSIST_BTN_DESC, "去助力");
            String extFromId = (String) MapUtils.get(downloadDataMap, "ext_fromid", "active");
            String curFromId = (String) MapUtils.get(downloadDataMap, "cur_fromid", "active");

            KLog.info("GameShareAssistDialog ", "shareAssistDesc " + shareAssistDesc + " shareAssistBtnDesc " + shareAssistBtnDesc);

            IHYWebView webView = getWebView();
            // The download starts only when url and name are both non-empty and the web view's
            // context resolves to an Activity; otherwise the call does nothing at all.
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(name) && webView != null) {
                Activity activity = AppUtils3.getActivity(webView.getContext());
                if (activity != null) {
                    String adId = getWebIdByHYWebView(webView);
                    String gameCenterConf = ServiceCenter2.getService(IHyAdModule.class).getAdConfigByWebId(adId);

                    // appType is 6 for an ordinary download and 10 when type is exactly
                    // "h5gamestart"; the comparison is case-sensitive.
                    int appType = 6;
                    if (type.equals("h5gamestart")) {
                        appType = 10;
                    }

                    // If serializing the extra info fails, the JSON stays an empty string and the
                    // download still goes ahead with it.
                    String gameCenterExtraJsonContent = "";
                    try {
                        GameDownloadExtraInfo gameCenterExtraInfo = new GameDownloadExtraInfo(actId, anchorUid);
                        // The share-assist fields are filled in only when a share URL is present,
                        // so their defaults never reach the JSON on their own.
                        if (!TextUtils.isEmpty(shareAssistUrl)) {
                            gameCenterExtraInfo.shareAssistUrl = shareAssistUrl;
                            gameCenterExtraInfo.shareAssistDesc = shareAssistDesc;
                            gameCenterExtraInfo.shareAssistBtnDesc = shareAssistBtnDesc;
                        }
                        gameCenterExtraJsonContent = JsonUtils.toJson(gameCenterExtraInfo);
                    } catch (Exception e) {
                        KLog.error(TAG, "gameCenterExtra toJson failed");
                    }

                    // Traced by type: "update" gives opType 10 with downloadState 0; "continue"
                    // gives opType 3 with downloadState 3; any other value gives opType 1 with
                    // downloadState 0.
                    boolean isUpdate = "update".equals(type);
                    boolean isContinue = "continue".equals(type);
                    int opType = isUpdate ? 10 : 1;
                    int downloadState = 0;
                    if (isContinue) {
                        opType = 3;
                        downloadState = (isUpdate ? 21 : 3);
                    }

                    // Values that have no field of their own in AppDownloadInfo travel in this
                    // map, including the ad web id and the ad config looked up from it.
                    Map<String, Object> ext = new HashMap<>();
                    MapUtils.put(ext, "joint", joint);
                    MapUtils.put(ext, "extra", extra);
                    MapUtils.put(ext, "gamedownloadextra", gameCenterExtraJsonContent);
                    MapUtils.put(ext, "webid", adId);
                    MapUtils.put(ext, "adconfig", gameCenterConf);
                    MapUtils.put(ext, "fromid", formId);
                    AppDownloadInfo appDownloadInfo = GameDownloadUtils.createAppDownloadInfo(gameId, gameBaseId, packageName, versonCode,
                            url, fileMd5, name, gameIcon, appType,
                            3, 1, extFromId, curFromId, downloadState, ext);

                    // Listeners on the event bus are told about the operation before the launch
                    // module begins the download and install.
                    ArkUtils.send(new GameDownloadEvent(appDownloadInfo, opType));

                    ServiceCenter2.getService(ILaunchAppModule.class).appDownloadAndInstall(activity, appDownloadInfo, null);
                }
            }
        }
    }

    private String getWebIdByHYWebView(IHYWebView webView) {
        // Returns the "huyaAdConfig" string from the web view's extra data only when the ad
        // live-info service exists and reports the page's original URL as a mobile game. In every
        // other case it returns "", including when the stored value is not a String.
        if (webView != null && webView.getExtraData() != null) {
            boolean isMobileGame = false;
            IHyAdLiveInfoModule hyAdLiveInfoModule = ServiceCenter2.getService(IHyAdLiveInfoModule.class);
            if (hyAdLiveInfoModule != null)
                isMobileGame = hyAdLiveInfoModule.isMobileGame(webView.getOriginalUrl());
            if (isMobileGame) {
                KLog.info(TAG, "getWebIdByHYWebView isMobileGame");
                Object temp = MapUtils.get(webView.getExtraData(), "huyaAdConfig", "");
                if (temp instanceof String) {
                    String adConfig = (String) temp;
                    KLog.info(TAG, "getWebIdByHYWebView result " + adConfig);
                    return adConfig;
                }
            }
        }
        return "";
    }

    @JsApi(compatible = true)
    public void startApp(Object param) {
        if (param instanceof Map) {
            Map<String, Object> downloadDataMap = (Map<String, Object>) param;
            String packageName = (String) MapUtils.get(downloadDataMap, PARAM_KEY_PACKAGENAME, "");
            if (!TextUtils.isEmpty(packageName)) {
                RouterHelper.startActivityWihPackageName(BaseApp.gContext, packageName);
            }
        }
    }

    @JsApi(compatible = true)
    public void pauseDownload(Object param) {
        // Pauses in two places: GameDownloadUtils.onPauseDownload and then the cross-platform
        // helper, which is given a version code of 0. Exceptions are logged rather than thrown.
        if (param instanceof Map) {
            try {
                Map<String, Object> downloadDataMap = (Map<String, Object>) param;
                String url = (String) MapUtils.get(downloadDataMap, PARAM_KEY_URL, "");
                String actid = (String) MapUtils.get(downloadDataMap, PARAM_KEY_ACTID, "");
                String anchor = (String) MapUtils.get(downloadDataMap, PARAM_KEY_ANCHORUID, "");
                int gameId = getIntValue(downloadDataMap, PARAM_KEY_GAMEID);
                int gameBaseId = getIntValue(downloadDataMap, PARAM_KEY_GAMEBASEID);
                String adrPackageName = (String) MapUtils.get(downloadDataMap, PARAM_KEY_AND_PACKAGENAME, "");
                String fromid = getFromIdObjectMap(downloadDataMap);
                if (StringUtils.isNullOrEmpty(adrPackageName)) {
                    adrPackageName = (String) MapUtils.get(downloadDataMap, PARAM_KEY_PACKAGENAME, "");
                }
                GameDownloadUtils.onPauseDownload(gameId, adrPackageName, url);
                ServiceCenter2.getService(IGameDownloadHelper.class).getCrossPlatformDownloadHelper().pauseDownload(gameId, gameBaseId, adrPackageName, 0L, url);
            } catch (Exception e) {
                KLog.error(TAG, e);
            }
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private String getFromIdObjectMap(Map<String, Object> downloadDataMap) {
        Object object = MapUtils.get(downloadDataMap, "fromId", null);
        if (object != null) {
            String fromId = (String)object;
            if (!TextUtils.isEmpty(fromId)) {
                return fromId;
            }
        }

        object = (String) MapUtils.get(downloadDataMap, "fromID", null);
        if (object != null) {
            String fromId = (String)object;
            if (!TextUtils.isEmpty(fromId)) {
                return fromId;
            }
        }

        object = (String) MapUtils.get(downloadDataMap, "fromid", null);
        if (object != null) {
            String fromId = (String)object;
            if (!TextUtils.isEmpty(fromId)) {
                return fromId;
            }
        }

        return "from_HYWEB";
    }

    /**
     * The same lookup order and the same "from_HYWEB" fallback as getFromIdObjectMap, except that
     * missing keys default to "" instead of null.
     */
    private String getFromIdStringMap(Map<String, Object> downloadDataMap) {
        String fromId = (String) MapUtils.get(downloadDataMap, "fromId", "");
        if (!TextUtils.isEmpty(fromId)) {
            return fromId;
        }

        fromId = (String) MapUtils.get(downloadDataMap, "fromID", "");
        if (!TextUtils.isEmpty(fromId)) {
            return fromId;
        }

        fromId = (String) MapUtils.get(downloadDataMap, "fromid", "");
        if (!TextUtils.isEmpty(fromId)) {
            return fromId;
        }
        return "from_HYWEB";
    }

    @JsApi(compatible = true)
    public void pauseAllDownload(Object param) {
        ServiceCenter2.getService(IDownloadComponent.class).pause(BaseApp.gContext, "");
    }

    @JsApi(compatible = true)
    public void cancelAllDownload(Object param) {
        ServiceCenter2.getService(IDownloadComponent.class).cancel(BaseApp.gContext, "", "");
    }

    @JsApi(compatible = true)
    public void getGameMonitorInfo(JsCallback callback) {
        KLog.info(TAG, "getGameMonitorInfo");
        GameMonitorInfo gameMonitorInfo = new GameMonitorInfo(
                GameDownloadUtils.getMonitorId(),
                "Android",
                ServiceCenter2.getService(IHal.class).getGuid(),
                ArkValue.versionName(),
                SystemInfoUtils.getBrand()
        );
        JsCallbackUtils.succeed(callback, gameMonitorInfo);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private int getIntValue(Map<String, Object> downloadDataMap, String key) {
        Object gameIdObj = MapUtils.get(downloadDataMap, key, null);
        if (null == gameIdObj) {
            return 0;
        }
        if (gameIdObj instanceof Double) {
            int gameId = (int)((Double)gameIdObj).doubleValue();
            return gameId;
        } else if (gameIdObj instanceof String) {
            int gameId = ParseUtil2.parseInt((String)gameIdObj, 0);
            return gameId;
        } else if (gameIdObj instanceof Integer) {
            int gameId = (int)gameIdObj;
            return gameId;
        }
        return 0;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private long getLongValue(Map<String, Object> downloadDataMap, String key) {
        Object gameIdObj = MapUtils.get(downloadDataMap, key, null);
        if (null == gameIdObj) {
            return 0L;
        }
        if (gameIdObj instanceof Double) {
            long gameId = (long)((Double)gameIdObj).doubleValue();
            return gameId;
        } else if (gameIdObj instanceof String) {
            long gameId = ParseUtil2.parseLong((String)gameIdObj, 0);
            return gameId;
        } else if (gameIdObj instanceof Integer) {
            long gameId = (int)gameIdObj;
            return gameId;
        } else if (gameIdObj instanceof Long) {
            long gameId = (long)gameIdObj;
            return gameId;
        }
        return 0L;
    }

    @JsApi(compatible = true)
    public void shareAssistFinish(Object params) {
        if (params instanceof Map) {
            Map<String, Object> data = (Map<String, Object>) params;
            String shareAssistUrl = (String) MapUtils.get(data, PARAM_KEY_SHARE_ASSIST_URL, "");
            if (!TextUtils.isEmpty(shareAssistUrl)) {
                KLog.info(TAG, "shareAssistFinish " + shareAssistUrl);
                ServiceCenter2.getService(IGameDownloadModule.class).gameShareAssistFinished(shareAssistUrl);
            }
        }
    }

    @JsApi(compatible = true)
    public void intallApk(Object params, JsCallback callback) {
        if (params instanceof Map) {
            Map<String, Object> downloadDataMap = (Map<String, Object>) params;
            int gameId = getIntValue(downloadDataMap, PARAM_KEY_GAMEID);
            int gameBaseId = getIntValue(downloadDataMap, PARAM_KEY_GAMEBASEID);
            String name = (String) MapUtils.get(downloadDataMap, PARAM_KEY_NAME, "");
            String adrPackageName = (String) MapUtils.get(downloadDataMap, PARAM_KEY_AND_PACKAGENAME, "");
            String url = (String) MapUtils.get(downloadDataMap, PARAM_KEY_URL, "");
            int joint = getIntValue(downloadDataMap, PARAM_KEY_JOINT);
            if (StringUtils.isNullOrEmpty(adrPackageName)) {
                adrPackageName = (String) MapUtils.get(downloadDataMap, PARAM_KEY_PACKAGENAME, "");
            }
            long versonCode = getLongValue(downloadDataMap, PARAM_KEY_VERSIONCODE);
            String extFromId = (String) MapUtils.get(downloadDataMap, "ext_fromid", "active");
            String curFromId = (String) MapUtils.get(downloadDataMap, "cur_fromid", "active");

            // When the game center decides to show its interception dialog, the method returns
            // early and the callback is never invoked.
            if (ServiceCenter2.getService(IGameCenterDownload.class).checkIfNeedShowingInterceptionDialog(gameId, name, adrPackageName, versonCode, joint, true))
                return;

            boolean result = ServiceCenter2.getService(IGameDownloadHelper.class).
                    getCrossPlatformDownloadHelper().installApp(gameId, gameBaseId, 1, name, adrPackageName, url, "", versonCode, 6, extFromId, curFromId);
            if (result) {
                JsCallbackUtils.succeed(callback, true);
            } else {
                JsCallbackUtils.fail(callback, false);
            }

        } else {
            JsCallbackUtils.fail(callback, false);
        }
    }
}
