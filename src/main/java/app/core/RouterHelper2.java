/*
 * Routes app URLs through KRouterCore and reports the outcome. initRouter configures the router at
 * startup. start classifies a URL with getRouteType and passes it to startInternal, which
 * normalizes it, launches it and reports ROUTER_SUCCESS or ROUTER_FAIL through Func.report with
 * the URI, the origin and the type. tryRoute only checks whether a URL's hyaction is registered
 * and reports a failure when it is not. normalizeUri lowercases query names and rewrites the
 * hyaction value with the "live_" prefix.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.dallevex.ciku.apm.function.Func;
import com.dallevex.live.router.RouterCode;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RouterHelper2 {
    public static String liveActionPrefix = "live_";

    /**
     * A null or finishing activity counts as unable to resolve. Otherwise the result is true when
     * at least one activity matches the intent.
     */
    public static boolean isIntentResolvable(Intent intent, Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        return !activity.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    /**
     * URLs with a hyaction are classified by its value: "?hyaction=newrn" gives "RN", and an
     * unlisted value gives "Native". Other URLs are "Web" when they start with http or www, and
     * "ThirdApp" otherwise.
     */
    public static String getRouteType(String url) {
        if (TextUtils.isEmpty(url)) {
            return "Unknow";
        }
        if (hasHyAction(url)) {
            String queryParameter = UriUtil2.getQueryParameter(Uri.parse(url), "hyaction", "");
            if ("newrn".equals(queryParameter)) {
                return "RN";
            }
            if ("launchhyminiprogram".equals(queryParameter)) {
                return "MiniApp";
            }
            if ("launchdeeplink".equals(queryParameter)) {
                return "deeplink";
            }
            if ("interactive".equals(queryParameter)) {
                return "interactive";
            }
            return "Native";
        }
        if (url.startsWith("http") || url.startsWith("https") || url.startsWith("www")) {
            return "Web";
        }
        return "ThirdApp";
    }

    public static void initRouter(Application application) {
        KRouterCore instance = KRouterCore.getInstance();
        instance.setLogger(new LoggerAdapter());
        // The log level is 2 in debuggable builds and 3 otherwise.
        instance.setLogLevel(ArkValue.debuggable() ? 2 : 3);
        instance.setUnhandleListener(new RouterErrorReporter());
        instance.setSerializationService(new GsonJsonParser());
        instance.init4(application);
        KRouterCore.getInstance().setScheme("live");
    }

    /**
     * This is a plain substring check on the lowercased url, so "hyAction=" matches too, even
     * inside another value.
     */
    public static boolean hasHyAction(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.toLowerCase().contains("hyaction=");
    }

    public static boolean tryRoute(String url, String from) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (!hasHyAction(url)) {
            return false;
        }
        // The value is read from the normalized URI, so "?hyAction=Foo" is looked up as
        // "live_foo".
        String queryParameter = UriUtil2.getQueryParameter(normalizeUri(Uri.parse(url)), "hyaction", "");
        boolean hasHyAction = KRouterCore.getInstance().hasHyAction(queryParameter);
        // An unknown action is reported, but nothing is started here. The return value tells the
        // caller whether the router knows the action.
        if (!hasHyAction) {
            HashMap hashMap = new HashMap();
            hashMap.put("uri", url);
            hashMap.put("from", from);
            hashMap.put("type", getRouteType(url));
            L.error("RouterHelper", "!isSupport");
            Func.report(RouterCode.Code.ROUTER_FAIL, hashMap);
        }
        return hasHyAction;
    }

    public static Uri normalizeUri(Uri uri) {
        // Names are collected into a HashSet, so each name appears once with a single value. The
        // rebuilt query follows set iteration order rather than the original order.
        HashSet hashSet = new HashSet();
        Set<String> queryParameterNames = UriUtil2.getQueryParameterNames(uri, hashSet);
        Uri.Builder path = new Uri.Builder().scheme(uri.getScheme()).authority(uri.getAuthority()).path(uri.getPath()).encodedFragment(uri.getEncodedFragment());
        for (String name : queryParameterNames) {
            String lowerCase = name.toLowerCase();
            if (lowerCase.equals("hyaction")) {
                String queryParameter = UriUtil2.getQueryParameter(uri, name, null);
                if (queryParameter != null) {
                    // Only the hyaction value gets the prefix and is lowercased. Other values keep
                    // their case, while all names are lowercased.
                    queryParameter = liveActionPrefix + queryParameter.toLowerCase();
                }
                path.appendQueryParameter(lowerCase, queryParameter);
            } else {
                path.appendQueryParameter(name.toLowerCase(), UriUtil2.getQueryParameter(uri, name, null));
            }
        }
        return path.build();
    }

    public static void start(Context context, String url, String from) {
        startInternal(context, url, from, getRouteType(url));
    }

    public static void startWithType(Context context, String url, String from, String type) {
        startInternal(context, url, from, type);
    }

    public static void startInternal(Context context, String url, String from, String type) {
        if (TextUtils.isEmpty(url)) {
            L.error("RouterHelper", "start uri null");
            return;
        }
        // The report data carries the normalized URI. The type comes from the caller; start
        // computes it from the original url.
        final String uri = normalizeUri(Uri.parse(url)).toString();
        final HashMap hashMap = new HashMap();
        hashMap.put("uri", uri);
        hashMap.put("from", from);
        hashMap.put("type", type);
        KRouterCore.builderFromString(uri).startWithCallback(context, new UrlDetectListener() {
            @Override
            public void onError() {
                L.error("RouterHelper", "onError");
                Func.report(RouterCode.Code.ROUTER_FAIL, hashMap);
            }

            @Override
            public void onFoundUrl() {
                Func.report(RouterCode.Code.ROUTER_SUCCESS, hashMap);
            }
        });
    }
}
