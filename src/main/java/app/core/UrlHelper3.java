package app.core;

import android.net.Uri;
import android.text.TextUtils;

import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.FP;

public final class  UrlHelper3 {


    /**
     * append a param to the url
     * @param url       the base url
     * @param params    the param (only 1 param, like: "key1=value1" or "key2=value2")
     * @return the url with the param appended, or the url itself if params is invalid
     */

    public static String appendParam(String url, String params) {
        // An empty or null params is only logged; the url is returned unchanged below.
        if(TextUtils.isEmpty(params)){
            KLog.error("UrlHelper","params can not be null");
        }
        else if(params.contains("=")) {
            // With no url the result is just the query part, e.g. "a=1" gives "?a=1".
            if(TextUtils.isEmpty(url)){
                KLog.error("UrlHelper","url is null,just return ?params=value");
                return String.format("?%s", params);
            }
            else if (url.contains("?")) {
                return String.format("%s&%s", url, params);
            }
            else {
                return String.format("%s?%s", url, params);
            }
        }
        else {
            KLog.error("UrlHelper","params must contains =");
        }
        // Reached when params is empty or has no "=".
        return url; //既不满足if也不满足else,在这里返回
    }

    /**
     * Returns "" for an empty url or when parsing throws; a missing parameter yields whatever
     * getQueryParameter returns.
     */
    public static String getQueryParam(String url, String name) {
        if (FP.empty(url)) {

            return "";
        }

        Uri uri = Uri.parse(url);
        if (uri != null) {
            try {
                return uri.getQueryParameter(name);
            } catch (Exception e) {
                KLog.error("UrlHelper","getValueFromUriByGiveUrl ", e);

                return "";
            }
        }

        return "";
    }
}
