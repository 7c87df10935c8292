/*
 * Helpers for spring-board protocol URIs. buildCommonSpringBoardProtocolUri makes the base builder
 * that SpringBoardUriFactory extends. The remaining methods read such URIs back: the
 * semicolon-separated pre-action list, a hand-split parameter map, whether the hyaction is
 * registered with KRouterCore, and the query string with its front removed.
 */
package com.duowan.kiwi.springboard.api;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import app.core.ArrayUtils2;
import app.core.KRouterCore;
import app.core.MapUtils;

/**
 * 跳板协议URI工具类
 */
public class SpringBoardUriUtils {
    public static final String TAG = "SpringBoardUriUtils";
    public static final String KEY_HY_PRE_ACTIONS = "hypreactions";
    public static final String KEY_HY_PRE_ACTIONS_SPACER = ";";

    /**
     * https://www.domain.com/page?hyaction=xxxx&a=1&b=2&c=&...
     */
    public static Uri.Builder buildCommonSpringBoardProtocolUri(String action) {
        // Returned unbuilt so callers can append more parameters; hyaction is always the first
        // query parameter.
        return new Uri.Builder()
                .scheme("https")
                .authority("www.domain.com")
                .appendPath("page")
                .appendQueryParameter("hyaction", action);
    }

    /**
     * 获取Uri中的预动作列表
     */
    public static String[] getHyPreActions(String uri) {

        if(uri == null) return null;

        String[] result = null;

        try {
            // Uri.getQueryParameter throws on opaque URIs such as "mailto:x"; the catch logs this
            // and leaves the result null. A value of "a;b" becomes ["a","b"], and String.split
            // drops trailing empty pieces.
            String preAction = Uri.parse(uri).getQueryParameter(KEY_HY_PRE_ACTIONS);

            if(preAction != null) {
                result = preAction.split(KEY_HY_PRE_ACTIONS_SPACER);
            }
        } catch (Throwable e) {
            KLog.error(TAG, "getHyPreActions failed! E:" + e, e);
        }

        return result;

    }

    /**
     * Create a action to map from uri string
     */
    @NonNull
    public static Map<String, String> actionToMap(String action) {
        Map<String, String> params = new HashMap<>();

        if (null == action) {
            return params;
        }

        // The prefix through the first "//" is cut only when "//" does not sit at index 0.
        int index = action.indexOf("//");

        if (index > 0) {
            action = action.substring(index + 2, action.length());
        }

        String[] tagArray = action.split("&");
        if (0 >= tagArray.length) {
            return params;
        }

        for (String tag : tagArray) {

            String[] nameValue = tag.split("=");
            if (2 <= nameValue.length) {
                String name = ArrayUtils2.getString(nameValue, 0, "");
                String value = ArrayUtils2.getString(nameValue, 1, "");
                name = name.toLowerCase();
                MapUtils.put(params, name, value);
            }
        }

        return params;
    }

    /**
     * check uri is support
     */
    public static boolean isActonSupport(Uri uri) {

        // Checking isOpaque first keeps getQueryParameter from throwing. A missing hyaction is
        // looked up as an empty string.
        if(uri != null && !uri.isOpaque()) {
            String action = uri.getQueryParameter("hyaction");

            if(action == null) {
                action = "";
            }

            return KRouterCore.getInstance().hasHyAction(action);
        }

        return false;
    }

    /**
     * 去掉前面的头，只保留 "?" 之后的部分
     */
    public static String removeHeader(String uri) {
        if (StringUtils.isNullOrEmpty(uri)) {
            return null;
        }
        int index = uri.indexOf("//");
        if (index != -1 && index < uri.length()) {
            uri = uri.substring(index + 2, uri.length());
        }
        index = uri.indexOf("?");
        if (index != -1 && index < uri.length()) {
            uri = uri.substring(index + 1, uri.length());
        }
        return uri;
    }
}
