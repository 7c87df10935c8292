package app.core;

import android.net.Uri;

import java.util.HashMap;

/**
 * 路由 url 参数工具
 */
public class UrlParamUtils {

    /**
     * 去掉 url 中 '?' 及其后的参数部分
     */
    public static String stripParams(String url) {
        if (url == null) {
            return "";
        }
        int index = url.indexOf('?');
        return index >= 0 ? url.substring(0, index) : url;
    }

    /**
     * 解析 url 中 '?' 之后的参数，值已解码；'#' 之后的部分不算参数
     */
    public static HashMap<String, String> resolveParamsFromUrl(String url) {
        HashMap<String, String> params = new HashMap<>();
        if (url == null) {
            return params;
        }
        int start = url.indexOf('?');
        if (start < 0) {
            return params;
        }
        String query = url.substring(start + 1);
        int end = query.indexOf('#');
        if (end >= 0) {
            query = query.substring(0, end);
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            params.put(Uri.decode(key), Uri.decode(value));
        }
        return params;
    }
}
