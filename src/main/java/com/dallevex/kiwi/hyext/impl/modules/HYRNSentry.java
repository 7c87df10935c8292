/*
 * Builds the tag map that JS uses to label error reports, and also exposes it as module constants
 * through getConstants. syncGetSentryReportTag starts with empty placeholders, fills business,
 * bundle and mini-app details only for a non-dev bridge that has a load config for the queried
 * module, then always adds app, device, room and user fields. The user and presenter ids are never
 * sent as they are: encode marks each one, XORs it with a salt and Base64-encodes it.
 */
package com.dallevex.kiwi.hyext.impl.modules;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.MidExtQuery.ExtVersion;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.HYReactIsolation;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.bridge.HYRNBusinessLoadConfig;
import com.dallevex.hybrid.react.core.IReactSentryHandler;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.utils.BusiKeyHelper;
import com.dallevex.hybrid.react.utils.ReactUriHelper;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.utils.Base64;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;
import app.core.ServiceCenter2;

/**
 * 上报用的业务通用特征信息
 */
public class HYRNSentry extends BaseMiniAppJavaModule {


    @NonNull
    @Override
    public String getName() {
        return "HYRNSentry";
    }

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        // A null module name makes syncGetSentryReportTag fall back to getModuleName(), so the
        // constants describe this module's own business at the moment getConstants runs.
        WritableMap map = syncGetSentryReportTag(null);
        return map.toHashMap();
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public WritableMap syncGetSentryReportTag(String moduleName) {
        // An empty string counts the same as null here, so both resolve to the module's own name.
        String queryName = TextUtils.isEmpty(moduleName) ? getModuleName() : moduleName;
        Map<String, Object> map = new HashMap<>();
        HYRNBridge bridge = getBridge();
        // These eight keys are preset to empty strings so JS always finds them, even on a dev
        // bridge or when no config exists. The ext*, environment and extTechType keys appear only
        // when their data is present.
        MapUtils.put(map, "dsn", "");
        MapUtils.put(map, "moduleName", "");
        MapUtils.put(map, "entryName", "");
        MapUtils.put(map, "baseVersion", "");
        MapUtils.put(map, "busiVersion", "");
        MapUtils.put(map, "baseDownloadUrl", "");
        MapUtils.put(map, "busiDownloadUrl", "");
        MapUtils.put(map, "framework", "");
        // Dev bridges and unknown modules skip this whole block and get only the common app,
        // device and user fields added after it.
        if (bridge != null && !bridge.isDev() && bridge.getBusinessLoadConfig(queryName) != null) {
            HYRNBusinessLoadConfig config = bridge.getBusinessLoadConfig(queryName);
            // The business id is the "rnbusi" parameter of the load config's uri. Together with
            // bridge.type, it selects the DSN from the sentry handler.
            String businessId = ReactUriHelper.readString(config.uri, "rnbusi");
            // The isolation impl is looked up by the bridge's busi key, so each isolated bridge
            // can supply its own sentry handler. A null handler leaves dsn empty.
            HYReactIsolation.Impl hyReactIsolation = HYReactIsolation.getImpl(BusiKeyHelper.getKey(bridge));
            IReactSentryHandler reactSentryHandler = hyReactIsolation.getSentryHandler();
            if (reactSentryHandler != null) {
                String dsn = reactSentryHandler.getDsn(bridge.type, businessId);
                if (dsn != null) {
                    MapUtils.put(map, "dsn", dsn);
                }
            }
            // Base bundle data comes from the bridge, while business bundle data comes from the
            // per-module load config.
            HYRNAppBundleConfig appBundleConfig = bridge.mBaseConfig;
            if(appBundleConfig!= null && appBundleConfig.version!= null) MapUtils.put(map, "baseVersion", appBundleConfig.version);
            if(appBundleConfig!= null && appBundleConfig.downloadUrl!= null) MapUtils.put(map, "baseDownloadUrl", appBundleConfig.downloadUrl);
            HYRNAppBundleConfig busiConfig = config.mBusiConfig;
            if(busiConfig!= null && busiConfig.moduleName!= null) MapUtils.put(map, "moduleName", busiConfig.moduleName);
            if(busiConfig!= null && busiConfig.entry!= null) MapUtils.put(map, "entryName", busiConfig.entry);
            if(busiConfig!= null && busiConfig.version!= null) MapUtils.put(map, "busiVersion", busiConfig.version);
            if(busiConfig!= null && busiConfig.downloadUrl!= null) MapUtils.put(map, "busiDownloadUrl", busiConfig.downloadUrl);
            // framework is the "framework" query parameter of the business origin URL, defaulting
            // to "" when that parameter is absent.
            if (busiConfig!= null && busiConfig.origin != null) MapUtils.put(map, "framework", ReactUriHelper.safelyParseString(Uri.parse(busiConfig.origin), "framework", ""));

            //读取小程序信息
            ExtMain extMain = getExtMain();
            if (extMain != null) {
                if (extMain.extName != null) MapUtils.put(map, "extName", extMain.extName);
                if (extMain.extUuid != null) MapUtils.put(map, "extUuid", extMain.extUuid);
                String extType = getExtType();
                if (extType != null) MapUtils.put(map, "extType", extType);
                ExtVersion extVersion = extMain.extVersionDetail;
                if (extVersion != null) {
                    if (extVersion.extVersion != null)
                        MapUtils.put(map, "extVersion", extVersion.extVersion);
                    MapUtils.put(map, "extVersionId", extVersion.extVersionId);
                }
                // Only a version type of 3 reports environment "prod". Every other value reports
                // "test".
                int type = getExtVersionType();
                if (type == 3) {
                    MapUtils.put(map, "environment", "prod");
                } else {
                    MapUtils.put(map, "environment", "test");
                }
            }
            MiniAppInfo miniAppInfo = getMiniAppInfo();
            if (miniAppInfo != null) {
                ExtComEndpoint comEndpoint = miniAppInfo.oExtComEndpoint;
                if (comEndpoint != null)
                    MapUtils.put(map, "extTechType", comEndpoint.extTechType);
            }

        }
        MapUtils.put(map, "appVersion", APP_VERSION);
        MapUtils.put(map, "osVersion", Integer.toString(Build.VERSION.SDK_INT));
        MapUtils.put(map, "deviceType", SystemInfoUtils.getBrand() + "_" + SystemInfoUtils.getModel());
        // Room and game ids are stringified, so a numeric id such as 123 is sent as "123".
        MapUtils.put(map, "room", String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getRoomid()));
        MapUtils.put(map, "gid", String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId()));
        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        long pid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        // Both ids become decimal strings with the marker inserted after the third character. For
        // example, uid 12345 becomes "123hy45" before the XOR and Base64 steps.
        String suid = encode(uid + "", "VGhpc0lzQUxvbmdIWUV4dFNlY3JldEtleQ==", "hy", 3);
        String spid = encode(pid + "", "VGhpc0lzQUxvbmdIWUV4dFNlY3JldEtleQ==", "hy", 3);
        MapUtils.put(map, "suid", suid);
        MapUtils.put(map, "spid", spid);
        // The plain Java map is converted to a bridge WritableMap here, the only type this method
        // hands back to JS.
        return Arguments.makeNativeMap(map);
    }

    /**
     * Inserts the marker hy into id at index insertIndex, XORs each character with the salt character at the
     * same position, then Base64-encodes the platform-default bytes. Example: id "12345", hy "hy",
     * insertIndex 3 gives "123hy45" before the XOR. An id of three characters or fewer gets the marker
     * appended instead, so "12" becomes "12hy". The salt must be at least as long as the marked
     * text, or charAt throws.
     */
    private String encode(String id, String salt, String hy, int insertIndex) {
        // An empty id returns "" directly, without Base64.
        if (TextUtils.isEmpty(id)) {
            return "";
        }
        String text;
        if (!TextUtils.isEmpty(hy)) {
            // The marker is appended for short ids, so substring never runs past the end. For
            // longer ids, insertIndex must not exceed id.length().
            if (id.length() <= 3) {
                text = id + hy;
            } else {
                text = id.substring(0, insertIndex) + hy + id.substring(insertIndex);
            }
        } else {
            text = id;
        }
        String result = "";
        // Each character of the marked text is paired with the salt character at the same index.
        for (int j = 0; j < text.length(); j++) {
            result += (char) (text.charAt(j) ^ salt.charAt(j));
        }
        // XORed characters may be above 127, and then getBytes yields more than one byte for them,
        // so the Base64 input can be longer than the text.
        return Base64.encodeToString(result.getBytes());
    }

    /**
     * "${versionName without '-' suffix}.${hotFixVersionCode}"
     */
    public static final String APP_VERSION = String.format("%s.%s", TextUtils.isEmpty(MTPApi.ENVVAR.getVersionName()) ? "0.0.0" : MTPApi.ENVVAR.getVersionName().indexOf('-') != -1 ? MTPApi.ENVVAR.getVersionName().substring(0, MTPApi.ENVVAR.getVersionName().indexOf('-')) : MTPApi.ENVVAR.getVersionName(), MTPApi.ENVVAR.getHotFixVersionCode());

    public HYRNSentry(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }
}
