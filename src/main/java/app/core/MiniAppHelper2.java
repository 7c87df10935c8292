/*
 * Sets up a mini-app runtime on top of React Native. init installs the config's non-null
 * delegates, configures comet logging and its storage root, registers the interceptors on
 * HYExtension, then stores the context and registers push. The interceptors decide per React
 * instance whether image, network, media or privileged access is blocked, reading host whitelists
 * and a hostLevel stored as dynamic values on the ReactInstanceManager; returning true means
 * intercept. matchHostList and hostEndsWith do the whitelist matching, and the tryGet helpers dig
 * MiniAppInfo out of the per-bridge extra map for the file-cache interceptor.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.interceptor.ReactFileCacheInterceptor;
import com.facebook.react.interceptor.ReactImageSourceInterceptor;
import com.facebook.react.interceptor.ReactMediaInterceptor;
import com.facebook.react.interceptor.ReactNetworkInterceptor;
import com.facebook.react.interceptor.ReactSecurityInterceptor;
import com.dallevex.hybrid.react.HYExtension;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactMapManager;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.impl.internal.MiniAppPushManager;

import java.io.File;
import java.util.Map;

public final class MiniAppHelper2 {

    /**
     * Callers pass a full URI, not a bare host; matchHostList parses the host out itself.
     */
    public static boolean isAllowedHost(String host, String wl) {
        return matchHostList(host, wl);
    }

    public static ExtMain getExtMain(ReactInstanceManager instanceManager) {
        return tryGetExtMain(instanceManager);
    }

    public static ExtComEndpoint getExtComEndpoint(ReactInstanceManager instanceManager) {
        return tryGetExtComEndpoint(instanceManager);
    }

    public static void registerInterceptors() {
        HYExtension.setReactImageSourceInterceptor(new ReactImageSourceInterceptor() {
            @Override
            public boolean isIntercept(ReactInstanceManager instanceManager, String uri) {
                // With no manager these defaults apply: hostLevel 0 and an empty whitelist, so
                // only same-host checks can still let an image through.
                String wl = "";
                int hostLevel = 0;
                String currentUrl = "";
                if (instanceManager != null) {
                    currentUrl = instanceManager.getDevSupportManager().getSourceUrl();
                    if (instanceManager.getDynamic("hostLevel") != null) {
                        // getDynamic yields an Object, so the stored value must be an Integer or
                        // this cast throws ClassCastException.
                        hostLevel = (int) instanceManager.getDynamic("hostLevel");
                    }
                    if (instanceManager.getDynamic("imageHostWl") != null) {
                        wl = (String) instanceManager.getDynamic("imageHostWl");
                    }
                }

                // Inline data URIs have no host, so hostLevel alone decides them: allowed only at
                // level 3.
                if (uri.startsWith("data:image")) { // base64
                    if (hostLevel != 3) {
                        HyLog.systemInfo(ReactLogHelper.getLogTag(instanceManager), "HYExtReact", "image wl:%s,uri:%s", wl, uri);
                        return true;
                    } else {
                        return false;
                    }
                }
                if (currentUrl != null) {
                    Uri current = Uri.parse(currentUrl);
                    if (current.isHierarchical()) {
                        String currentHost = current.getHost();
                        String uriHost = Uri.parse(uri).getHost();
                        if (currentHost != null && !currentHost.isEmpty() && uriHost != null
                                && hostEndsWith(uriHost, currentHost)) {
                            return false;
                        }
                    }
                }
                if (MiniAppHelper2.isAllowedHost(uri, wl)) { // 白名单判断
                    return false;
                }
                // Anything reaching here missed both the same-host and whitelist checks and is
                // blocked.
                HyLog.systemInfo(ReactLogHelper.getLogTag(instanceManager), "HYExtReact", "image wl:%s,uri:%s", wl, uri);
                return true;
            }
        });

        HYExtension.setReactSecurityInterceptor(new ReactSecurityInterceptor() {
            @Override
            public boolean isIntercept(ReactInstanceManager instanceManager) {
                // A missing hostLevel counts as 0, so every instance except one marked level 3 is
                // intercepted.
                int hostLevel = 0;
                if (instanceManager != null && instanceManager.getDynamic("hostLevel") != null) {
                    hostLevel = (int) instanceManager.getDynamic("hostLevel");
                }
                if (hostLevel != 3) {
                    HyLog.systemInfo(ReactLogHelper.getLogTag(instanceManager), "HYExtReact", "security level:%s", hostLevel);
                    return true;
                } else {
                    return false;
                }
            }
        });

        HYExtension.setReactNetworkInterceptor(new ReactNetworkInterceptor() {
            @Override
            public boolean isIntercept(ReactInstanceManager instanceManager, String uri) {
                // When networkHostWl is unset, wl stays null and matchHostList returns false, so
                // every request is intercepted.
                String wl = null;
                if (instanceManager != null && instanceManager.getDynamic("networkHostWl") != null) {
                    wl = (String) instanceManager.getDynamic("networkHostWl");
                }
                if (MiniAppHelper2.isAllowedHost(uri, wl)) {
                    return false;
                }
                HyLog.systemInfo(ReactLogHelper.getLogTag(instanceManager), "HYExtReact", "network wl:%s,uri:%s", wl, uri);
                return true;
            }
        });


        HYExtension.setReactMediaInterceptor(new ReactMediaInterceptor() {
            @Override
            public boolean isIntercept(ReactInstanceManager instanceManager, String uri) {
                // Same rule as the network interceptor, with mediaHostWl as the whitelist.
                String wl = null;
                if (instanceManager != null && instanceManager.getDynamic("mediaHostWl") != null) {
                    wl = (String) instanceManager.getDynamic("mediaHostWl");
                }
                if (MiniAppHelper2.isAllowedHost(uri, wl)) {
                    return false;
                }
                HyLog.systemInfo(ReactLogHelper.getLogTag(instanceManager), "HYExtReact", "media wl:%s,uri:%s", wl, uri);
                return true;
            }
        });

        HYExtension.setReactFileCacheInterceptor(new ReactFileCacheInterceptor() {
            @Nullable
            @Override
            public String tryGetFileUri(ReactInstanceManager instanceManager, String uri) {
                ExtMain main = MiniAppHelper2.getExtMain(instanceManager);
                ExtComEndpoint endpoint = MiniAppHelper2.getExtComEndpoint(instanceManager);
                // Without MiniAppInfo for this instance there is nothing to look up, so null is
                // returned before the resource manager is asked.
                if (main == null || endpoint == null) {
                    return null;
                }
                return MiniAppProvider.getResourceManager().checkFileReadySync(main, endpoint, uri);
            }
        });
    }

    /**
     * uri是否合法
     *
     * @param hostWhiteList 目前支持 “*”、以逗号分隔的域名列表、以 “*” 开头的域名后缀
     */
    public static boolean matchHostList(String uri, String hostWhiteList) {
        // A null URI or list is rejected. A lone "*" is checked before parsing, so it allows even
        // opaque URIs and URIs without a host.
        if (uri == null || hostWhiteList == null) {
            return false;
        }
        if ("*".equals(hostWhiteList)) {
            return true;
        }
        Uri ur = Uri.parse(uri);
        // Opaque URIs such as mailto:x have no host to compare.
        if (ur.isOpaque()) {
            return false;
        }
        String host = ur.getHost();
        if (host == null) {
            return false;
        }
        // Each entry is trimmed, so "a.com, b.com" matches "b.com" too.
        String[] hostList = hostWhiteList.trim().split(",");
        // split drops trailing empty strings, so a list made only of commas, such as ",", gives
        // zero entries; an empty string still gives one empty entry.
        if (hostList.length == 0) {
            return false;
        }
        // 支持 “*域名” “域名”
        for (String vHost : hostList) {
            if (vHost != null) {
                vHost = vHost.trim();
                // "*.a.com" leaves ".a.com", which is matched by plain endsWith, so x.a.com passes
                // but a.com does not; "*a.com" leaves "a.com", which matches a.com and x.a.com but
                // not ba.com.
                if (vHost.startsWith("*")) {
                    if (hostEndsWith(host, vHost.substring(1))) {
                        return true;
                    }
                }
                if (vHost.equals(host)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A leading dot or an empty domain means a raw suffix test; an empty domain matches every
     * host, so a list like "a.com,*" allows everything. Other domains must match whole labels.
     */
    private static boolean hostEndsWith(String host, String domain) {
        if (domain.isEmpty() || domain.startsWith(".")) {
            return host.endsWith(domain);
        }
        return host.equals(domain) || host.endsWith("." + domain);
    }

    /**
     * Only non-null delegates are set, so a null field leaves MiniAppDelegates as it was. The
     * delegates are installed before initComet and registerInterceptors run, and the final log
     * line goes through whatever logger MiniAppDelegates then holds.
     */
    public static void init(@NonNull Context context, @NonNull MiniAppConfig config) {

        if (config.logDelegate != null) {
            MiniAppDelegates.setLogger(config.logDelegate);
        }
        if (config.pushMessageDelegate != null) {
            MiniAppDelegates.setPushMessage(config.pushMessageDelegate);
        }
        if (config.imageLoaderDelegate != null) {
            MiniAppDelegates.setImageLoader(config.imageLoaderDelegate);
        }
        if (config.routerDelegate != null) {
            MiniAppDelegates.setRouter(config.routerDelegate);
        }
        if (config.miscDelegate != null) {
            MiniAppDelegates.setMisc(config.miscDelegate);
        }
        if (config.dynamicSoLoaderDelegate != null) {
            MiniAppDelegates.setDynamicSoLoader(config.dynamicSoLoaderDelegate);
        }
        if (config.offlineDownloadReportDelegate != null) {
            MiniAppDelegates.setOfflineDownloadReportDelegate(config.offlineDownloadReportDelegate);
        }

        initComet(context);

        registerInterceptors();

        MiniAppDelegates.setApplicationContext(context);
        MiniAppPushManager.getInstance().register();
        MiniAppDelegates.getLogger().log(Log.INFO, "[OAKMiniAppSDK]", "init");
    }

    public static void initComet(@NonNull Context context) {
        // Android levels map to HyLog calls; VERBOSE, ASSERT and any other level fall back to
        // warn, and the return value is always 0.
        final LogPrinter3 printer = new LogPrinter3() {
            @Override
            public int log(int level, String tag, String msg, Object... objects) {
                switch (level) {
                    case Log.DEBUG:
                        HyLog.debugTag(tag, msg, objects);
                        break;
                    case Log.INFO:
                        HyLog.infoTag(tag, msg, objects);
                        break;
                    case Log.WARN:
                        HyLog.warnTag(tag, msg, objects);
                        break;
                    case Log.ERROR:
                        HyLog.errorTag(tag, msg, objects);
                        break;
                    default:
                        HyLog.warnTag(tag, msg, objects);
                        break;
                }
                return 0;
            }
        };

        LoggerRegistry.registerLogger(new CometConfig() {
            @NonNull
            @Override
            public LogPrinter3 getLogger() {
                return printer;
            }

            @NonNull
            @Override
            public String getName() {
                return "comet-project";
            }

        });

        // The app-specific external files directory is used when available; when it is null, the
        // same conventional path, <external root>/Android/data/<package>/files, is built by hand.
        File cacheDir = context.getExternalFilesDir(null);
        if (cacheDir != null) {
            CometStorage.setRootPath(cacheDir.getAbsolutePath());
        } else {
            String packageName = context.getPackageName();
            String dir = String.format("%s/Android/data/%s/files", Environment.getExternalStorageDirectory().getPath(), packageName);
            CometStorage.setRootPath(dir);
        }
    }

    public static void setup(@NonNull MiniAppDelegates2 hostBean) {
        // Any exception from register is treated as a duplicate registration: it is logged with
        // the host id, if one exists, and not rethrown.
        try {
            MiniAppHostProxy.register(hostBean);
        } catch (Exception e) {
            String hostId = "";
            if (hostBean != null && hostBean.hostDelegate != null && hostBean.hostDelegate.getHostId() != null) {
                hostId = hostBean.hostDelegate.getHostId();
            }
            HyLog.infoTag("[OAKMiniAppSDK]", "hostId:%s already registered!!!", hostId);
        }
    }


    @Nullable
    public static synchronized ExtComEndpoint tryGetExtComEndpoint(@NonNull ReactInstanceManager manager) {
        MiniAppInfo miniAppInfo = tryGetMiniAppInfo(manager);
        if (miniAppInfo != null) {
            return miniAppInfo.oExtComEndpoint;
        }
        return null;
    }

    @Nullable
    public static synchronized ExtMain tryGetExtMain(@NonNull ReactInstanceManager manager) {
        MiniAppInfo miniAppInfo = tryGetMiniAppInfo(manager);
        if (miniAppInfo != null) {
            return miniAppInfo.oExtMain;
        }
        return null;
    }

    @Nullable
    public static synchronized MiniAppInfo tryGetMiniAppInfo(@NonNull ReactInstanceManager manager) {
        // The bridge's module name keys the extra map, and the info sits at
        // extra["extAppInfo"]["extMiniAppInfo"]. A missing level yields null, and a value of the
        // wrong type throws ClassCastException, which is caught and also yields null.
        String bridgeName = ReactHelper.getModuleNameWithBridge(ReactMapManager.get().getBridgeCompat(manager));
        Map map = ReactMapManager.get().getExtra(bridgeName, manager);
        try {
            Map extAppInfo = map == null ? null : (Map) MapUtils.getOrNull(map, "extAppInfo");
            return extAppInfo == null ? null : (MiniAppInfo) MapUtils.getOrNull(extAppInfo, "extMiniAppInfo");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
