/*
 * Redirects app navigation using a url mapping fetched by DynamicRouterManager. onCreate builds
 * the manager, starts a config fetch, and registers interceptors on the KRouter core, the web view
 * service and the React service. Each interceptor looks up the navigation url in the mapping. When
 * a mapped value exists, it first asks the manager to navigate directly and consumes the
 * navigation if that succeeds. Otherwise it rewrites the pending url, but only if the mapped value
 * suits that channel. getDynamicRouterUrl exposes the raw lookup to other modules.
 */
package com.dallevex.live.router.dynamic.impl;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.duowan.auk.util.L;
import com.duowan.live.webview.api.INavWebInterceptor;
import com.duowan.live.webview.api.IWebViewService;
import com.duowan.live.webview.api.WebViewInfo;
import com.dallevex.live.hyext.api.IReactNavInterceptor;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.hyext.api.InterceptorData;
import com.dallevex.live.router.dynamic.DynamicRouterManager;
import com.dallevex.live.router.dynamicrouter.api.DynamicRouterApi;
import com.dallevex.live.service.InitServiceType;
import com.draviria.krouter.KRBuilder;

import io.reactivex.annotations.NonNull;

import app.core.RouterInterceptor;
import app.core.KRouterCore;
import app.core.ScreenLifecycle;
import app.core.ServiceCenter;
import app.core.RouterHelper2;
import app.core.WebUriUtils;
import app.core.RnRouter;

import static com.dallevex.live.router.dynamicrouter.api.DynamicRouterConstants.LOG_TAG;

@InitServiceType(type = "ASYN")
public class DynamicRouterService extends ScreenLifecycle implements DynamicRouterApi {

    public static final String TAG = "DynamicRouterService";

    /**
     * Created in onCreate; init and all three interceptors read it, so they depend on onCreate
     * having run first.
     */
    @NonNull
    public DynamicRouterManager mDynamicRouterManager;

    @Override
    public void onStop() {
    }

    @Override
    public void init() {
        // Starts another config fetch on the manager that onCreate created.
        mDynamicRouterManager.fetchRouterConfig();
    }

    @Override
    public void onCreate() {
        L.info(TAG, "onCreate");

        // The manager must exist before the interceptors are registered, since each one reads this
        // field whenever a navigation is intercepted.
        mDynamicRouterManager = new DynamicRouterManager();
        mDynamicRouterManager.fetchRouterConfig();

        addKRouterInterceptor();
        addWebRouterInterceptor();
        addRNRouterInterceptor();
    }


    private void addRNRouterInterceptor() {
        // If no React service is registered, nothing is installed and RN navigation is never
        // remapped.
        IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
        if (reactService != null) {
            // Returning true reports the navigation as handled; returning false lets it continue,
            // possibly with data.url rewritten.
            reactService.addIReactNavInterceptor(new IReactNavInterceptor() {
                @Override
                public boolean onInterceptor(Context context, Bundle bundle, InterceptorData data) {

                    if (data == null) {
                        return false;
                    }

                    // The key is the full url, query included, unlike the web interceptor which
                    // strips the query first.
                    String dynamicUrl = mDynamicRouterManager.getRouterValue(data.url);
                    if (TextUtils.isEmpty(dynamicUrl)) {
                        return false;
                    }

                    // This jump helper receives the original url rather than the mapped one,
                    // like the KRouter and web paths.
                    boolean isJump = mDynamicRouterManager.navigateByRouterWithJump(context, data.url, "DynamicRN");
                    if (isJump) {
                        return true;
                    }

                    if (!TextUtils.isEmpty(dynamicUrl)) {
                        // Only a mapped value that RnRouter recognises as a new RN uri replaces
                        // data.url; any other mapped value leaves the original url in place.
                        if (RnRouter.isNewRnUri(dynamicUrl)) {
                            data.url = dynamicUrl;
                        }
                    }
                    return false;
                }
            });
        }
    }

    private void addKRouterInterceptor() {
        KRouterCore.getInstance().addInterceptor(new RouterInterceptor() {
            @Override
            public boolean onIntercepting(Context context, KRBuilder info) {
                // A missing builder or uri leaves the navigation untouched.
                if(info == null || info.getUri() == null){
                    L.info(LOG_TAG, "KRouter onIntercepting info null");
                    return false;
                }

                // The key is the full uri string, query included.
                String dynamicUrl = mDynamicRouterManager.getRouterValue(info.getUri().toString());
                if(TextUtils.isEmpty(dynamicUrl)){
                    L.info(LOG_TAG, "KRouter onIntercepting do not has dynamic Router url");
                    return false;
                }

                // If the mapping of the original url can be navigated directly, the original route is consumed.
                boolean isJump = mDynamicRouterManager.navigateByRouter(context, info.getUri().toString(), "DynamicAction");
                if(isJump){
                    return true;
                }

                // The pending uri is swapped for the mapped one only if RouterHelper2 can resolve
                // it; otherwise KRouter continues to the original uri.
                boolean bResolve = RouterHelper2.tryRoute(dynamicUrl, "DynamicAction");
                if(bResolve){
                    info.setUri(Uri.parse(dynamicUrl));
                }

                return false;
            }
        });
    }

    private void addWebRouterInterceptor() {
        // Without a web view service, web navigation is never remapped.
        IWebViewService webViewService = ServiceCenter.getInstance().getService(IWebViewService.class);
        if (webViewService != null) {
            webViewService.addWebNavInterceptor(new INavWebInterceptor() {
                @Override
                public boolean onInterceptor(Context context, WebViewInfo webViewInfo) {

                    if (webViewInfo == null) {
                        L.info(LOG_TAG, "processWebDynamicRouter webViewInfo == null return !!");
                        return false;
                    }

                    // lookup key is the url without its query part
                    String url = webViewInfo.mUrl;
                    if (webViewInfo.mUrl.indexOf("?") > 0) {
                        url = webViewInfo.mUrl.substring(0, webViewInfo.mUrl.indexOf("?"));
                    }

                    String dynamicUrl = mDynamicRouterManager.getRouterValue(url);

                    if (TextUtils.isEmpty(dynamicUrl)) {
                        return false;
                    }

                    // The fallback helper gets the stripped url, the same key the lookup used.
                    boolean isJump = mDynamicRouterManager.navigateByRouterFallback(context, url, "DynamicWeb");
                    if (isJump) {
                        return true;
                    } else {
                        if (!TextUtils.isEmpty(dynamicUrl)) {
                            // Only an http mapped value is applied, built by
                            // WebUriUtils.mergeQueryParams from the original url, query included,
                            // and the mapped value.
                            if (WebUriUtils.isHttpUrl(dynamicUrl)) {
                                webViewInfo.mUrl = WebUriUtils.mergeQueryParams(webViewInfo.mUrl, dynamicUrl).toString();
                            }
                        }
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public String getDynamicRouterUrl(String oldUrl) {
        // Returns the manager's raw mapping for oldUrl, without stripping queries or navigating,
        // and logs both values.
        String url = mDynamicRouterManager.getRouterValue(oldUrl);
        L.info("getDynamicRouterUrl " + oldUrl + ":" + url);
        return url;
    }
}
