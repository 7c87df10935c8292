package com.dallevex.hybrid.react.pkg;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.proguard.NotProguard;
import com.dallevex.hybrid.react.utils.ReactUriHelper;
import com.dallevex.mtp.utils.IOUtils;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.core.ListUtils;

public final class HYRNAppBundleConfig implements Serializable, NotProguard {
    public static final String TAG = "HYRNAppBundleConfig";

    public String md5;
    public String moduleName;
    public String filePath;
    public String downloadUrl;
    public String version;
    public String entry;
    /**
     * Value 1 marks an extension app, which changes the default base module in createWithUri and
     * makes isExtApp true.
     */
    public int ext = 0;
    public String busi = null;
    public boolean gray = false;
    public HYRNAppBundleConfig baseBundle;
    /**
     * 特殊标志，标志自己是基础包
     */
    public boolean isBaseBundle = false;
    public static final String SEPARATOR = "/";
    public boolean hasBaseAssets;
    public boolean preload = false;
    public boolean supportReuse;
    public int downloadType;//下载类型
    public boolean force = false; //是否强制更新资源包
    /**
     * Holds the full URI string that createWithUri parsed.
     */
    public String origin = null; // 原始config
    public int engine = 0; // RN 引擎版本
    public boolean useTurboModule = false; // 是否使用 TurboModule 技术

    //router js entry config是否校验
    public String rnEntry;  // 入口名称
    /**
     * Filled from the "__"-separated "rnentrylist" parameter; isConfigEntryMatch uses it as the
     * allowed entries for a server config.
     */
    public List<String> rnEntryList;

    /**
     * Reads every field from query parameters, then builds the base bundle. The base module name
     * is the "rnbusi" value when it is present; otherwise it is the default ext base name when
     * rnext is 1, or the default base name, and busi is given that same name.
     */
    public static HYRNAppBundleConfig createWithUri(@NonNull Uri reactUrl) {
        HYRNAppBundleConfig configFromUri = new HYRNAppBundleConfig();

        configFromUri.moduleName = ReactUriHelper.readString(reactUrl, "rnmodule");
        configFromUri.md5 = ReactUriHelper.readString(reactUrl, "rnmd5");
        configFromUri.downloadUrl = ReactUriHelper.readString(reactUrl, "rnurl");
        configFromUri.version = ReactUriHelper.readString(reactUrl, "rnversion");
        // True whenever readString returns non-null for "rnbaseassets"; the value itself is not
        // looked at.
        configFromUri.hasBaseAssets = ReactUriHelper.readString(reactUrl, "rnbaseassets") != null;
        configFromUri.entry = ReactUriHelper.readString(reactUrl, "rnentry");
        configFromUri.preload = ReactUriHelper.readBool(reactUrl, "rnpreload");
        configFromUri.force = ReactUriHelper.readBool(reactUrl, "rnforce");
        // 扩展包，默认是 0
        configFromUri.ext = ReactUriHelper.readInt(reactUrl, "rnext", 0);
        configFromUri.engine = ReactUriHelper.readInt(reactUrl, "rnengine", 0);
        configFromUri.useTurboModule = ReactUriHelper.readBool(reactUrl, "useturbomodule");
        configFromUri.origin = reactUrl.toString();
        configFromUri.gray = ReactUriHelper.readBool(reactUrl, "rnbusigray");
        // Reads the same "rnentry" parameter as entry, so the two fields start equal.
        configFromUri.rnEntry = ReactUriHelper.readString(reactUrl, "rnentry");
        configFromUri.rnEntryList = parseRnEntryList(ReactUriHelper.readString(reactUrl, "rnentrylist"));
        configFromUri.supportReuse = ReactUriHelper.readBool(reactUrl, "rnreuse");
        String busi = ReactUriHelper.readString(reactUrl, "rnbusi");
        configFromUri.busi = busi;
        // 注意： busi 和 baseBusi 的区别
        HYRNAppBundleConfig baseConfig = new HYRNAppBundleConfig();
        boolean isExt = configFromUri.ext == 1;
        if (TextUtils.isEmpty(busi)) {
            if (isExt) {
                baseConfig.moduleName = HYReact.getDefaultExtBaseModuleName();
                configFromUri.busi = HYReact.getDefaultExtBaseModuleName();
            } else {
                baseConfig.moduleName = HYReact.getDefaultBaseModuleName();
                configFromUri.busi = HYReact.getDefaultBaseModuleName();
            }
        } else {
            baseConfig.moduleName = busi;
        }
        baseConfig.md5 = ReactUriHelper.readString(reactUrl, "rnbasemd5");
        baseConfig.downloadUrl = ReactUriHelper.readString(reactUrl, "rnbaseurl");
        baseConfig.version = ReactUriHelper.readString(reactUrl, "sdkversion");
        baseConfig.gray = ReactUriHelper.readBool(reactUrl, "rnbasegray");

        // When "sdkversion" is given and the manager holds a local base config of that module,
        // version and gray flag whose file exists, that local object replaces the one just built,
        // along with its md5, URL and file path.
        if (!TextUtils.isEmpty(baseConfig.version)) {
            HYRNBundleManager manager = HYRNBundleManager.getInstance();
            //查找本地已有的同版本基础包
            HYRNAppBundleConfig localConfig = manager.bundleConfigWith(baseConfig.moduleName, baseConfig.moduleName, baseConfig.version, baseConfig.gray);
            if (localConfig != null) {
                boolean jsBundleExists = localConfig.isJsBundleExists();
                if (jsBundleExists) {
                    baseConfig = localConfig;
                }
            }
        }

        // Set after any swap, so the flag is also set on a local config that was reused.
        baseConfig.isBaseBundle = true;
        // A base bundle without both md5 and download URL is dropped. A config parsed without them
        // has no base, so isAllJsBundleExists is false for it.
        configFromUri.baseBundle = TextUtils.isEmpty(baseConfig.md5) || TextUtils.isEmpty(baseConfig.downloadUrl) ? null : baseConfig;
        ReactLog.info(TAG, "{hyrn load} parse uri result:%s", configFromUri.toString());
        // A config that is itself a base bundle never supports reuse, whatever "rnreuse" said.
        if (configFromUri.isBaseBundle()) {
            configFromUri.supportReuse = false;
        }
        return configFromUri;
    }


