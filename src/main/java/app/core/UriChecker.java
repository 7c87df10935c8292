package app.core;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Tells a React Native page url (hyaction=newrn with an rnmodule, as HYReactRouter builds them)
 * from other urls.
 */
public class UriChecker {

    public static boolean isReactUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if (uri.isOpaque()) {
            return false;
        }
        return "newrn".equals(uri.getQueryParameter("hyaction"))
                && !TextUtils.isEmpty(uri.getQueryParameter("rnmodule"));
    }
}
