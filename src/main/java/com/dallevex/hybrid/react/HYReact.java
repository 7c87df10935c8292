/*
 * Holds process-wide configuration for the React hosting layer. Static fields keep the
 * application, asset paths, base module names, flags and pluggable handlers, and other code reads
 * them through the getters. Class loading computes APP_VERSION and installs default theme,
 * general, reuse-bridge, sandbox-clean, fold-screen and download handlers, which setters can
 * replace later. initialize must run before getApplication, which throws until sApplication is
 * set, and before the path and module-name getters, which return null until then.
 */
package com.dallevex.hybrid.react;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.config.ReactFeatureFlags;
import com.dallevex.hybrid.react.annotation.Experimental;
import com.dallevex.hybrid.react.core.DefaultGeneralHandler;
import com.dallevex.hybrid.react.core.DefaultReactThemeHandler;
import com.dallevex.hybrid.react.core.IFoldScreenHandler;
import com.dallevex.hybrid.react.core.IForceDisableModuleHandler;
import com.dallevex.hybrid.react.core.IReactGeneralHandler;
import com.dallevex.hybrid.react.core.IReactReuseBridgeHandler;
import com.dallevex.hybrid.react.core.IReactThemeHandler;
import com.dallevex.hybrid.react.core.ISandboxCleanStrategyHandler;
import com.dallevex.hybrid.react.download.HYRNDefaultDownloader;
import com.dallevex.hybrid.react.download.IHYRNDownloader;
import app.core.Preconditions4;
import com.dallevex.hybrid.react.utils.DefaultReactReuseBridgeHandler;
import com.dallevex.hybrid.react.utils.DefaultSandboxCleanStrategyHandler;
import com.dallevex.hybrid.react.utils.version.DefaultFoldScreenHandler;
import com.dallevex.mtp.api.MTPApi;

import java.util.concurrent.Executor;

public final class HYReact {

    /**
     * Set once in the first static block from the host environment's version name and hotfix code.
     */
    public static final String APP_VERSION;

    public static final String TAG = "HYReact";

    static {
        String ver_name = MTPApi.ENVVAR.getVersionName();
        if (TextUtils.isEmpty(ver_name)) {
            ver_name = "0.0.0";
        } else {
            // Everything from the first '-' onward is dropped, and a name without '-' is kept
            // whole.
            final int idx = ver_name.indexOf('-');
            if (idx != -1) {
                ver_name = ver_name.substring(0, idx);
            }
        }
        final int hf_version = MTPApi.ENVVAR.getHotFixVersionCode();
        APP_VERSION = String.format("%s.%s", ver_name, hf_version);
    }

    /**
     * Static initializers run in source order, so these field initializers run after the block
     * above and before the block below.
     */
    public static Application sApplication = null;
    public static IFoldScreenHandler sFoldScreenHandler = null;
    public static String sAssetsConfigPath = null;
    public static String sAssetsBundlePath = null;
    public static String sDefaultBaseModuleName = null;
    public static String sDefaultExtBaseModuleName = null;
    public static boolean sIsDisablePreload = false;
    public static boolean sIsDebuggable = false;

    @Deprecated
    public static IForceDisableModuleHandler sForceDisableModuleHandler = null;
    @Experimental
    public static ISandboxCleanStrategyHandler sSandboxCleanStrategyHandler = null;

    @Experimental
    public static Executor sReactDownloaderExecutor = null;

    public static IReactThemeHandler sThemeHandler = null;

    public static IReactGeneralHandler sGeneralHandler = null;

    public static IReactReuseBridgeHandler sReuseBridgeHandler = null;
    public static IHYRNDownloader sDownloader = null;

    static {
        // The defaults are installed here, after the field initializers above have set these
        // fields to null; if this block were placed above the declarations, those null assignments
        // would overwrite the defaults. sForceDisableModuleHandler and sReactDownloaderExecutor
        // get no default and stay null until they are set.
        sSandboxCleanStrategyHandler = new DefaultSandboxCleanStrategyHandler();
        sFoldScreenHandler = new DefaultFoldScreenHandler();
        sThemeHandler = new DefaultReactThemeHandler();
        sGeneralHandler = new DefaultGeneralHandler();
        sReuseBridgeHandler = new DefaultReactReuseBridgeHandler();
        sDownloader = new HYRNDefaultDownloader();
    }

    @NonNull
    public static Application getApplication() {
        // Fails straight away with a message naming initialize, so a missed call does not hand
        // callers a null application.
        if (sApplication == null) {
            throw new IllegalStateException("you must call HYReact.initialize(Application) first");
        }
        return sApplication;
    }


