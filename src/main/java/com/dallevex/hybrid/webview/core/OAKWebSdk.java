/*
 * Process-wide static registry that maps business-type strings to configurations and resolves
 * handlers for a web page. setup wraps each OAKWebConfig, stores it under its type, may replace
 * the global default type, appends the shared common interceptors and registries, then runs the
 * config's tasks. Most handler getters resolve in three steps: the type's own config, then the
 * default type's value, then a built-in default. They cache the result per requested key and never
 * clear it, so configurations registered after the first lookup for a key are not seen by that
 * getter. initialize prepares the X5 environment and, on old platform versions, the cookie sync
 * managers.
 */
package com.dallevex.hybrid.webview.core;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.dallevex.hybrid.webview.HYWebView;
import com.dallevex.hybrid.webview.activity.impl.OAKWebViewHostActivity;
import com.dallevex.hybrid.webview.download.IWebDownloadHandler;
import com.dallevex.hybrid.webview.exception.IExceptionHandler;
import com.dallevex.hybrid.webview.fragment.HYWebFragment;
import com.dallevex.hybrid.webview.fragment.view.IWebStateViewCreator;
import com.dallevex.hybrid.webview.interceptor.IWebInterceptor;
import com.dallevex.hybrid.webview.interceptor.JsSdkInterceptor;
import com.dallevex.hybrid.webview.jssdk.base.IWebModuleRegistry;
import com.dallevex.hybrid.webview.modules.InternalModuleRegistry;
import com.dallevex.mtp.utils.FP;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OAKWebSdk {

    public static final String TAG = "OAKWebSdk";
    /**
     * Initial capacity for every per-type map, sized for a small number of business types.
     */
    public static final int DEFAULT_CONFIGS_MAP_CAPACITY = 2;
    /**
     * Holds no default until a setup call supplies a non-empty mDefaultBusiType. Until then,
     * needGetDefaultBusi returns false and lookups fall straight to the built-in defaults.
     */
    public static String sDefaultBusiType = "";
    /**
     * One wrapper per business type. setup with an existing type replaces the entry, but values
     * already cached for that type stay in use.
     */
    public static final Map<String, OAKWebConfigWrapper> sConfigsMap = new HashMap<>(DEFAULT_CONFIGS_MAP_CAPACITY);
    /**
     * Caches are keyed by the type exactly as requested, including null or empty strings, and
     * nothing in this class removes entries.
     */
    public static final Map<String, List<IWebInterceptor>> sInterceptorsCache = new HashMap<>(DEFAULT_CONFIGS_MAP_CAPACITY);
    public static final Map<String, List<IWebModuleRegistry>> sModuleRegistryCache = new HashMap<>(DEFAULT_CONFIGS_MAP_CAPACITY);
    public static final Map<String, IExceptionHandler> sExceptionHandlerCache = new HashMap<>(DEFAULT_CONFIGS_MAP_CAPACITY);
    public static final Map<String, ISDKEventHandler> sSDKEventHandlerCache = new HashMap<>(DEFAULT_CONFIGS_MAP_CAPACITY);
    public static final Map<String, IBlankScreenHandler> sBlankScreenHandlerCache = new HashMap<>(DEFAULT_CONFIGS_MAP_CAPACITY);
    public static final Map<String, IWebDownloadHandler> sDownloadHandlerCache = new HashMap<>(DEFAULT_CONFIGS_MAP_CAPACITY);
    public static final Map<String, IJceRequestHandler> sJceHandlerCache = new HashMap<>(DEFAULT_CONFIGS_MAP_CAPACITY);
    public static final Map<String, IOpenFileHandler> sOpenFileHandlerCache = new HashMap<>(DEFAULT_CONFIGS_MAP_CAPACITY);
    public static final Map<String, IWebStateViewCreator> sStateViewCreatorCache = new HashMap<>(DEFAULT_CONFIGS_MAP_CAPACITY);
    /**
     * Shared by all business types. These lists only grow, on each setup, and are read when a
     * type's list is first built.
     */
    public static final List<IWebModuleRegistry> sCommonRegistries = new ArrayList<>(DEFAULT_CONFIGS_MAP_CAPACITY);
    public static final List<IWebInterceptor> sCommonInterceptors = new ArrayList<>(DEFAULT_CONFIGS_MAP_CAPACITY);

    /**
     * Example: the default is "main" with handler H, and "foo" has no config. A miss for "foo"
     * finds no config, needGetDefaultBusi("foo") is true, and the recursive call for "main"
     * returns H and caches it under "main". H is then cached under "foo" as well.
     */
    public static IBlankScreenHandler getBlankScreenHandler(String busiType) {
        IBlankScreenHandler handler = sBlankScreenHandlerCache.get(busiType);
        if(null != handler) {
            return handler;
        }
        OAKWebConfigWrapper config = getConfig(busiType);
        if (null != config) {
            handler = config.getBlankScreenHandler();
        }
        // The recursion ends after one level, because needGetDefaultBusi is false when asked about
        // the default type itself.
        if (null == handler && needGetDefaultBusi(busiType)) {
            handler = getBlankScreenHandler(sDefaultBusiType);
        }
        if (null == handler) {
            handler = DefaultHandlers.DEFAULT_BLANK_SCREEN_HANDLER;
        }
        // The built-in fallback is cached too, so a blank-screen handler registered later for this
        // key is never picked up.
        sBlankScreenHandlerCache.put(busiType, handler);

        return handler;
    }

    /**
     * A null or empty type reads the default type's config, but callers still cache the result
     * under the original key.
     */
    public static OAKWebConfigWrapper getConfig(String busiType) {
        if(FP.empty(busiType)) {
            busiType = sDefaultBusiType;
        }
        return sConfigsMap.get(busiType);
    }

    public static String getDefaultBusiType() {
        return sDefaultBusiType;
    }

    public static IWebDownloadHandler getDownloadHandler(String busiType) {
        IWebDownloadHandler handler = sDownloadHandlerCache.get(busiType);
        if(null != handler) {
            return handler;
        }
        OAKWebConfigWrapper config = getConfig(busiType);
        if (null != config) {
            handler = config.getDownloadHandler();
        }
        if (null == handler && needGetDefaultBusi(busiType)) {
            handler = getDownloadHandler(sDefaultBusiType);
        }
        if (null == handler) {
            handler = DefaultHandlers.DEFAULT_DOWNLOAD_HANDLER;
        }
        sDownloadHandlerCache.put(busiType, handler);

        return handler;
    }

    public static IExceptionHandler getExceptionHandler(String busiType) {
        IExceptionHandler handler = sExceptionHandlerCache.get(busiType);
        if(null != handler) {
            return handler;
        }
        OAKWebConfigWrapper config = getConfig(busiType);
        if (null != config) {
            handler = config.getExceptionHandler();
        }
        if (null == handler && needGetDefaultBusi(busiType)) {
            handler = getExceptionHandler(sDefaultBusiType);
        }
        if (null == handler) {
            handler = DefaultHandlers.DEFAULT_EXCEPTION_HANDLER;
        }
        sExceptionHandlerCache.put(busiType, handler);

        return handler;
    }

    /**
     * Order is fixed: the JS SDK interceptor first, then the common interceptors, then the type's
     * own. Unlike the handler getters, this has no default-type fallback except through getConfig
     * for an empty type. The built list is cached, so common interceptors added by a later setup
     * are not included for keys already resolved.
     */
    public static List<IWebInterceptor> getIntercepters(String busiType) {
        List<IWebInterceptor> intercepters = sInterceptorsCache.get(busiType);
        if(null == intercepters) {
            intercepters = new ArrayList<>();
            OAKWebConfigWrapper config = getConfig(busiType);
            intercepters.add(JsSdkInterceptor.instance());
            //普通业务方都需要注入的根拦截器
            intercepters.addAll(sCommonInterceptors);
            if (null != config) {
                List<IWebInterceptor> customIntercepters = config.getInterceptors();
                if(!FP.empty(customIntercepters)) {
                    intercepters.addAll(customIntercepters);
                }
            }
            sInterceptorsCache.put(busiType, intercepters);
        }

        return intercepters;
    }

    public static IJceRequestHandler getJceRequestHandler(String busiType) {
        IJceRequestHandler handler = sJceHandlerCache.get(busiType);
        if(null != handler) {
            return handler;
        }
        OAKWebConfigWrapper config = getConfig(busiType);
        if (null != config) {
            handler = config.getJceRequestHandler();
        }
        if (null == handler && needGetDefaultBusi(busiType)) {
            handler = getJceRequestHandler(sDefaultBusiType);
        }
        if (null == handler) {
            handler = DefaultHandlers.DEFAULT_REQUEST_HANDLER;
        }
        sJceHandlerCache.put(busiType, handler);

        return handler;
    }

    /**
     * Built once per key in a fixed order: the SDK's internal registry, the shared registries,
     * then the type's own registry. Common registries added after the first lookup are absent from
     * the cached list.
     */
    public static List<IWebModuleRegistry> getModuleRegistries(String busiType) {
        List<IWebModuleRegistry> registries = sModuleRegistryCache.get(busiType);
        if(null == registries) {
            // 缓存
            registries = new ArrayList<>();
            //SDK内部注册的流程，这个比较特殊
            registries.add(InternalModuleRegistry.instance());
            //所有业务方都注入的根registry
            registries.addAll(sCommonRegistries);
            OAKWebConfigWrapper config = getConfig(busiType);
            if(null != config) {
                registries.add(config.getModuleRegistry());
            }
            sModuleRegistryCache.put(busiType, registries);
        }
        return registries;
    }

    public static IOpenFileHandler getOpenFileHandler(String busiType) {
        IOpenFileHandler handler = sOpenFileHandlerCache.get(busiType);
        if(null != handler) {
            return handler;
        }
        OAKWebConfigWrapper config = getConfig(busiType);
        if (null != config) {
            handler = config.getOpenFileHandler();
        }

        if (null == handler && needGetDefaultBusi(busiType)) {
            handler = getOpenFileHandler(sDefaultBusiType);
        }

        if(null == handler) {
            handler = DefaultHandlers.DEFAULT_OPEN_FILE_HANDLER;
        }
        sOpenFileHandlerCache.put(busiType, handler);

        return handler;
    }

    /**
     * Not cached and without default-type fallback, so it returns null when the type has no config
     * or set no handler.
     */
    @Nullable
    public static IRenderProcessGoneHandler getRenderProcessGoneHandler(String busiType) {
        OAKWebConfigWrapper config = getConfig(busiType);
        if (config != null) {
            return config.getRenderProcessGoneHandler();
        }
        return null;
    }

    public static ISDKEventHandler getSDKEventHandler(String busiType) {
        ISDKEventHandler handler = sSDKEventHandlerCache.get(busiType);
        if(null != handler) {
            return handler;
        }
        OAKWebConfigWrapper config = getConfig(busiType);
        if (null != config) {
            handler = config.getSDKEventHandler();
        }
        if (null == handler && needGetDefaultBusi(busiType)) {
            handler = getSDKEventHandler(sDefaultBusiType);
        }
        if (null == handler) {
            handler = DefaultHandlers.DEFAULT_SDK_EVENT_HANDLER;
        }
        sSDKEventHandlerCache.put(busiType, handler);

        return handler;
    }

    public static IWebStateViewCreator getStateViewCreator(String busiType) {
        IWebStateViewCreator creator = sStateViewCreatorCache.get(busiType);
        if(null != creator) {
            return creator;
        }
        OAKWebConfigWrapper config = getConfig(busiType);
        if (null != config) {
            creator = config.getStateViewCreator();
        }
        if (null == creator && needGetDefaultBusi(busiType)) {
            creator = getStateViewCreator(sDefaultBusiType);
        }
        if (null == creator) {
            creator = DefaultHandlers.DEFAULT_STATE_VIEW_CREATOR;
        }

        sStateViewCreatorCache.put(busiType, creator);

        return creator;
    }

    /**
     * Not cached, so the config, default-type and built-in fallbacks are re-evaluated on every
     * call and a later setup takes effect at once. OAKWebViewHostActivity is used when nothing is
     * configured.
     */
    public static Class<? extends Activity> getWebActivity(String busiType) {
        OAKWebConfigWrapper config = getConfig(busiType);
        Class<? extends Activity> clz = null;
        if (null != config) {
            clz = config.getWebActivity();
        }
        if (null == clz && needGetDefaultBusi(busiType)) {
            clz = getWebActivity(sDefaultBusiType);
        }

        if(null == clz) {
            clz = OAKWebViewHostActivity.class;
        }

        return clz;
    }

    /**
     * Same uncached fallback chain as getWebActivity, ending at HYWebFragment itself.
     */
    public static Class<? extends HYWebFragment> getWebFragment(String busiType) {
        OAKWebConfigWrapper config = getConfig(busiType);
        Class<? extends HYWebFragment> clz = null;
        if (null != config) {
            clz = config.getWebFragment();
        }
        if (null == clz && needGetDefaultBusi(busiType)) {
            clz = getWebFragment(sDefaultBusiType);
        }

        if(null == clz) {
            clz = HYWebFragment.class;
        }

        return clz;
    }

    /**
     * Same uncached fallback chain, ending at the base HYWebView class.
     */
    public static Class<? extends HYWebView> getWebViewClass(String busiType) {
        OAKWebConfigWrapper config = getConfig(busiType);
        Class<? extends HYWebView> clz = null;
        if (null != config) {
            clz = config.getWebViewClass();
        }
        if (null == clz && needGetDefaultBusi(busiType)) {
            clz = getWebViewClass(sDefaultBusiType);
        }

        if(null == clz) {
            clz = HYWebView.class;
        }
        return clz;
    }

    public static void initialize(Context context) {
        initialize(context, null);
    }

    /**
     * Returns false for an unknown type and does not consult the default type.
     */
    public static boolean isPerformanceSwitch(String busiType) {
        OAKWebConfigWrapper config = getConfig(busiType);
        if (config != null) {
            return config.isPerformanceSwitch();
        }
        return false;
    }

    /**
     * Order matters: the wrapper is built first, which also installs its log handler, then it is
     * registered, the default may change, the common items are appended, and the tasks run last so
     * they can see this type's registration. A null config is ignored.
     */
    public static void setup(Context context, final OAKWebConfig config) {
        if(config == null) {
            return;
        }
        final OAKWebConfigWrapper wrapper = new OAKWebConfigWrapper(config);
        sConfigsMap.put(config.mBusiType, wrapper);
        if(!FP.empty(config.mDefaultBusiType)) {
            sDefaultBusiType = config.mDefaultBusiType;
        }
        parseCommonItems(config);

        executeTask(config.mWebRunnableSet);
    }

    /**
     * Runs each non-null task on the caller's thread, in the set's iteration order. An exception
     * from one task propagates and stops the remaining ones.
     */
    public static void executeTask(final Set<IWebRunnable> tasks) {
        if(!FP.empty(tasks)) {
            for (Runnable task : tasks) {
                if(task != null) {
                    task.run();
                }
            }
        }
    }

    /**
     * Creates both the X5 and the platform cookie sync managers, but only below API 21.
     */
    public static void initCookieSyncManager(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(context);
            android.webkit.CookieSyncManager.createInstance(context);
        }
    }

    /**
     * Example: with default "main", "foo" gives true and "main" gives false; a null type also
     * gives true. With no default set, it always gives false.
     */
    public static boolean needGetDefaultBusi(String busiType) {
        return !FP.empty(sDefaultBusiType)
                && !sDefaultBusiType.equals(busiType);
    }

    /**
     * Appends on every call, so configs that each supply common items all add to the shared lists.
     */
    public static void parseCommonItems(final OAKWebConfig config) {
        if(!FP.empty(config.mCommonInterceptors)) {
            sCommonInterceptors.addAll(config.mCommonInterceptors);
        }
        if(null != config.mCommonRegistry) {
            sCommonRegistries.add(config.mCommonRegistry);
        }
    }

    /**
     * Passes the optional callback to QbSdk.initX5Environment, then sets up the cookie sync
     * managers. The one-argument overload passes a null callback.
     */
    public static void initialize(Context context, QbSdk.PreInitCallback callback) {
        QbSdk.initX5Environment(context, callback);
        initCookieSyncManager(context);
    }

}
