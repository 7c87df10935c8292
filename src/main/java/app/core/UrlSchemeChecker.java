package app.core;

import android.net.Uri;
import android.text.TextUtils;

/**
 * 外部 deeplink 的 scheme 检查：必须带 scheme，且不能是网页或本地文件、脚本
 */
public class UrlSchemeChecker {

    public static boolean isValidScheme(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        if (TextUtils.isEmpty(scheme)) {
            return false;
        }
        scheme = scheme.toLowerCase();
        return !"http".equals(scheme) && !"https".equals(scheme) && !"javascript".equals(scheme)
                && !"file".equals(scheme) && !"content".equals(scheme);
    }
}
