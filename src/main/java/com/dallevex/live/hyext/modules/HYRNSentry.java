/*
 * Supplies React Native JavaScript with a constant map of error-reporting context under the name
 * "HYRNSentry". The map covers user, room and category ids, framework and bundle versions and
 * download URLs, the reporting DSN, extension identity, and device details. APP_VERSION is
 * computed once in the static block from the host version name and hotfix code. getConstants
 * builds everything else on each call from login state, channel caches and this module's bridge,
 * seeding bundle fields with defaults that later puts override.
 */
package com.dallevex.live.hyext.modules;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.MidExtQuery.ExtMain;
import com.duowan.MidExtQuery.ExtVersion;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.component.login.LoginProperties;
import com.dallevex.hybrid.react.HYReactIsolation;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.bridge.HYRNBusinessLoadConfig;
import com.dallevex.hybrid.react.core.IReactSentryHandler;
import com.dallevex.hybrid.react.utils.BusiKeyHelper;
import com.dallevex.hybrid.react.utils.ReactUriHelper;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;
import com.dallevex.live.hyext.utils.HYExtHelper;
import com.dallevex.mtp.api.MTPApi;

import java.util.HashMap;
import java.util.Map;

import app.core.ChannelInfoCache;
import app.core.MapUtils2;
import app.core.ReactExtHelper;

/**
 * RN 上报模块
 */
public class HYRNSentry extends BaseHyExtModule {
    public static final String APP_VERSION;

    static {
        String baseVersionOrigin;

        if (!TextUtils.isEmpty(MTPApi.ENVVAR.getVersionName())) {
            int index = MTPApi.ENVVAR.getVersionName().indexOf('-');

            // Without a '-' the whole version name is kept as the base.
            if (index != -1) {
                baseVersionOrigin = MTPApi.ENVVAR.getVersionName().substring(0, index);
            } else {
                baseVersionOrigin = MTPApi.ENVVAR.getVersionName();
            }
        } else {
            baseVersionOrigin = "0.0.0";
        }

        APP_VERSION = String.format("%s.%s", baseVersionOrigin, MTPApi.ENVVAR.getHotFixVersionCode());
    }

    public HYRNSentry(ReactApplicationContext reactApplicationContext, ReactInstanceManager reactInstanceManager) {
        super(reactApplicationContext, reactInstanceManager);
    }

    @NonNull
    @Override
    public String getName() {
        return "HYRNSentry";
    }

    /**
     * A fresh map is built on every call, so values reflect login, room and bridge state at that
     * moment.
     */
    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        Map<String, Object> result = new HashMap<>();
        HYRNBridge bridge = getBridge();
        // The same converted uid is stored under both "suid" and "spid".
        String uid = HYExtHelper.convertUid(LoginProperties.uid.get().toString());

        MapUtils2.put(result, "suid", uid);
        MapUtils2.put(result, "spid", uid);
        MapUtils2.put(result, "room", String.valueOf(ChannelInfoCache.roomId.get()));
        MapUtils2.put(result, "gid", ChannelInfoConfig.getLastLabelId());

        // Defaults for bundle fields; "framework" falls back to "0.67" and the others to empty
        // strings until the bridge supplies real values.
        MapUtils2.put(result, "framework", "0.67");
        MapUtils2.put(result, "dsn", "");
        MapUtils2.put(result, "moduleName", "");
        MapUtils2.put(result, "entryName", "");
        MapUtils2.put(result, "baseVersion", "");
        MapUtils2.put(result, "busiVersion", "");
        MapUtils2.put(result, "baseDownloadUrl", "");
        MapUtils2.put(result, "busiDownloadUrl", "");

