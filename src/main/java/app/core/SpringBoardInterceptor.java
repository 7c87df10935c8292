/*
 * Rewrites router targets into hyaction URIs before navigation. onIntercepting skips empty targets
 * and hyaction-less URIs on the router's own scheme or with no scheme. convertToHyActionUri keeps
 * http(s) links that already carry hyaction and sends everything else through SpringBoardCompat
 * via convertLineUri. The result has =#…# values percent-encoded, its hyaction and pre-lowercasing
 * form stored on the builder, query keys lowercased, and title_base, from_push and traceid filled
 * in before it replaces the target. Springboard-flagged links are also reported through
 * HyActionReporter.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.router.reporter.HyActionReporter;
import com.duowan.system.AppConstant;
import com.dallevex.mtp.utils.FP;
import com.draviria.krouter.KRBuilder;

import java.util.Objects;
import java.util.Set;

/**
 * Convert line to hyAction
 */
public class SpringBoardInterceptor implements RouterInterceptor {

    public static final String FROM_SPRINGBOARD_FLAG = BundleKeys.FROM_SPRINGBOARD;

    /**
     * Skips null, and skips reporting altogether when AppConstant.getPitaya() is true.
     */
    public static void reportHyAction(Uri uri) {
        if (uri == null) {
            return;
        }
        if (!AppConstant.getPitaya()) {
            HyActionReporter.report(uri);
        }
    }

    /**
     * Rebuilds the URI from scheme, authority and path, so the fragment is dropped and each
     * distinct key is copied once with its first value, lowercased. title_base, from_push and
     * traceid keep a present value unless it is empty or the text "null"; missing ones are
     * appended at the end. Example: ?title_base=null with title "T", fromPush false and traceId
     * "x" gives ?title_base=T&from_push=false&traceid=x.
     */
    public final Uri appendTitleAndPushParams(Uri uri, String title, boolean fromPush, String traceId) {
        if (uri == null) {
            return Uri.EMPTY;
        }

        long start = System.currentTimeMillis();

        Set<String> keys = uri.getQueryParameterNames();
        Uri.Builder builder = new Uri.Builder().scheme(uri.getScheme()).authority(uri.getAuthority()).path(uri.getPath());

        Uri originUri = uri;
        boolean isHttp = false;
        boolean isFromSB = false;
        boolean appendedTitle = false;
        boolean appendedPush = false;
        boolean appendedTraceId = false;
        for (String key: keys) {
            try {
                if (key.equals("hyaction")) {
                    // isHttp stays true once a hyaction key with value http or https is seen, so a
                    // url key counts only if it comes after hyaction in query order.
                    isHttp = "http".equals(uri.getQueryParameter("hyaction")) || "https".equals(uri.getQueryParameter("hyaction"));
                }

                if (isHttp && "url".equals(key)) {
                    // When the nested url carries the springboard flag set to "1", that inner URI
                    // is reported instead of the outer one.
                    Uri temp = Uri.parse(uri.getQueryParameter(key));
                    if (temp.getQueryParameter(FROM_SPRINGBOARD_FLAG) != null && Objects.equals(temp.getQueryParameter(FROM_SPRINGBOARD_FLAG), "1")) {
                        originUri = temp;
                        isFromSB = true;
                    }
                }
            } catch (IllegalArgumentException e) {
                // A malformed nested url is only logged; the key is still copied below.
                KLog.error("SpringBoardInterceptor", e);
            }

            // The outer URI's own flag equal to "1" also marks the link as coming from the
            // springboard.
            if (FROM_SPRINGBOARD_FLAG.equals(key) && Objects.equals(uri.getQueryParameter(FROM_SPRINGBOARD_FLAG), "1")) {
                isFromSB = true;
            }

            String value = uri.getQueryParameter(key);

            if (key.equals("title_base")) {
                appendedTitle = true;
                if (FP.empty(value) || "null".equals(value)) {
                    value = title;
                }
            }

            if (key.equals("from_push")) {
                appendedPush = true;
                if (FP.empty(value) || "null".equals(value)) {
                    value = String.valueOf(fromPush);
                }
            }

            if (key.equals("traceid")) {
                appendedTraceId = true;
                if (FP.empty(value) || "null".equals(value)) {
                    // String.valueOf on a null traceId yields the text "null".
                    value = String.valueOf(traceId);
                }
            }

            builder.appendQueryParameter(key.toLowerCase(), value);
        }

        if (!appendedPush) {
            builder.appendQueryParameter("from_push", String.valueOf(fromPush));
        }

        if (!appendedTitle) {
            builder.appendQueryParameter("title_base", title);
        }

        if (!appendedTraceId) {
            builder.appendQueryParameter("traceid", traceId);
        }

        if (isFromSB) {
            reportHyAction(originUri);
        }

        KLog.debug("SpringBoardInterceptor", "appendTitleAndPushParams  %s", System.currentTimeMillis() - start);

        return builder.build();
    }

