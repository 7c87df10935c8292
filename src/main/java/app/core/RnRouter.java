/*
 * Opens React Native pages and detects URIs meant for them. openRnPage opens the page through
 * IReactService when that service is available and reports the uri, caller tag and type RN as a
 * success. When the service is missing, it returns false without reporting. isNewRnUri checks for
 * a hyaction with RouterHelper2, then normalizes the URI and compares the hyaction value with
 * newrn.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.ciku.apm.function.Func;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.router.RouterCode;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RnRouter {
    public static synchronized boolean openRnPage(Context context, String uri, String reportFunc) {
        Map reportMap =  new HashMap<>();
        MapUtils2.put(reportMap, "uri", uri);
        MapUtils2.put(reportMap, "from", reportFunc);
        MapUtils2.put(reportMap, "type", "RN");

        IReactService iReactService = ServiceCenter.getInstance().getService(IReactService.class);
        if (iReactService != null) {
            iReactService.openReactActivity(context, uri);
            Func.report(RouterCode.Code.ROUTER_SUCCESS, reportMap);
            return true;
        }
        return false;
    }

    public static boolean isNewRnUri(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return false;
        }

        if (!RouterHelper2.hasHyAction(uri)) {
            return false;
        }

        // e.g. a query HyAction=NewRN&Id=7 becomes hyaction=newrn&id=7, so the value equals newrn.
        Uri lowerCaseUri = normalizeUri(Uri.parse(uri));
        String hyaction = UriUtil2.getQueryParameter(lowerCaseUri,"hyaction", "");
        if ("newrn".equalsIgnoreCase(hyaction)) {
            return true;
        }
        return false;
    }

    public static Uri normalizeUri(Uri uri) {
        Set<String> paramNames = UriUtil2.getQueryParameterNames(uri, new HashSet<String>());
        Uri.Builder builder = new Uri.Builder()
                .scheme(uri.getScheme())
                .authority(uri.getAuthority())
                .path(uri.getPath());

        for (String key : paramNames) {
            // Only the hyaction value is lower-cased, and other values keep their case. A missing
            // hyaction value stays null, while other missing values become empty strings.
            if (key.toLowerCase().equals("hyaction")) {
                String tmp = UriUtil2.getQueryParameter(uri, key, null);
                if (tmp != null) {
                    tmp = tmp.toLowerCase();
                }
                builder.appendQueryParameter(key.toLowerCase(), tmp);
            } else {
                builder.appendQueryParameter(key.toLowerCase(), UriUtil2.getQueryParameter(uri, key, ""));
            }
        }
        uri = builder.build();
        return uri;
    }
}
