/*
 * Builds the Uri for the fans module page. A non-empty dynamic-config value under
 * "hyadr_super_fans_react" is used when present; otherwise a built-in relative query string is
 * used. An opaque result is replaced with Uri.EMPTY.
 */
package app.core;

import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.dallevex.hybrid.react.ReactLog;

public final class SuperFansReactHelper {
    private static String defaultQuery = "";
    /**
     * Built once and cached in a static field without locking; concurrent first calls may each
     * build it, but always produce the same string.
     */
    public static String getDefaultQuery() {
        if (TextUtils.isEmpty(defaultQuery)) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("?hyaction=newrn&rnmodule=");
            builder.append("kiwi-FansModule");
            builder.append("&rnentry=Home");
            defaultQuery = builder.toString();
        }
        return defaultQuery;
    }

    /**
     *  @return 返回粉丝团动态地址，如果动态配置地址为空，直接返回默认地址；地址为opaque时返回Uri.EMPTY
     */
    public static Uri getSuperFansUri() {
        IDynamicConfigModule dynamicModule = ServiceCenter2.getService(IDynamicConfigModule.class);
        String url = null;
        if (dynamicModule != null) {
            url = dynamicModule.getString("hyadr_super_fans_react", null);
        }
        // The default is used when the config module is absent or the value is null or empty.
        url = TextUtils.isEmpty(url) ? getDefaultQuery() : url;
        Uri superFansUri = Uri.parse(url);
        // The relative default query has no scheme, so it is never opaque. A config value such as
        // "a:b" would be opaque and yields Uri.EMPTY.
        if (superFansUri.isOpaque()) {
            ReactLog.error("ReactSuperFansHelper", "uri is opaque");
            superFansUri = Uri.EMPTY;
        }
        return superFansUri;
    }
}