    /**
     * Push links and banner links use different SpringBoardCompat rules, and the result goes back
     * through convertToHyActionUri. That mutual recursion returns only when a converted URI is
     * http(s) with a hyaction value or ends up with no scheme.
     */
    public final Uri convertLineUri(Uri uri, boolean fromPush, String title, String traceId) {
        KLog.info("SpringBoardInterceptor", "need convertLine uri %s", uri.toString());

        Uri hyUri = fromPush ? SpringBoardCompat.convertPushUri(uri) : SpringBoardCompat.convertBannerUri(uri);
        return convertToHyActionUri(hyUri, fromPush, title, traceId);
    }

    public final Uri convertToHyActionUri(Uri uri, boolean fromPush, String title, String traceId) {
        KLog.info("SpringBoardInterceptor", "convertUriToHyActionUri : " + uri.toString());
        reportThirdAppSource(uri);
        String scheme = uri.getScheme();
        if (FP.empty(scheme)) {
            String uriStr = uri.toString();
            if (uriStr.startsWith("www")) {
                uriStr = "http://" + uriStr;
            }
            uri = Uri.parse(uriStr);
            scheme = uri.getScheme();
        }
        if (!FP.empty(scheme)) {
            //判断schema 是否是http or https
            switch (scheme) {
                case "http":
                case "https":
                    // Only http(s) links that already have a hyaction value pass through
                    // unchanged; every other scheme is converted even when it carries hyaction.
                    if (FP.empty(getHyActionValue(uri))) {
                        return convertLineUri(uri, fromPush, title, traceId);
                    } else {
                        return uri;
                    }
                default:
                    return convertLineUri(uri, fromPush, title, traceId);
            }
        } else {
            KLog.info("SpringBoardInterceptor", "error uri without scheme : " + uri.toString() + " convert to Uri.EMPTY");
            return Uri.EMPTY;
        }
    }

    public final Uri escapeHashValue(Uri uri) {
        // Percent-encodes '#' around a value so the parser does not treat it as the start of a
        // fragment, e.g. a=#tag# becomes a=%23tag%23. The .* is greedy, so the match runs to the
        // last '#' in the string.
        return Uri.parse(uri.toString().replaceAll("=#(.*)#", "=%23$1%23"));
    }

    public final String getHyActionValue(Uri uri) {
        return UriHelper.getQueryParamOrDefault(uri, "hyaction", "");
    }

    public final void reportThirdAppSource(Uri uri) {
        // getQueryParameter throws on non-hierarchical URIs such as mailto:, so they are skipped.
        if (uri.isOpaque()) {
            return;
        }

        // Both spellings are accepted, and the lowercase key wins when it is non-empty.
        String fromapp = uri.getQueryParameter("fromapp");
        if (FP.empty(fromapp)) {
            fromapp = uri.getQueryParameter("fromApp");
        }
        if (!FP.empty(fromapp)) {
            ServiceCenter2.getService(IReportModule.class).event("StatActiveFromThirdApp", fromapp);
        }
    }

    /**
     * Lowercases every key, and the hyaction value too, so later lookups match whatever the input
     * case. Keys that differ only by case become repeated lowercase keys.
     */
    public final Uri lowercaseQueryParams(Uri uri) {
        Set<String> keys = uri.getQueryParameterNames();
        Uri.Builder builder = new Uri.Builder().scheme(uri.getScheme()).authority(uri.getAuthority()).path(uri.getPath());
        for (String key: keys) {
            String keyLowerCase = key.toLowerCase();
            String value = uri.getQueryParameter(key);

            if (keyLowerCase.equals("hyaction") && value != null) {
                value = value.toLowerCase();
                builder.appendQueryParameter(keyLowerCase, value);
            } else {
                builder.appendQueryParameter(key.toLowerCase(), value);
            }
        }
        return builder.build();
    }

    @Override
    public boolean onIntercepting(Context context, KRBuilder builder) {
        // target uri of the route
        Uri uri = builder.getUri();
        if (uri == null || Uri.EMPTY.equals(uri)) {
            return false;
        }

        // Without hyaction, URIs using the router's own scheme or no scheme at all are left untouched
        if (getHyActionValue(uri).isEmpty()
                && (TextUtils.equals(uri.getScheme(), KRouterCore.getInstance().getScheme2()) || TextUtils.isEmpty(uri.getScheme()))) {
            return false;
        }

        // Title defaults to empty and fromPush to false, but traceId is null when the bundle lacks
        // it.
        boolean fromPush = builder.getBundle().getBoolean("krouter_from_push_boolean_key", false);
        String title = builder.getBundle().getString("krouter_title_string_key","");
        String traceId = builder.getBundle().getString("krouter_trace_id_string_key");

        Uri hyUri = convertToHyActionUri(uri, fromPush, title, traceId);

        // Uri.EMPTY from conversion leaves the builder untouched.
        if (Uri.EMPTY.equals(hyUri)) {
            return false;
        }

        hyUri = escapeHashValue(hyUri);

        // The hyaction value and the origin URI are captured before lowercasing, so both keep
        // their original case.
        String hyAction = getHyActionValue(hyUri);
        builder.setHyAction(hyAction);
        builder.withParcelable("krouter_origin_uri_key", hyUri);
        hyUri = lowercaseQueryParams(hyUri);

        hyUri = appendTitleAndPushParams(hyUri, title, fromPush, traceId);
        // replace the target uri of the route
        builder.setUri(hyUri);

        // Returns false on every path; interception here only rewrites the builder's URI and
        // hyaction.
        return false;
    }
}
