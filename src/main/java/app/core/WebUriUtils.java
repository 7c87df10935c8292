/*
 * Helpers for web URLs: merging query strings, a prefix check for http, and opening the web view
 * service with a success report.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.duowan.live.webview.api.IWebViewService;
import com.dallevex.ciku.apm.function.Func;
import com.dallevex.live.router.RouterCode;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class WebUriUtils {

    /**
     * 合并追加到url上的参数，防止出现双参的情况
     */
    public static Uri mergeQueryParams(String fromUrl, String params) {
        // paramsUrl holds the parsed fromUrl and fromUri the parsed params; the result keeps the
        // scheme, authority and path of params and drops any fragment.
        Uri paramsUrl = Uri.parse(fromUrl);
        Uri fromUri = Uri.parse(params);
        Uri.Builder builder = new Uri.Builder()
                .scheme(fromUri.getScheme())
                .authority(fromUri.getAuthority())
                .path(fromUri.getPath());
        Set<String> paramsNames = UriUtil2.getQueryParameterNames(paramsUrl, new HashSet<>());
        Set<String> fromNames = UriUtil2.getQueryParameterNames(fromUri, new HashSet<>());
        // Names from fromUrl are kept only when params lacks them, then the values from params
        // follow, so params wins on clashes and each name appears once. Example: query k=1&m=2
        // with params query k=3 gives m=2 then k=3.
        for (String name : paramsNames) {
            if (!SafeSetOps.contains(fromNames, name, false)) {
                builder.appendQueryParameter(name, UriUtil2.getQueryParameter(paramsUrl, name, null));
            }
        }
        for (String name : fromNames) {
            builder.appendQueryParameter(name, UriUtil2.getQueryParameter(fromUri, name, null));
        }
        return builder.build();
    }

    public static boolean isHttpUrl(String url) {
        // The http prefix already covers https, so any string starting with http passes.
        return !TextUtils.isEmpty(url) && (url.startsWith("http") || url.startsWith("https"));
    }

    /**
     * Returns false only when the service is missing. Otherwise it opens the page, titled by the
     * navbartitle query parameter when present, and reports success.
     */
    public static boolean openWebView(Context ctx, String uri, String from) {

        IWebViewService webViewService = ServiceCenter.getInstance().getService(IWebViewService.class);
        if (webViewService == null) {
            return false;
        }
        Map<String, Object> values = new HashMap<>();
        MapUtils2.put(values, "uri", uri);
        MapUtils2.put(values, "from", from);
        MapUtils2.put(values, "type", "Web");

        Uri targetUri = Uri.parse(uri);
        String navBarTitle = UriUtil2.getQueryParameter(targetUri, "navbartitle", null);
        if (TextUtils.isEmpty(navBarTitle)) {
            webViewService.openWebViewActivity(ctx, uri, true);
        } else {
            webViewService.openWebViewActivity(ctx, uri, navBarTitle);
        }

        Func.report(RouterCode.Code.ROUTER_SUCCESS, values);

        return true;
    }
}
