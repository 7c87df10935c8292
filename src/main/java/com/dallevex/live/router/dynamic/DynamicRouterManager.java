/*
 * Keeps an in-memory table from route keys to target URIs, filled from JSON config fetched over
 * WUP and from a local cache, and opens pages by looking keys up in it. fetchRouterConfig starts
 * an asynchronous request on the io scheduler, then parses the cached entries on the calling
 * thread. On success the response is parsed and its entries are saved as the new cache; on error
 * the cache is parsed again. Every merge goes through parseRouterConfig under lock, and the three
 * navigate methods read the table through getRouterValue, differing only in which targets they
 * try: React Native pages, local routes or HTTP web pages.
 */
package com.dallevex.live.router.dynamic;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.duowan.HUYA.GetConfigReq;
import com.duowan.HUYA.GetConfigRsp;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.networkmars.wup.WupHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.router.dynamic.wup.IDynamicRouterWupApi;
import com.dallevex.mtp.hyns.NS;

import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.core.CrashSafeListUtil;
import app.core.DynamicRouterCacheStore;
import app.core.MapUtils2;
import app.core.RnRouter;
import app.core.RouterHelper2;
import app.core.SafeSetOps;
import app.core.WebUriUtils;

public class DynamicRouterManager {
    /**
     * Monitor that parseRouterConfig and getRouterValue hold while using routerConfig, since
     * merges can run on an io thread while the calling thread looks keys up.
     */
    public final Object lock = new Object();

    @NonNull
    public final HashMap<String, String> routerConfig = new HashMap<>();

    /**
     * Each element must be a JSON object of string values, e.g. {"a":"b"} adds key a with value b;
     * a null or empty collection returns before taking the lock.
     */
    private void parseRouterConfig(Collection<String> jsonArray) {
        if (jsonArray == null || jsonArray.size() <= 0) {
            return;
        }
        synchronized (lock) {
            // Built fresh per call and lenient, so slightly malformed JSON is still accepted.
            Gson gson = new GsonBuilder().disableHtmlEscaping().setLenient().create();
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            for (String itemJson : jsonArray) {
                try {
                    Map<String, String> curData = gson.fromJson(itemJson, type);
                    MapUtils2.putAll(routerConfig, curData);
                } catch (Exception e) {
                    L.error("DynamicRouter", "json parse error:" + itemJson);
                }
            }
        }
    }

    public String getRouterValue(String key) {
        synchronized (lock) {
            // Missing keys yield an empty string, which the navigate methods treat as no route.
            return MapUtils2.get(routerConfig, key, "");
        }
    }