    /**
     * Returns null for a null or empty input. "a__b" gives ["a", "b"], as a fixed-size list from
     * Arrays.asList.
     */
    public static List<String> parseRnEntryList(String rnentrylist) {
        if (TextUtils.isEmpty(rnentrylist)) {
            return null;
        }
        return Arrays.asList(rnentrylist.split("__"));
    }


    public boolean isFromAssets() {
        return filePath != null && filePath.startsWith("assets://");
    }

    public static boolean isFileExists(String path) {
        if (path == null) {
            return false;
        }
        boolean result;
        if (!path.startsWith(SEPARATOR)) {
            result = isAssetsExistsOpt(path);
        } else {
            File jsbundleFile = new File(path);
            boolean exists = jsbundleFile.exists();
            boolean canRead = jsbundleFile.canRead();
            result = exists && canRead;
        }
        return result;
    }

    public boolean isJsBundleExists() {
        return isFileExists(filePath);
    }

    /**
     * True only when both this bundle's file and the base bundle's file exist; with no base bundle
     * the result is false.
     */
    public boolean isAllJsBundleExists() {
        boolean currentExist = isJsBundleExists();
        boolean baseExist = (null != baseBundle && isFileExists(baseBundle.filePath));
        return currentExist && baseExist;
    }


    /**
     * Each parsed config gets filePath "<assets bundle path>/<moduleName>-android.jsbundle". Any
     * exception during parsing or the path loop is logged and yields an empty immutable list
     * instead of throwing.
     */
    @NonNull
    public static List<HYRNAppBundleConfig> parse(String jsonSource) {
        try {
            Type type = new TypeToken<List<HYRNAppBundleConfig>>() {
            }.getType();
            List<HYRNAppBundleConfig> configs = new Gson().fromJson(jsonSource, type);
            for (HYRNAppBundleConfig config : configs) {
                config.filePath = String.format("%s/%s-android.jsbundle", HYReact.getAssetsBundlePath(), config.moduleName);
            }
            return configs;
        } catch (Exception e) {
            ReactLog.error(TAG, "{hyrn load} parse assets json error\n%s", e);
            return Collections.emptyList();
        }
    }