    /**
     * @param application              application instance
     * @param configPath               asset config path
     * @param bundlePath               asset bundle path
     * @param defaultBaseModuleName    default base moduleName
     * @param defaultExtBaseModuleName Extension base moduleName
     * @param disablePreload           disable preload
     */
    public static void initialize(@NonNull Application application,
                                  @NonNull String configPath,
                                  @NonNull String bundlePath,
                                  @NonNull String defaultBaseModuleName,
                                  @NonNull String defaultExtBaseModuleName,
                                  boolean disablePreload) {

        // 强制对当前的引用包启用 Turbo 模式
        ReactFeatureFlags.useTurboModules = true;
        // The application is stored before the string arguments are checked. The Turbo flag set
        // above is a global React Native setting that stays on for the whole process.
        HYReact.sApplication = application;


        // Each field stores the value returned by Preconditions4.checkNotNull, and the message
        // names the argument being checked.
        HYReact.sAssetsConfigPath = Preconditions4.checkNotNull(configPath, "configPath can not be null");
        HYReact.sAssetsBundlePath = Preconditions4.checkNotNull(bundlePath, "bundlePath can not be null");
        HYReact.sDefaultBaseModuleName = Preconditions4.checkNotNull(defaultBaseModuleName,
                "defaultBaseModuleName can not be null");
        HYReact.sDefaultExtBaseModuleName = Preconditions4.checkNotNull(defaultExtBaseModuleName,
                "defaultExtBaseModuleName can not be null");
        HYReact.sIsDisablePreload = disablePreload;

        // Logs each setting on its own line; the five %s placeholders take the five arguments in
        // order.
        ReactLog.info(
                TAG,
                "initialize \nconfigPath=%s \nbundlePath=%s \ndefaultBaseModuleName=%s \n" +
                        "defaultExtBaseModuleName=%s \ndisablePreload=%s",
                configPath,
                bundlePath,
                defaultBaseModuleName,
                defaultExtBaseModuleName,
                disablePreload
        );

    }

    @NonNull
    public static String getDefaultBaseModuleName() {
        // Returns null until initialize has stored a name, despite the @NonNull annotation; the
        // same holds for the three path and module-name getters below.
        return sDefaultBaseModuleName;
    }

    @NonNull
    public static String getDefaultExtBaseModuleName() {
        return sDefaultExtBaseModuleName;
    }

    @NonNull
    public static String getAssetsConfigPath() {
        return sAssetsConfigPath;
    }

    @NonNull
    public static String getAssetsBundlePath() {
        return sAssetsBundlePath;
    }

    public static boolean isDisablePreload() {
        return sIsDisablePreload;
    }

    /**
     * @param isDebuggable is debuggable mode
     *                     <p>
     *                     default is false
     */
    public static void setIsDebuggable(boolean isDebuggable) {
        // Only stores the flag; what it changes depends on the code that reads isDebuggable.
        sIsDebuggable = isDebuggable;
    }

    public static boolean isDebuggable() {
        return sIsDebuggable;
    }

    /**
     * @param forceDisableModuleHandler 被禁止的RN模块判断
     */
    @Deprecated
    public static void setForceDisableModuleHandler(@NonNull final IForceDisableModuleHandler forceDisableModuleHandler) {
        HYReact.sForceDisableModuleHandler = forceDisableModuleHandler;
    }

    /**
     * @return 被禁用的模块判断
     */
    @Nullable
    @Deprecated
    public static IForceDisableModuleHandler getForceDisableModuleHandler() {
        // No default is installed, so this returns null unless setForceDisableModuleHandler has
        // been called.
        return sForceDisableModuleHandler;
    }

    /**
     * @param executor 指定业务方的下载执行器
     */
    @Experimental
    public static void setReactDownloaderExecutor(@NonNull final Executor executor) {
        HYReact.sReactDownloaderExecutor = executor;
    }

    @Experimental
    public static void setSandboxCleanStrategyHandler(@NonNull final ISandboxCleanStrategyHandler handler) {
        HYReact.sSandboxCleanStrategyHandler = handler;
    }

    @Nullable
    @Experimental
    public static ISandboxCleanStrategyHandler getSandboxCleanStrategyHandler() {
        return sSandboxCleanStrategyHandler;
    }

    @Nullable
    @Experimental
    public static Executor getReactDownloaderExecutor() {
        // Returns null unless an executor has been set, because no default is installed.
        return sReactDownloaderExecutor;
    }

    /**
     * This setter and the others below store their argument without a null check, so passing null
     * replaces the default with null.
     */
    public static void setThemeHandler(IReactThemeHandler themeHandler) {
        sThemeHandler = themeHandler;
    }

    public static IReactThemeHandler getThemeHandler() {
        return sThemeHandler;
    }

    public static void setGeneralHandler(IReactGeneralHandler generalHandler) {
        sGeneralHandler = generalHandler;
    }

    public static IReactGeneralHandler getGeneralHandler() {
        return sGeneralHandler;
    }

    public static void setReactReuseBridgeHandler(IReactReuseBridgeHandler handler) {
        sReuseBridgeHandler = handler;
    }

    public static IReactReuseBridgeHandler getReuseBridgeHandler() {
        return sReuseBridgeHandler;
    }

    public static void setDownloader(IHYRNDownloader downloader) {
        sDownloader = downloader;
    }

    public static IHYRNDownloader getDownloader() {
        return sDownloader;
    }

    /**
     * Returns the DefaultFoldScreenHandler installed at class loading until setsFoldScreenHandler
     * replaces it.
     */
    public static IFoldScreenHandler getsFoldScreenHandler() {
        return sFoldScreenHandler;
    }

    public static void setsFoldScreenHandler(IFoldScreenHandler sFoldScreenHandler) {
        HYReact.sFoldScreenHandler = sFoldScreenHandler;
    }
}
