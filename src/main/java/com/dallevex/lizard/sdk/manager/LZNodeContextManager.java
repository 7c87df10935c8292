/*
 * Builds node contexts for templates named either by a name or by a URL, resolving each to an
 * LZTplConfig through LZTplManager. The "only local" entry points give up and report a
 * kLZLoadTemplateFailed statistic when the template file is missing. The regular entry points
 * instead start a re-download and still return a wrapper. Both families end in
 * nodeContextWithConfig, which asks LZTplPreloader for a cached context before building a new one.
 * URLs starting with "ws:" skip config lookup and take the development path, and an enabled
 * ConfigHook rewrites names and URLs before any of this. templateContentSizeWithURL separately
 * derives a pixel size from a template URL.
 */
package com.dallevex.lizard.sdk.manager;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.lizard.component.manager.LZRootView;
import com.dallevex.lizard.nodemanager.ILZNodeContextDelegate;
import com.dallevex.lizard.sdk.LizardSdk;
import com.dallevex.lizard.sdk.context.ILZNodeContext;
import com.dallevex.lizard.sdk.context.LZNodeContextWrapper;
import com.dallevex.lizard.sdk.devHelpers.ConfigHook;
import com.dallevex.lizard.sdk.download.LZTplConfig;
import com.dallevex.lizard.sdk.log.LizardLog;
import com.dallevex.lizard.sdk.size.LZTplSizeParser;
import com.dallevex.lizard.sdk.utils.LZReportUtils;
import com.dallevex.lizard.type.LZMetaNodeContext;
import com.dallevex.lizard.utils.LZSize;
import com.dallevex.lizard.utils.PixelUtil;
import com.dallevex.mtp.utils.FP;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import app.core.MapUtils;

/**
 * 模板Node的创建
 */

public class LZNodeContextManager {
    public static final String TAG = "LZNodeContextManager";

    /**
     * Double-checked locking over the volatile field yields one shared instance.
     */
    public static volatile LZNodeContextManager sInstance;