    public static boolean isAssetsExists(String assetsPath) {
        if (TextUtils.isEmpty(assetsPath) || !assetsPath.startsWith("assets://")) {
            return false;
        }

        String fileDir = assetsPath.substring(9, assetsPath.lastIndexOf(SEPARATOR));
        String fileName = assetsPath.substring(assetsPath.lastIndexOf(SEPARATOR) + 1);
        try {
            Context context = HYReact.getApplication();
            String[] assetsFiles = context.getAssets().list(fileDir);
            if (assetsFiles != null && assetsFiles.length > 0) {
                for (String assetsFile : assetsFiles) {
                    if (assetsFile.equals(fileName)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            ReactLog.error(TAG, "isAssetsExists error\n%s", e);
        }
        return false;
    }


    /**
     * Checks for the asset by opening it instead of listing its directory. A failed open is
     * printed and reported as false, and the stream is always closed in finally.
     */
    public static synchronized boolean isAssetsExistsOpt(String assetsPath) {
        if (TextUtils.isEmpty(assetsPath) || !assetsPath.startsWith("assets://")) {
            return false;
        }
        boolean isAssetsExists = false;
        InputStream inputStream = null;
        String realAssetsPath = assetsPath.substring(9);
        try {
            Context context = HYReact.getApplication();
            inputStream = context.getAssets().open(realAssetsPath);
            isAssetsExists = inputStream != null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeSilent(inputStream);
        }
        return isAssetsExists;
    }


    /**
     * router js 是否符合规范
     */
    public static boolean isConfigEntryMatch(HYRNAppBundleConfig currentConfig, HYRNAppBundleConfig serverConfig) {
        // Returns false only when checking is on, the current config names an entry, the server
        // config has a non-empty entry list, and that list does not contain the entry; every other
        // case passes.
        if (!HYReact.getGeneralHandler().enableCheckEntry()) {
            return true;
        }

        if (currentConfig == null || TextUtils.isEmpty(currentConfig.entry)) {
            return true;
        }
        if (serverConfig != null) {
            List<String> entryList = serverConfig.rnEntryList;
            if (entryList == null || entryList.size() == 0) {
                return true;
            }
            boolean isConfigEntryMatch = ListUtils.contains(serverConfig.rnEntryList, currentConfig.entry);
            if(!isConfigEntryMatch) {
                ReactLog.info(TAG, "isConfigEntryMatch: false, entry:%s", currentConfig.entry);
            }
            return isConfigEntryMatch;
        }
        return true;
    }
    /**
     * busi 和 busiBase都一致才是一个版本
     */
    public static boolean isConfigModuleMatch(HYRNAppBundleConfig currentConfig, HYRNAppBundleConfig serverResponseConfig) {
        // Module names must be non-null and equal. Base module names are compared only when both
        // configs have base bundles with names; otherwise the base side counts as a match. So
        // "home" with base "b" against "home" with no base gives true.
        boolean moduleNameMatch = currentConfig != null
                && serverResponseConfig != null
                && currentConfig.moduleName != null
                && serverResponseConfig.moduleName != null
                && currentConfig.moduleName.equals(serverResponseConfig.moduleName);
        boolean baseModuleMatch = true;
        if (currentConfig != null
                && serverResponseConfig != null
                && currentConfig.baseBundle != null
                && serverResponseConfig.baseBundle != null
                && currentConfig.baseBundle.moduleName != null
                && serverResponseConfig.baseBundle.moduleName != null) {
            baseModuleMatch = currentConfig.baseBundle.moduleName.equals(serverResponseConfig.baseBundle.moduleName);
        }
        return baseModuleMatch && moduleNameMatch;
    }


    /**
     * Null strings print as empty, and the base bundle is nested in the same format.
     */
    @Override
    public String toString() {
        return "{" +
                "md5=" + (this.md5 == null ? "" : this.md5) +
                ",downloadUrl=" + (this.downloadUrl == null ? "" : this.downloadUrl) +
                ",filePath=" + (this.filePath == null ? "" : this.filePath) +
                ",version=" + (this.version == null ? "" : this.version) +
                ",module=" + (this.moduleName == null ? "" : this.moduleName) +
                ",entry=" + (this.entry == null ? "" : this.entry) +
                ",preload=" + this.preload +
                ",force=" + this.force +
                ",ext=" + this.ext +
                ",gray=" + this.gray +
                ",engine=" + this.engine +
                ",useTurboModule=" + this.useTurboModule +
                ",base=" + (this.baseBundle == null ? "" : this.baseBundle.toString()) +
                "}";
    }

    public boolean isBaseModule() {
        return !TextUtils.isEmpty(moduleName) && (moduleName.equals(HYReact.getDefaultBaseModuleName()));
    }

    public boolean isExtBaseModule() {
        return !TextUtils.isEmpty(moduleName) && (moduleName.equals(HYReact.getDefaultExtBaseModuleName()));
    }

    public boolean isExtApp() {
        return ext == 1;
    }

    public boolean isForce() {
        return this.force;
    }

    /**
     * True for the default base or ext-base module names, or when the flag was set (as
     * createWithUri does for base configs).
     */
    public boolean isBaseBundle() {
        return isBaseModule() || isExtBaseModule() || isBaseBundle;
    }


    /**
     * Groups a base bundle config with the business bundle config that runs on it.
     */
    public static class FullConfig {
        public HYRNAppBundleConfig base;
        public HYRNAppBundleConfig busi;

        public FullConfig(HYRNAppBundleConfig base, HYRNAppBundleConfig busi) {
            this.base = base;
            this.busi = busi;
        }
    }
}
