/*
 * String helpers for URL queries: appending encoded map entries, appending a raw key=value pair,
 * and form-encoding a single value as UTF-8.
 */
package app.core;

import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

public final class UrlHelper2 {

    public static String appendParams(String uc, Map<String, String> params) {
        if (TextUtils.isEmpty(uc)) {
            return uc;
        }
        if (params == null || params.size() <= 0) {
            return uc;
        }

        String result = uc;
        Set<Map.Entry<String, String>> entrySet = params.entrySet();
        for (Map.Entry<String, String> en : entrySet) {
            if (TextUtils.isEmpty(en.getKey()) || TextUtils.isEmpty(en.getValue())) {
                continue;
            }

            if (result.contains("?")) {
                result = String.format("%s&%s=%s", result, Uri.encode(en.getKey()), Uri.encode(en.getValue()));
            } else {
                result = String.format("%s?%s=%s", result, Uri.encode(en.getKey()), Uri.encode(en.getValue()));
            }
        }
        return result;
    }

    public static String appendUrl(final String url, final String param_key, final String param_value) {
        // No encoding and always "&", so the result is a well-formed query only if url already
        // contains "?".
        return url + "&" + param_key + "=" + param_value;
    }

    public static String encodeValue(String param_value) {
        try {
            // URLEncoder form-encodes, so a space becomes "+" rather than the "%20" used by
            // appendParams; on failure the value becomes empty.
            param_value = URLEncoder.encode(param_value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            param_value = "";
            AdLog.e("UrlHelper", "encode params fail " + e.getMessage());
        }
        return param_value;
    }

}