    public static LZNodeContextManager instance() {
        if (sInstance == null) {
            synchronized (LZNodeContextManager.class) {
                if (sInstance == null) {
                    sInstance = new LZNodeContextManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Turns a template name into a query-style string, for example "card" into "_name=card", so
     * ConfigHook can rewrite it like any other template URL.
     */
    public static final String FORMAT_NAME  = "_name=%s";

    /**
     * 使用模板名称加载NodeContext，仅使用本地的数据
     *
     * @param context  Android的Context
     * @param name     模板名称
     * @param delegate ILZNodeDelegate回调
     * @return 创建不成功的时候为null
     */
    public ILZNodeContext nodeContextOnlyLoadLocalTplWithName(Context context, String name, ILZNodeContextDelegate delegate) {
        // With the hook enabled, the name is routed through the URL path, so the rewritten string
        // decides which template loads.
        if(ConfigHook.getInstance().isHookEnabled()) {
            String url = String.format(FORMAT_NAME,name);
            url = ConfigHook.getInstance().getHookUrl(url);
            return nodeContextOnlyLoadLocalTplWithURLInternal(context,url, delegate,null);
        }
        return nodeContextOnlyLoadLocalTplWithNameInternal(context, name, delegate, null);
    }

    /**
     * 仅使用本地数据加载
     */
    private LZMetaNodeContext metaNodeContextWithConfig(Context context, LZTplConfig config) {
        if (config == null) {
            return null;
        }
        // Only an existing local file is used; nothing is downloaded from here.
        if (!config.isTplExists()) {
            return null;
        }
        // Creates the meta context from the local file path and attaches report info built from
        // the config.
        return LZSdkNodeContextManager.instance().metaNodeContextWithURL(context, config.filePath, LZReportUtils.createReportBaseInfo(config));
    }

    /**
     * 使用URL加载，使用本地的数据
     *
     * @param context  Android的Context
     * @param url      加载URL
     * @param delegate ILZNodeDelegate回调
     * @return 创建不出来时为null
     */
    public ILZNodeContext nodeContextOnlyLoadLocalTplWithURL(Context context, String url, ILZNodeContextDelegate delegate) {
        if(ConfigHook.getInstance().isHookEnabled())
        {
            url = ConfigHook.getInstance().getHookUrl(url);
        }
        return nodeContextOnlyLoadLocalTplWithURLInternal(context, url, delegate, null);
    }

    @Nullable
    private ILZNodeContext nodeContextOnlyLoadLocalTplWithNameInternal(Context context, String name, ILZNodeContextDelegate delegate, Map<String, Object> extGlobalVariables) {
        // Unlike the regular path, a missing file ends here with a 903 report and a null result
        // instead of a re-download. An empty name or version is reported as "unknown".
        LZTplConfig config = LZTplManager.instance().configWithName(name);
        if (config.isTplExists()) {
            return nodeContextWithConfig(context, config, delegate, extGlobalVariables);
        }else
        {
            Map<String, String> map = new HashMap<>();
            MapUtils.put(map, "name", FP.empty(name)?"unknown":name);
            MapUtils.put(map, "version", FP.empty(config.version)?"unknown":config.version);
            MapUtils.put(map, "errorCode", "903");
            report("kLZLoadTemplateFailed", map);
        }
        return null;
    }

    @Nullable
    private ILZNodeContext nodeContextOnlyLoadLocalTplWithURLInternal(Context context, String url, ILZNodeContextDelegate delegate, Map<String, Object> extGlobalVariables) {
        // An empty URL returns null without any report.
        if (FP.empty(url)) {
            return null;
        }

        // A fresh map is created so the development branch can write its markers into it.
        if (extGlobalVariables == null) {
            extGlobalVariables = new HashMap<>();
        }

        // Development URLs bypass config lookup, the existence checks and the reports, and are
        // loaded directly with the globals marked as DEV.
        if (url.startsWith("ws:")) {//手机调试
            MapUtils.put(extGlobalVariables, "_name", "DEV");
            MapUtils.put(extGlobalVariables, "_version", "DEV");
            return LZSdkNodeContextManager.instance().contextWithDevURL(context, url, delegate, extGlobalVariables);
        } else {
            LZTplConfig config = LZTplManager.instance().configWithURL(url);
            // Code 900 marks a URL that yields no config; 903 below marks a config whose template
            // file is absent.
            if (config == null) {
                Map<String, String> map = new HashMap<>();
                MapUtils.put(map, "name", "unknown");
                MapUtils.put(map, "version", "unknown");
                MapUtils.put(map, "errorCode", "900");
                report("kLZLoadTemplateFailed", map);
                return null;
            }
            else {
                if (!config.isTplExists()) {
                    Map<String, String> map = new HashMap<>();
                    MapUtils.put(map, "name", config.name);
                    MapUtils.put(map, "version", FP.empty(config.version)?"unknown":config.version);
                    MapUtils.put(map, "errorCode", "903");
                    report("kLZLoadTemplateFailed", map);
                    return null;
                }
            }
            // Reached only with a config whose template is present, so the shared path sets _name
            // and _ver instead of re-downloading.
            return nodeContextWithConfig(context, config, delegate, extGlobalVariables);
        }
    }

    private ILZNodeContext nodeContextWithConfig(Context context, LZTplConfig config, ILZNodeContextDelegate delegate, Map<String, Object> extGlobalVariables) {
        // Passes true for enableLoadCachePreloadNodeContext.
        return nodeContextWithConfig(context, config, delegate, extGlobalVariables, true);
    }

    /**
     * 使用模板名称加载NodeContext
     *
     * @param context  Android的Context
     * @param name     模板名称
     * @param delegate ILZNodeDelegate回调
     * @return 创建不成功的时候为null
     */
    public ILZNodeContext nodeContextWithName(Context context, String name, ILZNodeContextDelegate delegate) {
        // Uses the same hook rerouting as the local-only variant, but into the regular URL path,
        // which re-downloads missing templates.
        if(ConfigHook.getInstance().isHookEnabled()) {
            String url = String.format(FORMAT_NAME,name);
            url = ConfigHook.getInstance().getHookUrl(url);
            return nodeContextWithURLInternal(context,url, delegate,null, true);
        }
        return nodeContextWithNameInternal(context, name, delegate, null, true);
    }

    /**
     * The flag is handed to the wrapper as enableLoadCachePreloadNodeContext; the preloader cache
     * lookup in nodeContextWithConfig happens either way.
     */
    public ILZNodeContext nodeContextWithName(Context context, String name, ILZNodeContextDelegate delegate, boolean cachePreloadNodeContext) {
        if(ConfigHook.getInstance().isHookEnabled()) {
            String url = String.format(FORMAT_NAME,name);
            url = ConfigHook.getInstance().getHookUrl(url);
            return nodeContextWithURLInternal(context,url, delegate,null,cachePreloadNodeContext);
        }
        return nodeContextWithNameInternal(context, name, delegate, null, cachePreloadNodeContext);
    }
    /**
     * 使用URL加载
     *
     * @param context  Android的Context
     * @param url      加载URL
     * @param delegate ILZNodeDelegate回调
     * @return 创建不出来时为null
     */
    public ILZNodeContext nodeContextWithURL(Context context, String url, ILZNodeContextDelegate delegate) {
        if(ConfigHook.getInstance().isHookEnabled())
        {
            url = ConfigHook.getInstance().getHookUrl(url);
        }
        return nodeContextWithURLInternal(context, url, delegate,null, true);
    }

    private ILZNodeContext nodeContextWithNameInternal(Context context, String name, ILZNodeContextDelegate delegate, Map<String, Object> extGlobalVariables, boolean cachePreloadNodeContext) {
        // There is no existence check here; a missing template is handled inside
        // nodeContextWithConfig.
        LZTplConfig config = LZTplManager.instance().configWithName(name);
        return nodeContextWithConfig(context, config, delegate, extGlobalVariables, cachePreloadNodeContext);
    }

    /**
     * Unlike the local-only variant, this path carries the cache flag through and reports nothing.
     */
    private ILZNodeContext nodeContextWithURLInternal(Context context, String url, ILZNodeContextDelegate delegate, Map<String, Object> extGlobalVariables, boolean enableLoadCachePreloadNodeContext) {
        if (TextUtils.isEmpty(url))
            return null;

        if (extGlobalVariables == null) {
            extGlobalVariables = new HashMap<>();
        }

        // Development URLs get the same DEV handling as in the local-only variant.
        if (url.startsWith("ws:")) {//手机调试
            MapUtils.put(extGlobalVariables, "_name", "DEV");
            MapUtils.put(extGlobalVariables, "_version", "DEV");
            return LZSdkNodeContextManager.instance().contextWithDevURL(context, url, delegate, extGlobalVariables);
        }

        // A URL that resolves to no config returns null without a report.
        LZTplConfig config = LZTplManager.instance().configWithURL(url);
        if (config != null) {
            return nodeContextWithConfig(context, config, delegate, extGlobalVariables, enableLoadCachePreloadNodeContext);
        }

        return null;
    }


    private ILZNodeContext nodeContextWithConfig(Context context, LZTplConfig config, ILZNodeContextDelegate delegate, Map<String, Object> extGlobalVariables, boolean enableLoadCachePreloadNodeContext) {
        // While LizardSdk.isPerformanceSwitch() returns true, every config-based request returns
        // null. The ws: development path never passes through here.
        if(LizardSdk.isPerformanceSwitch())
        {
            return null;
        }
        if (null == config) {
            return null;
        }

        if (null == extGlobalVariables) {
            extGlobalVariables = new HashMap<>();
        }

        // Name and version go into the globals only when the file is present. Otherwise a download
        // is started and building continues without a local file.
        if (config.isTplExists()) {
            MapUtils.put(extGlobalVariables, "_name", config.name);
            MapUtils.put(extGlobalVariables, "_ver", config.version);
        } else {
            LizardLog.info(TAG, "[nodeContextWithConfig] local tpl was deleted, try to re-download");
            LZTplManager.instance().downloadTplWithConfig(config);
        }

        // A context preloaded for this config is reused. It is re-attached to the caller's
        // Context, delegate and globals, and a root view of type LZRootView is asked to update its
        // dark mode.
        ILZNodeContext nodeContext = LZTplPreloader.instance().tryGetCache(context, config);
        if (null != nodeContext) {
            nodeContext.attachContext(context);
            nodeContext.setDelegate(delegate);
            nodeContext.setExtGlobalVariables(extGlobalVariables);
            if (nodeContext.rootView() instanceof LZRootView) {
                ((LZRootView) nodeContext.rootView()).tryUpdateDarkMode();
            }
            LizardLog.debug("LZLoadTpl","[nodeContextWithConfig][getFromCache]: %s", config);
        } else {
            // Without a cache hit, a new wrapper is always created, even when
            // metaNodeContextWithConfig returned null because the file is missing.
            LZMetaNodeContext metaNodeContext = metaNodeContextWithConfig(context, config);
            nodeContext = new LZNodeContextWrapper(context, metaNodeContext, config, delegate, extGlobalVariables, enableLoadCachePreloadNodeContext);
            LizardLog.debug("LZLoadTpl","[nodeContextWithConfig][create] config: %s", config);
        }
        return nodeContext;
    }

    /**
     * Sends the event through the statistic handler registered with LizardSdk.
     */
    private void report(String eventId, Map<String, String> arg) {
        LizardSdk.getStatisticHandler().reportWithEvent(eventId, arg);
    }

    //=========== 获取模板大小 =============

    /**
     * 获取模板大小，只支持px单位
     * {width,height}
     * @param tplUrl 模板URL
     * @return 模板大小
     */
    public LZSize templateContentSizeWithURL(String tplUrl) {
        // Returns null for an empty URL.
        if (FP.empty(tplUrl)) return null;
        LZSize size = null;
        // Development URLs carry the size as ordinary query parameters. For example, _width=100
        // and _height=50 evaluate to 100 and 50, which become dp2px(100) by dp2px(50). If either
        // one is missing, or anything throws while parsing, the result stays null.
        if (tplUrl.startsWith("ws:")) {
            try {
                Uri uri = Uri.parse(tplUrl);
                String width = uri.getQueryParameter("_width");
                String height = uri.getQueryParameter("_height");

                if (!FP.empty(width) && !FP.empty(height)) {
                    width = URLDecoder.decode(width, "utf-8");
                    height = URLDecoder.decode(height, "utf-8");
                    double winWidth = LZTplSizeParser.calculate(width);
                    double winHeight = LZTplSizeParser.calculate(height);

                    size = new LZSize(PixelUtil.dp2px(winWidth), PixelUtil.dp2px(winHeight));
                }
            } catch (Exception e) {
                size = null;
            }
        } else {

            // Other URLs go through createWithUri. If width or height is absent, the real values
            // stay 0, so the result is a 0 by 0 size rather than null.
            Uri uri = Uri.parse(tplUrl);
            LZTplConfig config = LZTplConfig.createWithUri(uri);
            size = new LZSize(PixelUtil.dp2px(config.realWidth),  PixelUtil.dp2px(config.realHeight));
        }
        return size;
    }
}