        // A missing bridge or a dev bridge keeps only the defaults above plus the app and device
        // fields added at the end. No extension fields are added in that case.
        if (bridge != null && !bridge.isDev()) {
            // The load config is looked up by this module's name, and without one every bundle
            // default stays.
            HYRNBusinessLoadConfig businessLoadConfig = bridge.getBusinessLoadConfig(getModuleName());

            if (businessLoadConfig != null) {
                // The framework version comes from the "framework" query parameter of the business
                // URI and replaces "0.67" only when present.
                String frameworkVersion = ReactUriHelper.readString(businessLoadConfig.uri, "framework");

                if (frameworkVersion != null) {
                    MapUtils2.put(result, "framework", frameworkVersion);
                }

                // rnbusi may be null and is passed to getDsn as is, together with the bridge type.
                String rnBusi = ReactUriHelper.readString(businessLoadConfig.uri, "rnbusi");
                // The sentry handler comes from the isolation implementation chosen by the
                // bridge's key, and the DSN stays empty when that handler is missing or returns
                // null.
                IReactSentryHandler sentryHandler = HYReactIsolation.getImpl(BusiKeyHelper.getKey(bridge)).getSentryHandler();

                if (sentryHandler != null) {
                    String dsn = sentryHandler.getDsn(bridge.type, rnBusi);

                    if (dsn != null) {
                        MapUtils2.put(result, "dsn", dsn);
                    }
                }

                // Base version and download URL come from the bridge's own base config, not from
                // the business load config.
                if (bridge.mBaseConfig != null && bridge.mBaseConfig.version != null) {
                    MapUtils2.put(result, "baseVersion", bridge.mBaseConfig.version);
                }

                if (bridge.mBaseConfig != null && bridge.mBaseConfig.downloadUrl != null) {
                    MapUtils2.put(result, "baseDownloadUrl", bridge.mBaseConfig.downloadUrl);
                }

                // Each business field is copied only when non-null, so a partly filled config
                // leaves the remaining defaults in place.
                if (businessLoadConfig.mBusiConfig != null && businessLoadConfig.mBusiConfig.moduleName != null) {
                    MapUtils2.put(result, "moduleName", businessLoadConfig.mBusiConfig.moduleName);
                }

                if (businessLoadConfig.mBusiConfig != null && businessLoadConfig.mBusiConfig.entry != null) {
                    MapUtils2.put(result, "entryName", businessLoadConfig.mBusiConfig.entry);
                }

                if (businessLoadConfig.mBusiConfig != null && businessLoadConfig.mBusiConfig.version != null) {
                    MapUtils2.put(result, "busiVersion", businessLoadConfig.mBusiConfig.version);
                }

                if (businessLoadConfig.mBusiConfig != null && businessLoadConfig.mBusiConfig.downloadUrl != null) {
                    MapUtils2.put(result, "busiDownloadUrl", businessLoadConfig.mBusiConfig.downloadUrl);
                }

                // Extension fields have no defaults; when ext info is missing, these keys are
                // simply absent from the map.
                ExtMain extInfo = getExtInfo();

                if (extInfo != null) {

                    if (extInfo.extName != null) {
                        MapUtils2.put(result, "extName", extInfo.extName);
                    }

                    if (extInfo.extUuid != null) {
                        MapUtils2.put(result, "extUuid", extInfo.extUuid);
                    }

                    String extType = getExtType();

                    if (extType != null) {
                        MapUtils2.put(result, "extType", extType);
                    }

                    ExtVersion extVersion = getExtVersion();

                    if (extVersion != null) {
                        if (extVersion.extVersion != null) {
                            MapUtils2.put(result, "extVersion", extVersion.extVersion);
                        }

                        // extVersionId is added whenever extVersion exists, unlike the
                        // null-checked version string above it.
                        MapUtils2.put(result, "extVersionId", extVersion.extVersionId);
                    }

                    // version type 3 is reported as the production environment
                    if (getExtVersionType() == 3) {
                        MapUtils2.put(result, "environment", "prod");
                    } else {
                        // Any other version type reports "test".
                        MapUtils2.put(result, "environment", "test");
                    }

                    MapUtils2.put(result, "extTechType", ReactExtHelper.getExtTechType(extInfo));
                }
            }
        }

        // App and device fields are added on every path, including dev and missing-bridge cases.
        MapUtils2.put(result, "appVersion", APP_VERSION);
        MapUtils2.put(result, "osVersion", Integer.toString(Build.VERSION.SDK_INT));
        // Brand and model are joined with an underscore, e.g. brand "B" and model "M" give "B_M".
        MapUtils2.put(result, "deviceType", SystemInfoUtils.getBrand() + '_' + SystemInfoUtils.getModel());

        return result;
    }
}