    public void fetchRouterConfig() {
        // Client details sent as request variables: type, version, channel, user id, device model
        // and SDK level; client_ua carries the same value as client_type.
        HashMap<String, String> query = new HashMap<String, String>();
        MapUtils2.put(query, "client_type", WupHelper.getClientType());
        MapUtils2.put(query, "client_ver", WupHelper.getVersion());
        MapUtils2.put(query, "client_channel", ArkValue.channelName());
        MapUtils2.put(query, "client_ua", WupHelper.getClientType());
        MapUtils2.put(query, "client_uid", String.valueOf(LoginApi.getUid()));
        MapUtils2.put(query, "device", SystemInfoUtils.getModel());
        MapUtils2.put(query, "android_version", String.valueOf(Build.VERSION.SDK_INT));
        // Only the router namespace is requested.
        ArrayList<String> namespace = new ArrayList<>();
        CrashSafeListUtil.add(namespace, "router");
        GetConfigReq req = new GetConfigReq();
        req.tId = BaseApi.getUserId();
        req.mpVariable = query;
        req.sNamespace = namespace;
        req.sBizId = "huya";
        // Both the request and its callbacks run on the io scheduler, so onNext and onError reach
        // parseRouterConfig off the calling thread.
        NS.get(IDynamicRouterWupApi.class)
                .getDynamicRouterConfig(req)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new WupObserver<GetConfigRsp>() {
                    @Override
                    public void onError(Throwable e) {
                        L.error("DynamicRouter", "getDynamicRouterConfig:" + e.toString());
                        // On failure the cached entries are merged again, so the table still holds
                        // cached routes.
                        onCachedConfig(DynamicRouterCacheStore.getDynamicRouterCache());
                    }

                    @Override
                    public void onNext(@NonNull GetConfigRsp getConfigRsp) {
                        L.info("DynamicRouter", getConfigRsp.toString());
                        onConfigResponse(getConfigRsp);
                    }

                });
        L.info("DynamicRouter", "cache parse:" + DynamicRouterCacheStore.getDynamicRouterCache());
        // Runs right after subscribing without waiting for the response, so cached routes are
        // usable at once; the response merges separately on an io thread.
        onCachedConfig(DynamicRouterCacheStore.getDynamicRouterCache());
    }

    private void onConfigResponse(GetConfigRsp response) {
        updateRouterConfig(response);
    }

    /**
     * A null or empty response leaves the table as is but still passes an empty set to
     * saveDynamicRouterCache; a non-empty one is merged and its JSON values become the set that is
     * saved.
     */
    public final void updateRouterConfig(GetConfigRsp response) {
        Set<String> cacheData = new HashSet<>();
        if (response != null && response.mpConfig != null && response.mpConfig.size() > 0) {
            parseRouterConfig(MapUtils2.values(response.mpConfig));
            SafeSetOps.addAll(cacheData, MapUtils2.values(response.mpConfig), false);
        }
        DynamicRouterCacheStore.saveDynamicRouterCache(cacheData);
    }


    private void onCachedConfig(Collection<String> routerConfig) {
        parseRouterConfig(routerConfig);
    }

    /**
     * 根据动态路由表导航，可导航到RN或者H5页面
     *
     * @param context  上下文
     * @param url      动态路由表中的键
     * @param defValue 打开页面时一并传入的值
     * @return 是否已导航
     */
    public boolean navigateByRouter(Context context, String url, String defValue) {
        // Example: a key with no entry yields an empty string, so the method returns false without
        // opening anything.
        String mUrl = getRouterValue(url);
        if (TextUtils.isEmpty(mUrl)) {
            return false;
        }
        //1、优先处理rn的连接
        //2、兜底处理跳H5
        if (RnRouter.isNewRnUri(mUrl)) {
            // A React Native URI is opened here and its own result returned; the web branch runs
            // only for other URIs.
            return RnRouter.openRnPage(context, mUrl, defValue);
        } else if (!RouterHelper2.hasHyAction(mUrl) && WebUriUtils.isHttpUrl(mUrl)) {
            WebUriUtils.openWebView(context, mUrl, defValue);
            // Returns true once the web view is requested, since openWebView gives no result back.
            return true;
        } else {
            return false;
        }
    }
    /**
     * 根据动态路由表导航，可导航到本地路由或者H5页面，优先使用路由导航
     *
     * @param context  上下文
     * @param url      动态路由表中的键
     * @param defValue 打开页面时一并传入的值
     * @return 是否已导航
     */
    public boolean navigateByRouterWithJump(Context context, String url, String defValue) {
        String mUrl = getRouterValue(url);
        if (TextUtils.isEmpty(mUrl)) {
            return false;
        }
        //1、优先匹配已知路由
        //2、兜底处理跳H5
        boolean matched=RouterHelper2.tryRoute(mUrl,defValue);
        if(matched){
            RouterHelper2.start(context,mUrl, defValue);
            return true;
        }else {
            // Same web fallback as navigateByRouter; React Native URIs get no special case in this
            // method.
            if (!RouterHelper2.hasHyAction(mUrl) && WebUriUtils.isHttpUrl(mUrl)) {
                WebUriUtils.openWebView(context, mUrl, defValue);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 根据动态路由表导航，优先打开RN页面，其次匹配本地路由
     *
     * @param context  上下文
     * @param url      动态路由表中的键
     * @param defValue 打开页面时一并传入的值
     * @return 是否已导航
     */
    public boolean navigateByRouterFallback(Context context, String url, String defValue) {
        String mUrl = getRouterValue(url);
        if (TextUtils.isEmpty(mUrl)) {
            return false;
        }
        // 1、尝试可以打开RN页面
        // 2、尝试匹配本地路由
        if (RnRouter.isNewRnUri(mUrl)) {
            return RnRouter.openRnPage(context, mUrl, defValue);
        } else if (RouterHelper2.tryRoute(mUrl, defValue)) {
            RouterHelper2.start(context, mUrl, defValue);
            return true;
        } else {
            return false;
        }

    }


}
